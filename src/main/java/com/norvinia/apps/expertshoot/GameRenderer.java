/*
 * Builds the game's assets and per-level layouts and drives the OpenGL frame loop for the shooting
 * screens. The constructor runs init(), which loads every texture from assets and then calls
 * initClass(), gameReset() and setTarget() or setLevel() to place the gun, walls, background tiles
 * and opponents. Each frame, onDrawFrame() draws the root Group and shows or hides the activity's
 * banner view through a Handler. Accelerometer tilt sets the movement flags in M, bounded by the
 * background tile positions. Game state lives in shared static fields of Constant and M, so other
 * classes read what these methods write.
 */
package com.norvinia.apps.expertshoot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameRenderer implements GLSurfaceView.Renderer,
		AccelerometerListener {

	/**
	 * Static, so other classes reach the activity through the renderer class; set by casting the
	 * constructor's Context, so the renderer must be built by a Start instance.
	 */
	public static Start mStart;
	Context mContext;
	/**
	 * Timestamp of the end of the previous frame, used by onDrawFrame() to pace frames.
	 */
	long startTime = System.currentTimeMillis();

	/* Other Top */
	SimplePlane mImg_MenuBg;
	SimplePlane mImg_GameName;
	SimplePlane mImg_MenuGun;
	
	
	/* Menu Buttons */
	SimplePlane mImg_PlayBt;
	SimplePlane mImg_ExitBt;
	SimplePlane mImg_RateBt;
	/**
	 * Level passed to setLevel() from init().
	 */
	int mLevel;

	/*GameMenu*/
	SimplePlane [] mImg_Level_Button;//Level Button Names
	SimplePlane mImg_TimeAttack;
	SimplePlane mImg_TargetAttack;
	
	
	SimplePlane [] mImg_Bottle;
	
	final Group root;

	/* In Game */
	Bg [] mBg;
	SimplePlane mImg_Bg_Left_Lower;
	SimplePlane mImg_Bg_Right_Lower;
	SimplePlane mImg_Bg_Left_Upper;
	SimplePlane mImg_Bg_Right_Upper;

	/* GUN */
	Gun mGun;
	SimplePlane [] mImg_Gun;
	SimplePlane [] mImg_ShootButton;

	SimplePlane mImg_TimeShow;
	SimplePlane mImg_BulletShow;
	SimplePlane mImg_LevelShow;
	
	SimplePlane [] mImg_Number_Font;
	SimplePlane [] mImg_Alpha_Font;
	
	/* Mission */
	SimplePlane mImg_TimeBt;
	SimplePlane mImg_TargetBt;
	
	/*Game Over*/
	SimplePlane mTex_Pass;
	SimplePlane mTex_Fail;
	SimplePlane mImg_MenuB;
	
	/* Moving */
	Opponent [] mOpponent = null;
	
	SimplePlane mImg_Bullet;
	SimplePlane mImg_Wall;

	/* Scores */	
	SimplePlane mImg_ScoreBG;
	SimplePlane mImg_Aim;
	/**
	 * Walls reuse the Gun type only for its position; setLevel() moves them for levels 4, 5, 6, 8,
	 * 9 and 10.
	 */
	Gun mWall;
	Gun mWall1;
	SimplePlane mImg_Arrow;
	
	/*Add and Google*/
	SimplePlane [] mTex_ExitScreenBt;//Yes, No and Rate on the exit screen
	SimplePlane [] mTex_ADD;
	SimplePlane mTex_Google;
	
	/*Target Game*/
	SimplePlane mTex_TargetAttack;
	boolean isShoot = false;
	/**
	 * Wall-clock millisecond time at which the current level began; setLevel() sets it in every
	 * numbered case.
	 */
	long _StartTime = 0;
	SimplePlane mTex_TimeAttack;
	
	
	/**
	 * Registers for tilt events before init(), and onAccelerationChanged() reads mBg, which init()
	 * fills, so an event arriving before init() finishes would see mBg still null.
	 */
	public GameRenderer(Context ctx) {
		if (AccelerometerManager.isSupported()) {
			AccelerometerManager.startListening(this);
		}
		mContext = ctx;
		mStart = (Start)mContext;
		// The root Group is built before any texture is loaded.
		root = new Group(this);
		init();
	}

	void init() {
		/* (width / original width ) , (height / original height)*/
		try {
			/*Advertisement and Google*/
			mTex_ExitScreenBt = new SimplePlane[3];
			mTex_ExitScreenBt[0] = add("advertise/yes_bt.png");
			mTex_ExitScreenBt[1] = add("advertise/no_bt.png");
			mTex_ExitScreenBt[2] = add("advertise/rate_bt.png");
			mTex_Google = add("advertise/add0.png");
			
			/* Menu Image */
			mImg_MenuBg = add("menu/menubg.png");
			mImg_GameName = add("menu/gamename.png");
			mImg_MenuGun = add("menu/menu_obj.png");
			mImg_PlayBt = add("menu/play_bt.png");
			mImg_ExitBt = add("menu/exit_bt.png");
			mImg_RateBt = add("menu/rateus_bt.png");

			/* Canvas Portion */
			mImg_Bg_Left_Lower = add("bg/gamebg_3.png");
			mImg_Bg_Right_Lower = add("bg/gamebg_4.png");
			
			mImg_Bg_Left_Upper = add("bg/gamebg_1.png");
			mImg_Bg_Right_Upper = add("bg/gamebg_2.png");
			/*Load Level 1-10*/
			mImg_Level_Button = new SimplePlane [10];
			for (int i = 0; i	< mImg_Level_Button.length; i++) {
				mImg_Level_Button[i] = add("level/level"+(i+1)+".png");
			}
			
			mImg_TimeAttack = add("level/timeshoot_bt.png");
			mImg_TargetAttack = add("level/traget_bt.png");
			
			/*Bottle*/
			mImg_Bottle = new SimplePlane[4];
			mImg_Bottle[0] = add("bottle/bottle_0.png");
			mImg_Bottle[1] = add("bottle/bottle_1.png");
			mImg_Bottle[2] = add("bottle/bottle_2.png");
			mImg_Bottle[3] = add("bottle/bottle_3.png");
			
			mImg_ShootButton = new SimplePlane[2];
			mImg_ShootButton[0] = add("gun_shoot_button0.png");
			mImg_ShootButton[1] = add("gun_shoot_button1.png");
			
			
			mImg_TimeShow = add("time_box.png");
			mImg_BulletShow = add("bullet_box.png");
			mImg_LevelShow = add("level_box.png");
			

			mImg_Gun = new SimplePlane [5];
			mImg_Gun [0] = add("gun/gun_1.png");
			mImg_Gun [1] = add("gun/gun_2.png");
			mImg_Gun [2] = add("gun/gun_3.png");
			mImg_Gun [3] = add("gun/gun_4.png");
			mImg_Gun [4] = add("gun/gun_5.png");
			
			mImg_TimeBt = add("level/timeshoot_bt.png");
			mImg_TargetBt = add("level/traget_bt.png");
			/* Game Over */
			mTex_Pass = add("gameover/pass.png");
			mTex_Fail = add("gameover/fail.png");
			mImg_MenuB = add("gameover/menu_bt.png");

			/* Objects */
			mImg_Bullet = add("bullet.png");
			mImg_Wall = add("bg/red_wall_256.png");
			mImg_Arrow = add("arrow.png");
			/* Score */
			mImg_Aim = add("shooting_point.png");

			
			
			/*Load Advertisement*/
			mTex_ADD = new SimplePlane [5];
			for (int i = 0; i < mTex_ADD.length; i++ ) {
				mTex_ADD[i] = add("ad/app"+(i+1)+".png");
			}
			
				// initClass() must run before gameReset(), because gameReset() walks mOpponent,
				// which initClass() creates.
				mAdvertisement = new Advertisement();
				font();
				alpha_font();
				initClass();
				gameReset();
				// Constant.TYPE is set to 1 just before the test, so setTarget() is the branch
				// taken here and setLevel(mLevel) is not.
				mLevel = 7;
				Constant.TYPE = 1;
				if(Constant.TYPE == 0)
				{
					setLevel(mLevel);
				}
				if (Constant.TYPE == 1)
				{
					setTarget();
				}
				M.GameScreen = 3;
				
		} catch (Exception e) {

		}

	}
	
	/**
	 * Swaps the texture in mTex_Google for the activity's loaded bitmap, only when both the holder
	 * and its bitmap are non-null; the log line reads Constant.link.get(1), so that list needs at
	 * least two entries.
	 */
	public void LoadAddBitmap(){
		if(mStart.mExitLoadImage!=null && mStart.mExitLoadImage.bitmap!=null)
		{
			mTex_Google = addBitmap(mStart.mExitLoadImage.bitmap);
			Log.d("addd", ""+Constant.link.get(1));
		}
	}
	
	
	/**
	 * Prepares the target mode: clears all flags, puts the four background tiles back at the
	 * quadrant corners, lines up five opponents at y = -0.47 spaced 0.1 apart, and marks exactly
	 * one of them as the target. The loop flips a coin for each index in turn and marks the first
	 * heads; if none of indices 0 to 3 comes up heads, index 4 is marked. Example: flips false,
	 * false, true mark index 2.
	 */
	void setTarget()
	{
		gameReset();
		isShoot = false;
		mBg[0].set(-1,  -1);
		mBg[1].set( 1,  -1);
		mBg[2].set(-1,   1);
		mBg[3].set( 1,   1);
		Constant.BOTTLE_LEVEL_CURRENT  = 5;
		Constant.BULLETE_LEVEL_CURRENT = 10000;
		mWall.set(-0.5f, -0.8f);
		mGun.set( 0.0f,-0.7f);
		mOpponent[0].set(-0.7f,-0.47f);
		mOpponent[1].set(-0.6f,-0.47f);
		mOpponent[2].set(-0.5f,-0.47f);
		mOpponent[3].set(-0.4f,-0.47f);
		mOpponent[4].set(-0.3f,-0.47f);
		
		for(int i = 0 ; i< mOpponent.length ;i++)
		{
			if(mOpponent[i].isTarget == false && M.mRand.nextBoolean())
			{
				mOpponent[i].isTarget = true;
				break;
			}
			else if(i ==4)
			{
				mOpponent[i].isTarget = true; 
				break;
			}
		}
	}
	
	/**
	 * Resets the target row without calling gameReset(), so background tiles, isShoot and earlier
	 * flags stay as they are. An opponent already marked fails the first test and falls to the
	 * index 4 check, so the old target stays marked and the loop goes on to pick another.
	 */
	void reSetTarget()
	{
		Constant.BOTTLE_LEVEL_CURRENT  = 5;
		Constant.BULLETE_LEVEL_CURRENT = 10;
		mWall.set(-0.5f, -0.8f);
		mGun.set( 0.0f,-0.7f);
		mOpponent[0].set(-0.7f,-0.47f);
		mOpponent[1].set(-0.6f,-0.47f);
		mOpponent[2].set(-0.5f,-0.47f);
		mOpponent[3].set(-0.4f,-0.47f);
		mOpponent[4].set(-0.3f,-0.47f);
		
		for(int i = 0 ; i< mOpponent.length ;i++)
		{
			if(mOpponent[i].isTarget == false && M.mRand.nextBoolean())
			{
				mOpponent[i].isTarget = true;
				break;
			}
			else if(i ==4)
			{
				mOpponent[i].isTarget = true; 
				break;
			}
		}
	}
	

	/**
	 * Allocates every game object and places the background tiles at the four corners (±1, ±1);
	 * both walls start at the origin.
	 */
	void initClass() {
		mGun  = new Gun();
		mOpponent = new Opponent[30];
		for (int i = 0; i < mOpponent.length; i++) {
			mOpponent[i] = new Opponent();
		}
		mBg = new Bg [4];
		for (int i = 0; i < mBg.length; i++) {
			mBg[i] = new Bg();
		}
		mBg[0].set(-1,  -1);
		mBg[1].set( 1,  -1);
		mBg[2].set(-1,   1);
		mBg[3].set( 1,   1);

		mWall = new Gun();
		mWall1 = new Gun();
		mWall.set(0.0f,0.0f);
		mWall1.set(0.0f,0.0f);
	
	}

	/**
	 * Clears only the blast, target and counter state of all 30 opponents; their positions keep
	 * whatever the last layout set.
	 */
	void gameReset() {
		for (int i = 0; i < mOpponent.length; i++) {
			mOpponent[i].isBlast = false;
			mOpponent[i].isTarget = false;
			mOpponent[i].counter = 0;
		}
	}

	/**
	 * Configures a level from 1 to 10: bottle count and Target are equal, with bullet and time
	 * budgets, gun, wall and opponent positions. Only the opponents a case sets are moved. Others
	 * keep their old positions, and walls a case doesn't set stay where earlier calls left them.
	 * Any other level value hits default, leaving the counters, positions and _StartTime
	 * unchanged.
	 */
	void setLevel(int level) {
		gameReset();
		mBg[0].set(-1,  -1);
		mBg[1].set( 1,  -1);
		mBg[2].set(-1,   1);
		mBg[3].set( 1,   1);
		isShoot = false;
		switch (level) {
		case 1:
			Constant.BOTTLE_LEVEL_CURRENT  = 5;
			Constant.Target = 5;
			Constant.BULLETE_LEVEL_CURRENT = 10;
			Constant.TIME_LEVEL_CURRENT    = 30;
			_StartTime = System.currentTimeMillis();
			mGun.set( 0.0f,-0.7f);
			mOpponent[0].set(-0.2f,-0.8f);
			mOpponent[1].set( 0.0f,-0.8f);
			mOpponent[2].set( 0.2f,-0.8f);
			mOpponent[3].set(-0.4f,-0.8f);
			mOpponent[4].set( 0.4f,-0.8f);
			break;
		case 2:
			Constant.BOTTLE_LEVEL_CURRENT  = 6;
			Constant.Target = 6;
			Constant.BULLETE_LEVEL_CURRENT = 12;
			Constant.TIME_LEVEL_CURRENT    = 30;
			_StartTime = System.currentTimeMillis();
			mGun.set( 0.0f,-0.7f);
			mOpponent[0].set(-0.8f,-0.8f);
			mOpponent[1].set( 0.0f,-0.6f);
			mOpponent[2].set( 0.2f,-0.6f);
			mOpponent[3].set(-0.2f,-1.2f);
			mOpponent[4].set( 0.1f,-0.4f);
			mOpponent[5].set(-0.1f,-0.9f);
			break;
		case 3:
			Constant.BOTTLE_LEVEL_CURRENT  = 7;
			Constant.Target = 7;
			Constant.BULLETE_LEVEL_CURRENT = 12;
			Constant.TIME_LEVEL_CURRENT    = 30;
			_StartTime = System.currentTimeMillis();
			mGun.set( 0.0f,-0.7f);
			mOpponent[0].set(-0.8f,-0.6f);
			mOpponent[1].set( 0.8f,-0.6f);
			mOpponent[2].set( 0.4f,-0.6f);
			mOpponent[3].set(-0.4f,-1.2f);
			mOpponent[4].set( 0.2f,-0.4f);
			mOpponent[5].set(-0.2f,-0.9f);
			mOpponent[6].set( 0.5f,-0.2f);
			break;
		case 4:
			Constant.BOTTLE_LEVEL_CURRENT  = 8;
			Constant.Target = 8;
			Constant.BULLETE_LEVEL_CURRENT = 15;
			Constant.TIME_LEVEL_CURRENT    = 35;
			_StartTime = System.currentTimeMillis();
			// Walls are moved only in some cases, so a level without them still shows walls at
			// their last positions.
			mWall.set(0.0f,-0.6f);
			mGun.set( 0.0f,-0.7f);
			mOpponent[0].set(-0.2f,-0.07f);
			mOpponent[1].set(-0.1f,-0.07f);
			mOpponent[2].set( 0.0f,-0.07f);
			mOpponent[3].set( 0.1f,-0.07f);
			mOpponent[4].set( 0.2f,-0.07f);
			mOpponent[5].set( 0.2f,-0.9f);
			mOpponent[6].set( 0.5f,-0.8f);
			mOpponent[7].set( 0.0f,-0.8f);
			break;
		case 5:
			Constant.BOTTLE_LEVEL_CURRENT  = 10;
			Constant.Target = 10;
			Constant.BULLETE_LEVEL_CURRENT = 15;
			Constant.TIME_LEVEL_CURRENT    = 45;
			_StartTime = System.currentTimeMillis();
			mWall.set(-0.5f, -0.8f);
			mGun.set( 0.0f,-0.7f);
			mOpponent[0].set(-0.7f,-0.47f);
			mOpponent[1].set(-0.6f,-0.47f);
			mOpponent[2].set(-0.5f,-0.47f);
			mOpponent[3].set(-0.4f,-0.47f);
			mOpponent[4].set(-0.3f,-0.47f);
			mOpponent[5].set( 0.2f,-0.9f );
			mOpponent[6].set( 0.5f,-0.8f );
			mOpponent[7].set( 0.0f,-0.8f );
			mOpponent[8].set(-0.2f,-1.2f );
			mOpponent[9].set(-0.3f,-1.1f);
			break;
		case 6:
			// Fifteen opponents, indices 0 to 14, the largest layout and the reason mOpponent
			// needs at least 15 slots.
			Constant.BOTTLE_LEVEL_CURRENT  = 15;
			Constant.Target = 15;
			Constant.BULLETE_LEVEL_CURRENT = 20;
			Constant.TIME_LEVEL_CURRENT    = 50;
			_StartTime = System.currentTimeMillis();
			mWall.set(-0.6f, -0.8f);
			mWall1.set(0.3f,-0.4f);
			mGun.set( 0.0f,-0.7f);
			mOpponent[0].set(-0.8f,-0.47f);
			mOpponent[1].set(-0.70000005f,-0.47f);
			mOpponent[2].set(-0.6f,-0.47f);
			mOpponent[3].set(-0.5f,-0.47f);
			mOpponent[4].set(-0.40000004f,-0.47f);
			
			mOpponent[10].set( 0.10000001f,-0.07f);
			mOpponent[11].set( 0.20000002f,-0.07f);
			mOpponent[12].set( 0.3f,-0.07f);
			mOpponent[13].set( 0.4f,-0.07f);
			mOpponent[14].set( 0.5f,-0.07f);
			
			mOpponent[5].set( 0.2f,-0.9f );
			mOpponent[6].set( 0.5f,-0.8f );
			mOpponent[7].set( 0.0f,-0.8f );
			mOpponent[8].set(-0.2f,-1.2f );
			mOpponent[9].set(-0.3f,-1.1f);
			break;
		case 7:
			Constant.BOTTLE_LEVEL_CURRENT  = 15;
			Constant.Target = 15;
			Constant.BULLETE_LEVEL_CURRENT = 20;
			Constant.TIME_LEVEL_CURRENT    = 50;
			_StartTime = System.currentTimeMillis();
			mGun.set( 0.0f,-0.7f);
			mOpponent[0].set(-0.8f,-0.47f);
			mOpponent[1].set(-0.70000005f,-0.67f);
			mOpponent[2].set(-0.6f,-0.87f);
			mOpponent[3].set(-0.5f,-0.97f);
			mOpponent[4].set(-0.40000004f,-0.57f);
			
			mOpponent[10].set( 0.10000001f,-0.77f);
			mOpponent[11].set( 0.20000002f,-0.57f);
			mOpponent[12].set( 0.3f,-0.47f);
			mOpponent[13].set( 0.4f,-0.37f);
			mOpponent[14].set( 0.5f,-0.27f);
			
			mOpponent[5].set( 0.2f,-0.9f );
			mOpponent[6].set( 0.5f,-0.8f );
			mOpponent[7].set( 0.0f,-0.8f );
			mOpponent[8].set(-0.2f,-1.2f );
			mOpponent[9].set(-0.3f,-1.1f);
			break;

		case 8:
			// Same layout as level 4 with 10 bullets instead of 15.
			Constant.BOTTLE_LEVEL_CURRENT  = 8;
			Constant.Target = 8;
			Constant.BULLETE_LEVEL_CURRENT = 10;
			Constant.TIME_LEVEL_CURRENT    = 35;
			_StartTime = System.currentTimeMillis();
			mWall.set(0.0f,-0.6f);
			mGun.set( 0.0f,-0.7f);
			mOpponent[0].set(-0.2f,-0.07f);
			mOpponent[1].set(-0.1f,-0.07f);
			mOpponent[2].set( 0.0f,-0.07f);
			mOpponent[3].set( 0.1f,-0.07f);
			mOpponent[4].set( 0.2f,-0.07f);
			mOpponent[5].set( 0.2f,-0.9f);
			mOpponent[6].set( 0.5f,-0.8f);
			mOpponent[7].set( 0.0f,-0.8f);
			break;
		case 9:
			// Same layout as level 5 with 12 bullets and 40 instead of 45 time units.
			Constant.BOTTLE_LEVEL_CURRENT  = 10;
			Constant.Target = 10;
			Constant.BULLETE_LEVEL_CURRENT = 12;
			Constant.TIME_LEVEL_CURRENT    = 40;
			_StartTime = System.currentTimeMillis();
			mWall.set(-0.5f, -0.8f);
			mGun.set( 0.0f,-0.7f);
			mOpponent[0].set(-0.7f,-0.47f);
			mOpponent[1].set(-0.6f,-0.47f);
			mOpponent[2].set(-0.5f,-0.47f);
			mOpponent[3].set(-0.4f,-0.47f);
			mOpponent[4].set(-0.3f,-0.47f);
			mOpponent[5].set( 0.2f,-0.9f );
			mOpponent[6].set( 0.5f,-0.8f );
			mOpponent[7].set( 0.0f,-0.8f );
			mOpponent[8].set(-0.2f,-1.2f );
			mOpponent[9].set(-0.3f,-1.1f);
			break;
		case 10:
			// Same layout as level 6 with 18 bullets and 40 instead of 50 time units.
			Constant.BOTTLE_LEVEL_CURRENT  = 15;
			Constant.Target = 15;
			Constant.BULLETE_LEVEL_CURRENT = 18;
			Constant.TIME_LEVEL_CURRENT    = 40;
			_StartTime = System.currentTimeMillis();
			mWall.set(-0.6f, -0.8f);
			mWall1.set(0.3f,-0.4f);
			mGun.set( 0.0f,-0.7f);
			mOpponent[0].set(-0.8f,-0.47f);
			mOpponent[1].set(-0.70000005f,-0.47f);
			mOpponent[2].set(-0.6f,-0.47f);
			mOpponent[3].set(-0.5f,-0.47f);
			mOpponent[4].set(-0.40000004f,-0.47f);
			
			mOpponent[10].set( 0.10000001f,-0.07f);
			mOpponent[11].set( 0.20000002f,-0.07f);
			mOpponent[12].set( 0.3f,-0.07f);
			mOpponent[13].set( 0.4f,-0.07f);
			mOpponent[14].set( 0.5f,-0.07f);
			
			mOpponent[5].set( 0.2f,-0.9f );
			mOpponent[6].set( 0.5f,-0.8f );
			mOpponent[7].set( 0.0f,-0.8f );
			mOpponent[8].set(-0.2f,-1.2f );
			mOpponent[9].set(-0.3f,-1.1f);
			break;
		default:
			break;
		}
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// OpenGL clamps clear color components to 0..1, so this clears to white with zero alpha.
		gl.glClearColor(255.0f, 255.0f, 255.0f, 0.0f);
		gl.glClear(0);
		gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glClearDepthf(1.0f);

		// With depth testing on and LEQUAL, a plane drawn later at the same depth still passes the
		// test and covers earlier ones.
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glDepthFunc(GL10.GL_LEQUAL);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glLoadIdentity();

		root.draw(gl);
		// The banner is shown on every screen except 0, 9 and 2
		if ((M.GameScreen != 0) && (M.GameScreen != 9) && (M.GameScreen != 2)) {

			if (mStart.adView.getVisibility() == View.INVISIBLE) {
				
				try {
					handler.sendEmptyMessage(View.VISIBLE);
				} catch (Exception e) {

				}
				
			}

		} else {
			if (mStart.adView.getVisibility() == View.VISIBLE) {
				
				try {
					handler.sendEmptyMessage(View.INVISIBLE);
				} catch (Exception e) {

				}
				
			}

		}
		
		// Caps the loop near 30 frames per second: if drawing took 12 ms, the thread sleeps 21 ms;
		// at 33 ms or more it doesn't sleep.
		long dt = System.currentTimeMillis() - startTime;
		if (dt < 33) {
			try {
				Thread.sleep(33 - dt);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// Taken after the sleep, so the next frame's time is counted from the end of this one.
		startTime = System.currentTimeMillis();

	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		// Identity projection and modelview leave drawing in normalized device coordinates, -1 to
		// 1 on each axis, which is why the background tiles sit at (±1, ±1).
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		Log.d("surface changed", "surface Changed");
	}

	@Override
	public void onAccelerationChanged(float x, float y, float z) {
		// Each flag is true only while the tilt is past its threshold and the relevant background
		// tile hasn't passed ±0.15. Example: y = 0.05 with mBg[0].x = -0.3 sets IS_RIGHT_MOVE. For
		// y between -0.1 and 0.1, the right and left flags can both be true.
		if (y < 0.1f && mBg[0].x < -0.15f) {
			M.IS_RIGHT_MOVE = true;
		} else {
			M.IS_RIGHT_MOVE = false;
		}

		if (y > -0.1f && mBg[1].x > 0.15f) {
			M.IS_LEFT_MOVE = true;
		} else {
			M.IS_LEFT_MOVE = false;
		}

		if (x < 0.1f && mBg[3].y > 0.15f) {
			M.IS_DOWN_MOVE = true;
		} else {
			M.IS_DOWN_MOVE = false;
		}

		if (x > -0.1f && mBg[0].y < -0.15f) {
			M.IS_UP_MOVE = true;
		} else {
			M.IS_UP_MOVE = false;
		}
	}

	@Override
	public void onShake(float force) {
		
	}

	/**
	 * Sizes the plane as a fraction of an 800 by 480 layout: a 400 by 240 image gives 0.5 by 0.5.
	 * A missing asset yields a null bitmap, so getWidth() throws; the catch logs the ID and
	 * returns null.
	 */
	SimplePlane add(String ID) {
		Bitmap b = LoadImgfromAsset(ID);
		SimplePlane SP = null;
		try {
			SP = new SimplePlane((float) b.getWidth() / 800, (float) b
					.getHeight() / 480);
			SP.loadBitmap(b);

		} catch (Exception e) {
			Log.d("----------------=>  " + ID, ID + "   -----------    " + ID);

		}
		return SP;
	}
	
	SimplePlane add1(String ID) {
		Bitmap b = LoadImgfromAsset(ID);
		SimplePlane SP = null;
		try {
			// Integer division of each size by itself passes 1 and 1 whatever the bitmap's size; a
			// zero width or height throws and the method returns null.
			SP = new SimplePlane(b.getWidth() / b.getWidth(), b
					.getHeight() / b.getHeight());
			SP.loadBitmap(b);
		} catch (Exception e) {
			Log.d("----------------=>  " + ID, ID + "   -----------    " + ID);
		}
		return SP;
	}
	
	/**
	 * Same 800 by 480 scaling as add(), but for a bitmap already in memory; any failure, including
	 * a null bitmap, returns null without logging.
	 */
	SimplePlane addBitmap(Bitmap b) {
		SimplePlane SP = null;
		try {
			SP = new SimplePlane((float) b.getWidth() / 800, (float) b
					.getHeight() / 480);
			SP.loadBitmap(b);

		} catch (Exception e) {

		}
		return SP;
	}

	/**
	 * Returns null if the asset can't be opened or decoded, so callers must handle null.
	 */
	Bitmap LoadImgfromAsset(String ID) {
		Bitmap bitmap = null;
		try {
			bitmap = BitmapFactory.decodeStream(mContext.getAssets().open(ID));
		} catch (Exception e) {

		}
		return bitmap;
	}
	
	Bitmap resizeImg(Bitmap bitmapOrg, int newWidth, int newHeight) {
		// get the image height and width
		int width = bitmapOrg.getWidth();
		int height = bitmapOrg.getHeight();
		// calculate the scaling
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// create a matrix for the scaling and do a Scale
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);

		matrix.postRotate(0);
		// Create the scaled bitmap
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, width,
				height, matrix, true);
		Log.d("resizeImg========", "newWidth [" + newWidth + "] newHeight ["
				+ newHeight + "]");
		return resizedBitmap;
	}
	
	
	Bitmap FlipHorizontal(Bitmap bitmapOrg) {
		// get the image height and width
		int width = bitmapOrg.getWidth();
		int height = bitmapOrg.getHeight();
		// create a matrix that flips along the horizontal axis
		Matrix matrix = new Matrix();		

		// Negating the x scale mirrors the image; createBitmap shifts the result back to positive
		// coordinates, so width and height are unchanged.
		matrix.postScale(-1, 1);

		matrix.postRotate(0);
		// Create the flipped bitmap
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, width,
				height, matrix, true);
		return resizedBitmap;
	}

	/**
	 * Cuts ten glyphs from one horizontal strip, each spanning columns Font_Start[i] up to
	 * Font_END[i] at full height. Example: start 0 and end 20 give a 20-pixel-wide glyph. Both
	 * tables need ten entries with each end greater than its start, or createBitmap throws and the
	 * exception propagates out of font().
	 */
	void font() {

		mImg_Number_Font = new SimplePlane[10];
		Bitmap b = LoadImgfromAsset("fontstrip/0.png");
		for (int i = 0; i < mImg_Number_Font.length; i++) {
		Bitmap b1 =	Bitmap.createBitmap(b,Constant.Font_Start[i], 0, Constant.Font_END[i]-Constant.Font_Start[i], b.getHeight(),null,true);
		mImg_Number_Font[i] = addBitmap(b1);
		}
	}
	
	
	/**
	 * Slices 26 glyphs from the same strip image, using the Alpha column tables instead of the
	 * Font tables; the same rules on entry counts and end greater than start apply.
	 */
	void alpha_font() {

		mImg_Alpha_Font = new SimplePlane[26];
		Bitmap b = LoadImgfromAsset("fontstrip/0.png");
		for (int i = 0; i < mImg_Alpha_Font.length; i++) {
		Bitmap b1 =	Bitmap.createBitmap(b,Constant.Alpha_Start[i], 0, Constant.Alpha_END[i]-Constant.Alpha_Start[i], b.getHeight(),null,true);
		mImg_Alpha_Font[i] = addBitmap(b1);
		}
	}

	
	/**
	 * Defers the interstitial call to adsHandler, whose Looper is that of the thread that created
	 * the Advertisement, which is the one running init().
	 */
	public class Advertisement{
		private final Handler adsHandler = new Handler();
		private void showAds(){
			mStart.loadAdInterstital();			
		}
		
		public void showAdvertisement() {
			adsHandler.post(showAdsRunnable);			
		}
		final Runnable showAdsRunnable = new Runnable() {
			@Override
			public void run() {
				showAds();
			}
		};
		
	}
	
	Advertisement mAdvertisement = null;
	
	
	/**
	 * msg.what carries a View visibility constant sent from onDrawFrame(); any other value is
	 * ignored.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			
			switch (msg.what) {
			case View.INVISIBLE:
				
				mStart.adView.setVisibility(View.INVISIBLE);
				
				break;
			case View.VISIBLE:
			
				mStart.adView.setVisibility(View.VISIBLE);

				break;
				
			default:
				
				break;
			}
			
		}

	}; 
	
}
