package com.cyterix.caring;

import processing.core.PApplet;
import processing.core.PImage;
import processing.core.PVector;

public class CaringGame extends PApplet {
    float screenScale;

    // ITEMの所持状態
    int ITEM1, ITEM2, ITEM3, ITEM4, ITEM5;
    // 移動先番号
    int ST;
    // タッチ入力の待機カウンタ
    int tmp = 0;
    // menuバーの位置
    float bar_y = 0;

    //画像関連
    PImage batu, button3, namep, waza_button1, waza_button2, waza_button4, window2, window3, window5;
    PImage[] rea = new PImage[6];

    // 効果音
    AudioSample seCancel, seEnter;

    PVector[] touche = new PVector[10];
    int touchCount = 0;

    // StringLIST
    String STATE = "START";

    // 画像関連のリストの変数
    PImage[] care_haikei = new PImage[4], chara = new PImage[9];

    // 所持モンスターリスト
    int[] MO_TYPE, RNK, HP_MAX, ATK, MGC, DEF, MDF;

    int Alpha;
    // menu_flag:モンスター選択状態の切り替え
    // submenu_flag:モンスター二体合成などのサブ選択状態の切り替え
    // mon_sele1/2:合成に使うモンスターの切り替え
    int menu_flag, submenu_flag, mon_sele1, mon_sele2;

    // モンスター名
    String[] names;

    /**
     * Only ST values 0–4 and 6–10 give items. Each count is then capped at 99, so ITEM1 at 95 with
     * ST 1 becomes 105 and then 99. There is no lower bound.
     */
    public void Noname_Item() {
        if (ST == 0) {
            ITEM1 += 3;
            ITEM2 += 3;
            ITEM3 += 3;
        } else if (ST == 1) {
            ITEM1 += 10;
        } else if (ST == 2) {
            ITEM2 += 5;
            ITEM3 += 5;
        } else if (ST == 3) {
            ITEM4 += 1;
        } else if (ST == 4) {
            ITEM5 += 3;
        } else if (ST == 6) {
            ITEM4 += 1;
        } else if (ST == 7) {
            ITEM4 += 1;
        } else if (ST == 8) {
            ITEM4 += 1;
        } else if (ST == 9) {
            ITEM4 += 3;
        } else if (ST == 10) {
            ITEM5 += 30;
        }
        if (ITEM1 > 99) {
            ITEM1 = 99;
        }
        if (ITEM2 > 99) {
            ITEM2 = 99;
        }
        if (ITEM3 > 99) {
            ITEM3 = 99;
        }
        if (ITEM4 > 99) {
            ITEM4 = 99;
        }
        if (ITEM5 > 99) {
            ITEM5 = 99;
        }
    }

