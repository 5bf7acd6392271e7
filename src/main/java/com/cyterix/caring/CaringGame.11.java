package com.cyterix.caring;
import java.util.ArrayList;

import processing.core.PApplet;
import processing.core.PImage;
import processing.core.PVector;

public class CaringGame extends PApplet {

	int ITEM1;

	AudioSample seCancel;
	AudioSample seEnter;

	AudioPlayer battle_bgm;
	AudioPlayer bgm;
	// 以下マップ用
	PImage field;
	PImage window2;
	PImage window3;

	PImage button2;
	PImage button3;
	PImage waza_button1;
	PImage waza_button2;
	PImage waza_button4;
	ImgList imgList;
	StukaEffect stukaEffect;
	PVector[] touche = new PVector[10];
	int touchCount = 0;
	String STATE = "START";

	PImage[] field_icon= new PImage[10];
	String[] boss_info = new String[3];

	int field_x = 0;
	int fx = 1;
	int ST;

	int active_num = 5;

	int stage_num = 0;// 現在マップ画面のステージがどれかを判断

	int batu_flag = 0;

	int Heal_item = 0;

	PImage[] Ene = new PImage[5];
	int EXP_num;

	int submenu_flag;
	int touch_flag;
	String[] stages;

	float screenScale;

	Minim minim;

	public class StukaEffect {
		ArrayList<EffectAnimation> effectList = new ArrayList<EffectAnimation>();

		public void setEffect(int imgID, int posx, int posy) {
			EffectAnimation effect = new EffectAnimation();
			effect.setUp(imgID, posx, posy);
			effectList.add(effect);
		}
		/**
		 * Same as the three-argument form, but it forwards chip to setUp.
		 */
		public void setEffect(int imgID, int posx, int posy, int chip) {
			EffectAnimation effect = new EffectAnimation();
			effect.setUp(imgID, posx, posy,chip);
			effectList.add(effect);
		}

		/**
		 * Draw every effect first, then prune, so an entry is still drawn in the frame its stateId
		 * reaches 0.
		 */
		public void effectPlay() {
			if (effectList.size() > 0) {
				for (int i = 0; i < effectList.size(); i++) {
					effectList.get(i).draw();
				}
				effectReflesh();
			}
		}

		/**
		 * Drops entries whose stateId is 0.
		 */
		private void effectReflesh() {
			for (int i = 0; i < effectList.size(); i++) {
				if (effectList.get(i).stateId == 0) {
					EffectAnimation animation = effectList.get(i);
					effectList.remove(i);
				}
			}
		}
	}

