/*
 * Runs the real Start activity under Robolectric and drives its renderer by hand: surface
 * callbacks and frames are called with a GL10 proxy that records texture binds, and touches, tilts
 * and sensor readings are sent as the device would send them. Static game state is reset before
 * each test, since statics outlive a test in one JVM. Helpers report what the game did: pages it
 * opened, ad shows and sounds played.
 */
package com.norvinia.apps.expertshoot;

import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Random;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSoundPool;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;

/* Runs the game as the program joins it: Start, its renderer drawn with the GL10 stand-in, touches and tilts sent to it */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	Start start;
	GameRenderer mGR;
	final GL10StandIn gl = new GL10StandIn();

	@Before
	public void device() {
		// Statics keep the previous test's values, so every field a test reads starts over here.
		M.GameScreen = 0;
		M.IS_LEFT_MOVE = M.IS_RIGHT_MOVE = M.IS_UP_MOVE = M.IS_DOWN_MOVE = false;
		M.mSoundPool = null;
		// A fixed seed makes each test draw the same M.mRand numbers on every run.
		M.mRand = new Random(7);
		// An empty list makes ExitLoadImage fail at get(0), so nothing is read unless a test fills
		// the list before start().
		Constant.link = new ArrayList<String>();
		// Registered before start() so the accelerometer exists when the game looks for it; tilt
		// also fetches it.
		shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	void start() {
		start = Robolectric.buildActivity(Start.class).setup().get();
		mGR = start.mGR;
		// Robolectric runs no GL thread, so the surface callbacks are called here with the
		// recording proxy.
		mGR.onSurfaceCreated(gl.gl, null);
		mGR.onSurfaceChanged(gl.gl, (int) M.ScreenWidth, (int) M.ScreenHeight);
		// One frame draws the first screen; StartTest checks a bind from it.
		frames(1);
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) {
			mGR.onDrawFrame(gl.gl);
		}
		// Runs whatever the frames posted to the main thread before a test checks views.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/* A touch at a point of the world, -1..1 both ways */
	void touch(int action, float x, float y) {
		// Maps -1..1 to pixels with y flipped; e.g. x 0.8 on a 480-pixel width gives (0.4 + 0.5) *
		// 480 = 432, and y 1 gives the top row 0.
		start.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (x / 2 + 0.5f) * M.ScreenWidth,
				(0.5f - y / 2) * M.ScreenHeight, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void tilt(float x, float y) {
		Sensor sensor = sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// The first two readings carry the tilt; z holds gravity at 9.8.
		shadowOf(sensors()).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(sensor, new float[] { x, y, 9.8f }).build());
	}

	SensorManager sensors() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	/* The page the last tap opened, or null */
	String opened() {
		// Each call consumes one started intent, so null means no page was opened since the last
		// check.
		Intent intent = shadowOf(start).getNextStartedActivity();
		return intent == null ? null : intent.getDataString();
	}

	int ads() {
		// Counts show() calls on the ad object Start created.
		return start.mInterstitialAd.shows;
	}

	boolean played(int resId) {
		ShadowSoundPool pool = shadowOf(M.mSoundPool);
		// Completing the load runs the pool's load listener, which plays the sound, and only then
		// can the play be seen; M.mSoundPool must already exist, so some sound must have been
		// requested since device().
		pool.notifyResourceLoaded(resId, true);
		return pool.wasResourcePlayed(resId);
	}
}
