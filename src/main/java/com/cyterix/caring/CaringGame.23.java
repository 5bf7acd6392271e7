package com.cyterix.caring;

import processing.core.PApplet;
import processing.core.PImage;

public class CaringGame extends PApplet {

	// コンストラクターのフラグ/画像の変数を定義
	class Enemys {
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
		int eneframe = 0; // フレームを数えるための変数
		int enesize = 0; // サイズ変更値
		float gx2 = 0.0f; // サイズ変更X
		float gy2 = 0.0f; // サイズ変更Y
		int col = 255; // 色変更
		String act = "NORMAL"; // 動きのステータス
		int count = 0; // ダメージ時の点滅回数
		int dame_flag = 0; // 受けたダメージ量のフラグ
		int ene_wazasele = 0; // 選んだ技の種類 1から5まで
		int ene_wazanum = 0;
		String ene_wazaname; // 技の名前
		String ene_wazacom; // 技の説明
		String ene_wazacom2; // 技の説明2
		int ene_damege = 1; // 攻撃時のダメージ値
		int guard_flag = 0; // 守備用のステータス
		int to_turn = 0; // 技選択に使うターン数をカウント
		int guard_turn = 0;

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
			if (act == "NORMAL") {
					col = 255;
					eneframe = 0;
					// The global frame flips the wobble direction every 30 frames, so the size
					// drift cancels over 60.
					if (frame / 30 % 2 == 0) {
						gx2 += -0.2f;
						gy2 += 0.2f;
					} else {
						gx2 += 0.2f;
						gy2 += -0.2f;
					}
			}else
			if (act == "POINT") { // 選択時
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
				if (eneframe / 15 % 2 == 0) {
					col += -25;
				} else {
					col += 25;
				}
				tint(255, col);
			} else
			if (act == "DAMAGE") { // ダメージ時
				eneframe++;
				if (frame / 30 % 2 == 0) {
					gx2 += -0.2f;
					gy2 += 0.2f;
				} else {
					gx2 += 0.2f;
					gy2 += -0.2f;
				}
				// The sprite goes dark on frames 3, 9, 15 and 21 and comes back on multiples of 6.
				// The fourth return, at frame 24, ends the blink.
				if (eneframe % 3 == 0 && eneframe % 6 != 0) {
					col = 0;
				} else if (eneframe % 6 == 0) {
					col = 255;
					count++;
				}
					tint(255, col);
					if (count == 4) {
						count = 0;
						act = "NORMAL";
					}
			} else 
			if (act == "ATACK"){ // 攻撃時
				eneframe++;
				if(eneframe==1){
					seEneAtack.trigger();
				}
				// The offsets after frames 2, 5, 9 and 15 are +100/-100, -20/+20, +100/+140 and
				// +50/+90. Frames 10 to 13 hold still, and frame 16 resets to 0.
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
								if(Counter==1){
									seDamege2.trigger();
								}
								act = "NORMAL";
				}
			}else if (act == "MAGIC"){ // 魔法時
				// These states fire their sound and effect once, then return to NORMAL in the same
				// frame.
				seEneMagic.trigger();
				stukaEffect.setEffect(3, gx-95, gy-95, 200);
				act = "NORMAL";
			}else if (act == "GUARD"){ // 構えた時
				seEneGuard.trigger();
				stukaEffect.setEffect(18, gx-95, gy-95, 200);
				guard_flag = 1;
				act = "NORMAL";
			}else if (act == "SHIELD"){
				seEneShield.trigger();
				stukaEffect.setEffect(16, gx-95, gy-95, 200);
				guard_flag = 1;
				act = "NORMAL";
			}else if (act == "DOWN"){
				stukaEffect.setEffect(19, gx-95, gy-95, 200);
				act = "NORMAL";
			}

