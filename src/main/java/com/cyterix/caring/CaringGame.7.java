package com.cyterix.caring;

import processing.core.PApplet;
import processing.core.PImage;
import processing.core.PVector;

public class CaringGame extends PApplet {

	int tmp=0,ITEM1,ITEM2,ITEM3,ITEM4,ITEM5;
	float screenScale;
	float bar_y=0,cx=200,cy=0;

	int[] HP_NOW, HP_MAX,ATK, MGC, DEF, MDF,A,B,Upst;
	String[] itemname;

	PImage[] items=new PImage[5];
	PImage waza_button1,waza_button2,waza_button3,waza_button4,button2,window2,select;
	PVector[] touche = new PVector[10];
	int touchCount = 0;

	AudioSample  sePeke, seHeal, seCancel, seEnter;
	StukaEffect stukaEffect;
	int menu_flag,submenu_flag,touch_flag,chara_flag;

	/**
	 * Draws the item menu and handles its touches once per frame. Touch points are divided by
	 * screenScale to get coordinates on the 400x600 layout. submenu_flag picks the layer: 0 is the
	 * list, 1 the description, 2 the confirm prompt, 3 and 4 the refusals.
	 */
	public void Item() {
		fill(0, 0, 0,50);
		rect(0, 0, 400, 600);

		// touch_flag stays 1 from the moment a touch lands on the scroll bar until every finger
		// lifts.
		if (touchCount == 0) {
			touch_flag = 0;
		}

		// This default survives only when bar_y is 330 or more, since every lower value picks a
		// row below.
		int com1 = 2;


		textSize(24);
		fill(255);
		image(window2, 40, 140, 320, 295);
		image(items[0], 70, 201, 30, 30);
		image(items[1], 70, 231, 30, 30);
		image(items[2], 70, 259, 30, 30);
		image(items[3], 70, 287, 30, 30);
		image(items[4], 70, 317, 30, 30);

		// noTint right after keeps the 180 alpha from reaching later images.
		tint(255, 255, 255, 180);
		image(waza_button3, 285, 198, 50, 150);
		noTint();

		// Dragging inside the bar keeps bar_y between 208 and 318. The up and down zones below
		// snap it to those ends.
		if (submenu_flag == 0 && touchCount > 0 && touche[0].y / screenScale > 208&& touche[0].y / screenScale < 318&& touche[0].x / screenScale > 285&& touche[0].x / screenScale < 360) {
			bar_y = touche[0].y / screenScale;
			touch_flag = 1;
		}// スクロールバー
		else if (submenu_flag == 0 && touchCount > 0 && touche[0].y / screenScale >= 120&& touche[0].y / screenScale <= 208&& touche[0].x / screenScale > 285&& touche[0].x / screenScale < 360) {
			bar_y = 208;
			touch_flag = 1;
		}// 上ボタン
		else if (submenu_flag == 0 && touchCount > 0 && touche[0].y / screenScale <= 350&& touche[0].y / screenScale >= 318&& touche[0].x / screenScale > 285&& touche[0].x / screenScale < 360) {
			bar_y = 318;
			touch_flag = 1;
		}// 下ボタン

		// The selector is drawn at the bar_y set from this frame's touch.
		image(select, 285, bar_y, 50, 20);
		image(waza_button1, 70, 355, 80, 40);
		image(waza_button2, 170, 355, 60, 40);
		image(waza_button4, 250, 355, 80, 40);

		textAlign(CENTER);
		textSize(18);
		text("使う", 110, 381);
		text("やめる", 290, 381);
		text("説明", 200, 381);

		textSize(20);
		text("どのアイテムを使いますか？", 200, 192);

		textSize(16);
		textAlign(LEFT);

		text(itemname[0], 120, 222);
		text(itemname[1], 120, 251);
		text(itemname[2], 120, 279);
		text(itemname[3], 120, 307);
		text(itemname[4], 120, 337);

		text("×　"+ITEM1, 230, 222);
		text("×　"+ITEM2, 230, 251);
		text("×　"+ITEM3, 230, 279);
		text("×　"+ITEM4, 230, 307);
		text("×　"+ITEM5, 230, 337);

		// highlight the item row selected by the scroll bar
		fill(255, 255, 255, 100);
		// The selector position picks the highlighted row and com1. For example, bar_y 208 gives
		// row 0, 270 gives row 2 and 318 gives row 4.
		if (bar_y < 230) {
			rect(70, 205, 215, 25);
			com1 = 0;
		}
		else if (bar_y < 255) {
			rect(70, 234, 215, 25);
			com1 = 1;
		}
		else if (bar_y < 280) {
			rect(70, 261, 215, 25);
			com1 = 2;
		}
		else if (bar_y < 305) {
			rect(70, 289, 215, 25);
			com1 = 3;
		}
		else if (bar_y < 330) {
			rect(70, 319, 215, 25);
			com1 = 4;
		}

		// Requiring touch_flag 0 stops a drag that began on the scroll bar from firing a button
		// when it slides below y 350.
		if (touchCount > 0 && touch_flag == 0 && submenu_flag == 0 && touche[0].x / screenScale > 250
				&& touche[0].y / screenScale > 350 && touche[0].x / screenScale < 340
				&& touche[0].y / screenScale < 410) {
			seCancel.trigger();
			menu_flag = 0;
		}// やめるボタン
		else if (touchCount > 0 && touch_flag == 0 && submenu_flag == 0 && touche[0].x / screenScale > 160
				&& touche[0].y / screenScale > 350 && touche[0].x / screenScale < 240
				&& touche[0].y / screenScale < 410) {
			seEnter.trigger();
			submenu_flag = 1;
		}// 説明ボタン
		else if (touchCount > 0 && touch_flag == 0 && submenu_flag == 0 && touchCount > 0 && touche[0].x / screenScale > 60
				&& touche[0].y / screenScale > 350 && touche[0].x / screenScale < 160
				&& touche[0].y / screenScale < 410) {
			seEnter.trigger();
			submenu_flag = 2;
		}// 使うボタン

		if (submenu_flag == 1) {
			fill(0, 0, 0, 100);
			rect(0, 0, 400, 600);

			textSize(18);

			fill(255);
			image(window2, 70, 170, 260, 200);
			image(button2, 170, 303, 60, 39);

			textAlign(CENTER);
			text("閉じる", 200, 328);
			textSize(20);
			textAlign(LEFT);

			// com1 is recomputed every frame, so both sublayers follow the current selector
			// position.
			if (com1 == 0) {
				text("体力を最大まで回復できる不思議な玉。"
						+ "戦闘中に使用した場合は回復量が少なくなります。", 75, 195, 255, 200);
			} else if (com1 == 1) {
				text("スタミナ満点のお肉。体力を回復するほか、与え続けると攻撃と防御が育ちやすくなります。",
						75, 195, 255, 200);
			} else if (com1 == 2) {
				text("健康によいと噂されているはっぱ。体力を回復するほか、与え続けると魔法と魔耐が育ちやすくなります。",
						75, 195, 255, 200);
			} else if (com1 == 3) {
				text("上級召喚に必要な使い捨ての魔道書。アイテムとして使うと全てのステータスを大幅に上昇させます。",
						75, 195, 255, 200);
			} else if (com1 == 4) {
				text("ショップエリアで利用できる純金のコイン。たくさん集めるとモンスターと交換することができます。",
						75, 195, 255, 200);
			}

			if (touchCount > 0 && touche[0].x / screenScale > 160 && touche[0].y / screenScale > 295
					&& touche[0].x / screenScale < 240 && touche[0].y / screenScale < 345) {
				seCancel.trigger();
				submenu_flag = 0;
			}
		} else if (submenu_flag == 2) {
			fill(0, 0, 0, 100);
			rect(0, 0, 400, 600);

			fill(255);
			image(window2, 70, 210, 260, 140);

			textSize(20);
			textAlign(LEFT);

			if (com1 == 0) {
				text("本当に『" + itemname[com1] + "』を使いますか？", 75, 235, 255, 200);

				textSize(18);
				image(waza_button1, 110, 295, 80, 30);
				image(waza_button4, 210, 295, 80, 30);

				textAlign(CENTER);
				text("はい", 150, 316);
				text("いいえ", 250, 316);

				// The yes box spans x 100 to 190 and the no box x 210 to 385, both between y 285
				// and 325.
				if (touchCount > 0 && touche[0].x / screenScale > 100 && touche[0].y / screenScale > 285
						&& touche[0].x / screenScale < 190	&& touche[0].y / screenScale < 325) {
					// An empty stock is checked before full HP, so with none left the player sees
					// layer 3 even at full HP.
					if (ITEM1 == 0) {
						sePeke.trigger();
						tmp = 0;
						submenu_flag = 3;
					} else if (HP_NOW[chara_flag] == HP_MAX[chara_flag]) {
						sePeke.trigger();
						tmp = 0;
						submenu_flag = 4;
					} else {
						seHeal.trigger();
						// The effect is placed relative to cx and cy, offset by -200 and -250.
						stukaEffect.setEffect(1, PApplet.parseInt(cx-200),	PApplet.parseInt(cy-250), 400);

						tmp = 0;
						ITEM1--;
						HP_NOW[chara_flag] = HP_MAX[chara_flag];
						submenu_flag = 0;
						menu_flag = 0;
					}
				} else if (touchCount > 0 && touche[0].x / screenScale > 210 && touche[0].y / screenScale > 285
						&& touche[0].x / screenScale < 385 && touche[0].y / screenScale < 325) {
					seCancel.trigger();
					submenu_flag = 0;
				}
			} else if (com1 == 1) {
				text("本当に『" + itemname[com1] + "』を使いますか？", 75, 235, 255, 200);

				textSize(18);
				image(waza_button1, 110, 295, 80, 30);
				image(waza_button4, 210, 295, 80, 30);

				textAlign(CENTER);
				text("はい", 150, 316);
				text("いいえ", 250, 316);

				if (touchCount > 0 && touche[0].x / screenScale > 100 && touche[0].y / screenScale > 285
						&& touche[0].x / screenScale < 190
						&& touche[0].y / screenScale < 325) {
					if (ITEM2 == 0) {
						sePeke.trigger();
						tmp = 0;
						submenu_flag = 3;
					} else if (HP_NOW[chara_flag] == HP_MAX[chara_flag]) {
						sePeke.trigger();
						tmp = 0;
						submenu_flag = 4;
					} else {
						seHeal.trigger();
						ITEM2--;
						tmp = 0;
						// A rises by 10 up to 100 and B falls by 5 down to 0. For example, A 95
						// and B 3 become 100 and 0.
						A[chara_flag] = A[chara_flag] + 10;
						B[chara_flag] = B[chara_flag] - 5;

						if (A[chara_flag] > 100) {
							A[chara_flag] = 100;
						}
						if (B[chara_flag] < 0) {
							B[chara_flag] = 0;
						}
						HP_NOW[chara_flag] = HP_MAX[chara_flag];
						submenu_flag = 0;
						menu_flag = 4;
					}
				} else if (touchCount > 0 && touche[0].x / screenScale > 210 && touche[0].y / screenScale > 285
						&& touche[0].x / screenScale < 385
						&& touche[0].y / screenScale < 325) {
					seCancel.trigger();
					submenu_flag = 0;
				}
			} else if (com1 == 2) {
				text("本当に『" + itemname[com1] + "』を使いますか？", 75, 235, 255, 200);

				textSize(18);
				image(waza_button1, 110, 295, 80, 30);
				image(waza_button4, 210, 295, 80, 30);

				textAlign(CENTER);
				text("はい", 150, 316);
				text("いいえ", 250, 316);

				if (touchCount > 0 && touche[0].x / screenScale > 100 && touche[0].y / screenScale > 285
						&& touche[0].x / screenScale < 190	&& touche[0].y / screenScale < 325) {
					if (ITEM3 == 0) {
						sePeke.trigger();
						tmp = 0;
						submenu_flag = 3;
					} else if (HP_NOW[chara_flag] == HP_MAX[chara_flag]) {
						sePeke.trigger();
						tmp = 0;
						submenu_flag = 4;
					} else {
						seHeal.trigger();
						ITEM3--;
						tmp = 0;
						A[chara_flag] = A[chara_flag] - 5;
						B[chara_flag] = B[chara_flag] + 10;
						if (B[chara_flag] > 100) {
							B[chara_flag] = 100;
						}
						if (A[chara_flag] < 0) {
							A[chara_flag] = 0;
						}
						HP_NOW[chara_flag] = HP_MAX[chara_flag];
						submenu_flag = 0;
						menu_flag = 4;
					}
				} else if (touchCount > 0 && touche[0].x / screenScale > 210 && touche[0].y / screenScale > 285
						&& touche[0].x / screenScale < 385 && touche[0].y / screenScale < 325) {
					seCancel.trigger();
					submenu_flag = 0;
				}
			} else if (com1 == 3) {
				text("本当に『" + itemname[com1] + "』を使いますか？", 75, 235, 255, 200);

				textSize(18);
				image(waza_button1, 110, 295, 80, 30);
				image(waza_button4, 210, 295, 80, 30);

				textAlign(CENTER);
				text("はい", 150, 316);
				text("いいえ", 250, 316);

				if (touchCount > 0 && touche[0].x / screenScale > 100 && touche[0].y / screenScale > 285
						&& touche[0].x / screenScale < 190 && touche[0].y / screenScale < 325) {

					// This item has no full-HP check and can be used whenever one is in stock.
					if (ITEM4 == 0) {
						sePeke.trigger();
						tmp = 0;
						submenu_flag = 3;
					} else {
						seHeal.trigger();
						ITEM4--;
						tmp = 0;

						StaUp(1);

						// Any entry below 3 is rerolled; parseInt of random(3, 6) yields 3, 4 or
						// 5.
						for (int i = 0; i < 5; i++) {
							if (Upst[i] < 3) {
								Upst[i] = PApplet.parseInt(random(3, 6));
							}
						}
						// Each roll is multiplied by 10 and clamped to the cap, 5000 for HP_MAX
						// and 1200 for the others. For example, ATK 1180 with a roll of 4 gains
						// 20, not 40. A stat already at or above the cap gains 0.
						if (HP_MAX[chara_flag] <= 5000 && HP_MAX[chara_flag] + Upst[0] * 10 >= 5000) {
							Upst[0] = 5000 - HP_MAX[chara_flag];
						} else if (HP_MAX[chara_flag] >= 5000) {
							Upst[0] = 0;
						} else {
							Upst[0] = Upst[0] * 10;
						}
						if (ATK[chara_flag] <= 1200 && ATK[chara_flag] + Upst[1] * 10 >= 1200) {
							Upst[1] = 1200 - ATK[chara_flag];
						} else if (ATK[chara_flag] >= 1200) {
							Upst[1] = 0;
						} else {
							Upst[1] = Upst[1] * 10;
						}
						if (MGC[chara_flag] <= 1200 && MGC[chara_flag] + Upst[2] * 10 >= 1200) {
							Upst[2] = 1200 - MGC[chara_flag];
						} else if (MGC[chara_flag] >= 1200) {
							Upst[2] = 0;
						} else {
							Upst[2] = Upst[2] * 10;
						}
						if (DEF[chara_flag] <= 1200 && DEF[chara_flag] + Upst[3] * 10 >= 1200) {
							Upst[3] = 1200 - DEF[chara_flag];
						} else if (DEF[chara_flag] >= 1200) {
							Upst[3] = 0;
						} else {
							Upst[3] = Upst[3] * 10;
						}
						if (MDF[chara_flag] <= 1200 && MDF[chara_flag] + Upst[4] * 10 >= 1200) {
							Upst[4] = 1200 - MDF[chara_flag];
						} else if (MDF[chara_flag] >= 1200) {
							Upst[4] = 0;
						} else {
							Upst[4] = Upst[4] * 10;
						}

						// Upst now holds the gains actually applied, not the raw rolls.
						HP_MAX[chara_flag] = HP_MAX[chara_flag] + Upst[0];
						ATK[chara_flag] = ATK[chara_flag] + Upst[1];
						MGC[chara_flag] = MGC[chara_flag] + Upst[2];
						DEF[chara_flag] = DEF[chara_flag] + Upst[3];
						MDF[chara_flag] = MDF[chara_flag] + Upst[4];

						stukaEffect.setEffect(2, 260, 150, 200);

						// SAVE runs only after all five stats are updated, so the stored values
						// include the gains.
						SAVE();
						submenu_flag = 0;
						menu_flag = 5;
					}
				} else if (touchCount > 0
						&& touche[0].x / screenScale > 210
						&& touche[0].y / screenScale > 285
						&& touche[0].x / screenScale < 385
						&& touche[0].y / screenScale < 325) {
					seCancel.trigger();
					submenu_flag = 0;
				}
			} else if (com1 == 4) {
				text("このアイテムは使うことができません。", 75, 235, 255, 200);

				textSize(18);

				textAlign(CENTER);
				image(button2, 170, 291, 60, 39);
				text("閉じる", 200, 316);

				if (touchCount > 0 && touche[0].x / screenScale > 160 && touche[0].y / screenScale > 295
						&& touche[0].x / screenScale < 240 && touche[0].y / screenScale < 345) {
					seCancel.trigger();
					submenu_flag = 0;
				}
			}

		} else if (submenu_flag == 3) {
			// Layer 3 is reached when the stock is empty and layer 4 when HP is already full.
			noItem(0, com1);
		} else if (submenu_flag == 4) {
			noItem(1, com1);
		}
	}

}
