package com.cyterix.caring;

import processing.core.PApplet;
import processing.core.PImage;
import processing.core.PVector;

public class CaringGame extends PApplet {
	
	//変数宣言部分
	int baATK,baDEF,baMGC,baMDF;
	int frame=0,tmp=0,sw_flag=0,x=200,y=280;
	float bar_y=0,cx=200,cy=0;
	float[] size_x=new float[3],size_y=new float[3];
	PVector[] touche=new PVector[10];
	int touchCount;
	String BaST="POP";
	PImage button1,button3,care_bar,waza_button1,window1;
	PImage onpu,namep;
	PImage[] care_haikei=new PImage[4],chara=new PImage[9];
	StukaEffect stukaEffect;
	AudioSample seEnter;
	int num_now=0;


	
		int efe_type=0;
		int WAZA_NUM=0;
		int messe_num,dameges;
		int turn,Counter;
		
		Enemys[] ene;
		int enemynum;
	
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
		int[] WAZA3;
		int[] WAZA4;
		int[][] Ga_WAZA;
		int[][] To_WAZA;
		String[] names;
		
		String[][] To_DATA;
		String wazaname,wazacom;
		
		AudioSample seDamege,seEneAtack,seEneGuard,seEneShield,seSP;
		int menu_flag,submenu_flag,wazamenu,touch_flag,chara_flag;
		
		float screenScale;
	

		
		
