package com.cyterix.caring;

import processing.core.PApplet;
import processing.core.PImage;
import processing.core.PVector;

public class CaringGame extends PApplet {

	// フレームカウンタ(演出やタッチ受付のタイミングに使う)
	int tmp = 0;
	// タッチ処理用
	PVector[] touche = new PVector[10];
	int touchCount = 0;

	// 画面の状態を切り替える時に使う
	String STATE = "START";

	// スマホとPCの画像サイズを調整する変数
	float screenScale;

	// 画像リソース
	PImage[] chara = new PImage[9];
	PImage[] items = new PImage[5];

	// 音声リソース
	AudioSample seEnter, seCancel, seHeal, sePOP;
	AudioPlayer bgm, battle_bgm;

	// ゲーム中使用フラグ
	int field_x = 0, fx = 1; // 背景のx座標と進行状況
	int active_num = 5; // 行動回数
	int stage_num = 0; // どのステージにいるか
	int batu_flag = 0; // 正解か外れかを表す。正解＝０、ハズレ＝１
	int leve_flag = 0; // レベルアップした回数(０＝無し)
	int Heal_item = 0; // HP回復用アイテム
	int gray = 100; // ステージクリア時の演出の濃度

	// キャラクターのステータス等のデータ群
	int ITEM1;
	int ST;
	int RNK[], HP_NOW[], HP_MAX[], EXP_NOW[], EXP_MAX[], ATK[], MGC[],
			DEF[], MDF[], Upst[];

	String drop_item1;
	String drop_item2;

	// 装飾リソース
	PImage field, care_bar, window1, window2, window3, window4, batu, namep,
			button2, waza_button1, waza_button4;

	int EXP_num;

	int menu_flag, submenu_flag, touch_flag, chara_flag;

	// エフェクト用
	StukaEffect stukaEffect;

