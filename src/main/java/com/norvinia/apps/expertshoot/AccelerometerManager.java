/*
 * Static bridge from the Android accelerometer to one AccelerometerListener. isSupported reads the
 * sensor service from aContext and caches it in sensorManager, and it must run before
 * startListening, which uses that cached manager. startListening stores the listener and registers
 * at game rate. Each sensor event then forwards its first three values as x, y and z.
 */
package com.norvinia.apps.expertshoot;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class AccelerometerManager {
	/* Set by Start before the renderer is made */
	static Context aContext = null;
	private static SensorManager sensorManager = null;
	private static AccelerometerListener listener = null;

	public static boolean isSupported() {
		// Throws if aContext was not set first, because the service is looked up through it.
		sensorManager = (SensorManager) aContext.getSystemService(Context.SENSOR_SERVICE);
		return !sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).isEmpty();
	}

	public static void startListening(AccelerometerListener accelerometerListener) {
		listener = accelerometerListener;
		// Listener is stored before registering, so the first event never finds it null.
		sensorManager.registerListener(sensorEventListener,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}

	private static SensorEventListener sensorEventListener = new SensorEventListener() {
		@Override
		public void onSensorChanged(SensorEvent event) {
			listener.onAccelerationChanged(event.values[0], event.values[1], event.values[2]);
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	};
}
