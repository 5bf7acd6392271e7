package com.cyterix.caring;

import processing.core.PApplet;
import processing.core.PImage;

public class CaringGame extends PApplet {

	Minim minim;
	AudioPlayer battle_bgm; //バトルBGMの定義

	//システム用
	String BaST = "POP";
	int fx = 1;

	//キャラクタ用
	int chara_flag; //キャラ選択時の選択キャラ情報のフラグ
	String[] names;
	int[]HP_MAX;
	int[]HP_NOW;
	int[]ATK;
	int[]MGC;
	int[]DEF;
	int[]MDF;
	int[]RNK;
	int[]MO_TYPE;
	int[]WAZA1;
	int[]WAZA2;

	int active_num = 5;
	int batu_flag = 0;

	int sp_turn = 0;

	//エネミー用
	PImage[] Ene = new PImage[5];
	Enemys[] ene;
	String[] ene_name;
	String[] ene_gazou;
	int[][] ene_data;
	int[][] mon_data;

	int myhp;
	int enemyshp;
	int[][] speed;

	//パラメータ処理
	int baATK;  //バトル用のベース攻撃力
	int baMGC;  //バトル用のベース魔法力
	int baDEF;  //バトル用のベース防御力
	int baMDF;  //バトル用のベース魔防力

	//ステージ設定用
	int stage_num = 0;

	int num_now = 0; //その回の戦闘におけるエネミーの数

	int guard_flag = 0;
	int guard_turn = 0;
	
