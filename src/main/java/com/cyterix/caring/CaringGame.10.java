package com.cyterix.caring;

import java.util.ArrayList;

import processing.core.PApplet;
import processing.core.PImage;
import processing.core.PVector;

public class CaringGame extends PApplet {

	PImage field;
	PImage button2;
	PImage window3;
	PImage waza_button1;
	PImage waza_button2;
	PImage waza_button4;
	PImage namep;
	AudioSample seCancel;
	AudioSample seEnter;
	Minim minim;
	PVector[] touche = new PVector[10];
	PImage[] chara = new PImage[9];
	PImage[] items = new PImage[5];
	PImage[] field_icon = new PImage[10];
	String[] boss_info = new String[3];
	PImage window2;	
	int batu_flag = 0;
	String[] names;
	int[] MO_TYPE;
	int menu_flag;
	int submenu_flag;
	int touch_flag;
	int chara_flag;
	PImage button3;
	int ST;
	String[] stages;
	int field_x = 0;
	int fx = 1;
	int active_num = 5;
	int stage_num = 0;	
	int EXP_num;
	PImage[] Ene = new PImage[5];

	public class StukaEffect{
		ArrayList<EffectAnimation> effectList = new ArrayList<EffectAnimation>();

		public void setEffect(int imgID, int posx, int posy){
			EffectAnimation effect = new EffectAnimation();
			effect.setUp(imgID, posx, posy);
			effectList.add(effect);
		}

		public void setEffect(int imgID, int posx, int posy, int chip){
			EffectAnimation effect = new EffectAnimation();
			effect.setUp(imgID, posx, posy, chip);
			effectList.add(effect);
		}

		/**
		 * Draws every queued animation, then drops those whose stateId has reached 0.
		 */
		public void effectPlay(){
			if(effectList.size() > 0) {
				for (int i = 0; i < effectList.size(); i++) {
					effectList.get(i).draw();
				}
				effectReflesh();
			}
		}

		// Drops the animations that have finished playing
		private void effectReflesh(){
			for (int i = 0; i < effectList.size(); i++) {
				if(effectList.get(i).stateId == 0){
					EffectAnimation animation = effectList.get(i);
					effectList.remove(i);
				}
			}
		}
	}

