package com.cyterix.caring;

import processing.core.PApplet;
import processing.core.PImage;
import processing.core.PVector;

public class CaringGame extends PApplet{

	Minim minim;
	Minim aminim = null;
	PImage title;
	PImage messe;
	AudioSample seEnter;
	AudioSample seCancel;
	AudioSample seReinca2;
	int tmp = 0;//Noname_talkで効果音を一度だけ鳴らすためのフラグ

	int ST;//データ参照
	int noname_num = 0;//これが0、1で切り替わる
	int comment_num = 0;
	
	PImage care_bar;
	PImage namep;
	PImage tate;
	PImage window1;
	PImage window2;
	PImage window3;
	PImage window4;
	PImage window5;
	PImage button1;
	PImage button2;
	PImage button3;
	PImage button4;
	PImage select;
	PImage onpu;
	PImage batu;
	PImage waza_button1;
	PImage waza_button2;
	PImage waza_button3;
	PImage waza_button4;
	PImage[] chara = new PImage[9];//キャラごとに3枚ずつ
	PImage[] items = new PImage[5];
	PImage[] noname = new PImage[2];
	PImage[] field_icon = new PImage[10];
	
	int frame = 0;
	float screenScale;
	// キャラ画像の大きさ
	float[] size_x = new float[3];
	float[] size_y = new float[3];
	// 星
	PImage[] rea = new PImage[6];//0~2通常　3~5小さい星
	PVector[] touche = new PVector[10];// Array of 10 vectors
	int touchCount = 0;// 画面をタッチしているか
	int[] MO_TYPE;
	int[] RNK;
	int[] HP_NOW;
	int[] HP_MAX;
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
	
/*============フィールド画像==========*/
	PImage[] care_haikei = new PImage[4];	
	PImage field;//フィールド
	PImage[] How;
	int Ran;
	int Ga_Mo;

	PImage[] Shop;
	PImage[] Shop_rea;
/*================================*/
	int menu_flag;
	int touch_flag;
	int chara_flag;
	int[][] mon_data;
	int[][] Shop_mon;
	String[][] Noname_com;
	int[] com_lenght;
	
	//=====================================
	//=====================================
	
	public void Gazou(){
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
		PImage[] chara = new PImage[9];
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
		for(int i = 0;i < 9;i++){
			How[i] = loadImage("H_" + (i+1) + ".png");
		}
	}
	public void Gatya(){
		if(Ga_Mo == 0){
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
			MO_TYPE[chara_flag] = Ga_Mo;
			Gazou();
			care_haikei[chara_flag] =  loadImage("care_haikei5.png");
			MO_ST();
			MO_TYPE[chara_flag] = 0;
		}	
	}
	public void MO_ST(){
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
		
		RNK[chara_flag] = 0;
		A[chara_flag] = 0;
		B[chara_flag] = 0;
		WAZA1[chara_flag] = mon_data[Ga_Mo][8];
		WAZA2[chara_flag] = mon_data[Ga_Mo][9];
		WAZA3[chara_flag] = mon_data[Ga_Mo][10];
		WAZA4[chara_flag] = mon_data[Ga_Mo][11];
		HP_NOW[chara_flag] = HP_MAX[chara_flag]/2;
		EXP_Cal(chara_flag);
		SAVE();
	}
	
	public void Shop_St(int com1){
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
		HP_NOW[chara_flag] = HP_MAX[chara_flag]/2;
		EXP_Cal(chara_flag);
		SAVE();
	}
	
	
	
	
	//-----------------------------------
	public void onResume(){//再開のとき
		super.onResume();
		if(minim != null)minim.onSystemResume();
	}
	public void onPause(){//ポーズのとき
		if(aminim != null)aminim.onSystemPause();
		super.onPause();
	}
	public void stop(){
		if(minim != null)minim.onSystemStop();
		super.onStop();
	}
	
	
	public void Noname_talk(){
		if(tmp == 0){seReinca2.trigger();tmp++;};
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
		text(Noname_com[ST][(((int)(comment_num /2)) * 2)],80,250,250,100);//偶数番目の会話を1行目に表示
		if(comment_num%2 != 0){
			text(Noname_com[ST][comment_num],80,290,250,100);
		}		
		
		fill(255);
		textAlign(CENTER);
		textSize(18);	
		
		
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
				tmp = 0;
				comment_num = 0;
				menu_flag = 0;
				Noname_Item();
				SAVE();
			}		
		}
	}
}
