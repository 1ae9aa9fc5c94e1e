/*
 * Starts the game and checks its first state: the menu is showing and the banner visible, every
 * renderer plane field not listed in UNUSED is loaded, every entry of each plane array is set,
 * there are 30 opponents and the play button is bound in the first frame.
 */
package com.norvinia.apps.expertshoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import android.view.View;

public class StartTest extends GameTest {
	/* Planes that init() never loads */
	static final List<String> UNUSED = Arrays.asList("mImg_ScoreBG", "mTex_TargetAttack", "mTex_TimeAttack");

	@Test
	public void opensOnTheMenuWithEveryPlaneLoaded() throws Exception {
		start();
		assertEquals(3, M.GameScreen);
		// Reflection covers every plane field, so a plane added to the renderer and never loaded
		// fails here unless it is listed in UNUSED.
		for (Field f : GameRenderer.class.getDeclaredFields()) {
			if (f.getType() == SimplePlane.class && !UNUSED.contains(f.getName())) {
				assertNotNull(f.getName(), f.get(mGR));
			} else if (f.getType() == SimplePlane[].class) {
				Object planes = f.get(mGR);
				for (int i = 0; i < Array.getLength(planes); i++) {
					assertNotNull(f.getName() + i, Array.get(planes, i));
				}
			}
		}
		// 30 bottles are held, although one level shows at most 15.
		assertEquals(30, mGR.mOpponent.length);
		assertTrue(gl.bound.contains(mGR.mImg_PlayBt.mTexture));
		assertEquals(View.VISIBLE, start.adView.getVisibility());
	}
}
