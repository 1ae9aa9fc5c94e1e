/*
 * Plays levels and the target mode through real taps, tilts and frames, and checks bullets, time,
 * bottle counts, screen changes and ad shows. aim steers the scene with tilts, a frame at a time,
 * until a bottle sits under the crosshair; shoot holds the shoot button for one frame; drawn
 * counts one frame's texture binds.
 */
package com.norvinia.apps.expertshoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import android.view.MotionEvent;
import android.view.View;

public class PlayTest extends GameTest {
	/**
	 * World points of the level buttons 1 to 10: rows of four at y 0.7 and 0, then two at y -0.5.
	 */
	static final float[][] LEVEL_BUTTONS = { { -0.7f, 0.7f }, { -0.2f, 0.7f }, { 0.3f, 0.7f }, { 0.8f, 0.7f },
			{ -0.7f, 0f }, { -0.2f, 0f }, { 0.3f, 0f }, { 0.8f, 0f }, { -0.2f, -0.5f }, { 0.3f, -0.5f } };

	void level(int level) {
		// Setting the screen first lets a level start from any screen the test is on.
		M.GameScreen = 7;
		tap(LEVEL_BUTTONS[level - 1][0], LEVEL_BUTTONS[level - 1][1]);
	}

	void targetAttack() {
		M.GameScreen = 5;
		// (0.4, -0.1) is the target-attack button, as ScreensTest also shows.
		tap(0.4f, -0.1f);
	}

	/* Pans the scene, a reading a frame, until the bottle is under the crosshair */
	void aim(Opponent bottle) {
		for (int i = 0; i < 100; i++) {
			// The crosshair sits 0.05 left of and 0.15 above the gun's point; the loop stops
			// within 0.02 across and 0.05 down.
			float dx = mGR.mGun.x - 0.05f - bottle.x;
			float dy = mGR.mGun.y + 0.15f - bottle.y;
			if (Math.abs(dx) < 0.02f && Math.abs(dy) < 0.05f) {
				break;
			}
			// Each axis tilts 5 or -5 by the side the bottle lies on, or 0 once aligned; after 100
			// frames it gives up, and tilt(0, 0) then stops the pan.
			tilt(Math.abs(dy) < 0.05f ? 0 : dy > 0 ? 5 : -5, Math.abs(dx) < 0.02f ? 0 : dx > 0 ? -5 : 5);
			frames(1);
		}
		tilt(0, 0);
	}

	/* Presses the shoot button for one frame */
	void shoot() {
		// A frame between down and up lets the renderer see the press during a frame.
		touch(MotionEvent.ACTION_DOWN, 0.8f, -0.8f);
		frames(1);
		touch(MotionEvent.ACTION_UP, 0.8f, -0.8f);
	}

	/* How many times a frame draws these planes */
	int drawn(SimplePlane... planes) {
		frames(1);
		// The first frame settles pending state; clearing then leaves only the second frame's
		// binds, so each bind of a plane's texture counts once.
		gl.bound.clear();
		frames(1);
		int n = 0;
		for (SimplePlane plane : planes) {
			n += Collections.frequency(gl.bound, plane.mTexture);
		}
		return n;
	}

	/* The one bottle the arrow marks, or -1 */
	int marked() {
		// A second mark sets -2, so two or more marks return -1, as none does.
		int marked = -1;
		for (int i = 0; i < mGR.mOpponent.length; i++) {
			if (mGR.mOpponent[i].isTarget) {
				marked = marked == -1 ? i : -2;
			}
		}
		return marked < 0 ? -1 : marked;
	}

	@Test
	public void eachLevelButtonStartsItsLevel() {
		// bottles, bullets, seconds and walls of levels 1 to 10
		int[][] levels = { { 5, 10, 30, 0 }, { 6, 12, 30, 0 }, { 7, 12, 30, 0 }, { 8, 15, 35, 1 }, { 10, 15, 45, 1 },
				{ 15, 20, 50, 2 }, { 15, 20, 50, 0 }, { 8, 10, 35, 0 }, { 10, 12, 40, 0 }, { 15, 18, 40, 2 } };
		start();
		for (int i = 0; i < 10; i++) {
			level(i + 1);
			assertEquals(2, M.GameScreen);
			assertEquals(i + 1, mGR.mLevel);
			int[] got = { Constant.BOTTLE_LEVEL_CURRENT, Constant.BULLETE_LEVEL_CURRENT,
					Constant.TIME_LEVEL_CURRENT, drawn(mGR.mImg_Wall) };
			assertEquals(Arrays.toString(levels[i]), Arrays.toString(got));
			// The banner is hidden during play.
			assertEquals(View.INVISIBLE, start.adView.getVisibility());
		}
	}