			public void My_turn(){
				// Counter is decided only on the tmp==11 frame: a guarding enemy whose technique
				// type is 4 or 5 turns an attack (WAZA_NUM 1) or a magic (WAZA_NUM 2) back on the
				// player.
				if(tmp==11){
					if(ene[enemynum].guard_flag==1 && Ga_WAZA[ene[enemynum].ene_wazanum][1]==4 && WAZA_NUM==1){
						Counter=1;/*反射＆攻撃*/
					}else if(ene[enemynum].guard_flag==1 && Ga_WAZA[ene[enemynum].ene_wazanum][1]==5 && WAZA_NUM==2){
						Counter=1;/*飽和＆魔法*/
					}else{
						Counter=0;//通常時
					}
				}
					
			if(messe_num==0){
				text(names[MO_TYPE[chara_flag]]+"の"+"\n"+"『"+wazaname+"』！",20,365,360,80);
				
			}else if(messe_num==1){
				if(tmp==11 && efe_type==0){//エフェクトが無い場合は効果音だけ
					Effect(-1);
				}
			if(tmp==11 && WAZA_NUM==3 && Ga_WAZA[WAZA3[chara_flag]][1]==4){
				seEneGuard.trigger();
			}else if(tmp==11 && WAZA_NUM==3 && Ga_WAZA[WAZA3[chara_flag]][1]==5){
				seEneShield.trigger();
				}
				
				text(names[MO_TYPE[chara_flag]]+wazacom,20,365,360,80);
				
				
			}else if(messe_num==2 && WAZA_NUM==4){//必殺技
				Special();
				
			}else if(messe_num==2 && Counter==0){//通常攻撃処理
				
			
					if(ene[enemynum].dame_flag>0){
						
						if(tmp==11){
						
							if(efe_type==1){
								Effect(enemynum);//単体攻撃ならエフェクト
							}
							seDamege.trigger();
							ene[enemynum].act="DAMAGE";
							ene[enemynum].count=0;
					
							dameges=Damege(enemynum);
						}
						
						
						text(ene[enemynum].name+"に"+dameges+"ダメージ",20,365,360,80);
					
				
						
						// After the damage text, a touch advances once 20 frames have passed, and
						// the step advances by itself after 60 frames.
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
						
						// When this enemy has no pending hits, move on to the next one. tmp is set
						// to 10, just below the tmp==11 value that fires the one-shot sound and
						// damage step.
						enemynum++;
						tmp=10;
					}
					
					
					// The turn ends only when all three enemies have no hits left, so ene must
					// hold at least three entries.
					if(ene[0].dame_flag+ene[1].dame_flag+ene[2].dame_flag==0){
	
					turn++;
					tmp=5;
					messe_num=0;
						
					
				}
				
			}else if(messe_num==2 && Counter==1){//カウンタースイッチが入ってる場合
				
				
					if(ene[enemynum].dame_flag>0){
						
						if(tmp<60){
						text(ene[enemynum].name+ene[enemynum].ene_wazacom2,20,365,360,80);
						}
						if(tmp>20 && tmp<60 && touchCount>0 || tmp==60){
							// Jumping tmp to 61 ends the message window, so this block runs only
							// once and the damage text waits until tmp passes 70.
							tmp=61;//カウンターは強制
							if(WAZA_NUM==1){//反射＆攻撃
								// Counter damage is a quarter of the enemy stat plus up to 5%
								// more. For example, ATK 100 gives 25, and random(5) below 5 adds
								// at most int(1.2)=1.
								dameges=ene[enemynum].ATK/4;
								dameges=dameges+PApplet.parseInt((dameges*random(5))/100);
								ene[enemynum].act="ATACK";	
								

							}else{//飽和＆魔法
								dameges=ene[enemynum].MGC/4;
								dameges=dameges+PApplet.parseInt((dameges*random(5))/100);
								//エフェクト処理
								if(enemynum==0){
									stukaEffect.setEffect(17, ene[0].gx-95,ene[0].gy-95,200);
								}
								else if(enemynum==1){
									
									stukaEffect.setEffect(17, ene[1].gx-95,ene[1].gy-95,200);
								}
								else if(enemynum==2){
									stukaEffect.setEffect(17, ene[2].gx-95,ene[2].gy-95,200);
								}
							}
							seEneAtack.trigger();
						}else if(tmp>70){
							//ダメージ処理
							text(dameges+"のダメージを受けた！",20,365,360,80);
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
					if(ene[0].dame_flag+ene[1].dame_flag+ene[2].dame_flag==0){
						
						turn++;
						tmp=5;
						messe_num=0;
							
						
					}
				
			}else if(messe_num==3){
				turn++;
				messe_num=0;
			}
			
			}
			public void Special(){
				if(tmp==11){
					
					seSP.trigger();

					if(WAZA4[chara_flag]==0){
						// Each buff is capped at a multiple of the base stat. For example, with
						// ATK 100, baATK 180*1.3=234 is cut to 200.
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
												ene[0].guard_turn=5;
												ene[1].guard_turn=5;
												ene[2].guard_turn=5;
												}else if(WAZA4[chara_flag]==6){//解析&減速
													for(int i=0;i<3;i++){
														if(ene[i].HP_NOW>0){
														// Only living enemies are halved, and using it again
														// halves them again.
														ene[i].DEF=PApplet.parseInt(ene[i].DEF*0.5f);	
														ene[i].MDF=PApplet.parseInt(ene[i].MDF*0.5f);	
														ene[i].act="DOWN";
														}
													}
													}else if(WAZA4[chara_flag]==7){//遅延再生
														// Heals half of the max HP, but no more than what is
														// missing. For example, max 80 and now 60 gives 40,
														// which is cut to 20.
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
				
				
				
				// Entries whose third field is 1 show the amount healed, held in dameges.
				if(To_WAZA[WAZA4[chara_flag]][2]!=1){
					text(names[MO_TYPE[chara_flag]]+To_DATA[WAZA4[chara_flag]][3],20,365,360,80);
				}else{
					text(names[MO_TYPE[chara_flag]]+"の体力が"+dameges+"回復した！",20,365,360,80);
				}
				
					
				
				
				if(tmp>20 && touchCount>0 || tmp>60){
					turn++;
					messe_num=0;
					tmp=0;
				}
			}
		
		public void Care(){
			
			// Every 180 frames the game saves and picks a new target. Half the sprite size is kept
			// off each edge so the sprite stays inside the 400x475 area.
			if(frame%180==0){
				SAVE();//フレームが一定経過したらセーブ
				x=PApplet.parseInt(random(size_x[chara_flag]/2,400-size_x[chara_flag]/2));
				y=PApplet.parseInt(random(size_y[chara_flag]/2,475-size_y[chara_flag]/2));
			}
			image(care_haikei[chara_flag],0,0);
			if(frame%30==0){
				Heal();	
			}
			
			Char();
			
			if(menu_flag==4){
				
				tmp+=1;
				// tmp is reused here as a 60-frame timer for the note icon.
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
			// Bar width is HP scaled to 150 px with integer division. For example, 30/60 gives 75.
			// HP_MAX must not be zero.
			rect(200,28,(HP_NOW[chara_flag]*150)/HP_MAX[chara_flag],10);
			
			//EXPバー
			fill(10,10,80,100);
			rect(200,59,150,10);
			fill(150,10,150);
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
			
			// touch_flag is cleared only when nothing is touched and no menu is open, so a held
			// finger fires a button once.
			if(touchCount<=0 && menu_flag==0){
				touch_flag=0;
			}else{//ボタン
				Button();
			}
			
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
		public void Char(){//キャラ動き
			// Moves 5% of the remaining distance each frame, so the motion slows as it nears the
			// target.
			cx+=(x-cx)*0.05f;
			cy+=(y-cy)*0.05f;
			
			
			// Width and height change in opposite directions every 30 frames, so their sum stays
			// the same while the sprite squashes and stretches.
			if( (frame/30)%2==0){
				size_x[chara_flag]=size_x[chara_flag]-0.5f;
				size_y[chara_flag]=size_y[chara_flag]+0.5f;
			}else{
				size_x[chara_flag]=size_x[chara_flag]+0.5f;
				size_y[chara_flag]=size_y[chara_flag]-0.5f;
			}
			imageMode(CENTER);
			// Each area has three sprite slots, and the first two are picked by the direction of
			// movement.
			if(cx<x){
			image(chara[chara_flag*3],cx,cy,size_x[chara_flag],size_y[chara_flag]);
			}else{
				image(chara[chara_flag*3+1],cx,cy,size_x[chara_flag],size_y[chara_flag]);
			}
			imageMode(CORNER);
		}
		public void Button(){//メニューボタン
			fill(0,200);
			// Touch points are divided by screenScale to match the 400-wide layout the buttons are
			// drawn in.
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
					
					Change();//きりかえ処理
				}
				touch_flag=1;
			}else if(menu_flag==0 && touche[0].x/screenScale>275 && touche[0].y/screenScale>92
					&& touche[0].x/screenScale<375 && touche[0].y/screenScale<122){
				if(touch_flag==0){
					seEnter.trigger();
					menu_flag=7;	
					sw_flag=1;
				}
				touch_flag=1;
			}
		}
}
