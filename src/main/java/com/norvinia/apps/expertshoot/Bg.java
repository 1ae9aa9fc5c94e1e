/*
 * Holds a 2D position that set replaces in a single call.
 */
package com.norvinia.apps.expertshoot;

public class Bg {
	float x;
	float y;

	void set(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
