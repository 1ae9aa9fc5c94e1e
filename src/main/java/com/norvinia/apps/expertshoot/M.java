/*
 * Holds game state shared as statics: the current screen code, the random source, four pan flags,
 * the display size in pixels and a sound pool built on first use. play loads each resource once
 * and plays it from the load callback, then plays the stored sound id directly on later calls.
 */
package com.norvinia.apps.expertshoot;

import java.util.Random;

import android.content.Context;
import android.media.SoundPool;
import android.util.SparseIntArray;

public class M {
	/* 0 closed, 2 game, 3 menu, 4 fail, 5 mode choice, 7 level choice, 8 pass, 9 exit */
	public static int GameScreen = 0;
	public static Random mRand = new Random();

	public static boolean IS_LEFT_MOVE = false;
	public static boolean IS_RIGHT_MOVE = false;
	public static boolean IS_UP_MOVE = false;
	public static boolean IS_DOWN_MOVE = false;

	public static float ScreenWidth;
	public static float ScreenHeight;

	static SoundPool mSoundPool = null;
	static final SparseIntArray mSounds = new SparseIntArray();

	/* A sound plays once it is loaded, at once after that */
	static void play(Context context, int resId) {
		// Built on the first call; GameTest nulls mSoundPool before each test, so the next call
		// builds a fresh pool.
		if (mSoundPool == null) {
			mSoundPool = new SoundPool.Builder().setMaxStreams(4).build();
			mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
				@Override
				public void onLoadComplete(SoundPool pool, int sound, int status) {
					// Status 0 marks a successful load; any other status plays nothing.
					if (status == 0) {
						pool.play(sound, 1, 1, 1, 0, 1);
					}
				}
			});
			// Ids from an earlier pool mean nothing to the new one, so they are dropped here.
			mSounds.clear();
		}
		// On a resource's first call the load is only queued and the listener plays it once
		// loaded; e.g. two calls with one resId give load-then-play, then a direct play.
		if (mSounds.indexOfKey(resId) < 0) {
			mSounds.put(resId, mSoundPool.load(context, resId, 1));
		} else {
			mSoundPool.play(mSounds.get(resId), 1, 1, 1, 0, 1);
		}
	}
}
