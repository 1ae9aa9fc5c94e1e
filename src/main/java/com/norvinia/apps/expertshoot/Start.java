/*
 * Builds the activity's view: a GL surface run by GameRenderer, with the ad banner laid over its
 * top centre, after recording the display size in M. Touches go straight to the renderer's root,
 * and pause and resume are passed on to the GL surface. A background thread reads the exit-screen
 * promotion image from the first entry of Constant.link and, if it decodes, tells the renderer to
 * load it.
 */
package com.norvinia.apps.expertshoot;

import java.io.InputStream;
import java.net.URL;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Start extends Activity {
	GameRenderer mGR = null;
	GLSurfaceView mGLView = null;
	AdView adView = null;
	InterstitialAd mInterstitialAd = null;
	ExitLoadImage mExitLoadImage = null;
	int change = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Pixel sizes; GameTest turns world points into touch coordinates with these.
		M.ScreenWidth = dm.widthPixels;
		M.ScreenHeight = dm.heightPixels;
		AccelerometerManager.aContext = getApplicationContext();
		mGR = new GameRenderer(this);
		mGLView = new GLSurfaceView(this);
		mGLView.setRenderer(mGR);

		adView = new AdView(this);
		mInterstitialAd = new InterstitialAd(this);
		FrameLayout layout = new FrameLayout(this);
		// FrameLayout draws children in the order added, so the banner, added second, sits above
		// the game.
		layout.addView(mGLView);
		layout.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
		setContentView(layout);

		mExitLoadImage = new ExitLoadImage();
		// Started last, after mGR is assigned, since run calls it.
		mExitLoadImage.start();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The root's return value decides whether the touch counts as handled.
		return mGR.root.TouchEvent(event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mGLView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mGLView.onResume();
	}

	void loadAdInterstital() {
		mInterstitialAd.show();
	}

	/* The exit screen's promotion: its image is read off the UI thread, then handed to the renderer */
	class ExitLoadImage extends Thread {
		/**
		 * Stays null if reading or decoding fails.
		 */
		Bitmap bitmap = null;

		@Override
		public void run() {
			// Any failure, such as an empty Constant.link failing at get(0), a missing file or an
			// unreadable stream, is dropped here, leaving bitmap null.
			try {
				InputStream in = new URL(Constant.link.get(0)).openStream();
				bitmap = BitmapFactory.decodeStream(in);
				in.close();
			} catch (Exception e) {
			}
			// Only a decoded image reaches the renderer; ScreensTest's missing file leaves the
			// exit tap opening OFFLINE_EXIT_LINK.
			if (bitmap != null) {
				mGR.LoadAddBitmap();
			}
		}
	}
}
