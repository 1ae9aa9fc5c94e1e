package com.norvinia.apps.expertshoot;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device's OpenGL ES 1 driver, which no run here has: a GL10 that draws
 * nothing, hands out texture names from glGenTextures and keeps the names bound, so that a run
 * can call GameRenderer's onSurfaceCreated, onSurfaceChanged and onDrawFrame.
 */
public class GL10StandIn implements InvocationHandler {
	private int names = 0;
	public final List<Integer> bound = new ArrayList<Integer>();
	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, this);

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		if (method.getName().equals("glGenTextures")) {
			int[] textures = (int[]) args[1];
			for (int i = 0; i < (Integer) args[0]; i++) {
				textures[(Integer) args[2] + i] = ++names;
			}
		} else if (method.getName().equals("glBindTexture")) {
			bound.add((Integer) args[1]);
		}
		return null;
	}
}