			if(HP_NOW == 0){
				guard_flag = 0;
				dame_flag = 0;
				}
			// When WAZA4 is 2 and this enemy reaches 0 HP while ene[2] has no max HP, num_now
			// advances, the battle state becomes "ATACK_MESSE", and HP is raised to 1 so the
			// sprite keeps drawing.
			if (WAZA4 == 2 && HP_NOW == 0 && ene[2].HP_MAX == 0) {
				num_now++;
				BaST = "ATACK_MESSE";
				HP_NOW = 1;
			}
			if (HP_NOW != 0) {
				imageMode(CENTER);
				image(Ene[num], gx, gy, (enesize + gx2), (enesize + gy2)); // 画像の表示
				if(act == "NORMAL"){
					if(guard_flag ==1){
						image(tate, gx, gy, 30, 30);
					}
				}
				imageMode(CORNER);
			}
			// Tint is reset so later drawing is not faded.
			noTint();
		}
		public void wazaSelect() {
			guard_flag = 0;							// フラグをリセット
			if(WAZA5>0 && WAZA4 !=5){
				ene_wazasele = (int) (random(5) + 1);		// 技選択にランダムをつける 1から5まで
			if (WAZA4 <= 0 && ene_wazasele == 4){
				ene_wazasele = 5;}
			if (WAZA4 == 2 && ene_wazasele == 4){
				ene_wazasele = (int) (random(3) + 1);}	// 技4を選んだ場合は1から3で選び直す
			if (WAZA4 == 4 && ene_wazasele == 4){
				ene_wazasele = (int) (random(3) + 1);
			}
			}else if(WAZA4 == 1){
				ene_wazasele = (int) (random(4) + 1);
			}else{
				ene_wazasele = (int) (random(3) + 1);		// 技選択にランダムをつける 1から3まで
			}
			// After a guard, guard_turn is 1, so choosing 3 on the next turn is rerolled to 1 or
			// 2. After technique 4, to_turn is 2, which blocks 4 for the next two selections.
			if (ene_wazasele == 3 && guard_turn > 0){	// 構えを選択した場合は再選択させないようにする
				ene_wazasele = (int) (random(2) + 1);
			}
			else if (ene_wazasele == 4 && to_turn > 0){	// 技4を選択した場合は再選択させないようにする
				ene_wazasele = (int) (random(2) + 1);
			}else if (ene_wazasele == 4 && (WAZA4==1 || WAZA4==8) && num_now != 1){	// num_nowが1でない場合は技4を使わない
				ene_wazasele = (int) (random(2) + 1);
			}
			// These HP-based overrides come after the rerolls, so the cooldowns never stop them.
			// The WAZA5 checks run last and win over them.
			if(WAZA4 == 2 && HP_NOW < HP_MAX / 2){				// HPが1/2より少なくなったら技4を使う
				ene_wazasele = 4;
			}else if((WAZA4 == 3 || WAZA4 == 4 ) && HP_NOW < HP_MAX / 3){
				ene_wazasele = 4;
			}else if(WAZA4 == 6 && HP_NOW < HP_MAX / 2){		// HPが1/2より少なくなったら技4を使う
				ene_wazasele = 4;
			}else if(WAZA4 == 7){								// 常に技4を使う
				ene_wazasele = 4;
			}
			if(WAZA5 == 1 && HP_NOW < HP_MAX/8){				// HPが1/8より少なくなったら技5を使う
				ene_wazasele = 5;
			}else if(WAZA5 == 4 && HP_NOW <= 3000){
				ene_wazasele = 5;		// HPが3000以下になったら技5を使う
			}
			if (ene_wazasele == 1) {
				ene_wazanum = WAZA1;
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
				if(WAZA4 <= -1 || WAZA5 == -1 || stage_num == 9){ // 技4を持っていない場合などは守備技を2つの中からランダムに選ぶ
					// This overwrites WAZA3 with 0 or 1 for all later turns.
					WAZA3 = (int) (random(2));
				}
				ene_wazanum = WAZA3;
				guard_turn = 1;
				to_turn--;
				ene_wazaname = Ga_DATA[ene_wazanum][0];
				ene_wazacom = Ga_DATA[ene_wazanum][3];
				ene_wazacom2 = Ga_DATA[ene_wazanum][5];
			} else if (ene_wazasele == 4) {
				ene_wazanum = WAZA4;
				guard_turn--;
				to_turn = 2;
				ene_wazaname = ENE_WAZA[ene_wazanum][0];
				ene_wazacom = ENE_WAZA[ene_wazanum][1];
				ene_wazacom2 = ENE_WAZA[ene_wazanum][2];
			} else if (ene_wazasele == 5) {
				// When ene[0].WAZA5 is -9, each use of technique 5 cycles WAZA5 through 6, 2 and
				// 3.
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
		public void EneDame() {
			if (ene_wazasele == 1) {
				// For example, ATK 100 and baDEF 60 give 70. A table bonus of 20 adds 14, making
				// 84. A result of zero or less becomes 1.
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
			// This adds 0 to 4 percent, truncated: 84 gains 0 to 3. It also runs for selections 3
			// to 5, which keep the previous damage.
			ene_damege += (int) (ene_damege * random(5) / 100);
		}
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

	// 変数定義
	int baDEF;
	int baMDF;
	int frame = 0;
	int x = 200;
	int y = 280;
	String BaST = "POP";
	int stage_num = 0;
	PImage[] Ene = new PImage[5];
	int num_now = 0;
	int Counter;
	
	// オブジェクトを作成
	Enemys[] ene;

	// 技のデータ
	String[][] Da_DATA;
	String[][] Ma_DATA;
	String[][] Ga_DATA;
	String[][] ENE_WAZA;
	String[][] ENE_WAZA2;
	int[][] Da_WAZA;
	int[][] Ma_WAZA;
	int[][] Ga_WAZA;

	AudioSample seEneAtack;
	AudioSample seEneMagic;
	AudioSample seEneGuard;
	AudioSample seDamege2;
	AudioSample seEneShield;
	
	//Class
	StukaEffect stukaEffect;
	
	PImage tate;
}
