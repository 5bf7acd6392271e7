package com.cyterix.caring;

import processing.core.PApplet;
import processing.core.PImage;
import processing.core.PVector;

public class CaringGame extends PApplet {

	// 変数の宣言
	PImage button2, button3;
	PImage namep;
	PImage window2, window3, waza_button1, waza_button2, waza_button3, waza_button4;
	AudioSample seCancel;

	int tmp = 0;

	int x = 200;
	int y = 280;
	float cx = 200;
	float cy = 0;

	float[] size_x = new float[3];
	float[] size_y = new float[3];

	PImage[] rea = new PImage[6];

	PVector[] touche = new PVector[10];
	int touchCount = 0;

	PImage[] chara = new PImage[9];

	String[] itemname;
	int[] MO_TYPE;
	int[] HP_NOW;
	int[] HP_MAX;
	int[] ATK;
	int[] MGC;
	int[] DEF;
	int[] MDF;
	int[] A, B;
	int[] WAZA1, WAZA2, WAZA3, WAZA4;
	int[] Upst;

	int menu_flag;
	int submenu_flag;
	int chara_flag;

	int[][] mon_data;
	String[] names;

	float screenScale;

	String[][] Da_DATA;
	String[][] Ma_DATA;
	String[][] Ga_DATA;
	String[][] To_DATA;

	public void Statas() {
		fill(0, 0, 0, 150);
		rect(0, 0, 400, 600);
		textSize(24);
		fill(255);
		image(window2, 0, 0, 400, 600);
		image(button2, 300, 75, 80, 50);
		textAlign(3);

		text("閉じる", 340, 108);

		image(window3, 30, 60, 220, 220);// ウィンドウ3

		// Character images come three to a slot, and this shows the first of each group.
		image(chara[chara_flag * 3], 40, 70, 200, 200);
		image(namep, 250, 140, 140, 30);
		text(names[MO_TYPE[chara_flag]], 320, 162);

		image(rea[chara_flag], 250, 165, 140, 60);

		textAlign(21);
		text("攻撃力", 35, 330);
		text("魔法力", 35, 360);
		text("防御力", 35, 390);
		text("魔耐性", 35, 420);

		text("" + ATK[chara_flag], 130, 330);
		text("" + MGC[chara_flag], 130, 360);
		text("" + DEF[chara_flag], 130, 390);
		text("" + MDF[chara_flag], 130, 420);

		textSize(14);
		textAlign(3);
		image(button3, 275, 250, 100, 30);
		text("技の切り替え", 325, 269);

		textSize(18);

		image(waza_button1, 200, 300, 180, 40);
		image(waza_button2, 200, 340, 180, 40);
		image(waza_button3, 200, 380, 180, 40);
		image(waza_button4, 200, 420, 180, 40);

		text(Da_DATA[WAZA1[chara_flag]][0], 290, 327);
		text(Ma_DATA[WAZA2[chara_flag]][0], 290, 367);
		text(Ga_DATA[WAZA3[chara_flag]][0], 290, 407);
		text(To_DATA[WAZA4[chara_flag]][0], 290, 447);

		WAZA_ME();

		// Touch points are divided by screenScale to match the 400x600 layout the boxes are drawn
		// in.
		if (touchCount > 0) {
			// The close button only works while no submenu is open.
			if (submenu_flag == 0) {
				if (touche[0].x / screenScale > 300 && touche[0].y / screenScale > 75
						&& touche[0].x / screenScale < 380 && touche[0].y / screenScale < 125) {

					seCancel.trigger();

					menu_flag = 0;
				}
			}
		}
	}

	public void Change() {
		x = 200;
		y = 280;
		cx = 200;
		cy = 0;

		// Sets the size of the character being left, before chara_flag moves to the next one, 0 to
		// 2 and back to 0.
		if (mon_data[MO_TYPE[chara_flag]][1] == 0) {

			size_x[chara_flag] = 150;
			size_y[chara_flag] = 150;

		} else {

			size_x[chara_flag] = 300;
			size_y[chara_flag] = 300;

		}
		chara_flag++;
		if (chara_flag > 2) {
			chara_flag = 0;
		}
	}

