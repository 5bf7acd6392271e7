/*
 * Collects the lookup tables for sprite-sheet effects as static constants. Five parallel arrays,
 * each with 43 entries, are indexed by the same effect number from 0 to 42: the image name, the
 * atlas column and row counts, the chip size, and the frame count. The IMAGE_ constants name those
 * numbers, so a caller picks one index and reads every array at it. Adding or removing an effect
 * means changing every array at the same position, or later entries in one table will describe a
 * different effect than in the others.
 */
package com.cyterix.caring;

/**
 * Holds only static final data and no methods. In every entry the frame count is at most columns
 * times rows, so each frame number below the limit falls inside the grid. For example, index 0 is
 * a 2 by 8 grid of 16 cells that plays 15 frames, and index 13 has 10 cells and plays 8 frames.
 */
public class Const {
	//画像の大きさ
	public static final int CHIP = 400;

	//エフェクトの名前------------------------
	public static final String[] EFFECT_NAMES = {
		"summon",			//0
		"heal",				//1
		"stup",				//2
		"ene_magic",			//3
		"mahou1",			//4
		"atack1",			//5
		"mahou2",			//6
		"mahou3",			//7
		"mahou4",			//8
		"mahou5",			//9
		"mahou6",			//10
		"mahou7",			//11
		"atack2",			//12
		"atack3",			//13
		"atack4",			//14
		"atack5",			//15
		"shield1",			//16
		"shield2",			//17
		"guard1",			//18
		"stdown",			//19
		"toefe",			//20
		"atack6",			//21
		"atack7",			//22
		"atack8",			//23
		"atack9",			//24
		"mahou8",			//25
		"mahou9",			//26
		"mahou10",			//27
		"summonefe",		//28
		"reinca",			//29
		"kyouka",			//30
		"light",			//31
		"Boss_magic1",		//32
		"Boss_magic2",		//33
		"shop_monster",		//34
		"ene_charge",		//35
		"BOSS_ATACK1",		//36
		"boss_imo",			//37
		"BOSS_ATACK2",		//38
		"Boss_Effect1",		//39
		"Boss_heal",		//40
		"Boss_magic3",		//41
		"Boss_magic4",		//42
	};
	//エフェクトの画像の分割数(横)----------------
	public static final int[] ATLAS_COLUMNS = {
		2,					//0
		8,					//1
		10,					//2
		14,					//3
		1,					//4
		5,					//5
		8,					//6
		8,					//7
		2,					//8
		7,					//9
		8,					//10
		1,					//11
		1,					//12
		5,					//13
		1,					//14
		4,					//15
		5,					//16
		5,					//17
		10,					//18
		10,					//19
		1,					//20
		5,					//21
		6,					//22
		5,					//23
		5,					//24
		8,					//25
		8,					//26
		2,					//27
		1,					//28
		2,					//29
		3,					//30
		1,					//31
		3,					//32
		2,					//33
		1,					//34
		10,					//35
		5,					//36
		5,					//37
		8,					//38
		15,					//39
		8,					//40
		1,					//41
		11					//42
	};
	//エフェクトの画像の分割数(縦)----------------
	public static final int[] ATLAS_ROWS = {
		8,					//0
		1,					//1
		2,					//2
		1,					//3
		12,					//4
		2,					//5
		1,					//6
		1,					//7
		5,					//8
		1,					//9
		1,					//10
		9,					//11
		10,					//12
		2,					//13
		12,					//14
		4,					//15
		2,					//16
		2,					//17
		1,					//18
		1,					//19
		15,					//20
		1,					//21
		1,					//22
		1,					//23
		1,					//24
		1,					//25
		1,					//26
		8,					//27
		6,					//28
		11,					//29
		10,					//30
		10,					//31
		9,					//32
		8,					//33
		10,					//34
		1,					//35
		2,					//36
		1,					//37
		1,					//38
		1,					//39
		1,					//40
		7,					//41
		1,					//42
	};