    /**
     * Handles the 転生 (n == 1) and 強化 (n == 2) screens. submenu_flag sets the stage: 0 base, 1
     * material, 2 confirm, 3 run. The monster list is drawn only in stages 0 and 1. Stage 3 with
     * any other n draws only the background.
     */
    public void Reinca(int n) {
        image(care_haikei[3], 0, 0);
        if (submenu_flag < 2) {
            // モンスターリスト
            image(window5, 0, 0, 400, 600);
            image(window3, 20, 108, 360, 135);
            image(window3, 20, 228, 360, 135);
            image(window3, 20, 348, 360, 135);
            textSize(14);
            textAlign(CENTER);
            fill(255);
            image(button3, 40, 120, 80, 30);
            image(button3, 40, 240, 80, 30);
            image(button3, 40, 360, 80, 30);
            text("エリア1", 80, 139);
            text("エリア2", 80, 259);
            text("エリア3", 80, 379);
            tint(100);
            image(window3, 39, 148, 82, 89);
            image(window3, 39, 268, 82, 89);
            image(window3, 39, 388, 82, 89);
            noTint();
            image(chara[2], 40, 152, 80, 80);
            image(chara[5], 40, 272, 80, 80);
            image(chara[8], 40, 392, 80, 80);

            // 転生・強化選択ボタン
            if (n == 1) {
                image(waza_button2, 38, 477, 60, 32);
                textAlign(CENTER);
                text("転生", 68, 499);
            } else if (n == 2) {
                image(waza_button4, 38, 477, 60, 32);
                textAlign(CENTER);
                text("強化", 68, 499);
            }

            // A MO_TYPE of 0 marks an empty slot. Any other value is used as an index into names.
            if (MO_TYPE[0] != 0) {
                image(namep, 140, 125, 85, 22);
                textAlign(CENTER);
                textSize(14);
                fill(255);
                text(names[MO_TYPE[0]], 182, 140);

                image(rea[3], 230, 120, 218, 30);
                textAlign(21);
                textSize(18);
                fill(0);
                text("ランク", 140, 170);
                text("H    P", 262, 170);
                text("攻撃力", 140, 195);
                text("魔法力", 255, 195);
                text("防御力", 140, 220);
                text("魔耐性", 255, 220);
                text(RNK[0], 205, 170);
                text(HP_MAX[0], 320, 170);
                text(ATK[0], 205, 195);
                text(MGC[0], 320, 195);
                text(DEF[0], 205, 220);
                text(MDF[0], 320, 220);

                // The cross marks ranks below 10, the same rows the selection code refuses.
                if (RNK[0] < 10) {
                    tint(255, 255, 255, 150);
                    image(batu, 20, 118, 360, 115);
                    noTint();
                }

            }

            if (MO_TYPE[1] != 0) {
                image(namep, 140, 245, 85, 22);
                textAlign(CENTER);
                textSize(14);
                fill(255);
                text(names[MO_TYPE[1]], 182, 260);

                image(rea[4], 230, 240, 218, 30);
                textAlign(21);
                textSize(18);
                fill(0);
                text("ランク", 140, 290);
                text("H    P", 262, 290);
                text("攻撃力", 140, 315);
                text("魔法力", 255, 315);
                text("防御力", 140, 340);
                text("魔耐性", 255, 340);
                text(RNK[1], 205, 290);
                text(HP_MAX[1], 320, 290);
                text(ATK[1], 205, 315);
                text(MGC[1], 320, 315);
                text(DEF[1], 205, 340);
                text(MDF[1], 320, 340);

                if (RNK[1] < 10) {
                    tint(255, 255, 255, 150);
                    image(batu, 20, 238, 360, 115);
                    noTint();
                }

            }

            if (MO_TYPE[2] != 0) {
                image(namep, 140, 365, 85, 22);
                textAlign(CENTER);
                textSize(14);
                fill(255);
                text(names[MO_TYPE[2]], 182, 380);

                image(rea[5], 230, 360, 218, 30);
                textAlign(21);
                textSize(18);
                fill(0);
                text("ランク", 140, 410);
                text("H    P", 262, 410);
                text("攻撃力", 140, 435);
                text("魔法力", 255, 435);
                text("防御力", 140, 460);
                text("魔耐性", 255, 460);
                text(RNK[2], 205, 410);
                text(HP_MAX[2], 320, 410);
                text(ATK[2], 205, 435);
                text(MGC[2], 320, 435);
                text(DEF[2], 205, 460);
                text(MDF[2], 320, 460);
                fill(255);

                if (RNK[2] < 10) {
                    tint(255, 255, 255, 150);
                    image(batu, 20, 358, 360, 115);
                    noTint();
                }

            }
        }

        if (submenu_flag == 0) { // 1体選択
            firstMons();
        } else if (submenu_flag == 1) { // 素材モンスターを選択
            secoMons();
        } else if (submenu_flag == 2) {
            reincaChe(n);
        } else if (submenu_flag == 3 && n == 1) {
            Tensei();
        } else if (submenu_flag == 3 && n == 2) {
            Kyouka();
        }
    }

