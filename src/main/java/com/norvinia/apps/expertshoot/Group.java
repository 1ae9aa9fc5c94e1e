/*
 * Runs a screen-driven OpenGL shooting game in which draw and TouchEvent both switch on the shared
 * screen number M.GameScreen, so the same value chooses what each frame draws and how taps are
 * read. Taps are mapped from pixels to a -1..1 world space and hit-tested against button
 * rectangles. A hit then changes M.GameScreen, sets up a round through the GameRenderer, or opens
 * an external page through the renderer's activity. On screen 2 each frame runs gameLogic before
 * drawing, which pans the scene, resolves shots against bottles and, in mode 0, counts down time
 * and bullets until the screen switches to 4 or 8. Constant.TYPE selects mode 0 (levels) or mode 1
 * (targets), and both modes read and write counters held in Constant.
 */
package com.norvinia.apps.expertshoot;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

@SuppressLint("HandlerLeak") public class Group extends Mesh {
	
	//************************Basic Varriables
	float cx;
	float cy;
	/**
	 * Renderer that owns every texture, position and flag this class reads; it is set once by the
	 * constructor and dereferenced everywhere without a null check, so it must be non-null.
	 */
	GameRenderer mGR=null;
	/**
	 * Frame counter advanced in DrawGame by whichever mode is running and never reset here; mode 0
	 * uses it to pace the clock, mode 1 to pick a new target.
	 */
	int counter=0;
	
	//************************User Varriables
	float Minus=-0.00005f;
	float gravity=0.0065f;
	boolean touch=false;
	int touch_count=0;
	boolean isThrough=false;
	
	public Group(GameRenderer mR)
	{
		mGR=mR;
	}
	
	void setting()
	{
		if(mGR.mStart.change==0)
		{
			
		}
	}
	
	@Override
	public void draw(GL10 gl) {
		// Screens 0, 1, 6 and any number not listed draw nothing.
		switch (M.GameScreen) {
		case 0:
			break;
		case 1:
			break;
		case 2:
				DrawGame(gl);
			break;
		case 3:
			 DrawMenu(gl);
			break;
		// Screens 4 and 8 share one layout; only the overlay differs, mTex_Fail for 4 and
		// mTex_Pass for 8.
		case 4:
		case 8:
			 DrawTexture(gl, mGR.mImg_MenuBg, 0, 0);
			if (M.GameScreen == 4) {
				 DrawTexture(gl, mGR.mTex_Fail, 0, 0);
			}
			if (M.GameScreen == 8) {
				 DrawTexture(gl, mGR.mTex_Pass, 0, 0);
			}
			 DrawTexture(gl, mGR.mImg_MenuB, 0, -0.5f);
			 DrawTexture(gl, mGR.mTex_ADD[3], -0.6f, 0.6f);
			 DrawTexture(gl, mGR.mTex_ADD[4], 0.6f, 0.6f);

			break;
		case 5:
			 DrawTexture(gl, mGR.mImg_MenuBg, 0, 0);
			 DrawTexture(gl, mGR.mImg_TimeBt, -0.4f, -0.1f);
			 DrawTexture(gl, mGR.mImg_TargetBt, 0.4f, -0.1f);
			 DrawTexture(gl, mGR.mTex_ADD[1], -0.6f, 0.6f);
			 DrawTexture(gl, mGR.mTex_ADD[2], 0.6f, 0.6f);
			break;

		case 7:
			 DrawLevel(gl);
			break;
		case 9:
			 DrawTexture(gl, mGR.mTex_Google, 0, 0);
			 DrawTexture(gl, mGR.mTex_ExitScreenBt[0], -0.65f, -0.8f);
			 DrawTexture(gl, mGR.mTex_ExitScreenBt[1], 0f, -0.8f);
			 DrawTexture(gl, mGR.mTex_ExitScreenBt[2], 0.65f, -0.8f);
			break;
		}
	}

