package com.norvinia.apps.expertshoot;

/* The gun and the walls: a position, like the background's tiles */
public class Gun extends Bg {
}
