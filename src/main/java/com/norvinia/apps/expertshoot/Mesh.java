/*
 * Base type for anything that draws itself through a GL10 handle.
 */
package com.norvinia.apps.expertshoot;

import javax.microedition.khronos.opengles.GL10;

public abstract class Mesh {

	public abstract void draw(GL10 gl);
}