	PImage window5;
	ImgList imgList;
	AudioPlayer bgm;
	AudioPlayer battle_bgm;
	StukaEffect stukaEffect;
	int tmp = 0;
	int touchCount = 0;
	float screenScale;
	String STATE = "START";
	int ITEM1;
	int Heal_item = 0;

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
		// Each character takes three slots in chara, and this draws the third. chara_flag 0, 1 and
		// 2 give indices 2, 5 and 8, so chara_flag must stay within 0..2 for the 9-slot array.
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
		// Touch points are divided by screenScale to map them onto the fixed 400x600 layout the
		// menu is drawn in. Only the first touch point is tested.
		if (touchCount > 0 && touche[0].x/screenScale > 250 && touche[0].y/screenScale > 95 && touche[0].x/screenScale < 330 && touche[0].y/screenScale < 145) {
			seCancel.trigger();
			menu_flag = 0;
		}else if (touchCount > 0 && touche[0].x/screenScale > 255 && touche[0].y/screenScale > 170 && touche[0].x/screenScale < 315 && touche[0].y/screenScale < 245){
			tmp = 0;
			submenu_flag = 0;
			seEnter.trigger();
			// The current player is paused before bgm is reassigned, because once the reference is
			// replaced it can no longer be stopped.
			bgm.pause();
			bgm = minim.loadFile("BGM_MAPsele.mp3" , 2048);
			bgm.play();
			bgm.loop();
			// At most 3 healing items go out to the field, and the rest stay in stock. ITEM1 = 5
			// gives Heal_item 3 and leaves 2; ITEM1 = 2 gives Heal_item 2 and leaves 0. field()
			// adds Heal_item back to ITEM1 on the back button.
			if (ITEM1 > 3) {
				Heal_item = 3;
				ITEM1 -= 3;
			}else{
				Heal_item = ITEM1;
				ITEM1 = 0;
			}
			fx = 1;
			field_x = 0;
			STATE = "FIELD";
		}
		else if (touchCount > 0 && touche[0].x/screenScale > 255 && touche[0].y/screenScale > 285 && touche[0].x/screenScale < 315 && touche[0].y/screenScale < 360){
			tmp = 0;
			seEnter.trigger();
			bgm.pause();
			bgm = minim.loadFile("BGM_reinca.mp3" , 2048);
			bgm.play();
			bgm.loop();
			STATE = "REINCA";
			imgList = new ImgList();
			// A fresh StukaEffect starts each new state with an empty effect list.
			stukaEffect = new StukaEffect();
			submenu_flag = 0;
		}
		else if (touchCount > 0 && touche[0].x/screenScale > 255 && touche[0].y/screenScale > 440 && touche[0].x/screenScale < 315 && touche[0].y/screenScale < 475){
			tmp = 0;
			seEnter.trigger();
			bgm.pause();
			bgm = minim.loadFile("BGM_reinca.mp3" , 2048);
			bgm.play();
			bgm.loop();
			STATE = "KYOUKA";
			imgList = new ImgList();
			stukaEffect = new StukaEffect();
			submenu_flag = 0;
		}
	}

	public void field() {
		image(field,0-field_x,0);
		field_x += fx;
		// The background scroll reverses at either edge, so field_x bounces between about -1 and
		// 400. fx = 0 stops it.
		if (field_x >= 400 || field_x < 0) fx*= -1;
		image(window3,0,0,400,110);
		image(button3,20,15,90,25);
		image(field_icon[0],30,45,70,45);
		image(waza_button1,318,65,55,35);
		// Row k (0-based) is drawn only when ST >= k, and rows are stacked 110 px apart.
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
		// The clear mark on row k needs ST > k, one step more than drawing the row.
		if (ST > 0){
			text("★クリア★" , 200, 73);	
		}if (ST > 1){
			text("★クリア★" , 200, 183);	
		}if (ST > 2){
			text("★クリア★" , 200, 293);	
		}if (ST > 3){
			text("★クリア★" , 200, 403);	
		}
		// touch_flag stays 1 while the finger is held and resets only when no touch remains. This
		// keeps one tap from also pressing a button that appears under it on the next frame, such
		// as the dialog's buttons.
		if (touchCount == 0){
			touch_flag = 0;
		}
		if (submenu_flag == 0 && touchCount > 0 && touche[0].x/screenScale > 165 
				&& touche[0].y/screenScale > 550 && touche[0].x/screenScale < 235 
				&& touche[0].y/screenScale < 590) {
			seCancel.trigger();
			// Leaving the field returns the carried healing items to stock.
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
			batu_flag = 1;
			submenu_flag = 1;
			touch_flag = 1;
		}
		// submenu_flag 0 shows the stage list, 1 the confirm dialog, and 2 the boss info. The
		// list's buttons require submenu_flag == 0, so they are inert while a dialog is open.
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
				// stage_num is 0-based, so stage 0 loads "field1.jpg".
				field = loadImage("field" + (stage_num+1) + ".jpg");
				Gazou_null();
				Battle_SE();
				submenu_flag = 0;
				EXP_num = 0;
				fx = 0;
				field_x = 0;
				active_num = 5;
				bgm.pause();
				bgm = minim.loadFile("BGM_FIELD.mp3" , 2048);
				battle_bgm = minim.loadFile("BattleBGM.mp3" , 2048);
				STATE = "MAP";
				imgList = new ImgList();
				stukaEffect = new StukaEffect();
			}else if (submenu_flag == 1 && touchCount > 0 && touch_flag == 0 
					&& touche[0].x/screenScale > 135 && touche[0].y/screenScale > 290 
					&& touche[0].x/screenScale < 255 && touche[0].y/screenScale < 330)
			{
				seEnter.trigger();
				Boss_Gazou();
				touch_flag = 1;
				submenu_flag = 2;
			}
		}if (submenu_flag == 2){
			fill(0, 0, 0, 100);
			rect(0,0,400,600);
			fill(255);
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
}
