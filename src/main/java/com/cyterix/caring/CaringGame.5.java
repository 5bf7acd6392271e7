package com.cyterix.caring;

import processing.core.PApplet;
import processing.core.PImage;

public class CaringGame extends PApplet{


	int baATK,baMGC;

	AudioPlayer battle_bgm;
	Minim minim;
	AudioSample seBM, seDamege, seDamege2, seEneAtack, seEneShield, seHeal, sePOP;
  int fx = 1;

	StukaEffect stukaEffect;

	int tmp = 0;
	int touchCount = 0;
	String BaST = "POP";
	int stage_num = 0;
	PImage[] Ene = new PImage[5];
	int num_now = 0;
	int guard_flag = 0;
	int[][] speed;
	int messe_num;
	int dameges;
	int turn;
	Enemys[] ene;
	int[] MO_TYPE;
	int[] HP_NOW;
	int[] HP_MAX;
	int chara_flag;
	String[] names;

	public void Enemy_turn (){
		for(int i=1;i<=3;i++){
			// speed[turn][0] holds the 1-based slot that acts this turn. Only a living enemy whose
			// WAZA4 is not -99 acts; other slots skip the turn. The break limits each call to one
			// enemy.
			if(speed[turn][0] == i && ene[i-1].HP_NOW>0 && ene[i-1].WAZA4 != -99){
				if(messe_num == 0){//(第一フェイズ)敵の放ったワザメッセージを表示する
					text(ene[i-1].name+"の\n『"+ene[i-1].ene_wazaname+"』！",20,365,360,80);
				}else if(messe_num == 1){//(第一'フェイズコメント)敵の放ったワザによって表示するメッセージを変える
					if(tmp == 11){
						ene[i-1].wazaMode();
						ene[i-1].EneDame();
					}
					text(ene[i-1].name+ene[i-1].ene_wazacom,20,365,360,80);


				}else if(messe_num == 2 && guard_flag == 0 && ene[i-1].ene_wazasele <= 2){//第二フェイズ　敵のダメージ表示

					if(tmp == 11){
						seDamege2.trigger();
					}
					text(ene[i-1].ene_damege+"のダメージを受けた！" ,20,365,360,80);
					// Advance once tmp passes 15 and there is a touch, or on its own once tmp
					// passes 60. Player HP only drops here, never below 0.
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
					Boss_WAZA(i);
				}
				break;
			}else if(speed[turn][0] == i){
				turn++;
				break;
			}
		}
	}

