package com.cyterix.caring;

import processing.core.PApplet;
import processing.core.PImage;
import processing.core.PVector;

/**
 * Processing battle screen. STATE picks the top-level screen, and BaST steps through battle
 * phases, with tmp timing each phase.
 */
public class CaringGame extends PApplet {

	//////////////////////////////////////////// 音////////////////////////////////////////////

	Minim minim;
	AudioSample seEnter, seHeal, seWin, sePOP, seLose, seEneAtack, seEneMagic, seSP, seCancel;
	AudioPlayer battle_bgm;

	//////////////////////////////////////////// 画像////////////////////////////////////////////

	PImage window2;
	PImage button4;
	PImage waza_button1, waza_button4;
	int enemyshp;
	int tmp = 0;

	StukaEffect stukaEffect;

	/////////////////////////////////////////////////////// コントロール////////////////////////////////////////////////////

	float screenScale;
	PVector[] touche = new PVector[10];
	int touchCount = 0;
	String STATE = "START";
	String BaST = "POP";

	int fx = 1;
	int active_num = 5;
	int Heal_item = 0;

	//////////////////////////////////////////// バトル関連////////////////////////////////////////////

	PImage[] Ene = new PImage[5];

	int point_num = 0;
	int point_max = 0;
	int num_now = 0;
	int efe_type = 0;
	int WAZA_NUM = 0;

	int guard_flag = 0;
	int guard_turn = 0;
	int sp_turn = 0;

	int speed[][];

	int messe_num, dameges, turn, EXP_num;

	Enemys[] ene;
	int enemynum;
	
	int[] MO_TYPE, RNK, HP_NOW, HP_MAX;
	int[] WAZA1, WAZA2, WAZA3, WAZA4;
	int submenu_flag;
	int chara_flag;

	String wazaname;
	String wazacom;

	String[] names;
	String[][] Da_DATA, Ma_DATA, Ga_DATA, To_DATA;
	int[][] Da_WAZA, Ma_WAZA, To_WAZA;

