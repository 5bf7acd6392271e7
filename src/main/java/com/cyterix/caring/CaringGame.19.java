package com.cyterix.caring;

import processing.core.PApplet;
import processing.core.PImage;
import processing.core.PVector;

public class CaringGame extends PApplet {
	
	String STATE = "START";
	Minim minim;
	AudioSample seEnter,seCancel;
	AudioSample sePeke,seReinca;
	
	AudioPlayer bgm;
	
	StukaEffect stukaEffect;
	
	PImage title,button2;
	PImage[] chara = new PImage[9];
	PImage window1,window2,window4,messe;
	PImage waza_button1,waza_button2,waza_button4;
	
	int frame=0;
	int tmp = 0,sw_flag=0,sw=0;
	int ST;
	
	float[] size_x = new float[3];
	float[] size_y = new float[3];
	
	float screenScale;
	
	PVector[] touche = new PVector[10];
	int touchCount = 0;
	
	//モンスターの能力値
	int[] MO_TYPE;
	int[] HP_MAX;
	int[] EXP_NOW,EXP_MAX;
	int[] ATK,MGC,DEF,MDF;
	
	int Ran;
	int ITEM4;	//グリモアの個数
	
	int Ga_Mo;		//召喚されたモンスター
	int Alpha;
	
	//フラグ
	int menu_flag,submenu_flag,touch_flag;
	int chara_flag,mon_sele1,mon_sele2;
	
	//文章
	String[] names;
	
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
		// Touch points are divided by screenScale to reach the 400x600 layout. This hit box is
		// wider than the drawn button.
		if (touchCount > 0 && touche[0].x/screenScale > 90 && touche[0].y/screenScale > 290 && touche[0].x/screenScale < 190 && touche[0].y/screenScale < 360){
			seEnter.trigger();
			seReinca.trigger();
			// parseInt truncates the float from random, so Ran is 1..149 here and 301..343 for the
			// upper summon.
			Ran = PApplet.parseInt(random(1,150));
			menu_flag = 5;
			Ga_Mo = 0;
			tmp = 0;
		}else if(touchCount > 0 && touche[0].x/screenScale > 210 && touche[0].y/screenScale > 290 && touche[0].x/screenScale < 310 && touche[0].y/screenScale < 360){
			seCancel.trigger();
			menu_flag = 0;
		}
	}
	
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
			// With no grimoire, menu 4 shows the notice for 60 frames. ITEM4 never drops below
			// zero here.
			if(ITEM4==0){
				sePeke.trigger();
				tmp = 0;
				menu_flag = 4;
			}else{
				seEnter.trigger();
				seReinca.trigger();
				ITEM4--;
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
	
	public void Grimo(){
		tmp++;
		image(window2,50,170,300,50);
		fill(255);
		textSize(22);
		textAlign(CENTER);
		text("上級グリモアがありません。", 205, 202);
		if(tmp == 60){
			menu_flag = 0;
			tmp = 0;
		}
	}
	
	public void Syoukan(){
		Gatya();
		// Syoukan runs once per frame from tmp 0 to 120. An effect fires at 0, 15, 30 and 45, the
		// monster fades in after 30, white flashes at 65 and 70, and the text shows after 75.
		if(tmp%15 == 0 && tmp < 60){
			stukaEffect.setEffect(0,0,100,400);
		}
		if(tmp > 30){
			// Every 30 frames this switches between squash and stretch. Width and height move 0.5
			// in opposite directions, so their sum stays fixed.
			if(frame / 30 % 2 == 0){
				size_x[chara_flag] -= 0.5f;
				size_y[chara_flag] += 0.5f;
			}else{
				size_x[chara_flag] += 0.5f;
				size_y[chara_flag] -= 0.5f;
			}
			if(Alpha < 255){
				// At 5 per frame the fade reaches 255 after 51 frames, so it ends near tmp 82.
				Alpha+=5;
			}
			imageMode(CENTER);

			tint(255, 255, 255, Alpha);
			// chara holds three images per slot, so slot 0..2 maps to index 0, 3 or 6; chara_flag
			// must stay below 3 to fit size_x and size_y too.
			image(chara[chara_flag*3],200,250,size_x[chara_flag],size_y[chara_flag]);
			
			noTint();
			imageMode(CORNER);
		}
		if(tmp == 60){
			stukaEffect.setEffect(28,0,60,400);
		}
		if(tmp >= 61 && tmp%5 == 0 && tmp < 75){
			fill(255);
			rect(0,0,400,600);
		}
		if(tmp > 75){
			image(messe,20,300,360,80);
			fill(255);
			textSize(20);
			textAlign(CENTER);
			text(names[Ga_Mo]+"が召喚されました。", 205, 348);
		}
		// The summoned type is stored in the slot before Gazou() runs, and all flags are reset so
		// the next frame returns to the menu.
		if(tmp == 120){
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
	
	public void EXP_Cal(int num){
		// The score is HP/8 + ATK + MGC + DEF/2 + MDF/2, with each division truncated. For HP 800,
		// ATK 50, MGC 30, DEF 60 and MDF 40 it is 230, so EXP_MAX is 500. The first matching bound
		// wins, and 3200 or more gives 10000.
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
		EXP_NOW[num] = 0;
		
	}
	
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
		
		// Buttons respond only when no overlay is open and no fade is running.
		if (touchCount > 0 && menu_flag == 0 && sw_flag == 0 && touche[0].x / screenScale > 100  && touche[0].y/screenScale > 370 && touche[0].x/screenScale < 300 && touche[0].y / screenScale< 420) {
			sw_flag = 1;
		    touch_flag = 1;
		    seEnter.trigger();
		} else if (touchCount > 0 && menu_flag == 0 && sw_flag == 0 && touche[0].x / screenScale > 100  && touche[0].y/screenScale > 430 && touche[0].x/screenScale < 300 && touche[0].y / screenScale< 480) {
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
		if (touchCount == 0) {
		    touch_flag = 0;
		}
		
		if(sw_flag != 0){Swi();}
	}

	public void Swi() {
	  // sw steps 0, 30, ... up to 270, so the fade ends on its ninth frame.
	  fill(0,sw);
	  rect(0,0,400,600);
	  sw += 30;
	  if(sw > 240 && sw_flag == 1){
	  	sw_flag = 0;
	  	sw = 0;
	  	tmp = 0;
	  	submenu_flag = 0;
	  	menu_flag = 0;
	  //CAREPLAY START
	  mon_sele1 = -1;
	  mon_sele2 = -1;
	  // ST of -1 opens menu 6 once, then it is set to 0.
	  if(ST == -1){
		ST = 0;
		menu_flag = 6;
	  }
	  STATE = "CARE";
	  }
	}
	
	public void Swi2() {
	  fill(0,sw);
	  rect(0,0,400,600);
	  sw += 30;
	  if(sw > 240 && sw_flag == 1){
	  bgm.pause();
	  bgm = minim.loadFile("BGM_title.mp3",2048);
	  bgm.play();bgm.loop();
	  sw_flag = 0;
	  sw = 0;
	  tmp = 0;
	  menu_flag = 0;
	  // Saving happens before the state returns to START.
	  SAVE();
	  STATE = "START";
	  }
	}
	
	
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
		if (touchCount > 0 && touche[0].x / screenScale > 290  && touche[0].y/screenScale > 65 && touche[0].x/screenScale < 370 && touche[0].y / screenScale< 115) {
			seCancel.trigger();
			menu_flag = 0;
		}
	}
}