	public void guard_messe(int i){


			if(messe_num == 4){//(ガード)アタックのメッセージ
				if(tmp == 11){
					seDamege.trigger();
					ene[i-1].act = "DAMAGE";
					dameges = baATK/2;
					// Adds 0 to just under 5 percent. For example, baATK 200 gives 100, which
					// becomes 100 to 104 after int truncation.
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
						// A defeated enemy jumps straight to the next turn with messe_num 0
						// instead of going through state 3, which would add a second turn++.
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
					// This runs on every frame, so the shown amount never exceeds the missing HP.
					// For example, HP_MAX 500 and HP_NOW 480 give 50, which is capped to 20.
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

	public void Boss_WAZA(int i){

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
			// tmp is set to 10, just below the 11 that the next state's one-shot checks test, so
			// its sound and effect fire on its first step.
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
			// guard_dec is only reached for ene_wazasele of 2 or less; other choices go straight
			// to state 3.
			if(ene[i-1].ene_wazasele <= 2){
				guard_dec(i-1);
			}else{
				messe_num++;
				tmp = 10;
			}
		}else if(messe_num == 2){
			 messe_num++;
			tmp = 10;
		}else if(messe_num == 3){//次の行動順へ進める
			turn++;
			tmp = 10;
			messe_num = 0;
		}else if(messe_num == 8){//(WAZA4)雑魚出現
			if(tmp == 11){
				sePOP.trigger();
				stukaEffect.setEffect(31,-100,0,600);

			}
			if(tmp == 15){
				ene[0].HP_NOW = 2;
				ene[0].HP_MAX = 2;
				ene[1].HP_NOW = 2;
				ene[1].HP_MAX = 2;
				// Both summoned slots count as living again, so num_now grows by 2.
				num_now = num_now + 2;
			}
			if((tmp > 35 && touchCount>0) || tmp>60){
				tmp = 0;
				messe_num = 3;
			}
			text(ene[i-1].ene_wazacom2,20,365,360,80);
		}else if(messe_num == 9){//(WAZA4)雑魚入れ替え
			if(tmp == 11){
				sePOP.trigger();
				battle_bgm.pause();
				battle_bgm = minim.loadFile("BGM_Boss2.mp3",2048);
				stukaEffect.setEffect(31,-100,0,600);
			}
			if(tmp == 20){
				ene[2].HP_NOW = ene[0].HP_NOW;
				ene[2].HP_MAX = ene[0].HP_MAX;
				ene[0].HP_NOW = 0;
				ene[0].HP_MAX = 0;
				ene[2].ene_wazacom2 = ene[0].ene_wazacom2;
				// i is a local copy, so pointing it at slot 3 only changes which enemy's text this
				// frame draws; on later frames the caller passes its own i again.
				i=3;
			}
			if((tmp > 35 && touchCount>0) || tmp>60){
				// The new BGM is loaded at tmp 11 but only starts when the message advances.
				battle_bgm.play();
				battle_bgm.loop();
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
					ene[0] = new Enemys("ヒール・スフィア", 0,0,0,0,100000,100000,0,0,0,0,-99,-99,0,0,127,328,30);
					ene[1] = new Enemys("ドレッド・スフィア", 0,0,0,0,100000,100000,0,0,0,0,-99,-99,0,1,200,240,30);
				}

				tmp = 0;
				messe_num = 3;
			}
			text(ene[i-1].name+ene[i-1].ene_wazacom2,20,365,360,80);
		}else if(messe_num == 10){//(WAZA4)HP全回復
			if(tmp == 11){
				seHeal.trigger();
				stukaEffect.setEffect(40,0,35,400);
				// At stage 9 with fx 5, the next WAZA4 move becomes the ATK 999 move (state 14);
				// otherwise WAZA4 goes to -1 and WAZA5 becomes the fixed 150 hit (state 13).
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
			if(tmp == 11){
				sePOP.trigger();
				stukaEffect.setEffect(35,ene[i-1].gx-200,ene[i-1].gy-200,400);
				if(stage_num ==9 && fx == 5){
					ene[i-1].WAZA4 = -1;
				}else{
					ene[i-1].WAZA4 = -1;
					ene[i-1].WAZA5 = 3;
				}
			}
			if(tmp == 21){
				seHeal.trigger();
				stukaEffect.setEffect(2,ene[i-1].gx-95,ene[i-1].gy-95,200);
			}
			if((tmp > 25 && touchCount>0) || tmp>60){
				tmp = 0;
				// ATK is raised only when the message advances; WAZA5 = 3 then makes state 15 deal
				// this 999 as damage.
				ene[i-1].ATK = 999;
				messe_num = 3;
			}
			text(ene[i-1].name+ene[i-1].ene_wazacom2,20,365,360,80);
		}else if(messe_num == 18){//(WAZA4)盾設定
			if(tmp == 11){
				seEneShield.trigger();
				stukaEffect.setEffect(39,ene[i-1].gx-200,ene[i-1].gy-200,400);
			}
			if((tmp > 25 && touchCount>0) || tmp>60){
				tmp = 0;
				// This always changes slot 0, whichever enemy used the move.
				ene[0].WAZA4 = -3;
				ene[0].WAZA5 = 5;
				messe_num = 3;
			}
			text(ene[i-1].name+ene[i-1].ene_wazacom2,20,365,360,80);
		}else if(messe_num == 20){
			if(tmp == 11){
				sePOP.trigger();
				dameges =  ene[i-1].HP_NOW/2;
				stukaEffect.setEffect(38,0,20,400);
			}
			if((tmp > 25 && touchCount>0) || tmp>60){
				tmp = 0;
				ene[i-1].WAZA4 = -4;
				messe_num = 3;
			}
			text(ene[i-1].ene_wazacom2,20,365,360,80);
		}else if(messe_num == 21){//(WAZA4)雑魚出現
			if(tmp == 11){
				sePOP.trigger();
				stukaEffect.setEffect(31,-100,0,600);

			}
			if(tmp == 15){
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
			if(tmp == 11){
				seBM.trigger();
				// For example, HP_MAX 400 gives 100.
				dameges = PApplet.parseInt(HP_MAX[chara_flag]*0.25f);
				stukaEffect.setEffect(32,0,-30,400);
			}
			if((tmp > 35 && touchCount>0) || tmp>60){
				tmp = 0;
				messe_num = 12;
			}
			text(ene[i-1].name+ene[i-1].ene_wazacom2,20,365,360,80);
		}else if(messe_num == 12){//(WAZA5)ダメージ表示
			if(tmp == 11){
				seDamege2.trigger();
			}
			if((tmp > 25  && touchCount>0) || tmp>60){
				tmp = 0;
				messe_num = 3;
				// This state applies the damage for states 11, 13, 15 and 19, so dameges must
				// already be set before they move here.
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
			if(tmp == 11){
				seBM.trigger();
				dameges = 150;
				stukaEffect.setEffect(33,-100,-30,600);
			}
			if((tmp > 35 && touchCount>0) || tmp>60){
				tmp = 0;
				messe_num = 12;
			}
			text(ene[i-1].name+ene[i-1].ene_wazacom2,20,365,360,80);
		}else if(messe_num == 15){//(WAZA5)攻撃力分のダメージ
			if(tmp == 11){
				seEneAtack.trigger();
				dameges = ene[i-1].ATK;
				stukaEffect.setEffect(36,0,-20,400);
			}
			if((tmp > 35  && touchCount>0) || tmp>60){
				tmp = 0;
				// WAZA5 stays usable when stage_num is 9 or fx is 5, and is cleared only when
				// neither holds.
				if(stage_num != 9 && fx != 5){
					ene[i-1].WAZA5 = -1;
				}
				messe_num = 12;
			}
			text(ene[i-1].name+ene[i-1].ene_wazacom2,20,365,360,80);
		}else if(messe_num == 16){//(WAZA5)自身のHPの半分のダメージ（一回きり）
				if(tmp == 11){
					sePOP.trigger();
					dameges =  ene[i-1].HP_NOW/2;
					stukaEffect.setEffect(38,0,20,400);
				}
				if((tmp > 20 && touchCount>0) || tmp>60){
					ene[i-1].act = "ATACK";
				tmp = 0;
				ene[i-1].WAZA5 = -1;
				messe_num = 17;
			}
			text(ene[i-1].name+ene[i-1].ene_wazacom2,20,365,360,80);
			}else if(messe_num == 17){//(WAZA5)双方のダメージ表示
				if(tmp < 8){
					text(ene[i-1].name+ene[i-1].ene_wazacom2,20,365,360,80);
				}
				if(tmp == 28){
					ene[i-1].act = "DAMAGE";
					seDamege2.trigger();
				}
				// The player's damage line appears after tmp 18 and the enemy's after 28, on the
				// next line down. Auto-advance waits until 120 here.
				if((tmp > 18 )){
					text(names[MO_TYPE[chara_flag]]+"は"+dameges+"のダメージを受けた！",20,365,360,80);
				}
				if(tmp == 18){
					seDamege.trigger();
				}
				if(tmp > 28 ){
					text(ene[i-1].name+"は"+(ene[i-1].HP_NOW-1)+"のダメージを受けた！",20,389,360,80);
				}
				if((tmp > 48 && touchCount>0) || tmp>120){
					tmp = 0;
					messe_num = 3;
					HP_NOW[chara_flag] -= dameges;
					// The enemy always ends this move at 1 HP, so the damage shown above is
					// HP_NOW-1, worked out before this line runs.
					ene[i-1].HP_NOW = 1;//(HP吸収のデメリット)
					if(HP_NOW[chara_flag] <= 0){
						HP_NOW[chara_flag] = 0;
					}
					if(HP_NOW[chara_flag] == 0){
						BaST = "GAME_OVER";
					}

				}
			}else if(messe_num == 19){//(WAZA5)自身のHPの15%+1のダメージ
				if(tmp == 11){
					seBM.trigger();
					// The +1 keeps the hit at least 1. For example, an enemy with 1000 HP deals
					// 151.
					dameges = PApplet.parseInt((ene[i-1].HP_NOW * 0.15f))+1;
					stukaEffect.setEffect(32,-40,20,420);
				}
				if((tmp > 35 && touchCount>0) || tmp>60){
					tmp = 0;
					messe_num = 12;
				}
				text(ene[i-1].name+ene[i-1].ene_wazacom2,20,365,360,80);

		}else if(messe_num == 22){//(WAZA5)現在HPの15%のダメージ
			if(tmp == 11){
				seBM.trigger();
				// Truncates, so 90 HP gives 13, and any HP of 6 or less gives 0.
				dameges = PApplet.parseInt((HP_NOW[chara_flag] * 0.15f));
				stukaEffect.setEffect(41,0,100,400);
			}
			if((tmp > 35 && touchCount>0) || tmp>60){
				tmp = 0;
				messe_num = 12;
			}
			text(ene[i-1].name+ene[i-1].ene_wazacom2,20,365,360,80);

		}else{

			guard_messe(i);

		}
	}
}