    /**
     * Builds the next battle from stage_num and fx. It fills the three enemy slots ene[0..2] and
     * their images Ene[0..2], then copies the chosen character's stats into the battle fields.
     * Every branch must leave a non-null Enemys in all three slots, because the tail of this
     * method reads HP_NOW and SPD from each slot, placeholders included.
     */
    public void Stage_info() {
		// Guard, special-turn and state values are cleared before any branch runs, so nothing from
		// the previous battle carries into the new one.
		guard_flag = 0;
		guard_turn = 0;
		sp_turn    = 0;
		BaST = "POP";

		// Stage 0 draws its random enemies from table rows 0–3.
		if (stage_num == 0) {

			// The enemy count depends on fx: fx 1 gives one enemy, fx 2–3 give two and fx 4 and up
			// give three. In the branches below, three enemies at fx 5 means the boss.
			if (fx < 2) {
				num_now = 1;
			}
			else if (fx < 4) {
				// random(2.0f, 3.0f) returns a float in [2, 3), so the cast always gives 2. A
				// three-enemy fight only comes from the fx >= 4 case.
				num_now = (int)random(2.0f, 3.0f);

			}
			else {
				num_now = 3; 
			}

			if (num_now == 1) {

				// The float in [0, 2) truncates to row 0 or 1, so a lone enemy here only comes
				// from the first two rows.
				int enemynumber = (int)random(0.0f, 2.0f);

				//---------------------------------------//

				Ene[0] = loadImage(ene_gazou[enemynumber]);
				// Argument layout used by every table-built enemy: table columns 0–9, a literal 0,
				// columns 10 and 11, the slot index, two per-slot numbers, then column 12. Each
				// ene_data row must therefore hold at least 13 columns.
				ene[0] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				0, 200, 220, ene_data[enemynumber][12]);

				// Placeholder for an empty slot. It must still be a real object because enemyshp
				// and the speed table read from it. The argument after the three zeros still
				// equals the slot index.
				ene[1] = new Enemys("null", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 150);
				ene[2] = new Enemys("null", 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 2, 0, 0, 150);
			}

			//2体出現
			else if (num_now == 2) {
				//最初のエネミ作成

				int enemynumber = (int)random(0.0f, 4.0f);

				//---------------------------------------//
				Ene[0] = loadImage(ene_gazou[enemynumber]);
				// The two-enemy layout gives slot 0 the per-slot numbers 100, 250 and slot 1 the
				// numbers 300, 250. A lone enemy in slot 0 uses 200, 220 instead.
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
					
				// In the three-enemy layout, slots 0 and 1 are both built from this one draw, so
				// they always hold the same row. Only slot 2 draws again.
				ene[0] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				0, 100, 250, ene_data[enemynumber][12]);
					
				// This reuses enemynumber from the slot 0 draw, so slot 1 gets the same image file
				// as slot 0.
				Ene[1] = loadImage(ene_gazou[enemynumber]);

				ene[1] = new Enemys(ene_name[enemynumber], ene_data[enemynumber][0], ene_data[enemynumber][1], 
				ene_data[enemynumber][2], ene_data[enemynumber][3], ene_data[enemynumber][4], 
				ene_data[enemynumber][5], ene_data[enemynumber][6], ene_data[enemynumber][7], 
				ene_data[enemynumber][8], ene_data[enemynumber][9], 
				0, ene_data[enemynumber][10], ene_data[enemynumber][11], 
				1, 300, 250, ene_data[enemynumber][12]);

				
				// A fresh draw for slot 2. It may repeat the row used by slots 0 and 1.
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
				

				// This branch is reached only when num_now is 3 and fx is exactly 5. Boss enemies
				// use literal stats instead of table rows, and this branch also replaces
				// battle_bgm. The non-boss branches keep whichever player was loaded before.
				ene[0] = new Enemys("ウィード", 100, 100, 30, 50, 10, 10, 3, 6, 0, 4, 0, 0, 150, 0, 100, 270, 120);
				
				ene[1] = new Enemys("ウィード", 100,100,30,50,10,10,3,6,0,4,0,0,150,1,300,270,120);
				
				ene[2] = new Enemys("魔木マナウッズ",300,300,30,70,0,50,0,6,3,0,0,0,300,2,200,200,230);
			}
		}

		else if (stage_num == 1) {

			// Same count rule as stage 0. Stage 1 rows come from 4–7.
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
				// random(4.0f, 7.0f) truncates to rows 4, 5 or 6.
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
				// Slot 0 draws from rows 4–7 (upper bound 8.0f), while the later slots in this
				// stage draw from rows 4–6.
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
				// Here slot 1 makes its own draw, unlike stage 0, where slot 1 copies slot 0.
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
				// Boss slots keep the per-slot numbers of the random three-enemy layout: 100/250,
				// 300/250 and 200/180.
				ene[1] = new Enemys("フレイヤー", 300, 300, 100, 50, 60, 20, 15, 0, 3, 0, 0, 0, 500, 1, 300, 250, 150);
				ene[2] = new Enemys("狼頭イルゴート",800,800, 120, 60, 40, 40, 50, 3,0, 1, 0, 0, 700, 2, 200, 180, 150);
			}
		}

		else if (stage_num == 2) {

			// Stage 2 never picks a single enemy: fx 1 also gives two. The table rows used are
			// 7–10.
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
				// random(7.0f, 11.0f) truncates to rows 7, 8, 9 or 10.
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

				// This placeholder differs from the other empty-slot placeholders: its 1 sits one
				// argument later (the 11th argument instead of the 10th).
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
				// This reuses the slot 0 draw, as in stage 0, so slots 0 and 1 match. Slot 2 draws
				// again below.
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
				// Both escorts have the same fixed stats. Only the slot index and the first
				// per-slot number differ between them.
				ene[1]=new Enemys("バドゥ",5,5,250,250,0,0,30,2,8,1,0,0,200,1,300,280,150);
				ene[2]=new Enemys("翼竜シルドラン",2000,2000,300,200,70,40,0,4,8,0,1,0,2500,2,200,210,250);
			}
		}
				
		else if(stage_num==3){

			// From stage 3 on, fx 1 gives two enemies and every later fx gives three. The branch
			// below is then chosen by fx and active_num alone. Table rows used are 11–13.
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
				// random(11.0f, 14.0f) truncates to rows 11, 12 or 13.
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

			
				// The fx < 4 test limits this ordinary three-enemy fight to fx 2 and 3. fx 4 and
				// fx 5 or more fall through to the later branches.
				ene[0] = new Enemys(ene_name[enemynumber],ene_data[enemynumber][0],ene_data[enemynumber][1],
						  ene_data[enemynumber][2],ene_data[enemynumber][3],
						  ene_data[enemynumber][4],ene_data[enemynumber][5],
						  ene_data[enemynumber][6],ene_data[enemynumber][7],
						  ene_data[enemynumber][8],ene_data[enemynumber][9],
						   0,ene_data[enemynumber][10],ene_data[enemynumber][11],
						   0,100,250, ene_data[enemynumber][12]);

				// This reuses the slot 0 row, so slots 0 and 1 show the same enemy.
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
				// This branch is reached only at fx 4 when active_num is 1. It also sets batu_flag
				// to 1, which nothing in this method clears, and loads the boss BGM.
				Ene[1]=loadImage("Tchar40_2.png");
				Ene[2]=loadImage("BBchar35_1.png");


				//*************設定*****************//
				ene[0]=new  Enemys("スコルバー",200,200,250,250,300,300,0,2,8,1,0,0,800,0,80,280,150);
				// The two escorts differ in the 10th argument (1 for slot 0, 0 for slot 1) and in
				// the first per-slot number (80 against 320).
				ene[1]=new  Enemys("スコルバー",200,200,250,250,300,300,0,2,8,0,0,0,800,1,320,280,150);
				ene[2]=new  Enemys("蛇竜ギーヴル",1500,1500,350,320,200,200,0,4,8,4,0,0,2500,2,180,220,240);
			}
			
			else if(fx==4){

				// 最初のエネミ作成
				int enemynumber = (int)random(11.0f, 14.0f);

				//---------------------------------------//
				Ene[0] = loadImage(ene_gazou[enemynumber]);
				// At fx 4 with active_num other than 1, an ordinary three-enemy fight from rows
				// 11–13 is used instead of the boss.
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

				// Any fx other than 1–4 reaches this final fight. num_now is set to 1 even though
				// the boss occupies slots 0 and 2, with slot 1 a placeholder. Ene[1] is not
				// reloaded, and battle_bgm keeps the previously loaded player.
				num_now = 1;

				Ene[0] = loadImage("Boss4_1.png");
				Ene[2] = loadImage("Boss4_2.png");
				

				ene[0] = new Enemys("魔造サン・ゴーム", 4000, 4000, 400, 200 ,100, 300, 0, 2, 2, 0, 2,
							   0, 15000, 0, 200, 200, 400);

				ene[1] = new Enemys("null", 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 150);

				// The second part of the boss goes in slot 2 with both HP arguments at 0. The
				// other stats and the per-slot numbers 200, 200 match slot 0's layout.
				ene[2] = new Enemys("魔造サン・ゴーム", 0, 0, 250, 400, 300, 100, 0, 4, 8, 1, 1, 0,
														 15000, 2, 200, 200, 400);

			}
		}

		else if (stage_num == 4) {

			// Stage 4 has fixed fights only: fx 1–4 each give a set trio and any other fx gives
			// the final boss. Only fx 1 loads a new battle_bgm. fx 2 onward keep the player loaded
			// before.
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

				// The same images and positions as the stage 1 boss fight, with stronger literal
				// stats.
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
	
				// HP of 3 with 1000 in the 5th and 6th stat positions. Everything else matches the
				// stage 3 escorts.
				ene[0]=new  Enemys("幻影スコルバー",3,3,250,250,1000,1000,0,2,8,1,0,0,0,0,80,280,150);
	
				ene[1]=new  Enemys("幻影スコルバー",3,3,250,250,1000,1000,0,2,8,0,0,0,0,1,320,280,150);
	
				ene[2]=new  Enemys("幻影ギーヴル",2500,2500,350,320,200,200,0,4,8,4,0,0,0,2,180,220,240);
			}
			else {
				// As in stage 3's final fight, the boss spans slots 0 and 2, slot 1 is a
				// placeholder, num_now is 1 and Ene[1] is left as it was.
				num_now = 1;

				Ene[0] = loadImage("Boss5_1.png");
				Ene[2] = loadImage("Boss5_2.png");
				

				ene[0] = new Enemys("蜃竜アルプトラウム", 5000, 5000, 600, 200, 100, 400, 0, 2, 2, 0, 2, 0, 30000, 0, 200, 280, 400);

				ene[1] = new Enemys("null", 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 150);

				ene[2] = new Enemys("蜃竜アルプトラウム", 0, 0, 200, 600, 400, 100, 0, 4, 8, 1, 1, 1, 30000, 2, 200, 280, 400);

			}
		}

		else if(stage_num==5){

			// Stage 5 has no single-enemy fight: fx 1 gives two and every other fx gives three.
			// Table rows used are 14–17.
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
				// random(14.0f, 18.0f) truncates to rows 14, 15, 16 or 17.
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
				// Three-enemy fight for fx 2 and 3 only. Slots 0 and 1 share one draw.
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
				// Reached only at fx 4 with active_num 1. The two escorts share an image base name
				// with suffixes _1 and _2.
				Ene[1]=loadImage("Mchar8_2.png");
				Ene[2]=loadImage("BBchar16_1.png");

				//*************設定*****************//
				ene[0]=new  Enemys("スマインド",800,800,180,350,300,300,0,9,8,1,0,0,1000,0,80,280,150);
				ene[1]=new  Enemys("スマインド",800,800,180,350,300,300,0,9,8,0,0,0,1000,1,320,280,150);
				// A -1 is passed in the 12th argument position here, where the table-built enemies
				// pass column 11.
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
	
				// The final stage 5 boss fills slot 0 alone. num_now is 1, only Ene[0] is reloaded
				// and it uses a separate BGM file.
				num_now=1;
	
				battle_bgm = minim.loadFile("BGM_Boss3.mp3", 2048);
	
				//*************初期設定*************//
				Ene[0]=loadImage("MMchar29_2.png");
				//*************設定******************//
				ene[0]=new Enemys("聖龍サクソール",7000,7000,500,450,200,400,60,2,9,0,3,-1,20000,0,190,235,250);
	
				// Both trailing placeholders here pass 1 as the slot-index argument, including the
				// one stored in ene[2].
				ene[1]=new Enemys("null",0,0,0,0,0,0,0,0,0,1,0,0,0,1,0, 0,150);
	
				ene[2]=new Enemys("null",0,0,0,0,0,0,0,0,0,1,0,0,0,1,0, 0,150);
			}
		}

		else if(stage_num==6){
	
			// Same count rule as stage 5. Table rows used are 18–21.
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
				// random(18.0f, 22.0f) truncates to rows 18–21.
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
				// Both escorts load the same file, so Ene[0] and Ene[1] are separate images of one
				// picture.
				Ene[1]=loadImage("ene20.png");
				Ene[2]=loadImage("AAchar5_1.png");
	
				//*************設定*****************//
				ene[0]=new  Enemys("ミスラ",1000,1000,200,350,300,300,0,9,5,1,-1,0,1500,0,80,280,150);
				ene[1]=new  Enemys("ミスラ",1000,1000,200,350,300,300,0,9,5,0,-1,0,1500,1,320,280,150);
	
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
	
				// A single final boss with its own BGM. Slots 1 and 2 are placeholders and only
				// Ene[0] is reloaded.
				num_now=1;
	
				//*****************Minim用*******************//
				battle_bgm = minim.loadFile("BGM_Boss3.mp3", 2048);
				//***********************************************//
	
				//*************初期設定*************//
				Ene[0]=loadImage("AAchar6_2.png");
				//*************設定******************//
				ene[0]=new Enemys("炎龍ヒュードラ",9000,9000,450,400,450,300,40,4,3,0,4,-1,30000,0,200,235,240);
	
				ene[1]=new Enemys("null",0,0,0,0,0,0,0,0,0,1,0,0,0,1,0, 0,150);
	
				ene[2]=new Enemys("null",0,0,0,0,0,0,0,0,0,1,0,0,0,1,0, 0,150);
			}
		}

		else if(stage_num==7){
			// Same count rule as stages 5 and 6. Table rows used are 22–25.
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
				// random(22.0f, 26.0f) truncates to rows 22–25. ene_name, ene_gazou and ene_data
				// therefore need at least 26 rows.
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
					// Doppel fight at fx 4 with active_num 1. Party positions map to enemy slots
					// in reverse: position 0 to slot 2, position 1 to slot 1 and position 2 to
					// slot 0. An MO_TYPE entry of 0 falls back to a fixed enemy using the image
					// ene13.png.
					int enemy_size;
					
					// mon_data column 1 picks the sprite family. 0 gives the single-letter
					// prefixes and size 150. Any other value gives the doubled prefixes and size
					// 220.
					if(mon_data[MO_TYPE[0]][1]==0){
						enemy_size=150;
						
						// mon_data column 0 chooses the prefix for values 1–4. Any other value
						// loads nothing, so Ene[2] keeps the image from the previous battle.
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

					// The copy takes the party member's max and current HP as they are, scales
					// attack and magic by 0.7 with truncation and halves both defences with
					// integer division. Example: ATK 155 gives (int)108.5 = 108, and DEF 75 gives
					// 37.
					ene[2] = new Enemys(names[MO_TYPE[0]] + "・ドッペル", HP_MAX[0], HP_NOW[0], (int)(ATK[0]*0.7f), (int)(MGC[0]*0.7f), DEF[0]/2, MDF[0]/2, RNK[0], WAZA1[0], WAZA2[0], 1, -1, 0, 3000, 2, 200, 200, enemy_size);
				}
				
				else {
					Ene[2] = loadImage("ene13.png");
					// Fallback for an empty party position. It has fixed stats and sits at slot 2
					// with the doppel's per-slot numbers 200, 200.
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
					
					
					
					// Party position 1 becomes slot 1 with per-slot numbers 320, 280, using the
					// same stat scaling as above.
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
					
					
					
					// Party position 2 becomes slot 0 with per-slot numbers 80, 280.
					ene[0] = new Enemys(names[MO_TYPE[2]] + "・ドッペル", HP_MAX[2], HP_NOW[2], (int)(ATK[2]*0.7f), (int)(MGC[2]*0.7f), DEF[2]/2, MDF[2]/2,RNK[2], WAZA1[2], WAZA2[2], 1, -1, 0, 3000, 0, 80, 280, enemy_size);
				}
				
				else {
					Ene[0] = loadImage("ene13.png");
					// This slot 0 fallback uses different stats from the slot 1 and slot 2
					// fallbacks.
					ene[0] = new Enemys("ドッペル", 1000, 1000, 450, 420, 250, 200, 20, 2, 5, 4, 0, -1, 5000, 0, 80, 280, 150);

				}

	
			}
			else if(fx==4){
	
				// 最初のエネミ作成

				int enemynumber = (int)random(22.0f, 26.0f);
	
				//---------------------------------------//
				Ene[0] = loadImage(ene_gazou[enemynumber]);
				// At fx 4 with active_num other than 1, slots 0 and 1 share one draw from rows
				// 22–25.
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
	
				// The final stage 7 boss uses slots 0 and 2 with slot 1 a placeholder. num_now is
				// 1, and the slot 0 part passes 0 where other bosses pass a larger 14th argument.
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
				
	
				ene[2]=new Enemys("呪龍ウェルズ・リベンジ",0,0,800,700,0,0,40,4,8,0,0,-1,40000,2,200,235,240);
			}
		}
	
	
		//四将
		else if(stage_num==8){
			// Stage 8 is always one enemy in slot 0 with two placeholders. fx 1–4 pick a fixed
			// opponent and any other fx gives the final one. Only the final one loads BGM.
			num_now=1;
	
	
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

			// Stage 9 is also always a single slot 0 fight. fx 1, 4 and 5 or more load a BGM,
			// while fx 2 and 3 keep the player loaded before.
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
				// The fx 3 fight spans slots 0 and 2 under one name. Slot 0 carries the HP, and
				// slot 2 passes 0 for both HP arguments.
				Ene[2]=loadImage("TTchar24_2.png");
	
				//*************設定******************//
				ene[0]=new Enemys("ウェルズ・リベンジ",15000,15000,800,700,0,0,40,4,8,0,5,-1,0,0,200,235,240);
		
				ene[1]=new Enemys("null",0,0,0,0,0,0,0,0,0,1,0,0,0,1,0, 0,150);
		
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
				Ene[2]=loadImage("Boss10_2.png");
				//*************設定******************//
				ene[0]=new Enemys("神龍アルマハト",20000,20000,630,630,400,400,0,3,9,0,2,2,0,0,200,220,400);

				ene[1]=new Enemys("null",0,0,0,0,0,0,0,0,0,1,0,0,0,1,0, 0,150);
	
				// The last fight again splits one boss across slots 0 and 2. The slot 2 part has
				// zero HP arguments and different 8th–12th arguments.
				ene[2]=new Enemys("神龍アルマハト",0,0,630,600,500,500,0,5,8,1,3,3,0,2,200,220,400);
			}
		}
		
		//味方のHP設定
		myhp=HP_NOW[chara_flag];
		
		//3体分のHPを代入する変数
		enemyshp = ene[0].HP_NOW + ene[1].HP_NOW + ene[2].HP_NOW;
		
		// 攻撃力,魔法力,防御力,魔防力のベーススコア代入用
		baATK=ATK[chara_flag];
		// Base battle stats are copies taken once here from the chosen character's arrays. Later
		// changes to ATK, MGC, DEF or MDF do not reach them until the next Stage_info. Just above,
		// myhp takes HP_NOW[chara_flag] and enemyshp sums HP_NOW over all three slots,
		// placeholders included.
		baMGC=MGC[chara_flag];
		baDEF=DEF[chara_flag];
		baMDF=MDF[chara_flag];
		
		//speed[][]の値を代入
		speed[0][0]=0; // 味方
		speed[1][0]=1;  //エネミ
		speed[2][0]=2;
		speed[3][0]=3;
		// The player's speed is taken from RNK[chara_flag]. Enemy speeds come from each slot's
		// SPD, so placeholder slots get an entry too.
		speed[0][1]=RNK[chara_flag];
		speed[1][1]=ene[0].SPD;
		speed[2][1]=ene[1].SPD;
		speed[3][1]=ene[2].SPD;
		// Row 4 holds id 99 with speed -1. speed must have at least five rows of at least two
		// columns, or these writes throw.
		speed[4][0]=99;
		speed[4][1]=-1;
	}
}