	public void FieldMap() { // 進行バー

		image(field, 0 - field_x, 0); // ステージの背景

		image(care_bar, 0, 0, 400, 100);
		image(window3, 19, 17, 62, 66);
		image(chara[chara_flag * 3 + 2], 20, 20, 60, 60);

		fill(255);
		textSize(18);
		textAlign(21);
		text("HP", 87, 40);
		text("残り行動回数：" + active_num + "回", 220, 80);

		// アイテム(回復玉)持ち数
		image(items[0], 95, 55, 25, 25); // 回復玉画像
		textSize(16);
		text("回復玉×" + Heal_item, 123, 73);

		// ヘルスバー(HPバー)
		fill(100, 10, 10); // HPが減った時に現れる赤いバー
		rect(117, 28, 150, 10);
		fill(40, 200, 40);
		// Multiplying before dividing keeps integer division from truncating the ratio to 0; for
		// example, 75 of 100 HP gives 150 * 75 / 100 = 112 pixels.
		rect(117, 28, 150 * HP_NOW[chara_flag] / HP_MAX[chara_flag], 10);

		// ヘルスバーの割合を数字で表示
		textSize(14);
		textAlign(CENTER);
		fill(255);
		text(HP_NOW[chara_flag] + " / " + HP_MAX[chara_flag], 192, 38);

		// メインメニュー
		image(window4, 0, 400, 400, 210);

		image(window1, 25, 425, 160, 70);
		image(window1, 25, 510, 160, 70);
		image(window1, 215, 510, 160, 70);
		image(window1, 215, 425, 160, 70);

		fill(255);

		textSize(24);
		text("進 む", 105, 470);
		text("探 索", 295, 470);
		text("戻 る", 105, 555);
		text("帰 還", 295, 555);

		// 半透明処理の有無
		if (active_num == 5) { // 行動前は帰還を封印
			tint(255, 150);
			image(batu, 217, 515, 156, 60);
			noTint();
		}
		// Going back is blocked at the start point and after a miss.
		if (fx == 0 || batu_flag == 1) { // 戻るを封印
			tint(255, 150);
			image(batu, 27, 515, 156, 60);
			noTint();
		}
		if (batu_flag == 1) { // 外れた時に探索封印
			tint(255, 150);
			image(batu, 217, 430, 156, 60);
			noTint();
		}

		fill(0, 200);

		// Touches are divided by screenScale so they compare in the 400x600 layout. Requiring tmp
		// > 15 stops a touch carried over from the previous screen from choosing a command, and fx
		// != 5 stops advancing past the last point.
		if (tmp > 15 && touchCount > 0 && submenu_flag == 0 && fx != 5
				&& (touche[0].x / screenScale) > 15
				&& (touche[0].y / screenScale) > 425
				&& (touche[0].x / screenScale) < 195
				&& (touche[0].y / screenScale) < 495) {
			rect(27, 430, 156, 60);
			seEnter.trigger();
			submenu_flag = 1; // state change to submenu_flag 1
			// Each move or search uses one action, while returning home uses none. The result
			// screen counts battles as 5 - active_num.
			active_num--;
			fx++; // 進行状況を＋１
			// 「進む」選択時

		} else if (tmp > 15 && touchCount > 0 && batu_flag == 0
				&& submenu_flag == 0 && (touche[0].x / screenScale) > 205
				&& (touche[0].y / screenScale) > 425
				&& (touche[0].x / screenScale) < 385
				&& (touche[0].y / screenScale) < 495) {
			rect(217, 430, 156, 60);
			seEnter.trigger();
			// Setting tmp to 1 lets the submenu_flag 5 branch run Stage_info in this same frame.
			tmp = 1;
			active_num--;
			submenu_flag = 5; // state change to submenu_flag 5
			stukaEffect.setEffect(31, -100, 0, 600); // 「探索」選択時
		} else if (tmp > 15 && touchCount > 0 && batu_flag == 0
				&& submenu_flag == 0 && fx != 0
				&& (touche[0].x / screenScale) > 15
				&& (touche[0].y / screenScale) > 510
				&& (touche[0].x / screenScale) < 195
				&& (touche[0].y / screenScale) < 580) {
			rect(27, 515, 156, 60);
			seEnter.trigger();
			submenu_flag = 3; // state change to submenu_flag 3
			active_num--;
			fx--; // 「戻る」選択時
		}

		else if (tmp > 15 && touchCount > 0 && submenu_flag == 0
				&& active_num != 5 && (touche[0].x / screenScale) > 205
				&& (touche[0].y / screenScale) > 510
				&& (touche[0].x / screenScale) < 385
				&& (touche[0].y / screenScale) < 580) {
			rect(217, 515, 156, 60);
			seEnter.trigger();
			submenu_flag = 4; // state change to submenu_flag 4
			// Resetting tmp makes the dialog wait more than 10 frames, so the touch that opened it
			// cannot also press はい.
			tmp = 0;
		} // 「帰還」選択時

		if (submenu_flag == 1) { // 進む時の『シーン移動』処理
			rect(27, 430, 156, 60);
			field_x = field_x + 2;
			tmp = 0;

			// The background scrolls 2 pixels per frame toward 80 * fx, with fx already updated.
			// Each target must stay an even number, or the equality test is never met and the
			// scroll never stops.
			if (fx == 1 && field_x == 80) {
				submenu_flag = 5;
				stukaEffect.setEffect(31, -100, 0, 600);
			}

			else if (fx == 2 && field_x == 160) {
				submenu_flag = 5;
				stukaEffect.setEffect(31, -100, 0, 600);
			}

			else if (fx == 3 && field_x == 240) {
				submenu_flag = 5;
				stukaEffect.setEffect(31, -100, 0, 600);
			}

			else if (fx == 4 && field_x == 320) {
				submenu_flag = 5;
				gray = 80; // 演出用の濃度を初期化
				stukaEffect.setEffect(31, -100, 0, 600);
			}

			else if (fx == 5 && field_x == 400) {
				submenu_flag = 5;
				stukaEffect.setEffect(31, -100, 0, 600);
			}

			// This tints the screen red, with gray rising 8 per frame from the 80 set at fx 4. For
			// example, 9 frames from 342 to 358 reach 152.
			if ((fx == 5 && field_x < 360 && field_x > 340)
					|| (field_x < 400 && field_x > 380)) { // ステージクリア画面の演出
				gray = gray + 8;
				fill(155, 0, 0, gray);
				rect(0, 0, 400, 600);
				fill(0, 200);
			}
			if (field_x == 340 || field_x == 380) {
				sePOP.trigger();
			}

		} else if (submenu_flag == 4) { // 帰還選択時

			rect(217, 515, 156, 60);
			image(window2, 60, 190, 280, 160);

			textAlign(21);
			textSize(18);
			fill(255);
			text("『帰還』すると"
					+ "ステージを途中で抜けることができます。\n本当に『帰還』しますか？", 70, 215,
					260, 380);
			image(waza_button1, 110, 295, 80, 30);
			image(waza_button4, 210, 295, 80, 30);

			textAlign(CENTER);
			text("はい", 150, 316);
			text("いいえ", 250, 316);

			if (tmp > 10 && touchCount > 0
					&& (touche[0].x / screenScale) > 110
					&& (touche[0].x / screenScale) < 190
					&& (touche[0].y / screenScale) > 295
					&& (touche[0].y / screenScale) < 325) {
				seEnter.trigger();
				tmp = 0;
				bgm.pause();
				STATE = "RESULT"; // リザルト画面へ

			} else if (tmp > 10 && touchCount > 0
					&& (touche[0].x / screenScale) > 210
					&& (touche[0].x / screenScale) < 290
					&& (touche[0].y / screenScale) > 295
					&& (touche[0].y / screenScale) < 325) {
				seCancel.trigger();
				tmp = 0;
				submenu_flag = 0; // バー画面へ
			}

		} else if (submenu_flag == 3) { // 戻る選択時のシーン移動処理
			rect(27, 515, 156, 60);
			field_x = field_x - 2;
			tmp = 0;
			if (fx == 0 && field_x == 0) {
				submenu_flag = 5;
				stukaEffect.setEffect(31, -100, 0, 600);
			}

			else if (fx == 1 && field_x == 80) {
				submenu_flag = 5;
				stukaEffect.setEffect(31, -100, 0, 600);
			}

			else if (fx == 2 && field_x == 160) {
				submenu_flag = 5;
				stukaEffect.setEffect(31, -100, 0, 600);
			}

			else if (fx == 3 && field_x == 240) {
				submenu_flag = 5;
				stukaEffect.setEffect(31, -100, 0, 600);
			}

			else if (fx == 4 && field_x == 320) {
				submenu_flag = 5;
				stukaEffect.setEffect(31, -100, 0, 600);
			}

		} else if (submenu_flag == 5) { // 移動後、バトル画面へ遷移する演出
			// Reaching this branch from a scroll leaves tmp at 1 on the next frame, so Stage_info
			// runs once. The battle starts 9 frames later.
			if (tmp == 1) {
				Stage_info();
				bgm.pause();
				sePOP.trigger();
			} else if (tmp == 10) {
				fill(255);
				rect(0, 0, 400, 600);
				battle_bgm.play();
				battle_bgm.loop(); // フィールドBGMからバトルBGMにスイッチ
				submenu_flag = 0;
				tmp = 0;
				STATE = "BATTLE";

			}

		}
		fill(255);
		tmp++;
	}

