/*
 * Stand-in for Google Play services' InterstitialAd, which no registry here serves. It loads and
 * shows no ad; it only logs the unit id that it is asked to load and show.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

	private String adUnitId;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		// Only logs, whereas the real loadAd fetches an ad and notifies listeners.
		Log.i("Ads", "interstitial " + adUnitId + ": no ad loaded (stand-in)");
	}

	public void show() {
		// Displays nothing, whereas the real show() displays a loaded ad.
		Log.i("Ads", "interstitial " + adUnitId + ": no ad shown (stand-in)");
	}
}
