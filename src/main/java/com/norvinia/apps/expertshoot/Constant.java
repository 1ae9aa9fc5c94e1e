package com.norvinia.apps.expertshoot;

import java.util.ArrayList;
import java.util.List;

public class Constant {
	/* 0 time attack by level, 1 target attack */
	public static int TYPE = 0;
	public static int BOTTLE_LEVEL_CURRENT = 0;
	public static int BULLETE_LEVEL_CURRENT = 0;
	public static int TIME_LEVEL_CURRENT = 0;
	public static int Target = 0;

	/* The exit promotion: its image's address, then the page its tap opens */
	public static List<String> link = new ArrayList<String>();
	public static final String OFFLINE_EXIT_LINK = "https://play.google.com/store/apps/developer?id=Norvinia";

	/* First and past-last pixel column of each glyph in fontstrip/0.png: 0-9, then A-Z */
	public static final int[] Font_Start = { 0, 16, 32, 48, 64, 80, 96, 112, 128, 144 };
	public static final int[] Font_END = { 16, 32, 48, 64, 80, 96, 112, 128, 144, 160 };
	public static final int[] Alpha_Start = { 160, 176, 192, 208, 224, 240, 256, 272, 288, 304, 320, 336, 352,
			368, 384, 400, 416, 432, 448, 464, 480, 496, 512, 528, 544, 560 };
	public static final int[] Alpha_END = { 176, 192, 208, 224, 240, 256, 272, 288, 304, 320, 336, 352, 368,
			384, 400, 416, 432, 448, 464, 480, 496, 512, 528, 544, 560, 576 };
}