	/**
	 * Always returns true, so every event is reported as consumed. Menu screens act only on
	 * ACTION_UP, while screen 2 hands the raw event to HandleGame, which also needs ACTION_DOWN.
	 */
	public boolean TouchEvent(MotionEvent event) {
		switch (M.GameScreen) {
		case 1:
			break;
		case 2:
			HandleGame(event);
			break;
		case 3:
			if (event.getAction() == MotionEvent.ACTION_UP) 
			{
				// Hit test uses the button's half width and height plus a 0.01 margin: a tap
				// mapping to (0.85, 0.05) on a button at (0.8, 0) with half extents 0.2 by 0.1
				// passes, since 0.05 <= 0.21 and 0.05 <= 0.11.
				if (CircRectsOverlap(0.8f, 0., mGR.mImg_PlayBt.width() / 2,
						mGR.mImg_PlayBt.Height() / 2, screen2worldX(event.getX()),
						screen2worldY(event.getY()), 0.01f)) {
					M.GameScreen = 5;
				}
				if (CircRectsOverlap(0.8f, -0.25f, mGR.mImg_PlayBt.width() / 2,
						mGR.mImg_PlayBt.Height() / 2, screen2worldX(event.getX()),
						screen2worldY(event.getY()), 0.01f)) {
					// Opens the store page for this class's own package name, started from the
					// renderer's activity mStart.
					Intent mrate = new Intent(Intent.ACTION_VIEW);
					mrate.setData(Uri.parse("market://details?id="
							+ getClass().getPackage().getName()));
					mGR.mStart.startActivity(mrate);
				}
				if (CircRectsOverlap(0.7f, 0.5f, mGR.mTex_ADD[0].width() / 2,
						mGR.mTex_ADD[0].Height() / 2, screen2worldX(event.getX()),
						screen2worldY(event.getY()), 0.01f)) {

					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norvinia.game.bullet_train_driving_simulator"));
					mGR.mStart.startActivity(i);
				}
				if(CircRectsOverlap(0.8f, -0.6f, mGR.mImg_PlayBt.width() / 2,
						mGR.mImg_PlayBt.Height() / 2, screen2worldX(event.getX()),
						screen2worldY(event.getY()), 0.01f))
				{
					M.GameScreen = 9;
					mGR.mStart.loadAdInterstital();
				}

			}
			break;
		case 4:
		case 8:
			if (event.getAction() == MotionEvent.ACTION_UP) 
			{
				// Both result screens return to the menu (3) through the button drawn at (0,
				// -0.5); the hit size is taken from mImg_TimeBt.
				if (CircRectsOverlap(0f, -0.5f, mGR.mImg_TimeBt.width() / 2,
						mGR.mImg_TimeBt.Height() / 2, screen2worldX(event.getX()),
						screen2worldY(event.getY()), 0.01f)) {
					M.GameScreen = 3;
				}

				if (CircRectsOverlap(-0.6f, 0.6f,
						mGR.mTex_ADD[0].width() / 2,
						mGR.mTex_ADD[0].Height() / 2, screen2worldX(event.getX()),
						screen2worldY(event.getY()), 0.01f)) {

					Intent ii = new Intent(Intent.ACTION_VIEW);
					ii.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norvinia.game.subwayrush"));
					mGR.mStart.startActivity(ii);
				}

				if (CircRectsOverlap(0.6f, 0.6f,
						mGR.mTex_ADD[0].width() / 2,
						mGR.mTex_ADD[0].Height() / 2, screen2worldX(event.getX()),
						screen2worldY(event.getY()), 0.01f)) {

					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norvinia.game.dehli_traindriving"));
					mGR.mStart.startActivity(i);
				}

			}	 
			break;
		case 5:
			if (event.getAction() == MotionEvent.ACTION_UP) 
			{
				// The left button leads to level selection (7). The right one sets TYPE to 1 and
				// calls setTarget before switching to screen 2, so the first DrawGame frame
				// already runs mode 1.
				if (CircRectsOverlap(-0.4f, -0.1f, mGR.mImg_TimeBt.width() / 2,
						mGR.mImg_TimeBt.Height() / 2, screen2worldX(event.getX()),
						screen2worldY(event.getY()), 0.01f)) {
					M.GameScreen = 7;
				}
				if (CircRectsOverlap(0.4f, -0.1f, mGR.mImg_TimeBt.width() / 2,
						mGR.mImg_TimeBt.Height() / 2, screen2worldX(event.getX()),
						screen2worldY(event.getY()), 0.01f)) {
					Constant.TYPE=1;
					mGR.setTarget();
					M.GameScreen = 2;
				}
				if (CircRectsOverlap(-0.6f, 0.6f,
						mGR.mTex_ADD[0].width() / 2,
						mGR.mTex_ADD[0].Height() / 2, screen2worldX(event.getX()),
						screen2worldY(event.getY()), 0.01f)) {
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norvinia.game.hyderabad_traindriving"));
					mGR.mStart.startActivity(i);
				}
				if (CircRectsOverlap(0.6f, 0.6f,
						mGR.mTex_ADD[0].width() / 2,
						mGR.mTex_ADD[0].Height() / 2, screen2worldX(event.getX()),
						screen2worldY(event.getY()), 0.01f)) {
					Intent rt = new Intent(Intent.ACTION_VIEW);
					rt.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.norvinia.game.runtilldeath"));
					mGR.mStart.startActivity(rt);
				}
			}	
			break;
		case 7:
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// mLevel is cleared first so that it stays 0 when the tap misses every button;
					// the checks are not exclusive, so if two rectangles overlapped, the later,
					// higher level would win.
					mGR.mLevel = 0;
					// Buttons sit on a grid: x -0.7, -0.2, 0.3, 0.8 on the rows y 0.7 (levels 1 to
					// 4) and y 0 (5 to 8), then x -0.2 and 0.3 at y -0.5 (9 and 10), the same
					// spots DrawLevel uses.
					if (CircRectsOverlap(-0.7f, 0.7f,
							mGR.mImg_Level_Button[0].width() / 2,
							mGR.mImg_Level_Button[0].Height() / 2,
							screen2worldX(event.getX()),
							screen2worldY(event.getY()), 0.01f)) {
						mGR.mLevel = 1;
					}
					if (CircRectsOverlap(-0.2f, 0.7f,
							mGR.mImg_Level_Button[0].width() / 2,
							mGR.mImg_Level_Button[0].Height() / 2,
							screen2worldX(event.getX()),
							screen2worldY(event.getY()), 0.01f)) {
						mGR.mLevel = 2;
					}
					if (CircRectsOverlap(0.3f, 0.7f,
							mGR.mImg_Level_Button[0].width() / 2,
							mGR.mImg_Level_Button[0].Height() / 2,
							screen2worldX(event.getX()),
							screen2worldY(event.getY()), 0.01f)) {
						mGR.mLevel = 3;
					}
					if (CircRectsOverlap(0.8f, 0.7f,
							mGR.mImg_Level_Button[0].width() / 2,
							mGR.mImg_Level_Button[0].Height() / 2,
							screen2worldX(event.getX()),
							screen2worldY(event.getY()), 0.01f)) {
						mGR.mLevel = 4;
					}
					if (CircRectsOverlap(-0.7f, 0.0f,
							mGR.mImg_Level_Button[0].width() / 2,
							mGR.mImg_Level_Button[0].Height() / 2,
							screen2worldX(event.getX()),
							screen2worldY(event.getY()), 0.01f)) {
						mGR.mLevel = 5;
					}
					if (CircRectsOverlap(-0.2f, -0f,
							mGR.mImg_Level_Button[0].width() / 2,
							mGR.mImg_Level_Button[0].Height() / 2,
							screen2worldX(event.getX()),
							screen2worldY(event.getY()), 0.01f)) {
						mGR.mLevel = 6;

					}
					if (CircRectsOverlap(0.3f, 0f,
							mGR.mImg_Level_Button[0].width() / 2,
							mGR.mImg_Level_Button[0].Height() / 2,
							screen2worldX(event.getX()),
							screen2worldY(event.getY()), 0.01f)) {
						mGR.mLevel = 7;

					}
					if (CircRectsOverlap(0.8f, 0f,
							mGR.mImg_Level_Button[0].width() / 2,
							mGR.mImg_Level_Button[0].Height() / 2,
							screen2worldX(event.getX()),
							screen2worldY(event.getY()), 0.01f)) {
						mGR.mLevel = 8;
					}
					if (CircRectsOverlap(-0.2f, -0.5f,
							mGR.mImg_Level_Button[0].width() / 2,
							mGR.mImg_Level_Button[0].Height() / 2,
							screen2worldX(event.getX()),
							screen2worldY(event.getY()), 0.01f)) {
						mGR.mLevel = 9;
					}
					if (CircRectsOverlap(0.3f, -0.5f,
							mGR.mImg_Level_Button[0].width() / 2,
							mGR.mImg_Level_Button[0].Height() / 2,
							screen2worldX(event.getX()),
							screen2worldY(event.getY()), 0.01f)) {
						mGR.mLevel = 10;
					}
					// Only a real pick starts play, in mode 0 through setLevel.
					if (mGR.mLevel != 0) {
						Constant.TYPE=0;
						mGR.setLevel(mGR.mLevel);
						M.GameScreen = 2;
					}
				}
			break;
		case 9:
			if (event.getAction() == MotionEvent.ACTION_UP) 
			{
				// An else-if chain with a wider 0.05 margin: the bottom buttons are tested before
				// the centred texture they are drawn over, so a tap on a button never also fires
				// the centre action.
				if (CircRectsOverlap(-0.65f, -0.8f, mGR.mTex_ExitScreenBt[0].width() / 2,
						mGR.mTex_ExitScreenBt[0].Height() / 2, screen2worldX(event.getX()),
						screen2worldY(event.getY()), 0.05f)) {
					// Screen 0 draws nothing, so the frames left while the activity finishes stay
					// empty.
					M.GameScreen = 0;
					mGR.mStart.finish();
				}
				else if (CircRectsOverlap(0f, -0.8f, mGR.mTex_ExitScreenBt[0].width() / 2,
						mGR.mTex_ExitScreenBt[0].Height() / 2, screen2worldX(event.getX()),
						screen2worldY(event.getY()), 0.05f)) {
					M.GameScreen = 3;
				}
				else if (CircRectsOverlap(0.65f, -0.8f, mGR.mTex_ExitScreenBt[0].width() / 2,
						mGR.mTex_ExitScreenBt[0].Height() / 2, screen2worldX(event.getX()),
						screen2worldY(event.getY()), 0.05f)) {
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse("market://details?id=" + getClass().getPackage().getName()));
					mGR.mStart.startActivity(i);
				}
				else if (CircRectsOverlap(0.0f, -0.0f,    mGR.mTex_Google.width() / 2,    mGR.mTex_Google.Height() / 2,    screen2worldX(event.getX()),    screen2worldY(event.getY()),    0.05f)) 				
                {
					// The centre link depends on the exit image: if its bitmap is loaded,
					// Constant.link.get(1) opens; otherwise, including when mExitLoadImage itself
					// is null, Constant.OFFLINE_EXIT_LINK opens.
					if(mGR.mStart.mExitLoadImage != null)
					{
						if( mGR.mStart.mExitLoadImage.bitmap!=null)
						{
							Intent i = new Intent(Intent.ACTION_VIEW);
							i.setData(Uri.parse( Constant.link.get(1)));
							mGR.mStart.startActivity(i);
							
						}
						else
						{
							Intent i = new Intent(Intent.ACTION_VIEW);
							i.setData(Uri.parse(Constant.OFFLINE_EXIT_LINK));
							mGR.mStart.startActivity(i);
						}
					}
					else
					{
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(Constant.OFFLINE_EXIT_LINK));
						mGR.mStart.startActivity(i);
					}
				}
			}
			break;
		}
		return true;
	}

	/**
	 * Shooting is press-and-hold: ACTION_DOWN on the shoot button spends one bullet and raises
	 * isShoot, which stays true until ACTION_UP, so gameLogic keeps testing hits on every frame in
	 * between.
	 */
	void HandleGame(MotionEvent e) {

		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touch_count = 0;
			touch = true;
			
			// This test passes the full width and height rather than halves, so the touch area is
			// twice the drawn button's half extents in each direction, plus the margin.
			if (CircRectsOverlap(0.8f, -0.8f, mGR.mImg_ShootButton[0].width(),
					mGR.mImg_ShootButton[0].Height(), screen2worldX(e.getX()),
					screen2worldY(e.getY()), 0.01f)) {
				// With zero bullets the press does nothing, so the count never goes below 0 here.
				if(Constant.BULLETE_LEVEL_CURRENT!=0)
				{
					mGR.isShoot = true;
				     Constant.BULLETE_LEVEL_CURRENT--;	
				     M.play(mGR.mContext, R.drawable.shoot_sound);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (mGR.isShoot) {
				mGR.isShoot = false;
			}
			break;
		}
	}

	/**
	 * Per-frame update called by DrawGame before anything is drawn: it ages blasts in mode 1,
	 * resolves the held shot against bottles, then applies the movement flags.
	 */
	void gameLogic() {
		if (Constant.TYPE == 1) {
			// Mode 1 advances only the first blasted bottle it finds each frame; after more than
			// 100 such frames that bottle is unblasted again. While a blasted bottle exists among
			// the first BOTTLE_LEVEL_CURRENT, the bullet count is reset to 10.
			for (int i = 0; i < Constant.BOTTLE_LEVEL_CURRENT; i++) {
				if (mGR.mOpponent[i].isBlast) {
					mGR.mOpponent[i].counter++;
					if (mGR.mOpponent[i].counter > 100) {
						mGR.mOpponent[i].counter = 0;
						mGR.mOpponent[i].isBlast = false;
					}
					Constant.BULLETE_LEVEL_CURRENT = 10;
					break;
				}
			}
		}
		for (int i = 0; i < Constant.BOTTLE_LEVEL_CURRENT; i++) {
			// The hit point is fixed relative to the gun, at (gun.x - 0.05, gun.y + 0.15), and is
			// tested against each bottle's half extents.
			if (CircRectsOverlap(mGR.mOpponent[i].x, mGR.mOpponent[i].y,
					mGR.mImg_Bottle[0].width() / 2, mGR.mImg_Bottle[0].Height() / 2,
					mGR.mGun.x - 0.05f, mGR.mGun.y + 0.15f, 0.01f)) {
				if (mGR.isShoot) {
					// Skipping blasted bottles and breaking after a hit mean at most one bottle
					// breaks per frame; a shot that is still held can break another overlapping
					// bottle on a later frame.
					if (!mGR.mOpponent[i].isBlast) {
						if (Constant.TYPE == 1) {
							// In mode 1, hitting a bottle not marked isTarget sends play to screen
							// 4; that bottle is still blasted and Target still drops by one.
							if (!mGR.mOpponent[i].isTarget) {
								mGR.mAdvertisement.showAdvertisement();
								M.GameScreen = 4;
							}
						}
						Constant.Target--;
						mGR.mOpponent[i].isBlast = true;
						M.play(mGR.mContext, R.drawable.wineglass_break);
						break;
					}
				}
			}
		} 
		// Each movement flag shifts the background, every active bottle and both walls by the same
		// 0.015 per frame, so the scene pans together under the fixed gun; left lowers x and up
		// raises y.
		for (int i = 0; i < mGR.mBg.length; i++) {
			if (M.IS_LEFT_MOVE) {
				mGR.mBg[i].x -= 0.015f;
			}
			if (M.IS_RIGHT_MOVE) {
				mGR.mBg[i].x += 0.015f;
			}
			if (M.IS_UP_MOVE) {
				mGR.mBg[i].y += 0.015f;
			}
			if (M.IS_DOWN_MOVE) {
				mGR.mBg[i].y -= 0.015f;
			}
		}
		if (M.IS_LEFT_MOVE) {
			for (int i = 0; i < Constant.BOTTLE_LEVEL_CURRENT; i++) {
				mGR.mOpponent[i].x -= 0.015f;
			}
			mGR.mWall.x -= 0.015f;
			mGR.mWall1.x -= 0.015f;
		}
		if (M.IS_RIGHT_MOVE) {
			for (int i = 0; i < Constant.BOTTLE_LEVEL_CURRENT; i++) {
				mGR.mOpponent[i].x += 0.015f;
			}
			mGR.mWall.x += 0.015f;
			mGR.mWall1.x += 0.015f;
		}
		if (M.IS_UP_MOVE) {
			for (int i = 0; i < Constant.BOTTLE_LEVEL_CURRENT; i++) {
				mGR.mOpponent[i].y += 0.015f;
			}
			mGR.mWall.y += 0.015f;
			mGR.mWall1.y += 0.015f;
		}
		if (M.IS_DOWN_MOVE) {
			for (int i = 0; i < Constant.BOTTLE_LEVEL_CURRENT; i++) {
				mGR.mOpponent[i].y -= 0.015f;
			}
			mGR.mWall.y -= 0.015f;
			mGR.mWall1.y -= 0.015f;
		}
	}

	/**
	 * Draws level buttons 1 to 10 at the positions that TouchEvent case 7 tests.
	 */
	void DrawLevel(GL10 gl) {
		 DrawTexture(gl, mGR.mImg_MenuBg, 0, 0);
		 DrawTexture(gl, mGR.mImg_Level_Button[0], -0.7f, 0.7f);
		 DrawTexture(gl, mGR.mImg_Level_Button[1], -0.2f, 0.7f);
		 DrawTexture(gl, mGR.mImg_Level_Button[2], 0.3f, 0.7f);
		 DrawTexture(gl, mGR.mImg_Level_Button[3], 0.8f, 0.7f);

		 DrawTexture(gl, mGR.mImg_Level_Button[4], -0.7f, 0f);
		 DrawTexture(gl, mGR.mImg_Level_Button[5], -0.2f, 0f);
		 DrawTexture(gl, mGR.mImg_Level_Button[6], 0.3f, 0f);
		 DrawTexture(gl, mGR.mImg_Level_Button[7], 0.8f, 0f);

		 DrawTexture(gl, mGR.mImg_Level_Button[8], -0.2f, -0.5f);
		 DrawTexture(gl, mGR.mImg_Level_Button[9], 0.3f, -0.5f);
	}

	void DrawMenu(GL10 gl) {
		 DrawTexture(gl, mGR.mImg_MenuBg, 0, 0);
		 DrawTexture(gl, mGR.mImg_MenuGun, -0.5f, -0.5f);
		 DrawTexture(gl, mGR.mImg_GameName, -0.0f, 0.6f);
		 DrawTexture(gl, mGR.mImg_PlayBt, 0.8f, -0.0f);
		 DrawTexture(gl, mGR.mImg_RateBt, 0.8f, -0.25f);
		 DrawTexture(gl, mGR.mImg_ExitBt, 0.8f, -0.5f);
		 DrawTexture(gl, mGR.mTex_ADD[0], 0.7f, 0.55f);
	}

	/**
	 * gameLogic runs first so this frame shows the positions and blasts it just updated.
	 * Background pieces are chosen by index 0 to 3; any further mBg entries are moved but not
	 * drawn.
	 */
	void DrawGame(GL10 gl) {		
		gameLogic();		
		//****************Background
		for (int i = 0; i < mGR.mBg.length; i++) {
			switch (i) {
			case 0:
				 DrawTexture(gl, mGR.mImg_Bg_Left_Lower, mGR.mBg[i].x, mGR.mBg[i].y);
				break;
			case 1:
				 DrawTexture(gl, mGR.mImg_Bg_Right_Lower, mGR.mBg[i].x, mGR.mBg[i].y);
				break;
			case 2:
				 DrawTexture(gl, mGR.mImg_Bg_Left_Upper, mGR.mBg[i].x, mGR.mBg[i].y);
				break;
			case 3:
				 DrawTexture(gl, mGR.mImg_Bg_Right_Upper, mGR.mBg[i].x, mGR.mBg[i].y);
				break;
			}
		}
		
		//****************Logic
		
		if (Constant.TYPE == 0) {
			// Mode 0 draws the first wall only on levels 4, 5, 6 and 10 and the second on 6 and
			// 10, although gameLogic moves both walls on every frame.
			if (mGR.mLevel == 4 || mGR.mLevel == 5 || mGR.mLevel == 6
					|| mGR.mLevel == 10) {
				 DrawTexture(gl, mGR.mImg_Wall, mGR.mWall.x, mGR.mWall.y);
			}
			if (mGR.mLevel == 6 || mGR.mLevel == 10) {
				 DrawTexture(gl, mGR.mImg_Wall, mGR.mWall1.x, mGR.mWall1.y);
			}
			for (int i = 0; i < Constant.BOTTLE_LEVEL_CURRENT; i++) {
				if (!mGR.mOpponent[i].isBlast) {
					 // Bottle images cycle through four textures, so the bottle at index 4 reuses
					 // image 0.
					 DrawTexture(gl, mGR.mImg_Bottle[i % 4],
							mGR.mOpponent[i].x, mGR.mOpponent[i].y);
				}
			}
		}
		
		//****************For User specific Work
		if(Constant.TYPE==1)
		{
			 DrawTexture(gl, mGR.mImg_Wall, mGR.mWall.x, mGR.mWall.y);
			for (int i = 0; i < Constant.BOTTLE_LEVEL_CURRENT; i++) {
				if (mGR.mOpponent[i].isTarget) {
					 // The arrow is drawn before the bottle, so an unbroken bottle appears on top
					 // of it.
					 DrawTexture(gl, mGR.mImg_Arrow, mGR.mOpponent[i].x,
							mGR.mOpponent[i].y);
				}
				
				if (!mGR.mOpponent[i].isBlast) {
					 DrawTexture(gl, mGR.mImg_Bottle[i % 4],
							mGR.mOpponent[i].x, mGR.mOpponent[i].y);
				}
			}
			counter++;
			// every 120 frames pick a new random target among the unbroken bottles
			if(counter%120==0)
			{
				// Retargeting clears every flag, then scans in order and marks the first unblasted
				// bottle for which M.mRand.nextBoolean() is true; with bottles 0 to 4 intact and
				// results false, false, true, bottle 2 is chosen. An unblasted bottle at index 4
				// is taken whenever the scan reaches it, so if it is blasted, the scan can end
				// with no target.
				for (int i=0; i<mGR.mOpponent.length;i++) {
					mGR.mOpponent[i].isTarget=false;
				}
				for (int i=0; i<mGR.mOpponent.length;i++) 
				{
					if(!mGR.mOpponent[i].isTarget&&M.mRand.nextBoolean()&&!mGR.mOpponent[i].isBlast)
					{
						mGR.mOpponent[i].isTarget=true;
						break;
					}
					else if(i==4&&!mGR.mOpponent[i].isBlast)
					{
						mGR.mOpponent[i].isTarget=true;
						break;
					}
				}	
			}
		}
		
		//****************User Interface
		
		 DrawTexture(gl, mGR.mImg_ShootButton[0], 0.8f, -0.8f);
		if (mGR.isShoot) {
			 DrawTexture(gl, mGR.mImg_ShootButton[1], 0.8f, -0.8f);
		}

		if (!mGR.isShoot) {
			 DrawTexture(gl, mGR.mImg_Gun[0], mGR.mGun.x, mGR.mGun.y);
		} else {
			 DrawTexture(gl, mGR.mImg_Gun[3], mGR.mGun.x, mGR.mGun.y);
		}
		if (Constant.TYPE == 0) {
			// One bullet icon is drawn per remaining bullet, in a column stepping down 0.1 from y
			// 0.6; with 10 bullets the last one sits at 0.6 - 0.9 = -0.3.
			for (int j = 0; j < Constant.BULLETE_LEVEL_CURRENT; j++) {
				 DrawTexture(gl, mGR.mImg_Bullet, 0.8f, 0.6f - (0.1f * j));
			}			
		}
		
		if (Constant.TYPE == 0) {
			 DrawTexture(gl, mGR.mImg_BulletShow, 0.78f, 0.85f);
			 drawNumber(gl,
					Constant.BULLETE_LEVEL_CURRENT + "", 0.85f, 0.85f);
			 DrawTexture(gl, mGR.mImg_LevelShow, -0.8f, 0.85f);
			 drawNumber(gl, mGR.mLevel + "",
					-0.75f, 0.85f);
		}
				
		if (Constant.TYPE == 0) {
			counter++;
			// The clock drops by one on every 30th counter value; because counter is shared and
			// not reset here, the first tick can come sooner than 30 frames into a round.
			if (counter % 30 == 0) {
				Constant.TIME_LEVEL_CURRENT--;
			}

			// End checks: running out of time or bullets gives screen 8 if Target is already 0 or
			// below, otherwise screen 4, and clearing Target alone also gives screen 8. Each
			// condition that is met shows an advertisement.
			if (Constant.TIME_LEVEL_CURRENT <= 0) {
				if (Constant.Target <= 0) {
					M.GameScreen = 8;
					mGR.mAdvertisement.showAdvertisement();
				} else {
					M.GameScreen = 4;
					mGR.mAdvertisement.showAdvertisement();
				}
			}
			if (Constant.BULLETE_LEVEL_CURRENT <= 0) {
				if (Constant.Target <= 0) {
					M.GameScreen = 8;
					mGR.mAdvertisement.showAdvertisement();
				} else {
					M.GameScreen = 4;
					mGR.mAdvertisement.showAdvertisement();
				}
			}
			if (Constant.Target <= 0) {
				M.GameScreen = 8;
				mGR.mAdvertisement.showAdvertisement();
			}

			 DrawTexture(gl, mGR.mImg_TimeShow, -0.45f,
					0.85f);
			drawNumber(gl, Constant.TIME_LEVEL_CURRENT + "", -0.4f,
					0.85f);
		}

	}

	void DrawTexture(GL10 gl, SimplePlane Tex, float x, float y) {
		Tex.drawPos(gl, x, y);
	}

	/**
	 * drawRotet takes the angle before the position, the reverse of this wrapper's parameter
	 * order.
	 */
	void DrawTextureR(GL10 gl, SimplePlane Tex, float x, float y, float angle) {
		Tex.drawRotet(gl, angle, x, y);
	}

	void DrawTextureS(GL10 gl, SimplePlane Tex, float x, float y, float Scal) {
		Tex.drawScal(gl, x, y, Scal);
	}

	void DrawTextFad(GL10 gl, SimplePlane Tex, float x, float y, float f, float s) {
		Tex.drawScalFad(gl, x, y, f, s);
	}

	/**
	 * Despite the radius parameter, this is a box test: the point's box with half size radius
	 * against a rectangle centred at CRX, CRY with half extents CRDX, CRDY. Edges are inclusive,
	 * so a gap of exactly CRDX + radius on x still counts.
	 */
	boolean CircRectsOverlap(double CRX, double CRY, double CRDX, double CRDY,
			double centerX, double centerY, double radius) {
		if (Math.abs(centerX - CRX) <= CRDX + radius) {
			if (Math.abs(centerY - CRY) <= CRDY + radius) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Maps a pixel x from 0..ScreenWidth to -1..1; on a 1080-wide screen, 540 gives 0 and 1080
	 * gives 1.
	 */
	float screen2worldX(float x) {
		x = (x / M.ScreenWidth - 0.5f) * 2.0f;
		return x;
	}

	/**
	 * The same mapping with the sign flipped, because pixel y grows downward: y 0 gives 1 at the
	 * top and ScreenHeight gives -1.
	 */
	float screen2worldY(float y) {
		y = (y / M.ScreenHeight - 0.5f) * -2.0f;
		return y;
	}

	/**
	 * Rectangles are given by corner and size, and comparisons are strict, so (0,0,1,1) and
	 * (1,0,1,1) only touch and return false.
	 */
	boolean Rect2RectIntersection(float ax, float ay, float adx, float ady,
			float bx, float by, float bdx, float bdy) {
		if (ax + adx > bx && ay + ady > by && bx + bdx > ax && by + bdy > ay) {
			return true;
		}
		return false;
	}

	@SuppressLint("FloatMath")
	boolean CirCir(double cx1, double cy1, double r1, double cx2, double cy2,
			double r2) {

		// Circles overlap only when the distance between centres is strictly less than r1 + r2;
		// centres 2 apart with radii 1 and 1 return false.
		float bVectMag = (float) Math.sqrt((cx1 - cx2) * (cx1 - cx2)
				+ (cy1 - cy2) * (cy1 - cy2));
		if (bVectMag < r1 + r2) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the vector's angle in radians within -π/2 to 3π/2: when X < 0 it adds π to atan, so
	 * (-1, -1) gives π + π/4 = 5π/4, and (0, 0) gives π/2.
	 */
	double GetAngle(double X, double Y) {
		double ang = 0.0;
		if (X == 0.0) {
			if (Y >= 0.0)
				ang = Math.PI / 2;
			else
				ang = -Math.PI / 2;
		} else if (X > 0.0) {
			ang = Math.atan(Y / X);
		} else {
			ang = Math.PI + Math.atan(Y / X);
		}
		return ang;
	}

	

	/**
	 * Digits are drawn left to right one glyph width apart, indexing the font by the character
	 * minus '0' (48). Characters outside the font, such as a minus sign, leave a gap, and "12" at
	 * x draws 1 at x and 2 at x + width.
	 */
	void drawNumber(GL10 gl, String strs, float x, float y) {
		float dx = mGR.mImg_Number_Font[0].width();
		for (int i = 0; i < strs.length(); i++) {
			int k = strs.charAt(i) - 48;
			if (k >= 0 && k < mGR.mImg_Number_Font.length)
				mGR.mImg_Number_Font[k].drawScal(gl, i * dx + x, y + 0.015f,
						1.2f);
		}
	}

	void drawAlpha(GL10 gl, String strs, float x, float y) {
		float dx = mGR.mImg_Alpha_Font[0].width();
		// Text is centred on x by shifting back half its total width: for "AB" with glyph width w,
		// A lands at x - w and B at x. The index is the character minus 'A' (65), so only
		// characters whose offset fits the font are drawn.
		float dis = (strs.length() * mGR.mImg_Alpha_Font[0].width()) / 2;
		for (int i = 0; i < strs.length(); i++) {
			int k = strs.charAt(i) - 65;
			if (k >= 0 && k < mGR.mImg_Alpha_Font.length)
				mGR.mImg_Alpha_Font[k].drawScal(gl, i * dx + x - dis, y + 0.02f,
						1.2f);
		}
	}
}
