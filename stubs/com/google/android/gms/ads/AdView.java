package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad service's banner, which no registry here serves: an empty view that
 * fetches no ad. Start shows and hides it as the game's banner.
 */
public class AdView extends View {

	public AdView(Context context) {
		// The library's AdView is a ViewGroup; this one is a plain View.
		super(context);
	}
}
