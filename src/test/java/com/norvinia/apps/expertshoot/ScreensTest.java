/*
 * Taps each screen's buttons at world points and checks the screen each tap leads to and the page
 * each opens, using the intents Start launched. Also checks when the banner is hidden, and that
 * the exit promotion uses the loaded image and its page when the read succeeds and the offline
 * page when it fails.
 */
package com.norvinia.apps.expertshoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

import android.view.View;

public class ScreensTest extends GameTest {
	/**
	 * Store pages share this prefix; each test adds an app id.
	 */
	static final String STORE = "https://play.google.com/store/apps/details?id=com.norvinia.game.";
	static final String RATE = "market://details?id=com.norvinia.apps.expertshoot";

	@Test
	public void menuOpensTheModeChoiceTheStoreAndTheExitScreen() {
		start();
		// (0.8, -0.25) is the rate button; the menu itself stays on screen.
		tap(0.8f, -0.25f);
		assertEquals(RATE, opened());
		tap(0.7f, 0.5f);
		assertEquals(STORE + "bullet_train_driving_simulator", opened());
		assertEquals(3, M.GameScreen);
		// The exit button shows the full-screen ad on its way to screen 9.
		tap(0.8f, -0.6f);
		assertEquals(9, M.GameScreen);
		assertEquals(1, ads());
		// Set back to the menu to reach the play button, which leads to mode choice.
		M.GameScreen = 3;
		tap(0.8f, 0f);
		assertEquals(5, M.GameScreen);
	}

	@Test
	public void modeChoiceOpensLevelsATargetGameAndTwoPages() {
		start();
		M.GameScreen = 5;
		tap(-0.6f, 0.6f);
		assertEquals(STORE + "hyderabad_traindriving", opened());
		tap(0.6f, 0.6f);
		assertEquals(STORE + "runtilldeath", opened());
		tap(-0.4f, -0.1f);
		assertEquals(7, M.GameScreen);
		M.GameScreen = 5;
		tap(0.4f, -0.1f);
		assertEquals(2, M.GameScreen);
		assertEquals(1, Constant.TYPE);
	}

	@Test
	public void passAndFailScreensReturnToTheMenuAndOpenTwoPages() {
		start();
		for (int screen : new int[] { 4, 8 }) {
			M.GameScreen = screen;
			tap(-0.6f, 0.6f);
			assertEquals(STORE + "subwayrush", opened());
			tap(0.6f, 0.6f);
			assertEquals(STORE + "dehli_traindriving", opened());
			assertEquals(screen, M.GameScreen);
			// (0, -0.5) returns both pass and fail to the menu.
			tap(0f, -0.5f);
			assertEquals(3, M.GameScreen);
		}
	}

	@Test
	public void aTapOnNoButtonLeavesTheScreen() {
		start();
		// The menu's centre holds no button, and neither does (0.05, 0.35) on level choice.
		tap(0f, 0f);
		assertEquals(3, M.GameScreen);
		M.GameScreen = 7;
		tap(0.05f, 0.35f);
		assertEquals(7, M.GameScreen);
		assertNull(opened());
	}

	@Test
	public void bannerHidesOnTheGameAndExitScreens() {
		start();
		for (int screen : new int[] { 2, 3, 9, 4, 0 }) {
			M.GameScreen = screen;
			frames(1);
			// Hidden on closed, game and exit; shown on menu and fail.
			boolean hidden = screen == 0 || screen == 2 || screen == 9;
			assertEquals(hidden ? View.INVISIBLE : View.VISIBLE, start.adView.getVisibility());
		}
	}

	@Test
	public void exitScreenClosesReturnsRatesAndOpensTheOfflinePromotion() throws Exception {
		// A file URL that does not exist makes the thread's read fail.
		Constant.link = Arrays.asList(new File("target/no-such-promotion.png").toURI().toString(), "unused");
		start();
		// Joining waits until the thread is done before any tap.
		start.mExitLoadImage.join();
		M.GameScreen = 9;
		tap(0f, 0f);
		assertEquals(Constant.OFFLINE_EXIT_LINK, opened());
		tap(0.65f, -0.8f);
		assertEquals(RATE, opened());
		tap(0f, -0.8f);
		assertEquals(3, M.GameScreen);
		M.GameScreen = 9;
		// The close button sets screen 0 and finishes the activity.
		tap(-0.65f, -0.8f);
		assertEquals(0, M.GameScreen);
		assertTrue(start.isFinishing());
	}

	@Test
	public void aLoadedPromotionReplacesTheOfflineOne() throws Exception {
		String image = new File("src/main/assets/ad/app1.png").toURI().toString();
		Constant.link = Arrays.asList(image, "https://promotion.test/page");
		start();
		start.mExitLoadImage.join();
		// add0.png, the offline promotion, is 400 pixels wide; app1.png is 128
		assertEquals(128 / 800f, mGR.mTex_Google.width(), 1e-6);
		M.GameScreen = 9;
		frames(1);
		assertTrue(gl.bound.contains(mGR.mTex_Google.mTexture));
		tap(0f, 0f);
		// The loaded promotion opens the list's second entry.
		assertEquals("https://promotion.test/page", opened());
	}
}