	public void Heal() {
		for (int i = 0; i < 3; i++) {
			// Above 100 max HP, a call restores 1% of the max, cut down to a whole number: 250 max
			// gives +2. A max of exactly 100 takes the +1 branch.
			if (HP_NOW[i] != HP_MAX[i] && HP_MAX[i] > 100) {
				HP_NOW[i] += HP_MAX[i] / 100;
			} else if (HP_NOW[i] != HP_MAX[i] && HP_MAX[i] < 101) {
				HP_NOW[i] += 1;
			}

			// The clamp comes after the add, so the step may overshoot and still stop at HP_MAX.
			if (HP_NOW[i] > HP_MAX[i]) {
				HP_NOW[i] = HP_MAX[i];

			}
		}
	}

	public void noItem(int status, int itemId) {
		fill(0, 0, 0, 150);
		rect(0, 0, 400, 600);

		// Counts calls, so each message stays up for 60 calls before the submenu closes and the
		// count restarts.
		tmp++;
		fill(255);
		textSize(22);
		textAlign(3);

		if (status == 0) {

			image(window2, 50, 170, 300, 50);

			text(itemname[itemId] + "がありません。", 205, 202);

			if (tmp == 60) {
				submenu_flag = 0;
				tmp = 0;
			}

		} else if (status == 1) {
			image(window2, 10, 170, 390, 50);
			text("HPが最大のため使えませんでした。", 205, 202);

			if (tmp == 60) {
				submenu_flag = 0;
				tmp = 0;

			}
		} else if (status == 2) {
			image(window2, 50, 170, 300, 50);
			text("コインが足りません。", 205, 202);

			if (tmp == 60) {
				submenu_flag = 0;
				tmp = 0;
			}
		}
	}

