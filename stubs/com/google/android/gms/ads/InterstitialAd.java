package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's full-screen ad, which no registry here serves: it fetches and
 * shows nothing, and keeps count of its shows so that a run can see one.
 */
public class InterstitialAd {
	public int shows = 0;

	public InterstitialAd(Context context) {
	}

	/**
	 * The library's show() displays a loaded ad; this one only counts.
	 */
	public void show() {
		shows++;
	}
}