	@Test
	public void tiltPansTheSceneWithinItsBounds() {
		start();
		level(5);
		Opponent bottle = mGR.mOpponent[0];
		float bx = bottle.x, by = bottle.y, wx = mGR.mWall.x;
		// 57 frames reach the bounds; every asserted layer moves by the same 0.855, e.g. bottle x
		// goes bx to bx - 0.855 and y by to by + 0.855.
		tilt(5, 5); // left and up
		frames(57);
		tilt(5, 5); // at the edges: no more
		frames(1);
		assertFalse(M.IS_LEFT_MOVE || M.IS_UP_MOVE || M.IS_RIGHT_MOVE || M.IS_DOWN_MOVE);
		assertEquals(1 - 0.855f, mGR.mBg[1].x, 1e-3);
		assertEquals(-1 + 0.855f, mGR.mBg[0].y, 1e-3);
		assertEquals(bx - 0.855f, bottle.x, 1e-3);
		assertEquals(by + 0.855f, bottle.y, 1e-3);
		assertEquals(wx - 0.855f, mGR.mWall.x, 1e-3);
	}

	@Test
	public void aShotBreaksTheBottleUnderTheCrosshair() {
		start();
		level(1);
		Opponent bottle = mGR.mOpponent[1];
		aim(bottle);
		// The shot fires on touch down, before any frame: bullets 10 to 9 and the shot sound
		// requested.
		touch(MotionEvent.ACTION_DOWN, 0.8f, -0.8f);
		assertEquals(9, Constant.BULLETE_LEVEL_CURRENT);
		assertTrue(played(R.drawable.shoot_sound));
		gl.bound.clear();
		// The break shows on the next frame: Target drops from 5 to 4.
		frames(1);
		assertTrue(bottle.isBlast);
		assertEquals(4, Constant.Target);
		assertTrue(played(R.drawable.wineglass_break));
		assertEquals(2, M.GameScreen);
		// the HUD: bullets 9, level 1 and the time, drawn from the font strip
		SimplePlane[] hud = { mGR.mImg_BulletShow, mGR.mImg_LevelShow, mGR.mImg_TimeShow, mGR.mImg_Number_Font[9],
				mGR.mImg_Number_Font[1], mGR.mImg_Number_Font[Constant.TIME_LEVEL_CURRENT / 10] };
		for (SimplePlane plane : hud) {
			assertTrue(gl.bound.contains(plane.mTexture));
		}
	}

	@Test
	public void breakingTheLastBottlePassesWithBulletsLeftOrWithTheLastOne() {
		start();
		for (int bullets : new int[] { 10, 1 }) {
			level(1);
			// One target left makes this shot the last; bullets 1 checks that spending the last
			// bullet on the last bottle passes rather than fails.
			Constant.Target = 1;
			Constant.BULLETE_LEVEL_CURRENT = bullets;
			aim(mGR.mOpponent[1]);
			int ads = ads();
			shoot();
			assertEquals(8, M.GameScreen);
			assertTrue(ads() > ads);
		}
	}

	@Test
	public void runningOutOfBulletsOrTimeFails() {
		start();
		level(1);
		// Eleven taps on ten bullets: the extra tap leaves the count at 0, not -1.
		for (int i = 0; i < 11; i++) {
			tap(0.8f, -0.8f);
		}
		assertEquals(0, Constant.BULLETE_LEVEL_CURRENT);
		// The failure shows on the next frame.
		frames(1);
		assertEquals(4, M.GameScreen);
		assertEquals(1, ads());
		level(1);
		// One second left; 30 frames are enough to spend it.
		Constant.TIME_LEVEL_CURRENT = 1;
		frames(30);
		assertEquals(0, Constant.TIME_LEVEL_CURRENT);
		assertEquals(4, M.GameScreen);
		// Ad shows add up across games: one per failure.
		assertEquals(2, ads());
	}

	@Test
	public void aSecondGameStartsWhole() {
		start();
		level(1);
		aim(mGR.mOpponent[1]);
		shoot();
		assertTrue(mGR.mOpponent[1].isBlast);
		// Replaying level 1 must bring back all 5 bottles and Target 5.
		level(1);
		assertEquals(5, drawn(mGR.mImg_Bottle));
		assertEquals(5, Constant.Target);
	}

	@Test
	public void targetAttackKeepsOnTheMarkedBottleAndFailsOnAnother() {
		start();
		targetAttack();
		assertEquals(2, M.GameScreen);
		assertEquals(1, Constant.TYPE);
		int marked = marked();
		assertTrue(marked >= 0);
		assertEquals(1, drawn(mGR.mImg_Arrow));
		Opponent target = mGR.mOpponent[marked];
		aim(target);
		shoot();
		assertTrue(target.isBlast);
		assertEquals(2, M.GameScreen);
		// The counter is set as if a hundred frames had passed; in target mode the next frame
		// shows the bottle whole again.
		target.counter = 100; // a hundred frames on
		frames(1);
		assertFalse(target.isBlast);
		// Picks a bottle other than the marked one: the next, or 3 when the mark is on 4.
		aim(mGR.mOpponent[marked == 4 ? 3 : marked + 1]);
		shoot();
		assertEquals(4, M.GameScreen);
		assertEquals(1, ads());
	}

	@Test
	public void theArrowsNewPickSkipsBrokenBottles() {
		start();
		targetAttack();
		for (int i = 0; i < 4; i++) {
			// Bottles 0 to 3 broken, so only bottle 4 can take the mark.
			mGR.mOpponent[i].isBlast = true;
		}
		// At 119 the next frame is the one that picks a new target.
		mGR.root.counter = 119;
		frames(1);
		assertEquals(4, marked());
	}
}
