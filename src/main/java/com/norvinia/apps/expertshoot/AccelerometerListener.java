/*
 * Callback contract for three-axis acceleration readings and for shake strength.
 */
package com.norvinia.apps.expertshoot;

public interface AccelerometerListener {

	public void onAccelerationChanged(float x, float y, float z);

	public void onShake(float force);
}
