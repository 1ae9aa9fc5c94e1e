/*
 * Bottle position, plus target and blast flags and a counter, all starting cleared.
 */
package com.norvinia.apps.expertshoot;

/* A bottle */
public class Opponent extends Bg {
	boolean isTarget = false;
	boolean isBlast = false;
	int counter = 0;
}
