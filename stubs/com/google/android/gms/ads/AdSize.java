/*
 * Stand-in for Google Play services' AdSize, which no registry here serves: names the sizes only.
 */
package com.google.android.gms.ads;

/**
 * Holds no width or height, unlike the real AdSize.
 */
public final class AdSize {

	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