	/**
	 * Rolls stat gains into Upst in the order HP, ATK, MGC, DEF, MDF, as GriStup shows them. Each
	 * random(a, b) is cast down, so it gives a whole number from a to b-1; random(6, 18) gives 6
	 * to 17. A rolls of 1 or less gives one roll, and 3 rolls at grade 1 give 18 to 51 HP.
	 */
	public void StaUp(int rolls) {

		// Column 3 of the monster row sets the HP grade, 1 to 6. Any other value leaves Upst[0] as
		// the last call set it.
		if (mon_data[MO_TYPE[chara_flag]][3] == 1) {
			Upst[0] = (int) (random(6, 18));
			if (rolls > 1) {
				for (int j = 1; j < rolls; j++) {
					Upst[0] += (int) (random(6, 18));
				}
			}

		} else if (mon_data[MO_TYPE[chara_flag]][3] == 2) {
			Upst[0] = (int) (random(9, 24));
			if (rolls > 1) {
				for (int j = 1; j < rolls; j++) {
					Upst[0] += (int) (random(9, 24));
				}
			}
		} else if (mon_data[MO_TYPE[chara_flag]][3] == 3) {
			Upst[0] = (int) (random(13, 36));
			if (rolls > 1) {
				for (int j = 1; j < rolls; j++) {
					Upst[0] += (int) (random(13, 36));
				}
			}
		} else if (mon_data[MO_TYPE[chara_flag]][3] == 4) {
			Upst[0] = (int) (random(20, 36));
			if (rolls > 1) {
				for (int j = 1; j < rolls; j++) {
					Upst[0] += (int) (random(20, 36));
				}
			}
		} else if (mon_data[MO_TYPE[chara_flag]][3] == 5) {
			Upst[0] = (int) (random(25, 42));
			if (rolls > 1) {
				for (int j = 1; j < rolls; j++) {
					Upst[0] += (int) (random(25, 42));
				}
			}
		} else if (mon_data[MO_TYPE[chara_flag]][3] == 6) {
			Upst[0] = (int) (random(25, 50));
			if (rolls > 1) {
				for (int j = 1; j < rolls; j++) {
					Upst[0] += (int) (random(25, 50));
				}
			}
		}

		for (int i = 1; i < 5; i++) {
			// Columns 4 to 7 set the grades of ATK, MGC, DEF and MDF in turn.
			if (mon_data[MO_TYPE[chara_flag]][i + 3] == 1) {
				Upst[i] = (int) (random(0, 6));
				if (rolls > 1) {
					for (int j = 1; j < rolls; j++) {
						Upst[i] += (int) (random(0, 6));
					}
				}

			} else if (mon_data[MO_TYPE[chara_flag]][i + 3] == 2) {
				Upst[i] = (int) (random(2, 8));
				if (rolls > 1) {
					for (int j = 1; j < rolls; j++) {
						Upst[i] += (int) (random(2, 8));
					}
				}

			} else if (mon_data[MO_TYPE[chara_flag]][i + 3] == 3) {
				Upst[i] = (int) (random(3, 8));
				if (rolls > 1) {
					for (int j = 1; j < rolls; j++) {
						Upst[i] += (int) (random(3, 8));
					}
				}

			} else if (mon_data[MO_TYPE[chara_flag]][i + 3] == 4) {
				Upst[i] = (int) (random(4, 10));
				if (rolls > 1) {
					for (int j = 1; j < rolls; j++) {
						Upst[i] += (int) (random(4, 10));
					}
				}

			} else if (mon_data[MO_TYPE[chara_flag]][i + 3] == 5) {
				Upst[i] = (int) (random(5, 10));
				if (rolls > 1) {
					for (int j = 1; j < rolls; j++) {
						Upst[i] += (int) (random(5, 10));
					}
				}

			} else if (mon_data[MO_TYPE[chara_flag]][i + 3] == 6) {
				Upst[i] = (int) (random(6, 13));
				if (rolls > 1) {
					for (int j = 1; j < rolls; j++) {
						Upst[i] += (int) (random(6, 13));
					}
				}

			}
		}

		// A is checked before B, so when both pass 50 only ATK and DEF get the +5. Equal A and B
		// give no bonus, and random(0, 2) adds 0 or 1.
		if (A[chara_flag] > 50) {
			Upst[1] += 5;
			Upst[3] += 5;
		} else if (B[chara_flag] > 50) {
			Upst[2] += 5;
			Upst[4] += 5;
		} else if (A[chara_flag] > B[chara_flag]) {
			Upst[1] += (int) (random(0, 2));
			Upst[3] += (int) (random(0, 2));
		} else if (B[chara_flag] > A[chara_flag]) {
			Upst[2] += (int) (random(0, 2));
			Upst[4] += (int) (random(0, 2));
		}

	}

	public void GriStup() {
		fill(0, 0, 0, 100);
		rect(0, 0, 400, 600);

		fill(255);
		image(window2, 70, 150, 260, 190);
		textSize(16);
		textAlign(21);
		text("グリモアの効果でステータスが上昇しました。", 85, 175, 228, 50);

		textSize(18);

		text("HP  ", 90, 241);
		text("ATK  ", 165, 240);
		text("MGC  ", 240, 240);

		text("DEF  ", 90, 285);
		text("MDF  ", 165, 285);

		fill(20, 240, 20);
		textSize(16);

		text("+" + Upst[0], 125, 239);
		text("+" + Upst[1], 204, 239);
		text("+" + Upst[2], 285, 239);

		text("+" + Upst[3], 125, 284);
		text("+" + Upst[4], 204, 284);

		fill(255);
		textSize(18);
		textAlign(CENTER);
		image(button2, 250, 268, 60, 45);
		text("閉じる", 280, 296);

		if (touchCount > 0) {

			if (touche[0].x / screenScale > 240 && touche[0].y / screenScale > 278 && touche[0].x / screenScale < 320
					&& touche[0].y / screenScale < 325) {
				seCancel.trigger();
				menu_flag = 0;
			}
		}

	}

}