    public void firstMons() {
        // tmp counts frames spent in this stage and is reset to 0 on every transition.
        tmp += 1;

        // The y test runs first, so any touch between logical y 108 and 483 counts as a row pick,
        // even over the button band (40–110). Touch coordinates are divided by screenScale to get
        // the 400×600 layout, and tmp > 10 ignores input for ten frames after each stage change,
        // so one tap cannot act twice.
        if (tmp > 10 && touchCount > 0 && touche[0].y / screenScale > 108 && touche[0].y / screenScale < 483) {
            bar_y = touche[0].y / screenScale;
        } else if (tmp > 10 && touchCount > 0 && mon_sele1 != -1
                // 選択完了ボタン
                && touche[0].x / screenScale > 25 && touche[0].x / screenScale < 185
                && touche[0].y / screenScale > 40 && touche[0].y / screenScale < 110) {
            seEnter.trigger();
            tmp = 0;
            submenu_flag = 1;
            // -1 lies outside every row band, so the tap that confirmed the base cannot also pick
            // the material on the next frame.
            bar_y = -1;
        } else if (tmp > 10 && touchCount > 0
                // キャンセルボタン
                && touche[0].x / screenScale > 250 && touche[0].x / screenScale < 350
                && touche[0].y / screenScale > 50 && touche[0].y / screenScale < 100) {
            seCancel.trigger();
            tmp = 0;
            submenu_flag = 0;
            // Cancel leaves the screen for CARE and clears the base pick, so the next visit starts
            // at stage 0 with nothing chosen.
            menu_flag = 0;
            mon_sele1 = -1;
            STATE = "CARE";
        }

        // Rows are bands of bar_y: 108–243 is row 0, 243–363 row 1, 363–483 row 2. For example, a
        // tap at logical y 300 picks row 1. A row can be picked only if its slot is filled and its
        // rank is 10 or more. Otherwise the earlier pick stays.
        if (bar_y > 108 && bar_y < 243 && RNK[0] >= 10 && MO_TYPE[0] != 0) {
            mon_sele1 = 0;
        } else if (bar_y >= 243 && bar_y < 363 && RNK[1] >= 10 && MO_TYPE[1] != 0) {
            mon_sele1 = 1;
        } else if (bar_y >= 363 && bar_y < 483 && RNK[2] >= 10 && MO_TYPE[2] != 0) {
            mon_sele1 = 2;
        }

        fill(50, 0, 0, 80);
        if (mon_sele1 == 0) {
            rect(24, 115, 352, 121);
        } else if (mon_sele1 == 1) {
            rect(24, 235, 352, 121);
        } else if (mon_sele1 == 2) {
            rect(24, 355, 352, 121);
        } else {
            // Anything other than 0–2 becomes -1, meaning no pick. Both the 決定 button and its
            // confirm branch need a pick.
            mon_sele1 = -1;
        }

        fill(255);

        if (mon_sele1 != -1) {
            image(waza_button1, 50, 50, 100, 50);
            textAlign(CENTER);
            textSize(18);
            text("決　定", 100, 82);
        }

        image(waza_button4, 250, 50, 100, 50);
        textAlign(CENTER);
        textSize(18);
        text("キャンセル", 300, 82);

        textAlign(21);
        textSize(18);
        fill(255);
        // Width 340 and height 100 give a box, so the long message wraps.
        text("ベースとなるモンスターを選択してください。(ランク10以上から選択可能)",
                40, 510, 340, 100);
    }