	public void Ba_messe() {
		fill(255);
		textAlign(LEFT);
		textSize(18);

		// Appearance lines are staggered by tmp. The switch to skill selection comes 5 after the
		// last line: 15 for one enemy, 20 for three.
		if (BaST == "POP") {
			if (num_now == 1) {
				if (tmp > 10) {
					text(ene[0].name + "が現れた！", 20, 365, 360, 80);
				}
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
			// Reset every frame while choosing a skill.
			enemynum = 0;
			if (tmp > 10) {
				text("技を選んでください。", 20, 365, 360, 80);
			}
			
			
			// The item button appears only while HP is below max and at least one item remains.
			if (HP_NOW[chara_flag] != HP_MAX[chara_flag] && Heal_item > 0) {
				textSize(18);
				textAlign(CENTER);
				image(button4, 150, 95, 100, 30);
				text("アイテム", 200, 115);
				if (tmp > 10 && submenu_flag == 0 && touchCount > 0 && touche[0].x / screenScale > 150
						&& touche[0].x / screenScale < 250 && touche[0].y / screenScale > 95
						&& touche[0].y / screenScale < 115) {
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
						// 30% truncates. HP_MAX 95 heals 28, then it is clamped to HP_MAX.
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
			// submenu_flag != 1 blocks skill taps while the item dialog is open. Guard (3) needs
			// guard_turn 0. The special (4) needs a defined To_WAZA entry (not -1) and sp_turn at
			// 0 or less.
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
				rect(25, 530, 170, 50);
				WAZA_NUM = 3;
				seEnter.trigger();
				wazaname = Ga_DATA[WAZA3[chara_flag]][0];
				wazacom = Ga_DATA[WAZA3[chara_flag]][2];
				BaCh();
			} else if (To_WAZA[WAZA4[chara_flag]][0] != -1 && sp_turn <= 0 && tmp > 15 && touchCount > 0 && submenu_flag != 1
					&& touche[0].x / screenScale > 205 && touche[0].y / screenScale > 530
					&& touche[0].x / screenScale < 375 && touche[0].y / screenScale < 580) {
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
			fill(0, 200);
			textAlign(LEFT);
			textSize(18);
			EnePoint();

			// Column 1 of the skill table selects targeting. 0 is one target, 1 is all three, 2 is
			// up to two, and 3 is random repeated hits. point_max caps selections, and efe_type
			// selects the effect style.
			if (WAZA_NUM == 1) {
				rect(25, 465, 170, 50);
				fill(255);
				if (tmp > 10 && Da_WAZA[WAZA1[chara_flag]][1] == 0) {
					point_max = 1;
					efe_type = 1;
					text("攻撃対象を1体選択してください。", 20, 365, 360, 80);
					text("(敵をタップして『決定』ボタンを押す)", 20, 389, 360, 80);
					// With one enemy left, targets are marked automatically and point_num is set,
					// so the confirm button appears without a tap.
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
					efe_type = 0;
					point_max = 3;
					text("ランダムに複数回の攻撃を行います。", 20, 365, 360, 80);
					text("(『決定』ボタンを押す)", 20, 389, 360, 80);
					ene[0].act = "POINT";
					ene[1].act = "POINT";
					ene[2].act = "POINT";
					Dec();
				}
				// Covers mode 3, which has no Cancel call of its own.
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
				point_max = 0;
				rect(25, 530, 170, 50);
				fill(255);
				text("先制で行動して敵からの攻撃に備えます。", 20, 365, 360, 80);
				text("連続で使用することはできません。", 20, 389, 360, 80);
				text("(『決定』ボタンを押す)", 20, 413, 360, 80);
				Dec();
				Cancel();
			} else if (WAZA_NUM == 4 && To_WAZA[WAZA4[chara_flag]][1] == 1) {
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
			
				// Specials whose column 1 is not 1 take no enemy target, so efe_type is -1 and no
				// enemy is marked.
				efe_type=-1;
				rect(205,530,170,50);
				fill(255);
				text("先制で行動して特別な技を使用します。",20,365,360,80);
				text("一度使うとしばらく使えません。\n(『決定』ボタンを押す)",20,389,360,80);
				
			Dec();
			
				
				Cancel();
	
			}
			
		} else if (BaST == "ATACK_MESSE"){
			
			fill(255);
			
			textAlign(LEFT);
			textSize(18);
			
			if(tmp>10){
	
			// A row with actor 0 is the player's action and is skipped once the player has 0 HP.
			// Enemy rows run only for turn 0 to 3. Turn 4 or more means the round is over.
			if(speed[turn][0]==0&&HP_NOW[chara_flag]!=0){
		
				My_turn();
			
			}else{
				if(turn<=3){
				Enemy_turn();
				}
			}
			}
			
			// && binds tighter than ||, so a message advances either on a tap once tmp passes 15
			// or on its own once tmp passes 60. Enemy rows show up to four messages (messe_num <
			// 4); the player's row stops advancing at messe_num 2.
			if(tmp>15&&speed[turn][0]!=0&&turn<=3&&messe_num<4&&touchCount>0||speed[turn][0]!=0&&turn<=3&&messe_num<4&&tmp>60){
				tmp=0;
				messe_num++;
				
			}else if(tmp>15&&speed[turn][0]==0&&messe_num!=2&&turn<=3&&touchCount>0||speed[turn][0]==0&&messe_num!=2&&turn<=3&&tmp>60){
				tmp=0;
				messe_num++;
				
			}else if(turn>=4&&num_now!=0&&BaST!="GAME_OVER"&&WAZA4[chara_flag]==8){ // special skill 8: recovers 2% of max HP at the end of the turn
				

				if(tmp>10){	
					text(names[MO_TYPE[chara_flag]]+To_DATA[8][3],20,365,360,80);	
				}
				
				
				if(tmp>20&&touchCount>0||tmp>60){		
					// 2% truncates, so any HP_MAX below 50 heals 0. The clamp below keeps HP_NOW
					// from exceeding HP_MAX.
					dameges=PApplet.parseInt(HP_MAX[chara_flag]*0.02f);
					if(HP_MAX[chara_flag]-HP_NOW[chara_flag]<dameges){
						dameges=HP_MAX[chara_flag]-HP_NOW[chara_flag];
					}
					seSP.trigger();
					HP_NOW[chara_flag]+=dameges;
					// Rebuilds the turn table for the next round. Column 0 holds the actor index
					// (0 is the player, 1 to 3 are enemy slots 0 to 2), and column 1 holds that
					// actor's speed.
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
			// The roll happens only at tmp == 11, so the outcome stays fixed for the whole
			// sequence. random(2) gives a float in [0, 2), and parseInt truncates it to 0 or 1, so
			// each outcome has even odds.
			if(tmp==11){
				dameges=PApplet.parseInt(random(2));
			}
			
				
				if(tmp>10){	
					
					if(dameges==0){
				text("なんと！"+names[MO_TYPE[chara_flag]]+To_DATA[9][3],20,365,360,80);
				
				if(tmp>30&&touchCount>0||tmp>60){		
					seSP.trigger();
					// Integer division: HP_MAX 101 revives with 50.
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
						fx--;
						if(fx < 0){
							fx = 0;
						}					
						battle_bgm.pause();
						// Leaves the character with 1 HP rather than 0 going into RESULT. fx never
						// drops below 0.
						HP_NOW[chara_flag]=1;
						STATE="RESULT";
					}
					}
				}
			
			
		}
				
		
		else if (BaST=="GAME_OVER"){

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
			 
			if(tmp==11){
				 battle_bgm.pause();
			
				seWin.trigger();
			
			
			 }
			
			 if(tmp>10&&tmp<101){
				 text("モンスターたちを退けた！",20,365,360,80);
				 
				if((tmp>60&&touchCount>0) || tmp==100){
					 // Jumping to 101 leaves tmp 101 to 111 matching no branch, which gives a
					 // blank pause before the next line.
					 tmp=101;			 
				 }			
			}else
			
			 if(tmp>111&&tmp<161){
				 text("おや…？",20,365,360,80);
				
				
				if(tmp==112||tmp==125){
					seEneAtack.trigger();
					stukaEffect.setEffect(37,-50,0,500);
				}
				  if((tmp>125&&touchCount>0) || tmp==160){
					 
					  tmp=161;  
			 }			
			}else
			
			 if(tmp>171&&tmp<231){
				 text("なんと"+ene[0].name+"は\n再び起き上がり襲い掛かってきた！！",20,365,360,80);
				 	 
					if((tmp>195&&touchCount>0) || tmp==230){
						sePOP.trigger();
						stukaEffect.setEffect(31,-100,0,600);
						
					 tmp=231;
					
				}
			 }else
			 if(tmp>239){
					 
				 // Replaces the current BGM with the boss track, buffer 2048, looping.
				 battle_bgm = minim.loadFile("BGM_Boss2.mp3",2048);
				 battle_bgm.play();
				 battle_bgm.loop();
				
				 ene[2].HP_MAX = ene[0].HP_MAX/2;
				 ene[2].HP_NOW = ene[2].HP_MAX;
				 enemyshp = ene[2].HP_MAX;
				 ene[0].HP_MAX=0;
				 ene[0].HP_NOW=0;
				 ene[0].WAZA4=-2;
				 num_now++;
				
				 
				 tmp=0;
				
				
				 	// Turn 4 sends ATACK_MESSE straight to the round reset and back to WAZA_SELE.
				 	turn=4;
				 	BaST="ATACK_MESSE";
				 
			}
			 
		 }
		 
		 else if(BaST=="BATTLE_WIN" && ene[0].WAZA5==-99){
			 
			 
				if(tmp==11){
					battle_bgm.pause();
				}
				
				if(tmp>20&&tmp<101){
					 text("頭の中に声が響き渡る…。",20,365,360,80);
					 
					if((tmp>60&&touchCount>0) || tmp==100){
						 tmp=101;	
						 // Swaps slot 2's image as the monologue advances, before the new enemy
						 // data is built.
						 Ene[2]=loadImage("Boss10_3.png");
						 
					 }			
				}else
				
				
				 if(tmp>111&&tmp<161){
					 text("神龍『4つの聖域を侵し、神龍に仇なすものに裁きを与えん…。』",20,365,360,80);
					
					if((tmp>125&&touchCount>0) || tmp==160){
						 tmp=161;
						seEneMagic.trigger();
						stukaEffect.setEffect(42,0,100,400);
					 }			
					}else
					
					
					 if(tmp>171&&tmp<231){
						 text(ene[2].name+"が\n真の姿を現した！！",20,365,360,80);
						 	 
							if((tmp>195&&touchCount>0) || tmp==230){
								sePOP.trigger();
								stukaEffect.setEffect(31,-100,0,600);
								
							 tmp=231;
							
						}
					 }else
					 if(tmp>239){
						 
				// WAZA5 leaves -99, so this branch is not entered again on later wins.
				ene[0].WAZA5=-9;
				 battle_bgm = minim.loadFile("bgm_finalBoss.mp3",2048);
				 battle_bgm.play();
				 battle_bgm.loop();
					ene[2] = new Enemys("神龍アルマハト",30000,30000,650,600,700,700,0,2,2,1,8,6,100000,2,200,220,400);
					enemyshp = ene[2].HP_MAX;
					num_now++;
				 
				 tmp=0;
				
				
				 	turn=4;
				 	BaST="ATACK_MESSE";
				 
	
			
				}
		 } 
		 
		 else if(BaST=="BATTLE_WIN"){
			if(tmp==11){
			battle_bgm.pause();
			
			seWin.trigger();
			// Runs only at tmp == 11, so EXP from all three slots is added once.
			EXP_num+=ene[0].EXP+ene[1].EXP+ene[2].EXP;
		
			
			}
			
			if(tmp>10){
				text("モンスターたちを退けた！",20,365,360,80);
				if((tmp>60&&touchCount>0)  || tmp>100){
					// With active_num still above 0, play returns to the map. Otherwise it goes to
					// the result screen.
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
	
}