	//画像の番号-----------------------
	public static final int IMAGE_SUMMON		= 0;
	/**
	 * Each IMAGE_ value equals the position of its effect in the arrays above and below.
	 * IMAGE_HEAL, for instance, selects "heal": 8 columns by 1 row, chip 120 and 8 frames.
	 */
	public static final int IMAGE_HEAL			= 1;
	public static final int IMAGE_STUP			= 2;
	public static final int IMAGE_ENEMAGIC		= 3;
	public static final int IMAGE_MAHOU1		= 4;
	public static final int IMAGE_ATACK1		= 5;
	public static final int IMAGE_MAHOU2		= 6;
	public static final int IMAGE_MAHOU3		= 7;
	public static final int IMAGE_MAHOU4		= 8;
	public static final int IMAGE_MAHOU5		= 9;
	public static final int IMAGE_MAHOU6		= 10;
	public static final int IMAGE_MAHOU7		= 11;
	public static final int IMAGE_ATACK2		= 12;
	public static final int IMAGE_ATACK3		= 13;
	public static final int IMAGE_ATACK4		= 14;
	public static final int IMAGE_ATACK5		= 15;
	public static final int IMAGE_SHIELD1		= 16;
	public static final int IMAGE_SHIELD2		= 17;
	public static final int IMAGE_GUARD1		= 18;
	/**
	 * IMAGE_DOWN selects entry 19, named "stdown" in EFFECT_NAMES: a 10 by 1 grid with chip 120
	 * and 10 frames.
	 */
	public static final int IMAGE_DOWN			= 19;
	public static final int IMAGE_TOEFE			= 20;
	public static final int IMAGE_ATACK6		= 21;
	public static final int IMAGE_ATACK7		= 22;
	public static final int IMAGE_ATACK8		= 23;
	public static final int IMAGE_ATACK9		= 24;
	public static final int IMAGE_MAHOU8		= 25;
	public static final int IMAGE_MAHOU9		= 26;
	public static final int IMAGE_MAHOU10		= 27;
	public static final int IMAGE_SUMMON2		= 28;
	public static final int IMAGE_REINCA		= 29;
	public static final int IMAGE_KYOUKA		= 30;
	/**
	 * IMAGE_POP selects entry 31, whose image name is "light": a 1 by 10 grid with chip 240 and 10
	 * frames.
	 */
	public static final int IMAGE_POP			= 31;
	public static final int IMAGE_BOSSMAHOU1	= 32;
	public static final int IMAGE_BOSSMAHOU2	= 33;
	public static final int IMAGE_SHOP			= 34;
	public static final int IMAGE_CHARGE		= 35;
	public static final int IMAGE_BOSSATACK1	= 36;
	public static final int IMAGE_IMMORT		= 37;
	public static final int IMAGE_BOSSATACK2	= 38;
	/**
	 * IMAGE_BOSSKAIHUKU selects entry 39, named "Boss_Effect1". It has the widest grid at 15
	 * columns by 1 row, with chip 156 and 15 frames.
	 */
	public static final int IMAGE_BOSSKAIHUKU	= 39;
	public static final int IMAGE_BOSSHEAL		= 40;
	public static final int IMAGE_BOSSMAHOU3	= 41;
	/**
	 * IMAGE_BOSSMAHOU4 is the last index, 42, so every array must keep 43 entries for it to stay
	 * in range.
	 */
	public static final int IMAGE_BOSSMAHOU4	= 42;


	//エフェクトの画像の大きさ--------------------------------------------
	public static final int[] EFFECT_CHIPS = {
		200,		//0
		120,		//1
		120,		//2
		120,		//3
		240,		//4
		192,		//5
		120,		//6
		120,		//7
		240,		//8
		120,		//9
		120,		//10
		240,		//11
		120,		//12
		240,		//13
		120,		//14
		120,		//15
		240,		//16
		240,		//17
		120,		//18
		120,		//19
		240,		//20
		120,		//21
		120,		//22
		120,		//23
		120,		//24
		120,		//25
		120, 		//26
		240, 		//27
		240,		//28
		300,		//29
		240,		//30
		240,		//31
		120,		//32
		120,		//33
		240,		//34
		120,		//35
		120,		//36
		120,		//37
		120,		//38
		156,		//39
		120,		//40
		240,		//41
		120			//42
	};

	//エフェクトのフレーム数--------------------------------------------
	public static final int[] FRAME_LIMITS = {
		15,		//0
		8,		//1
		20,		//2
		14,		//3
		12,		//4
		8,		//5
		8,		//6
		8,		//7
		10,		//8
		7,		//9
		8,		//10
		9,		//11
		10,		//12
		8,		//13
		12,		//14
		16,		//15
		10,		//16
		10,		//17
		10,		//18
		10,		//19
		15,		//20
		5,		//21
		6,		//22
		5,		//23
		5,		//24
		8,		//25
		8,		//26
		16,		//27
		6,		//28
		22,		//29
		30,		//30
		10,		//31
		27,		//32
		15,		//33
		10,		//34
		10,		//35
		10,		//36
		5,		//37
		8,		//38
		15,		//39
		8,		//40
		7,		//41
		11		//42
	};

}