	public void field2() {

		image(field, 0 - field_x, 0);

		field_x += fx;

		// field_x swings between -1 and 400. It flips only after it has stepped past 0, or on
		// reaching 400.
		if (field_x >= 400 || field_x < 0) {
			fx = fx * -1;
		}

		image(window3, 0, 0, 200, 110);
		image(button3, 5, 15, 90, 25);
		image(field_icon[0], 15, 45, 70, 45);
		image(waza_button1, 118f, 65, 55, 35);

		// ST is the count of cleared stages. Panel k (0..9) shows when ST >= k, at x (k % 2) * 200
		// and y (k / 2) * 110. Panel 4 sits at 0, 220.
		if(ST >= 1){
		image(window3, 200, 0, 200, 110);
		image(button3, 205, 15, 90, 25);
		image(field_icon[1], 215, 45, 70, 45);
		image(waza_button1,318f,65,55,35);
		}

		if(ST >= 2){
		image(window3, 0, 110, 200, 110);
		image(button3, 5, 125, 90, 25);
		image(field_icon[2], 15, 155, 70, 45);
		image(waza_button1,118,175,55,35);
		}

		if(ST >= 3){
		image(window3, 200, 110, 200, 110);
		image(button3, 205, 125, 90, 25);
		image(field_icon[3], 215, 155, 70, 45);
		image(waza_button1,318f,175f,55,35);
		}

		if(ST >= 4){
		image(window3, 0, 220, 200, 110);
		image(button3, 5, 235, 90, 25);
		image(field_icon[4], 15, 265f, 70, 45);
		image(waza_button1,118,285,55,35);
		}

		if(ST >= 5){
		image(window3, 200, 220, 200, 110);
		image(button3, 205, 235, 90, 25);
		image(field_icon[5], 215, 265, 70, 45);
		image(waza_button1,318f,285f,55,35);
		}

		if(ST >= 6){
		image(window3, 0, 330, 200, 110);
		image(button3, 5, 345, 90, 25);
		image(field_icon[6], 15f, 375f, 70, 45);
		image(waza_button1,118,395,55,35);
		}

		if(ST >= 7){
		image(window3, 200, 330, 200, 110);
		image(button3, 205, 345, 90, 25);
		image(field_icon[7], 215, 375, 70, 45);
		image(waza_button1,318f,395f,55,35);
		}

		if(ST >= 8){
		image(window3, 0, 440, 200, 110);
		image(button3, 5, 455, 90, 25);
		image(field_icon[8], 15, 485f, 70, 45);
		image(waza_button1,118,505,55,35);
		}

		if(ST >= 9){
		image(window3, 200, 440, 200, 110);
		image(button3, 205, 455, 90, 25);
		image(field_icon[9], 215, 485, 70, 45);
		image(waza_button1,318f,505f,55,35);
		}

			image(button2, 165, 550, 70, 40);

			textSize(14);
			fill(255);
			// 3 is Processing's CENTER.
			textAlign(3);
			text("ステージ1",50,33);

			if(ST >= 1){
				text("ステージ2",250,33);
			}
			if(ST >= 2){
				text("ステージ3",50,143);
			}
			if(ST >= 3){
				text("ステージ4",250,143);
			}
			if(ST >= 4){
				text("ステージ5",50,253);
			}
			if(ST >= 5){
				text("ステージ6",250,253);
			}
			if(ST >= 6){
				text("ステージ7",50,363);
			}
			if(ST >= 7){
				text("ステージ8",250,363);
			}
			if(ST >= 8){
				text("ステージ9",50,473);
			}
			if(ST >= 9){
				text("ステージ10",250,473);
			}
			textSize(16);
			text("決定", 146, 88);

			if(ST >= 1){
				text("決定", 346, 88);
			}
			if(ST >= 2){
				text("決定", 146, 198);
			}
			if(ST >= 3){
				text("決定", 346, 198);
			}
			if(ST >= 4){
				text("決定", 146, 308);
			}
			if(ST >= 5){
				text("決定", 346, 308);
			}
			if(ST >= 6){
				text("決定", 146, 418);
			}
			if(ST >= 7){
				text("決定", 346, 418);
			}
			if(ST >= 8){
				text("決定", 146, 528);
			}
			if(ST >= 9){
				text("決定", 346, 528);
			}

			textSize(20);
			text("戻る", 200, 576);

			textSize(14);
			fill(0);
			// stages needs an entry for every panel ST can show, up to 10.
			text(stages[0], 100, 23, 90, 60);
			if(ST >= 1){
			 text(stages[1], 300, 23, 90, 60);}
			if(ST >= 2){
			text(stages[2], 100, 133, 90, 60);}
			if(ST >= 3){
			 text(stages[3], 300, 133, 90, 60);}
			if(ST >= 4){
			text(stages[4], 100, 243, 90, 60);}
			if(ST >= 5){
			 text(stages[5], 300, 243, 90, 60);}
			if(ST >= 6){
			text(stages[6], 100, 353, 90, 60);}
			if(ST >= 7){
			 text(stages[7], 300, 353, 90, 60);}
			if(ST >= 8){
			text(stages[8], 100, 463, 90, 60);}
			if(ST >= 9){
			 text(stages[9], 300, 463, 90, 60);}


			fill(255, 255, 0);
			// The clear mark for panel k needs ST > k, one more than it takes to show the panel.
			if(ST > 0){
			text("★クリア★",100,43,90,60);}
			if(ST > 1){
			text("★クリア★",300,43,90,60);}
			if(ST > 2){
			text("★クリア★",100,153,90,60);}
			if(ST > 3){
			text("★クリア★",300,153,90,60);}
			if(ST > 4){
			text("★クリア★",100,263,90,60);}
			if(ST > 5){
			text("★クリア★",300,263,90,60);}
			if(ST > 6){
			text("★クリア★",100,373,90,60);}
			if(ST > 7){
			text("★クリア★",300,373,90,60);}
			if(ST > 8){
			text("★クリア★",100,483,90,60);}
			if(ST > 9){
			text("★クリア★",300,483,90,60);}

			// touch_flag goes back to 0 only once every finger is lifted, so a held touch fires at
			// most one button.
			if (touchCount == 0) {
				touch_flag = 0;
			}

			// Touches are in screen pixels and the layout is a 400x600 grid, so divide by
			// screenScale. At scale 2, a touch at x 340 is x 170.
			if (submenu_flag == 0 && touchCount > 0
					&& touche[0].x / screenScale > 165
					&& touche[0].y / screenScale > 550
					&& touche[0].x / screenScale < 235
					&& touche[0].y / screenScale < 590) {
				seCancel.trigger();

				ITEM1 += Heal_item;// マップ上での回復アイテムの個数を、世界にアイテムの個数に加算する

				touch_flag = 1;
				STATE = "CARE";
			} else if (submenu_flag == 0 && touch_flag == 0 && touchCount > 0
					&& touche[0].x / screenScale > 118
					&& touche[0].y / screenScale > 65
					&& touche[0].x / screenScale < 173
					&& touche[0].y / screenScale < 100

			) {
				seEnter.trigger();
				stage_num = 0;
				submenu_flag = 1;
				// Setting touch_flag here keeps the dialog checks below, which run later in this
				// same frame, from reading this touch. Stage 5's button (118..173, 285..320)
				// overlaps "はい" (60..130, 290..330) around x 120, y 300.
				touch_flag = 1;
			}

			else if (ST >= 1 && touch_flag == 0 && submenu_flag == 0
					&& touchCount > 0 && touche[0].x / screenScale > 318
					&& touche[0].y / screenScale > 65
					&& touche[0].x / screenScale < 373
					&& touche[0].y / screenScale < 100) {
				seEnter.trigger();
				stage_num = 1;
				submenu_flag = 1;
				touch_flag = 1;
			} else if (ST >= 2 && touch_flag == 0 && submenu_flag == 0
					&& touchCount > 0 && touche[0].x / screenScale > 118
					&& touche[0].y / screenScale > 175
					&& touche[0].x / screenScale < 173
					&& touche[0].y / screenScale < 210) {
				seEnter.trigger();
				stage_num = 2;
				submenu_flag = 1;
				touch_flag = 1;
			} else if (ST >= 3 && touch_flag == 0 && submenu_flag == 0
					&& touchCount > 0 && touche[0].x / screenScale > 318
					&& touche[0].y / screenScale > 175
					&& touche[0].x / screenScale < 373
					&& touche[0].y / screenScale < 210) {
				seEnter.trigger();
				stage_num = 3;
				submenu_flag = 1;
				touch_flag = 1;
			} else if (ST >= 4 && touch_flag == 0 && submenu_flag == 0
					&& touchCount > 0 && touche[0].x / screenScale > 118
					&& touche[0].y / screenScale > 285
					&& touche[0].x / screenScale < 173
					&& touche[0].y / screenScale < 320) {
				seEnter.trigger();
				stage_num = 4;
				batu_flag = 1;
				submenu_flag = 1;
				touch_flag = 1;
			} else if (ST >= 5 && touch_flag == 0 && submenu_flag == 0
					&& touchCount > 0 && touche[0].x / screenScale > 318
					&& touche[0].y / screenScale > 285
					&& touche[0].x / screenScale < 373
					&& touche[0].y / screenScale < 320) {
				seEnter.trigger();
				stage_num = 5;
				submenu_flag = 1;
				touch_flag = 1;
			} else if (ST >= 6 && touch_flag == 0 && submenu_flag == 0
					&& touchCount > 0 && touche[0].x / screenScale > 118
					&& touche[0].y / screenScale > 395
					&& touche[0].x / screenScale < 173
					&& touche[0].y / screenScale < 430) {
				seEnter.trigger();
				stage_num = 6;
				submenu_flag = 1;
				touch_flag = 1;
			} else if (ST >= 7 && touch_flag == 0 && submenu_flag == 0
					&& touchCount > 0 && touche[0].x / screenScale > 318
					&& touche[0].y / screenScale > 395
					&& touche[0].x / screenScale < 373
					&& touche[0].y / screenScale < 430) {
				seEnter.trigger();
				stage_num = 7;
				submenu_flag = 1;
				touch_flag = 1;
			} else if (ST >= 8 && touch_flag == 0 && submenu_flag == 0
					&& touchCount > 0 && touche[0].x / screenScale > 118
					&& touche[0].y / screenScale > 505
					&& touche[0].x / screenScale < 173
					&& touche[0].y / screenScale < 540) {
				seEnter.trigger();
				stage_num = 8;
				batu_flag = 1;
				submenu_flag = 1;
				touch_flag = 1;
			} else if (ST >= 9 && touch_flag == 0 && submenu_flag == 0
					&& touchCount > 0 && touche[0].x / screenScale > 318
					&& touche[0].y / screenScale > 505
					&& touche[0].x / screenScale < 373
					&& touche[0].y / screenScale < 540) {
				seEnter.trigger();
				stage_num = 9;
				batu_flag = 1;
				submenu_flag = 1;
				touch_flag = 1;
			}

			// submenu_flag 0 means no dialog, 1 the confirm dialog and 2 the boss panel.
			if (submenu_flag >= 1) {
				// Half-transparent black over the whole layout dims the map behind the dialog.
				fill(0, 0, 0, 100);
				rect(0, 0, 400, 600);
				fill(255);
				image(window2, 50, 210, 290, 140);
				textSize(20);
				textAlign(21);
				text("『" + stages[stage_num] + "』に行きます。\nよろしいですか？", 60,
						235, 285, 200);
				textSize(18);
				image(waza_button1, 70, 295, 60, 30);
				image(waza_button2, 135, 295, 120, 30);
				image(waza_button4, 260, 295, 60, 30);
				textAlign(3);
				text("はい", 100, 316);
				text("いいえ", 290, 316);
				text("ボスの情報", 195, 316);

				if (submenu_flag == 1 && touchCount > 0 && touch_flag == 0
						&& touche[0].x / screenScale > 260
						&& touche[0].y / screenScale > 290
						&& touche[0].x / screenScale < 330
						&& touche[0].y / screenScale < 330) {
					seCancel.trigger();
					// Clears the batu_flag that stages 4, 8 and 9 set when chosen.
					batu_flag = 0;
					touch_flag = 1;
					submenu_flag = 0;
				} else if (submenu_flag == 1 && touchCount > 0
						&& touch_flag == 0
						&& touche[0].x / screenScale > 60
						&& touche[0].y / screenScale > 290
						&& touche[0].x / screenScale < 130
						&& touche[0].y / screenScale < 330) {
					seEnter.trigger();
					// Stage files are numbered from 1, so stage_num 2 loads field3.jpg.
					field = (loadImage("field" + (stage_num + 1) + ".jpg"));// マップ変更
					Gazou_null();
					Battle_SE();
					submenu_flag = 0;
					EXP_num = 0;
					// With fx at 0 the flip in field2 keeps it 0, so the backdrop stops scrolling
					// until fx is set again.
					fx = 0;
					field_x = 0;
					active_num = 5;
					// Pause the old player before replacing the reference, or it keeps playing
					// with nothing left to stop it.
					bgm.pause();
					bgm = minim.loadFile("BGM_FIELD.mp3", 2048);
					battle_bgm = minim.loadFile("BattleBGM.mp3", 2048);
					STATE = "MAP";
					// Fresh image and effect lists, so nothing queued on an earlier map carries
					// into the new one.
					imgList = new ImgList();
					stukaEffect = new StukaEffect();

				}else if(submenu_flag == 1 && touchCount > 0
						&& touch_flag == 0 &&touche[0].x / screenScale > 135
						&& touche[0].y / screenScale > 290
						&&touche[0].x / screenScale < 255
						&&touche[0].y / screenScale < 330){
					seEnter.trigger();
					Boss_Gazou();
					touch_flag = 1;
					submenu_flag =2;
				}

			}
			//ボスの情報ボタン
			if(submenu_flag == 2){
				fill(0, 0, 0, 100);
				rect(0, 0, 400, 600);
				fill(255);
				image(window2, 30, 150, 340, 250);
				image(window3, 50, 170, 150, 170);
				image(window3, 200, 170, 150, 170);

				// tint(0) draws Ene[0] as a black silhouette. noTint must follow, or every later
				// image is drawn black too.
				tint(0);
				image(Ene[0], 50, 180, 150, 150);
				noTint();

				image(button2, 170, 336, 60, 39);
				text("閉じる", 200, 361);
				textAlign(21);
				textSize(16);
				fill(0);
				text(boss_info[0], 210, 190, 150, 120);
				text(boss_info[1], 210, 240, 150, 120);
				text(boss_info[2], 210, 290, 150, 120);

				fill(255);

				if(touch_flag == 0 && touchCount > 0
						&&touche[0].x / screenScale > 160
						&& touche[0].y / screenScale > 336
						&& touche[0].x / screenScale < 240
						&& touche[0].y / screenScale < 380){
					seCancel.trigger();
					// Goes back to the confirm dialog, whose buttons lie above y 330, so a finger
					// still held here can't press them.
					submenu_flag = 1;

				}

			}

	}

}
