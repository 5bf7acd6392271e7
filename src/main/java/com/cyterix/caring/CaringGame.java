/*
 * Runs a monster-raising and turn-based battle game as one Processing sketch on Android. Each
 * frame draw() scales a 400x600 design space to the screen and dispatches on the STATE string to
 * the title, care, stage select, map, battle, result and fusion screens. Almost all state lives in
 * shared fields: per-slot arrays indexed by chara_flag hold the three owned monsters, ene[] holds
 * up to three enemies, and counters such as tmp, messe_num, turn, menu_flag and submenu_flag are
 * reset by one screen and read by the next, so the order in which methods set them matters.
 * Touches arrive through surfaceTouchEvent and every screen runs its own rectangle hit tests,
 * while SAVE and Load keep progress as one comma-separated line in a fixed field order. Inner
 * classes play sounds through SoundPool and MediaPlayer and draw sprite-sheet effects through
 * StukaEffect.
 */
package com.cyterix.caring;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.MotionEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import processing.core.PApplet;
import processing.core.PImage;
import processing.core.PVector;

/**
 * The whole game as one Processing sketch. STATE picks the top-level screen, and BaST steps
 * through battle phases, with tmp timing each phase.
 */
@SuppressWarnings("serial")
public class CaringGame extends PApplet {
	/**
	 * Looping music for the current non-battle screen. Before it is reassigned, the code calls
	 * close() on the old player, which releases its MediaPlayer and removes it from minim.players,
	 * so lifecycle events no longer reach it.
	 */
	AudioPlayer bgm;
	AudioPlayer filed_bgm;
	/**
	 * Music for battles. It is loaded when a stage is chosen, replaced by boss tracks in
	 * Stage_info, and swapped again during boss phase changes in Ba_messe and Boss_WAZA.
	 */
	AudioPlayer battle_bgm;
	/**
	 * Writer that SAVE reopens on each call; createWriter replaces the file contents, so each save
	 * writes the complete state.
	 */
	PrintWriter write;
	/**
	 * The one sound manager. Its constructor also stores itself in aminim, which AudioSample and
	 * onPause use to reach the SoundPool.
	 */
	Minim minim;
	Minim aminim = null;
	String line;
	BufferedReader reader;
	/**
	 * Frame counter, raised once per draw and wrapped to 0 after 30000. Animations use frame%30
	 * for things done every 30 frames and (frame/30)%2, which flips every 30 frames, for breathing
	 * and blinking cycles.
	 */
	int frame = 0;
	/**
	 * General tick counter shared by every screen. Most screens raise it by one per frame and
	 * treat thresholds such as 10, 15, 20 or 60 as the delay before touches count or a message
	 * moves on by itself. Phase changes reset it to 0, and some code sets it to 10 or 11 so that
	 * the one-time work guarded by tmp==11 runs on the next frame.
	 */
	int tmp = 0;
	/**
	 * sw_flag asks for a fade transition and sw is the fade alpha; Swi and Swi2 raise sw by 30 per
	 * frame and switch screens once it passes 240, after nine frames.
	 */
	int sw_flag = 0;
	int sw = 0;
	float size = 0;
	/**
	 * Target point the care-screen monster drifts toward. Care picks a new random target every 180
	 * frames; Change puts it back at 200, 280.
	 */
	int x = 200;
	int y = 280;
	/**
	 * Y of the last touch on a scroll bar or list, in design units. Item, Shop, WAZA_ME, firstMons
	 * and secoMons turn it into a selected row; the fusion screens use -1 and the status screen 0
	 * to mean nothing is chosen.
	 */
	float bar_y = 0;
	/**
	 * Drawn position of the care monster, eased 5% of the remaining distance toward x, y on each
	 * frame by Char.
	 */
	float cx = 200;
	float cy = 0;
	/**
	 * Which of the two guide images is shown; Noname_talk swaps it every 30 frames.
	 */
	int noname_num = 0;
	/**
	 * Position within the guide's four lines for the current ST; lines are shown two at a time.
	 */
	int comment_num = 0;
	PImage namep;
	PImage onpu;

	PImage title;
	PImage[] noname = new PImage[2];
	PImage window1;
	PImage window2;
	PImage window3;
	PImage window4;
	PImage window5;// 十字キーの周り
	PImage tmpImage;
	PImage batu;

	PImage tate;
	PImage field;
	PImage messe;
	PImage care_bar;

	/**
	 * Drawn width and height per slot. Char, Syoukan, Tensei and Kyouka change them by 0.5 per
	 * frame in opposite directions so the monster appears to breathe; Gazou and Change reset them.
	 */
	float size_x[] = new float[3];
	float size_y[] = new float[3];

	/**
	 * Rarity star images. rea[i] is the large version for slot i on the status screen, rea[i+3]
	 * the small version shown in the fusion list.
	 */
	PImage[] rea = new PImage[6];
	/**
	 * All drawing uses a 400x600 design space. draw() applies scale(screenScale), and touch
	 * positions, which arrive in screen pixels, are divided by screenScale before each hit test.
	 */
	int baseWidth = 400;
	int baseHeight = 600;
	float screenScale;
	/**
	 * Touch points in screen pixels, filled by surfaceTouchEvent. The screens only read touche[0].
	 */
	PVector[] touche = new PVector[10];
	/**
	 * Number of fingers down, 0 after the last one lifts; screens treat any value above 0 as a
	 * press.
	 */
	int touchCount = 0;

	// ---ゲーム進行用のフラグやstring-------//
	String STATE = "START";
	/**
	 * BaST is the battle phase: POP, WAZA_SELE, ENE_SELE, ATACK_MESSE, GAME_OVER or BATTLE_WIN.
	 * STATE, just above, picks the screen. Both are compared with == against literals, which works
	 * because Java interns string literals, so they must only ever be assigned literals.
	 */
	String BaST = "POP";
	/**
	 * Save file location under the app's files directory, set in setup before Load reads it.
	 */
	String path;
	/**
	 * wazacom and wazaname hold the message and name of the move the player chose, copied from the
	 * move tables when a move button is tapped.
	 */
	String wazacom;
	String wazaname;

	// ----変数予約、画像や音の宣言--------//
	int ITEM1, ITEM2, ITEM3, ITEM4, ITEM5;
	/**
	 * myhp and enemyshp are the HP values the bars show. Each frame they step toward the real
	 * totals so the bars slide instead of jumping. The ITEM1 to ITEM5 counts declared just above
	 * follow the order of itemname and are capped at 99 where items are granted.
	 */
	int myhp, enemyshp;
	/**
	 * Number of cleared stages. Stage buttons up to index ST are unlocked; the default save starts
	 * at -1, which Swi turns into 0 while opening the guide's first talk.
	 */
	int ST;
	/**
	 * baATK, baMGC, baDEF and baMDF are battle copies of the active monster's stats, taken in
	 * Stage_info, so buffs from special moves only last for that battle.
	 */
	int baATK;
	int baMGC;
	int baDEF;
	int baMDF;
	/**
	 * Texts of the two drops shown on the result screen, set by Item_drop.
	 */
	String drop_item1;
	String drop_item2;
	/**
	 * Care-screen backgrounds per slot, chosen by monster family in Gazou; index 3 is also the
	 * fusion screen background.
	 */
	PImage[] care_haikei = new PImage[4];
	/**
	 * Three images per slot: slot*3 and slot*3+1 face left and right on the care screen, slot*3+2
	 * is the portrait used in battle and menus.
	 */
	PImage[] chara = new PImage[9];
	PImage[] items = new PImage[5];
	PImage[] field_icon = new PImage[10];

	/**
	 * Three lines of boss hints shown in the stage preview, set together with Ene[0] by
	 * Boss_Gazou.
	 */
	String boss_info[] = new String[3];
	/**
	 * On the stage list, field_x scrolls the background back and forth with fx as step and
	 * direction. During an expedition fx instead counts progress from 0 to 5 and field_x moves 80
	 * units per step, so fx 5 with field_x 400 is the boss position.
	 */
	int field_x = 0;
	int fx = 1;
	/**
	 * Actions left in the expedition, reset to 5 on departure. Each Advance, Explore or Back costs
	 * one, and the result screen shows 5-active_num as the number of battles.
	 */
	int active_num = 5;
	/**
	 * Index of the chosen stage, 0 to 9; it selects the encounter tables, drops, boss images and
	 * sounds.
	 */
	int stage_num = 0;

	int data[];
	/**
	 * Set on boss steps; on the map it blocks Explore and Back so the only ways on are Advance or
	 * Return.
	 */
	int batu_flag = 0;
	/**
	 * Number of level-ups gained on the result screen; a non-zero value shows the stat panel and
	 * applies Upst at tmp 81.
	 */
	int leve_flag = 0;
	/**
	 * Healing orbs carried on this expedition, at most 3. They are taken out of ITEM1 when leaving
	 * and added back when returning to care.
	 */
	int Heal_item = 0;
	/**
	 * Alpha of the red overlay flashed as the map nears the boss; reset to 80 when step 4 is
	 * reached and raised by 8 per frame in the flash band.
	 */
	int gray = 100;

	/**
	 * Images for the enemy slots, indexed by Enemys.num.
	 */
	PImage[] Ene = new PImage[5];
	PImage[] Stage = new PImage[3];
	/**
	 * Counts the enemies currently marked as targets; EnePoint only adds a mark while it is below
	 * point_max.
	 */
	int point_num = 0;// ムーブの位置
	int point_max = 0;// ムーブの最大値
	int num_now = 0;// カーソルの位置
	/**
	 * How the player's move shows its effect: 1 plays an effect on each hit target, 0 plays the
	 * sound once when the move is announced, and -1 shows neither.
	 */
	int efe_type = 0;

	/**
	 * Button images; Gazou loads button1, button2 and button3 from files whose numbers do not
	 * match the field names.
	 */
	PImage select;
	PImage button1;
	PImage button2;
	PImage button3;
	PImage button4;
	PImage waza_button1;
	PImage waza_button2;
	PImage waza_button3;
	PImage waza_button4;

	/*
	 * アニメーション変数
	 */
	int WAZA_NUM = 0;

	/**
	 * guard_flag is 1 for the round after the player guards, sending enemy attacks through
	 * guard_dec; the move category field declared just above is 1 strike, 2 magic, 3 guard or 4
	 * special.
	 */
	int guard_flag = 0;
	/**
	 * Non-zero after a guard so the guard button is greyed out and rejected for the next choice.
	 */
	int guard_turn = 0;
	/**
	 * Cooldown for the special button. Confirming a special sets it from To_WAZA[..][0];
	 * confirming any other move lowers it by one, and the button works again once it is 0 or less.
	 */
	int sp_turn = 0;
	/**
	 * Turn order table. Rows 0 to 3 are {actor, speed} with actor 0 the player and 1 to 3 the
	 * enemy slots; Bable sorts them by speed, highest first. Row 4 holds {99, -1}, so turn index 4
	 * matches no actor and ends the round.
	 */
	int[][] speed = new int[5][2];

	/**
	 * Names found in the save directory; Load only checks whether the listing exists.
	 */
	String[] files;
	String[] itemname = {"回復玉", "スタミナ肉", "健康はっぱ", "上級グリモア", "金のコイン"};
	/**
	 * Step within the current actor's turn: 0 shows the move name, 1 its message and effect, 2 the
	 * result, 3 passes the turn. Values 4 to 7 are guard counters and 8 to 22 boss moves, handled
	 * in guard_messe and Boss_WAZA.
	 */
	int messe_num;

	/**
	 * Amount of damage or healing computed once at tmp 11 of a message and applied when the
	 * message is dismissed, so the shown number and the applied one match.
	 */
	int dameges;
	/**
	 * Index into speed[] of the actor whose turn it is; reaching 4 ends the round in Ba_messe.
	 */
	int turn;
	/**
	 * 1 when the enemy being hit is guarding against the move type used, which turns the player's
	 * hit into a counter against the player.
	 */
	int Counter;

	/**
	 * Experience gathered during the expedition. Each battle win adds its enemies' EXP once; the
	 * result screen credits it.
	 */
	int EXP_num;
	/**
	 * Move sounds, reloaded for each expedition in Battle_SE so they match the equipped moves;
	 * seBM is the boss magic sound for some stages.
	 */
	AudioSample seSP;
	AudioSample sePOP;
	AudioSample seMahou;
	AudioSample seAtack;
	AudioSample seWin;
	AudioSample seLose;

	// ///効果音-----//
	AudioSample seBM;
	AudioSample seCancel;
	AudioSample seEnter;
	AudioSample seDamege;
	AudioSample seDamege2;
	AudioSample seEneAtack;
	AudioSample seReinca;
	AudioSample seReinca2;
	AudioSample seHeal;
	AudioSample seEneShield;
	AudioSample seEneMagic;
	AudioSample sePeke;
	AudioSample seEneGuard;

	// ---------ステータス変数----------//
	Enemys ene[] = new Enemys[3];
	/**
	 * Slot currently being hit in My_turn. It is reset to 0 when moves are chosen and advanced
	 * past slots with no pending hits; the enemy slots declared just above always hold three
	 * objects, with empty ones named "null" and given 0 HP so loops can cover all three.
	 */
	int enemynum;

	/**
	 * Help page images, loaded only when How to Play is opened.
	 */
	PImage[] How = new PImage[9];

	/**
	 * Per-slot data of the three owned monsters, indexed by chara_flag or a slot number. MO_TYPE 0
	 * means the slot is empty. A and B are growth leanings from meat and leaves, kept in 0 to 100.
	 * WAZA1 to WAZA4 index Da_DATA, Ma_DATA, Ga_DATA and To_DATA.
	 */
	int[] MO_TYPE = new int[3];
	int[] RNK = new int[3];
	int[] HP_NOW = new int[3];
	int[] HP_MAX = new int[3];
	int[] EXP_NOW = new int[3];
	int[] EXP_MAX = new int[3];
	int[] ATK = new int[3];
	int[] MGC = new int[3];
	int[] DEF = new int[3];
	int[] MDF = new int[3];
	int[] A = new int[3];
	int[] B = new int[3];
	int[] WAZA1 = new int[3];
	int[] WAZA2 = new int[3];
	int[] WAZA3 = new int[3];
	int[] WAZA4 = new int[3];
	/**
	 * Stat gains in the order HP, ATK, MGC, DEF, MDF, filled by StaUp, the grimoire or KyoukaSt,
	 * capped, then added and shown.
	 */
	int[] Upst = new int[5];
	/**
	 * Ran is the summon roll and Ga_Mo the monster id it maps to; Ga_Mo 0 tells Gatya the roll has
	 * not been resolved yet.
	 */
	int Ran;
	int Ga_Mo;

	/**
	 * Shop portraits and small rarity star images for the shop detail view.
	 */
	PImage[] Shop = new PImage[10];
	PImage[] Shop_rea = new PImage[5];

	// menu用変数
	int menu_flag;
	/**
	 * submenu_flag picks the dialog inside the current overlay, wazamenu the move row on the
	 * status screen, touch_flag blocks a second action until the finger lifts, and chara_flag is
	 * the active slot 0 to 2; menu_flag, declared just above, picks the overlay on the care and
	 * summon screens.
	 */
	int submenu_flag;
	int wazamenu;
	int touch_flag;
	int chara_flag;

	/**
	 * Slots picked as base and material for fusion; -1 means not chosen.
	 */
	int mon_sele1;
	int mon_sele2;

	/**
	 * Effect image sets and running effects. Both are recreated on screen changes: ImgList loads
	 * only the sheets for the value STATE has at construction, so it must be built after STATE is
	 * set.
	 */
	ImgList imgList;
	StukaEffect stukaEffect;
	/**
	 * Names of the ordinary enemy kinds; the same index selects the image in ene_gazou and the
	 * stats in ene_data.
	 */
	String ene_name[] = {
		"スライム",	//0
		"キノコ",	//1
		"コウモリ",	//2
		"ウィード",	//3
		"ワーウルフ",	//4
		"ホーネット",	//5
		"ボアー",	//6
		"バドゥ",	//7
		"ガーゴ",	//8
		"ウィスプ",	//9
		"サーペント",	//10
		"ナイト",	//11
		"ドッペル",	//12
		"ソーサラー",	//13
		"リザード",	//14
		"シャーマン",	//15
		"ロックマン",	//16
		"ハーピー",	//17
		"ミノタウロス",	//18
		"ミスラ",	//19
		"デーモン",	//20
		"サラマンダー",	//21
		"ワイバーン",	//22
		"リッチ",	//23
		"ベヒモス",	//24
		"キメラ"	//25
	};
	/**
	 * Image file of each ordinary enemy kind, indexed like ene_name.
	 */
	String ene_gazou[] = {
		"ene1.png",	//0
		"ene2.png",	//1
		"ene3.png",	//2
		"ene4.png",	//3
		"ene5.png",	//4
		"ene6.png",	//5
		"ene7.png",	//6
		"ene8.png",	//7
		"ene9.png",	//8
		"ene10.png",	//9
		"ene11.png",	//10
		"ene12.png",	//11
		"ene13.png",	//12
		"ene14.png",	//13
		"ene15.png",	//14
		"ene16.png",	//15
		"ene17.png",	//16
		"ene18.png",	//17
		"ene19.png",	//18
		"ene20.png",	//19
		"ene21.png",	//20
		"ene22.png",	//21
		"ene23.png",	//22
		"ene24.png",	//23
		"ene25.png",	//24
		"ene26.png"	//25
	};
	/**
	 * Stats per ordinary enemy kind. Stage_info passes the columns as HP max, HP now, ATK, MGC,
	 * DEF, MDF, speed, WAZA1, WAZA2, WAZA3, WAZA5, EXP and drawn size, with WAZA4 given as 0.
	 */
	int ene_data[][] = {
		{80, 80, 25, 20, 10, 10, 2, 1, 1, 0, 0, 30, 120},	//0
		{90, 90, 20, 35, 10, 20, 3, 6, 0, 1, 0, 35, 120},	//1
		{70, 70, 35, 20, 5, 10, 8, 0, 2, 0, 0, 40, 120},	//2
		{100, 100, 30, 50, 10, 10, 3, 6, 0, 4, 0, 50, 120},	//3
		{300, 300, 80, 40, 40, 30, 12, 0, 3, 0, 0, 120, 150},	//4
		{250, 250, 90, 40, 30, 20, 20, 5, 2, 1, 0, 110, 150},	//5
		{350, 350, 100, 30, 60, 20, 10, 7, 0, 0, 0, 140, 150},	//6
		{5, 5, 250, 250, 0, 0, 30, 2, 8, 1, 0, 200, 150},	//7
		{900, 900, 200, 150, 100, 60, 15, 7, 5, 0, 0, 300, 150},	//8
		{700, 700, 120, 220, 40, 120, 25, 1, 3, 1, 0, 300, 150},	//9
		{1000, 1000, 220, 120, 80, 60, 20, 3, 1, 4, 0, 350, 150},	//10
		{1200, 1200, 300, 200, 300, 150, 10, 9, 5, 0, 0, 500, 150},	//11
		{1000, 1000, 200, 350, 300, 300, 0, 9, 5, 1, 0, 500, 150},	//12
		{900, 900, 180, 350, 150, 300, 20, 1, 7, 1, 0, 500, 150},	//13
		{1800, 1800, 380, 250, 250, 200, 25, 3, 5, 0, 2, 900, 150},	//14
		{1500, 1500, 250, 400, 200, 300, 30, 1, 7, 1, 0, 900, 150},	//15
		{2200, 2200, 400, 200, 400, 150, 10, 7, 5, 0, 2, 1000, 150},	//16
		{1400, 1400, 350, 300, 150, 200, 40, 8, 2, 4, 0, 900, 150},	//17
		{2500, 2500, 450, 250, 300, 200, 25, 3, 0, 0, 0, 1300, 150},	//18
		{1000, 1000, 200, 350, 300, 300, 0, 9, 5, 1, 0, 1500, 150},	//19
		{2200, 2200, 380, 480, 250, 300, 35, 4, 7, 1, 0, 1400, 150},	//20
		{2400, 2400, 420, 420, 280, 250, 30, 5, 0, 0, 0, 1400, 150},	//21
		{3000, 3000, 520, 400, 350, 300, 40, 3, 8, 0, 0, 2000, 150},	//22
		{2600, 2600, 350, 600, 300, 450, 30, 1, 9, 1, 0, 2000, 150},	//23
		{3800, 3800, 600, 300, 450, 250, 20, 7, 5, 4, 0, 2200, 150},	//24
		{3200, 3200, 500, 500, 350, 350, 35, 8, 3, 1, 0, 2200, 150}	//25
	};
	/**
	 * Species table indexed by MO_TYPE; row 0 is the empty slot. Columns: 0 family 1 to 4 (image
	 * prefix and fusion column), 1 large sprite, 2 rarity stars 1 to 6, 3 to 7 growth tiers for
	 * HP, ATK, MGC, DEF, MDF, 8 to 11 starting moves, 12 to 14 strike choices, 15 to 17 magic
	 * choices, 18 to 21 guard choices, 22 special choice, 23 to 26 and 27 to 30 fusion results by
	 * partner family.
	 */
	int mon_data[][] = {
		{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},	//0
		{1, 0, 1, 1, 2, 1, 1, 1, 0, 3, 0, 0, 0, 2, 4, 3, 0, 6, 0, 2, 1, 3, 0, 3, 9, 15, 40, 7, 25, 20, 32},	//1
		{1, 0, 1, 1, 2, 1, 1, 1, 4, 6, 0, 0, 4, 0, 2, 6, 3, 0, 0, 2, 1, 3, 0, 3, 9, 21, 41, 7, 26, 13, 32},	//2
		{1, 0, 3, 3, 4, 2, 3, 2, 0, 3, 0, 0, 0, 2, 4, 3, 0, 6, 0, 2, 1, 3, 0, 5, 28, 16, 33, 4, 10, 17, 34},	//3
		{1, 1, 4, 4, 5, 3, 4, 3, 2, 0, 0, 0, 2, 4, 0, 0, 6, 3, 0, 2, 1, 3, 0, 6, 29, 18, 42, 5, 28, 35, 24},	//4
		{1, 1, 5, 5, 6, 4, 5, 4, 4, 6, 0, 6, 4, 0, 2, 6, 3, 0, 0, 2, 1, 3, 6, 6, 29, 37, 43, 6, 29, 37, 43},	//5
		{1, 1, 6, 6, 6, 5, 6, 5, 0, 3, 0, 7, 0, 2, 4, 3, 0, 6, 0, 2, 1, 3, 7, 5, 29, 38, 42, 5, 29, 38, 42},	//6
		{1, 0, 2, 2, 3, 1, 2, 1, 2, 0, 0, 0, 2, 4, 0, 0, 6, 3, 0, 2, 1, 3, 0, 4, 12, 17, 34, 3, 9, 15, 40},	//7
		{2, 0, 1, 1, 1, 2, 1, 2, 9, 0, 1, 4, 9, 6, 8, 0, 5, 7, 1, 3, 0, 2, 4, 3, 9, 21, 41, 7, 26, 13, 32},	//8
		{2, 0, 3, 2, 2, 4, 2, 4, 9, 0, 1, 4, 9, 6, 8, 0, 5, 7, 1, 3, 0, 2, 4, 5, 28, 16, 33, 4, 10, 17, 34},	//9
		{2, 1, 4, 3, 3, 5, 3, 5, 6, 5, 1, 1, 6, 8, 9, 5, 7, 0, 1, 3, 0, 2, 1, 6, 29, 38, 42, 5, 28, 35, 24},	//10
		{2, 0, 2, 1, 1, 3, 1, 3, 8, 7, 1, 4, 8, 9, 6, 7, 0, 5, 1, 3, 0, 2, 4, 4, 27, 17, 34, 3, 9, 21, 41},	//11
		{2, 1, 4, 3, 3, 5, 3, 5, 9, 0, 1, 1, 9, 6, 8, 0, 5, 7, 1, 3, 0, 2, 1, 6, 29, 18, 42, 5, 28, 16, 24},	//12
		{3, 0, 2, 3, 3, 1, 3, 1, 3, 2, 0, 2, 3, 5, 1, 2, 4, 6, 0, 2, 1, 3, 2, 4, 12, 17, 34, 3, 9, 15, 40},	//13
		{3, 0, 3, 4, 4, 2, 4, 2, 5, 4, 0, 2, 5, 1, 3, 4, 6, 2, 0, 2, 1, 3, 2, 5, 28, 36, 24, 4, 27, 17, 30},	//14
		{3, 0, 3, 4, 4, 2, 4, 2, 1, 6, 0, 2, 1, 3, 5, 6, 2, 4, 0, 2, 1, 3, 2, 5, 28, 16, 33, 4, 10, 17, 34},	//15
		{3, 1, 5, 6, 6, 4, 6, 4, 3, 2, 0, 2, 3, 5, 1, 2, 4, 6, 0, 2, 1, 3, 2, 6, 29, 18, 42, 6, 29, 18, 42},	//16
		{3, 1, 4, 5, 5, 3, 5, 3, 5, 4, 0, 2, 5, 1, 3, 4, 6, 2, 0, 2, 1, 3, 2, 6, 29, 37, 43, 5, 28, 36, 33},	//17
		{3, 1, 6, 6, 6, 5, 6, 5, 1, 6, 0, 2, 1, 3, 5, 6, 2, 4, 0, 2, 1, 3, 2, 6, 29, 37, 42, 6, 29, 37, 42},	//18
		{3, 0, 1, 2, 2, 1, 2, 1, 3, 2, 0, 2, 3, 5, 1, 2, 4, 6, 0, 2, 1, 3, 2, 3, 9, 15, 40, 7, 25, 20, 32},	//19
		{3, 0, 2, 3, 3, 1, 3, 1, 5, 4, 0, 2, 5, 1, 3, 4, 6, 2, 0, 2, 1, 3, 2, 4, 27, 17, 30, 3, 9, 21, 41},	//20
		{3, 1, 3, 4, 4, 2, 4, 2, 1, 6, 0, 2, 1, 3, 5, 6, 2, 4, 0, 2, 1, 3, 2, 5, 28, 16, 33, 4, 10, 17, 34},	//21
		{4, 0, 3, 3, 3, 3, 4, 3, 4, 8, 2, 5, 4, 9, 7, 8, 9, 1, 2, 0, 3, 1, 5, 5, 28, 35, 24, 4, 12, 17, 30},	//22
		{4, 0, 1, 1, 1, 1, 2, 1, 9, 9, 2, 5, 9, 7, 4, 9, 1, 8, 2, 0, 3, 1, 5, 3, 9, 21, 41, 7, 26, 20, 32},	//23
		{4, 1, 5, 5, 5, 5, 6, 5, 7, 1, 2, 7, 7, 4, 9, 1, 8, 9, 2, 0, 3, 1, 7, 6, 29, 18, 42, 6, 29, 18, 42},	//24
		{2, 0, 2, 1, 1, 3, 1, 3, 6, 5, 1, 4, 6, 8, 9, 5, 7, 0, 1, 3, 0, 2, 4, 4, 12, 17, 34, 3, 9, 15, 40},	//25
		{2, 0, 2, 1, 1, 3, 1, 3, 8, 7, 1, 4, 8, 9, 6, 7, 0, 5, 1, 3, 0, 2, 4, 4, 27, 17, 30, 3, 9, 21, 41},	//26
		{2, 1, 4, 3, 3, 5, 3, 5, 9, 0, 1, 4, 9, 6, 8, 0, 5, 7, 1, 3, 0, 2, 4, 6, 29, 39, 43, 5, 28, 16, 33},	//27
		{2, 1, 5, 4, 4, 6, 4, 6, 6, 5, 1, 1, 6, 8, 9, 5, 7, 0, 1, 3, 0, 2, 1, 6, 29, 18, 42, 6, 29, 18, 42},	//28
		{2, 1, 6, 5, 5, 6, 5, 6, 8, 7, 1, 9, 8, 9, 6, 7, 0, 5, 1, 3, 0, 2, 9, 6, 12, 37, 43, 6, 12, 37, 43},	//29
		{4, 1, 4, 4, 4, 4, 5, 4, 7, 1, 2, 5, 7, 4, 9, 1, 8, 9, 2, 0, 3, 1, 5, 6, 29, 38, 42, 5, 28, 16, 24},	//30
		{4, 0, 1, 1, 1, 1, 2, 1, 4, 8, 2, 5, 4, 9, 7, 8, 9, 1, 2, 0, 3, 1, 5, 3, 9, 15, 40, 7, 25, 20, 32},	//31
		{4, 0, 2, 2, 2, 2, 3, 2, 9, 9, 2, 5, 9, 7, 4, 9, 1, 8, 2, 0, 3, 1, 5, 4, 27, 17, 30, 3, 9, 21, 41},	//32
		{4, 1, 5, 5, 5, 5, 6, 5, 7, 1, 2, 5, 7, 4, 9, 1, 8, 9, 2, 0, 3, 1, 5, 6, 29, 37, 43, 6, 29, 37, 43},	//33
		{4, 1, 4, 4, 4, 4, 5, 4, 4, 8, 2, 5, 4, 9, 7, 8, 9, 1, 2, 0, 3, 1, 5, 6, 29, 38, 42, 5, 28, 35, 24},	//34
		{3, 1, 5, 6, 6, 4, 6, 4, 5, 4, 0, 2, 5, 1, 3, 4, 6, 2, 0, 2, 1, 3, 2, 6, 29, 39, 43, 6, 29, 39, 43},	//35
		{3, 1, 5, 6, 6, 4, 6, 4, 1, 6, 0, 3, 1, 3, 5, 6, 2, 4, 0, 2, 1, 3, 3, 6, 29, 18, 42, 6, 29, 18, 42},	//36
		{3, 1, 6, 6, 6, 5, 6, 5, 3, 2, 0, 2, 3, 5, 1, 2, 4, 6, 0, 2, 1, 3, 2, 6, 29, 38, 43, 6, 29, 38, 43},	//37
		{3, 1, 6, 6, 6, 5, 6, 5, 5, 4, 0, 2, 5, 1, 3, 4, 6, 2, 0, 2, 1, 3, 2, 6, 29, 39, 42, 6, 29, 39, 42},	//38
		{3, 1, 6, 6, 6, 5, 6, 5, 1, 6, 0, 8, 1, 3, 5, 6, 2, 4, 0, 2, 1, 3, 8, 6, 29, 18, 43, 6, 29, 18, 43},	//39
		{4, 0, 3, 3, 3, 3, 4, 3, 4, 8, 2, 5, 4, 9, 7, 8, 9, 1, 2, 0, 3, 1, 5, 5, 28, 35, 24, 4, 12, 17, 30},	//40
		{4, 0, 3, 3, 3, 3, 4, 3, 9, 9, 2, 5, 9, 7, 4, 9, 1, 8, 2, 0, 3, 1, 5, 5, 28, 36, 33, 4, 27, 17, 34},	//41
		{4, 1, 6, 6, 6, 6, 6, 6, 7, 1, 2, 9, 7, 4, 9, 1, 8, 9, 2, 0, 3, 1, 9, 6, 29, 38, 43, 6, 29, 38, 43},	//42
		{4, 1, 6, 6, 6, 6, 6, 6, 4, 8, 2, 8, 4, 9, 7, 8, 9, 1, 2, 0, 3, 1, 8, 6, 29, 39, 42, 6, 29, 39, 42}	//43
	};
	/**
	 * Monster names indexed by MO_TYPE; entry 0 is the label for an empty slot.
	 */
	String names[] = {
		"なし",	//0
		"フレイヤー",	//1
		"コボルト",	//2
		"イルゴート",	//3
		"ガルム",	//4
		"ファイオン",	//5
		"ヒュードラ",	//6
		"ファング",	//7
		"スマインド",	//8
		"ピクシー",	//9
		"ウィッチ",	//10
		"マッシュ",	//11
		"マナウッズ",	//12
		"ブルルフ",	//13
		"ボア",	//14
		"ホーン",	//15
		"レオルド",	//16
		"ベアード",	//17
		"ドラシルス",	//18
		"ラビ",	//19
		"キャット",	//20
		"グリフォン",	//21
		"ゴーレム",	//22
		"ロック",	//23
		"ウェルズ・リベンジ",	//24
		"ウィード",	//25
		"フェアリー",	//26
		"セイレーン",	//27
		"リリス",	//28
		"サクソール",	//29
		"ガーゴイル",	//30
		"ドール",	//31
		"ナイト",	//32
		"ゴーム",	//33
		"タイタン",	//34
		"ギーヴル",	//35
		"シルドラン",	//36
		"レイバーン",	//37
		"スカイン",	//38
		"ブリアン",	//39
		"スコルバー",	//40
		"ミスラ",	//41
		"ウェルズ",	//42
		"ティアマト"	//43
	};
	/**
	 * Shop entries: {monster id, rank, HP, ATK, MGC, DEF, MDF, coin price}; row 0 is padding so
	 * rows line up with ST.
	 */
	int Shop_mon[][] = {
		{0, 0, 0, 0, 0, 0, 0, 0},	//0
		{3, 5, 500, 80, 50, 60, 50, 5},	//1
		{14, 5, 550, 70, 60, 70, 60, 8},	//2
		{9, 5, 480, 50, 90, 50, 90, 10},	//3
		{17, 10, 800, 120, 80, 110, 80, 15},	//4
		{27, 10, 700, 80, 130, 70, 130, 20},	//5
		{30, 15, 1000, 140, 120, 160, 130, 30},	//6
		{28, 15, 900, 110, 170, 100, 170, 40},	//7
		{33, 20, 1400, 200, 150, 220, 180, 50},	//8
		{16, 20, 1500, 220, 160, 200, 150, 60},	//9
		{24, 25, 2000, 260, 240, 250, 240, 80}	//10
	};
	/**
	 * Guide dialogue, one row per value of ST, four lines each; Noname_talk shows them two at a
	 * time.
	 */
	String Noname_com[][] = {
		{"はじめまして！わたしは案内役です。", "あなたのモンスターを育てましょう。", "お近づきのしるしに道具をあげます。", "回復玉、スタミナ肉、健康はっぱを3つずつどうぞ！"},	//0
		{"はじまりの森をクリアしましたね！", "次はオオカミの丘へ行けます。", "お祝いに回復玉を10個あげます！", "これで冒険が楽になりますよ。"},	//1
		{"オオカミの丘をクリアしましたね！", "次は竜の谷へ行けます。", "スタミナ肉と健康はっぱを5つずつどうぞ！", "たくさん与えて育ててください。"},	//2
		{"竜の谷をクリアしましたね！", "次はゴームの遺跡へ行けます。", "上級グリモアを1つあげます。", "上級召喚に使ってみてください。"},	//3
		{"ゴームの遺跡をクリアしましたね！", "次は幻影の塔へ行けます。", "金のコインを3枚あげます。", "コインはショップで使えます。"},	//4
		{"幻影の塔をクリアしましたね！", "次は聖なる湖へ行けます。", "ショップが開きました！", "コインでモンスターと交換できます。"},	//5
		{"聖なる湖をクリアしましたね！", "次は炎の山へ行けます。", "上級グリモアを1つあげます。", "強いモンスターを呼んでください。"},	//6
		{"炎の山をクリアしましたね！", "次は呪いの城へ行けます。", "上級グリモアを1つあげます。", "城の主は倒れても立ち上がります。"},	//7
		{"呪いの城をクリアしましたね！", "次は帝龍の空へ行けます。", "上級グリモアを1つあげます。", "いよいよ最後が近いですよ。"},	//8
		{"帝龍の空をクリアしましたね！", "最後は神龍の頂です。", "上級グリモアを3つあげます。", "がんばってください！"},	//9
		{"神龍の頂をクリアしました！", "本当におめでとうございます！", "金のコインを30枚あげます。", "これからも育成を楽しんでください！"}	//10
	};
	/**
	 * Index of the last guide line per row; Noname_talk shows the Next button while comment_num is
	 * below it and the Back button once it is reached.
	 */
	int com_lenght[] = {3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3};
	/**
	 * Stage names indexed by stage_num.
	 */
	String stages[] = {
		"はじまりの森",	//0
		"オオカミの丘",	//1
		"竜の谷",	//2
		"ゴームの遺跡",	//3
		"幻影の塔",	//4
		"聖なる湖",	//5
		"炎の山",	//6
		"呪いの城",	//7
		"帝龍の空",	//8
		"神龍の頂"	//9
	};
	/**
	 * Strike moves: {name, description, message after the player's monster name, message after an
	 * enemy name}.
	 */
	String Da_DATA[][] = {
		{"ひっかき", "鋭い爪でひっかく。", "は鋭い爪でひっかいた！", "は鋭い爪でひっかいてきた！"},	//0
		{"たいあたり", "体ごとぶつかる。", "は体ごとぶつかった！", "は体ごとぶつかってきた！"},	//1
		{"ワイドクロー", "敵全体を切り裂く。", "は大きく爪をふるった！", "は大きく爪をふるってきた！"},	//2
		{"マーダーバイト", "強烈にかみつく。威力が高い。", "は強烈にかみついた！", "は強烈にかみついてきた！"},	//3
		{"なぎはらい", "敵全体をなぎはらう。", "は敵をまとめてなぎはらった！", "は大きくなぎはらってきた！"},	//4
		{"みだれうち", "ランダムに何度も打つ。", "は手当たりしだいに打ちまくった！", "は何度も打ちつけてきた！"},	//5
		{"つるのムチ", "つるで打ちすえる。", "はつるで打ちすえた！", "はつるで打ちすえてきた！"},	//6
		{"とっしん", "勢いよく突っこむ。威力が高め。", "は勢いよく突っこんだ！", "は勢いよく突っこんできた！"},	//7
		{"かまいたち", "風の刃で二体までを切る。", "は風の刃を放った！", "は風の刃を放ってきた！"},	//8
		{"ほうげき", "力をためて撃ちこむ。", "は力をためて撃ちこんだ！", "は力をためて撃ちこんできた！"}	//9
	};
	/**
	 * Magic moves, in the same four-column layout as Da_DATA.
	 */
	String Ma_DATA[][] = {
		{"ファイア", "炎で焼く。", "は炎を放った！", "は炎を放ってきた！"},	//0
		{"アクア", "水の弾をぶつける。", "は水の弾を放った！", "は水の弾を放ってきた！"},	//1
		{"ウインド", "つむじ風で敵全体を攻撃。", "はつむじ風を起こした！", "はつむじ風を起こしてきた！"},	//2
		{"サンダー", "雷を落とす。", "は雷を落とした！", "は雷を落としてきた！"},	//3
		{"アイス", "氷の矢で二体までを攻撃。", "は氷の矢を降らせた！", "は氷の矢を降らせてきた！"},	//4
		{"ストーン", "岩を落とす。威力が高め。", "は岩を落とした！", "は岩を落としてきた！"},	//5
		{"ライト", "光で攻撃。", "はまばゆい光を放った！", "はまばゆい光を放ってきた！"},	//6
		{"ダーク", "闇の力で攻撃。威力が高い。", "は闇の力を放った！", "は闇の力を放ってきた！"},	//7
		{"メテオ", "星を降らせて敵全体を攻撃。", "は星を降らせた！", "は星を降らせてきた！"},	//8
		{"ホーリー", "聖なる光で攻撃。威力が高い。", "は聖なる光を放った！", "は聖なる光を放ってきた！"}	//9
	};
	/**
	 * Guard moves: {name, description, player message, enemy message, message when an attack is
	 * blocked, message shown when the enemy's guard triggers a counter}.
	 */
	String Ga_DATA[][] = {
		{"ブロウカウンタ", "攻撃を防ぎ、打撃で反撃する。", "は身構えた！", "は身構えた！", "は攻撃を受け止めた！", "は攻撃を防いでいる。"},	//0
		{"マジックカウンタ", "魔法を防ぎ、魔法で反撃する。", "は魔法の盾を張った！", "は魔法の盾を張った！", "は魔法を受け止めた！", "は魔法を防いでいる。"},	//1
		{"ドレインガード", "攻撃を防ぎ、体力を吸いとる。", "は身構えた！", "は身構えた！", "は攻撃を受け止めた！", "は攻撃を防いでいる。"},	//2
		{"ヒールガード", "魔法を防ぎ、体力を回復する。", "は魔法の盾を張った！", "は魔法の盾を張った！", "は魔法を受け止めた！", "は魔法を防いでいる。"},	//3
		{"様子を見る", "相手の様子をうかがう。", "は様子を見ている。", "は様子を見ている。", "は様子を見ている。", "はじっとこちらを見ている。"}	//4
	};
	/**
	 * Special moves: {name, description, use message, effect message}.
	 */
	String To_DATA[][] = {
		{"パワーアップ", "攻撃力を上げる。", "は力をためた！", "の攻撃力が上がった！"},	//0
		{"マジックアップ", "魔法力を上げる。", "は魔力を高めた！", "の魔法力が上がった！"},	//1
		{"アイアンボディ", "防御力を大きく上げる。", "は体を固めた！", "の防御力が上がった！"},	//2
		{"マジックバリア", "魔耐性を大きく上げる。", "は魔法の壁を張った！", "の魔耐性が上がった！"},	//3
		{"プロテクト", "防御力と魔耐性を上げる。", "は守りを固めた！", "の防御力と魔耐性が上がった！"},	//4
		{"シールブレイク", "敵の守りの構えを封じる。", "は敵の構えを封じにかかった！", "は敵の構えを封じた！"},	//5
		{"アナライズ", "敵の防御力と魔耐性を半分にする。", "は敵の弱点を見ぬいた！", "は敵の守りを下げた！"},	//6
		{"リカバリ", "体力を半分回復する。", "は回復の力を集めた！", "の体力が回復した！"},	//7
		{"リジェネ", "毎ターン体力を少し回復する。使えない。", "は体力を回復している。", "は体力を少し回復した。"},	//8
		{"リバイブ", "倒れても時々体力半分で立ち上がる。使えない。", "は力を秘めている。", "は立ち上がった！"}	//9
	};
	/**
	 * Boss move 4 texts: {name, use message, follow-up message}, indexed by an enemy's WAZA4.
	 */
	String ENE_WAZA[][] = {
		{"なし", "", ""},	//0
		{"エネミーコール", "は仲間を呼んだ！", "仲間が駆けつけた！"},	//1
		{"フォームチェンジ", "は姿を変えた！", "は別の姿になった！"},	//2
		{"スーパーリカバリ", "は力を集めている！", "は体力を全回復した！"},	//3
		{"チャージマックス", "は力をためている！", "の攻撃力が最大まで上がった！"},	//4
		{"イモータル", "は不死の力をまとった。", "は倒れても立ち上がる。"},	//5
		{"ゼクンデ・ヒール", "は結界を張った！", "は守りの結界に包まれた！"},	//6
		{"カースロア", "は呪いの咆哮をあげた！", "呪いの力があたりに満ちた…"},	//7
		{"ナイトメアコール", "は悪夢を呼んだ！", "悪夢の影が現れた！"}	//8
	};
	/**
	 * Boss move 5 texts in the same layout, indexed by an enemy's WAZA5.
	 */
	String ENE_WAZA2[][] = {
		{"なし", "", ""},	//0
		{"ブラッドムーン", "は赤い月を呼んだ！", "の魔力が最大HPの四分の一を奪う！"},	//1
		{"メテオフォール", "は星を落とした！", "の星が降りそそぐ！"},	//2
		{"フルブロウ", "は全力でなぐりかかった！", "は力のすべてをぶつけてきた！"},	//3
		{"捨て身", "は捨て身でぶつかった！", "は自分の体力を削ってぶつかってきた！"},	//4
		{"結界波動", "は結界を波動に変えた！", "の結界が波動となって襲う！"},	//5
		{"グラビティ", "は重力をあやつった！", "の重力が体力を削る！"}	//6
	};
	/**
	 * Strike move data: {extra power in percent, target mode}. Mode 0 hits one enemy, 1 all, 2 up
	 * to two with repeated hits on fewer, 3 one to three random hits on each enemy.
	 */
	int Da_WAZA[][] = {
		{0, 0},	//0
		{10, 0},	//1
		{5, 1},	//2
		{40, 0},	//3
		{0, 1},	//4
		{10, 3},	//5
		{5, 0},	//6
		{30, 0},	//7
		{10, 2},	//8
		{20, 0}	//9
	};
	/**
	 * Magic move data in the same layout as Da_WAZA.
	 */
	int Ma_WAZA[][] = {
		{0, 0},	//0
		{10, 0},	//1
		{5, 1},	//2
		{20, 0},	//3
		{10, 2},	//4
		{30, 0},	//5
		{0, 0},	//6
		{40, 0},	//7
		{10, 1},	//8
		{50, 0}	//9
	};
	/**
	 * Guard move data; column 1 is 4 for guards that block strikes, 5 for those that block magic,
	 * 0 for none.
	 */
	int Ga_WAZA[][] = {
		{0, 4},	//0
		{0, 5},	//1
		{0, 4},	//2
		{0, 5},	//3
		{0, 0}	//4
	};
	/**
	 * Special move data: {cooldown in turns or -1 if it cannot be used, 1 if it acts on all
	 * enemies, 1 if its message reports healing}.
	 */
	int To_WAZA[][] = {
		{3, 0, 0},	//0
		{3, 0, 0},	//1
		{3, 0, 0},	//2
		{3, 0, 0},	//3
		{4, 0, 0},	//4
		{5, 1, 0},	//5
		{4, 1, 0},	//6
		{4, 0, 1},	//7
		{-1, 0, 0},	//8
		{-1, 0, 0}	//9
	};

	/**
	 * Fade alpha for the summon and fusion animations.
	 */
	int Alpha;

	/**
	 * Keeps the effect animations for the current screen. setEffect adds a new sprite-sheet
	 * animation, and effectPlay, called once per frame by the screens, draws every queued
	 * animation one frame and then drops the finished ones.
	 */
	public class StukaEffect {

		/**
		 * Animations in start order, so later ones are drawn over earlier ones.
		 */
		ArrayList<EffectAnimation> effectList = new ArrayList();

		/**
		 * Starts an effect from sheet i with its top-left at x, y, drawn at the default chip size.
		 */
		public void setEffect(int i, int x, int y) {
			EffectAnimation e = new EffectAnimation();
			e.setUp(i, x, y);
			effectList.add(e);
		}

		/**
		 * Same as above with s as the drawn width and height in design units; 200 is used for one
		 * enemy and 400 to 600 for the whole screen.
		 */
		public void setEffect(int i, int x, int y, int s) {
			EffectAnimation e = new EffectAnimation();
			e.setUp(i, x, y, s);
			effectList.add(e);
		}

		/**
		 * Draws each animation once, then removes those that finished on this frame.
		 */
		public void effectPlay() {
			if (effectList.size() > 0) {
				for (int i = 0; i < effectList.size(); i++) {
					EffectAnimation e = effectList.get(i);
					e.draw();
				}
				effectReflesh();
			}
		}

		// 終了した(stateIdが0の)エフェクトをリストから外す
		private void effectReflesh() {
			// Finished animations have stateId 0. After remove(i) the next element moves into
			// index i, so i-- keeps the loop from skipping it.
			for (int i = 0; i < effectList.size(); i++) {
				EffectAnimation e = effectList.get(i);
				if (e.stateId == 0) {
					effectList.remove(i--);
				}
			}
		}

	}

	/**
	 * One short sound effect in the SoundPool owned by aminim. The constructor loads it straight
	 * away; pause and stop unload it and resume loads it again, so the id is refreshed after each
	 * resume.
	 */
	class AudioSample {
		int id, spNo;
		String fileName;

		/**
		 * n is the number Minim.loadSample assigns and s the asset file name.
		 */
		AudioSample(int n, String s) {
			spNo = n;
			fileName = s;
			reload();
		}

		/**
		 * Opens the asset and loads it into the pool. spNo is passed as SoundPool.load's priority
		 * argument.
		 */
		public void reload() {
			try {
				AssetFileDescriptor afd = getAssets().openFd(fileName);
				id = aminim.sp.load(afd, spNo);
				afd.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Plays once at full volume on both channels, priority 0, no looping (loop 0) and normal
		 * rate.
		 */
		public void trigger() {
			aminim.sp.play(id, 1, 1, 0, 0, 1);
		}

		/**
		 * Frees the pool entry while the app is in the background.
		 */
		public void onSystemPause() {
			aminim.sp.unload(id);
		}

		public void onSystemResume() {
			reload();
		}

		public void onSystemStop() {
			aminim.sp.unload(id);
		}
	}

  /**
   * Prepares the sketch once. screenScale is the smaller of the width and height ratios, so the
   * 400x600 layout fits without distortion; a 1080x1920 screen gives min(2.7, 3.2) = 2.7.
   */
  public void setup() {
    background(0);
    screenScale = min((float)width/baseWidth, (float)height/baseHeight);
    orientation(PORTRAIT);
    noStroke();

    //データ・画像・BGMの読み込み
    path = getFilesDir() + "/data/save.txt";
    // Load has to run before Gazou, which picks images by MO_TYPE and the field image by ST, and
    // BGM has to run before bgm can be played.
    Load();
    Gazou();
    BGM();
    bgm.play();
    bgm.loop();


    //リスト関連の作成
    imgList = new ImgList();
    // Built while STATE is still "START", so ImgList takes its default branch and loads the battle
    // effect sheets.
    stukaEffect = new StukaEffect();
  }

  /**
   * Per-frame entry point. The scale is applied again each frame because Processing resets the
   * transform before every draw.
   */
  public void draw() {
    frameRate(30);
    scale(screenScale);
    frame++;
    // Keeps the counter small; the wrap can make a 30-frame cycle one frame shorter, which is
    // invisible.
    if (frame>30000)frame=0;


    background(0);


    //タイトル画面の表示
    if (STATE=="START") {
      // The title screen also handles the How to Play and Credit overlays and the fade into the
      // care screen.
      Title();
    }
    //バトル画面の表示
    else if (STATE=="BATTLE") {
      BATTLE();
    }

    //関連データの読み込み
    else if (STATE=="CARE") {

      // CARE runs for a single frame: fresh effect lists for the care screen, care music, reloaded
      // images, then CARE2 takes over.
      imgList = new ImgList();
      stukaEffect = new StukaEffect();

      bgm.close();
      bgm = minim.loadFile("BGM_CARE.mp3", 2048);
      bgm.play();
      bgm.loop();

      Gazou();
      STATE="CARE2";
    }
    //キャラボード画面の表示
    else if (STATE=="CARE2") {
      // An empty slot (MO_TYPE 0) shows the summon screen instead of the care screen.
      if (MO_TYPE[chara_flag]!=0)Care();
      else Summon();

      stukaEffect.effectPlay();
    }

    //フィールドマップの表示（初期化含む）
    else if (STATE=="MAP") {

      // MAP is also a one-frame state: it starts the field music loaded when the stage was chosen
      // and hands over to MAP2.
      bgm.play();
      bgm.loop();


      STATE="MAP2";
    }

    //フィールドマップの表示
    else if (STATE=="MAP2") {

      FieldMap();

      stukaEffect.effectPlay();
    }

    //フィールド画面の表示
    else if (STATE=="FIELD") {

      // From ST 5 on, the two-column list is used so ten stages fit.
      if (ST>=5)field2();
      else field();
    }

    //リザルト画面の表示
    else if (STATE=="RESULT") {

      // The result screen is reached after losing, after the last action, or after choosing Return
      // on the map.
      result();

      stukaEffect.effectPlay();
    }

    else if ( STATE=="REINCA") {

      // The same screen serves fusion (1) and enhancement (2).
      Reinca(1);

      stukaEffect.effectPlay();
    }

    else if ( STATE=="KYOUKA") {

      Reinca(2);

      stukaEffect.effectPlay();
    }
  }


  /**
   * Draws one battle frame and advances the fight through Ba_messe. tmp counts frames since the
   * last phase change and gates both touches and automatic advances.
   */
  public void BATTLE() {

    // The tick is raised before anything reads it, so the first frame of a phase sees tmp 1.
    tmp++;

    // Ongoing boss effects and the easing of the player's HP bar run before drawing, so this frame
    // already shows their result.
    second_damege();

    //敵のＨＰ表示を現在のＨＰへ少しずつ近づける
    if (enemyshp>ene[0].HP_NOW+ene[1].HP_NOW+ene[2].HP_NOW) {
      // Moves the enemy bar by 1/50 of the combined max HP plus 1 per frame and then clamps. With
      // a total max of 300 the step is 7, so a drop from 300 to 200 takes 15 frames.
      enemyshp -= (ene[0].HP_MAX+ene[1].HP_MAX+ene[2].HP_MAX)/50 +1;
      if (enemyshp < ene[0].HP_NOW+ene[1].HP_NOW+ene[2].HP_NOW)
        enemyshp = ene[0].HP_NOW+ene[1].HP_NOW+ene[2].HP_NOW;
    } else if (enemyshp< ene[0].HP_NOW+ene[1].HP_NOW+ene[2].HP_NOW) {
      enemyshp += (ene[0].HP_MAX+ene[1].HP_MAX+ene[2].HP_MAX)/50 +1;
      if (enemyshp > ene[0].HP_NOW+ene[1].HP_NOW+ene[2].HP_NOW)
        enemyshp = ene[0].HP_NOW+ene[1].HP_NOW+ene[2].HP_NOW;
    }

    // The stage background is darkened so enemies and text stand out.
    tint(100);
    image(field, 0-field_x, 0);
    noTint();

    imageMode(CENTER);
    // Slot 2 is drawn first because it normally sits higher on screen, behind slots 0 and 1.
    ene[2].active();
    ene[0].active();
    ene[1].active();
    imageMode(CORNER);

    //エフェクトアニメーションの処理
    stukaEffect.effectPlay();

    fill(0);
    rect(9, 10, 382, 80);

    // Top panel: player portrait on the left, black silhouette of the same portrait on the enemy
    // side.
    image(care_bar, 0, 0, 400, 100);
    
    image(window3, 19, 17, 62, 66);
    // Portraits are at index slot*3+2 of chara.
    image(chara[chara_flag*3+2], 20, 20, 60, 60);
    
    image(window3, 319, 17, 62, 66);
    // tint(0) turns the image into a black silhouette for the enemy corner.
    tint(0);
    image(chara[chara_flag*3+2], 320, 20, 60, 60);
    noTint();
    
    fill(200, 50, 50);
    textSize(16);
    textAlign(LEFT);
    text("Enemys", 322, 75);

    fill(255);
    textSize(18);
    text("HP", 87, 40);
    text("HP", 290, 70);
    fill(100, 10, 10);
    rect(117, 28, 150, 10);

    // For the last stage's final boss before it reveals its true form (WAZA5 not yet -9), the bar
    // is given its own colour.
    if (stage_num==9&&fx==5&&ene[0].WAZA5!=-9)fill(40, 200, 40);
    // The dark bar background is skipped once a boss's first form is cleared (WAZA4 -2), so only
    // the remaining form's bar shows.
    if (ene[0].WAZA4!=-2)rect(135, 58, 150, 10);

    fill(40, 200, 40);
    // Bar width is myhp scaled to 150 units; 175 of 350 HP gives 75.
    rect(117, 28, myhp*150/HP_MAX[chara_flag], 10);

    //敵のＨＰバー
    rectMode(CORNERS);
    // With CORNERS the bar is drawn from the left point to x 285, so it shrinks toward the right
    // edge; width is enemyshp*150 over the combined max HP.
    if (ene[0].WAZA4==-2)fill(100, 10, 10);
    else if (stage_num==9&&fx==5&&ene[0].WAZA5!=-9)fill(80, 80, 200);
    // If every slot's max HP were 0 this division would fail; each battle has at least one enemy
    // with max HP above 0 when it starts.
    rect(285-enemyshp*150/(ene[0].HP_MAX+ene[1].HP_MAX+ene[2].HP_MAX), 58, 285, 68);
    rectMode(CORNER);


    //ＨＰの数値表示
    fill(255);
    textSize(14);
    textAlign(CENTER);
    text(myhp+" / "+HP_MAX[chara_flag], 192, 38);

    // Numbers are hidden for boss steps (fx 5) and for stages 4, 8 and 9.
    if (fx==5||stage_num==4||stage_num==8||stage_num==9)text("???/???", 215, 68);
    else text(enemyshp+" / "+(ene[0].HP_MAX+ene[1].HP_MAX+ene[2].HP_MAX), 215, 68);

    //戦闘用コマンドの表示
    image(window4, 0, 445, 400, 155);

    // Move buttons: strike top left, magic top right, guard bottom left, special bottom right; the
    // hit tests in Ba_messe use the same rectangles.
    image(waza_button1, 25, 465, 170, 50);
    image(waza_button3, 25, 530, 170, 50);
    image(waza_button4, 205, 530, 170, 50);
    image(waza_button2, 205, 465, 170, 50);

    fill(255);
    textSize(20);
    text(Da_DATA[WAZA1[chara_flag]][0], 109, 496);
    text(Ma_DATA[WAZA2[chara_flag]][0], 291, 496);
    text(Ga_DATA[WAZA3[chara_flag]][0], 109, 561);
    text(To_DATA[WAZA4[chara_flag]][0], 291, 561);

    //ガードを使った後のボタンに半透明の板を出す
    if (guard_turn!=0)
    {
      // A guard cannot be used twice in a row, so its button is covered while guard_turn is set.
      tint(255, 255, 255, 150);
      image(batu, 25, 530, 170, 50);
      noTint();
    }

    //使えない右下のワザのボタンに半透明の板を出す
    if (sp_turn>0||To_WAZA[WAZA4[chara_flag]][0]==-1)
    {
      // The special button is covered during its cooldown or when the equipped special has
      // cooldown -1.
      tint(255, 255, 255, 150);
      image(batu, 205, 530, 170, 50);
      noTint();
    }

    fill(0);
    rect(9, 355, 382, 80);

    image(care_bar, 0, 345, 400, 100);

    // Messages are drawn last so they sit on top of the lower panel.
    Ba_messe();
  }

	/**
	 * Battle state machine, driven by BaST. It is called after the scene is drawn in each frame,
	 * so it both writes the message box and reacts to touches; most branches wait a few frames of
	 * tmp before accepting a touch so the tap that ended one phase does not also act in the next.
	 */
	public void Ba_messe() {
		fill(255);
		textAlign(LEFT);
		textSize(18);

		// POP lists the enemies one by one as tmp passes 5, 10 and 15, then BaCh waits for a touch
		// or 60 frames.
		if (BaST == "POP") {
			if (num_now == 1) {
				if (tmp > 10) {
					text(ene[0].name + "が現れた！", 20, 365, 360, 80);
				}
				// With one enemy the line appears at tmp 11 and input is accepted from tmp 16.
				if (tmp > 15) {
					BaCh();
				}
			} else if (num_now == 2) {
				if (tmp > 5) {
					text(ene[0].name + "が現れた！", 20, 365, 360, 80);
				}
				if (tmp > 10) {
					text(ene[1].name + "が現れた！", 20, 389, 360, 80);
				}
				if (tmp > 15) {
					BaCh();
				}
			} else if (num_now == 3) {
				if (tmp > 5) {
					text(ene[0].name + "が現れた！", 20, 365, 360, 80);
				}
				if (tmp > 10) {
					text(ene[1].name + "が現れた！", 20, 389, 360, 80);
				}
				if (tmp > 15) {
					text(ene[2].name + "が現れた！", 20, 413, 360, 80);
				}
				if (tmp > 20) {
					BaCh();
				}
			}

		} else if (BaST == "WAZA_SELE") {
			// Each new choice starts the hit loop in My_turn at slot 0.
			enemynum = 0;
			if (tmp > 10) {
				text("技を選んでください。", 20, 365, 360, 80);
			}
			
			
			// The item button only appears when HP is not full and orbs were carried along.
			if (HP_NOW[chara_flag] != HP_MAX[chara_flag] && Heal_item > 0) {
				textSize(18);
				textAlign(CENTER);
				image(button4, 150, 95, 100, 30);
				text("アイテム", 200, 115);
				// A press opens the orb dialog; submenu_flag 1 also blocks the move buttons below
				// until the dialog closes.
				if (tmp > 10 && submenu_flag == 0 && touchCount > 0 && touche[0].x / screenScale > 150
						&& touche[0].x / screenScale < 250 && touche[0].y / screenScale > 95
						&& touche[0].y / screenScale < 125) {
					seEnter.trigger();
					submenu_flag = 1;
				}
				if (submenu_flag == 1) {
					image(window2, 60, 140, 280, 160);
					textAlign(LEFT);
					textSize(18);
					fill(255);
					text("回復玉を1つ消費してHPを僅かに回復できます。\n(残り" + Heal_item + "回まで使用可)", 70, 165, 260,
							380);
					image(waza_button1, 110, 245, 80, 30);
					image(waza_button4, 210, 245, 80, 30);
					textAlign(CENTER);
					text("使う", 150, 266);
					text("やめる", 250, 266);
					if (tmp > 10 && touchCount > 0 && touche[0].x / screenScale > 110 && touche[0].x / screenScale < 190
							&& touche[0].y / screenScale > 245 && touche[0].y / screenScale < 275) {
						seHeal.trigger();
						// Heals 30% of max HP rounded down and caps at max; 350 max HP gives 105.
						// The turn is not used up.
						HP_NOW[chara_flag] += PApplet.parseInt(HP_MAX[chara_flag] * 0.3f);
						Heal_item--;
						if (HP_NOW[chara_flag] > HP_MAX[chara_flag]) {
							HP_NOW[chara_flag] = HP_MAX[chara_flag];
						}
						submenu_flag = 0;
					} else if (tmp > 10 && touchCount > 0 && touche[0].x / screenScale > 210
							&& touche[0].x / screenScale < 290 && touche[0].y / screenScale > 245
							&& touche[0].y / screenScale < 275) {
						seCancel.trigger();
						submenu_flag = 0;
					}
				}
			}
			fill(0, 200);
			// Move button hit tests. Each records the category in WAZA_NUM, copies name and
			// message from the tables, and calls BaCh, which moves to ENE_SELE because a finger is
			// down.
			if (tmp > 15 && touchCount > 0 && submenu_flag != 1 && touche[0].x / screenScale > 25
					&& touche[0].y / screenScale > 465 && touche[0].x / screenScale < 195
					&& touche[0].y / screenScale < 515) {
				rect(25, 465, 170, 50);
				WAZA_NUM = 1;
				seEnter.trigger();
				wazaname = Da_DATA[WAZA1[chara_flag]][0];
				wazacom = Da_DATA[WAZA1[chara_flag]][2];
				BaCh();
			} else if (guard_turn == 0 && tmp > 15 && touchCount > 0 && submenu_flag != 1 && touche[0].x / screenScale > 25
					&& touche[0].y / screenScale > 530 && touche[0].x / screenScale < 195
					&& touche[0].y / screenScale < 580) {
				// Guard is only offered when guard_turn is 0.
				rect(25, 530, 170, 50);
				WAZA_NUM = 3;
				seEnter.trigger();
				wazaname = Ga_DATA[WAZA3[chara_flag]][0];
				wazacom = Ga_DATA[WAZA3[chara_flag]][2];
				BaCh();
			} else if (To_WAZA[WAZA4[chara_flag]][0] != -1 && sp_turn <= 0 && tmp > 15 && touchCount > 0 && submenu_flag != 1
					&& touche[0].x / screenScale > 205 && touche[0].y / screenScale > 530
					&& touche[0].x / screenScale < 375 && touche[0].y / screenScale < 580) {
				// Special is only offered when the move is usable and its cooldown has run out.
				rect(205, 530, 170, 50);
				WAZA_NUM = 4;
				seEnter.trigger();
				wazaname = To_DATA[WAZA4[chara_flag]][0];
				wazacom = To_DATA[WAZA4[chara_flag]][2];
				BaCh();
			} else if (tmp > 15 && touchCount > 0 && submenu_flag != 1 && touche[0].x / screenScale > 205
					&& touche[0].y / screenScale > 465 && touche[0].x / screenScale < 375
					&& touche[0].y / screenScale < 515) {
				rect(205, 465, 170, 50);
				WAZA_NUM = 2;
				seEnter.trigger();
				wazaname = Ma_DATA[WAZA2[chara_flag]][0];
				wazacom = Ma_DATA[WAZA2[chara_flag]][2];
				BaCh();
			}

			fill(255);

		} else if (BaST == "ENE_SELE") {
			// ENE_SELE asks for targets according to the move's mode, then Dec turns the marks
			// into hit counts. The chosen button stays darkened by the fill(0, 200) rectangle.
			fill(0, 200);
			textAlign(LEFT);
			textSize(18);
			// EnePoint runs first so a tap on an enemy toggles its mark before the buttons are
			// drawn.
			EnePoint();

			if (WAZA_NUM == 1) {
				rect(25, 465, 170, 50);
				fill(255);
				// Single target. With one enemy left, all three slots are marked and point_num set
				// to 1 so the player only has to confirm; Dec gives hits only to marked slots that
				// still have HP.
				if (tmp > 10 && Da_WAZA[WAZA1[chara_flag]][1] == 0) {
					point_max = 1;
					efe_type = 1;
					text("攻撃対象を1体選択してください。", 20, 365, 360, 80);
					text("(敵をタップして『決定』ボタンを押す)", 20, 389, 360, 80);
					if (num_now == 1) {
						ene[0].act = "POINT";
						ene[1].act = "POINT";
						ene[2].act = "POINT";
						point_num = 1;
					}
					if (point_num == 1) {
						Dec();
					}
					Cancel();
				} else if (tmp > 10 && Da_WAZA[WAZA1[chara_flag]][1] == 1) {
					// All enemies: point_num equals point_max, so Dec computes 3+1-3 = 1 hit on
					// each living enemy.
					efe_type = 0;
					point_max = 3;
					point_num = 3;
					text("全体攻撃です。", 20, 365, 360, 80);
					text("(『決定』ボタンを押す)", 20, 389, 360, 80);
					ene[0].act = "POINT";
					ene[1].act = "POINT";
					ene[2].act = "POINT";
					Dec();
					Cancel();
				} else if (tmp > 10 && Da_WAZA[WAZA1[chara_flag]][1] == 2) {
					// Up to two targets. With one enemy left the first living slot is marked so
					// confirming works at once; otherwise the player marks one or two.
					efe_type = 1;
					point_max = 2;
					text("攻撃対象を2体まで選択してください。", 20, 365, 360, 80);
					text("(敵をタップして『決定』ボタンを押す)", 20, 389, 360, 80);
					if (num_now == 1) {
						if (ene[0].HP_NOW > 0) {
							ene[0].act = "POINT";
						} else if (ene[1].HP_NOW > 0) {
							ene[1].act = "POINT";
						} else if (ene[2].HP_NOW > 0) {
							ene[2].act = "POINT";
						}
						point_num = 1;
					}
					if ((point_num >= 1) || num_now == 1) {
						Dec();
					}
					Cancel();

				} else if (tmp > 10 && Da_WAZA[WAZA1[chara_flag]][1] == 3) {
					// Random hits: every slot is marked only for display, and Dec's random branch
					// rolls one to three hits for each living enemy.
					efe_type = 0;
					point_max = 3;
					text("ランダムに複数回の攻撃を行います。", 20, 365, 360, 80);
					text("(『決定』ボタンを押す)", 20, 389, 360, 80);
					ene[0].act = "POINT";
					ene[1].act = "POINT";
					ene[2].act = "POINT";
					Dec();
				}
				Cancel();
			} else if (WAZA_NUM == 2) {
				rect(205, 465, 170, 50);
				fill(255);

				if (tmp > 10 && Ma_WAZA[WAZA2[chara_flag]][1] == 0) {
					efe_type = 1;
					point_max = 1;
					text("攻撃対象を1体選択してください。", 20, 365, 360, 80);
					text("(敵をタップして『決定』ボタンを押す)", 20, 389, 360, 80);
					if (num_now == 1) {
						ene[0].act = "POINT";
						ene[1].act = "POINT";
						ene[2].act = "POINT";
						point_num = 1;
					}
					if (point_num == 1) {
						Dec();
					}
					Cancel();
				} else if (tmp > 10 && Ma_WAZA[WAZA2[chara_flag]][1] == 1) {
					efe_type = 0;
					point_max = 3;
					point_num = 3;
					text("全体攻撃です。", 20, 365, 360, 80);
					text("(『決定』ボタンを押す)", 20, 389, 360, 80);
					ene[0].act = "POINT";
					ene[1].act = "POINT";
					ene[2].act = "POINT";
					Dec();
					Cancel();
				} else if (tmp > 10 && Ma_WAZA[WAZA2[chara_flag]][1] == 2) {

					efe_type = 1;
					point_max = 2;
					text("攻撃対象を2体まで選択してください。", 20, 365, 360, 80);
					text("(敵をタップして『決定』ボタンを押す)", 20, 389, 360, 80);
					if (num_now == 1) {
						if (ene[0].HP_NOW > 0) {
							ene[0].act = "POINT";
						} else if (ene[1].HP_NOW > 0) {
							ene[1].act = "POINT";
						} else if (ene[2].HP_NOW > 0) {
							ene[2].act = "POINT";
						}
						point_num = 1;
					}
					if ((point_num >= 1) || num_now == 1) {
						Dec();
					}
					Cancel();
				} else if (tmp > 10 && Ma_WAZA[WAZA2[chara_flag]][1] == 3) {
					efe_type = 0;
					point_max = 3;
					text("ランダムに3回攻撃します。", 20, 365, 360, 80);
					text("(『決定』ボタンを押す)", 20, 389, 360, 80);
					Dec();
					Cancel();
				}
			} else if (WAZA_NUM == 3) {
				// Guard needs no targets, so point_max is 0 and the player only confirms or
				// cancels.
				point_max = 0;
				rect(25, 530, 170, 50);
				fill(255);
				text("先制で行動して敵からの攻撃に備えます。", 20, 365, 360, 80);
				text("連続で使用することはできません。", 20, 389, 360, 80);
				text("(『決定』ボタンを押す)", 20, 413, 360, 80);
				Dec();
				Cancel();
			} else if (WAZA_NUM == 4 && To_WAZA[WAZA4[chara_flag]][1] == 1) {
				// Specials that act on all enemies mark every slot for display; Dec clears the
				// marks again.
				efe_type = 0;
				ene[0].act = "POINT";
				ene[1].act = "POINT";
				ene[2].act = "POINT";
				
				rect(205,530,170,50);
				fill(255);
				text("先制で行動して特別な技を使用します。",20,365,360,80);
				text("一度使うとしばらく使えません。\n(『決定』ボタンを押す)",20,389,360,80);
				
			Dec();
			
				
				Cancel();
				
			}
			
			else if (WAZA_NUM == 4) {
			
				// Other specials act on the player's own monster, so no marks and no effect sheet.
				efe_type=-1;
				rect(205,530,170,50);
				fill(255);
				text("先制で行動して特別な技を使用します。",20,365,360,80);
				text("一度使うとしばらく使えません。\n(『決定』ボタンを押す)",20,389,360,80);
				
			Dec();
			
				
				Cancel();
	
			}
			
		} else if (BaST == "ATACK_MESSE"){
			
			// Runs the turn steps for the actor in speed[turn]. After tmp 10, either My_turn or
			// Enemy_turn draws and handles the current step.
			fill(255);
			
			textAlign(LEFT);
			textSize(18);
			
			if(tmp>10){
	
			// The player acts only while HP is above 0; a knocked-out player falls through to the
			// enemy branch, which only acts for rows 1 to 3.
			if(speed[turn][0]==0&&HP_NOW[chara_flag]!=0){
		
				My_turn();
			
			}else{
				if(turn<=3){
				Enemy_turn();
				}
			}
			}
			
			// For an enemy, messe_num 0 to 3 moves forward one step per touch after tmp 15, or
			// alone after 60 frames. Steps above 3 are moved on inside Boss_WAZA and guard_messe.
			if(tmp>15&&speed[turn][0]!=0&&turn<=3&&messe_num<4&&touchCount>0||speed[turn][0]!=0&&turn<=3&&messe_num<4&&tmp>60){
				tmp=0;
				messe_num++;
				
			}else if(tmp>15&&speed[turn][0]==0&&messe_num!=2&&turn<=3&&touchCount>0||speed[turn][0]==0&&messe_num!=2&&turn<=3&&tmp>60){
				// For the player, step 2 is left out because My_turn moves it forward after each
				// hit itself.
				tmp=0;
				messe_num++;
				
			}else if(turn>=4&&num_now!=0&&BaST!="GAME_OVER"&&WAZA4[chara_flag]==8){ // special skill 8: recovers 2% of max HP at the end of the turn
				

				if(tmp>10){	
					text(names[MO_TYPE[chara_flag]]+To_DATA[8][3],20,365,360,80);	
				}
				
				
				if(tmp>20&&touchCount>0||tmp>60){		
					// End-of-round regeneration: 2% of max HP, at most the missing HP; with 1000
					// max and 990 current, 20 is cut down to 10.
					dameges=PApplet.parseInt(HP_MAX[chara_flag]*0.02f);
					if(HP_MAX[chara_flag]-HP_NOW[chara_flag]<dameges){
						dameges=HP_MAX[chara_flag]-HP_NOW[chara_flag];
					}
					seSP.trigger();
					HP_NOW[chara_flag]+=dameges;
					// Rebuilds the turn table in actor order, because Bable left it sorted and
					// guard or special moves added 10000 or set 0; guard marks are cleared for the
					// new round.
					speed[0][0]=0;
					speed[1][0]=1;
					speed[2][0]=2;
					speed[3][0]=3;
					speed[0][1]=RNK[chara_flag];
					speed[1][1]=ene[0].SPD;
					speed[2][1]=ene[1].SPD;
					speed[3][1]=ene[2].SPD;		
					guard_flag=0;
					ene[0].guard_flag=0;
					ene[1].guard_flag=0;
					ene[2].guard_flag=0;
					tmp=0;
					BaST="WAZA_SELE";
				}
				
		
			}
			else if(turn>=4&&num_now!=0&&BaST!="GAME_OVER"){
				// Same reset without regeneration; it runs once, directly after the last actor
				// finishes.
				speed[0][0]=0;
				speed[1][0]=1;
				speed[2][0]=2;
				speed[3][0]=3;
				speed[0][1]=RNK[chara_flag];
				speed[1][1]=ene[0].SPD;
				speed[2][1]=ene[1].SPD;
				speed[3][1]=ene[2].SPD;
				guard_flag=0;
				ene[0].guard_flag=0;
				ene[1].guard_flag=0;
				ene[2].guard_flag=0;
				BaST="WAZA_SELE";
			}
			
		}else if(BaST=="GAME_OVER"&&WAZA4[chara_flag]==9){ // special skill 9: 50% chance to revive with half HP
			// The revive roll is made once, when tmp passes 11; 0 (half the time) revives.
			if(tmp==11){
				dameges=PApplet.parseInt(random(2));
			}
			
				
				if(tmp>10){	
					
					if(dameges==0){
				text("なんと！"+names[MO_TYPE[chara_flag]]+To_DATA[9][3],20,365,360,80);
				
				if(tmp>30&&touchCount>0||tmp>60){		
					seSP.trigger();
					// Revives with half max HP and returns to ATACK_MESSE so the round continues
					// where it stopped.
					HP_NOW[chara_flag]=HP_MAX[chara_flag]/2;
					tmp=0;
					BaST="ATACK_MESSE";
				}
					
					
					}else{
						text("やられてしまった。",20,365,360,80);
					
					if(tmp==11){
						
						battle_bgm.pause();
						seLose.trigger();
					}
					
					if(tmp>210&&touchCount>0 || tmp>270){
						tmp=0;
						// A loss moves progress back one step, not below 0, and leaves the monster
						// at 1 HP before the result screen.
						fx--;
						if(fx < 0){
							fx = 0;
						}					
						battle_bgm.pause();
						HP_NOW[chara_flag]=1;
						STATE="RESULT";
					}
					}
				}
			
			
		}
				
		
		else if (BaST=="GAME_OVER"){

			// Music stops and the defeat sound plays once at tmp 11; the screen waits at least 210
			// frames for a touch and moves on by itself after 270.
			if(tmp==11){
				battle_bgm.pause();
				seLose.trigger();
			}
			
			if(tmp>10){
				text("やられてしまった。",20,365,360,80);
				if(tmp>210&&touchCount>0 || tmp>270){
					tmp=0;
					fx--;
					if(fx < 0){
						fx = 0;
					}					
					battle_bgm.pause();
					HP_NOW[chara_flag]=1;
					STATE="RESULT";
				}
			}
						
		}

		 else if(BaST=="BATTLE_WIN" && ene[0].WAZA4==5){
			 
			// Win against a boss with move 4 set to 5. Instead of ending the battle it plays a
			// revival scene; tmp is pushed to 101, 161 and 231 to move between the texts, leaving
			// short blank gaps between them.
			if(tmp==11){
				 battle_bgm.pause();
			
				seWin.trigger();
			
			
			 }
			
			 // The first text stays from tmp 11 to 100 or until a touch after tmp 60.
			 if(tmp>10&&tmp<101){
				 text("モンスターたちを退けた！",20,365,360,80);
				 
				if((tmp>60&&touchCount>0) || tmp==100){
					 tmp=101;			 
				 }			
			}else
			
			 if(tmp>111&&tmp<161){
				 text("おや…？",20,365,360,80);
				
				
				if(tmp==112||tmp==125){
					seEneAtack.trigger();
					stukaEffect.setEffect(Const.IMAGE_IMMORT,-50,0,500);
				}
				  if((tmp>125&&touchCount>0) || tmp==160){
					 
					  tmp=161;  
			 }			
			}else
			
			 if(tmp>171&&tmp<231){
				 text("なんと"+ene[0].name+"は\n再び起き上がり襲い掛かってきた！！",20,365,360,80);
				 	 
					if((tmp>195&&touchCount>0) || tmp==230){
						sePOP.trigger();
						stukaEffect.setEffect(Const.IMAGE_POP,-100,0,600);
						
					 tmp=231;
					
				}
			 }else
			 if(tmp>239){
					 
				 battle_bgm.close();
				 battle_bgm = minim.loadFile("BGM_Boss2.mp3",2048);
				 battle_bgm.play();
				 battle_bgm.loop();
				
				 // The second form takes slot 2 with half the first form's max HP; WAZA4 -2 marks
				 // the cleared first form, num_now counts it as alive again, and turn 4 starts a
				 // fresh round through the end-of-round branch.
				 ene[2].HP_MAX = ene[0].HP_MAX/2;
				 ene[2].HP_NOW = ene[2].HP_MAX;
				 enemyshp = ene[2].HP_MAX;
				 ene[0].HP_MAX=0;
				 ene[0].HP_NOW=0;
				 // -2 also keeps this branch from running again and changes how the enemy HP bar
				 // is drawn.
				 ene[0].WAZA4=-2;
				 num_now++;
				
				 
				 tmp=0;
				
				
				 	turn=4;
				 	BaST="ATACK_MESSE";
				 
			}
			 
		 }
		 
		 else if(BaST=="BATTLE_WIN" && ene[0].WAZA5==-99){
			 
			 
				// Final boss sequence, used when the first slot holds a sphere (WAZA5 -99); music
				// pauses once, then the texts follow the same tmp jumps as the revival scene.
				if(tmp==11){
					battle_bgm.pause();
				}
				
				if(tmp>20&&tmp<101){
					 text("頭の中に声が響き渡る…。",20,365,360,80);
					 
					if((tmp>60&&touchCount>0) || tmp==100){
						 tmp=101;	
						 // The true form's image is loaded here, while the second text waits.
						 Ene[2]=loadImage("Boss10_3.png");
						 
					 }			
				}else
				
				
				 if(tmp>111&&tmp<161){
					 text("神龍『4つの聖域を侵し、神龍に仇なすものに裁きを与えん…。』",20,365,360,80);
					
					if((tmp>125&&touchCount>0) || tmp==160){
						 tmp=161;
						seEneMagic.trigger();
						stukaEffect.setEffect(Const.IMAGE_BOSSMAHOU4,0,100,400);
					 }			
					}else
					
					
					 if(tmp>171&&tmp<231){
						 text(ene[2].name+"が\n真の姿を現した！！",20,365,360,80);
						 	 
							if((tmp>195&&touchCount>0) || tmp==230){
								sePOP.trigger();
								stukaEffect.setEffect(Const.IMAGE_POP,-100,0,600);
								
							 tmp=231;
							
						}
					 }else
					 if(tmp>239){
						 
				// -9 on slot 0 marks the true form; wazaSelect then rotates that boss's second
				// special move through 6, 2 and 3.
				ene[0].WAZA5=-9;
				 battle_bgm.close();
				 battle_bgm = minim.loadFile("bgm_finalBoss.mp3",2048);
				 battle_bgm.play();
				 battle_bgm.loop();
					// The true form replaces slot 2 with fresh stats and a new Enemys object, so
					// earlier states of that slot are gone.
					ene[2] = new Enemys("神龍アルマハト",30000,30000,650,600,700,700,0,2,2,1,8,6,100000,2,200,220,400);
					enemyshp = ene[2].HP_MAX;
					num_now++;
				 
				 tmp=0;
				
				
				 	turn=4;
				 	BaST="ATACK_MESSE";
				 
	
			
				}
		 } 
		 
		 else if(BaST=="BATTLE_WIN"){
			// The plain win plays its sound and adds all three slots' EXP once, at tmp 11; empty
			// slots carry 0.
			if(tmp==11){
			battle_bgm.pause();
			
			seWin.trigger();
			// EXP of summoned helpers and swapped forms is included if their slot objects still
			// hold it.
			EXP_num+=ene[0].EXP+ene[1].EXP+ene[2].EXP;
		
			
			}
			
			if(tmp>10){
				text("モンスターたちを退けた！",20,365,360,80);
				if((tmp>60&&touchCount>0)  || tmp>100){
					// With actions left the map is shown again; after the last action the result
					// screen follows.
					if(active_num > 0){
						STATE="MAP";
						tmp = 0;
					}else{
						
						tmp=0;
						STATE="RESULT";
						
					}
					submenu_flag=0;
				}
			}
					
		}
		
	}

	/**
	 * Moves forward from POP after a touch or 60 frames, and from WAZA_SELE only on a touch, since
	 * it is called right after a move button is hit.
	 */
	public void BaCh(){
		if(BaST=="POP" && (touchCount>0 || tmp>60)){
			tmp=0;
			BaST="WAZA_SELE";
		}
		else if(BaST=="WAZA_SELE" && touchCount>0){
			tmp=0;
			BaST="ENE_SELE";
		}
	}

	// Toggles the target mark on an enemy touched within 75 px of its center
	public void EnePoint(){
		// A mark needs tmp above 20 and each toggle sets tmp to 11, so a held finger toggles at
		// most once every 10 frames. The hit box is 150 units square around the enemy's gx, gy.
		// Adding stops when point_num reaches point_max, while removing a mark is possible at any
		// time.
		if(point_max!=point_num && tmp>20 && BaST == "ENE_SELE" && ene[0].act !="POINT" && ene[0].HP_NOW!=0 && touchCount>0 && (touche[0].x/screenScale>ene[0].gx-75 && touche[0].y/screenScale>ene[0].gy-75 && touche[0].x/screenScale<ene[0].gx+75 && touche[0].y/screenScale<ene[0].gy+75)){
			ene[0].act="POINT";
			point_num++;
			tmp=11;
		}
		else if(tmp>20 && BaST == "ENE_SELE" && ene[0].act =="POINT" && ene[0].HP_NOW!=0 && touchCount>0 && (touche[0].x/screenScale>ene[0].gx-75 && touche[0].y/screenScale>ene[0].gy-75 && touche[0].x/screenScale<ene[0].gx+75 && touche[0].y/screenScale<ene[0].gy+75)){
			ene[0].act="NORMAL";
			point_num--;
			tmp=11;
		}
		if(point_max!=point_num && tmp>20 && BaST == "ENE_SELE" && ene[1].act !="POINT" && ene[1].HP_NOW!=0 && touchCount>0 && (touche[0].x/screenScale>ene[1].gx-75 && touche[0].y/screenScale>ene[1].gy-75 && touche[0].x/screenScale<ene[1].gx+75 && touche[0].y/screenScale<ene[1].gy+75)){
			ene[1].act="POINT";
			point_num++;
			tmp=11;
		}
		else if(tmp>20 && BaST == "ENE_SELE" && ene[1].act =="POINT" && ene[1].HP_NOW!=0 && touchCount>0 && (touche[0].x/screenScale>ene[1].gx-75 && touche[0].y/screenScale>ene[1].gy-75 && touche[0].x/screenScale<ene[1].gx+75 && touche[0].y/screenScale<ene[1].gy+75)){
			ene[1].act="NORMAL";
			point_num--;
			tmp=11;
		}
		if(point_max!=point_num && tmp>20 && BaST == "ENE_SELE" && ene[2].act !="POINT" && ene[2].HP_NOW!=0 && touchCount>0 && (touche[0].x/screenScale>ene[2].gx-75 && touche[0].y/screenScale>ene[2].gy-75 && touche[0].x/screenScale<ene[2].gx+75 && touche[0].y/screenScale<ene[2].gy+75)){
			ene[2].act="POINT";
			point_num++;
			tmp=11;
		}
		else if(tmp>20 && BaST == "ENE_SELE" && ene[2].act =="POINT" && ene[2].HP_NOW!=0 && touchCount>0 && (touche[0].x/screenScale>ene[2].gx-75 && touche[0].y/screenScale>ene[2].gy-75 && touche[0].x/screenScale<ene[2].gx+75 && touche[0].y/screenScale<ene[2].gy+75)){
			ene[2].act="NORMAL";
			point_num--;
			tmp=11;
		}
	}

	/**
	 * Draws the confirm button. On a tap it turns the selection into hits per enemy (dame_flag),
	 * lets each living enemy choose its move, adjusts speeds, sorts the turn order and starts
	 * ATACK_MESSE.
	 */
	public void Dec(){
		textSize(18);
		textAlign(CENTER);

		image(button3, 260, 95, 100, 30);
		text("決　定",310,115);//決定

		// The button lies outside the enemy area, so a tap cannot both mark an enemy and confirm.
		if(touchCount>0 && (touche[0].x/screenScale>260 && touche[0].y/screenScale>95 && touche[0].x/screenScale<360 && touche[0].y/screenScale<125)){
			seEnter.trigger();
			if(WAZA_NUM==3){
				guard_flag=1;
				guard_turn=1;
				sp_turn--;
				// A guard acts first in the round: 10000 added to the player's speed puts it at
				// the top after sorting.
				speed[0][1]+=10000;
			}
			else if(WAZA_NUM==4){
				guard_turn=0;
				// A special starts its cooldown and also acts first; other moves count the
				// cooldown down by one.
				sp_turn=To_WAZA[WAZA4[chara_flag]][0];
				ene[0].act="NORMAL";
				ene[1].act="NORMAL";
				ene[2].act="NORMAL";
				speed[0][1]+=10000;
			}
			else if(WAZA_NUM==1 && Da_WAZA[WAZA1[chara_flag]][1]==3){
				guard_turn=0;
				sp_turn--;
				// random(3)+1 lies in [1, 4), so each living enemy gets one to three hits.
				if(ene[0].HP_NOW>0)ene[0].dame_flag=PApplet.parseInt(random(3)+1);
				if(ene[1].HP_NOW>0)ene[1].dame_flag=PApplet.parseInt(random(3)+1);
				if(ene[2].HP_NOW>0)ene[2].dame_flag=PApplet.parseInt(random(3)+1);
				ene[0].act="NORMAL";
				ene[1].act="NORMAL";
				ene[2].act="NORMAL";
			}
			else{
				guard_turn=0;
				sp_turn--;
				// Hits per marked enemy are point_max+1-point_num. Two-target mode with one mark
				// gives 2+1-1 = 2 hits on that enemy; with two marks each gets 1; single target
				// gives 1.
				if(ene[0].act=="POINT" && ene[0].HP_NOW>0)ene[0].dame_flag=point_max+1-point_num;	
				if(ene[1].act=="POINT" && ene[1].HP_NOW>0)ene[1].dame_flag=point_max+1-point_num;	
				if(ene[2].act=="POINT" && ene[2].HP_NOW>0)ene[2].dame_flag=point_max+1-point_num;	
				ene[0].act="NORMAL";
				ene[1].act="NORMAL";
				ene[2].act="NORMAL";
			}
			// A new round starts at turn 0 with message step 0 and no marks left.
			tmp=0;
			turn=0;
			messe_num=0;
			point_num=0;
			// Enemies choose now so their choice can change the turn order before sorting.
			if(ene[0].HP_NOW > 0)ene[0].wazaSelect();
			if(ene[1].HP_NOW > 0)ene[1].wazaSelect();
			if(ene[2].HP_NOW > 0)ene[2].wazaSelect();
			// An enemy guard (choice 3) goes first like the player's guard; an enemy boss move
			// (choice 4) has speed 0 and goes last.
			if(ene[0].ene_wazasele==3){
				speed[1][1]+=10000;
			}else if(ene[0].ene_wazasele==4){
				speed[1][1]=0;
			}
			if(ene[1].ene_wazasele==3){
				speed[2][1]+=10000;
			}else if(ene[1].ene_wazasele==4){
				speed[2][1]=0;
			}
			if(ene[2].ene_wazasele==3){
				speed[3][1]+=10000;
			}else if(ene[2].ene_wazasele==4){
				speed[3][1]=0;
			}
			// Sorted after all speed changes so row order is the final turn order.
			Bable();
			textAlign(LEFT);		
			BaST="ATACK_MESSE";
		}
	}

	public void Cancel(){
		textSize(18);
		textAlign(CENTER);
		image(button2, 40, 95, 100, 30);
		text("キャンセル",90,115);

		// Cancel clears every mark and point_num so the next selection starts empty.
		if(touchCount>0 && (touche[0].x/screenScale>40 && touche[0].y/screenScale>95 && touche[0].x/screenScale<140 && touche[0].y/screenScale<125)){
			seCancel.trigger();
			tmp=0;
			point_num=0;
			ene[0].act="NORMAL";
			ene[1].act="NORMAL";
			ene[2].act="NORMAL";
			textAlign(LEFT);	
			BaST="WAZA_SELE";
		}
	}

	/**
	 * Damage of the player's move on enemy che. It takes ATK minus half DEF (or MGC minus half
	 * MDF), adds the move's bonus percent and then 0 to 4% random. baATK 100 against DEF 40 gives
	 * 80, a 10% move makes 88, and the random part adds 0 to 4. A base of 0 or less becomes 1;
	 * guard and special moves return 1.
	 */
	public int Damege(int che){
		int dame=1;

		if(WAZA_NUM==1){
			// Uses the battle copy baATK, so buffs from specials count.
			dame=baATK-ene[che].DEF/2;
			if(dame>0){
				dame=dame+PApplet.parseInt(dame*PApplet.parseFloat(Da_WAZA[WAZA1[chara_flag]][0])/100);
			}else{
				dame=1;
			}
		}
		else if(WAZA_NUM==2){
			dame=baMGC-ene[che].MDF/2;
			if(dame>0){
				dame=dame+PApplet.parseInt(dame*PApplet.parseFloat(Ma_WAZA[WAZA2[chara_flag]][0])/100);
			}else{
				dame=1;
			}
		}
		// random(5) lies below 5, so the extra is below 5% of dame, rounded down.
		return dame=dame+PApplet.parseInt(dame*random(5)/100);
	}

	// Sorts speed[][] by its second column, highest first
	public void Bable(){
		// Bubble sort on rows 0 to 3 only; row 4 stays in place as the end marker. The test is
		// strictly greater, so equal speeds keep their order and the player goes before an equally
		// fast enemy.
		for (int i=0;i<3;i++) {
			for (int j=3;j>i;j--) {
				if(speed[j][1]>speed[j-1][1]){
					int tmp1=speed[j][0];
					int tmp2=speed[j][1];
					speed[j][0]=speed[j-1][0];
					speed[j][1]=speed[j-1][1];
					speed[j-1][0]=tmp1;
					speed[j-1][1]=tmp2;
				}
			}
		}
	}

	/**
	 * Resolves an enemy attack while the player guards. When the guard matches the attack type
	 * (blow counter or drain against strikes, magic counter or heal against magic), the block
	 * message is shown and messe_num jumps to 4, 5, 6 or 7 for guard_messe. Otherwise damage is
	 * taken as usual.
	 */
	public void guard_dec(int dec){
		// Guard 0 blocks strikes (choice 1) and counters with a blow.
		if(WAZA3[chara_flag]==0){
			if(ene[dec].ene_wazasele==1){
				text(names[MO_TYPE[chara_flag]] + Ga_DATA[0][4],20,365,360,80);
				if(tmp>15 && touchCount>0 || tmp>60){
					tmp=0;
					// Jumping to 4 skips the normal damage step; guard_messe then sets messe_num 3
					// to pass the turn.
					messe_num=4;
				}
			}
			else if(ene[dec].ene_wazasele==2){
				if(tmp==11)
					seDamege2.trigger();
				text(ene[dec].ene_damege + "のダメージを受けた！",20,365,360,80);
				if(tmp>15 && touchCount>0 || tmp>60){
					tmp=0;
					messe_num++;
					// Damage is taken when the message is dismissed, and reaching 0 HP ends the
					// battle.
					HP_NOW[chara_flag]-=ene[dec].ene_damege;
					if(HP_NOW[chara_flag]<=0){
						HP_NOW[chara_flag]=0;
						BaST = "GAME_OVER";
					}
				}
			}
		}
		else if(WAZA3[chara_flag]==1){
			if(ene[dec].ene_wazasele==2){
				text(names[MO_TYPE[chara_flag]] + Ga_DATA[1][4],20,365,360,80);
				if(tmp>15 && touchCount>0 || tmp>60){
					tmp=0;
					messe_num=5;
				}
			}
			else if(ene[dec].ene_wazasele==1){
				if(tmp==11)
					seDamege2.trigger();
				text(ene[dec].ene_damege + "のダメージを受けた！",20,365,360,80);
				if(tmp>15 && touchCount>0 || tmp>60){
					tmp=0;
					messe_num++;
					HP_NOW[chara_flag]-=ene[dec].ene_damege;
					if(HP_NOW[chara_flag]<=0){
						HP_NOW[chara_flag]=0;
						BaST = "GAME_OVER";
					}
				}
			}
		}
		else if(WAZA3[chara_flag]==2){
			if(ene[dec].ene_wazasele==1){
				text(names[MO_TYPE[chara_flag]] + Ga_DATA[2][4],20,365,360,80);
				if(tmp>15 && touchCount>0 || tmp>60){
					tmp=0;
					messe_num=6;
				}
			}
			else if(ene[dec].ene_wazasele==2){
				if(tmp==11)
					seDamege2.trigger();
				text(ene[dec].ene_damege + "のダメージを受けた！",20,365,360,80);
				if(tmp>15 && touchCount>0 || tmp>60){
					tmp=0;
					messe_num++;
					HP_NOW[chara_flag]-=ene[dec].ene_damege;
					if(HP_NOW[chara_flag]<=0){
						HP_NOW[chara_flag]=0;
						BaST = "GAME_OVER";
					}
				}
			}
		}
		else if(WAZA3[chara_flag]==3){
			if(ene[dec].ene_wazasele==2){
				text(names[MO_TYPE[chara_flag]] + Ga_DATA[3][4],20,365,360,80);
				if(tmp>15 && touchCount>0 || tmp>60){
					tmp=0;
					messe_num=7;
				}
			}
			else if(ene[dec].ene_wazasele==1){
				if(tmp==11)
					seDamege2.trigger();
				text(ene[dec].ene_damege + "のダメージを受けた！",20,365,360,80);
				if(tmp>15 && touchCount>0 || tmp>60){
					tmp=0;
					messe_num++;
					HP_NOW[chara_flag]-=ene[dec].ene_damege;
					if(HP_NOW[chara_flag]<=0){
						HP_NOW[chara_flag]=0;
						BaST = "GAME_OVER";
					}
				}
			}
		}
	}

	/**
	 * Plays the sound and effect of the player's move on enemy n. Single-target sheets are placed
	 * around the enemy (95 is about half the 200 size), area sheets cover the screen from 0, 0 at
	 * size 400.
	 */
	public void Effect(int n){
		if(WAZA_NUM==1){
			seAtack.trigger();
			// Index 0 and 1 share the basic hit sheet.
			if(WAZA1[chara_flag]<=1)
				stukaEffect.setEffect(Const.IMAGE_ATACK1,ene[n].gx-95,ene[n].gy-95,200);
			else if(WAZA1[chara_flag]==2)
				stukaEffect.setEffect(Const.IMAGE_ATACK2,0,0,400);
			else if(WAZA1[chara_flag]==3)
				stukaEffect.setEffect(Const.IMAGE_ATACK3,ene[n].gx-95,ene[n].gy-95,200);
			else if(WAZA1[chara_flag]==4)
				stukaEffect.setEffect(Const.IMAGE_ATACK4,0,0,400);
			else if(WAZA1[chara_flag]==5)
				stukaEffect.setEffect(Const.IMAGE_ATACK5,0,0,400);
			else if(WAZA1[chara_flag]==6)
				stukaEffect.setEffect(Const.IMAGE_ATACK6,ene[n].gx-95,ene[n].gy-95,200);
			else if(WAZA1[chara_flag]==7)
				stukaEffect.setEffect(Const.IMAGE_ATACK7,ene[n].gx-95,ene[n].gy-95,200);
			else if(WAZA1[chara_flag]==8)
				stukaEffect.setEffect(Const.IMAGE_ATACK8,ene[n].gx-95,ene[n].gy-95,200);
			else if(WAZA1[chara_flag]==9)
				stukaEffect.setEffect(Const.IMAGE_ATACK9,ene[n].gx-95,ene[n].gy-95,200);			
		}
		else if(WAZA_NUM==2){
			seMahou.trigger();
			// The magic sheet numbers differ from the move numbers, matching the images loaded in
			// ImgList.
			if(WAZA2[chara_flag]==0)
				stukaEffect.setEffect(Const.IMAGE_MAHOU3,ene[n].gx-95,ene[n].gy-95,200);
			else if(WAZA2[chara_flag]==1)
				stukaEffect.setEffect(Const.IMAGE_MAHOU2,ene[n].gx-95,ene[n].gy-95,200);
			else if(WAZA2[chara_flag]==2)
				stukaEffect.setEffect(Const.IMAGE_MAHOU4,0,0,400);
			else if(WAZA2[chara_flag]==3)
				stukaEffect.setEffect(Const.IMAGE_MAHOU5,ene[n].gx-95,ene[n].gy-95,200);
			else if(WAZA2[chara_flag]==4)
				stukaEffect.setEffect(Const.IMAGE_MAHOU6,ene[n].gx-95,ene[n].gy-95,200);
			else if(WAZA2[chara_flag]==5)
				stukaEffect.setEffect(Const.IMAGE_MAHOU7,0,0,400);
			else if(WAZA2[chara_flag]==6)
				stukaEffect.setEffect(Const.IMAGE_MAHOU8,ene[n].gx-95,ene[n].gy-95,200);
			else if(WAZA2[chara_flag]==7)
				stukaEffect.setEffect(Const.IMAGE_MAHOU9,ene[n].gx-95,ene[n].gy-95,200);
			else if(WAZA2[chara_flag]==8)
				stukaEffect.setEffect(Const.IMAGE_MAHOU10,0,0,400);
			else if(WAZA2[chara_flag]==9)
				stukaEffect.setEffect(Const.IMAGE_MAHOU1,0,0,400);
		}
		else if(WAZA_NUM==4){
			seEneShield.trigger();
			// Only specials 5 and 6, the ones aimed at enemies, have a sheet; the sound plays for
			// every special.
			if(WAZA4[chara_flag]==5 || WAZA4[chara_flag]==6)
				stukaEffect.setEffect(Const.IMAGE_TOEFE,0,0,400);
		}
	}

	/**
	 * Effects applied every frame of a battle outside the turn order: a shield that regenerates an
	 * enemy, a drain on the player, two spheres that keep the final boss going, and the easing of
	 * the player's HP bar. None of them run once the battle is won or lost.
	 */
	public void second_damege() {
		// WAZA4 -3 is set by the shield step in Boss_WAZA. The enemy regains 2 HP per frame until
		// full, then WAZA4 goes back to 6 so the shield can be used again.
		if(ene[0].WAZA4==-3 && BaST!="GAME_OVER" && BaST!="BATTLE_WIN"){
			ene[0].HP_NOW+=2;
			if(ene[0].HP_NOW>=ene[0].HP_MAX){
				ene[0].HP_NOW=ene[0].HP_MAX;
				ene[0].WAZA4=6;
			}
		}

		// WAZA4 -4 is set by boss step 20: the player loses 1 HP per frame down to 1, then the
		// move becomes 7 again.
		if(ene[2].WAZA4==-4 && BaST!="GAME_OVER" && BaST!="BATTLE_WIN"){
			if(HP_NOW[chara_flag]>1)HP_NOW[chara_flag]--;
			if(HP_NOW[chara_flag]==1){
				ene[2].WAZA4=7;
			}	
		}

		// A sphere with WAZA4 -99 in slot 0 heals the boss in slot 2 by 2 HP per frame. When the
		// boss reaches 0 the sphere drops to 0 too and the living count falls; at 0 the battle is
		// won.
		if(ene[0].WAZA4==-99 && ene[0].HP_NOW > 0 && BaST!="GAME_OVER" && BaST!="BATTLE_WIN"){
			if(ene[2].HP_NOW==0){
				ene[0].HP_NOW=0;
				num_now--;
			}else {
				ene[2].HP_NOW+=2;
			}
			if(num_now==0){
				BaST="BATTLE_WIN";
			}
			if(ene[2].HP_NOW>=ene[2].HP_MAX){
				ene[2].HP_NOW=ene[2].HP_MAX;
			}
		}
		// A sphere in slot 1 drains 1 HP per frame from the player, stopping at 1, and falls
		// together with the boss in slot 2.
		if(ene[1].WAZA4==-99 && ene[1].HP_NOW > 0 && HP_NOW[chara_flag] > 1 && BaST!="GAME_OVER" && BaST!="BATTLE_WIN"){
			HP_NOW[chara_flag]--;
			if(ene[2].HP_NOW==0){
				ene[1].HP_NOW=0;
				num_now--;
			}
			if(num_now==0){
				BaST="BATTLE_WIN";
			}
		}

		// Moves the displayed HP toward the actual HP step by step
		if(myhp>HP_NOW[chara_flag]){
			// Step of 1% of max HP plus 1, clamped; with 350 max HP the bar moves 4 per frame.
			myhp-=HP_MAX[chara_flag]/100+1;
			if(myhp<HP_NOW[chara_flag]){
				myhp=HP_NOW[chara_flag];
			}
		}
		else if(myhp<HP_NOW[chara_flag]){
			myhp+=HP_MAX[chara_flag]/100+1;
			if(myhp>HP_NOW[chara_flag]){
				myhp=HP_NOW[chara_flag];
			}
		}
	}

	/**
	 * Runs the step of the enemy that owns speed[turn]. A dead enemy or a sphere (WAZA4 -99) only
	 * moves turn on. Step 0 names the move, step 1 starts its animation and rolls damage at tmp
	 * 11, step 2 applies damage, and every other step goes to Boss_WAZA.
	 */
	public void Enemy_turn (){
		for(int i=1;i<=3;i++){
			// Actors 1 to 3 map to ene[0] to ene[2].
			if(speed[turn][0] == i && ene[i-1].HP_NOW>0 && ene[i-1].WAZA4 != -99){
				if(messe_num == 0){//(第一フェイズ)敵の放ったワザメッセージを表示する
					text(ene[i-1].name+"の\n『"+ene[i-1].ene_wazaname+"』！",20,365,360,80);
				}else if(messe_num == 1){//(第一'フェイズコメント)敵の放ったワザによって表示するメッセージを変える
					// Animation and damage roll happen once, at tmp 11, so the number shown
					// matches the damage applied later.
					if(tmp == 11){
						ene[i-1].wazaMode();
						ene[i-1].EneDame();
					}
					text(ene[i-1].name+ene[i-1].ene_wazacom,20,365,360,80);


				}else if(messe_num == 2 && guard_flag == 0 && ene[i-1].ene_wazasele <= 2){//第二フェイズ　敵のダメージ表示

					// Plain damage only happens without a guard and for a strike or magic; guards
					// and boss moves go to Boss_WAZA.
					if(tmp == 11){
						seDamege2.trigger();
					}
					text(ene[i-1].ene_damege+"のダメージを受けた！" ,20,365,360,80);
					if((tmp>15 && touchCount>0) || tmp>60){
					tmp = 0;
					messe_num ++;
						HP_NOW[chara_flag] -= ene[i-1].ene_damege;
						if(HP_NOW[chara_flag] <= 0){
							HP_NOW[chara_flag] = 0;
							BaST = "GAME_OVER";
						}
					}

				}else{
					// Step 2 with a guard or a special move, and any step above 2, is handled
					// there.
					Boss_WAZA(i);
				}
				break;
			}else if(speed[turn][0] == i){
				// The actor is dead or a sphere, so its turn is skipped.
				turn++;
				break;
			}
		}
	}

	/**
	 * Counter results after a matching guard: 4 hits for half the battle ATK, 5 for half the
	 * battle MGC, 6 drains 5% of the player's max HP from the enemy, 7 heals 10% of max HP. Each
	 * returns to step 3; a kill also moves the turn on and checks for a win.
	 */
	public void guard_messe(int i){


			if(messe_num == 4){//(ガード)アタックのメッセージ
				if(tmp == 11){
					seDamege.trigger();
					ene[i-1].act = "DAMAGE";
					// Half of baATK plus up to 4% random; 100 ATK gives 50 to 51.
					dameges = baATK/2;
					dameges = dameges + PApplet.parseInt((dameges*random(5))/100);//ダメージにブレ幅
				}
				text(ene[i-1].name+"に"+dameges+"ダメージ",20,365,360,80);
				if((tmp > 20 && touchCount>0) || tmp>60){
					tmp = 0;
					messe_num = 3;
					ene[i-1].HP_NOW -= dameges;
					// A counter kill sets messe_num 0 and moves turn on, so step 3 does not move
					// it a second time.
					if(ene[i-1].HP_NOW<=0){
						ene[i-1].HP_NOW = 0;
						num_now--;
						turn++;
						messe_num = 0;
					}

					if(num_now == 0){
						tmp = 0;
						BaST="BATTLE_WIN";
					}
				}
			}else if(messe_num == 5){//(ガード)まほうこうげき
				if(tmp == 11){
					seDamege.trigger();
					ene[i-1].act = "DAMAGE";
					dameges = baMGC/2;
					dameges = dameges + PApplet.parseInt((dameges*random(5))/100);//ダメージにブレ幅
				}
				text(ene[i-1].name+"に"+dameges+"ダメージ",20,365,360,80);
				if((tmp > 20 && touchCount>0) || tmp>60){
					tmp = 0;
					messe_num = 3;
					ene[i-1].HP_NOW -= dameges;
					if(ene[i-1].HP_NOW<=0){
						ene[i-1].HP_NOW = 0;
						num_now--;
						turn++;
						messe_num = 0;
					}

					if(num_now == 0){
						tmp = 0;
						BaST="BATTLE_WIN";
					}
				}
			}else if(messe_num == 6){//(ガード)すいとり
				if(tmp == 11){
					seDamege.trigger();
					ene[i-1].act = "DAMAGE";
					// 5% of the player's max HP; 400 gives 20, plus up to 4% random.
					dameges = HP_MAX[chara_flag]/20;
					dameges = dameges + PApplet.parseInt((dameges*random(5))/100);//ダメージにブレ幅
				}
				text(names[MO_TYPE[chara_flag]]+"は\n"+ene[i-1].name+"から"+dameges+"HP吸収した！",20,365,360,80);
				if((tmp > 20 && touchCount>0) || tmp>60){
					tmp = 0;
					messe_num = 3;
					ene[i-1].HP_NOW -= dameges;
					HP_NOW[chara_flag] += dameges;
					if(HP_NOW[chara_flag]>HP_MAX[chara_flag]){
						HP_NOW[chara_flag] = HP_MAX[chara_flag];
					}
					if(ene[i-1].HP_NOW<=0){
						ene[i-1].HP_NOW = 0;
						num_now--;
						turn++;
						messe_num = 0;
					}

					if(num_now == 0){
						tmp = 0;
						BaST="BATTLE_WIN";
					}
				}
			}else if(messe_num == 7){//(ガード)回復

					if(tmp == 11){
						seHeal.trigger();
					dameges = HP_MAX[chara_flag]/10;
					dameges = dameges + PApplet.parseInt((dameges*random(5))/100);//回復量にブレ幅
					}
					// The heal is capped against missing HP on every frame because HP can change
					// while the message is open.
					if(HP_MAX[chara_flag]-HP_NOW[chara_flag]<dameges){
						dameges = HP_MAX[chara_flag]-HP_NOW[chara_flag];
					}

					text(names[MO_TYPE[chara_flag]]+"は"+dameges+"HPを回復した。",20,365,360,80);
				if((tmp > 20 && touchCount>0) || tmp>60){
					tmp = 0;
					messe_num = 3;
					HP_NOW[chara_flag] += dameges;
				}
			}
	}

	/**
	 * Continues an enemy turn from step 2. Boss moves 4 and 5 jump to a dedicated step (8 to 22)
	 * and set tmp to 10, so the next frame reaches tmp 11, where the step plays its sound and
	 * effect once. Each step ends at 3, which passes the turn.
	 */
	public void Boss_WAZA(int i){

		// Boss move 4, mapped by WAZA4: 1 call helpers, 2 change form, 3 full heal, 4 raise ATK, 6
		// shield, 7 drain, 8 call spheres.
		if(messe_num == 2 && ene[i-1].ene_wazasele == 4){//WAZA4の場合
			if(ene[i-1].WAZA4 == 1){
				messe_num = 8;
			}else if(ene[i-1].WAZA4 == 2){
				messe_num = 9;
			}else if(ene[i-1].WAZA4 == 3){

				messe_num = 10;
			}else if(ene[i-1].WAZA4 == 4){
				messe_num = 14;
			}else if(ene[i-1].WAZA4 == 6){
				messe_num = 18;
			}else if(ene[i-1].WAZA4 == 7){
				messe_num = 20;
			}else if(ene[i-1].WAZA4 == 8){
				messe_num = 21;
			}
			// Setting tmp to 10 makes the once-only work of the new step run on the next frame.
			tmp = 10;
		}else if(messe_num == 2 && ene[i-1].ene_wazasele == 5){//WAZA5の場合
			if(ene[i-1].WAZA5 == 1){
				messe_num = 11;
			}else if(ene[i-1].WAZA5 == 2){
				messe_num = 13;
			}else if(ene[i-1].WAZA5 == 3){
					messe_num = 15;
			}else if(ene[i-1].WAZA5 == 4){
					messe_num = 16;
			}else if(ene[i-1].WAZA5 == 5){
					messe_num = 19;
			}else if(ene[i-1].WAZA5 == 6){
				messe_num = 22;
			}
			tmp = 10;
		}else if(messe_num == 2 && guard_flag == 1){//ガードスキル（選択肢2以下）の処理
			// Only strike or magic can be blocked; an enemy guard or boss move passes straight to
			// step 3.
			if(ene[i-1].ene_wazasele <= 2){
				guard_dec(i-1);
			}else{
				messe_num++;
				tmp = 10;
			}
		}else if(messe_num == 2){
			 // Step 2 has nothing left to do here; the turn goes on.
			 messe_num++;
			tmp = 10;
		}else if(messe_num == 3){//次の行動順へ進める
			// Ends this actor's turn; tmp 10 lets the next actor start its message on the next
			// frame.
			turn++;
			tmp = 10;
			messe_num = 0;
		}else if(messe_num == 8){//(WAZA4)雑魚出現
			// Calls two helpers: slots 0 and 1 get 2 HP and are counted as alive, at tmp 15 so the
			// pop effect is already showing.
			if(tmp == 11){
				sePOP.trigger();
				stukaEffect.setEffect(Const.IMAGE_POP,-100,0,600);

			}
			if(tmp == 15){
				// The helpers reuse the objects built in Stage_info for those slots, so their
				// other stats come from there.
				ene[0].HP_NOW = 2;
				ene[0].HP_MAX = 2;
				ene[1].HP_NOW = 2;
				ene[1].HP_MAX = 2;
				num_now = num_now + 2;
			}
			if((tmp > 35 && touchCount>0) || tmp>60){
				tmp = 0;
				messe_num = 3;
			}
			text(ene[i-1].ene_wazacom2,20,365,360,80);
		}else if(messe_num == 9){//(WAZA4)雑魚入れ替え
			// Form change: new boss music is loaded and, at tmp 20, the current HP moves from slot
			// 0 to the second form in slot 2.
			if(tmp == 11){
				sePOP.trigger();
				battle_bgm.close();
				battle_bgm = minim.loadFile("BGM_Boss2.mp3",2048);
				stukaEffect.setEffect(Const.IMAGE_POP,-100,0,600);
			}
			if(tmp == 20){
				// After the move, slot 0 has max HP 0, which also stops the revive in
				// Enemys.active from firing again.
				ene[2].HP_NOW = ene[0].HP_NOW;
				ene[2].HP_MAX = ene[0].HP_MAX;
				ene[0].HP_NOW = 0;
				ene[0].HP_MAX = 0;
				ene[2].ene_wazacom2 = ene[0].ene_wazacom2;
				i=3;
			}
			if((tmp > 35 && touchCount>0) || tmp>60){
				battle_bgm.play();
				battle_bgm.loop();
				// After the message closes, slots 0 and 1 are rebuilt as stage-specific helper
				// units with 0 HP; a later call step gives them HP.
				if (stage_num==3) {
					Ene[0] = loadImage("Boss_bit.png");
					Ene[1] = loadImage("Boss_bit.png");
					ene[0] = new Enemys("ゴーム・ビット", 0,0,150,100,500,500,30,9,3,0,0,0,0,0,60,300,100);
					ene[1] = new Enemys("ゴーム・ビット", 0,0,100,150,500,500,30,9,3,1,0,0,0,1,340,300,100);
				}else if(stage_num==4){
					Ene[0] = loadImage("Boss_bit2.png");
					Ene[1] = loadImage("Boss_bit2.png");
					ene[0] = new Enemys("トラウム・ビット", 0,0,180,150,1000,1000,50,9,3,0,0,0,0,0,60,300,100);
					ene[1] = new Enemys("トラウム・ビット", 0,0,150,180,1000,1000,50,9,3,1,0,0,0,1,340,300,100);
				}else if(stage_num==9){
					Ene[0] = loadImage("Boss_bit3.png");
					Ene[1] = loadImage("Boss_bit4.png");
					// The spheres start with 0 HP and very high defenses; boss step 21 later gives
					// them 1 HP, which makes second_damege start their effects.
					ene[0] = new Enemys("ヒール・スフィア", 0,0,0,0,100000,100000,0,0,0,0,-99,-99,0,0,127,328,30);
					ene[1] = new Enemys("ドレッド・スフィア", 0,0,0,0,100000,100000,0,0,0,0,-99,-99,0,1,200,240,30);
				}

				tmp = 0;
				messe_num = 3;
			}
			text(ene[i-1].name+ene[i-1].ene_wazacom2,20,365,360,80);
		}else if(messe_num == 10){//(WAZA4)HP全回復
			// Full heal. For the stage 9 boss at step 5 move 4 becomes the ATK raise; otherwise
			// move 4 is switched off (-1) and move 5 becomes the 150 fixed hit.
			if(tmp == 11){
				seHeal.trigger();
				stukaEffect.setEffect(Const.IMAGE_BOSSHEAL,0,35,400);
				// fx 5 on stage 9 is the final boss, which uses its own move rotation.
				if(stage_num ==9 && fx == 5){
					ene[i-1].WAZA4 = 4;
				}else{
					ene[i-1].WAZA4 = -1;
					ene[i-1].WAZA5 = 2;
				}
			}
			if((tmp > 25 && touchCount>0) || tmp>60){
				tmp = 0;
				ene[i-1].HP_NOW = ene[i-1].HP_MAX;
				messe_num = 3;
			}
			text(ene[i-1].name+ene[i-1].ene_wazacom2,20,365,360,80);
		}else if(messe_num == 14){//(WAZA4)攻撃力を999にする
			// Sets ATK to 999 after the message; other bosses then switch to move 5 value 3, a hit
			// equal to ATK.
			if(tmp == 11){
				sePOP.trigger();
				stukaEffect.setEffect(Const.IMAGE_CHARGE,ene[i-1].gx-200,ene[i-1].gy-200,400);
				if(stage_num ==9 && fx == 5){
					ene[i-1].WAZA4 = -1;
				}else{
					ene[i-1].WAZA4 = -1;
					ene[i-1].WAZA5 = 3;
				}
			}
			if(tmp == 21){
				seHeal.trigger();
				stukaEffect.setEffect(Const.IMAGE_STUP,ene[i-1].gx-95,ene[i-1].gy-95,200);
			}
			if((tmp > 25 && touchCount>0) || tmp>60){
				tmp = 0;
				// ATK is changed on the enemy object only, so it lasts for this battle.
				ene[i-1].ATK = 999;
				messe_num = 3;
			}
			text(ene[i-1].name+ene[i-1].ene_wazacom2,20,365,360,80);
		}else if(messe_num == 18){//(WAZA4)盾設定
			// Shield: after the message slot 0 gets WAZA4 -3 (regeneration in second_damege) and
			// move 5 becomes value 5.
			if(tmp == 11){
				seEneShield.trigger();
				stukaEffect.setEffect(Const.IMAGE_BOSSKAIHUKU,ene[i-1].gx-200,ene[i-1].gy-200,400);
			}
			if((tmp > 25 && touchCount>0) || tmp>60){
				tmp = 0;
				// Always slot 0, whichever enemy used the move.
				ene[0].WAZA4 = -3;
				ene[0].WAZA5 = 5;
				messe_num = 3;
			}
			text(ene[i-1].name+ene[i-1].ene_wazacom2,20,365,360,80);
		}else if(messe_num == 20){
			// Starts the drain: after the message WAZA4 -4 makes second_damege take 1 HP per
			// frame.
			if(tmp == 11){
				sePOP.trigger();
				dameges =  ene[i-1].HP_NOW/2;
				stukaEffect.setEffect(Const.IMAGE_BOSSATACK2,0,20,400);
			}
			if((tmp > 25 && touchCount>0) || tmp>60){
				tmp = 0;
				// The dameges value set above is not applied by this step.
				ene[i-1].WAZA4 = -4;
				messe_num = 3;
			}
			text(ene[i-1].ene_wazacom2,20,365,360,80);
		}else if(messe_num == 21){//(WAZA4)雑魚出現
			// Sphere call: slots 0 and 1 get 1 HP and count as alive, which switches on their
			// effects in second_damege.
			if(tmp == 11){
				sePOP.trigger();
				stukaEffect.setEffect(Const.IMAGE_POP,-100,0,600);

			}
			if(tmp == 15){
				// Both slots are given HP even if one was still alive, and num_now is raised by 2
				// either way.
				ene[0].HP_NOW = 1;
				ene[0].HP_MAX = 1;
				ene[1].HP_NOW = 1;
				ene[1].HP_MAX = 1;
				num_now = num_now + 2;
			}
			if((tmp > 35 && touchCount>0) || tmp>60){
				tmp = 0;
				messe_num = 3;
			}
			text(ene[i-1].ene_wazacom2,20,365,360,80);
		}else if(messe_num == 11){//(WAZA5)最大HPの25%のダメージ
			// Hit for a quarter of the player's max HP, applied by step 12.
			if(tmp == 11){
				seBM.trigger();
				dameges = PApplet.parseInt(HP_MAX[chara_flag]*0.25f);
				stukaEffect.setEffect(Const.IMAGE_BOSSMAHOU1,0,-30,400);
			}
			if((tmp > 35 && touchCount>0) || tmp>60){
				tmp = 0;
				messe_num = 12;
			}
			text(ene[i-1].name+ene[i-1].ene_wazacom2,20,365,360,80);
		}else if(messe_num == 12){//(WAZA5)ダメージ表示
			// Shared damage step for boss move 5: it applies dameges when the message closes and
			// ends the battle at 0 HP.
			if(tmp == 11){
				seDamege2.trigger();
			}
			if((tmp > 25  && touchCount>0) || tmp>60){
				tmp = 0;
				messe_num = 3;
				HP_NOW[chara_flag] -= dameges;
				if(HP_NOW[chara_flag] <= 0){
					HP_NOW[chara_flag] = 0;
				}
				if(HP_NOW[chara_flag] == 0){
					BaST = "GAME_OVER";
				}

			}
			text(dameges+"のダメージを受けた！",20,365,360,80);
		}else if(messe_num == 13){//(WAZA5)150の固定ダメージ
			// Fixed 150 damage, applied by step 12.
			if(tmp == 11){
				seBM.trigger();
				dameges = 150;
				stukaEffect.setEffect(Const.IMAGE_BOSSMAHOU2,-100,-30,600);
			}
			if((tmp > 35 && touchCount>0) || tmp>60){
				tmp = 0;
				messe_num = 12;
			}
			text(ene[i-1].name+ene[i-1].ene_wazacom2,20,365,360,80);
		}else if(messe_num == 15){//(WAZA5)攻撃力分のダメージ
			// Hit equal to the enemy's current ATK, 999 after the charge move. Outside stage 9 and
			// step 5 it is used once, then move 5 is switched off.
			if(tmp == 11){
				seEneAtack.trigger();
				dameges = ene[i-1].ATK;
				stukaEffect.setEffect(Const.IMAGE_BOSSATACK1,0,-20,400);
			}
			if((tmp > 35  && touchCount>0) || tmp>60){
				tmp = 0;
				// The test needs both stage_num not 9 and fx not 5.
				if(stage_num != 9 && fx != 5){
					ene[i-1].WAZA5 = -1;
				}
				messe_num = 12;
			}
			text(ene[i-1].name+ene[i-1].ene_wazacom2,20,365,360,80);
		}else if(messe_num == 16){//(WAZA5)自身のHPの半分のダメージ（一回きり）
				// Reckless hit: damage is half the enemy's current HP; step 17 then leaves the
				// enemy at 1 HP.
				if(tmp == 11){
					sePOP.trigger();
					dameges =  ene[i-1].HP_NOW/2;
					stukaEffect.setEffect(Const.IMAGE_BOSSATACK2,0,20,400);
				}
				if((tmp > 20 && touchCount>0) || tmp>60){
					ene[i-1].act = "ATACK";
				tmp = 0;
				// -1 switches move 5 off, so it happens once per battle.
				ene[i-1].WAZA5 = -1;
				messe_num = 17;
			}
			text(ene[i-1].name+ene[i-1].ene_wazacom2,20,365,360,80);
			}else if(messe_num == 17){//(WAZA5)双方のダメージ表示
				// Both hits are shown in turn: the player's damage sound at tmp 18, the enemy's
				// flash at tmp 28.
				if(tmp < 8){
					text(ene[i-1].name+ene[i-1].ene_wazacom2,20,365,360,80);
				}
				if(tmp == 28){
					ene[i-1].act = "DAMAGE";
					seDamege2.trigger();
				}
				if((tmp > 18 )){
					text(names[MO_TYPE[chara_flag]]+"は"+dameges+"のダメージを受けた！",20,365,360,80);
				}
				if(tmp == 18){
					seDamege.trigger();
				}
				if(tmp > 28 ){
					// The enemy loses everything but 1 HP, so the shown self-damage is HP_NOW-1.
					text(ene[i-1].name+"は"+(ene[i-1].HP_NOW-1)+"のダメージを受けた！",20,389,360,80);
				}
				if((tmp > 48 && touchCount>0) || tmp>120){
					tmp = 0;
					messe_num = 3;
					HP_NOW[chara_flag] -= dameges;
					// The self-damage is taken by setting HP to 1 directly.
					ene[i-1].HP_NOW = 1;//(HP吸収のデメリット)
					if(HP_NOW[chara_flag] <= 0){
						HP_NOW[chara_flag] = 0;
					}
					if(HP_NOW[chara_flag] == 0){
						BaST = "GAME_OVER";
					}

				}
			}else if(messe_num == 19){//(WAZA5)自身のHPの15%+1のダメージ
				// Hit for 15% of the enemy's own current HP plus 1; 7000 HP gives 1051.
				if(tmp == 11){
					seBM.trigger();
					dameges = PApplet.parseInt((ene[i-1].HP_NOW * 0.15f))+1;
					stukaEffect.setEffect(Const.IMAGE_BOSSMAHOU1,-40,20,420);
				}
				if((tmp > 35 && touchCount>0) || tmp>60){
					tmp = 0;
					messe_num = 12;
				}
				text(ene[i-1].name+ene[i-1].ene_wazacom2,20,365,360,80);

		}else if(messe_num == 22){//(WAZA5)現在HPの15%のダメージ
			// Hit for 15% of the player's current HP, rounded down, so it can be 0 at low HP.
			if(tmp == 11){
				seBM.trigger();
				dameges = PApplet.parseInt((HP_NOW[chara_flag] * 0.15f));
				stukaEffect.setEffect(Const.IMAGE_BOSSMAHOU3,0,100,400);
			}
			if((tmp > 35 && touchCount>0) || tmp>60){
				tmp = 0;
				messe_num = 12;
			}
			text(ene[i-1].name+ene[i-1].ene_wazacom2,20,365,360,80);

		}else{

			// Steps 4 to 7 are the guard counters.
			guard_messe(i);

		}
	}
	

		
		
			/**
			 * Runs the player's action over messe_num: 0 shows the move name, 1 the use message
			 * and sound, 2 applies hits or the special, 3 ends the turn. At tmp 11 it decides
			 * whether the current target is guarding against this move type (Counter).
			 */
			public void My_turn(){
				if(tmp==11){
					// A strike hitting a blow guard (type 4), or magic hitting a magic guard (type
					// 5), triggers a counter.
					if(ene[enemynum].guard_flag==1 && Ga_WAZA[ene[enemynum].ene_wazanum][1]==4 && WAZA_NUM==1){
						Counter=1;/*反射＆攻撃*/
					}else if(ene[enemynum].guard_flag==1 && Ga_WAZA[ene[enemynum].ene_wazanum][1]==5 && WAZA_NUM==2){
						Counter=1;/*飽和＆魔法*/
					}else{
						Counter=0;//通常時
					}
				}
					
			// The name line waits for the common advance in Ba_messe.
			if(messe_num==0){
				text(names[MO_TYPE[chara_flag]]+"の"+"\n"+"『"+wazaname+"』！",20,365,360,80);
				
			}else if(messe_num==1){
				// Area moves without their own sheet play only the sound here; Effect with -1 does
				// not read an enemy.
				if(tmp==11 && efe_type==0){//エフェクトが無い場合は効果音だけ
					Effect(-1);
				}
			// For the player's guard only the matching sound plays; the guard itself was set in
			// Dec.
			if(tmp==11 && WAZA_NUM==3 && Ga_WAZA[WAZA3[chara_flag]][1]==4){
				seEneGuard.trigger();
			}else if(tmp==11 && WAZA_NUM==3 && Ga_WAZA[WAZA3[chara_flag]][1]==5){
				seEneShield.trigger();
				}
				
				text(names[MO_TYPE[chara_flag]]+wazacom,20,365,360,80);
				
				
			}else if(messe_num==2 && WAZA_NUM==4){//必殺技
				// Specials run their own step and ignore dame_flag.
				Special();
				
			}else if(messe_num==2 && Counter==0){//通常攻撃処理
				
			
					// Hits left on this enemy. Each dismissed message subtracts the damage and one
					// hit, so a two-hit target shows two damage messages.
					if(ene[enemynum].dame_flag>0){
						
						if(tmp==11){
						
							if(efe_type==1){
								Effect(enemynum);//単体攻撃ならエフェクト
							}
							seDamege.trigger();
							ene[enemynum].act="DAMAGE";
							ene[enemynum].count=0;
					
							// Damage is rolled once per hit, at tmp 11.
							dameges=Damege(enemynum);
						}
						
						
						text(ene[enemynum].name+"に"+dameges+"ダメージ",20,365,360,80);
					
				
						
						// A kill lowers the living count; at 0 the battle is won straight away.
						if(tmp>20 && touchCount>0 || tmp>60){
							tmp=0;
							ene[enemynum].HP_NOW=ene[enemynum].HP_NOW-dameges;
							ene[enemynum].dame_flag--;
							if(ene[enemynum].HP_NOW<=0){
								ene[enemynum].HP_NOW=0;
								num_now--;
							}
						if(num_now==0){BaST ="BATTLE_WIN";}}
						
					}else{
						
						// No hits left here: move to the next slot, and tmp 10 lets its hit start
						// at tmp 11 on the next frame.
						enemynum++;
						tmp=10;
					}
					
					
					// When no enemy has hits left the turn ends; tmp 5 delays the next actor until
					// tmp passes 10 again.
					if(ene[0].dame_flag+ene[1].dame_flag+ene[2].dame_flag==0){
	
					turn++;
					tmp=5;
					messe_num=0;
						
					
				}
				
			}else if(messe_num==2 && Counter==1){//カウンタースイッチが入ってる場合
				
				
					// Counter branch: the enemy's guard message is shown, then its counter hits
					// the player.
					if(ene[enemynum].dame_flag>0){
						
						if(tmp<60){
						text(ene[enemynum].name+ene[enemynum].ene_wazacom2,20,365,360,80);
						}
						// After tmp 60 the counter goes ahead even without a touch, and tmp jumps
						// to 61 so this block runs once.
						if(tmp>20 && tmp<60 && touchCount>0 || tmp==60){
							tmp=61;//カウンターは強制
							if(WAZA_NUM==1){//反射＆攻撃
								// A blow counter does a quarter of the enemy's ATK plus up to 4%
								// random, and the enemy plays its lunge.
								dameges=ene[enemynum].ATK/4;
								dameges=dameges+PApplet.parseInt((dameges*random(5))/100);
								ene[enemynum].act="ATACK";	
								

							}else{//飽和＆魔法
								// A magic counter does a quarter of the enemy's MGC and shows the
								// shield effect on that enemy.
								dameges=ene[enemynum].MGC/4;
								dameges=dameges+PApplet.parseInt((dameges*random(5))/100);
								//エフェクト処理
								if(enemynum==0){
									stukaEffect.setEffect(Const.IMAGE_SHIELD2, ene[0].gx-95,ene[0].gy-95,200);
								}
								else if(enemynum==1){
									
									stukaEffect.setEffect(Const.IMAGE_SHIELD2, ene[1].gx-95,ene[1].gy-95,200);
								}
								else if(enemynum==2){
									stukaEffect.setEffect(Const.IMAGE_SHIELD2, ene[2].gx-95,ene[2].gy-95,200);
								}
							}
							seEneAtack.trigger();
						}else if(tmp>70){
							//ダメージ処理
							text(dameges+"のダメージを受けた！",20,365,360,80);
							// The counter uses up one hit; reaching 0 HP ends the battle.
							if(tmp>80 && touchCount>0 || tmp>125){
								tmp=0;
								
								HP_NOW[chara_flag]=HP_NOW[chara_flag]-dameges;
								ene[enemynum].dame_flag--;
								
								if(HP_NOW[chara_flag]<=0){
									HP_NOW[chara_flag]=0;
								BaST ="GAME_OVER";
										
									}
							}
						}
					}else{
						
						enemynum++;
						tmp=10;
					}
					// The same end-of-turn test as for normal hits.
					if(ene[0].dame_flag+ene[1].dame_flag+ene[2].dame_flag==0){
						
						turn++;
						tmp=5;
						messe_num=0;
							
						
					}
				
			}else if(messe_num==3){
				// Step 3 passes the turn at once.
				turn++;
				messe_num=0;
			}
			
			}
			/**
			 * Applies the special at tmp 11 and shows its message. Buffs multiply the battle
			 * copies and cap them: ATK 100 becomes 130, then 169, then 219 cut to 200 (twice the
			 * base).
			 */
			public void Special(){
				if(tmp==11){
					
					seSP.trigger();

					// 0 and 1 raise attack or magic by 30%, capped at twice the base stat.
					if(WAZA4[chara_flag]==0){
						// parseInt drops the fraction, so small stats can stay unchanged: 3*1.3 =
						// 3.9 becomes 3.
						baATK=PApplet.parseInt(baATK*1.3f);		
								if(baATK>ATK[chara_flag]*2){baATK=ATK[chara_flag]*2;}
							}else if(WAZA4[chara_flag]==1){
								baMGC=PApplet.parseInt(baMGC*1.3f);						
								if(baMGC>MGC[chara_flag]*2){baMGC=MGC[chara_flag]*2;}
								}else if(WAZA4[chara_flag]==2){
									baDEF=PApplet.parseInt(baDEF*1.5f);						
									if(baDEF>DEF[chara_flag]*3){baDEF=DEF[chara_flag]*3;}
									}else if(WAZA4[chara_flag]==3){
										baMDF=PApplet.parseInt(baMDF*1.5f);						
										if(baMDF>MDF[chara_flag]*3){baMDF=MDF[chara_flag]*3;}
										}else if(WAZA4[chara_flag]==4){
											baDEF=PApplet.parseInt(baDEF*1.2f);						
											if(baDEF>DEF[chara_flag]*2){baDEF=DEF[chara_flag]*2;}
											baMDF=PApplet.parseInt(baMDF*1.2f);						
											if(baMDF>MDF[chara_flag]*2){baMDF=MDF[chara_flag]*2;}
											}else if(WAZA4[chara_flag]==5){
												// Sets every enemy's guard_turn to 5, so wazaSelect
												// rerolls their guard choice while it stays above 0.
												ene[0].guard_turn=5;
												ene[1].guard_turn=5;
												ene[2].guard_turn=5;
												}else if(WAZA4[chara_flag]==6){//解析&減速
													// Halves DEF and MDF of living enemies for the rest
													// of the battle and shows the down effect.
													for(int i=0;i<3;i++){
														if(ene[i].HP_NOW>0){
														ene[i].DEF=PApplet.parseInt(ene[i].DEF*0.5f);	
														ene[i].MDF=PApplet.parseInt(ene[i].MDF*0.5f);	
														ene[i].act="DOWN";
														}
													}
													}else if(WAZA4[chara_flag]==7){//遅延再生
														// Heals half of max HP, at most the missing HP; the
														// message then shows the amount healed.
														dameges=PApplet.parseInt(HP_MAX[chara_flag]*0.5f);		
															if(HP_MAX[chara_flag]-HP_NOW[chara_flag]<dameges){
																dameges=HP_MAX[chara_flag]-HP_NOW[chara_flag];
															};
															HP_NOW[chara_flag]=HP_NOW[chara_flag]+dameges;
															if(HP_NOW[chara_flag]>HP_MAX[chara_flag]){
																HP_NOW[chara_flag]=HP_MAX[chara_flag];
															}
														
														}
				}
				
				
				
				// Moves flagged as healing show the amount instead of the standard effect text.
				if(To_WAZA[WAZA4[chara_flag]][2]!=1){
					text(names[MO_TYPE[chara_flag]]+To_DATA[WAZA4[chara_flag]][3],20,365,360,80);
				}else{
					text(names[MO_TYPE[chara_flag]]+"の体力が"+dameges+"回復した！",20,365,360,80);
				}
				
					
				
				
				// The step ends on a touch after tmp 20 or by itself after 60 frames.
				if(tmp>20 && touchCount>0 || tmp>60){
					turn++;
					messe_num=0;
					tmp=0;
				}
			}
		
		/**
		 * Care screen for an occupied slot: background, wandering monster, status bars and four
		 * menu buttons. menu_flag picks the open overlay; 0 means none and lets Button handle the
		 * main buttons.
		 */
		public void Care(){
			
			// Every 180 frames the game autosaves and the monster gets a new target.
			if(frame%180==0){
				SAVE();//フレームが一定経過したらセーブ
				// The range keeps the whole sprite on screen: x between half its width and 400
				// minus half, y up to 475 minus half its height.
				x=PApplet.parseInt(random(size_x[chara_flag]/2,400-size_x[chara_flag]/2));
				y=PApplet.parseInt(random(size_y[chara_flag]/2,475-size_y[chara_flag]/2));
			}
			image(care_haikei[chara_flag],0,0);
			// Every 30 frames all three slots heal a little through Heal.
			if(frame%30==0){
				Heal();	
			}
			
			Char();
			
			// Overlay 4 shows a note above the monster for 60 frames after feeding it.
			if(menu_flag==4){
				
				tmp+=1;
				// cx and cy are the sprite's center because Char draws with CENTER mode.
				image(onpu,cx+size_x[chara_flag]/3,cy-size_y[chara_flag]/2);
				if(tmp==60){
					menu_flag=0;
					tmp=0;
				}
			}

			
			image(care_bar,0,0,400,100);
			image(button3,15,92,123,40);
			image(waza_button1,275,92,100,30);
			image(namep,25,23,100,25);
			
			
			fill(255);
			textSize(18);
			textAlign(21);
			text("ランク",30,70);
			text(RNK[chara_flag],100,70);
			text("HP",160,40);
			text("EXP",160,70);
			
			//HPバー
			fill(100,10,10);
			rect(200,28,150,10);
			fill(40,200,40);
			// Bar widths scale to 150 units; 175 of 350 HP gives 75.
			rect(200,28,(HP_NOW[chara_flag]*150)/HP_MAX[chara_flag],10);
			
			//EXPバー
			fill(10,10,80,100);
			rect(200,59,150,10);
			fill(150,10,150);
			// EXP_MAX is set by EXP_Cal or level-ups and is not 0 for an occupied slot.
			rect(200,59,(EXP_NOW[chara_flag]*150)/EXP_MAX[chara_flag],10);
			
			fill(255);
			textSize(14);
			textAlign(CENTER);
			text(HP_NOW[chara_flag]+" / "+HP_MAX[chara_flag],275,38);
			text("あと"+(EXP_MAX[chara_flag]-EXP_NOW[chara_flag]),275,69);
			
			textSize(18);
			text(names[MO_TYPE[chara_flag]],72,40);
			
			text("エリア"+(chara_flag+1),75,118);
			textSize(16);
			text("タイトルへ",327,113);
			
			image(window1,0,400,400,210);
			image(button1,15,425,180,70);
			image(button1,15,510,180,70);
			image(button1,205,510,180,70);
			image(button1,205,425,180,70);
			
			fill(255);
			textSize(24);
			text("育成",105,470);
			text("アイテム",295,470);
			text("ステータス",105,555);
			text("切り替え",295,555);
			
			// With no finger down and no overlay touch_flag clears; otherwise Button checks the
			// taps.
			if(touchCount<=0 && menu_flag==0){
				touch_flag=0;
			}else{//ボタン
				Button();
			}
			
			// Overlays are drawn after the base screen so they sit on top.
			if(menu_flag==1){//育成
				CareMenu();
			}else if(menu_flag==2){//アイテム
				Item();
			}else if(menu_flag==3){//ステータス
				Statas();
			}else if(menu_flag==5){//キャラ切り替わり
				GriStup();
			}else if(menu_flag==6){//ナネモ君のお話
	
			Noname_talk();
			}else if(menu_flag==7){//スイッチ画面
				Swi2();
			}
					
		}
		/**
		 * Moves and draws the care monster. Each frame it covers 5% of the remaining distance, so
		 * from cy 0 toward 280 the first step is 14 units and later steps shrink. Size breathes by
		 * 0.5 units per frame, flipping every 30 frames.
		 */
		public void Char(){//キャラ動き
			cx+=(x-cx)*0.05f;
			cy+=(y-cy)*0.05f;
			
			
			if( (frame/30)%2==0){
				size_x[chara_flag]=size_x[chara_flag]-0.5f;
				size_y[chara_flag]=size_y[chara_flag]+0.5f;
			}else{
				size_x[chara_flag]=size_x[chara_flag]+0.5f;
				size_y[chara_flag]=size_y[chara_flag]-0.5f;
			}
			imageMode(CENTER);
			// The sprite facing the direction of travel is chosen by comparing cx with the target.
			if(cx<x){
			image(chara[chara_flag*3],cx,cy,size_x[chara_flag],size_y[chara_flag]);
			}else{
				image(chara[chara_flag*3+1],cx,cy,size_x[chara_flag],size_y[chara_flag]);
			}
			imageMode(CORNER);
		}
		/**
		 * Main care buttons. touch_flag makes each press act once even if the finger stays down.
		 */
		public void Button(){//メニューボタン
			fill(0,200);
			if(menu_flag==0 && touche[0].x/screenScale>15 && touche[0].y/screenScale>425
					&& touche[0].x/screenScale<195 && touche[0].y/screenScale<495){
				rect(30,435,150,50);
				fill(255);
				if(touch_flag==0){
					seEnter.trigger();
					menu_flag=1;
				}
				touch_flag=1;
			}else if(menu_flag==0 && touche[0].x/screenScale>205 && touche[0].y/screenScale>425
					&& touche[0].x/screenScale<385 && touche[0].y/screenScale<495){
				rect(220,435,150,50);
				fill(255);
				if(touch_flag==0){
					seEnter.trigger();
					menu_flag=2;
					submenu_flag=0;
					// The item overlay starts with the scroll bar at 263, which selects row 2.
					bar_y=263;
				}
				touch_flag=1;
			}else if(menu_flag==0 && touche[0].x/screenScale>15 && touche[0].y/screenScale>510
					&& touche[0].x/screenScale<195 && touche[0].y/screenScale<580){
				rect(30,520,150,50);
				fill(255);
				if(touch_flag==0){
					seEnter.trigger();
					submenu_flag=0;
					bar_y=0;
					wazamenu=0;
					menu_flag=3;
				}
				touch_flag=1;
			}else if(menu_flag==0 && touche[0].x/screenScale>205 && touche[0].y/screenScale>510
					&& touche[0].x/screenScale<385 && touche[0].y/screenScale<580){
				rect(220,520,150,50);
				fill(255);
				if(touch_flag==0){
					seEnter.trigger();
					
					// Changing slot takes effect at once; the next frame draws the new slot's
					// screen.
					Change();//きりかえ処理
				}
				touch_flag=1;
			}else if(menu_flag==0 && touche[0].x/screenScale>275 && touche[0].y/screenScale>92
					&& touche[0].x/screenScale<375 && touche[0].y/screenScale<122){
				if(touch_flag==0){
					seEnter.trigger();
					// Overlay 7 fades out and returns to the title through Swi2.
					menu_flag=7;	
					sw_flag=1;
				}
				touch_flag=1;
			}
		}

	/**
	 * Item overlay. The scroll bar on the right sets bar_y, which picks one of five rows; Use,
	 * Info and Quit open submenu 2 or 1 or close. The dialogs then check stock and HP before
	 * changing anything.
	 */
	public void Item() {
		fill(0, 0, 0,50);
		rect(0, 0, 400, 600);

		// Releasing the finger re-enables the buttons.
		if (touchCount == 0) {
			touch_flag = 0;
		}

		// Default row when bar_y is outside every row band.
		int com1 = 2;


		textSize(24);
		fill(255);
		image(window2, 40, 140, 320, 295);
		image(items[0], 70, 201, 30, 30);
		image(items[1], 70, 231, 30, 30);
		image(items[2], 70, 259, 30, 30);
		image(items[3], 70, 287, 30, 30);
		image(items[4], 70, 317, 30, 30);

		tint(255, 255, 255, 180);
		image(waza_button3, 285, 198, 50, 150);
		noTint();

		// Touches on the bar track move the marker; touches above or below it jump to the top
		// (208) or bottom (318).
		if (submenu_flag == 0 && touchCount > 0 && touche[0].y / screenScale > 208&& touche[0].y / screenScale < 318&& touche[0].x / screenScale > 285&& touche[0].x / screenScale < 360) {
			bar_y = touche[0].y / screenScale;
			touch_flag = 1;
		}// スクロールバー
		else if (submenu_flag == 0 && touchCount > 0 && touche[0].y / screenScale >= 120&& touche[0].y / screenScale <= 208&& touche[0].x / screenScale > 285&& touche[0].x / screenScale < 360) {
			bar_y = 208;
			touch_flag = 1;
		}// 上ボタン
		else if (submenu_flag == 0 && touchCount > 0 && touche[0].y / screenScale <= 350&& touche[0].y / screenScale >= 318&& touche[0].x / screenScale > 285&& touche[0].x / screenScale < 360) {
			bar_y = 318;
			touch_flag = 1;
		}// 下ボタン

		// bar_y decides the row: below 230 is row 0, then 25-unit bands up to 330.
		image(select, 285, bar_y, 50, 20);
		image(waza_button1, 70, 355, 80, 40);
		image(waza_button2, 170, 355, 60, 40);
		image(waza_button4, 250, 355, 80, 40);

		textAlign(CENTER);
		textSize(18);
		text("使う", 110, 381);
		text("やめる", 290, 381);
		text("説明", 200, 381);

		textSize(20);
		text("どのアイテムを使いますか？", 200, 192);

		textSize(16);
		textAlign(LEFT);

		text(itemname[0], 120, 222);
		text(itemname[1], 120, 251);
		text(itemname[2], 120, 279);
		text(itemname[3], 120, 307);
		text(itemname[4], 120, 337);

		text("×　"+ITEM1, 230, 222);
		text("×　"+ITEM2, 230, 251);
		text("×　"+ITEM3, 230, 279);
		text("×　"+ITEM4, 230, 307);
		text("×　"+ITEM5, 230, 337);

		// highlight the item row selected by the scroll bar
		fill(255, 255, 255, 100);
		if (bar_y < 230) {
			rect(70, 205, 215, 25);
			com1 = 0;
		}
		else if (bar_y < 255) {
			rect(70, 234, 215, 25);
			com1 = 1;
		}
		else if (bar_y < 280) {
			rect(70, 261, 215, 25);
			com1 = 2;
		}
		else if (bar_y < 305) {
			rect(70, 289, 215, 25);
			com1 = 3;
		}
		else if (bar_y < 330) {
			rect(70, 319, 215, 25);
			com1 = 4;
		}

		// touch_flag is set while the finger moves the bar, so lifting it is required before a
		// button can fire.
		if (touchCount > 0 && touch_flag == 0 && submenu_flag == 0 && touche[0].x / screenScale > 250
				&& touche[0].y / screenScale > 350 && touche[0].x / screenScale < 340
				&& touche[0].y / screenScale < 410) {
			seCancel.trigger();
			menu_flag = 0;
		}// やめるボタン
		else if (touchCount > 0 && touch_flag == 0 && submenu_flag == 0 && touche[0].x / screenScale > 160
				&& touche[0].y / screenScale > 350 && touche[0].x / screenScale < 240
				&& touche[0].y / screenScale < 410) {
			seEnter.trigger();
			submenu_flag = 1;
		}// 説明ボタン
		else if (touchCount > 0 && touch_flag == 0 && submenu_flag == 0 && touchCount > 0 && touche[0].x / screenScale > 60
				&& touche[0].y / screenScale > 350 && touche[0].x / screenScale < 160
				&& touche[0].y / screenScale < 410) {
			seEnter.trigger();
			submenu_flag = 2;
		}// 使うボタン

		if (submenu_flag == 1) {
			fill(0, 0, 0, 100);
			rect(0, 0, 400, 600);

			textSize(18);

			fill(255);
			image(window2, 70, 170, 260, 200);
			image(button2, 170, 303, 60, 39);

			textAlign(CENTER);
			text("閉じる", 200, 328);
			textSize(20);
			textAlign(LEFT);

			if (com1 == 0) {
				text("体力を最大まで回復できる不思議な玉。"
						+ "戦闘中に使用した場合は回復量が少なくなります。", 75, 195, 255, 200);
			} else if (com1 == 1) {
				text("スタミナ満点のお肉。体力を回復するほか、与え続けると攻撃と防御が育ちやすくなります。",
						75, 195, 255, 200);
			} else if (com1 == 2) {
				text("健康によいと噂されているはっぱ。体力を回復するほか、与え続けると魔法と魔耐が育ちやすくなります。",
						75, 195, 255, 200);
			} else if (com1 == 3) {
				text("上級召喚に必要な使い捨ての魔道書。アイテムとして使うと全てのステータスを大幅に上昇させます。",
						75, 195, 255, 200);
			} else if (com1 == 4) {
				text("ショップエリアで利用できる純金のコイン。たくさん集めるとモンスターと交換することができます。",
						75, 195, 255, 200);
			}

			if (touchCount > 0 && touche[0].x / screenScale > 160 && touche[0].y / screenScale > 295
					&& touche[0].x / screenScale < 240 && touche[0].y / screenScale < 345) {
				seCancel.trigger();
				submenu_flag = 0;
			}
		} else if (submenu_flag == 2) {
			fill(0, 0, 0, 100);
			rect(0, 0, 400, 600);

			fill(255);
			image(window2, 70, 210, 260, 140);

			textSize(20);
			textAlign(LEFT);

			if (com1 == 0) {
				text("本当に『" + itemname[com1] + "』を使いますか？", 75, 235, 255, 200);

				textSize(18);
				image(waza_button1, 110, 295, 80, 30);
				image(waza_button4, 210, 295, 80, 30);

				textAlign(CENTER);
				text("はい", 150, 316);
				text("いいえ", 250, 316);

				if (touchCount > 0 && touche[0].x / screenScale > 100 && touche[0].y / screenScale > 285
						&& touche[0].x / screenScale < 190	&& touche[0].y / screenScale < 325) {
					// Out of stock leads to message 3, full HP to message 4; both are shown for 60
					// frames by noItem.
					if (ITEM1 == 0) {
						sePeke.trigger();
						tmp = 0;
						submenu_flag = 3;
					} else if (HP_NOW[chara_flag] == HP_MAX[chara_flag]) {
						sePeke.trigger();
						tmp = 0;
						submenu_flag = 4;
					} else {
						seHeal.trigger();
						// The heal effect is centered on the monster by offsetting half its 400
						// size.
						stukaEffect.setEffect(Const.IMAGE_HEAL, PApplet.parseInt(cx-200),	PApplet.parseInt(cy-250), 400);

						tmp = 0;
						ITEM1--;
						HP_NOW[chara_flag] = HP_MAX[chara_flag];
						submenu_flag = 0;
						menu_flag = 0;
					}
				} else if (touchCount > 0 && touche[0].x / screenScale > 210 && touche[0].y / screenScale > 285
						&& touche[0].x / screenScale < 385 && touche[0].y / screenScale < 325) {
					seCancel.trigger();
					submenu_flag = 0;
				}
			} else if (com1 == 1) {
				text("本当に『" + itemname[com1] + "』を使いますか？", 75, 235, 255, 200);

				textSize(18);
				image(waza_button1, 110, 295, 80, 30);
				image(waza_button4, 210, 295, 80, 30);

				textAlign(CENTER);
				text("はい", 150, 316);
				text("いいえ", 250, 316);

				if (touchCount > 0 && touche[0].x / screenScale > 100 && touche[0].y / screenScale > 285
						&& touche[0].x / screenScale < 190
						&& touche[0].y / screenScale < 325) {
					if (ITEM2 == 0) {
						sePeke.trigger();
						tmp = 0;
						submenu_flag = 3;
					} else if (HP_NOW[chara_flag] == HP_MAX[chara_flag]) {
						sePeke.trigger();
						tmp = 0;
						submenu_flag = 4;
					} else {
						seHeal.trigger();
						ITEM2--;
						tmp = 0;
						// Meat leans growth toward ATK and DEF: A rises by 10 and B falls by 5,
						// both kept within 0 to 100.
						A[chara_flag] = A[chara_flag] + 10;
						B[chara_flag] = B[chara_flag] - 5;

						if (A[chara_flag] > 100) {
							A[chara_flag] = 100;
						}
						if (B[chara_flag] < 0) {
							B[chara_flag] = 0;
						}
						HP_NOW[chara_flag] = HP_MAX[chara_flag];
						submenu_flag = 0;
						// Overlay 4 shows the note above the monster.
						menu_flag = 4;
					}
				} else if (touchCount > 0 && touche[0].x / screenScale > 210 && touche[0].y / screenScale > 285
						&& touche[0].x / screenScale < 385
						&& touche[0].y / screenScale < 325) {
					seCancel.trigger();
					submenu_flag = 0;
				}
			} else if (com1 == 2) {
				text("本当に『" + itemname[com1] + "』を使いますか？", 75, 235, 255, 200);

				textSize(18);
				image(waza_button1, 110, 295, 80, 30);
				image(waza_button4, 210, 295, 80, 30);

				textAlign(CENTER);
				text("はい", 150, 316);
				text("いいえ", 250, 316);

				if (touchCount > 0 && touche[0].x / screenScale > 100 && touche[0].y / screenScale > 285
						&& touche[0].x / screenScale < 190	&& touche[0].y / screenScale < 325) {
					if (ITEM3 == 0) {
						sePeke.trigger();
						tmp = 0;
						submenu_flag = 3;
					} else if (HP_NOW[chara_flag] == HP_MAX[chara_flag]) {
						sePeke.trigger();
						tmp = 0;
						submenu_flag = 4;
					} else {
						seHeal.trigger();
						ITEM3--;
						tmp = 0;
						A[chara_flag] = A[chara_flag] - 5;
						B[chara_flag] = B[chara_flag] + 10;
						if (B[chara_flag] > 100) {
							B[chara_flag] = 100;
						}
						if (A[chara_flag] < 0) {
							A[chara_flag] = 0;
						}
						HP_NOW[chara_flag] = HP_MAX[chara_flag];
						submenu_flag = 0;
						menu_flag = 4;
					}
				} else if (touchCount > 0 && touche[0].x / screenScale > 210 && touche[0].y / screenScale > 285
						&& touche[0].x / screenScale < 385 && touche[0].y / screenScale < 325) {
					seCancel.trigger();
					submenu_flag = 0;
				}
			} else if (com1 == 3) {
				text("本当に『" + itemname[com1] + "』を使いますか？", 75, 235, 255, 200);

				textSize(18);
				image(waza_button1, 110, 295, 80, 30);
				image(waza_button4, 210, 295, 80, 30);

				textAlign(CENTER);
				text("はい", 150, 316);
				text("いいえ", 250, 316);

				if (touchCount > 0 && touche[0].x / screenScale > 100 && touche[0].y / screenScale > 285
						&& touche[0].x / screenScale < 190 && touche[0].y / screenScale < 325) {

					if (ITEM4 == 0) {
						sePeke.trigger();
						tmp = 0;
						submenu_flag = 3;
					} else {
						seHeal.trigger();
						ITEM4--;
						tmp = 0;

						// A grimoire rolls one level of normal growth, raises any roll below 3 to
						// 3 to 5, multiplies by 10 and caps the result: HP at 5000 and other stats
						// at 1200. A rolled ATK gain of 4 becomes 40; with ATK 1180 it becomes 20.
						StaUp(1);

						// random(3, 6) lies below 6, so the raised rolls are 3, 4 or 5.
						for (int i = 0; i < 5; i++) {
							if (Upst[i] < 3) {
								Upst[i] = PApplet.parseInt(random(3, 6));
							}
						}
						// Each cap has three cases: crossing the cap gives exactly the remainder,
						// already at or over it gives 0, otherwise the roll times 10.
						if (HP_MAX[chara_flag] <= 5000 && HP_MAX[chara_flag] + Upst[0] * 10 >= 5000) {
							Upst[0] = 5000 - HP_MAX[chara_flag];
						} else if (HP_MAX[chara_flag] >= 5000) {
							Upst[0] = 0;
						} else {
							Upst[0] = Upst[0] * 10;
						}
						if (ATK[chara_flag] <= 1200 && ATK[chara_flag] + Upst[1] * 10 >= 1200) {
							Upst[1] = 1200 - ATK[chara_flag];
						} else if (ATK[chara_flag] >= 1200) {
							Upst[1] = 0;
						} else {
							Upst[1] = Upst[1] * 10;
						}
						if (MGC[chara_flag] <= 1200 && MGC[chara_flag] + Upst[2] * 10 >= 1200) {
							Upst[2] = 1200 - MGC[chara_flag];
						} else if (MGC[chara_flag] >= 1200) {
							Upst[2] = 0;
						} else {
							Upst[2] = Upst[2] * 10;
						}
						if (DEF[chara_flag] <= 1200 && DEF[chara_flag] + Upst[3] * 10 >= 1200) {
							Upst[3] = 1200 - DEF[chara_flag];
						} else if (DEF[chara_flag] >= 1200) {
							Upst[3] = 0;
						} else {
							Upst[3] = Upst[3] * 10;
						}
						if (MDF[chara_flag] <= 1200 && MDF[chara_flag] + Upst[4] * 10 >= 1200) {
							Upst[4] = 1200 - MDF[chara_flag];
						} else if (MDF[chara_flag] >= 1200) {
							Upst[4] = 0;
						} else {
							Upst[4] = Upst[4] * 10;
						}

						// Gains are added only after all caps are set.
						HP_MAX[chara_flag] = HP_MAX[chara_flag] + Upst[0];
						ATK[chara_flag] = ATK[chara_flag] + Upst[1];
						MGC[chara_flag] = MGC[chara_flag] + Upst[2];
						DEF[chara_flag] = DEF[chara_flag] + Upst[3];
						MDF[chara_flag] = MDF[chara_flag] + Upst[4];

						stukaEffect.setEffect(Const.IMAGE_STUP, 260, 150, 200);

						// Saved at once, and overlay 5 shows the gains through GriStup.
						SAVE();
						submenu_flag = 0;
						menu_flag = 5;
					}
				} else if (touchCount > 0
						&& touche[0].x / screenScale > 210
						&& touche[0].y / screenScale > 285
						&& touche[0].x / screenScale < 385
						&& touche[0].y / screenScale < 325) {
					seCancel.trigger();
					submenu_flag = 0;
				}
			} else if (com1 == 4) {
				// Coins can only be spent in the shop.
				text("このアイテムは使うことができません。", 75, 235, 255, 200);

				textSize(18);

				textAlign(CENTER);
				image(button2, 170, 291, 60, 39);
				text("閉じる", 200, 316);

				if (touchCount > 0 && touche[0].x / screenScale > 160 && touche[0].y / screenScale > 295
						&& touche[0].x / screenScale < 240 && touche[0].y / screenScale < 345) {
					seCancel.trigger();
					submenu_flag = 0;
				}
			}

		} else if (submenu_flag == 3) {
			// noItem shows the stock message and closes after 60 frames.
			noItem(0, com1);
		} else if (submenu_flag == 4) {
			noItem(1, com1);
		}
	}

	/**
	 * Status overlay with portrait, stats and the four moves; WAZA_ME adds the move details and
	 * the move switch dialog.
	 */
	public void Statas() {
		fill(0, 0, 0, 150);
		rect(0, 0, 400, 600);
		textSize(24);
		fill(255);
		image(window2, 0, 0, 400, 600);
		image(button2, 300, 75, 80, 50);
		textAlign(3);

		text("閉じる", 340, 108);

		image(window3, 30, 60, 220, 220);// ウィンドウ3

		image(chara[chara_flag * 3], 40, 70, 200, 200);
		image(namep, 250, 140, 140, 30);
		text(names[MO_TYPE[chara_flag]], 320, 162);

		// rea[slot] holds the large star image for that slot.
		image(rea[chara_flag], 250, 165, 140, 60);

		textAlign(21);
		text("攻撃力", 35, 330);
		text("魔法力", 35, 360);
		text("防御力", 35, 390);
		text("魔耐性", 35, 420);

		text("" + ATK[chara_flag], 130, 330);
		text("" + MGC[chara_flag], 130, 360);
		text("" + DEF[chara_flag], 130, 390);
		text("" + MDF[chara_flag], 130, 420);

		textSize(14);
		textAlign(3);
		image(button3, 275, 250, 100, 30);
		text("技の切り替え", 325, 269);

		textSize(18);

		image(waza_button1, 200, 300, 180, 40);
		image(waza_button2, 200, 340, 180, 40);
		image(waza_button3, 200, 380, 180, 40);
		image(waza_button4, 200, 420, 180, 40);

		text(Da_DATA[WAZA1[chara_flag]][0], 290, 327);
		text(Ma_DATA[WAZA2[chara_flag]][0], 290, 367);
		text(Ga_DATA[WAZA3[chara_flag]][0], 290, 407);
		text(To_DATA[WAZA4[chara_flag]][0], 290, 447);

		// Runs before the close test so an open switch dialog keeps submenu_flag at 1 and blocks
		// closing.
		WAZA_ME();

		// Close only works when no dialog is open.
		if (touchCount > 0) {
			if (submenu_flag == 0) {
				if (touche[0].x / screenScale > 300 && touche[0].y / screenScale > 75
						&& touche[0].x / screenScale < 380 && touche[0].y / screenScale < 125) {

					seCancel.trigger();

					menu_flag = 0;
				}
			}
		}
	}

	/**
	 * Moves to the next slot in the order 0, 1, 2, 0. The current slot's size goes back to the
	 * base value and the wander position is reset, so the next slot's monster drops in from the
	 * top.
	 */
	public void Change() {
		x = 200;
		y = 280;
		cx = 200;
		cy = 0;

		// Large species get 300, others 150.
		if (mon_data[MO_TYPE[chara_flag]][1] == 0) {

			size_x[chara_flag] = 150;
			size_y[chara_flag] = 150;

		} else {

			size_x[chara_flag] = 300;
			size_y[chara_flag] = 300;

		}
		chara_flag++;
		if (chara_flag > 2) {
			chara_flag = 0;
		}
	}

	/**
	 * Heals every slot: slots with max HP above 100 gain 1% of it, others 1 HP, capped at max.
	 * With 350 max HP and one call every 30 frames that is 3 HP each time.
	 */
	public void Heal() {
		for (int i = 0; i < 3; i++) {
			// Both branches need HP below max; an empty slot has HP 0 of 0 and is skipped.
			if (HP_NOW[i] != HP_MAX[i] && HP_MAX[i] > 100) {
				HP_NOW[i] += HP_MAX[i] / 100;
			} else if (HP_NOW[i] != HP_MAX[i] && HP_MAX[i] < 101) {
				HP_NOW[i] += 1;
			}

			if (HP_NOW[i] > HP_MAX[i]) {
				HP_NOW[i] = HP_MAX[i];

			}
		}
	}

	/**
	 * Shows a 60-frame notice: 0 item missing, 1 HP already full, 2 not enough coins. tmp counts
	 * the display time, then the dialog closes.
	 */
	public void noItem(int status, int itemId) {
		fill(0, 0, 0, 150);
		rect(0, 0, 400, 600);

		tmp++;
		fill(255);
		textSize(22);
		textAlign(3);

		// itemId is only read for notice 0; the shop passes -1 with notice 2.
		if (status == 0) {

			image(window2, 50, 170, 300, 50);

			text(itemname[itemId] + "がありません。", 205, 202);

			// Closing waits for tmp to reach exactly 60, counting from the reset made when the
			// notice opened.
			if (tmp == 60) {
				submenu_flag = 0;
				tmp = 0;
			}

		} else if (status == 1) {
			image(window2, 10, 170, 390, 50);
			text("HPが最大のため使えませんでした。", 205, 202);

			if (tmp == 60) {
				submenu_flag = 0;
				tmp = 0;

			}
		} else if (status == 2) {
			image(window2, 50, 170, 300, 50);
			text("コインが足りません。", 205, 202);

			if (tmp == 60) {
				submenu_flag = 0;
				tmp = 0;
			}
		}
	}

	/**
	 * Rolls stat gains for a number of level-ups, with the species' growth tier setting each
	 * range. HP tier 2 gives 9 to 23 per roll, so three level-ups add three such rolls. A and B
	 * then add a leaning: above 50 gives +5 to a pair of stats, otherwise the higher one adds 0 or
	 * 1.
	 */
	public void StaUp(int rolls) {

		// Column 3 is the HP tier; a tier outside 1 to 6 leaves Upst[0] from the previous roll.
		if (mon_data[MO_TYPE[chara_flag]][3] == 1) {
			// random(6, 18) returns a float below 18, so the cast gives 6 to 17.
			Upst[0] = (int) (random(6, 18));
			if (rolls > 1) {
				for (int j = 1; j < rolls; j++) {
					Upst[0] += (int) (random(6, 18));
				}
			}

		} else if (mon_data[MO_TYPE[chara_flag]][3] == 2) {
			Upst[0] = (int) (random(9, 24));
			if (rolls > 1) {
				for (int j = 1; j < rolls; j++) {
					Upst[0] += (int) (random(9, 24));
				}
			}
		} else if (mon_data[MO_TYPE[chara_flag]][3] == 3) {
			Upst[0] = (int) (random(13, 36));
			if (rolls > 1) {
				for (int j = 1; j < rolls; j++) {
					Upst[0] += (int) (random(13, 36));
				}
			}
		} else if (mon_data[MO_TYPE[chara_flag]][3] == 4) {
			Upst[0] = (int) (random(20, 36));
			if (rolls > 1) {
				for (int j = 1; j < rolls; j++) {
					Upst[0] += (int) (random(20, 36));
				}
			}
		} else if (mon_data[MO_TYPE[chara_flag]][3] == 5) {
			Upst[0] = (int) (random(25, 42));
			if (rolls > 1) {
				for (int j = 1; j < rolls; j++) {
					Upst[0] += (int) (random(25, 42));
				}
			}
		} else if (mon_data[MO_TYPE[chara_flag]][3] == 6) {
			Upst[0] = (int) (random(25, 50));
			if (rolls > 1) {
				for (int j = 1; j < rolls; j++) {
					Upst[0] += (int) (random(25, 50));
				}
			}
		}

		// Columns 4 to 7 are the tiers for ATK, MGC, DEF and MDF, stored in Upst[1] to Upst[4].
		for (int i = 1; i < 5; i++) {
			if (mon_data[MO_TYPE[chara_flag]][i + 3] == 1) {
				Upst[i] = (int) (random(0, 6));
				if (rolls > 1) {
					for (int j = 1; j < rolls; j++) {
						Upst[i] += (int) (random(0, 6));
					}
				}

			} else if (mon_data[MO_TYPE[chara_flag]][i + 3] == 2) {
				Upst[i] = (int) (random(2, 8));
				if (rolls > 1) {
					for (int j = 1; j < rolls; j++) {
						Upst[i] += (int) (random(2, 8));
					}
				}

			} else if (mon_data[MO_TYPE[chara_flag]][i + 3] == 3) {
				Upst[i] = (int) (random(3, 8));
				if (rolls > 1) {
					for (int j = 1; j < rolls; j++) {
						Upst[i] += (int) (random(3, 8));
					}
				}

			} else if (mon_data[MO_TYPE[chara_flag]][i + 3] == 4) {
				Upst[i] = (int) (random(4, 10));
				if (rolls > 1) {
					for (int j = 1; j < rolls; j++) {
						Upst[i] += (int) (random(4, 10));
					}
				}

			} else if (mon_data[MO_TYPE[chara_flag]][i + 3] == 5) {
				Upst[i] = (int) (random(5, 10));
				if (rolls > 1) {
					for (int j = 1; j < rolls; j++) {
						Upst[i] += (int) (random(5, 10));
					}
				}

			} else if (mon_data[MO_TYPE[chara_flag]][i + 3] == 6) {
				Upst[i] = (int) (random(6, 13));
				if (rolls > 1) {
					for (int j = 1; j < rolls; j++) {
						Upst[i] += (int) (random(6, 13));
					}
				}

			}
		}

		// A over 50 is checked first, so it wins when both are over 50.
		if (A[chara_flag] > 50) {
			Upst[1] += 5;
			Upst[3] += 5;
		} else if (B[chara_flag] > 50) {
			Upst[2] += 5;
			Upst[4] += 5;
		} else if (A[chara_flag] > B[chara_flag]) {
			Upst[1] += (int) (random(0, 2));
			Upst[3] += (int) (random(0, 2));
		} else if (B[chara_flag] > A[chara_flag]) {
			Upst[2] += (int) (random(0, 2));
			Upst[4] += (int) (random(0, 2));
		}

	}

	/**
	 * Shows the gains from a grimoire until Close is tapped.
	 */
	public void GriStup() {
		fill(0, 0, 0, 100);
		rect(0, 0, 400, 600);

		fill(255);
		image(window2, 70, 150, 260, 190);
		textSize(16);
		textAlign(21);
		text("グリモアの効果でステータスが上昇しました。", 85, 175, 228, 50);

		textSize(18);

		text("HP  ", 90, 241);
		text("ATK  ", 165, 240);
		text("MGC  ", 240, 240);

		text("DEF  ", 90, 285);
		text("MDF  ", 165, 285);

		fill(20, 240, 20);
		textSize(16);

		// The values are the capped gains that were already added.
		text("+" + Upst[0], 125, 239);
		text("+" + Upst[1], 204, 239);
		text("+" + Upst[2], 285, 239);

		text("+" + Upst[3], 125, 284);
		text("+" + Upst[4], 204, 284);

		fill(255);
		textSize(18);
		textAlign(CENTER);
		image(button2, 250, 268, 60, 45);
		text("閉じる", 280, 296);

		// Close returns to the base care screen.
		if (touchCount > 0) {

			if (touche[0].x / screenScale > 240 && touche[0].y / screenScale > 278 && touche[0].x / screenScale < 320
					&& touche[0].y / screenScale < 325) {
				seCancel.trigger();
				menu_flag = 0;
			}
		}

	}

    /**
     * Move details and the move switch dialog on the status screen. A tap on one of the four
     * buttons selects a row and shows its description; "switch" opens a list from the species
     * table, where rank 15 and 30 unlock more choices. Each pick saves at once.
     */
    public void WAZA_ME(){
        // Touch y from 300 to 460 selects a row; the 40-unit bands map to rows 1 to 4 below.
        if (touchCount > 0 && submenu_flag == 0 && (touche[0].y / screenScale) > 300 && (touche[0].y / screenScale) < 460 && (touche[0].x / screenScale) > 200 && (touche[0].x / screenScale) < 380) {
            bar_y = (touche[0].y / screenScale);
        } else if (touchCount > 0 && submenu_flag == 0 && (touche[0].y / screenScale) > 250 && (touche[0].y / screenScale) < 280 && (touche[0].x / screenScale) > 275 && (touche[0].x / screenScale) < 375) {
            seEnter.trigger();
            submenu_flag = 1;
        }

        textAlign(21);
        text("技の説明", 30, 480);

        // bar_y 0 (set on opening or after a pick) matches no band, so wazamenu keeps its last
        // value.
        if (bar_y >= 300 && bar_y < 340) {
            wazamenu = 1;
        } else if (bar_y >= 340 && bar_y < 380) {
            wazamenu = 2;
        } else if (bar_y >= 380 && bar_y < 420) {
            wazamenu = 3;
        } else if (bar_y >= 420 && bar_y < 460) {
            wazamenu = 4;
        }

        // The chosen row is darkened and its description shown.
        if (wazamenu == 1) {
            fill(0, 200);
            rect(200, 300, 180, 40);
            fill(255);
            text(Da_DATA[WAZA1[chara_flag]][1], 30, 500, 350, 50);
        } else if (wazamenu == 2) {
            fill(0, 200);
            rect(200, 340, 180, 40);
            fill(255);
            text(Ma_DATA[WAZA2[chara_flag]][1], 30, 500, 350, 50);
        } else if (wazamenu == 3) {
            fill(0, 200);
            rect(200, 380, 180, 40);
            fill(255);
            text(Ga_DATA[WAZA3[chara_flag]][1], 30, 500, 350, 50);
        } else if (wazamenu == 4) {
            fill(0, 200);
            rect(200, 420, 180, 40);
            fill(255);
            text(To_DATA[WAZA4[chara_flag]][1], 30, 500, 350, 50);
        } else {
            fill(255);
            text("技ボタンをタップして説明を表示することができます。", 30, 500, 350, 50);
        }

        // Dialog for the selected row, or a hint to pick a row first when none is selected.
        if (submenu_flag == 1) {
            fill(0, 0, 0, 170);
            rect(0, 0, 400, 600);
            textSize(18);
            if (wazamenu == 1) {
                textAlign(21);
                textSize(16);
                fill(255);
                image(window2, 100, 90, 200, 350);
                text("セットする技をタップしてください。", 115, 135, 170, 200);

                textAlign(CENTER);
                text("初めから使用可能", 200, 240);
                // The three strike choices come from columns 12 to 14; the second needs rank 15,
                // the third rank 30.
                text("ランク15から使用可能", 200, 310);
                text("ランク30から使用可能", 200, 380);

                image(waza_button1, 120, 185, 160, 40);
                text(Da_DATA[mon_data[MO_TYPE[chara_flag]][12]][0], 200, 211);

                image(waza_button1, 120, 255, 160, 40);
                text(Da_DATA[mon_data[MO_TYPE[chara_flag]][13]][0], 200, 281);

                image(waza_button1, 120, 325, 160, 40);
                text(Da_DATA[mon_data[MO_TYPE[chara_flag]][14]][0], 200, 351);

                // Locked choices are covered with the cross image.
                tint(255, 255, 255, 150);
                if (RNK[chara_flag] < 15) {
                    image(batu, 120, 255, 160, 40);
                }
                if (RNK[chara_flag] < 30) {
                    image(batu, 120, 325, 160, 40);
                }
                noTint();

                // The first choice has no rank check.
                if ((touche[0].y / screenScale) > 185 && (touche[0].y / screenScale) < 225 && (touche[0].x / screenScale) > 120 && (touche[0].x / screenScale) < 280) {
                    seEnter.trigger();
                    submenu_flag = 0;
                    WAZA1[chara_flag] = mon_data[MO_TYPE[chara_flag]][12];
                    wazamenu = 0;
                    bar_y = 0;
                    SAVE();
                } else if (RNK[chara_flag] >= 15 && (touche[0].y / screenScale) > 255 && (touche[0].y / screenScale) < 295 && (touche[0].x / screenScale) > 120 && (touche[0].x / screenScale) < 280) {
                    // Picking resets the selection and saves, so the new move survives a restart.
                    seEnter.trigger();
                    submenu_flag = 0;
                    WAZA1[chara_flag] = mon_data[MO_TYPE[chara_flag]][13];
                    wazamenu = 0;
                    bar_y = 0;
                    SAVE();
                } else if (RNK[chara_flag] >= 30 && (touche[0].y / screenScale) > 325 && (touche[0].y / screenScale) < 365 && (touche[0].x / screenScale) > 120 && (touche[0].x / screenScale) < 280) {
                    seEnter.trigger();
                    submenu_flag = 0;
                    WAZA1[chara_flag] = mon_data[MO_TYPE[chara_flag]][14];
                    wazamenu = 0;
                    bar_y = 0;
                    SAVE();
                }
            } else if (wazamenu == 2) {
                textAlign(21);
                textSize(16);
                fill(255);
                image(window2, 100, 90, 200, 350);
                text("セットする技をタップしてください。", 115, 135, 170, 200);

                textAlign(CENTER);
                text("初めから使用可能", 200, 240);
                text("ランク15から使用可能", 200, 310);
                text("ランク30から使用可能", 200, 380);

                image(waza_button2, 120, 185, 160, 40);
                text(Ma_DATA[mon_data[MO_TYPE[chara_flag]][15]][0], 200, 211);

                image(waza_button2, 120, 255, 160, 40);
                text(Ma_DATA[mon_data[MO_TYPE[chara_flag]][16]][0], 200, 281);

                image(waza_button2, 120, 325, 160, 40);
                text(Ma_DATA[mon_data[MO_TYPE[chara_flag]][17]][0], 200, 351);

                tint(255, 255, 255, 150);
                if (RNK[chara_flag] < 15) {
                    image(batu, 120, 255, 160, 40);
                }
                if (RNK[chara_flag] < 30) {
                    image(batu, 120, 325, 160, 40);
                }
                noTint();
                if ((touche[0].y / screenScale) > 185 && (touche[0].y / screenScale) < 225 && (touche[0].x / screenScale) > 120 && (touche[0].x / screenScale) < 280) {
                    seEnter.trigger();
                    submenu_flag = 0;
                    WAZA2[chara_flag] = mon_data[MO_TYPE[chara_flag]][15];
                    wazamenu = 0;
                    bar_y = 0;
                    SAVE();
                } else if (RNK[chara_flag] >= 15 && (touche[0].y / screenScale) > 255 && (touche[0].y / screenScale) < 295 && (touche[0].x / screenScale) > 120 && (touche[0].x / screenScale) < 280) {
                    seEnter.trigger();
                    submenu_flag = 0;
                    WAZA2[chara_flag] = mon_data[MO_TYPE[chara_flag]][16];
                    wazamenu = 0;
                    bar_y = 0;
                    SAVE();
                } else if (RNK[chara_flag] >= 30 && (touche[0].y / screenScale) > 325 && (touche[0].y / screenScale) < 365 && (touche[0].x / screenScale) > 120 && (touche[0].x / screenScale) < 280) {
                    seEnter.trigger();
                    submenu_flag = 0;
                    WAZA2[chara_flag] = mon_data[MO_TYPE[chara_flag]][17];
                    wazamenu = 0;
                    bar_y = 0;
                    SAVE();
                }
            } else if (wazamenu == 3) {
                textAlign(21);
                textSize(16);
                fill(255);
                image(window2, 100, 90, 200, 420);
                text("セットする技をタップしてください。", 115, 135, 170, 200);

                textAlign(CENTER);
                text("初めから使用可能", 200, 240);
                // Guard choices: the first two are free, the last two need rank 30.
                text("初めから使用可能", 200, 310);
                text("ランク30から使用可能", 200, 380);
                text("ランク30から使用可能", 200, 450);

                image(waza_button3, 120, 185, 160, 40);
                text(Ga_DATA[mon_data[MO_TYPE[chara_flag]][18]][0], 200, 211);

                image(waza_button3, 120, 255, 160, 40);
                text(Ga_DATA[mon_data[MO_TYPE[chara_flag]][19]][0], 200, 281);

                image(waza_button3, 120, 325, 160, 40);
                text(Ga_DATA[mon_data[MO_TYPE[chara_flag]][20]][0], 200, 351);

                image(waza_button3, 120, 395, 160, 40);
                text(Ga_DATA[mon_data[MO_TYPE[chara_flag]][21]][0], 200, 421);

                tint(255, 255, 255, 150);

                if (RNK[chara_flag] < 30) {
                    image(batu, 120, 325, 160, 40);
                    image(batu, 120, 395, 160, 40);
                }
                noTint();
                if ((touche[0].y / screenScale) > 185 && (touche[0].y / screenScale) < 225 && (touche[0].x / screenScale) > 120 && (touche[0].x / screenScale) < 280) {
                    seEnter.trigger();
                    submenu_flag = 0;
                    WAZA3[chara_flag] = mon_data[MO_TYPE[chara_flag]][18];
                    wazamenu = 0;
                    bar_y = 0;
                    SAVE();
                } else if ((touche[0].y / screenScale) > 255 && (touche[0].y / screenScale) < 295 && (touche[0].x / screenScale) > 120 && (touche[0].x / screenScale) < 280) {
                    seEnter.trigger();
                    submenu_flag = 0;
                    WAZA3[chara_flag] = mon_data[MO_TYPE[chara_flag]][19];
                    wazamenu = 0;
                    bar_y = 0;
                    SAVE();
                } else if (RNK[chara_flag] >= 30 && (touche[0].y / screenScale) > 325 && (touche[0].y / screenScale) < 365 && (touche[0].x / screenScale) > 120 && (touche[0].x / screenScale) < 280) {
                    seEnter.trigger();
                    submenu_flag = 0;
                    WAZA3[chara_flag] = mon_data[MO_TYPE[chara_flag]][20];
                    wazamenu = 0;
                    bar_y = 0;
                    SAVE();
                } else if (RNK[chara_flag] >= 30 && (touche[0].y / screenScale) > 395 && (touche[0].y / screenScale) < 435 && (touche[0].x / screenScale) > 120 && (touche[0].x / screenScale) < 280) {
                    seEnter.trigger();
                    submenu_flag = 0;
                    WAZA3[chara_flag] = mon_data[MO_TYPE[chara_flag]][21];
                    wazamenu = 0;
                    bar_y = 0;
                    SAVE();
                }
            } else if (wazamenu == 4) {
                textAlign(21);
                textSize(16);
                fill(255);
                image(window2, 100, 110, 200, 170);
                text("セットする技をタップしてください。", 115, 135, 170, 200);

                textAlign(CENTER);
                text("初めから使用可能", 200, 240);

                image(waza_button4, 120, 185, 160, 40);
                // There is only one special choice, from column 22.
                text(To_DATA[mon_data[MO_TYPE[chara_flag]][22]][0], 200, 211);

                if ((touche[0].y / screenScale) > 185 && (touche[0].y / screenScale) < 225 && (touche[0].x / screenScale) > 120 && (touche[0].x / screenScale) < 280) {
                    seEnter.trigger();
                    submenu_flag = 0;
                    WAZA4[chara_flag] = mon_data[MO_TYPE[chara_flag]][22];
                    wazamenu = 0;
                    bar_y = 0;
                    SAVE();
                }
            } else {
                textSize(16);
                fill(255);
                image(window2, 100, 160, 200, 150);
                image(button2, 170, 248, 60, 39);
                textAlign(21);
                // Shown when switch is tapped without a row selected.
                text("切り替えたい技を選択してから『技の切り替え』を押してください。", 110, 185, 180, 200);
                textSize(18);
                textAlign(CENTER);
                text("閉じる", 200, 273);

                if ((touche[0].y / screenScale) > 248 && (touche[0].y / screenScale) < 287 && (touche[0].x / screenScale) > 170 && (touche[0].x / screenScale) < 230) {
                    submenu_flag = 0;
                    seCancel.trigger();
                }
            }
        }
    }

	/**
	 * Sub-menu with Adventure, Fusion and Enhance. Adventure carries up to three orbs to the stage
	 * list; fusion and enhancement start their screens with new music and a fresh effect list for
	 * that screen.
	 */
	public void CareMenu() {
		fill(0, 0, 0, 150);
		rect(0, 0, 400, 600);
		textSize(20);
		fill(255);
		image(window5,50,55,300,460);
		image(button2,260,95,70,45);
		textAlign(CENTER);
		text("閉じる", 295, 123);
		image(window3,75,145,250,110);
		image(window3,75,260,250,110);
		image(window3,75,375,250,110);	
		image(waza_button1,255,210,60,35);
		image(waza_button2,255,325,60,35);
		image(waza_button4,255,440,60,35);
		textSize(18);
		text("冒険", 285, 233);
		text("転生", 285, 348);
		text("強化", 285, 463);
		tint(100);
		image(window3,85,85,57,61);
		noTint();
		image(chara[2+(chara_flag*3)],86,88,55,55);
		image(items[0],148,119,20,20);
		image(namep,155,95,80,20);
		textSize(14);
		text(names[MO_TYPE[chara_flag]],193,109);
		textAlign(LEFT);
		text("回復玉 × " + ITEM1,170,135);
		textSize(16);
		fill(0);
		text("『冒険』ではフィールドに出てモンスターを鍛えることができます。\n(回復玉は3つまで)",85,162,230,100);
		text("『転生』ではモンスター2体を合体させて新たなモンスターを生み出せます。\n(ランク10以上から)",85,277,230,100);
		text("『強化』ではモンスター2体を合体させてステータスを強化できます。\n(ランク10以上から)",85,392,230,100);
		fill(255);
		textAlign(CENTER);
		// Close returns to the base care screen.
		if (touchCount > 0 && touche[0].x/screenScale > 250 && touche[0].y/screenScale > 95 && touche[0].x/screenScale < 330 && touche[0].y/screenScale < 145) {
			seCancel.trigger();
			menu_flag = 0;
		}else if (touchCount > 0 && touche[0].x/screenScale > 255 && touche[0].y/screenScale > 170 && touche[0].x/screenScale < 315 && touche[0].y/screenScale < 245){
			// The Adventure hit box is taller than its button so the whole lower part of its panel
			// responds.
			tmp = 0;
			submenu_flag = 0;
			seEnter.trigger();
			// The current player is closed before bgm is reassigned, because once the reference is
			// replaced it can no longer be stopped.
			bgm.close();
			bgm = minim.loadFile("BGM_MAPsele.mp3" , 2048);
			bgm.play();
			bgm.loop();
			// At most three orbs are carried: with 5 in stock the expedition gets 3 and 2 stay;
			// with 2 all are taken.
			if (ITEM1 > 3) {
				Heal_item = 3;
				ITEM1 -= 3;
			}else{
				Heal_item = ITEM1;
				ITEM1 = 0;
			}
			// On the stage list fx is the background scroll step, so it starts at 1 from the left
			// edge.
			fx = 1;
			field_x = 0;
			STATE = "FIELD";
		}
		else if (touchCount > 0 && touche[0].x/screenScale > 255 && touche[0].y/screenScale > 285 && touche[0].x/screenScale < 315 && touche[0].y/screenScale < 360){
			tmp = 0;
			seEnter.trigger();
			bgm.close();
			bgm = minim.loadFile("BGM_reinca.mp3" , 2048);
			bgm.play();
			bgm.loop();
			// STATE is set before ImgList is built so it loads the fusion effect sheet.
			STATE = "REINCA";
			imgList = new ImgList();
			stukaEffect = new StukaEffect();
			submenu_flag = 0;
		}
		else if (touchCount > 0 && touche[0].x/screenScale > 255 && touche[0].y/screenScale > 440 && touche[0].x/screenScale < 315 && touche[0].y/screenScale < 475){
			tmp = 0;
			seEnter.trigger();
			bgm.close();
			bgm = minim.loadFile("BGM_reinca.mp3" , 2048);
			bgm.play();
			bgm.loop();
			STATE = "KYOUKA";
			imgList = new ImgList();
			stukaEffect = new StukaEffect();
			submenu_flag = 0;
		}
	}

	/**
	 * Stage list for up to five stages. Each unlocked stage shows a panel and a Go button; picking
	 * one opens a confirm dialog with a boss preview, and Yes prepares the expedition and switches
	 * to MAP.
	 */
	public void field() {
		image(field,0-field_x,0);
		field_x += fx;
		// The background slides 400 units one way, then reverses.
		if (field_x >= 400 || field_x < 0) fx*= -1;
		image(window3,0,0,400,110);
		image(button3,20,15,90,25);
		image(field_icon[0],30,45,70,45);
		image(waza_button1,318,65,55,35);
		// A panel is shown for each stage up to index ST.
		if (ST >= 1){
			image(window3,0,110,400,110);
			image(button3,20,125,90,25);
			image(field_icon[1],30,155,70,45);
			image(waza_button1,318,175,55,35);
		}if (ST >= 2){
			image(window3,0,220,400,110);
			image(button3,20,235,90,25);
			image(field_icon[2],30,265,70,45);
			image(waza_button1,318,285,55,35);
		}if (ST >= 3){
			image(window3,0,330,400,110);
			image(button3,20,345,90,25);
			image(field_icon[3],30,375,70,45);
			image(waza_button1,318,395,55,35);
		}if (ST >= 4){
			image(window3,0,440,400,110);
			image(button3,20,455,90,25);
			image(field_icon[4],30,485,70,45);
			image(waza_button1,318,505,55,35);
		}
		image(button2,165,550,70,40);
		fill(255);
		textSize(14);
		textAlign(CENTER);
		text("ステージ1", 65, 33);
		if (ST >= 1){
			text("ステージ2", 65, 143);
		}if (ST >= 2){
			text("ステージ3", 65, 253);
		}if (ST >= 3){
			text("ステージ4", 65, 363);
		}if (ST >= 4){
			text("ステージ5", 65, 473);
		}
		textSize(16);
		text("決定", 346, 88);	
		if (ST >= 1){
			text("決定", 346, 198);
		}if (ST >= 2){
			text("決定", 346, 308);
		}if (ST >= 3){
			text("決定", 346, 418);
		}if (ST >= 4){
			text("決定", 346, 528);
		}
		textSize(20);
		text("戻る", 200, 576);
		fill(0);
		text(stages[0], 200, 43);
		if (ST >= 1){
			text(stages[1], 200, 153);
		}if (ST >= 2){
			text(stages[2], 200, 263);
		}if (ST >= 3){
			text(stages[3], 200, 373);
		}if (ST >= 4){
			text(stages[4], 200, 483);
		}
		fill(255, 255, 0);
		// The clear star marks stages with index below ST.
		if (ST > 0){
			text("★クリア★" , 200, 73);	
		}if (ST > 1){
			text("★クリア★" , 200, 183);	
		}if (ST > 2){
			text("★クリア★" , 200, 293);	
		}if (ST > 3){
			text("★クリア★" , 200, 403);	
		}
		// Lifting the finger re-enables the buttons.
		if (touchCount == 0){
			touch_flag = 0;
		}
		// Back returns the carried orbs to stock before going back to care.
		if (submenu_flag == 0 && touchCount > 0 && touche[0].x/screenScale > 165 
				&& touche[0].y/screenScale > 550 && touche[0].x/screenScale < 235 
				&& touche[0].y/screenScale < 590) {
			seCancel.trigger();
			ITEM1 += Heal_item;
			touch_flag = 1;
			STATE = "CARE";
		}else if (submenu_flag == 0 && touch_flag == 0 && touchCount > 0 && touche[0].x/screenScale > 318 
				&& touche[0].y/screenScale > 65 && touche[0].x/screenScale < 373 
				&& touche[0].y/screenScale < 100){
			seEnter.trigger();
			stage_num = 0;
			submenu_flag = 1;
			touch_flag = 1;
		}else if (ST >= 1 && touch_flag == 0 && submenu_flag == 0 && touchCount > 0 && touche[0].x/screenScale > 318 
				&& touche[0].y/screenScale > 175 && touche[0].x/screenScale < 373
				&& touche[0].y/screenScale < 210){
			seEnter.trigger();
			stage_num = 1;
			submenu_flag = 1;
			touch_flag = 1;
		}else if (ST >= 2 && touch_flag == 0 && submenu_flag == 0 && touchCount > 0 && touche[0].x/screenScale > 318 
				&& touche[0].y/screenScale > 285 && touche[0].x/screenScale < 373
				&& touche[0].y/screenScale < 320){
			seEnter.trigger();
			stage_num = 2;
			submenu_flag = 1;
			touch_flag = 1;
		}else if (ST >= 3 && touch_flag == 0 && submenu_flag == 0 && touchCount > 0 && touche[0].x/screenScale > 318 
				&& touche[0].y/screenScale > 395 && touche[0].x/screenScale < 373
				&& touche[0].y/screenScale < 430){
			seEnter.trigger();
			stage_num = 3;
			submenu_flag = 1;
			touch_flag = 1;
		}else if (ST >= 4 && touch_flag == 0 && submenu_flag == 0 && touchCount > 0 && touche[0].x/screenScale > 318 
				&& touche[0].y/screenScale > 505 && touche[0].x/screenScale < 373
				&& touche[0].y/screenScale < 540){
			seEnter.trigger();
			stage_num = 4;
			// Stage 4 is a boss-only stage, so batu_flag blocks Explore and Back on its map.
			batu_flag = 1;
			submenu_flag = 1;
			touch_flag = 1;
		}
		// submenu 1 is the confirm dialog, 2 the boss preview over it.
		if (submenu_flag >= 1){
			fill(0, 0, 0, 100);
			rect(0,0,400,600);
			fill(255);
			image(window2,50,210,290,140);
			textSize(20);
			textAlign(LEFT);
			text("『" + stages[stage_num] + "』に行きます。\nよろしいですか？",60,235,285,200);
			textSize(18);
			image(waza_button1,70,295,60,30);
			image(waza_button2,135,295,120,30);
			image(waza_button4,260,295,60,30);
			textAlign(CENTER);
			text("はい", 100, 316);
			text("いいえ", 290, 316);
			text("ボスの情報", 195, 316);
			if (submenu_flag == 1 && touchCount > 0 && touch_flag == 0 
					&& touche[0].x/screenScale > 260 && touche[0].y/screenScale > 290 
					&& touche[0].x/screenScale < 330 && touche[0].y/screenScale < 330){
				seCancel.trigger();
				batu_flag = 0;
				touch_flag = 1;
				submenu_flag = 0;
			}else if (submenu_flag == 1 && touchCount > 0 && touch_flag == 0 
					&& touche[0].x/screenScale > 60 && touche[0].y/screenScale > 290 
					&& touche[0].x/screenScale < 130 && touche[0].y/screenScale < 330){
				seEnter.trigger();
				// Yes loads the stage background, the portrait, battle sounds for the equipped
				// moves, and resets the expedition: no EXP yet, progress 0, five actions.
				field = loadImage("field" + (stage_num+1) + ".jpg");
				Gazou_null();
				Battle_SE();
				submenu_flag = 0;
				EXP_num = 0;
				fx = 0;
				field_x = 0;
				// The map shows active_num, so this reset defines the five-action limit.
				active_num = 5;
				bgm.close();
				bgm = minim.loadFile("BGM_FIELD.mp3" , 2048);
				// Battle music is loaded now and started by FieldMap when a battle begins.
				battle_bgm = minim.loadFile("BattleBGM.mp3" , 2048);
				STATE = "MAP";
				imgList = new ImgList();
				stukaEffect = new StukaEffect();
			}else if (submenu_flag == 1 && touchCount > 0 && touch_flag == 0 
					&& touche[0].x/screenScale > 135 && touche[0].y/screenScale > 290 
					&& touche[0].x/screenScale < 255 && touche[0].y/screenScale < 330)
			{
				seEnter.trigger();
				// Boss_Gazou sets the preview image and the hint lines.
				Boss_Gazou();
				touch_flag = 1;
				submenu_flag = 2;
			}
		}if (submenu_flag == 2){
			fill(0, 0, 0, 100);
			rect(0,0,400,600);
			fill(255);
			// The boss is shown as a black silhouette with the hint lines beside it.
			image(window2,30,150,340,250);
			image(window3,50,170,150,170);
			image(window3,200,170,150,170);
			tint(0);
			image(Ene[0],50,180,150,150);
			noTint();
			image(button2,170,336,60,39);
			text("閉じる",200,361);
			textAlign(LEFT);
			textSize(16);
			fill(0);
			text(boss_info[0],210,190,150,120);
			text(boss_info[1],210,240,150,120);
			text(boss_info[2],210,290,150,120);
			fill(255);
			if (touch_flag == 0 && touchCount > 0
					&& touche[0].x/screenScale > 160 && touche[0].y/screenScale > 336 
					&& touche[0].x/screenScale < 240 && touche[0].y/screenScale < 380){
				seCancel.trigger();
				submenu_flag = 1;
			}
		}
	}

	/**
	 * Same stage list as field in two columns for up to ten stages; it is used once five stages
	 * are cleared.
	 */
	public void field2() {

		image(field, 0 - field_x, 0);

		field_x += fx;

		// The background moves back and forth as on the five-stage list.
		if (field_x >= 400 || field_x < 0) {
			fx = fx * -1;
		}

		// Panels fill the columns left then right, row by row.
		image(window3, 0, 0, 200, 110);
		image(button3, 5, 15, 90, 25);
		image(field_icon[0], 15, 45, 70, 45);
		image(waza_button1, 118f, 65, 55, 35);

		if(ST >= 1){
		image(window3, 200, 0, 200, 110);
		image(button3, 205, 15, 90, 25);
		image(field_icon[1], 215, 45, 70, 45);
		image(waza_button1,318f,65,55,35);
		}

		if(ST >= 2){
		image(window3, 0, 110, 200, 110);
		image(button3, 5, 125, 90, 25);
		image(field_icon[2], 15, 155, 70, 45);
		image(waza_button1,118,175,55,35);
		}

		if(ST >= 3){
		image(window3, 200, 110, 200, 110);
		image(button3, 205, 125, 90, 25);
		image(field_icon[3], 215, 155, 70, 45);
		image(waza_button1,318f,175f,55,35);
		}

		if(ST >= 4){
		image(window3, 0, 220, 200, 110);
		image(button3, 5, 235, 90, 25);
		image(field_icon[4], 15, 265f, 70, 45);
		image(waza_button1,118,285,55,35);
		}

		if(ST >= 5){
		image(window3, 200, 220, 200, 110);
		image(button3, 205, 235, 90, 25);
		image(field_icon[5], 215, 265, 70, 45);
		image(waza_button1,318f,285f,55,35);
		}

		if(ST >= 6){
		image(window3, 0, 330, 200, 110);
		image(button3, 5, 345, 90, 25);
		image(field_icon[6], 15f, 375f, 70, 45);
		image(waza_button1,118,395,55,35);
		}

		if(ST >= 7){
		image(window3, 200, 330, 200, 110);
		image(button3, 205, 345, 90, 25);
		image(field_icon[7], 215, 375, 70, 45);
		image(waza_button1,318f,395f,55,35);
		}

		if(ST >= 8){
		image(window3, 0, 440, 200, 110);
		image(button3, 5, 455, 90, 25);
		image(field_icon[8], 15, 485f, 70, 45);
		image(waza_button1,118,505,55,35);
		}

		if(ST >= 9){
		image(window3, 200, 440, 200, 110);
		image(button3, 205, 455, 90, 25);
		image(field_icon[9], 215, 485, 70, 45);
		image(waza_button1,318f,505f,55,35);
		}

			image(button2, 165, 550, 70, 40);

			textSize(14);
			fill(255);
			textAlign(3);
			text("ステージ1",50,33);

			if(ST >= 1){
				text("ステージ2",250,33);
			}
			if(ST >= 2){
				text("ステージ3",50,143);
			}
			if(ST >= 3){
				text("ステージ4",250,143);
			}
			if(ST >= 4){
				text("ステージ5",50,253);
			}
			if(ST >= 5){
				text("ステージ6",250,253);
			}
			if(ST >= 6){
				text("ステージ7",50,363);
			}
			if(ST >= 7){
				text("ステージ8",250,363);
			}
			if(ST >= 8){
				text("ステージ9",50,473);
			}
			if(ST >= 9){
				text("ステージ10",250,473);
			}
			textSize(16);
			text("決定", 146, 88);

			if(ST >= 1){
				text("決定", 346, 88);
			}
			if(ST >= 2){
				text("決定", 146, 198);
			}
			if(ST >= 3){
				text("決定", 346, 198);
			}
			if(ST >= 4){
				text("決定", 146, 308);
			}
			if(ST >= 5){
				text("決定", 346, 308);
			}
			if(ST >= 6){
				text("決定", 146, 418);
			}
			if(ST >= 7){
				text("決定", 346, 418);
			}
			if(ST >= 8){
				text("決定", 146, 528);
			}
			if(ST >= 9){
				text("決定", 346, 528);
			}

			textSize(20);
			text("戻る", 200, 576);

			textSize(14);
			fill(0);
			text(stages[0], 100, 23, 90, 60);
			if(ST >= 1){
			 text(stages[1], 300, 23, 90, 60);}
			if(ST >= 2){
			text(stages[2], 100, 133, 90, 60);}
			if(ST >= 3){
			 text(stages[3], 300, 133, 90, 60);}
			if(ST >= 4){
			text(stages[4], 100, 243, 90, 60);}
			if(ST >= 5){
			 text(stages[5], 300, 243, 90, 60);}
			if(ST >= 6){
			text(stages[6], 100, 353, 90, 60);}
			if(ST >= 7){
			 text(stages[7], 300, 353, 90, 60);}
			if(ST >= 8){
			text(stages[8], 100, 463, 90, 60);}
			if(ST >= 9){
			 text(stages[9], 300, 463, 90, 60);}


			fill(255, 255, 0);
			if(ST > 0){
			text("★クリア★",100,43,90,60);}
			if(ST > 1){
			text("★クリア★",300,43,90,60);}
			if(ST > 2){
			text("★クリア★",100,153,90,60);}
			if(ST > 3){
			text("★クリア★",300,153,90,60);}
			if(ST > 4){
			text("★クリア★",100,263,90,60);}
			if(ST > 5){
			text("★クリア★",300,263,90,60);}
			if(ST > 6){
			text("★クリア★",100,373,90,60);}
			if(ST > 7){
			text("★クリア★",300,373,90,60);}
			if(ST > 8){
			text("★クリア★",100,483,90,60);}
			if(ST > 9){
			text("★クリア★",300,483,90,60);}

			// Lifting the finger re-enables the buttons.
			if (touchCount == 0) {
				touch_flag = 0;
			}

			if (submenu_flag == 0 && touchCount > 0
					&& touche[0].x / screenScale > 165
					&& touche[0].y / screenScale > 550
					&& touche[0].x / screenScale < 235
					&& touche[0].y / screenScale < 590) {
				seCancel.trigger();

				ITEM1 += Heal_item;// マップ上での回復アイテムの個数を、世界にアイテムの個数に加算する

				touch_flag = 1;
				STATE = "CARE";
			} else if (submenu_flag == 0 && touch_flag == 0 && touchCount > 0
					&& touche[0].x / screenScale > 118
					&& touche[0].y / screenScale > 65
					&& touche[0].x / screenScale < 173
					&& touche[0].y / screenScale < 100

			) {
				seEnter.trigger();
				stage_num = 0;
				submenu_flag = 1;
				touch_flag = 1;
			}

			else if (ST >= 1 && touch_flag == 0 && submenu_flag == 0
					&& touchCount > 0 && touche[0].x / screenScale > 318
					&& touche[0].y / screenScale > 65
					&& touche[0].x / screenScale < 373
					&& touche[0].y / screenScale < 100) {
				seEnter.trigger();
				stage_num = 1;
				submenu_flag = 1;
				touch_flag = 1;
			} else if (ST >= 2 && touch_flag == 0 && submenu_flag == 0
					&& touchCount > 0 && touche[0].x / screenScale > 118
					&& touche[0].y / screenScale > 175
					&& touche[0].x / screenScale < 173
					&& touche[0].y / screenScale < 210) {
				seEnter.trigger();
				stage_num = 2;
				submenu_flag = 1;
				touch_flag = 1;
			} else if (ST >= 3 && touch_flag == 0 && submenu_flag == 0
					&& touchCount > 0 && touche[0].x / screenScale > 318
					&& touche[0].y / screenScale > 175
					&& touche[0].x / screenScale < 373
					&& touche[0].y / screenScale < 210) {
				seEnter.trigger();
				stage_num = 3;
				submenu_flag = 1;
				touch_flag = 1;
			} else if (ST >= 4 && touch_flag == 0 && submenu_flag == 0
					&& touchCount > 0 && touche[0].x / screenScale > 118
					&& touche[0].y / screenScale > 285
					&& touche[0].x / screenScale < 173
					&& touche[0].y / screenScale < 320) {
				// Stages 4, 8 and 9 are boss-only, so batu_flag blocks Explore and Back on their
				// maps.
				seEnter.trigger();
				stage_num = 4;
				batu_flag = 1;
				submenu_flag = 1;
				touch_flag = 1;
			} else if (ST >= 5 && touch_flag == 0 && submenu_flag == 0
					&& touchCount > 0 && touche[0].x / screenScale > 318
					&& touche[0].y / screenScale > 285
					&& touche[0].x / screenScale < 373
					&& touche[0].y / screenScale < 320) {
				seEnter.trigger();
				stage_num = 5;
				submenu_flag = 1;
				touch_flag = 1;
			} else if (ST >= 6 && touch_flag == 0 && submenu_flag == 0
					&& touchCount > 0 && touche[0].x / screenScale > 118
					&& touche[0].y / screenScale > 395
					&& touche[0].x / screenScale < 173
					&& touche[0].y / screenScale < 430) {
				seEnter.trigger();
				stage_num = 6;
				submenu_flag = 1;
				touch_flag = 1;
			} else if (ST >= 7 && touch_flag == 0 && submenu_flag == 0
					&& touchCount > 0 && touche[0].x / screenScale > 318
					&& touche[0].y / screenScale > 395
					&& touche[0].x / screenScale < 373
					&& touche[0].y / screenScale < 430) {
				seEnter.trigger();
				stage_num = 7;
				submenu_flag = 1;
				touch_flag = 1;
			} else if (ST >= 8 && touch_flag == 0 && submenu_flag == 0
					&& touchCount > 0 && touche[0].x / screenScale > 118
					&& touche[0].y / screenScale > 505
					&& touche[0].x / screenScale < 173
					&& touche[0].y / screenScale < 540) {
				seEnter.trigger();
				stage_num = 8;
				batu_flag = 1;
				submenu_flag = 1;
				touch_flag = 1;
			} else if (ST >= 9 && touch_flag == 0 && submenu_flag == 0
					&& touchCount > 0 && touche[0].x / screenScale > 318
					&& touche[0].y / screenScale > 505
					&& touche[0].x / screenScale < 373
					&& touche[0].y / screenScale < 540) {
				seEnter.trigger();
				stage_num = 9;
				batu_flag = 1;
				submenu_flag = 1;
				touch_flag = 1;
			}

			if (submenu_flag >= 1) {
				fill(0, 0, 0, 100);
				rect(0, 0, 400, 600);
				fill(255);
				image(window2, 50, 210, 290, 140);
				textSize(20);
				textAlign(21);
				text("『" + stages[stage_num] + "』に行きます。\nよろしいですか？", 60,
						235, 285, 200);
				textSize(18);
				image(waza_button1, 70, 295, 60, 30);
				image(waza_button2, 135, 295, 120, 30);
				image(waza_button4, 260, 295, 60, 30);
				textAlign(3);
				text("はい", 100, 316);
				text("いいえ", 290, 316);
				text("ボスの情報", 195, 316);

				if (submenu_flag == 1 && touchCount > 0 && touch_flag == 0
						&& touche[0].x / screenScale > 260
						&& touche[0].y / screenScale > 290
						&& touche[0].x / screenScale < 330
						&& touche[0].y / screenScale < 330) {
					seCancel.trigger();
					batu_flag = 0;
					touch_flag = 1;
					submenu_flag = 0;
				} else if (submenu_flag == 1 && touchCount > 0
						&& touch_flag == 0
						&& touche[0].x / screenScale > 60
						&& touche[0].y / screenScale > 290
						&& touche[0].x / screenScale < 130
						&& touche[0].y / screenScale < 330) {
					seEnter.trigger();
					// Yes resets the expedition exactly as in field: stage background, portrait,
					// battle sounds, no EXP, progress 0 and five actions.
					field = (loadImage("field" + (stage_num + 1) + ".jpg"));// マップ変更
					Gazou_null();
					Battle_SE();
					submenu_flag = 0;
					EXP_num = 0;
					fx = 0;
					field_x = 0;
					active_num = 5;
					// Close the old player before replacing the reference, or it keeps playing
					// with nothing left to stop it.
					bgm.close();
					bgm = minim.loadFile("BGM_FIELD.mp3", 2048);
					battle_bgm = minim.loadFile("BattleBGM.mp3", 2048);
					STATE = "MAP";
					imgList = new ImgList();
					stukaEffect = new StukaEffect();

				}else if(submenu_flag == 1 && touchCount > 0
						&& touch_flag == 0 &&touche[0].x / screenScale > 135
						&& touche[0].y / screenScale > 290
						&&touche[0].x / screenScale < 255
						&&touche[0].y / screenScale < 330){
					seEnter.trigger();
					Boss_Gazou();
					touch_flag = 1;
					submenu_flag =2;
				}

			}
			//ボスの情報ボタン
			if(submenu_flag == 2){
				fill(0, 0, 0, 100);
				rect(0, 0, 400, 600);
				fill(255);
				image(window2, 30, 150, 340, 250);
				image(window3, 50, 170, 150, 170);
				image(window3, 200, 170, 150, 170);

				tint(0);
				image(Ene[0], 50, 180, 150, 150);
				noTint();

				image(button2, 170, 336, 60, 39);
				text("閉じる", 200, 361);
				textAlign(21);
				textSize(16);
				fill(0);
				text(boss_info[0], 210, 190, 150, 120);
				text(boss_info[1], 210, 240, 150, 120);
				text(boss_info[2], 210, 290, 150, 120);

				fill(255);

				if(touch_flag == 0 && touchCount > 0
						&&touche[0].x / screenScale > 160
						&& touche[0].y / screenScale > 336
						&& touche[0].x / screenScale < 240
						&& touche[0].y / screenScale < 380){
					seCancel.trigger();
					submenu_flag = 1;

				}

			}

	}

	/**
	 * Expedition map. The player chooses Advance, Explore, Back or Return. Advance and Back scroll
	 * the view 2 units per frame to the next 80-unit step; Explore stays. Each of the three costs
	 * one action, then submenu 5 builds the encounter with Stage_info and switches to BATTLE after
	 * 10 frames. Return asks for confirmation and goes to the result screen.
	 */
	public void FieldMap() { // 進行バー

		image(field, 0 - field_x, 0); // ステージの背景

		image(care_bar, 0, 0, 400, 100);
		image(window3, 19, 17, 62, 66);
		image(chara[chara_flag * 3 + 2], 20, 20, 60, 60);

		fill(255);
		textSize(18);
		textAlign(21);
		text("HP", 87, 40);
		// Actions left; the results count 5 minus this value as battles.
		text("残り行動回数：" + active_num + "回", 220, 80);

		// アイテム(回復玉)持ち数
		image(items[0], 95, 55, 25, 25); // 回復玉画像
		textSize(16);
		text("回復玉×" + Heal_item, 123, 73);

		// ヘルスバー(HPバー)
		fill(100, 10, 10); // HPが減った時に現れる赤いバー
		rect(117, 28, 150, 10);
		fill(40, 200, 40);
		rect(117, 28, 150 * HP_NOW[chara_flag] / HP_MAX[chara_flag], 10);

		// ヘルスバーの割合を数字で表示
		textSize(14);
		textAlign(CENTER);
		fill(255);
		text(HP_NOW[chara_flag] + " / " + HP_MAX[chara_flag], 192, 38);

		// メインメニュー
		image(window4, 0, 400, 400, 210);

		image(window1, 25, 425, 160, 70);
		image(window1, 25, 510, 160, 70);
		image(window1, 215, 510, 160, 70);
		image(window1, 215, 425, 160, 70);

		fill(255);

		textSize(24);
		text("進 む", 105, 470);
		text("探 索", 295, 470);
		text("戻 る", 105, 555);
		text("帰 還", 295, 555);

		// 半透明処理の有無
		if (active_num == 5) { // 行動前は帰還を封印
			tint(255, 150);
			image(batu, 217, 515, 156, 60);
			noTint();
		}
		if (fx == 0 || batu_flag == 1) { // 戻るを封印
			tint(255, 150);
			image(batu, 27, 515, 156, 60);
			noTint();
		}
		if (batu_flag == 1) { // 外れた時に探索封印
			tint(255, 150);
			image(batu, 217, 430, 156, 60);
			noTint();
		}

		fill(0, 200);

		// Advance is not offered at the boss position (fx 5).
		if (tmp > 15 && touchCount > 0 && submenu_flag == 0 && fx != 5
				&& (touche[0].x / screenScale) > 15
				&& (touche[0].y / screenScale) > 425
				&& (touche[0].x / screenScale) < 195
				&& (touche[0].y / screenScale) < 495) {
			rect(27, 430, 156, 60);
			seEnter.trigger();
			submenu_flag = 1; // state change to submenu_flag 1
			// The action is counted and the progress step raised before the scroll starts.
			active_num--;
			fx++; // 進行状況を＋１
			// 「進む」選択時

		} else if (tmp > 15 && touchCount > 0 && batu_flag == 0
				&& submenu_flag == 0 && (touche[0].x / screenScale) > 205
				&& (touche[0].y / screenScale) > 425
				&& (touche[0].x / screenScale) < 385
				&& (touche[0].y / screenScale) < 495) {
			rect(217, 430, 156, 60);
			seEnter.trigger();
			// tmp 1 makes the submenu 5 block below run Stage_info in this same frame.
			tmp = 1;
			active_num--;
			submenu_flag = 5; // state change to submenu_flag 5
			// Explore starts the battle setup straight away without moving the view.
			stukaEffect.setEffect(Const.IMAGE_POP, -100, 0, 600); // 「探索」選択時
		} else if (tmp > 15 && touchCount > 0 && batu_flag == 0
				&& submenu_flag == 0 && fx != 0
				&& (touche[0].x / screenScale) > 15
				&& (touche[0].y / screenScale) > 510
				&& (touche[0].x / screenScale) < 195
				&& (touche[0].y / screenScale) < 580) {
			// Back is only possible away from the start and outside boss stages.
			rect(27, 515, 156, 60);
			seEnter.trigger();
			submenu_flag = 3; // state change to submenu_flag 3
			active_num--;
			fx--; // 「戻る」選択時
		}

		else if (tmp > 15 && touchCount > 0 && submenu_flag == 0
				&& active_num != 5 && (touche[0].x / screenScale) > 205
				&& (touche[0].y / screenScale) > 510
				&& (touche[0].x / screenScale) < 385
				&& (touche[0].y / screenScale) < 580) {
			// Return needs at least one action to have been used.
			rect(217, 515, 156, 60);
			seEnter.trigger();
			submenu_flag = 4; // state change to submenu_flag 4
			tmp = 0;
		} // 「帰還」選択時

		if (submenu_flag == 1) { // 進む時の『シーン移動』処理
			rect(27, 430, 156, 60);
			// tmp is held at 0 while scrolling, so the setup below starts counting only after the
			// view stops.
			field_x = field_x + 2;
			tmp = 0;

			// Each step is 80 units: step 1 ends at 80, step 2 at 160, up to the boss at 400.
			if (fx == 1 && field_x == 80) {
				submenu_flag = 5;
				stukaEffect.setEffect(Const.IMAGE_POP, -100, 0, 600);
			}

			else if (fx == 2 && field_x == 160) {
				submenu_flag = 5;
				stukaEffect.setEffect(Const.IMAGE_POP, -100, 0, 600);
			}

			else if (fx == 3 && field_x == 240) {
				submenu_flag = 5;
				stukaEffect.setEffect(Const.IMAGE_POP, -100, 0, 600);
			}

			else if (fx == 4 && field_x == 320) {
				submenu_flag = 5;
				gray = 80; // 演出用の濃度を初期化
				stukaEffect.setEffect(Const.IMAGE_POP, -100, 0, 600);
			}

			else if (fx == 5 && field_x == 400) {
				submenu_flag = 5;
				stukaEffect.setEffect(Const.IMAGE_POP, -100, 0, 600);
			}

			// A red flash grows as the view nears the boss position.
			if ((fx == 5 && field_x < 360 && field_x > 340)
					|| (field_x < 400 && field_x > 380)) { // ステージクリア画面の演出
				gray = gray + 8;
				fill(155, 0, 0, gray);
				rect(0, 0, 400, 600);
				fill(0, 200);
			}
			// The encounter sound plays as the view passes 340 and 380.
			if (field_x == 340 || field_x == 380) {
				sePOP.trigger();
			}

		} else if (submenu_flag == 4) { // 帰還選択時

			rect(217, 515, 156, 60);
			image(window2, 60, 190, 280, 160);

			textAlign(21);
			textSize(18);
			fill(255);
			text("『帰還』すると"
					+ "ステージを途中で抜けることができます。\n本当に『帰還』しますか？", 70, 215,
					260, 380);
			image(waza_button1, 110, 295, 80, 30);
			image(waza_button4, 210, 295, 80, 30);

			textAlign(CENTER);
			text("はい", 150, 316);
			text("いいえ", 250, 316);

			// Yes ends the expedition early and shows the results.
			if (tmp > 10 && touchCount > 0
					&& (touche[0].x / screenScale) > 110
					&& (touche[0].x / screenScale) < 190
					&& (touche[0].y / screenScale) > 295
					&& (touche[0].y / screenScale) < 325) {
				seEnter.trigger();
				tmp = 0;
				// Field music pauses; care music replaces it when the result screen closes.
				bgm.pause();
				STATE = "RESULT"; // リザルト画面へ

			} else if (tmp > 10 && touchCount > 0
					&& (touche[0].x / screenScale) > 210
					&& (touche[0].x / screenScale) < 290
					&& (touche[0].y / screenScale) > 295
					&& (touche[0].y / screenScale) < 325) {
				seCancel.trigger();
				tmp = 0;
				submenu_flag = 0; // バー画面へ
			}

		} else if (submenu_flag == 3) { // 戻る選択時のシーン移動処理
			rect(27, 515, 156, 60);
			// Back scrolls left 2 units per frame until it reaches the step's position.
			field_x = field_x - 2;
			tmp = 0;
			// Step 0 is the start of the stage.
			if (fx == 0 && field_x == 0) {
				submenu_flag = 5;
				stukaEffect.setEffect(Const.IMAGE_POP, -100, 0, 600);
			}

			else if (fx == 1 && field_x == 80) {
				submenu_flag = 5;
				stukaEffect.setEffect(Const.IMAGE_POP, -100, 0, 600);
			}

			else if (fx == 2 && field_x == 160) {
				submenu_flag = 5;
				stukaEffect.setEffect(Const.IMAGE_POP, -100, 0, 600);
			}

			else if (fx == 3 && field_x == 240) {
				submenu_flag = 5;
				stukaEffect.setEffect(Const.IMAGE_POP, -100, 0, 600);
			}

			else if (fx == 4 && field_x == 320) {
				submenu_flag = 5;
				stukaEffect.setEffect(Const.IMAGE_POP, -100, 0, 600);
			}

		} else if (submenu_flag == 5) { // 移動後、バトル画面へ遷移する演出
			// Battle setup: tmp 1 builds the encounter and plays the sound, tmp 10 flashes white,
			// starts the battle music and switches to the battle screen.
			if (tmp == 1) {
				Stage_info();
				bgm.pause();
				sePOP.trigger();
			} else if (tmp == 10) {
				// The white frame covers the switch so the battle screen appears after a flash.
				fill(255);
				rect(0, 0, 400, 600);
				battle_bgm.play();
				battle_bgm.loop(); // フィールドBGMからバトルBGMにスイッチ
				submenu_flag = 0;
				tmp = 0;
				STATE = "BATTLE";

			}

		}
		fill(255);
		// The tick is raised at the end so the next frame sees the new value.
		tmp++;
	}

	/**
	 * Result screen. Lines appear every 10 frames: battles and progress, drops at tmp 45, EXP at
	 * tmp 71 with any level-ups, stat gains applied at tmp 81. Closing updates rank and stage
	 * progress, returns carried orbs, saves and goes back to care.
	 */
	public void result() { // リザルトシーン

		tmp++;

		tint(130);
		image(field, 0 - field_x, 0);
		noTint();

		image(window4, 0, 0, 400, 600); // これが背景になる

		// A tick sound plays for each line as it appears.
		if (tmp == 11 || tmp == 21 || tmp == 31 || tmp == 41 || tmp == 51
				|| tmp == 61 || tmp == 71) {
			seEnter.trigger();
		}

		if (tmp > 10) {
			textSize(28);
			textAlign(CENTER);
			image(window3, 30, 55, 340, 165);
			image(namep, 150, 70, 100, 40);

			// 戦績窓
			fill(255);
			text("《戦績》", 200, 100);
		}
		fill(0);

		if (tmp > 20) {
			// Battles fought equals actions used: 5 minus active_num.
			text("戦闘回数：" + (5 - active_num) + "回", 200, 140);
		}
		if (tmp > 30) {
			// Progress is 20% per step; reaching the boss position shows 100%.
			text("最終進行率：" + 20 * fx + "%", 200, 180);
		}
		if (tmp > 40) { // 獲得アイテム窓
			image(window3, 30, 205, 340, 165);
			image(namep, 90, 220, 220, 40);

			fill(255);
			text("《獲得アイテム》", 200, 250);
		}
		if (tmp == 45) {
			// Drops are rolled once, at tmp 45.
			Item_drop(); // アイテム入手処理
		}
		fill(0);

		if (tmp > 50) {
			text(drop_item1, 200, 290);
			text(drop_item2, 200, 330);
		}

		if (tmp > 60) { // 経験値窓
			image(window3, 30, 355, 340, 110);
			image(namep, 100, 370, 200, 40);

			fill(255);
			text("《獲得経験値》", 200, 400);
		}
		// At the top rank no EXP is given.
		if (tmp == 65 && RNK[chara_flag] == 60) {
			EXP_num = 0; // ランクMAXの場合、経験値獲得量0
		}

		fill(0);
		if (tmp > 70) {
			text(EXP_num, 200, 440);
		}
		fill(255);

		if (tmp == 71) { // 経験値の加算とレベルアップ判定
			leve_flag = 0;
			// EXP is added once, at tmp 71.
			EXP_NOW[chara_flag] += EXP_num;

			while (EXP_NOW[chara_flag] >= EXP_MAX[chara_flag]) { // レベルアップが繰り返し起こる処理
				leve_flag++;
				// Each level-up costs the current EXP_MAX, which then rises 30%. With 300 max and
				// 800 gained: 800-300 = 500 with max now 390, then 500-390 = 110 with max 507,
				// giving two level-ups and 110 left.
				EXP_NOW[chara_flag] -= EXP_MAX[chara_flag];
				EXP_MAX[chara_flag] = parseInt(EXP_MAX[chara_flag] * 1.3f);
			}

			// All level-ups are rolled together; with none, Upst keeps older values, but they are
			// only applied when leve_flag is non-zero.
			if (leve_flag != 0) {
				StaUp(leve_flag); // ステータスアップに値を渡す
			}

			// Caps here are HP 3000 and other stats 999; the gain is cut to the remainder or to 0.
			if (HP_MAX[chara_flag] <= 3000
					&& HP_MAX[chara_flag] + Upst[0] >= 3000) { // HPマックス3000
				Upst[0] = 3000 - HP_MAX[chara_flag];
			} else if (HP_MAX[chara_flag] >= 3000) {
				Upst[0] = 0;
			}

			if (ATK[chara_flag] <= 999
					&& ATK[chara_flag] + Upst[1] >= 999) { // 攻撃力マックス999
				Upst[1] = 999 - ATK[chara_flag];
			} else if (ATK[chara_flag] >= 999) {
				Upst[1] = 0;
			}

			if (MGC[chara_flag] <= 999
					&& MGC[chara_flag] + Upst[2] >= 999) { // 魔力マックス999
				Upst[2] = 999 - MGC[chara_flag];
			} else if (MGC[chara_flag] >= 999) {
				Upst[2] = 0;
			}

			if (DEF[chara_flag] <= 999
					&& DEF[chara_flag] + Upst[3] >= 999) { // 防御力マックス999
				Upst[3] = 999 - DEF[chara_flag];
			} else if (DEF[chara_flag] >= 999) {
				Upst[3] = 0;
			}

			if (MDF[chara_flag] <= 999
					&& MDF[chara_flag] + Upst[4] >= 999) { // 耐性マックス999
				Upst[4] = 999 - MDF[chara_flag];
			} else if (MDF[chara_flag] >= 999) {
				Upst[4] = 0;
			}

		}

		// The panel over the results shows the gains from tmp 81 on.
		if (leve_flag != 0 && tmp > 80) {
			if (tmp == 81) {
				seHeal.trigger();
				// Gains are added once, at tmp 81.
				HP_MAX[chara_flag] += Upst[0];
				ATK[chara_flag] += Upst[1];
				MGC[chara_flag] += Upst[2];
				DEF[chara_flag] += Upst[3];
				MDF[chara_flag] += Upst[4];
			} // 上昇値をステータスに反映
			imageMode(CORNER);
			noTint();
			fill(0, 0, 0, 100);
			rect(0, 0, 400, 600);
			fill(255);
			image(window2, 70, 170, 260, 150);
			textSize(16);
			textAlign(21);
			text("ステータスが上昇しました。", 85, 200, 228, 50);

			textSize(18);
			text("HP  ", 90, 241);
			text("ATK  ", 165, 240);
			text("MGC  ", 240, 240);
			text("DEF  ", 90, 285);
			text("MDF  ", 165, 285);

			fill(20, 240, 20);
			textSize(16);

			text("+" + Upst[0], 125, 239);
			text("+" + Upst[1], 204, 239);
			text("+" + Upst[2], 285, 239);
			text("+" + Upst[3], 125, 284);
			text("+" + Upst[4], 204, 284);
		}

		// 終了ボタン表示
		fill(255);
		// Close appears after tmp 80, once every line is shown.
		if (tmp > 80) { // 終了ボタン
			image(button2, 160, 475, 80, 50);
			textSize(24);
			textAlign(CENTER);
			text("閉じる", 200, 506);

			if (touchCount > 0 && (touche[0].x / screenScale) > 160
					&& (touche[0].y / screenScale) > 475
					&& (touche[0].x / screenScale) < 240
					&& (touche[0].y / screenScale) < 525) {
				// 閉じるボタン処理
				seCancel.trigger();
				touch_flag = 1;
				tmp = 0;
				submenu_flag = 0;
				batu_flag = 0;
				menu_flag = 0;

				// 経験値獲得によるランク変動
				if (RNK[chara_flag] + 5 - active_num < 60) { // ランク上限60
					// Rank rises by the number of battles, capped at 60; at 60 the EXP bar is
					// cleared.
					RNK[chara_flag] = RNK[chara_flag] + 5 - active_num;
				} else {
					RNK[chara_flag] = 60;
					EXP_NOW[chara_flag] = 0;
				}

				// A first clear (the stage index is not below ST and the boss position was
				// reached) unlocks the next stage and opens the guide's talk for the new ST.
				if (stage_num >= ST && fx == 5) { // ステージクリア時、次のステージを解放
					ST++;
					menu_flag = 6;
				}

				// Carried orbs that were not used go back to stock.
				ITEM1 += Heal_item;
				SAVE();
				battle_bgm.close();
				// The care music is loaded by the one-frame CARE state.
				STATE = "CARE"; // 「おせわ」画面に遷移
			}
		}
	}
	
	//=====================================
	//=====================================
	
	public void Gazou(){
		// Loads the screen images and, for each slot, the three monster images, the care
		// background and the star images. File names are built from the family (A, M, B, T,
		// doubled for large species) and the monster id.
		title = loadImage("title.png");
		noname[0] = loadImage("noname1.png");
		noname[1] = loadImage("noname2.png");
		tate = loadImage("tate.png");
		for(int i = 0;i < 10;i++){
			field_icon[i] = loadImage("icon_field" + (i+1) + ".jpg");
		}
		for(int i = 0;i < 10;i++){
			Shop[i] = loadImage("shop" + (i+1) + ".png");
		}
		Shop_rea[0] = loadImage("star1s.png");
		Shop_rea[1] = loadImage("star3s.png");
		Shop_rea[2] = loadImage("star4s.png");
		Shop_rea[3] = loadImage("star5s.png");
		Shop_rea[4] = loadImage("star6s.png");
		
		
	    care_haikei[3] =  loadImage("care_haikei5.png");
		// Picks the background of a random unlocked stage: random(0, ST) then +1 gives 1 to ST,
		// and with ST 0 or -1 random returns its lower bound, so field1 is used.
		field =  loadImage("field" + (int)(random(0,ST)+1) + ".jpg");
		batu =  loadImage("batu.png");
		onpu =  loadImage("onpu.png");
		window1 = loadImage("window1.png");
		window2 = loadImage("window2.png");
		window3 = loadImage("window3.png");
		window4 = loadImage("window4.png");
		window5 = loadImage("window5.png");
		care_bar = loadImage("care_bar1.png");
		namep = loadImage("name.png");
		//button
		button1 = loadImage("button2.png");
		button2 = loadImage("button3.png");
		button3 = loadImage("button1.png");
		button4 = loadImage("itembutton.png");
		messe= loadImage("messe.png");
		select= loadImage("select.png");
		//items
		items[0] = loadImage("item1.png");
		items[1] = loadImage("item2.png");
		items[2] = loadImage("item3.png");
		items[3] = loadImage("item4.png");
		items[4] = loadImage("item5.png");
		//button
		waza_button1 = loadImage("button11.png");
		waza_button2 = loadImage("button12.png");
		waza_button3 = loadImage("button14.png");
		waza_button4 = loadImage("button13.png");
		for(int i = 0;i < 3;i++){
			// Column 1 marks large species, drawn at 280 instead of 150.
			if(mon_data[MO_TYPE[i]][1] == 0){
				size_x[i] = 150;
				size_y[i] = 150;
				if(mon_data[MO_TYPE[i]][0] == 1){
					chara[i*3] = loadImage("Achar" + (MO_TYPE[i]) + "_1.png");
					chara[i*3+1] = loadImage("Achar" + (MO_TYPE[i]) + "_2.png");				
					chara[i*3+2] = loadImage("Achar" + (MO_TYPE[i]) + "_3.png");
					care_haikei[i] = loadImage("care_haikei1.png");
				}else if(mon_data[MO_TYPE[i]][0] == 2){
					chara[i*3] = loadImage("Mchar" + (MO_TYPE[i]) + "_1.png");
					chara[i*3+1] = loadImage("Mchar" + (MO_TYPE[i]) + "_2.png");					
					chara[i*3+2] = loadImage("Mchar" + (MO_TYPE[i]) + "_3.png");
					care_haikei[i] = loadImage("care_haikei2.png");
				}else if(mon_data[MO_TYPE[i]][0] == 3){
					chara[i*3] = loadImage("Bchar" + (MO_TYPE[i]) + "_1.png");
					chara[i*3+1] = loadImage("Bchar" + (MO_TYPE[i]) + "_2.png");				
					chara[i*3+2] = loadImage("Bchar" + (MO_TYPE[i]) + "_3.png");
					care_haikei[i] = loadImage("care_haikei3.png");
				}else if(mon_data[MO_TYPE[i]][0] == 4){
					chara[i*3] = loadImage("Tchar" + (MO_TYPE[i]) + "_1.png");
					chara[i*3+1] = loadImage("Tchar" + (MO_TYPE[i]) + "_2.png");					
					chara[i*3+2] = loadImage("Tchar" + (MO_TYPE[i]) + "_3.png");
					care_haikei[i] = loadImage("care_haikei4.png");
				}else{
					// An empty slot (family 0) shows the cross image as portrait and the summon
					// background.
					chara[i*3+2] = loadImage("batu.png");
					care_haikei[i] = loadImage("care_haikei5.png");
				}
			}else{
				size_x[i] = 280;
				size_y[i] = 280;
				if(mon_data[MO_TYPE[i]][0] == 1){
					chara[i*3] = loadImage("AAchar" + (MO_TYPE[i]) + "_1.png");
					chara[i*3+1] = loadImage("AAchar" + (MO_TYPE[i]) + "_2.png");				
					chara[i*3+2] = loadImage("AAchar" + (MO_TYPE[i]) + "_3.png");
					care_haikei[i] = loadImage("care_haikei1.png");
				}else if(mon_data[MO_TYPE[i]][0] == 2){
					chara[i*3] = loadImage("MMchar" + (MO_TYPE[i]) + "_1.png");
					chara[i*3+1] = loadImage("MMchar" + (MO_TYPE[i]) + "_2.png");					
					chara[i*3+2] = loadImage("MMchar" + (MO_TYPE[i]) + "_3.png");
					care_haikei[i] = loadImage("care_haikei2.png");
				}else if(mon_data[MO_TYPE[i]][0] == 3){
					chara[i*3] = loadImage("BBchar" + (MO_TYPE[i]) + "_1.png");
					chara[i*3+1] = loadImage("BBchar" + (MO_TYPE[i]) + "_2.png");				
					chara[i*3+2] = loadImage("BBchar" + (MO_TYPE[i]) + "_3.png");
					care_haikei[i] = loadImage("care_haikei3.png");
				}else if(mon_data[MO_TYPE[i]][0] == 4){
					chara[i*3] = loadImage("TTchar" + (MO_TYPE[i]) + "_1.png");
					chara[i*3+1] = loadImage("TTchar" + (MO_TYPE[i]) + "_2.png");					
					chara[i*3+2] = loadImage("TTchar" + (MO_TYPE[i]) + "_3.png");
					care_haikei[i] = loadImage("care_haikei4.png");
				}else{
					chara[i*3+2] = loadImage("batu.png");
					care_haikei[i] = loadImage("care_haikei5.png");
				}
			}
			//--------レア度の星--------
			if(mon_data[MO_TYPE[i]][2] == 1){
				// Stars for the rarity in column 2; any other value uses one star.
				rea[i] = loadImage("star1.png");
				rea[i+3] = loadImage("star1s.png");				
			}else if(mon_data[MO_TYPE[i]][2] == 2){
				rea[i] = loadImage("star2.png");
				rea[i+3] = loadImage("star2s.png");	
			}else if(mon_data[MO_TYPE[i]][2] == 3){
				rea[i] = loadImage("star3.png");
				rea[i+3] = loadImage("star3s.png");	
			}else if(mon_data[MO_TYPE[i]][2] == 4){
				rea[i] = loadImage("star4.png");
				rea[i+3] = loadImage("star4s.png");	
			}else if(mon_data[MO_TYPE[i]][2] == 5){
				rea[i] = loadImage("star5.png");
				rea[i+3] = loadImage("star5s.png");	
			}else if(mon_data[MO_TYPE[i]][2] == 6){
				rea[i] = loadImage("star6.png");
				rea[i+3] = loadImage("star6s.png");	
			}else{
				rea[i] = loadImage("star1.png");
				rea[i+3] = loadImage("star1s.png");	
			}
		}
	}
	public void Gazou_null(){
			// Reloads only the current slot's portrait before a battle.
			if(mon_data[MO_TYPE[chara_flag]][1] == 0){
				if(mon_data[MO_TYPE[chara_flag]][0] == 1){
					chara[chara_flag*3+2] = loadImage("Achar" + (MO_TYPE[chara_flag]) + "_3.png");
				}else if(mon_data[MO_TYPE[chara_flag]][0] == 2){
					chara[chara_flag*3+2] = loadImage("Mchar" + (MO_TYPE[chara_flag]) + "_3.png");
				}else if(mon_data[MO_TYPE[chara_flag]][0] == 3){
					chara[chara_flag*3+2] = loadImage("Bchar" + (MO_TYPE[chara_flag]) + "_3.png");
				}else if(mon_data[MO_TYPE[chara_flag]][0] == 4){
					chara[chara_flag*3+2] = loadImage("Tchar" + (MO_TYPE[chara_flag]) + "_3.png");
				}
			}else{
				if(mon_data[MO_TYPE[chara_flag]][0] == 1){
					chara[chara_flag*3+2] = loadImage("AAchar" + (MO_TYPE[chara_flag]) + "_3.png");
				}else if(mon_data[MO_TYPE[chara_flag]][0] == 2){
					chara[chara_flag*3+2] = loadImage("MMchar" + (MO_TYPE[chara_flag]) + "_3.png");
				}else if(mon_data[MO_TYPE[chara_flag]][0] == 3){
					chara[chara_flag*3+2] = loadImage("BBchar" + (MO_TYPE[chara_flag]) + "_3.png");
				}else if(mon_data[MO_TYPE[chara_flag]][0] == 4){
					chara[chara_flag*3+2] = loadImage("TTchar" + (MO_TYPE[chara_flag]) + "_3.png");
				}
			}
	}
	public void H_Gazou(){
		// Help images H_1 to H_9, indexed 0 to 8.
		for(int i = 0;i < 9;i++){
			How[i] = loadImage("H_" + (i+1) + ".png");
		}
	}
	public void Gatya(){
		// Resolves the summon roll once; Syoukan calls this every frame, and Ga_Mo stays non-zero
		// afterwards.
		if(Ga_Mo == 0){
			// Normal summons roll 1 to 149 in bands of 10, or 5 for the rarer ones; grimoire
			// summons roll 301 to 343 and map to Ran-300, i.e. any monster 1 to 43.
			if(Ran < 10){Ga_Mo =  1;}
			else if(Ran < 20){Ga_Mo =  8;}
			else if(Ran < 30){Ga_Mo =  23;}
			else if(Ran < 40){Ga_Mo =  19;}
			else if(Ran < 50){Ga_Mo =  2;}
			else if(Ran < 60){Ga_Mo =  7;}
			else if(Ran < 70){Ga_Mo =  11;}
			else if(Ran < 80){Ga_Mo =  1;}
			else if(Ran < 90){Ga_Mo =  20;}
			else if(Ran < 95){Ga_Mo =  21;}
			else if(Ran < 105){Ga_Mo =  25;}
			else if(Ran < 115){Ga_Mo =  26;}
			else if(Ran < 125){Ga_Mo =  31;}
			else if(Ran < 135){Ga_Mo =  32;}
			else if(Ran < 140){Ga_Mo =  9;}
			else if(Ran < 145){Ga_Mo =  40;}
			else if(Ran < 151){Ga_Mo =  41;}
			else{Ga_Mo =  Ran - 300;}
			// MO_TYPE is set for a moment so Gazou loads the new monster's images for the reveal
			// animation.
			MO_TYPE[chara_flag] = Ga_Mo;
			Gazou();
			care_haikei[chara_flag] =  loadImage("care_haikei5.png");
			// MO_ST saves while MO_TYPE still holds the new id, so the save already records the
			// monster.
			MO_ST();
			// The slot goes back to 0 so the summon screen stays in place until Syoukan commits
			// the monster at tmp 120.
			MO_TYPE[chara_flag] = 0;
		}	
	}
	public void MO_ST(){
		// Starting stats from the growth tiers: HP 300 to 400 in steps of 20, other stats 30, 40,
		// 45, 50, 55 or 60.
		if(mon_data[Ga_Mo][3] == 1){HP_MAX[chara_flag] = 300;}
		else if(mon_data[Ga_Mo][3] == 2){HP_MAX[chara_flag] = 320;}
		else if(mon_data[Ga_Mo][3] == 3){HP_MAX[chara_flag] = 340;}
		else if(mon_data[Ga_Mo][3] == 4){HP_MAX[chara_flag] = 360;}
		else if(mon_data[Ga_Mo][3] == 5){HP_MAX[chara_flag] = 380;}
		else if(mon_data[Ga_Mo][3] == 6){HP_MAX[chara_flag] = 400;}//HP
		
		if(mon_data[Ga_Mo][4] == 1){ATK[chara_flag] = 30;}
		else if(mon_data[Ga_Mo][4] == 2){ATK[chara_flag] = 40;}
		else if(mon_data[Ga_Mo][4] == 3){ATK[chara_flag] = 45;}
		else if(mon_data[Ga_Mo][4] == 4){ATK[chara_flag] = 50;}
		else if(mon_data[Ga_Mo][4] == 5){ATK[chara_flag] = 55;}
		else if(mon_data[Ga_Mo][4] == 6){ATK[chara_flag] = 60;}//AT
		
		if(mon_data[Ga_Mo][5] == 1){MGC[chara_flag] = 30;}
		else if(mon_data[Ga_Mo][5] == 2){MGC[chara_flag] = 40;}
		else if(mon_data[Ga_Mo][5] == 3){MGC[chara_flag] = 45;}
		else if(mon_data[Ga_Mo][5] == 4){MGC[chara_flag] = 50;}
		else if(mon_data[Ga_Mo][5] == 5){MGC[chara_flag] = 55;}
		else if(mon_data[Ga_Mo][5] == 6){MGC[chara_flag] = 60;}//MG
		
		if(mon_data[Ga_Mo][6] == 1){DEF[chara_flag] = 30;}
		else if(mon_data[Ga_Mo][6] == 2){DEF[chara_flag] = 40;}
		else if(mon_data[Ga_Mo][6] == 3){DEF[chara_flag] = 45;}
		else if(mon_data[Ga_Mo][6] == 4){DEF[chara_flag] = 50;}
		else if(mon_data[Ga_Mo][6] == 5){DEF[chara_flag] = 55;}
		else if(mon_data[Ga_Mo][6] == 6){DEF[chara_flag] = 60;}//DE
		
		if(mon_data[Ga_Mo][7] == 1){MDF[chara_flag] = 30;}
		else if(mon_data[Ga_Mo][7] == 2){MDF[chara_flag] = 40;}
		else if(mon_data[Ga_Mo][7] == 3){MDF[chara_flag] = 45;}
		else if(mon_data[Ga_Mo][7] == 4){MDF[chara_flag] = 50;}
		else if(mon_data[Ga_Mo][7] == 5){MDF[chara_flag] = 55;}
		else if(mon_data[Ga_Mo][7] == 6){MDF[chara_flag] = 60;}//MD
		
		// New monsters start at rank 0 with neutral growth, their default moves and half HP.
		RNK[chara_flag] = 0;
		A[chara_flag] = 0;
		B[chara_flag] = 0;
		WAZA1[chara_flag] = mon_data[Ga_Mo][8];
		WAZA2[chara_flag] = mon_data[Ga_Mo][9];
		WAZA3[chara_flag] = mon_data[Ga_Mo][10];
		WAZA4[chara_flag] = mon_data[Ga_Mo][11];
		// HP starts at half of max.
		HP_NOW[chara_flag] = HP_MAX[chara_flag]/2;
		EXP_Cal(chara_flag);
		// EXP_Cal has to run before SAVE so the new EXP bar is stored.
		SAVE();
	}
	
	public void Shop_St(int com1){
		// Shop monsters get fixed stats and rank from the shop row instead of the tiers.
		MO_TYPE[chara_flag] = Shop_mon[com1][0];
		Gazou();
		RNK[chara_flag] = Shop_mon[com1][1];
		HP_MAX[chara_flag] = Shop_mon[com1][2];
		ATK[chara_flag] = Shop_mon[com1][3];
		MGC[chara_flag] = Shop_mon[com1][4];
		DEF[chara_flag] = Shop_mon[com1][5];
		MDF[chara_flag] = Shop_mon[com1][6];
		A[chara_flag] = 0;
		B[chara_flag] = 0;
		WAZA1[chara_flag] = mon_data[Shop_mon[com1][0]][8];
		WAZA2[chara_flag] = mon_data[Shop_mon[com1][0]][9];
		WAZA3[chara_flag] = mon_data[Shop_mon[com1][0]][10];
		WAZA4[chara_flag] = mon_data[Shop_mon[com1][0]][11];
		// As with summons, the bought monster starts at half HP; Shop then fills it.
		HP_NOW[chara_flag] = HP_MAX[chara_flag]/2;
		EXP_Cal(chara_flag);
		SAVE();
	}
	
	
	
	
	//-----------------------------------
	public void onResume(){//再開のとき
		// Reloads sounds after the app returns; players that were playing resume at their stored
		// position.
		super.onResume();
		if(minim != null)minim.onSystemResume();
	}
	public void onPause(){//ポーズのとき
		// Frees the players and samples while in the background.
		if(aminim != null)aminim.onSystemPause();
		super.onPause();
	}
	public void stop(){
		// Releases all sound resources when the sketch stops.
		if(minim != null)minim.onSystemStop();
		super.stop();
	}
	
	
	public void Noname_talk(){
		// The guide's sound plays once when the talk opens; tmp then stays at 1 until the talk
		// ends.
		if(tmp == 0){seReinca2.trigger();tmp++;};
		// The guide image switches every 30 frames.
		if(noname_num == 0 && frame % 30 == 0){
			noname_num = 1;
		}else if(noname_num == 1 && frame % 30 == 0){
			noname_num = 0;
		}
		
		fill(0, 0, 0, 200);
		rect(0, 0, 400, 600);
		if(touchCount == 0){touch_flag = 0;}
		image(window1, 40,140,320,235);
		image(window3 ,75,180,41,43);	
		image(window3 ,68,230,264,115);
		image(noname[noname_num] ,77,183,39,39);	
		fill(0);
		textAlign(LEFT);
		textSize(12);
		text(Noname_com[ST][(comment_num / 2) * 2],80,250,250,100);//偶数番目の会話を1行目に表示
		if(comment_num%2 != 0){
			text(Noname_com[ST][comment_num],80,290,250,100);
		}		
		
		fill(255);
		textAlign(CENTER);
		textSize(18);	
		
		
		// Next until the last line, then Back, which hands out the gifts.
		if(comment_num < com_lenght[ST]){
			image(waza_button1 ,250,180,80,40);
			text("次へ", 290, 206);
			if(touchCount > 0 && touch_flag == 0 && touche[0].x / screenScale > 250 && touche[0].y / screenScale > 180 && touche[0].x / screenScale < 330 && touche[0].y / screenScale < 220){// ヒットテスト(矩形タイプ)
				seEnter.trigger();
				touch_flag = 1;
				comment_num++;
			}
		}else{
			image(waza_button4 ,160,180,80,40);
			text("戻る", 200, 206);
			if(touchCount > 0 && touch_flag == 0 && touche[0].x / screenScale > 160 && touche[0].y / screenScale > 180 && touche[0].x / screenScale < 240 && touche[0].y / screenScale < 220){// ヒットテスト(矩形タイプ)
				seCancel.trigger();
				touch_flag = 1;
				// Resetting tmp and comment_num lets the talk start fresh next time.
				tmp = 0;
				comment_num = 0;
				menu_flag = 0;
				// Gifts depend on ST, so they match the talk just shown, and are saved at once.
				Noname_Item();
				SAVE();
			}		
		}
	}

    public void Noname_Item() {
        // Gifts for each value of ST, matching the guide's text; every count is capped at 99 after
        // adding.
        if (ST == 0) {
            ITEM1 += 3;
            ITEM2 += 3;
            ITEM3 += 3;
        } else if (ST == 1) {
            ITEM1 += 10;
        } else if (ST == 2) {
            ITEM2 += 5;
            ITEM3 += 5;
        } else if (ST == 3) {
            ITEM4 += 1;
        } else if (ST == 4) {
            ITEM5 += 3;
        } else if (ST == 6) {
            ITEM4 += 1;
        } else if (ST == 7) {
            ITEM4 += 1;
        } else if (ST == 8) {
            ITEM4 += 1;
        } else if (ST == 9) {
            ITEM4 += 3;
        } else if (ST == 10) {
            ITEM5 += 30;
        }
        if (ITEM1 > 99) {
            ITEM1 = 99;
        }
        if (ITEM2 > 99) {
            ITEM2 = 99;
        }
        if (ITEM3 > 99) {
            ITEM3 = 99;
        }
        if (ITEM4 > 99) {
            ITEM4 = 99;
        }
        if (ITEM5 > 99) {
            ITEM5 = 99;
        }
    }

    public void Reinca(int n) {
        // Fusion and enhancement share this screen; n is 1 for fusion and 2 for enhancement.
        // submenu 0 picks the base, 1 the material, 2 asks for confirmation, 3 plays the
        // animation.
        image(care_haikei[3], 0, 0);
        // The monster list is hidden during the animation.
        if (submenu_flag < 2) {
            // モンスターリスト
            image(window5, 0, 0, 400, 600);
            image(window3, 20, 108, 360, 135);
            image(window3, 20, 228, 360, 135);
            image(window3, 20, 348, 360, 135);
            textSize(14);
            textAlign(CENTER);
            fill(255);
            image(button3, 40, 120, 80, 30);
            image(button3, 40, 240, 80, 30);
            image(button3, 40, 360, 80, 30);
            text("エリア1", 80, 139);
            text("エリア2", 80, 259);
            text("エリア3", 80, 379);
            tint(100);
            image(window3, 39, 148, 82, 89);
            image(window3, 39, 268, 82, 89);
            image(window3, 39, 388, 82, 89);
            noTint();
            // chara[2], [5] and [8] are the portraits of slots 0, 1 and 2.
            image(chara[2], 40, 152, 80, 80);
            image(chara[5], 40, 272, 80, 80);
            image(chara[8], 40, 392, 80, 80);

            // 転生・強化選択ボタン
            if (n == 1) {
                image(waza_button2, 38, 477, 60, 32);
                textAlign(CENTER);
                text("転生", 68, 499);
            } else if (n == 2) {
                image(waza_button4, 38, 477, 60, 32);
                textAlign(CENTER);
                text("強化", 68, 499);
            }

            // Empty slots show only their frame.
            if (MO_TYPE[0] != 0) {
                image(namep, 140, 125, 85, 22);
                textAlign(CENTER);
                textSize(14);
                fill(255);
                text(names[MO_TYPE[0]], 182, 140);

                // rea[3] to rea[5] are the small star images of slots 0 to 2.
                image(rea[3], 230, 120, 218, 30);
                textAlign(21);
                textSize(18);
                fill(0);
                text("ランク", 140, 170);
                text("H    P", 262, 170);
                text("攻撃力", 140, 195);
                text("魔法力", 255, 195);
                text("防御力", 140, 220);
                text("魔耐性", 255, 220);
                text(RNK[0], 205, 170);
                text(HP_MAX[0], 320, 170);
                text(ATK[0], 205, 195);
                text(MGC[0], 320, 195);
                text(DEF[0], 205, 220);
                text(MDF[0], 320, 220);

                // Below rank 10 a slot is covered and cannot be chosen.
                if (RNK[0] < 10) {
                    tint(255, 255, 255, 150);
                    image(batu, 20, 118, 360, 115);
                    noTint();
                }

            }

            if (MO_TYPE[1] != 0) {
                image(namep, 140, 245, 85, 22);
                textAlign(CENTER);
                textSize(14);
                fill(255);
                text(names[MO_TYPE[1]], 182, 260);

                image(rea[4], 230, 240, 218, 30);
                textAlign(21);
                textSize(18);
                fill(0);
                text("ランク", 140, 290);
                text("H    P", 262, 290);
                text("攻撃力", 140, 315);
                text("魔法力", 255, 315);
                text("防御力", 140, 340);
                text("魔耐性", 255, 340);
                text(RNK[1], 205, 290);
                text(HP_MAX[1], 320, 290);
                text(ATK[1], 205, 315);
                text(MGC[1], 320, 315);
                text(DEF[1], 205, 340);
                text(MDF[1], 320, 340);

                if (RNK[1] < 10) {
                    tint(255, 255, 255, 150);
                    image(batu, 20, 238, 360, 115);
                    noTint();
                }

            }

            if (MO_TYPE[2] != 0) {
                image(namep, 140, 365, 85, 22);
                textAlign(CENTER);
                textSize(14);
                fill(255);
                text(names[MO_TYPE[2]], 182, 380);

                image(rea[5], 230, 360, 218, 30);
                textAlign(21);
                textSize(18);
                fill(0);
                text("ランク", 140, 410);
                text("H    P", 262, 410);
                text("攻撃力", 140, 435);
                text("魔法力", 255, 435);
                text("防御力", 140, 460);
                text("魔耐性", 255, 460);
                text(RNK[2], 205, 410);
                text(HP_MAX[2], 320, 410);
                text(ATK[2], 205, 435);
                text(MGC[2], 320, 435);
                text(DEF[2], 205, 460);
                text(MDF[2], 320, 460);
                fill(255);

                if (RNK[2] < 10) {
                    tint(255, 255, 255, 150);
                    image(batu, 20, 358, 360, 115);
                    noTint();
                }

            }
        }

        // Each step draws its own buttons and highlights over the list.
        if (submenu_flag == 0) { // 1体選択
            firstMons();
        } else if (submenu_flag == 1) { // 素材モンスターを選択
            secoMons();
        } else if (submenu_flag == 2) {
            reincaChe(n);
        } else if (submenu_flag == 3 && n == 1) {
            Tensei();
        } else if (submenu_flag == 3 && n == 2) {
            Kyouka();
        }
    }

    public void firstMons() {
        tmp += 1;

        // A tap in the list (y 108 to 483) selects by row; the buttons above are tested
        // afterwards.
        if (tmp > 10 && touchCount > 0 && touche[0].y / screenScale > 108 && touche[0].y / screenScale < 483) {
            bar_y = touche[0].y / screenScale;
        } else if (tmp > 10 && touchCount > 0 && mon_sele1 != -1
                // 選択完了ボタン
                && touche[0].x / screenScale > 25 && touche[0].x / screenScale < 185
                && touche[0].y / screenScale > 40 && touche[0].y / screenScale < 110) {
            seEnter.trigger();
            tmp = 0;
            submenu_flag = 1;
            // The next step starts with no row picked.
            bar_y = -1;
        } else if (tmp > 10 && touchCount > 0
                // キャンセルボタン
                && touche[0].x / screenScale > 250 && touche[0].x / screenScale < 350
                && touche[0].y / screenScale > 50 && touche[0].y / screenScale < 100) {
            seCancel.trigger();
            tmp = 0;
            submenu_flag = 0;
            menu_flag = 0;
            mon_sele1 = -1;
            bar_y = -1;
            STATE = "CARE";
        }

        // Row bands 108 to 243, 243 to 363 and 363 to 483 map to slots 0, 1 and 2, but only for
        // occupied slots of rank 10 or more.
        if (bar_y > 108 && bar_y < 243 && RNK[0] >= 10 && MO_TYPE[0] != 0) {
            mon_sele1 = 0;
        } else if (bar_y >= 243 && bar_y < 363 && RNK[1] >= 10 && MO_TYPE[1] != 0) {
            mon_sele1 = 1;
        } else if (bar_y >= 363 && bar_y < 483 && RNK[2] >= 10 && MO_TYPE[2] != 0) {
            mon_sele1 = 2;
        }

        fill(50, 0, 0, 80);
        if (mon_sele1 == 0) {
            rect(24, 115, 352, 121);
        } else if (mon_sele1 == 1) {
            rect(24, 235, 352, 121);
        } else if (mon_sele1 == 2) {
            rect(24, 355, 352, 121);
        } else {
            // Nothing valid selected: -1 hides the confirm button.
            mon_sele1 = -1;
        }

        fill(255);

        // Confirm is only shown and accepted once a base is chosen.
        if (mon_sele1 != -1) {
            image(waza_button1, 50, 50, 100, 50);
            textAlign(CENTER);
            textSize(18);
            text("決　定", 100, 82);
        }

        image(waza_button4, 250, 50, 100, 50);
        textAlign(CENTER);
        textSize(18);
        text("キャンセル", 300, 82);

        textAlign(21);
        textSize(18);
        fill(255);
        text("ベースとなるモンスターを選択してください。(ランク10以上から選択可能)",
                40, 510, 340, 100);
    }

    public void secoMons() {
        tmp += 1;

        fill(50, 0, 0, 80);
        if (mon_sele1 == 0) {
            rect(24, 115, 352, 121);
        } else if (mon_sele1 == 1) {
            rect(24, 235, 352, 121);
        } else if (mon_sele1 == 2) {
            rect(24, 355, 352, 121);
        } else {
            mon_sele1 = -1;
        }

        fill(255);

        // Same row mapping as firstMons; the base stays highlighted in red and the material in
        // blue.
        if (tmp > 10 && touchCount > 0 && touche[0].y / screenScale > 108 && touche[0].y / screenScale < 483) {
            bar_y = touche[0].y / screenScale;
        } else if (tmp > 10 && touchCount > 0 && mon_sele2 != -1
                // 選択完了ボタン
                && touche[0].x / screenScale > 25 && touche[0].x / screenScale < 185
                && touche[0].y / screenScale > 40 && touche[0].y / screenScale < 110) {
            seEnter.trigger();
            tmp = 0;
            submenu_flag = 2;
        } else if (tmp > 10 && touchCount > 0
                // キャンセルボタン
                && touche[0].x / screenScale > 250 && touche[0].x / screenScale < 350
                && touche[0].y / screenScale > 50 && touche[0].y / screenScale < 100) {
            seCancel.trigger();
            mon_sele2 = -1;
            tmp = 0;
            bar_y = -1;
            submenu_flag = 0;
        }

        // 素材にするモンスター
        if (bar_y > 108 && bar_y < 243 && RNK[0] >= 10 && MO_TYPE[0] != 0 && mon_sele1 != 0) {
            // The base slot cannot also be the material.
            mon_sele2 = 0;
        } else if (bar_y >= 243 && bar_y < 363 && RNK[1] >= 10 && MO_TYPE[1] != 0 && mon_sele1 != 1) {
            mon_sele2 = 1;
        } else if (bar_y >= 363 && bar_y < 483 && RNK[2] >= 10 && MO_TYPE[2] != 0 && mon_sele1 != 2) {
            mon_sele2 = 2;
        }
        fill(0, 0, 50, 80);
        if (mon_sele2 == 0) {
            rect(24, 115, 352, 121);
        } else if (mon_sele2 == 1) {
            rect(24, 235, 352, 121);
        } else if (mon_sele2 == 2) {
            rect(24, 355, 352, 121);
        } else {
            mon_sele2 = -1;
        }
        fill(255);
        if (mon_sele2 != -1) {
            image(waza_button1, 50, 50, 100, 50);
            textAlign(CENTER);
            textSize(18);
            text("決　定", 100, 82);
        }

        image(waza_button4, 250, 50, 100, 50);
        textAlign(CENTER);
        textSize(18);
        text("戻　る", 300, 82);

        textAlign(21);
        textSize(18);
        fill(255);
        text("素材となるモンスターを選択してください。(ランク10以上から選択可能)",
                40, 510, 340, 100);
    }

    public void reincaChe(int n) {
        tmp += 1;

        image(window2, 60, 170, 280, 180);
        textAlign(21);
        textSize(18);
        fill(255);
        // The warning differs: fusion resets stats, enhancement consumes the material.
        if (n == 1) {
            text("『転生』を行うとランクが0に戻り、ステータスがリセットされます。\n"
                    + "本当に『転生』を行いますか？",
                    70, 195, 260, 400);
        } else if (n == 2) {
            text("『強化』を行うとランクが0に戻り、素材モンスターは消滅します。\n"
                    + "本当に『強化』を行いますか？", 70, 195, 260, 400);
        }
        image(waza_button1, 110, 295, 80, 30);
        image(waza_button4, 210, 295, 80, 30);
        textAlign(CENTER);
        text("はい", 150, 316);
        text("いいえ", 250, 316);

        // 「はい」ボタンを押した時の処理
        if (tmp > 10 && touchCount > 0
                && touche[0].x / screenScale > 110 && touche[0].x / screenScale < 190
                && touche[0].y / screenScale > 295 && touche[0].y / screenScale < 325) {
            // Yes starts the animation from tmp 0 and alpha 0.
            seEnter.trigger();
            tmp = 0;
            submenu_flag = 3;
            // Alpha starts at 0 so the first image fades in.
            Alpha = 0;
        } else if (tmp > 10 && touchCount > 0
                // 「いいえ」ボタンを押した時の処理
                && touche[0].x / screenScale > 210 && touche[0].x / screenScale < 290
                && touche[0].y / screenScale > 295 && touche[0].y / screenScale < 325) {
            seCancel.trigger();
            tmp = 0;
            submenu_flag = 1;
        }
    }

	  // Writes the whole save state as one comma-separated line
	  public void SAVE() {
	    // Field order must match Load: ST, 14 values per slot for three slots, five item counts,
	    // then current and max EXP per slot, 54 values at indices 0 to 53. createWriter replaces
	    // the file.
	    write = createWriter(path);
	    // Per slot: type, rank, HP now, HP max, ATK, MGC, DEF, MDF, A, B and the four moves.
	    write.print(ST + "," + MO_TYPE[0] + "," + RNK[0] + "," + HP_NOW[0] + "," + HP_MAX[0] + "," + ATK[0] + "," + MGC[0] + "," + DEF[0] + "," + MDF[0] + "," + A[0] + "," + B[0] + "," + WAZA1[0] + "," + WAZA2[0] + "," + WAZA3[0] + "," + WAZA4[0]);
	    write.print("," + MO_TYPE[1] + "," + RNK[1] + "," + HP_NOW[1] + "," + HP_MAX[1] + "," + ATK[1] + "," + MGC[1] + "," + DEF[1] + "," + MDF[1] + "," + A[1] + "," + B[1] + "," + WAZA1[1] + "," + WAZA2[1] + "," + WAZA3[1] + "," + WAZA4[1]);
	    write.print("," + MO_TYPE[2] + "," + RNK[2] + "," + HP_NOW[2] + "," + HP_MAX[2] + "," + ATK[2] + "," + MGC[2] + "," + DEF[2] + "," + MDF[2] + "," + A[2] + "," + B[2] + "," + WAZA1[2] + "," + WAZA2[2] + "," + WAZA3[2] + "," + WAZA4[2]);
	    write.print("," + ITEM1 + "," + ITEM2 + "," + ITEM3 + "," + ITEM4 + "," + ITEM5);
	    write.print("," + EXP_NOW[0] + "," + EXP_MAX[0] + "," + EXP_NOW[1] + "," + EXP_MAX[1] + "," + EXP_NOW[2] + "," + EXP_MAX[2]);
	    // Flushing before closing makes sure the whole line is on disk.
	    write.flush();
	    write.close();
	  }

	  /**
	   * Fusion animation. The base fades in and out, then the material, then the result is
	   * computed at tmp 121, its effect plays and its name appears; after tmp 190 Swi fades back
	   * to care.
	   */
	  public void Tensei() {
	    tmp++;


	    // Both monsters breathe while they are shown.
	    if ((frame/30)%2 == 0) {
	      size_x[mon_sele1] = size_x[mon_sele1]-0.5f;
	      size_y[mon_sele1] = size_y[mon_sele1]+0.5f;
	      size_x[mon_sele2] = size_x[mon_sele2]-0.5f;
	      size_y[mon_sele2] = size_y[mon_sele2]+0.5f;
	    } else {
	      size_x[mon_sele1] = size_x[mon_sele1]+0.5f;
	      size_y[mon_sele1] = size_y[mon_sele1]-0.5f;
	      size_x[mon_sele2] = size_x[mon_sele2]+0.5f;
	      size_y[mon_sele2] = size_y[mon_sele2]-0.5f;
	    }

	    // The sound plays at tmp 2; alpha rises 8 per frame until tmp 29, falls until 59, rises
	    // again until 89 and falls until 119.
	    if (tmp == 2) {
	      seReinca.trigger();
	    } else if (tmp < 30) { 
	      Alpha += 8;
	    } else if (tmp < 60) {
	      Alpha -= 8;
	    } else if (tmp < 90) { 
	      Alpha += 8;
	    } else if (tmp < 120) {
	      Alpha -= 8;
	    } else if (tmp == 121) {
	      // Stats and species change here, so the images drawn from tmp 141 on show the new
	      // monster.
	      TenseiSt();
	      stukaEffect.setEffect(Const.IMAGE_REINCA, -100, 0, 600);
	    } else if (tmp == 141) { //【■】サンプルを再生開始するメソッド 
	      seReinca2.trigger();
	      sw_flag = 1;
	    }
	    tint(255, Alpha);
	    imageMode(CENTER);
	    // The base is shown before tmp 60, the material until 120, the result after 140.
	    if (tmp < 60) {
	      image(chara[mon_sele1*3], 200, 300, size_x[mon_sele1], size_y[mon_sele1]);
	    } else if (tmp < 120) {
	      image(chara[mon_sele2*3+1], 200, 300, size_x[mon_sele2], size_y[mon_sele2]);
	    } else if (tmp > 140) {
	      noTint();
	      image(chara[mon_sele1*3], 200, 300, size_x[mon_sele1], size_y[mon_sele1]);
	      image(window3, 200, 450, 150, 65);
	      image(rea[mon_sele1], 200, 450, 140, 60);
	      imageMode(CORNER);
	      image(messe, 20, 300, 360, 80);
	      fill(255);
	      textSize(20);
	      textAlign(CENTER);
	      text(names[MO_TYPE[mon_sele1]] + "に転生しました。", 205, 348);
	    }
	    imageMode(CORNER);
	    noTint();
	    // Swi fades out and resets state, then switches to CARE.
	    if (tmp > 190) {
	      Swi();
	    }
	  }
	  
	  public void Kyouka() {
	    tmp++;
	    if ((frame/30)%2 == 0) {

	      size_x[mon_sele1] = size_x[mon_sele1]-0.5f;
	      size_y[mon_sele1] = size_y[mon_sele1]+0.5f;
	      size_x[mon_sele2] = size_x[mon_sele2]-0.5f;
	      size_y[mon_sele2] = size_y[mon_sele2]+0.5f;
	    } else {

	      size_x[mon_sele1] = size_x[mon_sele1]+0.5f;
	      size_y[mon_sele1] = size_y[mon_sele1]-0.5f;

	      size_x[mon_sele2] = size_x[mon_sele2]+0.5f;
	      size_y[mon_sele2] = size_y[mon_sele2]-0.5f;
	    }


	    // Enhancement shows the base throughout; the material fades in from tmp 61 to 89 and out
	    // until 119.
	    if (tmp == 2) {
	      seReinca.trigger();
	    } else if (tmp > 60 && tmp < 90) { 
	      // Alpha rises 8 per frame while the material fades in.
	      Alpha += 8;
	    } else if (tmp > 90 && tmp < 120) {
	      Alpha -= 8;
	    } else if (tmp == 121) {
	      // Gains are computed and applied at tmp 121, and the panel shows them from tmp 141 on.
	      KyoukaSt();
	      stukaEffect.setEffect(Const.IMAGE_KYOUKA, -100, 0, 600);
	    } else if (tmp == 141) {
	      seReinca2.trigger();
	      sw_flag = 1;
	    }
	    

	    imageMode(CENTER);
	    // The base is drawn before the tint is set, so it stays opaque while the material fades.
	    image(chara[mon_sele1*3], 200, 300, size_x[mon_sele1], size_y[mon_sele1]); 
	    tint(255, Alpha);

	    if (tmp > 60 && tmp < 120) {
	      image(chara[mon_sele2*3+1], 200, 300, size_x[mon_sele2], size_y[mon_sele2]);
	    } else if (tmp > 140) {
	      imageMode(CORNER);
	      noTint();
	      fill(0, 0, 0, 100);
	      rect(0, 0, 400, 600);
	      fill(255);
	      image(window2, 70, 170, 260, 150);
	      textSize(16);
	      textAlign(21);
	      text("『強化』が完了しました。", 85, 200, 228, 50);
	      textSize(18);
	      text("HP  ", 90, 241);
	      text("ATK  ", 165, 240);
	      text("MGC  ", 240, 240);
	      text("DEF  ", 90, 285);
	      text("MDF  ", 165, 285);
	      
	      fill(20, 240, 20);
	      textSize(16);
	      text("+"+Upst[0], 125, 239);
	      text("+"+Upst[1], 204, 239);
	      text("+"+Upst[2], 285, 239);
	      text("+"+Upst[3], 125, 284);
	      text("+"+Upst[4], 204, 284);
	    }
	    imageMode(CORNER);
	    noTint();
	    // After tmp 220 Swi fades back to care.
	    if (tmp > 220) {
	      Swi();
	    }
	  }
	  
	  public void KyoukaSt() {
	    // The base gains a share of the material's stats by the material's rarity: 5, 7, 12, 20,
	    // 30 or 50%. A rarity 3 material with ATK 300 gives 36.
	    if (mon_data[MO_TYPE[mon_sele2]][2] == 1) {
	      Upst[0] =  PApplet.parseInt(HP_MAX[mon_sele2] * 0.05f);
	      Upst[1] =  PApplet.parseInt(ATK[mon_sele2] * 0.05f);
	      Upst[2] =  PApplet.parseInt(MGC[mon_sele2] * 0.05f);
	      Upst[3] =  PApplet.parseInt(DEF[mon_sele2] * 0.05f);
	      Upst[4] =  PApplet.parseInt(MDF[mon_sele2] * 0.05f);
	    } else if (mon_data[MO_TYPE[mon_sele2]][2] == 2) {
	      Upst[0] =  PApplet.parseInt(HP_MAX[mon_sele2] * 0.07f);
	      Upst[1] =  PApplet.parseInt(ATK[mon_sele2] * 0.07f);
	      Upst[2] =  PApplet.parseInt(MGC[mon_sele2] * 0.07f);
	      Upst[3] =  PApplet.parseInt(DEF[mon_sele2] * 0.07f);
	      Upst[4] =  PApplet.parseInt(MDF[mon_sele2] * 0.07f);
	    } else if (mon_data[MO_TYPE[mon_sele2]][2] == 3) {
	      Upst[0] =  PApplet.parseInt(HP_MAX[mon_sele2] * 0.12f);
	      Upst[1] =  PApplet.parseInt(ATK[mon_sele2] * 0.12f);
	      Upst[2] =  PApplet.parseInt(MGC[mon_sele2] * 0.12f);
	      Upst[3] =  PApplet.parseInt(DEF[mon_sele2] * 0.12f);
	      Upst[4] =  PApplet.parseInt(MDF[mon_sele2] * 0.12f);
	    } else if (mon_data[MO_TYPE[mon_sele2]][2] == 4) {
	      Upst[0] =  PApplet.parseInt(HP_MAX[mon_sele2] * 0.2f);
	      Upst[1] =  PApplet.parseInt(ATK[mon_sele2] * 0.2f);
	      Upst[2] =  PApplet.parseInt(MGC[mon_sele2] * 0.2f);
	      Upst[3] =  PApplet.parseInt(DEF[mon_sele2] * 0.2f);
	      Upst[4] =  PApplet.parseInt(MDF[mon_sele2] * 0.2f);
	    } else if (mon_data[MO_TYPE[mon_sele2]][2] == 5) {
	      Upst[0] =  PApplet.parseInt(HP_MAX[mon_sele2] * 0.3f);
	      Upst[1] =  PApplet.parseInt(ATK[mon_sele2] * 0.3f);
	      Upst[2] =  PApplet.parseInt(MGC[mon_sele2] * 0.3f);
	      Upst[3] =  PApplet.parseInt(DEF[mon_sele2] * 0.3f);
	      Upst[4] =  PApplet.parseInt(MDF[mon_sele2] * 0.3f);
	    } else if (mon_data[MO_TYPE[mon_sele2]][2] == 6) {
	      Upst[0] =  PApplet.parseInt(HP_MAX[mon_sele2] * 0.5f);
	      Upst[1] =  PApplet.parseInt(ATK[mon_sele2] * 0.5f);
	      Upst[2] =  PApplet.parseInt(MGC[mon_sele2] * 0.5f);
	      Upst[3] =  PApplet.parseInt(DEF[mon_sele2] * 0.5f);
	      Upst[4] =  PApplet.parseInt(MDF[mon_sele2] * 0.5f);
	    }
	    // The material slot is emptied; its other values stay in the arrays but the slot shows as
	    // empty.
	    MO_TYPE[mon_sele2] = 0;
	    RNK[mon_sele1] = 0;
	    // The base goes back to rank 0 and its species' default moves.
	    WAZA1[mon_sele1] =  mon_data[MO_TYPE[mon_sele1]][8];
	    WAZA2[mon_sele1] =  mon_data[MO_TYPE[mon_sele1]][9];
	    WAZA3[mon_sele1] =  mon_data[MO_TYPE[mon_sele1]][10];
	    WAZA4[mon_sele1] =  mon_data[MO_TYPE[mon_sele1]][11];
	    // Caps: HP 5000, other stats 1200.
	    if (HP_MAX[mon_sele1]<=5000 && HP_MAX[mon_sele1]+Upst[0] >=5000) {
	      Upst[0] = 5000 - HP_MAX[mon_sele1];
	    } else if (HP_MAX[mon_sele1]>=5000) {
	      Upst[0] = 0;
	    }
	    if (ATK[mon_sele1]<=1200 && ATK[mon_sele1]+Upst[1] >=1200) {
	      Upst[1] = 1200 - ATK[mon_sele1];
	    } else if (ATK[mon_sele1]>=1200) {
	      Upst[1] = 0;
	    }
	    if (MGC[mon_sele1]<=1200 && MGC[mon_sele1]+Upst[2] >=1200) {
	      Upst[2] = 1200 - MGC[mon_sele1];
	    } else if (MGC[mon_sele1]>=1200) {
	      Upst[2] = 0;
	    }
	    if (DEF[mon_sele1]<=1200 && DEF[mon_sele1]+Upst[3] >=1200) {
	      Upst[3] = 1200 - DEF[mon_sele1];
	    } else if (DEF[mon_sele1]>=1200) {
	      Upst[3] = 0;
	    }
	    if (MDF[mon_sele1]<=1200 && MDF[mon_sele1]+Upst[4] >=1200) {
	      Upst[4] = 1200 - MDF[mon_sele1];
	    } else if (MDF[mon_sele1]>=1200) {
	      Upst[4] = 0;
	    }
	    HP_MAX[mon_sele1] +=Upst[0];
	    ATK[mon_sele1] +=Upst[1];
	    MGC[mon_sele1] +=Upst[2];
	    DEF[mon_sele1] +=Upst[3];
	    MDF[mon_sele1] +=Upst[4];
	    // Images are reloaded and EXP recalculated from the new stats, then saved.
	    Gazou();
	    EXP_Cal(mon_sele1);
	    SAVE();
	  }
	  
	  public void TenseiSt() {
	    // Each fused stat is 70% of the sum, then 20% less. ATK 200 plus 100 gives 210, minus 42 =
	    // 168; the compound assignment rounds down.
	    HP_MAX[mon_sele1] = PApplet.parseInt((HP_MAX[mon_sele1]+HP_MAX[mon_sele2])*0.7f);
	    // The compound assignment converts the float result back to int, rounding down.
	    HP_MAX[mon_sele1] -= (HP_MAX[mon_sele1]*0.2f);
	    HP_NOW[mon_sele1] = HP_MAX[mon_sele1]/2;
	    ATK[mon_sele1] = PApplet.parseInt((ATK[mon_sele1]+ATK[mon_sele2])*0.7f);
	    ATK[mon_sele1] -= (ATK[mon_sele1]*0.2f);
	    MGC[mon_sele1] = PApplet.parseInt((MGC[mon_sele1]+MGC[mon_sele2])*0.7f);
	    MGC[mon_sele1] -= MGC[mon_sele1]*0.2f;
	    DEF[mon_sele1] = PApplet.parseInt((DEF[mon_sele1]+DEF[mon_sele2])*0.7f);
	    DEF[mon_sele1] -= DEF[mon_sele1]*0.2f;
	    MDF[mon_sele1] = PApplet.parseInt((MDF[mon_sele1]+MDF[mon_sele2])*0.7f);
	    MDF[mon_sele1] -= MDF[mon_sele1]*0.2f;
	    // Caps are computed into Upst with the same limits as enhancement.
	    if (HP_MAX[mon_sele1]<=5000 && HP_MAX[mon_sele1]+Upst[0] >=5000) {
	      Upst[0] = 5000 - HP_MAX[mon_sele1];
	    } else if (HP_MAX[mon_sele1]>=5000) {
	      Upst[0] = 0;
	    }
	    if (ATK[mon_sele1]<=1200 && ATK[mon_sele1]+Upst[1] >=1200) {
	      Upst[1] = 1200 - ATK[mon_sele1];
	    } else if (ATK[mon_sele1]>=1200) {
	      Upst[1] = 0;
	    }
	    if (MGC[mon_sele1]<=1200 && MGC[mon_sele1]+Upst[2] >=1200) {
	      Upst[2] = 1200 - MGC[mon_sele1];
	    } else if (MGC[mon_sele1]>=1200) {
	      Upst[2] = 0;
	    }
	    if (DEF[mon_sele1]<=1200 && DEF[mon_sele1]+Upst[3] >=1200) {
	      Upst[3] = 1200 - DEF[mon_sele1];
	    } else if (DEF[mon_sele1]>=1200) {
	      Upst[3] = 0;
	    }
	    if (MDF[mon_sele1]<=1200 && MDF[mon_sele1]+Upst[4] >=1200) {
	      Upst[4] = 1200 - MDF[mon_sele1];
	    } else if (MDF[mon_sele1]>=1200) {
	      Upst[4] = 0;
	    }
	    // The fused monster starts at rank 0 with neutral growth and a new EXP bar.
	    RNK[mon_sele1] = 0;
	    A[mon_sele1] = 0;
	    B[mon_sele1] = 0;
	    EXP_Cal(mon_sele1);

	    // The new form is looked up from the base monster's table, indexed by the partner's data
	    if (mon_data[MO_TYPE[mon_sele1]][2] == 1) {
	      // With a rarity 1 base the result always comes from columns 23 to 26 by the partner's
	      // family. Species 1 with a family 2 partner reads column 24, which holds 9.
	      MO_TYPE[mon_sele1] = mon_data[MO_TYPE[mon_sele1]][22 + mon_data[MO_TYPE[mon_sele2]][0]];
	    } else if (mon_data[MO_TYPE[mon_sele1]][2] == 2) {
	      if (mon_data[MO_TYPE[mon_sele2]][2] >= 2) {
	        // For rarity 2, 3, 5 and 6 a partner of rarity 2 or more gives the column 23 to 26
	        // result, a rarity 1 partner the column 27 to 30 result.
	        MO_TYPE[mon_sele1] = mon_data[MO_TYPE[mon_sele1]][22 + mon_data[MO_TYPE[mon_sele2]][0]];
	      } else {
	        MO_TYPE[mon_sele1] = mon_data[MO_TYPE[mon_sele1]][26 + mon_data[MO_TYPE[mon_sele2]][0]];
	      }
	    } else if (mon_data[MO_TYPE[mon_sele1]][2] == 3) {
	      if (mon_data[MO_TYPE[mon_sele2]][2] >= 2) {
	        MO_TYPE[mon_sele1] = mon_data[MO_TYPE[mon_sele1]][22 + mon_data[MO_TYPE[mon_sele2]][0]];
	      } else {
	        MO_TYPE[mon_sele1] = mon_data[MO_TYPE[mon_sele1]][26 + mon_data[MO_TYPE[mon_sele2]][0]];
	      }
	    } else if (mon_data[MO_TYPE[mon_sele1]][2] == 4) {
	      // A rarity 4 base needs a rarity 4 or higher partner for the first set of columns.
	      if (mon_data[MO_TYPE[mon_sele2]][2] >= 4) {
	        MO_TYPE[mon_sele1] = mon_data[MO_TYPE[mon_sele1]][22 + mon_data[MO_TYPE[mon_sele2]][0]];
	      } else {
	        MO_TYPE[mon_sele1] = mon_data[MO_TYPE[mon_sele1]][26 + mon_data[MO_TYPE[mon_sele2]][0]];
	      }
	    } else if (mon_data[MO_TYPE[mon_sele1]][2] == 5) {
	      if (mon_data[MO_TYPE[mon_sele2]][2] >= 2) {
	        MO_TYPE[mon_sele1] = mon_data[MO_TYPE[mon_sele1]][22 + mon_data[MO_TYPE[mon_sele2]][0]];
	      } else {
	        MO_TYPE[mon_sele1] = mon_data[MO_TYPE[mon_sele1]][26 + mon_data[MO_TYPE[mon_sele2]][0]];
	      }
	    } else if (mon_data[MO_TYPE[mon_sele1]][2] == 6) {
	      if (mon_data[MO_TYPE[mon_sele2]][2] >= 2) {
	        MO_TYPE[mon_sele1] = mon_data[MO_TYPE[mon_sele1]][22 + mon_data[MO_TYPE[mon_sele2]][0]];
	      } else {
	        MO_TYPE[mon_sele1] = mon_data[MO_TYPE[mon_sele1]][26 + mon_data[MO_TYPE[mon_sele2]][0]];
	      }
	    }
	    // The material slot is emptied after both species lookups are done.
	    MO_TYPE[mon_sele2]=0;
	    WAZA1[mon_sele1] =  mon_data[MO_TYPE[mon_sele1]][8];
	    WAZA2[mon_sele1] =  mon_data[MO_TYPE[mon_sele1]][9];
	    WAZA3[mon_sele1] =  mon_data[MO_TYPE[mon_sele1]][10];
	    WAZA4[mon_sele1] =  mon_data[MO_TYPE[mon_sele1]][11];

	    // HP starts at half of the new max.
	    HP_NOW[mon_sele1] = HP_MAX[mon_sele1]/2;
	    Gazou();
	    SAVE();
	  }



	//ボス画像をロードしプロフィールを設定
	public void Boss_Gazou(){
		// Sets the boss preview for stage_num: the image shown as silhouette and three hint lines.
		if(stage_num == 0){
			Ene[0] = loadImage("MMchar12_2.png");
			boss_info[0] = "魔法力やや高め\n魔耐性やや高め";
			boss_info[1] = "防御力低い\n行動遅い";
			boss_info[2] = "ブロウカウンタ";
		}else if(stage_num == 1){
			Ene[0] = loadImage("Achar3_1.png");
			boss_info[0] = "攻撃力やや高め\n高威力技所持";
			boss_info[1] = "群れで出現\n行動早い";
			boss_info[2] = "マーダーバイト";
		}else if(stage_num == 2){
			Ene[0] = loadImage("BBchar36_2.png");
			boss_info[0] = "体力多め\n魔耐性低い";
			boss_info[1] = "反撃ダメージ大\n行動遅い";
			boss_info[2] = "エネミーコール";
		}else if(stage_num == 3){
			Ene[0] = loadImage("BBchar35_1.png");
			boss_info[0] = "打撃力高め\n魔法力高め";
			boss_info[1] = "防御力技なし\n行動遅い";
			boss_info[2] = "様子を見る";
		}else if(stage_num == 4){
			Ene[0] = loadImage("Boss5_1.png");
			boss_info[0] = "防御力低い\n魔耐性高い";
			boss_info[1] = "防御力高い\n魔耐性低い";
			boss_info[2] = "フォームチェンジ";
		}else if(stage_num == 5){
			Ene[0] = loadImage("MMchar29_2.png");
			boss_info[0] = "防御力低め\n魔耐性高い";
			boss_info[1] = "魔法力高い\nランダムガード";
			boss_info[2] = "スーパーリカバリ";
		}else if(stage_num == 6){
			Ene[0] = loadImage("AAchar6_2.png");
			boss_info[0] = "防御力高い\n魔耐性低め";
			boss_info[1] = "技の威力低い\nランダムガード";
			boss_info[2] = "チャージマックス";
		}else if(stage_num == 7){
			Ene[0] = loadImage("TTchar42_2.png");
			boss_info[0] = "攻撃力高い\n魔法力高め";
			boss_info[1] = "高威力技所持\n様子を見る";
			boss_info[2] = "イモータル";
		}else if(stage_num == 8){
			Ene[0] = loadImage("TTchar43_2.png");
			boss_info[0] = "防御力高い\n魔耐性高い";
			boss_info[1] = "行動早い\nランダムガード";
			boss_info[2] = "ゼクンデ・ヒール";
		}else if(stage_num == 9){
			Ene[0] = loadImage("Boss10_1.png");
			boss_info[0] = "???\n???";
			boss_info[1] = "???\n???";
			boss_info[2] = "???";
		}
	}

	//アイテムのドロップ
	public void Item_drop(){
		// Rolls the expedition's drops. The first line gives orbs by actions left, the second line
		// an item from a roll whose range grows as more actions are used. On stage 0 with no
		// actions left the roll is 0 to 62, and 60 or more gives a coin.
		int rand_num = 0;

		if(stage_num == 0){
			// Three or more actions left: one orb and a roll of 0 to 29.
			if(active_num >= 3){
				rand_num = CaringGame.parseInt(random(0,30));
				drop_item1 = "回復玉 × 1";
				ITEM1++;
			}else if(active_num >= 1 ){
				rand_num = CaringGame.parseInt(random(0,60));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}else if(active_num == 0){
				rand_num = CaringGame.parseInt(random(0,63));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}
			// Low rolls give nothing on the second line; empty strings show nothing.
			if(rand_num < 10){
				drop_item2 = "";
			}else if(rand_num < 30){
				drop_item2 = "";
			}else if(rand_num < 40){
				drop_item2 = "スタミナ肉 × 1";
				ITEM2++;
			}else if(rand_num < 60){
				drop_item2 = "健康はっぱ × 1";
				ITEM3++;
			}else{
				drop_item2 = "金のコイン × 1";
				ITEM5++;
			}
		}else if(stage_num == 1){
			if(active_num >= 3){
				rand_num = CaringGame.parseInt(random(0,30));
				drop_item1 = "回復玉 × 1";
				ITEM1++;
			}else if(active_num >= 1 ){
				rand_num = CaringGame.parseInt(random(0,60));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}else if(active_num == 0){
				rand_num = CaringGame.parseInt(random(0,63));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}
			if(rand_num < 20){
				drop_item2 = "";
			}else if(rand_num < 30){
				drop_item2 = "";
			}else if(rand_num < 50){
				drop_item2 = "スタミナ肉 × 1";
				ITEM2++;
			}else if(rand_num < 60){
				drop_item2 = "健康はっぱ × 1";
				ITEM3++;
			}else{
				drop_item2 = "金のコイン × 1";
				ITEM5++;
			}
		}else if(stage_num == 2){
			if(active_num >= 3){
				rand_num = CaringGame.parseInt(random(0,30));
				drop_item1 = "回復玉 × 1";
				ITEM1++;
			}else if(active_num >= 1 ){
				rand_num = CaringGame.parseInt(random(0,60));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}else if(active_num == 0){
				rand_num = CaringGame.parseInt(random(0,63));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}
			if(rand_num < 15){
				drop_item2 = "";
			}else if(rand_num < 23){
				drop_item2 = "スタミナ肉 × 1";
				ITEM2++;
			}else if(rand_num < 30){
				drop_item2 = "健康はっぱ × 1";
				ITEM3++;
			}else if(rand_num < 40){
				drop_item2 = "スタミナ肉 × 2";
				ITEM2 += 2;
			}else if(rand_num < 60){
				drop_item2 = "健康はっぱ × 2";
				ITEM3 += 2;
			}else{
				drop_item2 = "金のコイン × 1";
				ITEM5++;
			}
		}else if(stage_num == 3){
			if(active_num >= 3){
				rand_num = CaringGame.parseInt(random(0,30));
				drop_item1 = "回復玉 × 1";
				ITEM1++;
			}else if(active_num >= 1 ){
				rand_num = CaringGame.parseInt(random(0,60));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}else if(active_num == 0){
				rand_num = CaringGame.parseInt(random(0,64));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}
			// From stage 3 on the top rolls can give a grimoire.
			if(rand_num < 5){
				drop_item2 = "";
			}else if(rand_num < 17){
				drop_item2 = "スタミナ肉 × 1";
				ITEM2++;
			}else if(rand_num < 30){
				drop_item2 = "健康はっぱ × 1";
				ITEM3++;
			}else if(rand_num < 45){
				drop_item2 = "スタミナ肉 × 2";
				ITEM2 += 2;
			}else if(rand_num < 60){
				drop_item2 = "健康はっぱ × 2";
				ITEM3 += 2;
			}else if(rand_num < 62){
				drop_item2 = "金のコイン × 1";
				ITEM5++;
			}else{
				drop_item2 = "上級グリモア × 1";
				ITEM4++;
			}
		}else if(stage_num == 4){
			if(active_num >= 3){
				rand_num = CaringGame.parseInt(random(0,30));
				drop_item1 = "回復玉 × 1";
				ITEM1++;
			}else if(active_num >= 1 ){
				rand_num = CaringGame.parseInt(random(0,60));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}else if(active_num == 0){
				rand_num = CaringGame.parseInt(random(0,70));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}
			if(rand_num < 30){
				drop_item2 = "";
			}else if(rand_num < 40){
				drop_item2 = "スタミナ肉 × 1";
				ITEM2++;
			}else if(rand_num < 50){
				drop_item2 = "健康はっぱ × 1";
				ITEM3++;
			}else if(rand_num < 55){
				drop_item2 = "スタミナ肉 × 2";
				ITEM2 += 2;
			}else if(rand_num < 60){
				drop_item2 = "健康はっぱ × 2";
				ITEM3 += 2;
			}else if(rand_num < 67){
				drop_item2 = "金のコイン × 1";
				ITEM5++;
			}else{
				drop_item2 = "上級グリモア × 1";
				ITEM4++;
			}
		}else if(stage_num == 3 || stage_num == 7 || stage_num == 8){
			if(active_num >= 3){
				rand_num = CaringGame.parseInt(random(0,30));
				drop_item1 = "回復玉 × 1";
				ITEM1++;
			}else if(active_num >= 1 ){
				rand_num = CaringGame.parseInt(random(0,60));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}else if(active_num == 0){
				rand_num = CaringGame.parseInt(random(0,64));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}
			if(rand_num < 5){
				drop_item2 = "";
			}else if(rand_num < 17){
				drop_item2 = "スタミナ肉 × 1";
				ITEM2++;
			}else if(rand_num < 30){
				drop_item2 = "健康はっぱ × 1";
				ITEM3++;
			}else if(rand_num < 45){
				drop_item2 = "スタミナ肉 × 2";
				ITEM2 += 2;
			}else if(rand_num < 60){
				drop_item2 = "健康はっぱ × 2";
				ITEM3 += 2;
			}else if(rand_num < 62){
				drop_item2 = "金のコイン × 1";
				ITEM5++;
			}else{
				drop_item2 = "上級グリモア × 1";
				ITEM4++;
			}
		}else if(stage_num == 5){
			if(active_num >= 3){
				rand_num = CaringGame.parseInt(random(0,30));
				drop_item1 = "回復玉 × 1";
				ITEM1++;
			}else if(active_num >= 1 ){
				rand_num = CaringGame.parseInt(random(0,60));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}else if(active_num == 0){
				rand_num = CaringGame.parseInt(random(0,73));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}
			if(rand_num < 30){
				drop_item2 = "";
			}else if(rand_num < 35){
				drop_item2 = "スタミナ肉 × 1";
				ITEM2++;
			}else if(rand_num < 50){
				drop_item2 = "健康はっぱ × 1";
				ITEM3++;
			}else if(rand_num < 55){
				drop_item2 = "スタミナ肉 × 2";
				ITEM2 += 2;
			}else if(rand_num < 60){
				drop_item2 = "健康はっぱ × 2";
				ITEM3 += 2;
			}else if(rand_num < 70){
				drop_item2 = "金のコイン × 1";
				ITEM5++;
			}else{
				drop_item2 = "上級グリモア × 1";
				ITEM4++;
			}
		}else if(stage_num == 6){
			if(active_num >= 3){
				rand_num = CaringGame.parseInt(random(0,30));
				drop_item1 = "回復玉 × 1";
				ITEM1++;
			}else if(active_num >= 1 ){
				rand_num = CaringGame.parseInt(random(0,60));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}else if(active_num == 0){
				rand_num = CaringGame.parseInt(random(0,73));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}
			if(rand_num < 30){
				drop_item2 = "";
			}else if(rand_num < 45){
				drop_item2 = "スタミナ肉 × 1";
				ITEM2++;
			}else if(rand_num < 50){
				drop_item2 = "健康はっぱ × 1";
				ITEM3++;
			}else if(rand_num < 55){
				drop_item2 = "スタミナ肉 × 2";
				ITEM2 += 2;
			}else if(rand_num < 60){
				drop_item2 = "健康はっぱ × 2";
				ITEM3 += 2;
			}else if(rand_num < 70){
				drop_item2 = "金のコイン × 1";
				ITEM5++;
			}else{
				drop_item2 = "上級グリモア × 1";
				ITEM4++;
			}
		}else if(stage_num == 9){
			if(active_num >= 3){
				// Stage 9 uses narrower roll ranges and always fills the second line.
				rand_num = CaringGame.parseInt(random(0,45));
				drop_item1 = "回復玉 × 1";
				ITEM1++;
			}else if(active_num >= 1 ){
				rand_num = CaringGame.parseInt(random(0,50));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}else if(active_num == 0){
				rand_num = CaringGame.parseInt(random(0,50));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}
			// Bands of 15: meat, leaves, three coins, and above 44 a grimoire.
			if(rand_num < 15){
				drop_item2 = "スタミナ肉 × 2";
				ITEM2 += 2;
			}else if(rand_num < 30){
				drop_item2 = "健康はっぱ × 2";
				ITEM3 += 2;
			}else if(rand_num < 45){
				drop_item2 = "金のコイン × 3";
				ITEM5 += 3;
			}else{
				drop_item2 = "上級グリモア × 1";
				ITEM4++;
			}
		}

		//所持数は99まで
		if(ITEM1 > 99){
			// Every count is capped at 99 after the drops.
			ITEM1 = 99;
		}
		if(ITEM2 > 99){
			ITEM2 = 99;
		}
		if(ITEM3 > 99){
			ITEM3 = 99;
		}
		if(ITEM4 > 99){
			ITEM4 = 99;
		}
		if(ITEM5 > 99){
			ITEM5 = 99;
		}

	}
	
    public void Stage_info() {
		// Builds the encounter for stage_num and progress fx, then resets the battle copies of the
		// stats and the turn table. Guard, cooldown and phase values are cleared so nothing
		// carries over from the previous battle.
		guard_flag = 0;
		guard_turn = 0;
		sp_turn    = 0;
		// Each battle starts with the enemy announcement.
		BaST = "POP";

		// Ordinary stages draw random enemy kinds from their own index range in ene_data; the boss
		// appears at step 5 (the final else of each stage).
		if (stage_num == 0) {

			// Steps 0 and 1 bring one enemy, 2 and 3 two, 4 three.
			if (fx < 2) {
				num_now = 1;
			}
			else if (fx < 4) {
				// random(2, 3) is below 3, so the cast always gives 2.
				num_now = (int)random(2.0f, 3.0f);

			}
			else {
				num_now = 3; 
			}

			if (num_now == 1) {

				// Stage 0 single enemies are kinds 0 or 1.
				int enemynumber = (int)random(0.0f, 2.0f);

				//---------------------------------------//

				Ene[0] = loadImage(ene_gazou[enemynumber]);
				// Alone, the enemy sits in the middle (200, 220) and uses image slot 0.
				ene[0] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				0, 200, 220, ene_data[enemynumber][12]);

				// Unused slots get placeholder enemies with 0 HP so loops over three slots still
				// work.
				ene[1] = new Enemys("null", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 150);
				ene[2] = new Enemys("null", 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 2, 0, 0, 150);
			}

			//2体出現
			else if (num_now == 2) {
				//最初のエネミ作成

				int enemynumber = (int)random(0.0f, 4.0f);

				//---------------------------------------//
				Ene[0] = loadImage(ene_gazou[enemynumber]);
				// Pairs stand left and right at x 100 and 300.
				ene[0] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				0, 100, 250, ene_data[enemynumber][12]);

				//次のエネミ作成
				enemynumber = (int)random(0.0f, 4.0f);

				//---------------------------------------//
				Ene[1] = loadImage(ene_gazou[enemynumber]);
				ene[1] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				1, 300, 250, ene_data[enemynumber][12]);

				ene[2]=new Enemys("null", 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 2, 0, 0, 150);
			}
			
			// 通常の3体出現
			
			else if(fx!=5 && num_now==3){
				// 最初のエネミ作成
				
				int enemynumber = (int)random(0.0f, 4.0f);

				//---------------------------------------//
				Ene[0] = loadImage(ene_gazou[enemynumber]);
					
				// In groups of three the first two share one kind; the third is rolled separately
				// and stands behind at y 180.
				ene[0] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				0, 100, 250, ene_data[enemynumber][12]);
					
				// Image slot 1 is loaded with the same picture because Enemys.num selects images
				// per slot.
				Ene[1] = loadImage(ene_gazou[enemynumber]);

				ene[1] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				1, 300, 250, ene_data[enemynumber][12]);

				
				enemynumber = (int)random(0.0f, 4.0f);
				Ene[2] = loadImage(ene_gazou[enemynumber]);
					
				ene[2] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				2, 200, 180, ene_data[enemynumber][12]);
				
				
			}
			// ボス戦
			else {

				//*****************Minim用*******************//
				battle_bgm = minim.loadFile("BGM_Boss1.mp3", 2048);
				//***********************************************//

				Ene[0] = loadImage("Mchar25_1.png");
				Ene[1] = loadImage("Mchar25_2.png");
				Ene[2] = loadImage("MMchar12_2.png");
				

				// Stage 0 boss: two helpers and a stronger enemy in slot 2.
				ene[0] = new Enemys("ウィード", 100, 100, 30, 50, 10, 10, 3, 6, 0, 4, 0, 0, 150, 0, 100, 270, 120);
				
				ene[1] = new Enemys("ウィード", 100,100,30,50,10,10,3,6,0,4,0,0,150,1,300,270,120);
				
				// A larger drawn size makes the boss stand out.
				ene[2] = new Enemys("魔木マナウッズ",300,300,30,70,0,50,0,6,3,0,0,0,300,2,200,200,230);
			}
		}

		else if (stage_num == 1) {

			// Stage 1 uses kinds 4 to 7.
			if (fx < 2) {
				num_now = 1;
			}
			else if (fx < 4) {
				num_now = (int)random(2.0f, 3.0f);

			}
			else {
				num_now = 3; 
			}

			if (num_now == 1) {
				//最初のエネミ作成

				int enemynumber = (int)random(4.0f, 7.0f);

				//---------------------------------------//

				Ene[0] = loadImage(ene_gazou[enemynumber]);
				ene[0] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				0, 200, 220, ene_data[enemynumber][12]);

				ene[1] = new Enemys("null", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 150);
				ene[2] = new Enemys("null", 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 2, 0, 0, 150);
			}

			//2体出現
			else if (num_now == 2) {
				//最初のエネミ作成

				int enemynumber =  (int)random(4.0f, 8.0f);

				//---------------------------------------//
				Ene[0] = loadImage(ene_gazou[enemynumber]);
				ene[0] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				0, 100, 250, ene_data[enemynumber][12]);

				//次のエネミ作成
				enemynumber = (int)random(4.0f, 7.0f);

				//---------------------------------------//
				Ene[1] = loadImage(ene_gazou[enemynumber]);
				ene[1] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				1, 300, 250, ene_data[enemynumber][12]);

				ene[2]=new Enemys("null", 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 2, 0, 0, 150);
			}

			//3体出現
			else if(fx!=5 && num_now==3){
				//最初のエネミ作成

				int enemynumber = (int)random(4.0f, 8.0f);

				//---------------------------------------//
				Ene[0] = loadImage(ene_gazou[enemynumber]);
				ene[0] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				0, 100, 250, ene_data[enemynumber][12]);

				//次のエネミ作成
				enemynumber = (int)random(4.0f, 7.0f);

				//---------------------------------------//
				Ene[1] = loadImage(ene_gazou[enemynumber]);
				ene[1] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				1, 300, 250, ene_data[enemynumber][12]);


				//次のエネミ作成
				enemynumber = (int)random(4.0f, 7.0f);

				//---------------------------------------//
				Ene[2] = loadImage(ene_gazou[enemynumber]);
				ene[2] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				2, 200, 180, ene_data[enemynumber][12]);
			}
			else {

				//*****************Minim用*******************//
				battle_bgm = minim.loadFile("BGM_Boss1.mp3", 2048);
				//***********************************************//

				//*************初期設定*************//
				Ene[0] = loadImage("Bchar13_1.png");
				Ene[1] = loadImage("Achar1_1.png");
				Ene[2] = loadImage("Achar3_1.png");

				//*************設定*****************//
				ene[0] = new Enemys("ブルルフ", 350, 350, 70, 80, 30, 60, 15, 0, 6, 0, 0, 0, 500, 0, 100, 250, 150);
				ene[1] = new Enemys("フレイヤー", 300, 300, 100, 50, 60, 20, 15, 0, 3, 0, 0, 0, 500, 1, 300, 250, 150);
				// Stage 1 boss in slot 2 with a high speed of 50.
				ene[2] = new Enemys("狼頭イルゴート",800,800, 120, 60, 40, 40, 50, 3,0, 1, 0, 0, 700, 2, 200, 180, 150);
			}
		}

		else if (stage_num == 2) {

			// Stage 2 starts with two enemies and uses kinds 7 to 10.
			if (fx < 2) {
				num_now = 2;
			}
			else if (fx < 4) {
				num_now = (int)random(2.0f, 3.0f);
			}
			else {
				num_now = 3; 
			}

			if (num_now == 1) {
				//最初のエネミ作成

				int enemynumber = (int)random(7.0f, 11.0f);

				//---------------------------------------//
				Ene[0] = loadImage(ene_gazou[enemynumber]);
				ene[0] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				0, 200, 220, ene_data[enemynumber][12]);

				ene[1] = new Enemys("null", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 150);
				ene[2] = new Enemys("null", 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 2, 0, 0, 150);
			}

			//2体出現
			else if (num_now == 2) {
				//最初のエネミ作成

				int enemynumber = (int)random(7.0f, 11.0f);

				//---------------------------------------//
				Ene[0] = loadImage(ene_gazou[enemynumber]);
				ene[0] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				0, 100, 250, ene_data[enemynumber][12]);

				//次のエネミ作成
				enemynumber = (int)random(7.0f, 11.0f);

				//---------------------------------------//
				Ene[1] = loadImage(ene_gazou[enemynumber]);
				ene[1] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				1, 300, 250, ene_data[enemynumber][12]);

				ene[2]=new Enemys("null", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 2, 0, 0, 150);
			}

			//3体出現
			else if(fx!=5 && num_now==3){
				//最初のエネミ作成

				int enemynumber = (int)random(7.0f, 11.0f);

				//---------------------------------------//
				Ene[0] = loadImage(ene_gazou[enemynumber]);
				ene[0] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				0, 100, 250, ene_data[enemynumber][12]);

				//---------------------------------------//
				Ene[1] = loadImage(ene_gazou[enemynumber]);
				ene[1] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				1, 300, 250, ene_data[enemynumber][12]);

				//次のエネミ作成
				enemynumber = (int)random(7.0f, 11.0f);

				//---------------------------------------//
				Ene[2] = loadImage(ene_gazou[enemynumber]);
				ene[2] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				2, 200, 180, ene_data[enemynumber][12]);
			}
			else {

				//*****************Minim用*******************//
				battle_bgm = minim.loadFile("BGM_Boss1.mp3", 2048);
				//***********************************************//
				//*************初期設定*************//
				Ene[0] = loadImage("ene8.png");
				Ene[1] = loadImage("ene8_2.png");
				Ene[2] = loadImage("BBchar36_2.png");


				//*************設定*****************//
				ene[0]=new Enemys("バドゥ",5,5,250,250,0,0,30,2,8,1,0,0,200,0,100,280,150);
				// Helpers with 5 HP but strong attacks.
				ene[1]=new Enemys("バドゥ",5,5,250,250,0,0,30,2,8,1,0,0,200,1,300,280,150);
				// WAZA4 1 lets this boss call helpers when it is alone.
				ene[2]=new Enemys("翼竜シルドラン",2000,2000,300,200,70,40,0,4,8,0,1,0,2500,2,200,210,250);
			}
		}
				
		else if(stage_num==3){

			// Stage 3 starts with two enemies and has three from step 2 on.
			if(fx < 2){
				num_now=2;
			}
			else if(fx < 4){
				num_now=3; 
			}
			else{
				num_now=3; 
			}
	
			// 1体出現
			if(num_now==1){

				//最初のエネミ作成

				int enemynumber = (int)random(11.0f, 14.0f);

				//---------------------------------------//
				Ene[0] = loadImage(ene_gazou[enemynumber]);
				ene[0] = new Enemys(ene_name[enemynumber],ene_data[enemynumber][0],ene_data[enemynumber][1],
						  ene_data[enemynumber][2],ene_data[enemynumber][3],
						  ene_data[enemynumber][4],ene_data[enemynumber][5],
						  ene_data[enemynumber][6],ene_data[enemynumber][7],
						  ene_data[enemynumber][8],ene_data[enemynumber][9],
						   0,ene_data[enemynumber][10],ene_data[enemynumber][11],
						   0,200,220,ene_data[enemynumber][12]);

				ene[1] = new Enemys("null",0,0,0,0,0,0,0,0,0,0,0,0,0,1,0, 0, 150);
				ene[2] = new Enemys("null",0,0,0,0,0,0,0,0,0,1,0,0,0,2,0, 0,150);
			}
			
			// 2体出現
		else if(num_now==2){
		
				//最初のエネミ作成

				int enemynumber = (int)random(11.0f, 14.0f);

				//---------------------------------------//
				Ene[0]=loadImage(ene_gazou[enemynumber]);
			
				ene[0] = new Enemys(ene_name[enemynumber],ene_data[enemynumber][0],ene_data[enemynumber][1],
						  ene_data[enemynumber][2],ene_data[enemynumber][3],
						  ene_data[enemynumber][4],ene_data[enemynumber][5],
						  ene_data[enemynumber][6],ene_data[enemynumber][7],
						  ene_data[enemynumber][8],ene_data[enemynumber][9],
						   0,ene_data[enemynumber][10],ene_data[enemynumber][11],
						   0,100,250, ene_data[enemynumber][12]);

				enemynumber = (int)random(11.0f, 14.0f);

				//---------------------------------------//
				Ene[1]=loadImage(ene_gazou[enemynumber]);
			
				ene[1] = new Enemys(ene_name[enemynumber],ene_data[enemynumber][0],ene_data[enemynumber][1],
						  ene_data[enemynumber][2],ene_data[enemynumber][3],
						  ene_data[enemynumber][4],ene_data[enemynumber][5],
						  ene_data[enemynumber][6],ene_data[enemynumber][7],
						  ene_data[enemynumber][8],ene_data[enemynumber][9],
						   0,ene_data[enemynumber][10],ene_data[enemynumber][11],
						   1,300,250,ene_data[enemynumber][12]);
				
				ene[2]=new Enemys("null",0,0,0,0,0,0,0,0,0,1,0,0,0,2,0, 0,150);
			}
			
			// 3体出現

			else if(fx<4 && num_now==3){

				// 最初のエネミ作成

				int enemynumber = (int)random(11.0f, 14.0f);;

				//---------------------------------------//
				Ene[0]=loadImage(ene_gazou[enemynumber]);

			
				ene[0] = new Enemys(ene_name[enemynumber],ene_data[enemynumber][0],ene_data[enemynumber][1],
						  ene_data[enemynumber][2],ene_data[enemynumber][3],
						  ene_data[enemynumber][4],ene_data[enemynumber][5],
						  ene_data[enemynumber][6],ene_data[enemynumber][7],
						  ene_data[enemynumber][8],ene_data[enemynumber][9],
						   0,ene_data[enemynumber][10],ene_data[enemynumber][11],
						   0,100,250, ene_data[enemynumber][12]);

				Ene[1]=loadImage(ene_gazou[enemynumber]);

				ene[1] = new Enemys(ene_name[enemynumber],ene_data[enemynumber][0],ene_data[enemynumber][1],
						  ene_data[enemynumber][2],ene_data[enemynumber][3],
						  ene_data[enemynumber][4],ene_data[enemynumber][5],
						  ene_data[enemynumber][6],ene_data[enemynumber][7],
						  ene_data[enemynumber][8],ene_data[enemynumber][9],
						   0,ene_data[enemynumber][10],ene_data[enemynumber][11],
						   1,300,250,ene_data[enemynumber][12]);

				enemynumber = (int)random(11.0f, 14.0f);

				//---------------------------------------//
				Ene[2]=loadImage(ene_gazou[enemynumber]);
			
				ene[2] = new Enemys(ene_name[enemynumber],ene_data[enemynumber][0],ene_data[enemynumber][1],
						  ene_data[enemynumber][2],ene_data[enemynumber][3],
						  ene_data[enemynumber][4],ene_data[enemynumber][5],
						  ene_data[enemynumber][6],ene_data[enemynumber][7],
						  ene_data[enemynumber][8],ene_data[enemynumber][9],
						   0,ene_data[enemynumber][10],ene_data[enemynumber][11],
						   2,200,180,ene_data[enemynumber][12]);
			}

			// ボス戦
			else if(fx==4&& active_num==1){
				//*****************Minim用*******************//
				battle_bgm = minim.loadFile("BGM_Boss1.mp3", 2048);
				//***********************************************//
				batu_flag=1;

				//*************初期設定*************//
				Ene[0]=loadImage("Tchar40_1.png");
				Ene[1]=loadImage("Tchar40_2.png");
				Ene[2]=loadImage("BBchar35_1.png");


				//*************設定*****************//
				ene[0]=new  Enemys("スコルバー",200,200,250,250,300,300,0,2,8,1,0,0,800,0,80,280,150);
				// Arriving at step 4 with one action left brings a mid-boss and blocks Explore and
				// Back.
				ene[1]=new  Enemys("スコルバー",200,200,250,250,300,300,0,2,8,0,0,0,800,1,320,280,150);
				// Guard 4 on this boss is the watching guard, which blocks nothing.
				ene[2]=new  Enemys("蛇竜ギーヴル",1500,1500,350,320,200,200,0,4,8,4,0,0,2500,2,180,220,240);
			}
			
			else if(fx==4){

				// 最初のエネミ作成
				int enemynumber = (int)random(11.0f, 14.0f);

				//---------------------------------------//
				Ene[0] = loadImage(ene_gazou[enemynumber]);
				ene[0] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				 0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				0, 100, 250, ene_data[enemynumber][12]);

				Ene[1] = loadImage(ene_gazou[enemynumber]);
				ene[1] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				1, 300, 250, ene_data[enemynumber][12]);

				//次のエネミ作成
				enemynumber = (int)random(11.0f, 14.0f);

				Ene[2] = loadImage(ene_gazou[enemynumber]);

				ene[2] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				2, 200, 180, ene_data[enemynumber][12]);
			}
			else {

				// The final boss fights alone in slot 0 with a second form waiting in slot 2.
				num_now = 1;

				Ene[0] = loadImage("Boss4_1.png");
				Ene[2] = loadImage("Boss4_2.png");
				

				// WAZA4 2 is the form change; slot 2 holds the second form with 0 HP and 0 max HP
				// until the change moves the HP over.
				ene[0] = new Enemys("魔造サン・ゴーム", 4000, 4000, 400, 200 ,100, 300, 0, 2, 2, 0, 2,
							   0, 15000, 0, 200, 200, 400);

				ene[1] = new Enemys("null", 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 150);

				// The second form swaps ATK and MGC leanings compared with the first.
				ene[2] = new Enemys("魔造サン・ゴーム", 0, 0, 250, 400, 300, 100, 0, 4, 8, 1, 1, 0,
														 15000, 2, 200, 200, 400);

			}
		}

		else if (stage_num == 4) {

			// Stage 4 replays stronger versions of earlier bosses, one per step.
			if (fx == 1) {

				//*****************Minim用*******************//
				battle_bgm = minim.loadFile("BGM_Boss1.mp3", 2048);
				//***********************************************//
				num_now = 3;

				Ene[0] = loadImage("Mchar25_1.png");
				Ene[1] = loadImage("Mchar25_2.png");
				Ene[2] = loadImage("MMchar12_2.png");
				//*************設定*****************//
				ene[0] = new Enemys("幻影ウィード", 350, 350, 120, 170, 0, 100, 20, 6, 0, 0, 0, 0, 0, 0, 100, 270, 120);
				
				ene[1] = new Enemys("幻影ウィード",350,350,120,170,0,100,20,6,0,1,0,0,0,1,300,270,120);
				
				ene[2] = new Enemys("幻影マナウッズ",1000,1000,140,200,0,250,0,6,3,0,0,0,0,2,200,200,230);
			}

			else if(fx==2){

				num_now= 3;
	
				Ene[0]=loadImage("Bchar13_1.png");
				Ene[1]=loadImage("Achar1_1.png");
				Ene[2]=loadImage("Achar3_1.png");


				//*************設定******************//
				ene[0] = new Enemys("幻影ブルルフ", 400, 400, 120, 150 ,100, 150, 15, 0, 6, 1, 0, 0, 0, 0, 100, 250, 150);
				ene[1] = new Enemys("幻影フレイヤー", 350,350,150,120,150,100,15,0,3, 1, 0, 0, 0, 1, 300, 250, 150);
				ene[2] = new Enemys("幻影イルゴート", 1200, 1200, 180, 130, 80, 80, 50, 3, 0, 0, 0, 0, 0, 2, 200, 180, 150);
			}
			
			
			else if(fx==3){
	
				num_now=3;
	
				//*************初期設定*************//
				Ene[0]=loadImage("ene8.png");
				Ene[1]=loadImage("ene8_2.png");
				Ene[2]=loadImage("BBchar36_2.png");

	
				// Helpers with 2 HP and high attacks.
				ene[0]=new Enemys("幻影バドゥ",2,2,400,400,0,0,30,2,8,0,0,0,0,0,100,280,150);
	
				ene[1]=new Enemys("幻影バドゥ",2,2,400,400,0,0,30,2,8,1,0,0,0,1,300,280,150);
	
				ene[2]=new Enemys("幻影シルドラン",2000,2000,300,300,70,40,0,4,8,0,1,0,0,2,200,210,250);
			}
			
			else if(fx==4){
				//*************初期設定*************//
				num_now=3;
	
				Ene[0]=loadImage("Tchar40_1.png");
				Ene[1]=loadImage("Tchar40_2.png");
				Ene[2]=loadImage("BBchar35_1.png");
	
				ene[0]=new  Enemys("幻影スコルバー",3,3,250,250,1000,1000,0,2,8,1,0,0,0,0,80,280,150);
	
				ene[1]=new  Enemys("幻影スコルバー",3,3,250,250,1000,1000,0,2,8,0,0,0,0,1,320,280,150);
	
				ene[2]=new  Enemys("幻影ギーヴル",2500,2500,350,320,200,200,0,4,8,4,0,0,0,2,180,220,240);
			}
			else {
				num_now = 1;

				Ene[0] = loadImage("Boss5_1.png");
				Ene[2] = loadImage("Boss5_2.png");
				

				// Form-changing boss, as on stage 3.
				ene[0] = new Enemys("蜃竜アルプトラウム", 5000, 5000, 600, 200, 100, 400, 0, 2, 2, 0, 2, 0, 30000, 0, 200, 280, 400);

				ene[1] = new Enemys("null", 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 150);

				// Second form with WAZA5 1, the quarter-HP hit used below 1/8 HP.
				ene[2] = new Enemys("蜃竜アルプトラウム", 0, 0, 200, 600, 400, 100, 0, 4, 8, 1, 1, 1, 30000, 2, 200, 280, 400);

			}
		}

		else if(stage_num==5){

			// Stage 5 has two enemies at first, then three, with kinds 14 to 17.
			if (fx < 2) {
				num_now = 2;
			}
			else {
				num_now = 3; 
			}
	
			// 1体出現
			if(num_now==1){

				//エネミ作成
				int enemynumber = (int)random(14.0f, 18.0f);

				//---------------------------------------//
				Ene[0] = loadImage(ene_gazou[enemynumber]);
				ene[0] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				0, 200, 220, ene_data[enemynumber][12]);

				ene[1] = new Enemys("null", 0,0,0,0,0,0,0,0,0,0,0,0,0,1,0, 0, 150);

				ene[2] = new Enemys("null", 0,0,0,0,0,0,0,0,0,1,0, 0,0,2,0,0,150);
			}
			
	
			else if(num_now==2){
		
				// 最初のエネミ作成

				int enemynumber = (int)random(14.0f, 18.0f);

				//---------------------------------------//
				Ene[0] = loadImage(ene_gazou[enemynumber]);
				ene[0] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				0, 100, 250, ene_data[enemynumber][12]);

				//次のエネミ作成

				enemynumber = (int)random(14.0f, 18.0f);

				//---------------------------------------//
				Ene[1] = loadImage(ene_gazou[enemynumber]);
				ene[1] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				1, 300, 250, ene_data[enemynumber][12]);

				ene[2] = new Enemys("null", 0,0,0,0,0,0,0,0,0,1,0,0,0,2,0,0,150);
			}
			
			// 3体出現
			
			else if(fx < 4 && num_now==3){
				// 最初のエネミ作成

				int enemynumber = (int)random(14.0f, 18.0f);

				//---------------------------------------//
				Ene[0] = loadImage(ene_gazou[enemynumber]);
				ene[0] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				 0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				0, 100, 250, ene_data[enemynumber][12]);

				//---------------------------------------//
				Ene[1] = loadImage(ene_gazou[enemynumber]);
				ene[1] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				1, 300, 250, ene_data[enemynumber][12]);

				//次のエネミ作成

				enemynumber = (int)random(14.0f, 18.0f);

				//---------------------------------------//
				Ene[2] = loadImage(ene_gazou[enemynumber]);
				ene[2] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				2, 200, 180, ene_data[enemynumber][12]);
			}

			// ボス戦
			else if(fx==4 && active_num==1){
				//*****************Minim用*******************//
				battle_bgm = minim.loadFile("BGM_Boss1.mp3", 2048);
				//***********************************************//
				batu_flag=1;

				//*************初期設定*************//
				Ene[0]=loadImage("Mchar8_1.png");
				Ene[1]=loadImage("Mchar8_2.png");
				Ene[2]=loadImage("BBchar16_1.png");

				//*************設定*****************//
				ene[0]=new  Enemys("スマインド",800,800,180,350,300,300,0,9,8,1,0,0,1000,0,80,280,150);
				ene[1]=new  Enemys("スマインド",800,800,180,350,300,300,0,9,8,0,0,0,1000,1,320,280,150);
				// Mid-boss with ATK-raise move 4 and move 5 switched off (-1).
				ene[2]=new  Enemys("守獣レオルド",2000,2000,450,420,250,200,20,4,8,4,0,-1,3500,2,180,200,240);
			}
			else if(fx==4){
	
				// 最初のエネミ作成

				int enemynumber = (int)random(14.0f, 18.0f);

				//---------------------------------------//
				Ene[0] = loadImage(ene_gazou[enemynumber]);
				ene[0] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				 0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				0, 100, 250, ene_data[enemynumber][12]);

				//---------------------------------------//
				Ene[1] = loadImage(ene_gazou[enemynumber]);
				ene[1] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				1, 300, 250, ene_data[enemynumber][12]);

				//次のエネミ作成

				enemynumber = (int)random(14.0f, 18.0f);

				//---------------------------------------//
				Ene[2] = loadImage(ene_gazou[enemynumber]);
				ene[2] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				 0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				2, 200, 180, ene_data[enemynumber][12]);
			}
			else {
	
				// Stage 5 boss alone, with the full heal as move 4.
				num_now=1;
	
				battle_bgm = minim.loadFile("BGM_Boss3.mp3", 2048);
	
				//*************初期設定*************//
				Ene[0]=loadImage("MMchar29_2.png");
				//*************設定******************//
				ene[0]=new Enemys("聖龍サクソール",7000,7000,500,450,200,400,60,2,9,0,3,-1,20000,0,190,235,250);
	
				// Slots 1 and 2 stay empty placeholders during this fight.
				ene[1]=new Enemys("null",0,0,0,0,0,0,0,0,0,1,0,0,0,1,0, 0,150);
	
				ene[2]=new Enemys("null",0,0,0,0,0,0,0,0,0,1,0,0,0,1,0, 0,150);
			}
		}

		else if(stage_num==6){
	
			if(fx < 2){
				num_now=2;
			}
			else{
				num_now=3; 
			}
	
			// 1体出現
			if(num_now==1){

				//エネミ作成
				
				int enemynumber = (int)random(18.0f, 22.0f);

				//---------------------------------------//
				Ene[0] = loadImage(ene_gazou[enemynumber]);
				ene[0] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				0, 200, 220, ene_data[enemynumber][12]);

				ene[1] = new Enemys("null", 0,0,0,0,0,0,0,0,0,0,0,0,0,1,0, 0, 150);
				ene[2] = new Enemys("null", 0,0,0,0,0,0,0,0,0,1,0,0,0,2,0,0,150);
			}
			
	
			else if(num_now==2){
		
				//最初のエネミ作成
				int enemynumber = (int)random(18.0f, 22.0f);

				//---------------------------------------//
				Ene[0] = loadImage(ene_gazou[enemynumber]);
				ene[0] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				 0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				0, 100, 250, ene_data[enemynumber][12]);

				//次のエネミ作成
				enemynumber = (int)random(18.0f, 22.0f);

				//---------------------------------------//
				Ene[1] = loadImage(ene_gazou[enemynumber]);
				ene[1] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				 0, ene_data[enemynumber][10], ene_data[enemynumber][11], 1, 300, 250, ene_data[enemynumber][12]);

				ene[2] = new Enemys("null",0,0,0,0,0,0,0,0,0,1,0,0,0,2,0,0,150);
			}
			
			// 3体出現
			
			else if(fx<4 && num_now==3){
				// 最初のエネミ作成
				int enemynumber = (int)random(18.0f, 22.0f);
				//---------------------------------------//
				Ene[0] = loadImage(ene_gazou[enemynumber]);
				ene[0] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				 0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				0, 100, 250, ene_data[enemynumber][12]);

				//---------------------------------------//
				Ene[1] = loadImage(ene_gazou[enemynumber]);
				ene[1] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				 1, 300, 250, ene_data[enemynumber][12]);

				//次のエネミ作成

				enemynumber = (int)random(18.0f, 22.0f);

				//---------------------------------------//
				Ene[2] = loadImage(ene_gazou[enemynumber]);
				ene[2] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				 2, 200, 180, ene_data[enemynumber][12]);
			}
	
			// ボス戦
			else if(fx==4&& active_num==1){
				//*****************Minim用*******************//
				battle_bgm = minim.loadFile("BGM_Boss1.mp3", 2048);
				//***********************************************//
				batu_flag=1;
	
				//*************初期設定*************//
				Ene[0]=loadImage("ene20.png");
				Ene[1]=loadImage("ene20.png");
				Ene[2]=loadImage("AAchar5_1.png");
	
				//*************設定*****************//
				ene[0]=new  Enemys("ミスラ",1000,1000,200,350,300,300,0,9,5,1,-1,0,1500,0,80,280,150);
				ene[1]=new  Enemys("ミスラ",1000,1000,200,350,300,300,0,9,5,0,-1,0,1500,1,320,280,150);
	
				// Mid-boss of stage 6.
				ene[2]=new  Enemys("炎王ファイオン",2000,2000,450,420,250,200,20,2,5,4,0,-1,5000,2,200,200,240);
			}
			else if(fx==4){
	
				// 最初のエネミ作成
				int enemynumber = (int)random(18.0f, 22.0f);
	
				//---------------------------------------//
				Ene[0] = loadImage(ene_gazou[enemynumber]);
				ene[0] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				 0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				0, 100, 250, ene_data[enemynumber][12]);

				//---------------------------------------//
				Ene[1] = loadImage(ene_gazou[enemynumber]);
				ene[1] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				 0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				1, 300, 250, ene_data[enemynumber][12]);

				//次のエネミ作成
				enemynumber = (int)random(18.0f, 22.0f);
	
				//---------------------------------------//
				Ene[2] = loadImage(ene_gazou[enemynumber]);
				ene[2] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				 0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				2, 200, 180, ene_data[enemynumber][12]);
			}
			else {
	
				// Stage 6 boss alone, with the ATK raise as move 4.
				num_now=1;
	
				//*****************Minim用*******************//
				battle_bgm = minim.loadFile("BGM_Boss3.mp3", 2048);
				//***********************************************//
	
				//*************初期設定*************//
				Ene[0]=loadImage("AAchar6_2.png");
				//*************設定******************//
				ene[0]=new Enemys("炎龍ヒュードラ",9000,9000,450,400,450,300,40,4,3,0,4,-1,30000,0,200,235,240);
	
				// Placeholders leave the boss alone.
				ene[1]=new Enemys("null",0,0,0,0,0,0,0,0,0,1,0,0,0,1,0, 0,150);
	
				ene[2]=new Enemys("null",0,0,0,0,0,0,0,0,0,1,0,0,0,1,0, 0,150);
			}
		}

		else if(stage_num==7){
			// Stage 7 has two enemies at first, then three, with kinds 22 to 25.
			if(fx < 2){
				num_now=2;
			}
			else{
				num_now=3; 
			}
	
			// 1体出現
			if(num_now==1){

				//エネミ作成

				int enemynumber = (int)random(22.0f, 26.0f);

				//---------------------------------------//
				Ene[0] = loadImage(ene_gazou[enemynumber]);
				ene[0] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				0, 200, 220, ene_data[enemynumber][12]);

				ene[1] = new Enemys("null", 0,0,0,0,0,0,0,0,0,0,0,0,0,1,0, 0, 150);
				
				ene[2] =new Enemys("null", 0,0,0,0,0,0,0,0,0,1,
					   0,0,0,2,0,0,150);
			}
			
	
			else if(num_now==2){
				//最初のエネミ作成

				int enemynumber = (int)random(22.0f, 26.0f);
	
				//---------------------------------------//
				Ene[0] = loadImage(ene_gazou[enemynumber]);
				ene[0] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				0, 100, 250, ene_data[enemynumber][12]);

				//次のエネミ作成

				enemynumber = (int)random(22.0f, 26.0f);
	
				//---------------------------------------//
				Ene[1] = loadImage(ene_gazou[enemynumber]);
				ene[1] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				1, 300, 250, ene_data[enemynumber][12]);

				ene[2] = new Enemys("null", 0,0,0,0,0,0,0,0,0,1,0,0,0,2,0,0,150);
			}
			
			// 3体出現
			
			else if(fx<4 && num_now==3){
				// 最初のエネミ作成

				int enemynumber = (int)random(22.0f, 26.0f);
	
				//---------------------------------------//
				Ene[0] = loadImage(ene_gazou[enemynumber]);
				ene[0] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				0, 100, 250, ene_data[enemynumber][12]);

				//---------------------------------------//
				Ene[1] = loadImage(ene_gazou[enemynumber]);
				ene[1] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				1, 300, 250, ene_data[enemynumber][12]);

				//次のエネミ作成

				enemynumber = (int)random(22.0f, 26.0f);
	
				//---------------------------------------//
				Ene[2] = loadImage(ene_gazou[enemynumber]);
				ene[2] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				 0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				2, 200, 180, ene_data[enemynumber][12]);
			}
	
			// 手持ちモンスターのドッペル戦
			else if(fx==4&& active_num==1){
				//*****************Minim用*******************//
				battle_bgm = minim.loadFile("BGM_Boss1.mp3", 2048);
				//***********************************************//
				batu_flag=1;
	
				//*************初期設定*************//
				
				if(MO_TYPE[0]!=0){
					// Mid-boss fight against copies of the player's own monsters, one per occupied
					// slot, in reverse slot order.
					int enemy_size;
					
					// Image prefix as in Gazou; large species are drawn at 220.
					if(mon_data[MO_TYPE[0]][1]==0){
						enemy_size=150;
						
						if(mon_data[MO_TYPE[0]][0]==1) Ene[2] = loadImage("Achar" + MO_TYPE[0] + "_1.png");
						else if(mon_data[MO_TYPE[0]][0]==2) Ene[2] = loadImage("Mchar" + MO_TYPE[0] + "_1.png");
						else if(mon_data[MO_TYPE[0]][0]==3) Ene[2] = loadImage("Bchar" + MO_TYPE[0] + "_1.png");
						else if(mon_data[MO_TYPE[0]][0]==4) Ene[2] = loadImage("Tchar" + MO_TYPE[0] + "_1.png"); 

						
					}
					
					else {

						enemy_size=220;
						
						if(mon_data[MO_TYPE[0]][0]==1) Ene[2] = loadImage("AAchar" + MO_TYPE[0] + "_1.png");
						else if(mon_data[MO_TYPE[0]][0]==2) Ene[2] = loadImage("MMchar" + MO_TYPE[0] + "_1.png");
						else if(mon_data[MO_TYPE[0]][0]==3) Ene[2] = loadImage("BBchar" + MO_TYPE[0] + "_1.png");
						else if(mon_data[MO_TYPE[0]][0]==4) Ene[2] = loadImage("TTchar" + MO_TYPE[0] + "_1.png");
						
					}

					// The copy keeps the owner's HP, 70% of ATK and MGC, half of DEF and MDF, and
					// the owner's rank as speed.
					ene[2] = new Enemys(names[MO_TYPE[0]] + "・ドッペル", HP_MAX[0], HP_NOW[0], (int)(ATK[0]*0.7f), (int)(MGC[0]*0.7f), DEF[0]/2, MDF[0]/2, RNK[0], WAZA1[0], WAZA2[0], 1, -1, 0, 3000, 2, 200, 200, enemy_size);
				}
				
				else {
					// Empty slots are filled with a generic copy instead.
					Ene[2] = loadImage("ene13.png");
					ene[2] = new Enemys("ドッペル", 1000, 1000, 200, 350, 300, 300, 0, 9, 5, 1, -1, 0, 1500, 2, 200, 200, 150);
				}
				
				
				
				if(MO_TYPE[1]!=0){
					int enemy_size;
					
					if(mon_data[MO_TYPE[1]][1]==0){
						enemy_size=150;
					
						
						if(mon_data[MO_TYPE[1]][0]==1) Ene[1] = loadImage("Achar" + MO_TYPE[1] + "_1.png");
						else if(mon_data[MO_TYPE[1]][0]==2) Ene[1] = loadImage("Mchar" + MO_TYPE[1] + "_1.png");
						else if(mon_data[MO_TYPE[1]][0]==3) Ene[1] = loadImage("Bchar" + MO_TYPE[1] + "_1.png");
						else if(mon_data[MO_TYPE[1]][0]==4) Ene[1] = loadImage("Tchar" + MO_TYPE[1] + "_1.png"); 

						
					}
					
					else {
						enemy_size=220;

						if(mon_data[MO_TYPE[1]][0]==1) Ene[1] = loadImage("AAchar" + MO_TYPE[1] + "_1.png");
						else if(mon_data[MO_TYPE[1]][0]==2) Ene[1] = loadImage("MMchar" + MO_TYPE[1] + "_1.png");
						else if(mon_data[MO_TYPE[1]][0]==3) Ene[1] = loadImage("BBchar" + MO_TYPE[1] + "_1.png");
						else if(mon_data[MO_TYPE[1]][0]==4) Ene[1] = loadImage("TTchar" + MO_TYPE[1] + "_1.png");
					}
					
					
					
					ene[1] = new Enemys(names[MO_TYPE[1]] + "・ドッペル", HP_MAX[1], HP_NOW[1], (int)(ATK[1]*0.7f), (int)(MGC[1]*0.7f), DEF[1]/2, MDF[1]/2,RNK[1], WAZA1[1], WAZA2[1], 1, -1, 0, 3000, 1, 320, 280, enemy_size);
				}
				
				else {
					Ene[1] = loadImage("ene13.png");
					ene[1] = new Enemys("ドッペル", 1000, 1000, 200, 350, 300, 300, 0, 9, 5, 0, -1, 0, 1500, 1, 320, 280, 150);
				}
				
				if(MO_TYPE[2]!=0){
					int enemy_size;
					
					if(mon_data[MO_TYPE[2]][1]==0){
						enemy_size=150;
						
						if(mon_data[MO_TYPE[2]][0]==1) Ene[0] = loadImage("Achar" + MO_TYPE[2] + "_1.png");
						else if(mon_data[MO_TYPE[2]][0]==2) Ene[0] = loadImage("Mchar" + MO_TYPE[2] + "_1.png");
						else if(mon_data[MO_TYPE[2]][0]==3) Ene[0] = loadImage("Bchar" + MO_TYPE[2] + "_1.png");
						else if(mon_data[MO_TYPE[2]][0]==4) Ene[0] = loadImage("Tchar" + MO_TYPE[2] + "_1.png"); 
						
					}
					
					else {
						enemy_size=220;
						
						if(mon_data[MO_TYPE[2]][0]==1) Ene[0] = loadImage("AAchar" + MO_TYPE[2] + "_1.png");
						else if(mon_data[MO_TYPE[2]][0]==2) Ene[0] = loadImage("MMchar" + MO_TYPE[2] + "_1.png");
						else if(mon_data[MO_TYPE[2]][0]==3) Ene[0] = loadImage("BBchar" + MO_TYPE[2] + "_1.png");
						else if(mon_data[MO_TYPE[2]][0]==4) Ene[0] = loadImage("TTchar" + MO_TYPE[2] + "_1.png");
					}
					
					
					
					ene[0] = new Enemys(names[MO_TYPE[2]] + "・ドッペル", HP_MAX[2], HP_NOW[2], (int)(ATK[2]*0.7f), (int)(MGC[2]*0.7f), DEF[2]/2, MDF[2]/2,RNK[2], WAZA1[2], WAZA2[2], 1, -1, 0, 3000, 0, 80, 280, enemy_size);
				}
				
				else {
					Ene[0] = loadImage("ene13.png");
					// The generic copy for slot 0 uses stronger stats.
					ene[0] = new Enemys("ドッペル", 1000, 1000, 450, 420, 250, 200, 20, 2, 5, 4, 0, -1, 5000, 0, 80, 280, 150);

				}

	
			}
			else if(fx==4){
	
				// 最初のエネミ作成

				int enemynumber = (int)random(22.0f, 26.0f);
	
				//---------------------------------------//
				Ene[0] = loadImage(ene_gazou[enemynumber]);
				ene[0] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				 0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				0, 100, 250, ene_data[enemynumber][12]);

				//---------------------------------------//
				Ene[1] = loadImage(ene_gazou[enemynumber]);
				ene[1] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				1, 300, 250, ene_data[enemynumber][12]);

				//次のエネミ作成

				enemynumber = (int)random(22.0f, 26.0f);
	
				//---------------------------------------//
				Ene[2] = loadImage(ene_gazou[enemynumber]);
				ene[2] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				2, 200, 180, ene_data[enemynumber][12]);
			}
			else {
	
				// Stage 7 boss: move 4 value 5 sets up the revival scene in Ba_messe.
				num_now=1;
	
				//*****************Minim用*******************//
				battle_bgm = minim.loadFile("BGM_Boss3.mp3", 2048);
				//***********************************************//
	
				//*************初期設定*************//
				Ene[0]=loadImage("TTchar42_2.png");
				Ene[2]=loadImage("TTchar42_4.png");
				//*************設定******************//
				ene[0]=new Enemys("呪龍ウェルズ",10000,10000,600,500,500,400,40,4,3,4,5,4,0,0,200,235,240);
				
	
				ene[1]=new Enemys("null",0,0,0,0,0,0,0,0,0,1,0,0,0,1,0, 0,150);
				
	
				// The revived form waits in slot 2 with 0 HP until the revival scene sets its HP.
				ene[2]=new Enemys("呪龍ウェルズ・リベンジ",0,0,800,700,0,0,40,4,8,0,0,-1,40000,2,200,235,240);
			}
		}
	
	
		//四将
		else if(stage_num==8){
			// Stage 8 brings one boss per step.
			num_now=1;
	
	
			// Each step has its own general and image.
			if(fx==1){
				//*************初期設定*************//
				Ene[0]=loadImage("BBchar38_1.png");
				//*************設定******************//
				ene[0]=new Enemys("四将スカイン",2000,2000,300,520,350,200,20,6,8,4,0,-1,4000,0,200,235,260);
	
				ene[1]=new Enemys("null",0,0,0,0,0,0,0,0,0,0,0,0,0,1,0, 0,150);
	
				
				ene[2]=new Enemys("null",0,0,0,0,0,0,0,0,0,1,0,0,0,2,0, 0,150);
			}
			else if(fx==2){
	
				//*************初期設定*************//
				Ene[0]=loadImage("BBchar37_1.png");
				//*************設定******************//
				ene[0]=new Enemys("四将レイバーン",2500,2500,600,300,250,200,20,2,6,4,0,-1,5000,0,210,235,210);
	
				ene[1]=new Enemys("null",0,0,0,0,0,0,0,0,0,0,0,0,0,1,0, 0,150);
	
				ene[2]=new Enemys("null",0,0,0,0,0,0,0,0,0,1,0,0,0,2,0, 0,150);
			}
			else if(fx==3){
				//*************初期設定*************//
				Ene[0]=loadImage("BBchar18_1.png");
				//*************設定******************//
				ene[0]=new Enemys("四将ドラシルス",3000,3000,500,500,500,400,30,2,2,4,0,-1,7000,0,200,235,260);
	
				ene[1]=new Enemys("null",0,0,0,0,0,0,0,0,0,0,0,0,0,1,0, 0,150);
	
				ene[2]=new Enemys("null",0,0,0,0,0,0,0,0,0,1,0,0,0,2,0, 0,150);
			}
			else if(fx==4){
	
				//****************初期設定*********************//
				Ene[0]=loadImage("BBchar39_1.png");
				//**************設定*********************//
				ene[0]=new Enemys("四将ブリアン",3500,3500,500,500,400,500,20,4,8,4,0,-1,8000,0,200,235,260);
	
				ene[1]=new Enemys("null",0,0,0,0,0,0,0,0,0,0,0,0,0,1,0, 0,150);

	
				ene[2]=new Enemys("null",0,0,0,0,0,0,0,0,0,1,0,0,0,2,0, 0,150);	
			}
			else {
	
				//*****************Minim用*******************//
				battle_bgm = minim.loadFile("BGM_Boss3.mp3", 2048);
				//***********************************************//
	
				//*************初期設定*************//
				Ene[0]=loadImage("TTchar43_2.png");

				//*************設定******************//
				ene[0]=new Enemys("帝龍ティアマト",10000,10000,700,700,650,650,50,2,2,0,6,-1,50000,0,220,225,240);
	
				ene[1]=new Enemys("null",0,0,0,0,0,0,0,0,0,1,0,0,0,1,0, 0,150);
	
				ene[2]=new Enemys("null",0,0,0,0,0,0,0,0,0,1,0,0,0,1,0, 0,150);
			}
		}
		else if(stage_num==9){

			// Stage 9 replays earlier bosses one per step, ending in the final boss.
			num_now=1;
	
	
			if(fx==1){
				//*****************Minim用*******************//
				battle_bgm = minim.loadFile("BGM_Boss3.mp3", 2048);
				//***********************************************//
	
				//*************初期設定*************//
				Ene[0]=loadImage("MMchar29_2.png");
				//*************設定******************//
				ene[0]=new Enemys("サクソール・リベンジ",7000,7000,600,500,500,600,60,2,9,0,3,-1,20000,0,190,235,250);
		
				ene[1]=new Enemys("null",0,0,0,0,0,0,0,0,0,1,0,0,0,1,0, 0,150);
	
				
		
				ene[2]=new Enemys("null",0,0,0,0,0,0,0,0,0,1,0,0,0,1,0, 0,150);
	
			}
	
			else if(fx==2){
	
				//*************初期設定*************//
				Ene[0]=loadImage("AAchar6_2.png");
				//*************設定******************//
				ene[0]=new Enemys("ヒュードラ・リベンジ",9000,9000,500,500,550,400,40,5,3,0,4,-1,30000,0,200,235,240);
	
				ene[1]=new Enemys("null",0,0,0,0,0,0,0,0,0,1,0,0,0,1,0, 0,150);
	
				
	
				ene[2]=new Enemys("null",0,0,0,0,0,0,0,0,0,1,0,0,0,1,0, 0,150);
	
			}
	
			else if(fx==3){
	
				//*************初期設定*************//
				Ene[0]=loadImage("TTchar42_4.png");
				// A second image for the revival form.
				Ene[2]=loadImage("TTchar24_2.png");
	
				//*************設定******************//
				ene[0]=new Enemys("ウェルズ・リベンジ",15000,15000,800,700,0,0,40,4,8,0,5,-1,0,0,200,235,240);
		
				ene[1]=new Enemys("null",0,0,0,0,0,0,0,0,0,1,0,0,0,1,0, 0,150);
		
				// The revival form of this replay uses the drain move (7).
				ene[2]=new Enemys("ウェルズ・リベンジ",0,0,800,700,0,0,40,4,8,0,7,-1,30000,2,200,235,240);
			}
	
			else if(fx==4){
				//***************Minim用*******************//
				battle_bgm = minim.loadFile("BGM_Boss3.mp3", 2048);
				//***********************************************//
	
				//*************初期設定*************//
				Ene[0] = loadImage("TTchar43_2.png");
	
				//*************設定******************//
				ene[0]=new Enemys("ティアマト・リベンジ",12000,12000,700,700,650,650,50,2,2,0,6,-1,30000,0,220,225,240);
					
				ene[1]=new Enemys("null",0,0,0,0,0,0,0,0,0,1,0,0,0,1,0, 0,150);
					
				ene[2]=new Enemys("null",0,0,0,0,0,0,0,0,0,1,0,0,0,1,0, 0,150);
			}
	
			else{
	
				//*****************Minim用*******************//
				battle_bgm = minim.loadFile("BGM_Boss1.mp3", 2048);
				//***********************************************//
	
				//*************初期設定*************//				
				Ene[0]=loadImage("Boss10_1.png");
				// Second image for the final boss's second form.
				Ene[2]=loadImage("Boss10_2.png");
				//*************設定******************//
				ene[0]=new Enemys("神龍アルマハト",20000,20000,630,630,400,400,0,3,9,0,2,2,0,0,200,220,400);

				ene[1]=new Enemys("null",0,0,0,0,0,0,0,0,0,1,0,0,0,1,0, 0,150);
	
				// The second form holds move 4 value 3 (full heal) and move 5 value 3, starting at
				// 0 HP until the form change.
				ene[2]=new Enemys("神龍アルマハト",0,0,630,600,500,500,0,5,8,1,3,3,0,2,200,220,400);
			}
		}
		
		//味方のHP設定
		myhp=HP_NOW[chara_flag];
		
		//3体分のHPを代入する変数
		enemyshp = ene[0].HP_NOW + ene[1].HP_NOW + ene[2].HP_NOW;
		
		// 攻撃力,魔法力,防御力,魔防力のベーススコア代入用
		baATK=ATK[chara_flag];
		// The battle copies are taken after the encounter is built, so buffs from a previous
		// battle do not carry over; myhp and enemyshp were set just above from current HP so the
		// bars start without easing.
		baMGC=MGC[chara_flag];
		baDEF=DEF[chara_flag];
		baMDF=MDF[chara_flag];
		
		//speed[][]の値を代入
		speed[0][0]=0; // 味方
		// Actors in slot order before the first sort; speeds are the player's rank and each
		// enemy's SPD.
		speed[1][0]=1;  //エネミ
		speed[2][0]=2;
		speed[3][0]=3;
		speed[0][1]=RNK[chara_flag];
		speed[1][1]=ene[0].SPD;
		speed[2][1]=ene[1].SPD;
		speed[3][1]=ene[2].SPD;
		// Row 4 is the end marker: actor 99 matches no one, and speed -1 stays below every real
		// entry.
		speed[4][0]=99;
		speed[4][1]=-1;
	}

	/**
	 * Reads the save line and spreads its values into the game fields in SAVE's order. Without a
	 * save directory, or on a read error, a default line is used.
	 */
	public void Load(){

		// Only checks that the data directory exists; a missing directory means a first start.
		File direct = new File( getFilesDir(), "data/" );
		files = direct.list();

		// createReader on the path; reading the first line is enough because SAVE writes one line.
		if(files  != null) {
			reader = createReader(path);
			try {
				line = reader.readLine();
				reader.close();
			} catch (IOException e) {
				// The default line starts with ST -1, which Swi turns into 0 while opening the
				// guide's first talk, and puts starter monsters in slots 0 and 1 with slot 2
				// empty.
				line = "-1,1,0,175,350,50,40,30,30,0,0,0,3,0,0,8,0,200,400,30,40,40,40,0,0,9,0,1,4,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,200,0,200,0,0";
			}
		}else{
			line = "-1,1,0,175,350,50,40,30,30,0,0,0,3,0,0,8,0,200,400,30,40,40,40,0,0,9,0,1,4,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,200,0,200,0,0";
		}


		// The line is split on commas and each part parsed as an int.
		data = PApplet.parseInt(split(line, ','));

		// Indices follow SAVE: 0 is ST, 1 to 14 slot 0, 15 to 28 slot 1, 29 to 42 slot 2, 43 to 47
		// items, 48 to 53 EXP.
		ST = data[0];
		MO_TYPE[0] = data[1];
		RNK[0] = data[2];
		HP_NOW[0] = data[3];
		HP_MAX[0] = data[4];
		ATK[0] = data[5];
		MGC[0] = data[6];
		DEF[0] = data[7];
		MDF[0] = data[8];
		A[0] = data[9];
		B[0] = data[10];

		WAZA1[0] = data[11];
		WAZA2[0] = data[12];
		WAZA3[0] = data[13];
		WAZA4[0] = data[14];

		MO_TYPE[1] = data[15];
		RNK[1] = data[16];
		HP_NOW[1] = data[17];
		HP_MAX[1] = data[18];
		ATK[1] = data[19];
		MGC[1] = data[20];
		DEF[1] = data[21];
		MDF[1] = data[22];
		A[1] = data[23];
		B[1] = data[24];

		WAZA1[1] = data[25];
		WAZA2[1] = data[26];
		WAZA3[1] = data[27];
		WAZA4[1] = data[28];

		MO_TYPE[2] = data[29];
		RNK[2] = data[30];
		HP_NOW[2] = data[31];
		HP_MAX[2] = data[32];
		ATK[2] = data[33];
		MGC[2] = data[34];
		DEF[2] = data[35];
		MDF[2] = data[36];
		A[2] = data[37];
		B[2] = data[38];
		WAZA1[2] = data[39];
		WAZA2[2] = data[40];
		WAZA3[2] = data[41];
		WAZA4[2] = data[42];
		//--------------------------------------
		//アイテム所持数
		//--------------------------------------
		ITEM1= data[43];
		ITEM2= data[44];
		ITEM3 = data[45];
		ITEM4 = data[46];
		ITEM5 = data[47];

		EXP_NOW[0] = data[48];
		EXP_MAX[0] = data[49];
		EXP_NOW[1] = data[50];
		EXP_MAX[1] = data[51];
		EXP_NOW[2] = data[52];
		EXP_MAX[2] = data[53];

	}

	/**
	 * Screen for an empty slot: summon, grimoire summon, shop and slot switch. menu_flag picks the
	 * open dialog; 0 lets Button2 handle the main buttons.
	 */
	public void Summon(){
			// Other slots keep healing while this one is empty.
			if(frame %30 == 0){
				Heal();
			}

			if(touchCount == 0){
				touch_flag = 0;
			}

			//------------------------
			//背景描写
			//------------------------
			image(care_haikei[chara_flag],0,0);
			image(care_bar,0,0,400,100);
			image(button3,15,92,123,40);
			fill(255);
			textSize(18);
			textAlign(CENTER);
			text("エリア" + (chara_flag+ 1),75,92+26);
			//------------------------
			//メッセージングウィンドウ
			//------------------------
			image(window1,0,400,400,210);
			//------------------------
			//ボタン
			//------------------------
			image(button1,15,425,180,70);
			image(button1,15,510,180,70);
			image(button1,205,510,180,70);
			image(button1,205,425,180,70);

			fill(255);
			textSize(24);
			text("召    喚",105,425+45);
			text("上級召喚",295,425+45);
			text("ショップ",105,510+45);
			text("切り替え",295,510+45);
			//----------------------------------
			//（仮）ショップボタンに×を重ねる
			//----------------------------------
			if (ST <= 4){
				tint(255,255,255,150);
				image(batu,15,510,180,70);
				noTint();
			}
			//-------------------------------------
			//メッセージングウィンドウ変化
			//-------------------------------------
			if (menu_flag == 0){
				// With no dialog open, a line says the slot is empty.
				image(messe,70,172,260,80);
				fill(255);
				textSize(20);
				text("何もいないようだ…。",205,220);
			}


			// Button2 only runs while a finger is down or a dialog is open.
			if(touchCount <=0 && menu_flag == 0){
				touch_flag = 0;
			}else{
				Button2();
			}
			//-----------------------
			//ボタンが押された時の処理
			//-----------------------
			if(menu_flag == 1){
				// Summon confirmation.
				Gacha();
			}
			else if(menu_flag ==  2){
				AD_Gacha();
			}
			else if(menu_flag ==3){
				Shop();
			}
			else if(menu_flag ==4){
				Grimo();
			}else if(menu_flag ==5){
				Syoukan();
			}

		}

	/**
	 * Main buttons of the empty-slot screen; touch_flag makes each press act once.
	 */
	public void Button2(){

		fill(0,200);

		// Summon opens its dialog and resets the fade alpha for the reveal.
		if(menu_flag == 0 && ((touche[0].x/screenScale >15 && touche[0].y/screenScale >425) && (touche[0].x/screenScale <195 && touche[0].y/screenScale <495))){
			rect(15+15,425+10,150,50);
			if(touch_flag == 0){
				seEnter.trigger();
				menu_flag = 1;
				Alpha =0;
			}
			touch_flag = 1;
		}
		else if(menu_flag == 0 && (touche[0].x/screenScale >205 &&((touche[0].y/screenScale >425)&&(touche[0].x/screenScale <385 && touche[0].y/screenScale <495)))){
			rect(205+15,425+10,150,50);
			if(touch_flag == 0){
				seEnter.trigger();
				menu_flag = 2;
				Alpha =0;
			}
			touch_flag = 1;
		}
		else if(menu_flag == 0 && (touche[0].x/screenScale >15 && ((touche[0].y/screenScale >510)&&(touche[0].x/screenScale <195 && touche[0].y/screenScale <580)))){
			// The shop starts with the bar at 263, selecting the middle row.
			if(touch_flag == 0){
				seEnter.trigger();
				menu_flag = 3;
				submenu_flag = 0;
				bar_y = 263;
			}
			touch_flag = 1;
		}
		else if(menu_flag == 0 && (touche[0].x/screenScale >205 && ((touche[0].y/screenScale >510)&&(touche[0].x/screenScale <385 && touche[0].y/screenScale <580)))){
			rect(205+15,510+10,150,50);
			if(touch_flag == 0){
				seEnter.trigger();
				Change();
			}
			touch_flag = 1;
		}


	}


	//--------------------------------------
				//ショップ
				//--------------------------------------
				public void Shop(){

					// Below five cleared stages only a notice is shown.
					if (ST <= 4) {
						textSize(18);
						fill(255);
						image(window2, 70, 170, 260, 200);
						image(button2, 170, 303, 60, 39);
						textAlign(CENTER);
						text("閉じる", 170 + 30, 303 + 25);
						textSize(20);
						textAlign(LEFT);
						text("『ショップ機能』は未実装です。実装後はゲーム内アイテムとモンスターを交換する仕様となります。", 75, 195, 255, 200);


						if(touchCount > 0 && ((touche[0].x/screenScale>160&& touche[0].y/screenScale>295)&&(touche[0].x/screenScale<240 && touche[0].y/screenScale<345))){
							seCancel.trigger();
							menu_flag = 0;
						}


					} else  {
					//----------------------------------
					//選択画面
					//--------------------------------------
					fill(0,0,0,50);
					rect(0,0,400,600);
					// com is the Shop_mon row of the selected entry.
					int com = 2;
					textSize(24);
					fill(255);
					image(window2, 40, 140, 320, 295);

					// Once stages are cleared the shop offers the five entries ending at row ST.
					image(Shop[ST-5],70,140+61,30,30);
					image(Shop[ST-4],70,170+61,30,30);
					image(Shop[ST-3],70,198+61,30,30);
					image(Shop[ST-2],70,226+61,30,30);
					image(Shop[ST-1],70,256+61,30,30);

					tint(255,255,255,180);
					image(waza_button3,285,138+60,50,150);
					noTint();

					//--------------------------------------
					//フリックして選択（リミット208―318）
					//--------------------------------------
					if(touchCount > 0 &&(touche[0].y/screenScale >208 && touche[0].y/screenScale <318) && (touche[0].x/screenScale >285 && touche[0].x/screenScale <360) && submenu_flag == 0){
						// Same scroll bar handling as the item menu.
						bar_y = touche[0].y/screenScale;
						touch_flag = 1;
					}else if(touchCount > 0 &&(touche[0].y/screenScale >=120&& touche[0].y/screenScale <=208)  && (touche[0].x/screenScale >285 && touche[0].x/screenScale <360) && submenu_flag == 0) {
						bar_y = 208;
						touch_flag = 1;
					}else if(touchCount > 0 &&(touche[0].y/screenScale <=350&& touche[0].y/screenScale >=318) && (touche[0].x/screenScale >285 && touche[0].x/screenScale <360) && submenu_flag == 0){
						bar_y = 318;
						touch_flag = 1;
					}
					image(select,285,bar_y,50,20);

					image(waza_button1,70,355,80,40);
					image(waza_button2,170,355,60,40);
					image(waza_button4,250,355,80,40);
					//-----------------------------------------------
					//ボタン設置
					//-----------------------------------------------

					textAlign(CENTER);
					textSize(18);
					text("決定",110,381);
					text("やめる",290,381);
					text("詳細",200,381);

					//----------------------------------------
					//最上部テキスト
					//----------------------------------------
					textSize(20);
					text("どのモンスターにしますか？",200,192);

					textSize(16);
					textAlign(LEFT);
					// Names and coin prices of rows ST-4 to ST.
					text(names[Shop_mon[ST-4][0]],110,374-152);
					text(names[Shop_mon[ST-3][0]],110,403-152);
					text(names[Shop_mon[ST-2][0]],110,431-152);
					text(names[Shop_mon[ST-1][0]],110,459-152);
					text(names[Shop_mon[ST-0][0]],110,489-152);

					textAlign(RIGHT);
					text(Shop_mon[ST-4][7],225,374-152);
					text(Shop_mon[ST-3][7],225,403-152);
					text(Shop_mon[ST-2][7],225,431-152);
					text(Shop_mon[ST-1][7],225,459-152);
					text(Shop_mon[ST-0][7],225,489-152);

					textAlign(LEFT);
					text("コイン",230,374-152);
					text("コイン",230,403-152);
					text("コイン",230,431-152);
					text("コイン",230,459-152);
					text("コイン",230,489-152);
					fill(255,255,255,100);


					// bar_y selects a row in 25-unit bands from 230.
					if (bar_y < 230) {
						rect(100, 205, 185, 25);
					    com = ST-4;
					}else if(bar_y < 255){
						rect(100, 234, 185, 25);
					    com = ST-3;
					}else if(bar_y < 280){
						rect(100, 261, 185, 25);
					    com = ST-2;
					}else if(bar_y < 305){
						rect(100, 289, 185, 25);
						com = ST-1;
					}else if(bar_y < 330){
						rect(100, 319, 185, 25);
						// The top band picks the newest entry, row ST.
						com = ST;
					}



					//---------------------
					//キャンセル・決定ボタン
					//---------------------
					if(touchCount > 0 && touch_flag == 0 && submenu_flag == 0 && ((touche[0].x/screenScale>250&& touche[0].y/screenScale>350)&&(touche[0].x/screenScale<340 && touche[0].y/screenScale<410))){
						seCancel.trigger();
						menu_flag = 0;
					}
					else if(touchCount > 0 && touch_flag == 0 && submenu_flag == 0 && ((touche[0].x/screenScale>160&& touche[0].y/screenScale>350)&&(touche[0].x/screenScale<240 && touche[0].y/screenScale<410))){
						// Info opens the detail view of the selected monster.
						seEnter.trigger();
						submenu_flag = 1;
						touch_flag =1;
					}
					else if(touchCount > 0 && touch_flag == 0 && submenu_flag == 0 && (touchCount > 0 && touche[0].x/screenScale>60 && touche[0].y/screenScale>350)&&(touche[0].x/screenScale<160 && touche[0].y/screenScale<410)){
						// Buy opens the confirmation.
						seEnter.trigger();
						submenu_flag = 2;
					}



					if(submenu_flag == 1){
						fill(0,0,0,150);
						rect(0,0,400,600);
						textSize(18);
						fill(255);
						image(window2, 30, 120, 340, 300);
						image(button2, 170, 350, 60, 39);
						textAlign(CENTER);
						image(namep, 160,160, 120, 30);

						text("閉じる", 170+30, 350+24);

						textSize(20);
						text(names[Shop_mon[com][0]], 160+60,160+22);
						text("H     P", 185+55,275);
						textAlign(LEFT);

						image(window3, 56,160, 85, 90);
						image(Shop[com-1],57,165,84,80);
						if(mon_data[Shop_mon[com][0]][2] == 1){
							image(Shop_rea[0], 160, 190, 260, 35);
						}else if(mon_data[Shop_mon[com][0]][2] == 3){
							image(Shop_rea[1], 160, 190, 260, 35);
						}else if(mon_data[Shop_mon[com][0]][2] == 4){
							image(Shop_rea[2], 160, 190, 260, 35);
						}else if(mon_data[Shop_mon[com][0]][2] == 5){
							image(Shop_rea[3], 160, 190, 260, 35);
						}else if(mon_data[Shop_mon[com][0]][2] == 6){
							image(Shop_rea[4], 160, 190, 260, 35);
						}

						image(items[4], 230+30, 220, 30, 30);

						text("×", 260+30, 242);
						text(Shop_mon[com][7],277+30, 242);

						text("ランク", 30+30, 275);
						text("攻撃力", 30+30, 305);
						text("魔法力", 180+30, 305);
						text("防御力", 30+30, 335);
						text("魔耐性", 180+30, 335);

						text(Shop_mon[com][1],110+30, 275);
						text(Shop_mon[com][2],260+30, 275);
						text(Shop_mon[com][3],110+30, 305);
						text(Shop_mon[com][4],260+30, 305);
						text(Shop_mon[com][5],110+30, 335);
						text(Shop_mon[com][6],260+30, 335);



						if(touchCount > 0 && touch_flag == 0 && ((touche[0].x/screenScale>160&& touche[0].y/screenScale>345)&&(touche[0].x/screenScale<240 && touche[0].y/screenScale<345+50))){
							seCancel.trigger();
							submenu_flag = 0;
							touch_flag = 1;
						}
					}
					else if(submenu_flag == 2){
						fill(0,0,0,100);
						rect(0,0,400,600);
						fill(255);
						image(window2, 70, 210, 260, 140);


						textSize(20);
						textAlign(LEFT);
						text("本当に『" + names[Shop_mon[com][0]] + "』を購入しますか？",75,235,255,200);
						textSize(18);
						image(waza_button1, 70+40, 295, 80, 30);
						image(waza_button4, 170+40, 295, 80, 30);

						textAlign(CENTER);
						text("はい", 110+40, 316);
						text("いいえ", 210+40, 316);


						if(touchCount > 0 && (((touche[0].x/screenScale>100&& touche[0].y/screenScale>285)&&(touche[0].x/screenScale<190 && touche[0].y/screenScale<325)))){
							// Not enough coins shows the notice for 60 frames.
							if(ITEM5 < Shop_mon[com][7]){
								sePeke.trigger();
								tmp = 0;
								submenu_flag = 3;
							}else{
								seHeal.trigger();
								// The purchase replaces the monster in the current slot; its stats
								// come from the shop row.
								stukaEffect.setEffect(Const.IMAGE_SHOP,-100,0,600);
								// Shop_St saves the new monster before the coins are taken, and
								// the SAVE below stores both.
								Shop_St(com);
								tmp = 0;
								// The coins are taken and the monster is given full HP.
								ITEM5 = ITEM5 - Shop_mon[com][7];
								HP_NOW[chara_flag] = HP_MAX[chara_flag];
								SAVE();
								submenu_flag = 0;
								menu_flag = 0;
							}
						}
						else if(touchCount > 0 && (((touche[0].x/screenScale>210&& touche[0].y/screenScale>285)&&(touche[0].x/screenScale<385 && touche[0].y/screenScale<325)))){
								seCancel.trigger();
								submenu_flag = 0;
						}
					}else if(submenu_flag == 3){
						// Notice 2 reports missing coins; -1 is not read for this notice.
						noItem(2,-1);

					}



				}
			}
	
	/**
	 * Confirmation for a normal summon. Yes rolls Ran from 1 to 149 and starts the animation in
	 * menu 5.
	 */
	public void Gacha(){
		textSize(18);
		fill(255);
		image(window2,70,170,260,200);
		image(waza_button1,110,310,80,30);
		image(waza_button4,210,310,80,30);
		textAlign(CENTER);
		text("はい", 150, 331);
		text("いいえ", 250, 331);
		textSize(20);
		textAlign(LEFT);
		text("『召喚』を行うことで新たな仲間を呼び出すことができます。",80 , 195,245,200);
		text(" 召喚を行いますか？",80 , 270,245,200);
		// The Yes box is wider than its button.
		if (touchCount > 0 && touche[0].x/screenScale > 90 && touche[0].y/screenScale > 290 && touche[0].x/screenScale < 190 && touche[0].y/screenScale < 360){
			seEnter.trigger();
			seReinca.trigger();
			// random(1, 150) is below 150, so Ran is 1 to 149.
			Ran = PApplet.parseInt(random(1,150));
			menu_flag = 5;
			Ga_Mo = 0;
			tmp = 0;
		}else if(touchCount > 0 && touche[0].x/screenScale > 210 && touche[0].y/screenScale > 290 && touche[0].x/screenScale < 310 && touche[0].y/screenScale < 360){
			seCancel.trigger();
			menu_flag = 0;
		}
	}
	
	/**
	 * Confirmation for a grimoire summon; it spends one grimoire and rolls 301 to 343, which maps
	 * to any monster.
	 */
	public void AD_Gacha(){
		textSize(18);
		fill(255);
		image(window2,70,170,260,200);
		image(waza_button1,110,310,80,30);
		image(waza_button4,210,310,80,30);
		textAlign(CENTER);
		text("はい", 150, 331);
		text("いいえ", 250, 331);
		textSize(20);
		textAlign(LEFT);
		text("グリモアを消費して高度な召喚が可能です。",80 , 195,245,200);
		text("上級召喚を行いますか？ (残りグリモア:"+ITEM4+"個)",80 , 250,245,200);
		if (touchCount > 0 && touche[0].x/screenScale > 90 && touche[0].y/screenScale > 290 && touche[0].x/screenScale < 190 && touche[0].y/screenScale < 360){
			// Without a grimoire, notice 4 is shown by Grimo.
			if(ITEM4==0){
				sePeke.trigger();
				tmp = 0;
				menu_flag = 4;
			}else{
				seEnter.trigger();
				seReinca.trigger();
				ITEM4--;
				// random(301, 344) is below 344, so Ran is 301 to 343.
				Ran = PApplet.parseInt(random(301,344));
				menu_flag = 5;
				Ga_Mo = 0;
				tmp = 0;
			}
		}else if(touchCount > 0 && touche[0].x/screenScale > 210 && touche[0].y/screenScale > 290 && touche[0].x/screenScale < 310 && touche[0].y/screenScale < 360){
			seCancel.trigger();
			menu_flag = 0;
		}
	}
	
	/**
	 * Shows the missing grimoire notice for 60 frames.
	 */
	public void Grimo(){
		tmp++;
		image(window2,50,170,300,50);
		fill(255);
		textSize(22);
		textAlign(CENTER);
		text("上級グリモアがありません。", 205, 202);
		// tmp was reset when the notice opened, so it closes after 60 frames.
		if(tmp == 60){
			menu_flag = 0;
			tmp = 0;
		}
	}
	
	/**
	 * Summon animation. Gatya resolves the roll once; circles appear every 15 frames, the monster
	 * fades in from tmp 31, white flashes follow from tmp 61, the name from 76, and at tmp 120 the
	 * monster is committed to the slot.
	 */
	public void Syoukan(){
		Gatya();
		// An effect starts at tmp 0, 15, 30 and 45.
		if(tmp%15 == 0 && tmp < 60){
			stukaEffect.setEffect(Const.IMAGE_SUMMON,0,100,400);
		}
		if(tmp > 30){
			// Breathing while the monster fades in.
			if(frame / 30 % 2 == 0){
				size_x[chara_flag] -= 0.5f;
				size_y[chara_flag] += 0.5f;
			}else{
				size_x[chara_flag] += 0.5f;
				size_y[chara_flag] -= 0.5f;
			}
			// Alpha rises 5 per frame up to 255.
			if(Alpha < 255){
				Alpha+=5;
			}
			imageMode(CENTER);

			tint(255, 255, 255, Alpha);
			image(chara[chara_flag*3],200,250,size_x[chara_flag],size_y[chara_flag]);
			
			noTint();
			imageMode(CORNER);
		}
		// A second effect starts at tmp 60.
		if(tmp == 60){
			stukaEffect.setEffect(Const.IMAGE_SUMMON2,0,60,400);
		}
		// White flashes at tmp 65 and 70.
		if(tmp >= 61 && tmp%5 == 0 && tmp < 75){
			fill(255);
			rect(0,0,400,600);
		}
		// The summoned monster's name is shown from tmp 76.
		if(tmp > 75){
			image(messe,20,300,360,80);
			fill(255);
			textSize(20);
			textAlign(CENTER);
			text(names[Ga_Mo]+"が召喚されました。", 205, 348);
		}
		// At tmp 120 the slot gets the monster and images are reloaded; the next frame shows the
		// care screen because MO_TYPE is no longer 0.
		if(tmp == 120){
			// The save was already written in MO_ST with this id.
			MO_TYPE[chara_flag] = Ga_Mo;
			Gazou();
			sw_flag = 1;
			Alpha = 0;
			menu_flag = 0;
			submenu_flag = 0;
			tmp = 0;
		}
		tmp++;
	}
	
	/**
	 * Sets the EXP needed for the next level from a strength score: HP/8 + ATK + MGC + DEF/2 +
	 * MDF/2. A monster with 350 HP, ATK 50, MGC 40, DEF 30 and MDF 30 scores 43+50+40+15+15 = 163,
	 * below 200, so it needs 300. It also clears current EXP.
	 */
	public void EXP_Cal(int num){
		// Bands rise with the score up to 10000 EXP at 3200 or more.
		if(HP_MAX[num]/8+ATK[num]+MGC[num]+DEF[num]/2+MDF[num]/2 < 200){
			EXP_MAX[num] = 300;
		}else if(HP_MAX[num]/8+ATK[num]+MGC[num]+DEF[num]/2+MDF[num]/2 < 400){
			EXP_MAX[num] = 500;
		}else if(HP_MAX[num]/8+ATK[num]+MGC[num]+DEF[num]/2+MDF[num]/2 < 600){
			EXP_MAX[num] = 1000;
		}else if(HP_MAX[num]/8+ATK[num]+MGC[num]+DEF[num]/2+MDF[num]/2 < 800){
			EXP_MAX[num] = 1500;
		}else if(HP_MAX[num]/8+ATK[num]+MGC[num]+DEF[num]/2+MDF[num]/2 < 1000){
			EXP_MAX[num] = 2000;
		}else if(HP_MAX[num]/8+ATK[num]+MGC[num]+DEF[num]/2+MDF[num]/2 < 1200){
			EXP_MAX[num] = 2500;
		}else if(HP_MAX[num]/8+ATK[num]+MGC[num]+DEF[num]/2+MDF[num]/2 < 1500){
			EXP_MAX[num] = 3000;
		}else if(HP_MAX[num]/8+ATK[num]+MGC[num]+DEF[num]/2+MDF[num]/2 < 1800){
			EXP_MAX[num] = 4000;
		}else if(HP_MAX[num]/8+ATK[num]+MGC[num]+DEF[num]/2+MDF[num]/2 < 2000){
			EXP_MAX[num] = 5000;
		}else if(HP_MAX[num]/8+ATK[num]+MGC[num]+DEF[num]/2+MDF[num]/2 < 2400){
			EXP_MAX[num] = 6000;
		}else if(HP_MAX[num]/8+ATK[num]+MGC[num]+DEF[num]/2+MDF[num]/2 < 2800){
			EXP_MAX[num] = 7000;
		}else if(HP_MAX[num]/8+ATK[num]+MGC[num]+DEF[num]/2+MDF[num]/2 < 3200){
			EXP_MAX[num] = 9000;
		}else{
			EXP_MAX[num] = 10000;
		}
		// Clearing EXP means a new or fused monster starts an empty bar.
		EXP_NOW[num] = 0;
		
	}
	
	/**
	 * Title screen with Start, How to Play and Credit. Start sets sw_flag, and Swi fades out and
	 * moves to CARE.
	 */
	public void Title(){
		image(title,0,0);
		image(window4,70,330,260,250);
		image(waza_button1,100,370,200,50);
		image(waza_button2,100,430,200,50);
		image(waza_button4,100,490,200,50);
		
		textAlign(CENTER);
		fill(255);
		textSize(26);
		text("GameStart",200,403);
		text("How to Play",200,463);
		text("Credit",200,523);
		
		// Start starts the fade; a second tap during it does nothing because sw_flag is set.
		if (touchCount > 0 && menu_flag == 0 && sw_flag == 0 && touche[0].x / screenScale > 100  && touche[0].y/screenScale > 370 && touche[0].x/screenScale < 300 && touche[0].y / screenScale< 420) {
			sw_flag = 1;
		    touch_flag = 1;
		    seEnter.trigger();
		} else if (touchCount > 0 && menu_flag == 0 && sw_flag == 0 && touche[0].x / screenScale > 100  && touche[0].y/screenScale > 430 && touche[0].x/screenScale < 300 && touche[0].y / screenScale< 480) {
			// Help images are loaded only when help is opened.
			H_Gazou();
		    seEnter.trigger();
			menu_flag = 2;
		} else if (touchCount > 0 && menu_flag == 0 && sw_flag == 0 && touche[0].x / screenScale > 100  && touche[0].y/screenScale > 490 && touche[0].x/screenScale < 300 && touche[0].y / screenScale< 540) {
		    seEnter.trigger();
			menu_flag = 1;
		}
		
		if(menu_flag == 1){
			Credit();
		}else if(menu_flag == 2){
			HowToPlay();
		}
		// Lifting the finger re-enables the help buttons.
		if (touchCount == 0) {
		    touch_flag = 0;
		}
		
		// The fade runs each frame until Swi finishes.
		if(sw_flag != 0){Swi();}
	}

	/**
	 * Fades to black by drawing a black layer whose alpha sw rises 30 per frame. After the ninth
	 * frame (270 > 240) it resets the menu state and fusion choices and switches to CARE; a first
	 * start (ST -1) becomes ST 0 and opens the guide's talk.
	 */
	public void Swi() {
	  fill(0,sw);
	  rect(0,0,400,600);
	  // sw is raised after drawing, so the first frame draws alpha 0.
	  sw += 30;
	  // Only an active sw_flag ends the fade, so Tensei and Kyouka set it before calling this.
	  if(sw > 240 && sw_flag == 1){
	  	sw_flag = 0;
	  	sw = 0;
	  	tmp = 0;
	  	submenu_flag = 0;
	  	menu_flag = 0;
	  //CAREPLAY START
	  mon_sele1 = -1;
	  mon_sele2 = -1;
	  // -1 marks a new game, and overlay 6 shows the guide's welcome.
	  if(ST == -1){
		ST = 0;
		menu_flag = 6;
	  }
	  // CARE reloads images and music for the care screen.
	  STATE = "CARE";
	  }
	}
	
	/**
	 * Fades out like Swi, then loads the title music, saves and returns to the title.
	 */
	public void Swi2() {
	  fill(0,sw);
	  rect(0,0,400,600);
	  sw += 30;
	  if(sw > 240 && sw_flag == 1){
	  // The care music is released before the title track replaces it.
	  bgm.close();
	  bgm = minim.loadFile("BGM_title.mp3",2048);
	  bgm.play();bgm.loop();
	  sw_flag = 0;
	  sw = 0;
	  tmp = 0;
	  menu_flag = 0;
	  // Saving here keeps the latest state when leaving to the title.
	  SAVE();
	  STATE = "START";
	  }
	}
	
	
	/**
	 * Credits overlay listing the asset sources; Close hides it.
	 */
	public void Credit(){
		fill(0,0,0,150);
		rect(0,0,400,600);
		textSize(24);
		fill(255);
		image(window1,0,0,400,600);
		image(button2,290,65,80,50);
		textAlign(CENTER);
		text("閉じる",330,98);
		textSize(12);
		text(
		"【背景画像】"+"\n"+
		"<サイトA>"+"\n"+
		"http://site-a.example/"+"\n"+
		"<サイトB>"+"\n"+
		"http://site-b.example"+"\n"+
		"<サイトC>"+"\n"+
		"http://site-c.example/"+"\n"+
		"<サイトD>"+"\n"+
		"http://site-d.example/"+"\n"+
		"<サイトE>"+"\n"+
		 "http://www.flickr.com/photos/example-user/0000000000/ by Jane Doe (modified by サイトE)" + "\n"+
		 "is licensed under a Creative Commons license:" + "\n"+
		 "http://creativecommons.org/licenses/by/2.0/deed.en" + "\n"+
		 "【ウィンドウ・ボタン】"+"\n"+
		 "<サイトF>"+"\n"+
		 "http://site-f.example/"+"\n"+
		 "<サイトG>"+"\n"+
		 "http://site-g.example/"+"\n"+
		 "【アイコン・エフェクト】"+"\n"+
		 "<サイトA>"+"\n"+
		 "http://site-a.example/"+"\n"+
		 "【モンスター】"+"\n"+
		 "<サイトH>"+"\n"+
		 "http://site-h.example/"+"\n"+
		 "<サイトI>"+"\n"+
		 "http://site-i.example/"+"\n"+
		 "【BGM・SE】"+"\n"+
		 "<サイトJ>"+"\n"+
		 "http://site-j.example/",40,70,320,500);
		// Close returns to the title buttons.
		if (touchCount > 0 && touche[0].x / screenScale > 290  && touche[0].y/screenScale > 65 && touche[0].x/screenScale < 370 && touche[0].y / screenScale< 115) {
			seCancel.trigger();
			menu_flag = 0;
		}
	}

	/**
	 * Help index. Each of the nine items opens a panel by setting submenu_flag to 1 to 9;
	 * touch_flag stops the tap that opened a panel from also closing it.
	 */
	public void HowToPlay(){
		//グレーのレイヤーで前の画面を暗くする
		fill(0, 0, 0, 150);
		rect(0, 0, 400, 600);
		//ウィンドウの表示
		image(window1, 0, 0, 400, 600);
		image(button2,290,65,80,50);
		image(window3,30,120,340,50);
		image(window3,30,165,340,50);
		image(window3,30,210,340,50);
		image(window3,30,255,340,50);
		image(window3,30,300,340,50);
		image(window3,30,345,340,50);
		image(window3,30,390,340,50);
		image(window3,30,435,340,50);
		image(window3,30,480,340,50);
		image(waza_button2,330,135,20,20);
		image(waza_button2,330,180,20,20);
		image(waza_button2,330,225,20,20);
		image(waza_button2,330,270,20,20);
		image(waza_button2,330,315,20,20);
		image(waza_button2,330,360,20,20);
		image(waza_button2,330,405,20,20);
		image(waza_button2,330,450,20,20);
		image(waza_button2,330,495,20,20);
		image(waza_button2,168,85,20,20);

		//閉じるボタンの表示
		fill(255);
		textSize(24);
		textAlign(CENTER);
		text("閉じる",330,98);

		//説明
		textAlign(LEFT);
		textSize(16);
		text("知りたい項目の　　をタップ。",50,100);

		//項目リストの表示
		fill(50, 30, 30);
		textSize(26);
		text("1,ゲームの進め方", 50, 155);
		text("2,モンスターの召喚", 50, 200);
		text("3,ステータスについて", 50, 245);
		text("4,技について", 50, 290);
		text("5,アイテムについて", 50, 335);
		text("6,冒険について", 50, 380);
		text("7,転生について", 50, 425);
		text("8,強化について", 50, 470);
		text("9,戦闘について", 50, 515);

		//閉じるボタンと項目リストのタッチを検知
		if(touchCount>0 && touch_flag==0 && submenu_flag==0 && touche[0].x/screenScale>290 && touche[0].y/screenScale>65 && touche[0].x/screenScale<370 && touche[0].y/screenScale<115){
			// Close only works while no panel is open.
			seCancel.trigger();
			menu_flag = 0;
		}
		else if(touchCount>0 && touch_flag==0 && submenu_flag==0 && touche[0].x/screenScale>310 && touche[0].y/screenScale>120 && touche[0].x/screenScale<370 && touche[0].y/screenScale<170){
		    seEnter.trigger();
			touch_flag = 1;
			submenu_flag = 1;
		}
		else if(touchCount>0 && touch_flag==0 && submenu_flag==0 && touche[0].x/screenScale>310 && touche[0].y/screenScale>165 && touche[0].x/screenScale<370 && touche[0].y/screenScale<215){
		    seEnter.trigger();
			touch_flag = 1;
			submenu_flag = 2;
		}
		else if(touchCount>0 && touch_flag==0 && submenu_flag==0 && touche[0].x/screenScale>310 && touche[0].y/screenScale>210 && touche[0].x/screenScale<370 && touche[0].y/screenScale<260){
		    seEnter.trigger();
		    touch_flag = 1;
			submenu_flag = 3;
		}
		else if(touchCount>0 && touch_flag==0 && submenu_flag==0 && touche[0].x/screenScale>310 && touche[0].y/screenScale>255 && touche[0].x/screenScale<370 && touche[0].y/screenScale<305){
		    seEnter.trigger();
		    touch_flag = 1;
			submenu_flag = 4;
		}
		else if(touchCount>0 && touch_flag==0 && submenu_flag==0 && touche[0].x/screenScale>310 && touche[0].y/screenScale>300 && touche[0].x/screenScale<370 && touche[0].y/screenScale<350){
		    seEnter.trigger();
		    touch_flag = 1;
			submenu_flag = 5;
		}
		else if(touchCount>0 && touch_flag==0 && submenu_flag==0 && touche[0].x/screenScale>310 && touche[0].y/screenScale>345 && touche[0].x/screenScale<370 && touche[0].y/screenScale<395){
		    seEnter.trigger();
		    touch_flag = 1;
			submenu_flag = 6;
		}
		else if(touchCount>0 && touch_flag==0 && submenu_flag==0 && touche[0].x/screenScale>310 && touche[0].y/screenScale>390 && touche[0].x/screenScale<370 && touche[0].y/screenScale<440){
		    seEnter.trigger();
		    touch_flag = 1;
			submenu_flag = 7;
		}
		else if(touchCount>0 && touch_flag==0 && submenu_flag==0 && touche[0].x/screenScale>310 && touche[0].y/screenScale>435 && touche[0].x/screenScale<370 && touche[0].y/screenScale<485){
		    seEnter.trigger();
		    touch_flag = 1;
			submenu_flag = 8;
		}
		else if(touchCount>0 && touch_flag==0 && submenu_flag==0 && touche[0].x/screenScale>310 && touche[0].y/screenScale>480 && touche[0].x/screenScale<370 && touche[0].y/screenScale<530){
		    seEnter.trigger();
		    touch_flag = 1;
			submenu_flag = 9;
		}

		// The open panel is drawn over the index.
		if(submenu_flag==1){
			H_Susumekata();
		}
		else if(submenu_flag==2){
			H_Syoukan();
		}
		else if(submenu_flag==3){
			H_Sutetasu();
		}
		else if(submenu_flag==4){
			H_Waza();
		}
		else if(submenu_flag==5){
			H_Aitemu();
		}
		else if(submenu_flag==6){
			H_Bouken();
		}
		else if(submenu_flag==7){
			H_Tensei();
		}
		else if(submenu_flag==8){
			H_Kyouka();
		}
		else if(submenu_flag==9){
			H_Sentou();
		}
	}

	/**
	 * Help panel on how the game progresses; its Close sets submenu_flag back to 0.
	 */
	public void H_Susumekata(){
		//グレーのレイヤーで前の画面を暗くする
		fill(0, 0, 0, 150);
		rect(0, 0, 400, 600);
		//ウィンドウの表示
		image(window2, 0, 0, 400, 600);
		image(button2,290,65,80,50);
		image(How[0],50,80);
		//閉じるボタンの表示
		fill(255);
		textSize(24);
		textAlign(CENTER);
		text("閉じる",330,98);

		//説明文
		textSize(16);
		textAlign(LEFT);
		text("サモンテイマーはモンスター育成シミュレーションです。\n\nモンスターを育てて強くすることが本ゲームの目的となります。\n",240, 130,130, 350);
		text("主なゲームの流れは以下の通りです。\n\n1,モンスターを手に入れる(召喚・ショップ)\n2,「冒険」で経験値を稼ぎステータスをアップ\n3,「転生」「強化」で必要経験値をリセット\n4,各ステージのボスに挑戦する\n\n(以降1~4の繰り返しとなります。)",20, 360,360, 300);

		//閉じるボタンのタッチを検知
		if(touchCount>0 && touch_flag==0 && touche[0].x/screenScale>290 && touche[0].y/screenScale>65 && touche[0].x/screenScale<370 && touche[0].y/screenScale<115){
		    // touch_flag keeps the same tap from reopening an item below.
		    seCancel.trigger();
			touch_flag = 1;
			submenu_flag = 0;
		}
	}

	/**
	 * Help panel about summoning.
	 */
	public void H_Syoukan(){
		//グレーのレイヤーで前の画面を暗くする
		fill(0, 0, 0, 150);
		rect(0, 0, 400, 600);
		//ウィンドウの表示
		image(window2, 0, 0, 400, 600);
		image(button2,290,65,80,50);
		image(How[1],50,80);

		//閉じるボタンの表示
		fill(255);
		textSize(24);
		textAlign(CENTER);
		text("閉じる",330,98);

		//説明文
		textSize(15);
		textAlign(LEFT);
		text("モンスターを呼び出すには「召喚」を行う必要があります。\n\n「召喚」によって得られるモンスターはランダムとなっています。\n",240, 130,130, 350);
		text("「召喚」には以下の2種類が存在します。\n\n＜召喚＞\n基本的な召喚です。アイテムの消費はありませんが手に入るモンスターの種類が限られています。\n\n<上級召喚>\n「上級グリモア」を消費する召喚です。全てのモンスターからランダムに手に入ります。",20, 360,360, 300);

		//閉じるボタンのタッチを検知
		if(touchCount>0 && touch_flag==0 && touche[0].x/screenScale>290 && touche[0].y/screenScale>65 && touche[0].x/screenScale<370 && touche[0].y/screenScale<115){
		    seCancel.trigger();
		    touch_flag = 1;
			submenu_flag = 0;
		}
	}

	/**
	 * Help panel about stats.
	 */
	public void H_Sutetasu(){
		//グレーのレイヤーで前の画面を暗くする
		fill(0, 0, 0, 150);
		rect(0, 0, 400, 600);
		//ウィンドウの表示
		image(window2, 0, 0, 400, 600);
		image(button2,290,65,80,50);
		image(How[2],50,80);

		//閉じるボタンの表示
		fill(255);
		textSize(24);
		textAlign(CENTER);
		text("閉じる",330,98);

		//説明文
		textSize(16);
		textAlign(LEFT);
		text("ステータスはモンスターの強さを表します。\n\nステータスには以下の7項目があります。\n",240, 130,130, 350);
		textSize(14);
		text("\n【ランク】ランクが高いほど戦闘で早く行動できます。\n【HP】生命力を表す数値です。\n【経験値】成長までに必要な経験のポイントです。\n【攻撃力】物理攻撃の威力に関係する数値です。\n【魔法力】魔法攻撃の威力に関係する数値です。\n【防御力】物理攻撃を受けたときに関係する数値です。\n【魔耐性】魔法攻撃を受けたときに関係する数値です。\n\n※ランクが60になると経験値は入らなくなります。",20, 360,360, 300);

		//閉じるボタンのタッチを検知
		if(touchCount>0 && touch_flag==0 && touche[0].x/screenScale>290 && touche[0].y/screenScale>65 && touche[0].x/screenScale<370 && touche[0].y/screenScale<115){
		    seCancel.trigger();
		    touch_flag = 1;
			submenu_flag = 0;
		}
	}
	/**
	 * Help panel about moves.
	 */
	public void H_Waza(){
		//グレーのレイヤーで前の画面を暗くする
		fill(0, 0, 0, 150);
		rect(0, 0, 400, 600);
		//ウィンドウの表示
		image(window2, 0, 0, 400, 600);
		image(button2,290,65,80,50);
		image(How[3],50,80);

		//閉じるボタンの表示
		fill(255);
		textSize(24);
		textAlign(CENTER);
		text("閉じる",330,98);

		//説明文
		textSize(16);
		textAlign(LEFT);
		text("モンスターの技は4種類あります。ランクが上がると新たな技が使えるようになります。\n\nモンスターの覚えている技は「ステータス」画面でセット・確認できます。\n",240, 130,130, 350);
		textSize(13);
		text("<打撃技>\n赤いボタンにセットする技で、単体攻撃に優れています。\n<魔法技>\n青いボタンにセットする技で、範囲攻撃に優れています。\n<ガード技>\n黒いボタンにセットする技で、相手の攻撃を防ぐ技です。\n<特殊技>\n緑のボタンにセットする技で、戦闘を有利にする特殊な技です。",20, 360,360, 300);

		//閉じるボタンのタッチを検知
		if(touchCount>0 && touch_flag==0 && touche[0].x/screenScale>290 && touche[0].y/screenScale>65 && touche[0].x/screenScale<370 && touche[0].y/screenScale<115){
		    seCancel.trigger();
		    touch_flag = 1;
			submenu_flag = 0;
		}
	}

	/**
	 * Copies the pointers of every touch event into touche and touchCount, which the screens read
	 * on the next draw. When the last finger lifts, the count becomes 0.
	 */
	@Override
	public boolean surfaceTouchEvent(MotionEvent event) {
		// At most 9 points are copied so the 10-element array is not exceeded.
		touchCount = constrain(event.getPointerCount(), 0, 9);
		// Coordinates stay in screen pixels; screens divide by screenScale.
		for (int i = 0; i < touchCount; i++) {
			touche[i] = new PVector(event.getX(i), event.getY(i));
		}
		// ACTION_UP is the last finger leaving, so screens see no touch from then on.
		if (event.getActionMasked() == MotionEvent.ACTION_UP) touchCount = 0;
		
		// The event is passed on so Processing's own handling still runs.
		return super.surfaceTouchEvent(event);
	}

	//サウンドデータの読み込み
	public void BGM() {

		// Creating the manager sets aminim, which the samples loaded below need.
		minim = new Minim(this);
		// Title music, started in setup.
		bgm = minim.loadFile("BGM_title.mp3", 2048);
		//SE
		seEnter = minim.loadSample( "seEnter.mp3", 1024 );
		// Each loadSample adds one sample; its number is the count of samples loaded before it.
		seCancel = minim.loadSample( "seCancel.mp3", 1024 );
		sePeke = minim.loadSample( "sePeke.mp3", 1024 );
		seHeal = minim.loadSample( "seHeal.mp3", 1024 );
		seReinca = minim.loadSample( "reinca.mp3" , 1024 );
		seReinca2 = minim.loadSample( "reinca2.mp3" , 1024 );
		seWin = minim.loadSample( "se_Clear.mp3", 1024 );
		seLose = minim.loadSample( "se_Gameover.mp3", 1024 );
		sePOP = minim.loadSample( "se_Encount.mp3", 1024 );
		seDamege  = minim.loadSample( "seDamege.mp3", 1024 );
		seDamege2 = minim.loadSample( "seDamege2.mp3", 1024 );
		seEneShield = minim.loadSample( "seShield.mp3", 1024 );
		seEneGuard = minim.loadSample( "seGuard.mp3", 1024 );
		seEneMagic = minim.loadSample( "seEnemagic.mp3", 1024 );
		seEneAtack = minim.loadSample( "seAtack5.mp3", 1024 );

	}

//アイテムの説明
	public void H_Aitemu(){
		// Help panel about items.
		fill(0,0,0,150);
		rect(0,0,400,600);
		
		image(window2,0,0,400,600);
		image(button2,290,65,80,50);

		image(How[4],50,80);
		
		fill(255);
		textSize(24);
		textAlign(CENTER);
		text("閉じる",330,98);
		textSize(16);
		textAlign(LEFT);
		text("アイテムは全部で5種類あります。\n\n" +
				"「アイテム」画面を開いて、右に表示されているスワイプバーを使ってアイテムを選択します。\n", 240, 130, 130, 350);
		
		textSize(13);
				text( "<回復玉>\n" +
						"戦闘中にも使える回復アイテムです。\n" +
						"<スタミナ肉>\n" +
						"回復アイテムです。攻撃力や防御力が育ちやすくなります。\n" +
						"<健康はっぱ>\n" +
						"回復アイテムです。魔法力や魔耐性が育ちやすくなります。\n" +
						"<上級グリモア>\n" +
						"アイテムとして使うと能力がアップします。\n" +
						"<金のコイン>\n" +
						"ショップで使うことのできるコインです。", 20, 360, 360, 300);
								
		
		
		// Close resets submenu_flag so the help index shows again.
		if(touchCount > 0 && touch_flag == 0){
			if( touche[0].x/screenScale > 290 && touche[0].y/screenScale > 65
				&& touche[0].x/screenScale < 290+80 && touche[0].y/screenScale < 65+50){
				
				//効果音を鳴らして閉じる
				seCancel.trigger();
				touch_flag = 1;
				submenu_flag = 0;
			}
		}
	}
	
//冒険の説明
	public void H_Bouken(){
		// Help panel about expeditions.
		fill(0,0,0,150);
		rect(0,0,400,600);
		
		image(window2,0,0,400,600);
		image(button2,290,65,80,50);

		image(How[5],50,80);
		
		fill(255);
		textSize(24);
		textAlign(CENTER);
		text("閉じる",330,98);
		textSize(16);
		textAlign(LEFT);
		text("「冒険」では、経験値やアイテムを手に入れることができます。\n" + 
			"\n" + 
			"1度の冒険で最大5回まで戦うことができます。ステージの最奥に着くとボスとの戦闘になります。\n" + 
			"", 240, 130, 130, 350);
		
		textSize(13);
				text( "<進む>\n" +
						"ステージの奥に進みます。進むほど敵の出現数が増える傾向があります。\n" +
						"<探索>\n" +
						"その場で敵を探索します。すぐに戦闘となります。\n" +
						"<戻る>\n" +
						"開始地点に向かって戻ります。移動後に戦闘となります。\n" +
						"<帰還>\n" +
						"ステージを脱出します。ピンチになったら戻りましょう。\n" +
						"\n" +
						"※1度の冒険で、回復玉を3つまで持ち込むことができます。", 20, 360, 360, 300);
		
		if(touchCount > 0 && touch_flag == 0){
			if( touche[0].x/screenScale > 290 && touche[0].y/screenScale > 65
				&& touche[0].x/screenScale < 290+80 && touche[0].y/screenScale < 65+50){
				
				//効果音を鳴らして閉じる
				seCancel.trigger();
				touch_flag = 1;
				submenu_flag = 0;
			}
		}
	}

//転生の説明
	public void H_Tensei(){
		// Help panel about fusion.
		fill(0,0,0,150);
		rect(0,0,400,600);
		
		image(window2,0,0,400,600);
		image(button2,290,65,80,50);

		image(How[6],50,80);
		
		fill(255);
		textSize(24);
		textAlign(CENTER);
		text("閉じる",330,98);
		textSize(16);
		textAlign(LEFT);
		text("「転生」では、モンスター2体を合体させて新たなモンスターを生み出します。\n" + 
			"\n" + 
			"ベースとなるモンスターも素材となるモンスターもランクが10以上必要です。\n" + 
			"", 240, 130, 130, 350);
		
		textSize(13);
		text("\n" +
				"●モンスター2体を合体させて新たなモンスターを生み出すことができます。\n" + 
				"●前世で食べていた「スタミナ肉」や「健康はっぱ」の効果はリセットされます。\n" + 
				"●転生後のモンスターのステータスは、合体させたモンスターのステータスによって決まります。\n" + 
				"●2体のモンスターの☆の合計が一定値以上ならば、転生後のモンスターの☆の数が多くなりますが、一定値以下ならば☆の数が少なくなります。\n", 20, 360, 360, 300);

		
		if(touchCount > 0 && touch_flag == 0){
			if( touche[0].x/screenScale > 290 && touche[0].y/screenScale > 65
				&& touche[0].x/screenScale < 290+80 && touche[0].y/screenScale < 65+50){
				
				//効果音を鳴らして閉じる
				seCancel.trigger();
				touch_flag = 1;
				submenu_flag = 0;
			}
		}
	}

//強化の説明
	public void H_Kyouka(){
		// Help panel about enhancement.
		fill(0,0,0,150);
		rect(0,0,400,600);
		
		image(window2,0,0,400,600);
		image(button2,290,65,80,50);

		image(How[7],50,80);
		
		fill(255);
		textSize(24);
		textAlign(CENTER);
		text("閉じる",330,98);
		textSize(16);
		textAlign(LEFT);
		text("「強化」では、モンスターを消費して、ベースモンスターを強化することができます。\n" + 
			"\n" + 
			"ベースとなるモンスターも素材となるモンスターもランクが10以上必要です。\n" + 
			"", 240, 130, 130, 350);
		
		textSize(13);
		text("\n" +
				"●モンスターのステータスを強化することができます。\n" + 
				"●「スタミナ肉」や「健康はっぱ」の効果は継続されます。\n" + 
				"●強化によるステータス上昇値は、素材の☆の数とステータスで決まります。\n" + 
				"●ランクと必要経験値がリセットされるので、強化後は成長が早くなります。\n" + 
				"●必要経験値が多くなってきたら、積極的に強化を行いましょう。", 20, 360, 360, 300);

		
		if(touchCount > 0 && touch_flag == 0){
			if( touche[0].x/screenScale > 290 && touche[0].y/screenScale > 65
				&& touche[0].x/screenScale < 290+80 && touche[0].y/screenScale < 65+50){
				
				//効果音を鳴らして閉じる
				seCancel.trigger();
				touch_flag = 1;
				submenu_flag = 0;
			}
		}
	}

//戦闘の説明
	public void H_Sentou(){
		// Help panel about battles.
		fill(0,0,0,150);
		rect(0,0,400,600);
		
		image(window2,0,0,400,600);
		image(button2,290,65,80,50);

		image(How[8],50,80);
		
		fill(255);
		textSize(24);
		textAlign(CENTER);
		text("閉じる",330,98);
		textSize(16);
		textAlign(LEFT);
		text("モンスターを戦わせることで経験値を得ることができます。\n" + 
			"\n" + 
			"戦闘についていくことができるモンスターは1体だけです。\n" + 
			"", 240, 130, 130, 350);
		
		textSize(13);
		text("戦闘の流れは以下の通りです。\n" + 
				"\n" + 
				"1,技またはアイテムの選択\n" + 
				"2,攻撃対象の敵をタップ(敵の数が1体の場合は不要)\n" + 
				"3,「決定」ボタンを押す\n" + 
				"4,画面をタップして戦闘メッセージを進める\n" + 
				"\n" + 
				"※以降1~4の繰り返しとなります。\n" + 
				"※メッセージは時間経過でも自動的に進みます。\n" + 
				"※画面に触れ続けていると最速でメッセージが流れます。", 20, 360, 360, 300);
		
				
		// Close returns to the help index.
		if(touchCount > 0 && touch_flag == 0){
			if( touche[0].x/screenScale > 290 && touche[0].y/screenScale > 65
				&& touche[0].x/screenScale < 290+80 && touche[0].y/screenScale < 65+50){
				
				//効果音を鳴らして閉じる
				seCancel.trigger();
				touch_flag = 1;
				submenu_flag = 0;
			}
		}
	}
	/**
	 * Small sound manager built on Android's SoundPool and MediaPlayer. It keeps every player and
	 * sample it created so pause, resume and stop can be passed on to each of them.
	 */
	class Minim {
		/**
		 * Players stay in this list until close() removes them.
		 */
		ArrayList<AudioPlayer> players = new ArrayList<AudioPlayer>();
		ArrayList<AudioSample> samples = new ArrayList<AudioSample>();
		
		/**
		 * Maximum number of streams the SoundPool plays at once.
		 */
		final int SOUNDPOOL_MAX = 32;
		
		/**
		 * Shared pool for all samples; AudioSample reaches it through aminim.
		 */
		SoundPool sp;

		/**
		 * Creating the manager registers it as aminim before any sample is loaded.
		 */
		Minim(PApplet p) {
			assert(aminim == null);
			aminim = this;
			// The three-argument SoundPool constructor takes the stream count, the music stream
			// type and quality 0.
			sp = new SoundPool(SOUNDPOOL_MAX, AudioManager.STREAM_MUSIC, 0);
		}

		public AudioPlayer loadFile(String fileName) {
			return loadFile(fileName, 2048);
		}

		/**
		 * Each call creates and prepares a new MediaPlayer for the asset.
		 */
		public AudioPlayer loadFile(String fileName, int buffer) {
			AudioPlayer ap = new AudioPlayer(fileName);
			players.add(ap);
			return ap;
		}
		public AudioSample loadSample(String fileName) {
			return loadSample(fileName, 1024);
		}

		/**
		 * Samples are numbered in load order, starting at 0.
		 */
		public AudioSample loadSample(String fileName, int buffer) {
			int spNo = samples.size(); 
			assert(spNo < SOUNDPOOL_MAX);
			AudioSample as = new AudioSample(spNo, fileName);
			samples.add(as);
			return as;
		}
		/**
		 * Pauses every player and unloads every sample.
		 */
		public void onSystemPause() {
			for(AudioPlayer ap : players) {
				ap.onSystemPause();
			}
			for(AudioSample as : samples) {
				as.onSystemPause();
			}
		}
		/**
		 * Reloads every sample and player; players that were playing go on at their stored
		 * position.
		 */
		public void onSystemResume() {
			for(AudioPlayer ap : players) {
				ap.onSystemResume();
			}
			for(AudioSample as : samples) {
				as.onSystemResume();
			}
		}
		/**
		 * Releases all players and samples and then the pool; after this the manager cannot play
		 * sounds.
		 */
		public void onSystemStop() {
			for(AudioPlayer ap : players) {
				ap.onSystemStop();
			}
			for(AudioSample as : samples) {
				as.onSystemStop();
			}
			// The lists are cleared so a later pause or resume finds nothing to release twice.
			players.clear();
			samples.clear();
			sp.release();
			sp = null;
		}
	}
	
	
	/**
	 * One piece of music on its own MediaPlayer. reload creates and prepares a fresh player from
	 * the asset; play, loop and pause act on it, and pause/resume release and recreate it around
	 * the app going to the background.
	 */
	class AudioPlayer {
		MediaPlayer mp;
		String fileName;
		/**
		 * Position stored on pause, or -1 when the player was not playing.
		 */
		int systemCurrentPos = -1;
		
		AudioPlayer(String fileName) {
			this.fileName = fileName;
			reload();
		}

		/**
		 * Any old player is released before a new one is created so only one exists per object.
		 */
		public void reload() {
			try {
				if (mp != null) {
					mp.release();
				}
				// The asset descriptor gives the offset and length inside the packaged file.
				AssetFileDescriptor fd = getAssets().openFd(fileName);
				mp = new MediaPlayer();
				mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
				// The descriptor can be closed after setDataSource; the player keeps its own
				// reference.
				fd.close();
				// prepare is synchronous, so the player is ready to start when reload returns.
				mp.prepare();
			}
			catch (Exception e) {
				// A failed load is only printed.
				e.printStackTrace();
			}
		}
		
		/**
		 * Restarts from the beginning. A playing MediaPlayer is stopped and prepared again first,
		 * since it must be prepared once more after stop before it can start.
		 */
		public void play() {
			if (isPlaying()) {
				mp.stop();
				try {
					mp.prepare();
				} catch (Exception e) {
				}
			}
			// Seeking to 0 covers both a fresh player and one that was paused midway.
			mp.seekTo(0);
			start();
		}

		/**
		 * Looping can be set before or after start.
		 */
		public void loop() {
			mp.setLooping(true);
		}
	
		public void pause() {
			mp.pause();
		}

		public void start() {
			mp.start();
		}
		
		/**
		 * Reports the MediaPlayer state.
		 */
		public boolean isPlaying() {
			return mp.isPlaying();
		}

		/**
		 * Stores the position of a playing track so resume can continue there, then releases the
		 * player.
		 */
		public void onSystemPause() {
			if (isPlaying()) {
				systemCurrentPos = mp.getCurrentPosition();
			} else {
				systemCurrentPos = -1;
			}
			mp.release();
		}

		/**
		 * A fresh player is created; only tracks that were playing start again, looping from their
		 * position.
		 */
		public void onSystemResume() {
			reload();
			// Tracks that were paused or stopped stay silent after resume.
			if (systemCurrentPos >= 0) {
				mp.seekTo(systemCurrentPos);
				loop();
				start();
			}
		}

		/**
		 * Released for good; the list is cleared by Minim afterwards.
		 */
		public void onSystemStop() {
			mp.release();
		}

		/**
		 * Releases the player and removes it from the manager so lifecycle calls skip it; the
		 * object must not be used after this.
		 */
		public void close() {
			mp.release();
			minim.players.remove(this);
		}

	}

	/**
	 * Loads the sounds for the active monster's equipped moves and, on some stages, the boss magic
	 * sound. Each call adds new samples to the pool.
	 */
	public void Battle_SE() {

		// Strike moves 0, 1 and 8 use the first attack sound.
		if (WAZA1[chara_flag] > 1 && WAZA1[chara_flag] != 8) {
			if (WAZA1[chara_flag] == 2 || WAZA1[chara_flag] == 6
					|| WAZA1[chara_flag] == 9) {
				seAtack = minim.loadSample("seAtack2.mp3", 1024);
			} else if (WAZA1[chara_flag] == 3 || WAZA1[chara_flag] == 7) {
				seAtack = minim.loadSample("seAtack3.mp3", 1024);
			} else if (WAZA1[chara_flag] == 4) {
				seAtack = minim.loadSample("seAtack4.mp3", 1024);
			} else if (WAZA1[chara_flag] == 5) {
				seAtack = minim.loadSample("seAtack5.mp3", 1024);
			}
		} else {
			seAtack = minim.loadSample("seAtack1.mp3", 1024);
		}

		// Each magic move has its own sound; moves 6 to 8 share one.
		if (WAZA2[chara_flag] == 0) {
			seMahou = minim.loadSample("seMahou3.mp3", 2048);
		} else if (WAZA2[chara_flag] == 1) {
			seMahou = minim.loadSample("seMahou4.mp3", 2048);
		} else if (WAZA2[chara_flag] == 2) {
			seMahou = minim.loadSample("seMahou2.mp3", 2048);
		} else if (WAZA2[chara_flag] == 3) {
			seMahou = minim.loadSample("seMahou5.mp3", 2048);
		} else if (WAZA2[chara_flag] == 4) {
			seMahou = minim.loadSample("seMahou6.mp3", 2048);
		} else if (WAZA2[chara_flag] == 5) {
			seMahou = minim.loadSample("seMahou7.mp3", 2048);
		} else if (WAZA2[chara_flag] <= 8) {
			seMahou = minim.loadSample("seMahou8.mp3", 2048);
		} else if (WAZA2[chara_flag] == 9) {
			seMahou = minim.loadSample("seMahou1.mp3", 2048);
		}
		
		// Specials 0 to 4 use the stat-up sound, 5 and 6 the stat-down sound, 7 to 9 the heal
		// sound.
		if(WAZA4[chara_flag]<=4){
			seSP = minim.loadSample("seStaUp.mp3",2048);
		}else if(WAZA4[chara_flag]<=6){
			seSP = minim.loadSample("seStDown.mp3",2048);
		}else if(WAZA4[chara_flag]<=9){
			seSP = minim.loadSample("seHeal.mp3",2048);
		}

		// Stages 4, 5, 8 and 9 have bosses with magic hits.
		if(stage_num == 4|| stage_num == 5 || stage_num == 8 || stage_num == 9){
			seBM = minim.loadSample("se_BossMahou1.mp3",2048);
		}
	}
	/**
	 * The sketch fills the whole display; screenScale handles the design size.
	 */
	public int sketchWidth() {
		return displayWidth;
	}

	public int sketchHeight() {
		return displayHeight;
	}

	/**
	 * Uses the P2D renderer.
	 */
	public String sketchRenderer() {
		return P2D;
	}
	
	/**
	 * Effect sprite sheets for one screen, loaded by name from Const. Which sheets are loaded
	 * depends on STATE at construction and, for battles, on the equipped moves and stage; the rest
	 * stay null.
	 */
	public class ImgList {
		
		/**
		 * One entry per effect name in Const.
		 */
		public PImage[] effectImages = new PImage[Const.EFFECT_NAMES.length];
		
		/**
		 * Loads at once, so it must be built after STATE and the battle values are set.
		 */
		public ImgList() {
			initImg();
		}
		
		/**
		 * Returns the sheet for an effect id, or null if this screen did not load it.
		 */
		public PImage getImage(int imgID) {

			return effectImages[imgID];
		}
		
		/**
		 * Picks the sheets for the current screen: care, fusion, enhancement, or the battle and
		 * map set.
		 */
		private void initImg(){
			
			
			// The care screen uses heal, stat-up, summon and shop effects.
			if (STATE == "CARE") {

				effectImages[Const.IMAGE_HEAL] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_HEAL] + ".png");
				effectImages[Const.IMAGE_STUP] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_STUP] + ".png");
				effectImages[Const.IMAGE_SUMMON] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_SUMMON] + ".png");
				effectImages[Const.IMAGE_SUMMON2] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_SUMMON2] + ".png");
				effectImages[Const.IMAGE_SHOP] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_SHOP] + ".png");

			}else if(STATE == "REINCA"){

				effectImages[Const.IMAGE_REINCA] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_REINCA] + ".png");
			}else if(STATE == "KYOUKA"){

				effectImages[Const.IMAGE_KYOUKA] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_KYOUKA] + ".png");
			}else{
				

				// Battle and map sheets that do not depend on moves.
				effectImages[Const.IMAGE_POP] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_POP] + ".png");

				effectImages[Const.IMAGE_ENEMAGIC] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_ENEMAGIC] + ".png");

				effectImages[Const.IMAGE_SHIELD1] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_SHIELD1] + ".png");
				effectImages[Const.IMAGE_SHIELD2] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_SHIELD2] + ".png");
				effectImages[Const.IMAGE_GUARD1] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_GUARD1] + ".png");
				effectImages[Const.IMAGE_DOWN] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_DOWN] + ".png");

				// Only the sheet for the equipped magic move is loaded.
				if (WAZA2[chara_flag] == 0) {
					effectImages[Const.IMAGE_MAHOU3] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_MAHOU3] + ".png");
				}
				if (WAZA2[chara_flag] == 1) {
					effectImages[Const.IMAGE_MAHOU2] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_MAHOU2] + ".png");
				}
				if (WAZA2[chara_flag] == 2) {
					effectImages[Const.IMAGE_MAHOU4] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_MAHOU4] + ".png");
				}
				if (WAZA2[chara_flag] == 3) {
					effectImages[Const.IMAGE_MAHOU5] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_MAHOU5] + ".png");
				}
				if (WAZA2[chara_flag] == 4) {
					effectImages[Const.IMAGE_MAHOU6] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_MAHOU6] + ".png");
				}
				if (WAZA2[chara_flag] == 5) {
					effectImages[Const.IMAGE_MAHOU7] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_MAHOU7] + ".png");
				}
				if (WAZA2[chara_flag] == 6) {
					effectImages[Const.IMAGE_MAHOU8] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_MAHOU8] + ".png");
				}
				if (WAZA2[chara_flag] == 7) {
					effectImages[Const.IMAGE_MAHOU9] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_MAHOU9] + ".png");
				}
				if (WAZA2[chara_flag] == 8) {
					effectImages[Const.IMAGE_MAHOU10] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_MAHOU10] + ".png");
				}
				if (WAZA2[chara_flag] == 9) {
					effectImages[Const.IMAGE_MAHOU1] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_MAHOU1] + ".png");
				}

				// Strike moves 0 and 1 share one sheet.
				if (WAZA1[chara_flag] <= 1) {
					effectImages[Const.IMAGE_ATACK1] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_ATACK1] + ".png");
				}
				if (WAZA1[chara_flag] == 2) {
					effectImages[Const.IMAGE_ATACK2] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_ATACK2] + ".png");
				}
				if (WAZA1[chara_flag] == 3) {
					effectImages[Const.IMAGE_ATACK3] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_ATACK3] + ".png");
				}
				if (WAZA1[chara_flag] == 4) {
					effectImages[Const.IMAGE_ATACK4] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_ATACK4] + ".png");
				}
				if (WAZA1[chara_flag] == 5) {
					effectImages[Const.IMAGE_ATACK5] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_ATACK5] + ".png");
				}
				if (WAZA1[chara_flag] == 6) {
					effectImages[Const.IMAGE_ATACK6] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_ATACK6] + ".png");
				}
				if (WAZA1[chara_flag] == 7) {
					effectImages[Const.IMAGE_ATACK7] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_ATACK7] + ".png");
				}
				if (WAZA1[chara_flag] == 8) {
					effectImages[Const.IMAGE_ATACK8] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_ATACK8] + ".png");
				}
				if (WAZA1[chara_flag] == 9) {
					effectImages[Const.IMAGE_ATACK9] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_ATACK9] + ".png");
				}
				// Only specials 5 and 6 have a sheet.
				if(WAZA4[chara_flag]==5||WAZA4[chara_flag]==6){
					effectImages[Const.IMAGE_TOEFE] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_TOEFE] + ".png");
				}

				// Boss sheets are loaded per stage; stage 9 loads the sheets of every earlier
				// boss.
				if (stage_num == 4) {
					effectImages[Const.IMAGE_BOSSMAHOU1] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_BOSSMAHOU1] + ".png");
				} else if (stage_num == 5) {
					effectImages[Const.IMAGE_BOSSHEAL] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_BOSSHEAL] + ".png");
					effectImages[Const.IMAGE_BOSSMAHOU2] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_BOSSMAHOU2] + ".png");
				} else if (stage_num == 6) {
					effectImages[Const.IMAGE_CHARGE] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_CHARGE] + ".png");
					effectImages[Const.IMAGE_STUP] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_STUP] + ".png");
					effectImages[Const.IMAGE_BOSSATACK1] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_BOSSATACK1] + ".png");
				} else if (stage_num == 7) {
					effectImages[Const.IMAGE_IMMORT] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_IMMORT] + ".png");
					effectImages[Const.IMAGE_BOSSATACK2] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_BOSSATACK2] + ".png");
				} else if (stage_num == 8) {
					effectImages[Const.IMAGE_BOSSMAHOU1] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_BOSSMAHOU1] + ".png");
					effectImages[Const.IMAGE_BOSSKAIHUKU] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_BOSSKAIHUKU] + ".png");
				} else if (stage_num == 9) {
					effectImages[Const.IMAGE_BOSSHEAL] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_BOSSHEAL] + ".png");
					effectImages[Const.IMAGE_BOSSMAHOU2] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_BOSSMAHOU2] + ".png");

					effectImages[Const.IMAGE_CHARGE] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_CHARGE] + ".png");
					effectImages[Const.IMAGE_STUP] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_STUP] + ".png");
					effectImages[Const.IMAGE_BOSSATACK1] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_BOSSATACK1] + ".png");

					effectImages[Const.IMAGE_IMMORT] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_IMMORT] + ".png");
					effectImages[Const.IMAGE_BOSSATACK2] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_BOSSATACK2] + ".png");
					
					effectImages[Const.IMAGE_BOSSMAHOU1] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_BOSSMAHOU1] + ".png");
					effectImages[Const.IMAGE_BOSSKAIHUKU] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_BOSSKAIHUKU] + ".png");
					effectImages[Const.IMAGE_BOSSMAHOU3] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_BOSSMAHOU3] + ".png");
					effectImages[Const.IMAGE_BOSSMAHOU4] = loadImage(Const.EFFECT_NAMES[Const.IMAGE_BOSSMAHOU4] + ".png");
					
				}
			}

		}

		/**
		 * Same lookup as getImage; Effect uses this one.
		 */
		public PImage getEffectImg(int imgID) {
			return effectImages[imgID];
		}
	}

	/**
	 * One effect with two states: state 1 (Effect) plays the sheet, state 0 (NonEffect) is idle.
	 * Each draw asks the current state for the next one, and StukaEffect drops the animation once
	 * stateId reaches 0.
	 */
	public class EffectAnimation {

		/**
		 * Index 0 is the idle state, index 1 the playing one.
		 */
		public Effect[] stateList;

		/**
		 * Starts in the playing state.
		 */
		public int stateId = 1;
		private State state;

		public EffectAnimation() {

			// A new Effect starts at frame 0 with default sheet values until setUp is called.
			stateList = new Effect[] { new NonEffect(), new Effect() };
			state = stateList[stateId];
		}

		/**
		 * Draws the current state, then switches to the state it returns.
		 */
		public void draw() {
			state.draw();
			// stateId is read by StukaEffect after each draw.
			stateId = state.operator();
			state = stateList[stateId];
		}

		/**
		 * Sets the sheet and top-left position; the drawn size comes from the sheet's default.
		 */
		public void setUp(int imgID, int posx, int posy) {

			stateList[1].setImage(imgID);
			stateList[1].setPosition(posx, posy);
		}

		/**
		 * Same as above, with chip as the drawn size.
		 */
		public void setUp(int imgID, int posx, int posy, int chip) {

			stateList[1].setImage(imgID);
			stateList[1].setPosition(posx, posy);
			stateList[1].setChipSize(chip);
		}

		public int getX() {
			return stateList[1].getX();
		}

		public int getY() {
			return stateList[1].getY();
		}
	}

	/**
	 * A state of an effect: draw shows one frame and operator returns the next state index.
	 */
	public interface State {

		void draw();

		/**
		 * Returns 0 to finish or 1 to go on playing.
		 */
		int operator();
	}

	/**
	 * Plays a sprite sheet one cell per draw. Cells are read in rows of atlasX columns; the effect
	 * ends once its frame count reaches the limit set for its sheet in Const.
	 */
	public class Effect implements State {

		final int frame_limit;// 15
		private int frame;

		private int posx, posy;

		/**
		 * counter is the current cell; imgCHIP the cell size on the sheet; atlasX and atlasY its
		 * columns and rows; drawChipSize the size drawn on screen.
		 */
		private int counter, imgID, imgCHIP, atlasX, atlasY, drawChipSize;

		/**
		 * Defaults for an 8x2 sheet of 96-unit cells, replaced by setImage.
		 */
		public Effect() {
			counter = 0;
			imgID = 0;
			imgCHIP = 96;
			atlasX = 8;
			atlasY = 2;
			drawChipSize = 100;
			frame_limit = 15;
			frame = 0;
		}

		@Override
		public void draw() {

			// Draws the current cell, then counts the frame.
			drawOneFlame();
			frame++;
		}

		@Override
		public int operator() {

			// Returns 0 once the frame count matches the sheet's limit and resets for reuse;
			// otherwise 1.
			int nextState = 0;

			// The end is tested with ==, so frame must step through every value from 0 up to the
			// limit.
			if (frame == Const.FRAME_LIMITS[imgID]) {
				frame = 0;
				counter = 0;
				nextState = 0;
			} else {
				nextState = 1;
			}

			return nextState;

		}

		/**
		 * Cuts one cell out of the sheet and draws it at the effect's position and size.
		 */
		public void drawOneFlame() {

			// Column from counter modulo the column count; with 8 columns and 96-unit cells,
			// counter 10 gives column 2, x 192.
			final int offsetx = (counter % (atlasX)) * imgCHIP;

			// Row from counter divided by the column count, wrapped by the row count; counter 10
			// with 8 columns and 2 rows gives row 1, y 96.
			final int offsety = ((counter / atlasX) % atlasY) * imgCHIP;

			// get copies the cell from the sheet on every frame.
			image(imgList.getEffectImg(imgID).get(offsetx, offsety, imgCHIP,
					imgCHIP), posx, posy, drawChipSize, drawChipSize);

			// The cell moves on after drawing, so the next frame shows the next cell.
			counter++;

		}

		public void setPosition(int posx, int posy) {
			this.posx = posx;
			this.posy = posy;
		}

		/**
		 * Takes the cell size and grid of the sheet from Const and resets the drawn size to the
		 * default.
		 */
		public void setImage(int imgID) {
			this.imgID = imgID;
			this.imgCHIP = Const.EFFECT_CHIPS[imgID];
			this.atlasX = Const.ATLAS_COLUMNS[imgID];
			this.atlasY = Const.ATLAS_ROWS[imgID];
			// setChipSize afterwards overrides this default.
			drawChipSize = Const.CHIP;

		}

		/**
		 * Drawn size in design units.
		 */
		public void setChipSize(int chip) {
			this.drawChipSize = chip;
		}

		public int getX() {
			return posx;
		}

		public int getY() {
			return posy;
		}

	}

	/**
	 * Idle state of a finished effect: it draws nothing and stays at state 0.
	 */
	class NonEffect extends Effect {
		@Override
		public void draw() {

		}

		@Override
		public int operator() {
			// Keeps the animation finished.
			return 0;
		}
	}

	// コンストラクターのフラグ/画像の変数を定義
	class Enemys {
		/**
		 * Enemys holds one enemy slot: its stats, moves, position and the act state that active()
		 * animates. Ba_messe, Enemy_turn and the boss steps read and change these fields directly.
		 */
		String name; // 名前
		int HP_MAX; // 最大体力
		int HP_NOW; // 現在の体力
		int ATK; // 攻撃力
		int MGC; // 魔力
		int DEF; // 防御力
		int MDF; // 魔法防御
		int SPD; // 素早さ
		int WAZA1; // 技1
		int WAZA2; // 技2
		int WAZA3; // 技3
		int WAZA4; // 技4
		int WAZA5; // 技5
		int EXP; // 経験値
		int num; // 配列の要素番号
		int gx; // 位置X
		int gy; // 位置Y
		/**
		 * Frames spent in the current act, used for blinking and the lunge.
		 */
		int eneframe = 0; // フレームを数えるための変数
		int enesize = 0; // サイズ変更値
		float gx2 = 0.0f; // サイズ変更X
		float gy2 = 0.0f; // サイズ変更Y
		int col = 255; // 色変更
		String act = "NORMAL"; // 動きのステータス
		int count = 0; // ダメージ時の点滅回数
		int dame_flag = 0; // 受けたダメージ量のフラグ
		/**
		 * The chosen category: 1 strike, 2 magic, 3 guard, 4 boss move, 5 second boss move.
		 */
		int ene_wazasele = 0; // 選んだ技の種類 1から5まで
		int ene_wazanum = 0;
		String ene_wazaname; // 技の名前
		String ene_wazacom; // 技の説明
		String ene_wazacom2; // 技の説明2
		int ene_damege = 1; // 攻撃時のダメージ値
		/**
		 * 1 while this enemy guards; set when the guard animation plays and cleared at the next
		 * pick or at 0 HP.
		 */
		int guard_flag = 0; // 守備用のステータス
		/**
		 * While above 0, a pick of move 4 is rerolled; it is set to 2 when move 4 is used and
		 * lowered by other picks.
		 */
		int to_turn = 0; // 技選択に使うターン数をカウント
		/**
		 * While above 0, a pick of guard is rerolled; special move 5 of the player sets it to 5.
		 */
		int guard_turn = 0;

		/**
		 * Parameters in order: name, HP max, HP now, ATK, MGC, DEF, MDF, speed, WAZA1 to WAZA5,
		 * EXP, image slot, x, y and drawn size.
		 */
		Enemys(String nm, int hm, int hn, int at, int mg, int df, int md, int sp,
				int wa1, int wa2, int wa3, int wa4, int wa5, int exp, int gazounum, int x, int y, int enes) {
			name = nm;
			HP_MAX = hm;
			HP_NOW = hn;
			ATK = at;
			MGC = mg;
			DEF = df;
			MDF = md;
			SPD = sp;
			WAZA1 = wa1;
			WAZA2 = wa2;
			WAZA3 = wa3;
			WAZA4 = wa4;
			WAZA5 = wa5;
			EXP = exp;
			num = gazounum;
			gx = x;
			gy = y;
			enesize = enes;
		}

		// メソッドを定義します
		public void active() {
			// Draws the enemy for one frame and runs its act animation: NORMAL breathes, POINT
			// pulses while targeted, DAMAGE blinks, ATACK lunges, and MAGIC, GUARD, SHIELD and
			// DOWN start their effect once and go back to NORMAL.
			if (act == "NORMAL") {
					col = 255;
					eneframe = 0;
					// Breathing shifts the drawn size by 0.2 per frame, flipping every 30 frames.
					if (frame / 30 % 2 == 0) {
						gx2 += -0.2f;
						gy2 += 0.2f;
					} else {
						gx2 += 0.2f;
						gy2 += -0.2f;
					}
			}else
			if (act == "POINT") { // 選択時
				// eneframe is wrapped so a long selection cannot overflow it.
				eneframe++;
				if (eneframe > 100000) {
					eneframe = 0;
				}
				if (frame / 30 % 2 == 0) {
					gx2 += -0.2f;
					gy2 += 0.2f;
				} else {
					gx2 += 0.2f;
					gy2 += -0.2f;
				}
				// The alpha rises and falls by 25 per frame in 15-frame halves while the enemy is
				// targeted.
				if (eneframe / 15 % 2 == 0) {
					col += -25;
				} else {
					col += 25;
				}
				// The tint applies to this enemy's image drawn below.
				tint(255, col);
			} else
			if (act == "DAMAGE") { // ダメージ時
				// Damage blink: hidden on frames 3, 9, 15 and so on, shown on multiples of 6; four
				// shown frames end the blink after 24 frames.
				eneframe++;
				if (frame / 30 % 2 == 0) {
					gx2 += -0.2f;
					gy2 += 0.2f;
				} else {
					gx2 += 0.2f;
					gy2 += -0.2f;
				}
				// Frames divisible by 3 but not 6 hide the image.
				if (eneframe % 3 == 0 && eneframe % 6 != 0) {
					col = 0;
				} else if (eneframe % 6 == 0) {
					col = 255;
					count++;
				}
					tint(255, col);
					// eneframe is not reset here; NORMAL resets it on the next frame.
					if (count == 4) {
						count = 0;
						act = "NORMAL";
					}
			} else 
			if (act == "ATACK"){ // 攻撃時
				// Lunge: the image grows toward the player for the first frames, shrinks back, and
				// resets on frame 16, which also ends the act.
				eneframe++;
				if(eneframe==1){
					seEneAtack.trigger();
				}
				// Each band moves the size by a fixed amount per frame, so the lunge always takes
				// 16 frames.
				if(eneframe<3){
					gx2=gx2+50;
					gy2=gy2-50;
				}else if(eneframe<6){
					gx2=gx2-40;
					gy2=gy2+40;	
				}else if(eneframe<10){
						gx2=gx2+30;
						gy2=gy2+30;
				}else if(eneframe>13 && eneframe<16){
							gx2=gx2-25;
							gy2=gy2-25;
				}else if(eneframe==16 ){
								gx2=0;
								gy2=0;
								// During a counter the player's damage sound plays as the lunge
								// ends.
								if(Counter==1){
									seDamege2.trigger();
								}
								act = "NORMAL";
				}
			}else if (act == "MAGIC"){ // 魔法時
				// Magic, guard, shield and down only start an effect and return to NORMAL the same
				// frame.
				seEneMagic.trigger();
				stukaEffect.setEffect(Const.IMAGE_ENEMAGIC, gx-95, gy-95, 200);
				act = "NORMAL";
			}else if (act == "GUARD"){ // 構えた時
				seEneGuard.trigger();
				stukaEffect.setEffect(Const.IMAGE_GUARD1, gx-95, gy-95, 200);
				// The guard flag is set when its animation starts, which is when the guard is
				// shown as active.
				guard_flag = 1;
				act = "NORMAL";
			}else if (act == "SHIELD"){
				seEneShield.trigger();
				stukaEffect.setEffect(Const.IMAGE_SHIELD1, gx-95, gy-95, 200);
				guard_flag = 1;
				act = "NORMAL";
			}else if (act == "DOWN"){
				stukaEffect.setEffect(Const.IMAGE_DOWN, gx-95, gy-95, 200);
				act = "NORMAL";
			}

			// A dead enemy drops its guard and any pending hits.
			if(HP_NOW == 0){
				guard_flag = 0;
				dame_flag = 0;
				}
			// A form-changing enemy whose second form has not been placed (slot 2 max HP still 0)
			// cannot be finished off: at 0 HP it goes back to 1, the living count is restored and
			// the battle stays in ATACK_MESSE, so its low HP forces the form change on its next
			// pick.
			if (WAZA4 == 2 && HP_NOW == 0 && ene[2].HP_MAX == 0) {
				num_now++;
				BaST = "ATACK_MESSE";
				HP_NOW = 1;
			}
			// Only living enemies are drawn; the shield icon shows while guarding and idle.
			if (HP_NOW != 0) {
				imageMode(CENTER);
				// The drawn size is the base size plus the breathing or lunge offset.
				image(Ene[num], gx, gy, (enesize + gx2), (enesize + gy2)); // 画像の表示
				// The icon is hidden during other acts so it does not cover them.
				if(act == "NORMAL"){
					if(guard_flag ==1){
						image(tate, gx, gy, 30, 30);
					}
				}
				imageMode(CORNER);
			}
			// Tint is reset so the next image is drawn normally.
			noTint();
		}
		/**
		 * Chooses this enemy's action for the round, 1 strike, 2 magic, 3 guard, 4 boss move, 5
		 * second boss move, then copies the name and messages from the tables. Random picks are
		 * followed by rerolls for moves that are blocked and by forced picks at HP thresholds.
		 */
		public void wazaSelect() {
			guard_flag = 0;							// フラグをリセット
			// With a second boss move and move 4 not the revival, all five categories are
			// possible.
			if(WAZA5>0 && WAZA4 !=5){
				ene_wazasele = (int) (random(5) + 1);		// 技選択にランダムをつける 1から5まで
			// A switched-off move 4 (0 or below) becomes move 5.
			if (WAZA4 <= 0 && ene_wazasele == 4){
				ene_wazasele = 5;}
			// Form change (2) and ATK raise (4) are not chosen at random; those picks are rerolled
			// among 1 to 3.
			if (WAZA4 == 2 && ene_wazasele == 4){
				ene_wazasele = (int) (random(3) + 1);}	// 技4を選んだ場合は1から3で選び直す
			if (WAZA4 == 4 && ene_wazasele == 4){
				ene_wazasele = (int) (random(3) + 1);
			}
			}else if(WAZA4 == 1){
				// Enemies that can call helpers choose from 1 to 4.
				ene_wazasele = (int) (random(4) + 1);
			}else{
				// Everyone else strikes, casts or guards.
				ene_wazasele = (int) (random(3) + 1);		// 技選択にランダムをつける 1から3まで
			}
			// A guard is not repeated while guard_turn is above 0; the reroll gives strike or
			// magic.
			if (ene_wazasele == 3 && guard_turn > 0){	// 構えを選択した場合は再選択させないようにする
				ene_wazasele = (int) (random(2) + 1);
			}
			else if (ene_wazasele == 4 && to_turn > 0){	// 技4を選択した場合は再選択させないようにする
				ene_wazasele = (int) (random(2) + 1);
			}else if (ene_wazasele == 4 && (WAZA4==1 || WAZA4==8) && num_now != 1){	// num_nowが1でない場合は技4を使わない
				// Helper calls are only used when the caller is alone.
				ene_wazasele = (int) (random(2) + 1);
			}
			// Forced picks override the rerolls: form change below half HP, heal or ATK raise
			// below a third, shield below half.
			if(WAZA4 == 2 && HP_NOW < HP_MAX / 2){				// HPが1/2より少なくなったら技4を使う
				ene_wazasele = 4;
			}else if((WAZA4 == 3 || WAZA4 == 4 ) && HP_NOW < HP_MAX / 3){
				ene_wazasele = 4;
			}else if(WAZA4 == 6 && HP_NOW < HP_MAX / 2){		// HPが1/2より少なくなったら技4を使う
				ene_wazasele = 4;
			}else if(WAZA4 == 7){								// 常に技4を使う
				ene_wazasele = 4;
			}
			// Quarter-HP hit below 1/8 HP, and the reckless hit once HP is 3000 or less.
			if(WAZA5 == 1 && HP_NOW < HP_MAX/8){				// HPが1/8より少なくなったら技5を使う
				ene_wazasele = 5;
			}else if(WAZA5 == 4 && HP_NOW <= 3000){
				ene_wazasele = 5;		// HPが3000以下になったら技5を使う
			}
			// Strike: damage is rolled later by EneDame from this move's entry.
			if (ene_wazasele == 1) {
				ene_wazanum = WAZA1;
				// Each non-guard pick lowers guard_turn and to_turn by one.
				guard_turn--;
				to_turn--;
				ene_wazaname = Da_DATA[ene_wazanum][0];
				ene_wazacom = Da_DATA[ene_wazanum][3];
			} else if (ene_wazasele == 2) {
				ene_wazanum = WAZA2;
				guard_turn--;
				to_turn--;
				ene_wazaname = Ma_DATA[ene_wazanum][0];
				ene_wazacom = Ma_DATA[ene_wazanum][3];
			} else if (ene_wazasele == 3) {
				// Bosses without move 4, with move 5 switched off, and every stage 9 enemy pick
				// their guard type at random between the blow and magic counters.
				if(WAZA4 <= -1 || WAZA5 == -1 || stage_num == 9){ // 技4を持っていない場合などは守備技を2つの中からランダムに選ぶ
					WAZA3 = (int) (random(2));
				}
				ene_wazanum = WAZA3;
				// guard_turn 1 stops the guard from being picked again next round.
				guard_turn = 1;
				to_turn--;
				ene_wazaname = Ga_DATA[ene_wazanum][0];
				ene_wazacom = Ga_DATA[ene_wazanum][3];
				ene_wazacom2 = Ga_DATA[ene_wazanum][5];
			} else if (ene_wazasele == 4) {
				ene_wazanum = WAZA4;
				guard_turn--;
				// The boss move cannot be picked again for the next round, because to_turn goes
				// back to 0 only after two other picks.
				to_turn = 2;
				ene_wazaname = ENE_WAZA[ene_wazanum][0];
				ene_wazacom = ENE_WAZA[ene_wazanum][1];
				ene_wazacom2 = ENE_WAZA[ene_wazanum][2];
			} else if (ene_wazasele == 5) {
				// Once the final boss shows its true form (slot 0 WAZA5 -9), its second move
				// cycles 6, 2, 3 and back to 6.
				if(ene[0].WAZA5 == -9 && WAZA5 == 6){
					WAZA5 = 2;
				}else if(ene[0].WAZA5 == -9 && WAZA5 == 2){
					WAZA5 = 3;
				}else if(ene[0].WAZA5 == -9 && WAZA5 == 3){
					WAZA5 = 6;
				}
				ene_wazanum = WAZA5;
				guard_turn--;
				to_turn--;
				ene_wazaname = ENE_WAZA2[ene_wazanum][0];
				ene_wazacom = ENE_WAZA2[ene_wazanum][1];
				ene_wazacom2 = ENE_WAZA2[ene_wazanum][2];
			}
		}
		/**
		 * Rolls this enemy's damage against the player's battle defenses: ATK minus half of baDEF
		 * (or MGC minus half of baMDF), plus the move's bonus percent and up to 4% random. ATK 120
		 * against baDEF 60 with a 10% move gives 90 plus 9 = 99.
		 */
		public void EneDame() {
			if (ene_wazasele == 1) {
				// Special moves of the player that raise baDEF lower this damage.
				ene_damege = ATK - baDEF / 2;
				if (ene_damege > 0) {
					ene_damege += (int) (ene_damege * PApplet.parseFloat(Da_WAZA[ene_wazanum][0]) / 100);
				} else {
					ene_damege = 1;
				}
			} else if (ene_wazasele == 2) {
				ene_damege = MGC - baMDF / 2;
				if (ene_damege > 0) {
					ene_damege += (int) (ene_damege * PApplet.parseFloat(Ma_WAZA[ene_wazanum][0]) / 100);
				} else {
					ene_damege = 1;
				}
			}
			// The random part is applied to every category; guard and boss picks keep their
			// previous value and the Boss_WAZA steps do not use it.
			ene_damege += (int) (ene_damege * random(5) / 100);
		}
		/**
		 * Starts the animation matching the pick; boss moves animate through their own steps.
		 */
		public void wazaMode() {
			if (ene_wazasele == 1) {
				act = "ATACK";
			} else if (ene_wazasele == 2) {
				act = "MAGIC";
			} else if (ene_wazasele == 3 && Ga_WAZA[ene_wazanum][1] == 4) {
					act = "GUARD";
			} else if (ene_wazasele == 3 && Ga_WAZA[ene_wazanum][1] == 5) {
				act = "SHIELD";
			}
		}
	}
}
