package com.cyterix.caring;

import android.content.res.AssetFileDescriptor;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.util.ArrayList;

import processing.core.PApplet;
import processing.core.PImage;
import processing.core.PVector;

public class CaringGame extends PApplet {
	AudioPlayer bgm;
	AudioPlayer filed_bgm;
	AudioPlayer battle_bgm;
	PrintWriter write;
	Minim minim;
	Minim aminim = null;
	String line;
	BufferedReader reader;
	int frame = 0;
	int tmp = 0;
	int sw_flag = 0;
	int sw = 0;
	float size = 0;
	int x = 200;
	int y = 280;
	float bar_y = 0;
	float cx = 200;
	float cy = 0;
	int noname_num = 0;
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

	float size_x[] = new float[3];
	float size_y[] = new float[3];

	PImage[] rea = new PImage[6];
	int baseWidth = 400;
	int baseHeight = 600;
	float screenScale;
	PVector[] touche = new PVector[10];
	int touchCount = 0;

	// ---ゲーム進行用のフラグやstring-------//
	String STATE = "START";
	String BaST = "POP";
	String path;
	String wazacom;
	String wazaname;

	// ----変数予約、画像や音の宣言--------//
	int ITEM1, ITEM2, ITEM3, ITEM4, ITEM5;
	int myhp, enemyshp;
	int ST;
	int baATK;
	int baMGC;
	int baDEF;
	int baMDF;
	String drop_item1;
	String drop_item2;
	PImage[] care_haikei = new PImage[4];
	PImage[] chara = new PImage[9];
	PImage[] items = new PImage[5];
	PImage[] field_icon = new PImage[10];

	String boss_info[] = new String[3];
	int field_x = 0;
	int fx = 1;
	int active_num = 5;
	int stage_num = 0;

	int data[];
	int batu_flag = 0;
	int leve_flag = 0;
	int Heal_item = 0;
	int gray = 100;

	PImage[] Ene = new PImage[5];
	PImage[] Stage = new PImage[3];
	int point_num = 0;// ムーブの位置
	int point_max = 0;// ムーブの最大値
	int num_now = 0;// カーソルの位置
	int efe_type = 0;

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

	int guard_flag = 0;
	int guard_turn = 0;
	int sp_turn = 0;
	int[][] speed;

	String[] files;
	String[] itemname;
	int messe_num;

	int dameges;
	int turn;
	int Counter;

	int EXP_num;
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
	Enemys ene[];
	int enemynum;

	PImage[] How;

	int[] MO_TYPE;
	int[] RNK;
	int[] HP_NOW;
	int[] HP_MAX;
	int[] EXP_NOW;
	int[] EXP_MAX;
	int[] ATK;
	int[] MGC;
	int[] DEF;
	int[] MDF;
	int[] A;
	int[] B;
	int[] WAZA1;
	int[] WAZA2;
	int[] WAZA3;
	int[] WAZA4;
	int[] Upst;
	int Ran;
	int Ga_Mo;

	PImage[] Shop;
	PImage[] Shop_rea;

	// menu用変数
	int menu_flag;
	int submenu_flag;
	int wazamenu;
	int touch_flag;
	int chara_flag;

	int mon_sele1;
	int mon_sele2;

	ImgList imgList;
	StukaEffect stukaEffect;
	String ene_name[];
	String ene_gazou[];
	int ene_data[][];
	int mon_data[][];
	String names[];
	int Shop_mon[][];
	String Noname_com[][];
	int com_lenght[];
	String stages[];
	String Da_DATA[][];
	String Ma_DATA[][];
	String Ga_DATA[][];
	String To_DATA[][];
	String ENE_WAZA[][];
	String ENE_WAZA2[][];
	int Da_WAZA[][];
	int Ma_WAZA[][];
	int Ga_WAZA[][];
	int To_WAZA[][];

	int Alpha;

	/**
	 * Holds the running EffectAnimation objects and draws them in the order they were added.
	 */
	public class StukaEffect {

		ArrayList<EffectAnimation> effectList = new ArrayList();

		public void setEffect(int i, int x, int y) {
			EffectAnimation e = new EffectAnimation();
			e.setUp(i, x, y);
			effectList.add(e);
		}

		/**
		 * Same as the three-argument form, but also passes s on to setUp().
		 */
		public void setEffect(int i, int x, int y, int s) {
			EffectAnimation e = new EffectAnimation();
			e.setUp(i, x, y, s);
			effectList.add(e);
		}

		/**
		 * Every effect is drawn before finished ones are pruned. An effect whose stateId reaches 0
		 * during this draw is still shown for this call and removed afterwards.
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
			for (int i = 0; i < effectList.size(); i++) {
				EffectAnimation e = effectList.get(i);
				if (e.stateId == 0) {
					e = effectList.get(i);
					effectList.remove(i);
				}
			}
		}

	}

	/**
	 * Wraps one asset sound file. spNo is kept so that every reload passes the same second
	 * argument to load().
	 */
	class AudioSample {
		int id, spNo;
		String fileName;

		AudioSample(int n, String s) {
			spNo = n;
			fileName = s;
			reload();
		}

		/**
		 * Called from the constructor and again on resume, so aminim must already be set before
		 * any sample is created. A failed load is only logged, leaving id at its previous value (0
		 * for a new sample).
		 */
		public void reload() {
			try {
				AssetFileDescriptor afd = getAssets().openFd(fileName);
				id = aminim.sp.load(afd, spNo);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Requires aminim to be non-null. Unlike reload(), this call is not wrapped in a try
		 * block.
		 */
		public void trigger() {
			aminim.sp.play(id, 1, 1, 0, 0, 1);
		}

		/**
		 * Unloads the sound, so trigger() has nothing to play until onSystemResume() loads it
		 * again and replaces id.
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
}
