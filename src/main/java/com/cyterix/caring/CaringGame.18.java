package com.cyterix.caring;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;

import processing.core.PApplet;
import processing.core.PImage;
import processing.core.PVector;

public class CaringGame extends PApplet{

	int frame = 0;
	int tmp = 0;
	float bar_y = 0;

	//--------------------------------------
	//タッチ
	//--------------------------------------
	PVector touche[] = new PVector[10];
	int touchCount = 0;
	float screenScale;

	//--------------------------------------
	//Image
	//--------------------------------------
	PImage [] care_haikei = new PImage[4];
	PImage care_bar;
	PImage [] items = new PImage[5];

	PImage window1;
	PImage window2;
	PImage window3;
	PImage button1;
	PImage button2;
	PImage button3;
	PImage namep;
	PImage messe;
	PImage select;

	PImage batu;


	PImage waza_button1;
	PImage waza_button2;
	PImage waza_button3;
	PImage waza_button4;

	//--------------------------------------
	//サウンド・エフェクト
	//--------------------------------------
	AudioSample seCancel;
	AudioSample seEnter;
	AudioSample seHeal;
	AudioSample sePeke;
	StukaEffect stukaEffect;

	//----------------------------------
	//ガチャ
	//----------------------------------
	int Alpha;


	BufferedReader reader;
	String path;
	String line;
	int[] data;
	PImage[] Shop;
	PImage[] Shop_rea;

	//--------------------------------------
	//caring
	//--------------------------------------
	int chara_flag;

	//-------------------------------
	//アイテム
	//-------------------------------
	int ITEM1;
	int ITEM2;
	int ITEM3;
	int ITEM4;
	int ITEM5;

	int ST;

	String [] files;

	public void Load(){

		File direct = new File( "/data/data/com.cyterix.caring/files/data/" );
		files = direct.list();

		// The default line is used when the save directory cannot be listed or the first line
		// fails to read, so a missing save starts from the same 54-field record.
		if(files  != null) {
			reader = createReader(path);
			try {
				line = reader.readLine();
			} catch (IOException e) {
				line = "-1,1,0,175,350,50,40,30,30,0,0,0,3,0,0,8,0,200,400,30,40,40,40,0,0,9,0,1,4,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,200,0,200,0,0";
			}
		}else{
			line = "-1,1,0,175,350,50,40,30,30,0,0,0,3,0,0,8,0,200,400,30,40,40,40,0,0,9,0,1,4,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,200,0,200,0,0";
		}


		// Every index below assumes at least 54 comma-separated fields: ST at 0, three monsters of
		// 14 fields each at 1–14, 15–28 and 29–42, item counts at 43–47 and EXP pairs at 48–53; a
		// shorter line throws ArrayIndexOutOfBoundsException.
		data = PApplet.parseInt(split(line, ','));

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


	//--------------------------------------
	//モンスターのステータス
	//--------------------------------------
	int ATK[],MGC[],DEF[],MDF[],MO_TYPE[],RNK[];
	int A[],B[],HP_NOW[],HP_MAX[],EXP_NOW[],EXP_MAX[];
	int menu_flag;
	int submenu_flag;
	int touch_flag;
	int WAZA1[],WAZA2[],WAZA3[],WAZA4[];
	int mon_data[][];
	int Shop_mon[][];
	String names[];

	public void Summon(){
			// Heal runs once every 30 frames.
			if(frame %30 == 0){
				Heal();
			}

			// touch_flag is cleared only when no finger is down, so each press triggers at most
			// one button.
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
				image(messe,70,172,260,80);
				fill(255);
				textSize(20);
				text("何もいないようだ…。",205,220);
			}


			// When a submenu is open, Button2 is still called, but each of its branches requires
			// menu_flag 0, so it does not read touche[0].
			if(touchCount <=0 && menu_flag == 0){
				touch_flag = 0;
			}else{
				Button2();
			}
			//-----------------------
			//ボタンが押された時の処理
			//-----------------------
			if(menu_flag == 1){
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

	public void Button2(){

		fill(0,200);

		// Touches are divided by screenScale so hit tests use the 400x600 layout coordinates the
		// drawing uses.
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
			if(touch_flag == 0){
				seEnter.trigger();
				menu_flag = 3;
				submenu_flag = 0;
				// 263 is the middle of the 208–318 slider, so the shop opens with the third of its
				// five rows selected.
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

					// With ST at 4 or below, only the not-implemented notice is shown, and its
					// close button returns to the main menu.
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
					int com = 2;
					textSize(24);
					fill(255);
					image(window2, 40, 140, 320, 295);

					// Rows need ST of at least 5, because Shop is read from ST-5. Shop image r-1
					// belongs with Shop_mon row r, so the detail panel also draws Shop[com-1].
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
						// The marker follows the finger inside 208–318 and is clamped to an end
						// when the touch is just outside that band, so bar_y stays in 208–318.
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
					// Shop_mon column 0 indexes names and mon_data, columns 1–6 are the stats
					// shown in the detail panel, and column 7 is the coin price.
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


					// bar_y is only ever 0, 263 or a value in 208–318, so one of these branches
					// always runs and the initial com of 2 is always replaced by a row from ST-4
					// to ST.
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
						// The middle button, labelled 詳細, opens the stats panel (submenu 1); the
						// left button, labelled 決定, opens the purchase confirmation (submenu 2).
						seEnter.trigger();
						submenu_flag = 1;
						// Setting touch_flag here stops the close check below from seeing this
						// same touch and shutting the panel in the frame it opened.
						touch_flag =1;
					}
					else if(touchCount > 0 && touch_flag == 0 && submenu_flag == 0 && (touchCount > 0 && touche[0].x/screenScale>60 && touche[0].y/screenScale>350)&&(touche[0].x/screenScale<160 && touche[0].y/screenScale<410)){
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
						// Rarity values 1, 3, 4, 5 and 6 map to Shop_rea 0–4; any other value
						// draws no badge.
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
							// The close button overlaps the button that opens this panel, so
							// touch_flag keeps the same press from reopening it.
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
							// ITEM5 is the coin count, compared with the price in column 7; the
							// purchase runs only when the coins cover the price.
							if(ITEM5 < Shop_mon[com][7]){
								sePeke.trigger();
								tmp = 0;
								submenu_flag = 3;
							}else{
								seHeal.trigger();
								stukaEffect.setEffect(34,-100,0,600);
								Shop_St(com);
								tmp = 0;
								ITEM5 = ITEM5 - Shop_mon[com][7];
								// A completed purchase also restores the current area's monster to
								// full HP.
								HP_NOW[chara_flag] = HP_MAX[chara_flag];
								submenu_flag = 0;
								menu_flag = 0;
							}
						}
						else if(touchCount > 0 && (((touche[0].x/screenScale>210&& touche[0].y/screenScale>285)&&(touche[0].x/screenScale<385 && touche[0].y/screenScale<325)))){
								seCancel.trigger();
								submenu_flag = 0;
						}
					}else if(submenu_flag == 3){
						noItem(2,-1);

					}



				}
			}

	}