    public void secoMons() {
        tmp += 1;

        fill(50, 0, 0, 80);
        if (mon_sele1 == 0) {
            rect(24, 115, 352, 121);
        } else if (mon_sele1 == 1) {
            rect(24, 235, 352, 121);
        } else if (mon_sele1 == 2) {
            rect(24, 355, 352, 121);
        } else {
            mon_sele1 = -1;
        }

        fill(255);

        if (tmp > 10 && touchCount > 0 && touche[0].y / screenScale > 108 && touche[0].y / screenScale < 483) {
            bar_y = touche[0].y / screenScale;
        } else if (tmp > 10 && touchCount > 0 && mon_sele2 != -1
                // 選択完了ボタン
                && touche[0].x / screenScale > 25 && touche[0].x / screenScale < 185
                && touche[0].y / screenScale > 40 && touche[0].y / screenScale < 110) {
            seEnter.trigger();
            tmp = 0;
            submenu_flag = 2;
        } else if (tmp > 10 && touchCount > 0
                // キャンセルボタン
                && touche[0].x / screenScale > 250 && touche[0].x / screenScale < 350
                && touche[0].y / screenScale > 50 && touche[0].y / screenScale < 100) {
            seCancel.trigger();
            // Going back clears only the material. The base in mon_sele1 stays highlighted for
            // stage 0.
            mon_sele2 = -1;
            tmp = 0;
            bar_y = -1;
            submenu_flag = 0;
        }

        // 素材にするモンスター
        if (bar_y > 108 && bar_y < 243 && RNK[0] >= 10 && MO_TYPE[0] != 0 && mon_sele1 != 0) {
            mon_sele2 = 0;
        } else if (bar_y >= 243 && bar_y < 363 && RNK[1] >= 10 && MO_TYPE[1] != 0 && mon_sele1 != 1) {
            mon_sele2 = 1;
        } else if (bar_y >= 363 && bar_y < 483 && RNK[2] >= 10 && MO_TYPE[2] != 0 && mon_sele1 != 2) {
            mon_sele2 = 2;
        }
        fill(0, 0, 50, 80);
        if (mon_sele2 == 0) {
            rect(24, 115, 352, 121);
        } else if (mon_sele2 == 1) {
            rect(24, 235, 352, 121);
        } else if (mon_sele2 == 2) {
            rect(24, 355, 352, 121);
        } else {
            mon_sele2 = -1;
        }
        fill(255);
        if (mon_sele2 != -1) {
            image(waza_button1, 50, 50, 100, 50);
            textAlign(CENTER);
            textSize(18);
            text("決　定", 100, 82);
        }

        image(waza_button4, 250, 50, 100, 50);
        textAlign(CENTER);
        textSize(18);
        text("戻　る", 300, 82);

        textAlign(21);
        textSize(18);
        fill(255);
        text("素材となるモンスターを選択してください。(ランク10以上から選択可能)",
                40, 510, 340, 100);
    }

    public void reincaChe(int n) {
        tmp += 1;

        image(window2, 60, 170, 280, 180);
        textAlign(21);
        textSize(18);
        fill(255);
        if (n == 1) {
            text("『転生』を行うとランクが0に戻り、ステータスがリセットされます。\n"
                    + "本当に『転生』を行いますか？",
                    70, 195, 260, 400);
        } else if (n == 2) {
            text("『強化』を行うとランクが0に戻り、素材モンスターは消滅します。\n"
                    + "本当に『強化』を行いますか？", 70, 195, 260, 400);
        }
        image(waza_button1, 110, 295, 80, 30);
        image(waza_button4, 210, 295, 80, 30);
        textAlign(CENTER);
        text("はい", 150, 316);
        text("いいえ", 250, 316);

        // 「はい」ボタンを押した時の処理
        if (tmp > 10 && touchCount > 0
                && touche[0].x / screenScale > 110 && touche[0].x / screenScale < 190
                && touche[0].y / screenScale > 295 && touche[0].y / screenScale < 325) {
            seEnter.trigger();
            tmp = 0;
            submenu_flag = 3;
            // Alpha starts at 0 each time stage 3 is entered.
            Alpha = 0;
        } else if (tmp > 10 && touchCount > 0
                // 「いいえ」ボタンを押した時の処理
                && touche[0].x / screenScale > 210 && touche[0].x / screenScale < 290
                && touche[0].y / screenScale > 295 && touche[0].y / screenScale < 325) {
            seCancel.trigger();
            tmp = 0;
            // いいえ returns to material choice with both picks kept.
            submenu_flag = 1;
        }
    }

}