	public void result() { // リザルトシーン

		tmp++;

		tint(130);
		image(field, 0 - field_x, 0);
		noTint();

		image(window4, 0, 0, 400, 600); // これが背景になる

		// A sound plays every 10 frames as each line of the results appears.
		if (tmp == 11 || tmp == 21 || tmp == 31 || tmp == 41 || tmp == 51
				|| tmp == 61 || tmp == 71) {
			seEnter.trigger();
		}

		if (tmp > 10) {
			textSize(28);
			textAlign(CENTER);
			image(window3, 30, 55, 340, 165);
			image(namep, 150, 70, 100, 40);

			// 戦績窓
			fill(255);
			text("《戦績》", 200, 100);
		}
		fill(0);

		if (tmp > 20) {
			text("戦闘回数：" + (5 - active_num) + "回", 200, 140);
		}
		if (tmp > 30) {
			text("最終進行率：" + 20 * fx + "%", 200, 180);
		}
		if (tmp > 40) { // 獲得アイテム窓
			image(window3, 30, 205, 340, 165);
			image(namep, 90, 220, 220, 40);

			fill(255);
			text("《獲得アイテム》", 200, 250);
		}
		// Item_drop runs on exactly one frame, before the drop texts appear after frame 50.
		if (tmp == 45) {
			Item_drop(); // アイテム入手処理
		}
		fill(0);

		if (tmp > 50) {
			text(drop_item1, 200, 290);
			text(drop_item2, 200, 330);
		}

		if (tmp > 60) { // 経験値窓
			image(window3, 30, 355, 340, 110);
			image(namep, 100, 370, 200, 40);

			fill(255);
			text("《獲得経験値》", 200, 400);
		}
		// At the rank cap of 60, the experience is zeroed before it is added at frame 71.
		if (tmp == 65 && RNK[chara_flag] == 60) {
			EXP_num = 0; // ランクMAXの場合、経験値獲得量0
		}

		fill(0);
		if (tmp > 70) {
			text(EXP_num, 200, 440);
		}
		fill(255);

		if (tmp == 71) { // 経験値の加算とレベルアップ判定
			leve_flag = 0;
			EXP_NOW[chara_flag] += EXP_num;

			// Several level-ups can happen at once. Each one raises the requirement by 1.3,
			// truncated, so 100 becomes 130 and then 169.
			while (EXP_NOW[chara_flag] >= EXP_MAX[chara_flag]) { // レベルアップが繰り返し起こる処理
				leve_flag++;
				EXP_NOW[chara_flag] -= EXP_MAX[chara_flag];
				EXP_MAX[chara_flag] = parseInt(EXP_MAX[chara_flag] * 1.3f);
			}

			if (leve_flag != 0) {
				StaUp(leve_flag); // ステータスアップに値を渡す
			}

			// Upst is cut so the stat lands exactly on its cap. For example, HP_MAX 2950 with a
			// gain of 100 gives 50, and a stat already at or above the cap gains 0.
			if (HP_MAX[chara_flag] <= 3000
					&& HP_MAX[chara_flag] + Upst[0] >= 3000) { // HPマックス3000
				Upst[0] = 3000 - HP_MAX[chara_flag];
			} else if (HP_MAX[chara_flag] >= 3000) {
				Upst[0] = 0;
			}

			if (ATK[chara_flag] <= 999
					&& ATK[chara_flag] + Upst[1] >= 999) { // 攻撃力マックス999
				Upst[1] = 999 - ATK[chara_flag];
			} else if (ATK[chara_flag] >= 999) {
				Upst[1] = 0;
			}

			if (MGC[chara_flag] <= 999
					&& MGC[chara_flag] + Upst[2] >= 999) { // 魔力マックス999
				Upst[2] = 999 - MGC[chara_flag];
			} else if (MGC[chara_flag] >= 999) {
				Upst[2] = 0;
			}

			if (DEF[chara_flag] <= 999
					&& DEF[chara_flag] + Upst[3] >= 999) { // 防御力マックス999
				Upst[3] = 999 - DEF[chara_flag];
			} else if (DEF[chara_flag] >= 999) {
				Upst[3] = 0;
			}

			if (MDF[chara_flag] <= 999
					&& MDF[chara_flag] + Upst[4] >= 999) { // 耐性マックス999
				Upst[4] = 999 - MDF[chara_flag];
			} else if (MDF[chara_flag] >= 999) {
				Upst[4] = 0;
			}

		}

		if (leve_flag != 0 && tmp > 80) {
			// The gains are added only on frame 81, even though the popup is redrawn on every
			// later frame.
			if (tmp == 81) {
				seHeal.trigger();
				HP_MAX[chara_flag] += Upst[0];
				ATK[chara_flag] += Upst[1];
				MGC[chara_flag] += Upst[2];
				DEF[chara_flag] += Upst[3];
				MDF[chara_flag] += Upst[4];
			} // 上昇値をステータスに反映
			imageMode(CORNER);
			noTint();
			fill(0, 0, 0, 100);
			rect(0, 0, 400, 600);
			fill(255);
			image(window2, 70, 170, 260, 150);
			textSize(16);
			textAlign(21);
			text("ステータスが上昇しました。", 85, 200, 228, 50);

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
		}

		// 終了ボタン表示
		fill(255);
		if (tmp > 80) { // 終了ボタン
			image(button2, 160, 475, 80, 50);
			textSize(24);
			textAlign(CENTER);
			text("閉じる", 200, 506);

			if (touchCount > 0 && (touche[0].x / screenScale) > 160
					&& (touche[0].y / screenScale) > 475
					&& (touche[0].x / screenScale) < 240
					&& (touche[0].y / screenScale) < 525) {
				// 閉じるボタン処理
				seCancel.trigger();
				touch_flag = 1;
				tmp = 0;
				submenu_flag = 0;
				batu_flag = 0;
				menu_flag = 0;

				// 経験値獲得によるランク変動
				if (RNK[chara_flag] + 5 - active_num < 60) { // ランク上限60
					RNK[chara_flag] = RNK[chara_flag] + 5 - active_num;
				} else {
					RNK[chara_flag] = 60;
					EXP_NOW[chara_flag] = 0;
				}

				// The next stage unlocks only after a full clear of the newest unlocked stage.
				if (stage_num >= ST && fx == 5) { // ステージクリア時、次のステージを解放
					ST++;
					menu_flag = 6;
				}

				// Healing items found in the stage join the stock before it is saved.
				ITEM1 += Heal_item;
				SAVE();
				STATE = "CARE"; // 「おせわ」画面に遷移
			}
		}
	}

}
