/*
 * Stand-in for Google Play services' banner AdView, which no registry here serves. It is an empty
 * View that loads and shows no ad; it only logs the unit id that it is asked to load.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	private String adUnitId;

	public AdView(Context context) {
		super(context);
	}

	/**
	 * Ignores the size, whereas the real AdView requires one before loadAd.
	 */
	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		// Only logs, whereas the real AdView requests and displays an ad.
		Log.i("Ads", "banner " + adUnitId + ": no ad loaded (stand-in)");
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}
}
