package com.cyterix.caring;

import processing.core.PApplet;
import processing.core.PImage;
import processing.core.PVector;

public class CaringGame extends PApplet {

    float bar_y = 0;
    PVector[] touche=new PVector[10];
    int touchCount = 0;
    AudioSample seEnter;
    AudioSample seCancel;
    int[] MO_TYPE;
    int[] RNK;
    int[] WAZA1;
    int[] WAZA2;
    int[] WAZA3;
    int[] WAZA4;
    int submenu_flag;
    int wazamenu;
    int chara_flag;
    PImage button2;
    PImage window2;
    PImage waza_button1;
    PImage waza_button2;
    PImage waza_button3;
    PImage waza_button4;
    PImage batu;
    int[][] mon_data;
    String[][] Da_DATA;
    String[][] Ma_DATA;
    String[][] Ga_DATA;
    String[][] To_DATA;
    float screenScale;

    /**
     * Draws the move-slot list and its description line. While submenu_flag is 1, it also draws
     * and handles a picker that replaces the chosen slot's move for the current character. Touch
     * positions are divided by screenScale so every hit test uses the 400x600 layout space drawn
     * below.
     */
    public void WAZA_ME(){
        // A tap inside the slot list (x 200-380, y 300-460) only records its height. The slot
        // itself is worked out from bar_y further down.
        if (touchCount > 0 && submenu_flag == 0 && (touche[0].y / screenScale) > 300 && (touche[0].y / screenScale) < 460 && (touche[0].x / screenScale) > 200 && (touche[0].x / screenScale) < 380) {
            bar_y = (touche[0].y / screenScale);
        } else if (touchCount > 0 && submenu_flag == 0 && (touche[0].y / screenScale) > 250 && (touche[0].y / screenScale) < 280 && (touche[0].x / screenScale) > 275 && (touche[0].x / screenScale) < 375) {
            seEnter.trigger();
            submenu_flag = 1;
        }

        textAlign(21);
        text("技の説明", 30, 480);

        // The slot list is four rows, each 40 tall. For example, bar_y 395 falls in 380-420 and
        // selects slot 3. When bar_y is outside 300-460, such as the 0 set after a pick, wazamenu
        // keeps its previous value.
        if (bar_y >= 300 && bar_y < 340) {
            wazamenu = 1;
        } else if (bar_y >= 340 && bar_y < 380) {
            wazamenu = 2;
        } else if (bar_y >= 380 && bar_y < 420) {
            wazamenu = 3;
        } else if (bar_y >= 420 && bar_y < 460) {
            wazamenu = 4;
        }

        // The dark rect sits over the selected row. Column 1 of each move table holds the
        // description, while column 0 holds the name.
        if (wazamenu == 1) {
            fill(0, 200);
            rect(200, 300, 180, 40);
            fill(255);
            text(Da_DATA[WAZA1[chara_flag]][1], 30, 500, 350, 50);
        } else if (wazamenu == 2) {
            fill(0, 200);
            rect(200, 340, 180, 40);
            fill(255);
            text(Ma_DATA[WAZA2[chara_flag]][1], 30, 500, 350, 50);
        } else if (wazamenu == 3) {
            fill(0, 200);
            rect(200, 380, 180, 40);
            fill(255);
            text(Ga_DATA[WAZA3[chara_flag]][1], 30, 500, 350, 50);
        } else if (wazamenu == 4) {
            fill(0, 200);
            rect(200, 420, 180, 40);
            fill(255);
            text(To_DATA[WAZA4[chara_flag]][1], 30, 500, 350, 50);
        } else {
            fill(255);
            text("技ボタンをタップして説明を表示することができます。", 30, 500, 350, 50);
        }

        // The picker overlay covers the whole 400x600 area. Its hit tests read touche[0] directly,
        // without the touchCount check used above.
        if (submenu_flag == 1) {
            fill(0, 0, 0, 170);
            rect(0, 0, 400, 600);
            textSize(18);
            if (wazamenu == 1) {
                textAlign(21);
                textSize(16);
                fill(255);
                image(window2, 100, 90, 200, 350);
                text("セットする技をタップしてください。", 115, 135, 170, 200);

                textAlign(CENTER);
                text("初めから使用可能", 200, 240);
                text("ランク15から使用可能", 200, 310);
                text("ランク30から使用可能", 200, 380);

                // Each slot has fixed candidate columns in mon_data. Slot 1 uses 12-14, slot 2
                // uses 15-17, slot 3 uses 18-21, and slot 4 uses 22. Labels go 26 below each
                // 40-tall button top, and the caption goes 55 below it (185 -> 211 and 240).
                image(waza_button1, 120, 185, 160, 40);
                text(Da_DATA[mon_data[MO_TYPE[chara_flag]][12]][0], 200, 211);

                image(waza_button1, 120, 255, 160, 40);
                text(Da_DATA[mon_data[MO_TYPE[chara_flag]][13]][0], 200, 281);

                image(waza_button1, 120, 325, 160, 40);
                text(Da_DATA[mon_data[MO_TYPE[chara_flag]][14]][0], 200, 351);

                // The translucent cross marks candidates locked below rank 15 or rank 30. noTint
                // afterwards keeps later images opaque.
                tint(255, 255, 255, 150);
                if (RNK[chara_flag] < 15) {
                    image(batu, 120, 255, 160, 40);
                }
                if (RNK[chara_flag] < 30) {
                    image(batu, 120, 325, 160, 40);
                }
                noTint();

                // The rank conditions here must stay in step with the crosses drawn above.
                // Otherwise a locked move could still be picked, or an open one could be refused.
                if ((touche[0].y / screenScale) > 185 && (touche[0].y / screenScale) < 225 && (touche[0].x / screenScale) > 120 && (touche[0].x / screenScale) < 280) {
                    seEnter.trigger();
                    submenu_flag = 0;
                    // After a pick, the picker is closed, and wazamenu and bar_y are reset so the
                    // description falls back to the hint text. The choice is then persisted with
                    // SAVE.
                    WAZA1[chara_flag] = mon_data[MO_TYPE[chara_flag]][12];
                    wazamenu = 0;
                    bar_y = 0;
                    SAVE();
                } else if (RNK[chara_flag] >= 15 && (touche[0].y / screenScale) > 255 && (touche[0].y / screenScale) < 295 && (touche[0].x / screenScale) > 120 && (touche[0].x / screenScale) < 280) {
                    seEnter.trigger();
                    submenu_flag = 0;
                    WAZA1[chara_flag] = mon_data[MO_TYPE[chara_flag]][13];
                    wazamenu = 0;
                    bar_y = 0;
                    SAVE();
                } else if (RNK[chara_flag] >= 30 && (touche[0].y / screenScale) > 325 && (touche[0].y / screenScale) < 365 && (touche[0].x / screenScale) > 120 && (touche[0].x / screenScale) < 280) {
                    seEnter.trigger();
                    submenu_flag = 0;
                    WAZA1[chara_flag] = mon_data[MO_TYPE[chara_flag]][14];
                    wazamenu = 0;
                    bar_y = 0;
                    SAVE();
                }
            } else if (wazamenu == 2) {
                textAlign(21);
                textSize(16);
                fill(255);
                image(window2, 100, 90, 200, 350);
                text("セットする技をタップしてください。", 115, 135, 170, 200);

                textAlign(CENTER);
                text("初めから使用可能", 200, 240);
                text("ランク15から使用可能", 200, 310);
                text("ランク30から使用可能", 200, 380);

                image(waza_button2, 120, 185, 160, 40);
                text(Ma_DATA[mon_data[MO_TYPE[chara_flag]][15]][0], 200, 211);

                image(waza_button2, 120, 255, 160, 40);
                text(Ma_DATA[mon_data[MO_TYPE[chara_flag]][16]][0], 200, 281);

                image(waza_button2, 120, 325, 160, 40);
                text(Ma_DATA[mon_data[MO_TYPE[chara_flag]][17]][0], 200, 351);

                tint(255, 255, 255, 150);
                if (RNK[chara_flag] < 15) {
                    image(batu, 120, 255, 160, 40);
                }
                if (RNK[chara_flag] < 30) {
                    image(batu, 120, 325, 160, 40);
                }
                noTint();
                if ((touche[0].y / screenScale) > 185 && (touche[0].y / screenScale) < 225 && (touche[0].x / screenScale) > 120 && (touche[0].x / screenScale) < 280) {
                    seEnter.trigger();
                    submenu_flag = 0;
                    WAZA2[chara_flag] = mon_data[MO_TYPE[chara_flag]][15];
                    wazamenu = 0;
                    bar_y = 0;
                    SAVE();
                } else if (RNK[chara_flag] >= 15 && (touche[0].y / screenScale) > 255 && (touche[0].y / screenScale) < 295 && (touche[0].x / screenScale) > 120 && (touche[0].x / screenScale) < 280) {
                    seEnter.trigger();
                    submenu_flag = 0;
                    WAZA2[chara_flag] = mon_data[MO_TYPE[chara_flag]][16];
                    wazamenu = 0;
                    bar_y = 0;
                    SAVE();
                } else if (RNK[chara_flag] >= 30 && (touche[0].y / screenScale) > 325 && (touche[0].y / screenScale) < 365 && (touche[0].x / screenScale) > 120 && (touche[0].x / screenScale) < 280) {
                    seEnter.trigger();
                    submenu_flag = 0;
                    WAZA2[chara_flag] = mon_data[MO_TYPE[chara_flag]][17];
                    wazamenu = 0;
                    bar_y = 0;
                    SAVE();
                }
            } else if (wazamenu == 3) {
                // In slot 3, the first two candidates are open from the start and the last two
                // need rank 30. The window is taller (420) to fit a fourth button.
                textAlign(21);
                textSize(16);
                fill(255);
                image(window2, 100, 90, 200, 420);
                text("セットする技をタップしてください。", 115, 135, 170, 200);

                textAlign(CENTER);
                text("初めから使用可能", 200, 240);
                text("初めから使用可能", 200, 310);
                text("ランク30から使用可能", 200, 380);
                text("ランク30から使用可能", 200, 450);

                image(waza_button3, 120, 185, 160, 40);
                text(Ga_DATA[mon_data[MO_TYPE[chara_flag]][18]][0], 200, 211);

                image(waza_button3, 120, 255, 160, 40);
                text(Ga_DATA[mon_data[MO_TYPE[chara_flag]][19]][0], 200, 281);

                image(waza_button3, 120, 325, 160, 40);
                text(Ga_DATA[mon_data[MO_TYPE[chara_flag]][20]][0], 200, 351);

                image(waza_button3, 120, 395, 160, 40);
                text(Ga_DATA[mon_data[MO_TYPE[chara_flag]][21]][0], 200, 421);

                tint(255, 255, 255, 150);

                if (RNK[chara_flag] < 30) {
                    image(batu, 120, 325, 160, 40);
                    image(batu, 120, 395, 160, 40);
                }
                noTint();
                if ((touche[0].y / screenScale) > 185 && (touche[0].y / screenScale) < 225 && (touche[0].x / screenScale) > 120 && (touche[0].x / screenScale) < 280) {
                    seEnter.trigger();
                    submenu_flag = 0;
                    WAZA3[chara_flag] = mon_data[MO_TYPE[chara_flag]][18];
                    wazamenu = 0;
                    bar_y = 0;
                    SAVE();
                } else if ((touche[0].y / screenScale) > 255 && (touche[0].y / screenScale) < 295 && (touche[0].x / screenScale) > 120 && (touche[0].x / screenScale) < 280) {
                    seEnter.trigger();
                    submenu_flag = 0;
                    WAZA3[chara_flag] = mon_data[MO_TYPE[chara_flag]][19];
                    wazamenu = 0;
                    bar_y = 0;
                    SAVE();
                } else if (RNK[chara_flag] >= 30 && (touche[0].y / screenScale) > 325 && (touche[0].y / screenScale) < 365 && (touche[0].x / screenScale) > 120 && (touche[0].x / screenScale) < 280) {
                    seEnter.trigger();
                    submenu_flag = 0;
                    WAZA3[chara_flag] = mon_data[MO_TYPE[chara_flag]][20];
                    wazamenu = 0;
                    bar_y = 0;
                    SAVE();
                } else if (RNK[chara_flag] >= 30 && (touche[0].y / screenScale) > 395 && (touche[0].y / screenScale) < 435 && (touche[0].x / screenScale) > 120 && (touche[0].x / screenScale) < 280) {
                    seEnter.trigger();
                    submenu_flag = 0;
                    WAZA3[chara_flag] = mon_data[MO_TYPE[chara_flag]][21];
                    wazamenu = 0;
                    bar_y = 0;
                    SAVE();
                }
            } else if (wazamenu == 4) {
                textAlign(21);
                textSize(16);
                fill(255);
                // Slot 4 has a single candidate with no rank gate, so the window is shortened to
                // 170.
                image(window2, 100, 110, 200, 170);
                text("セットする技をタップしてください。", 115, 135, 170, 200);

                textAlign(CENTER);
                text("初めから使用可能", 200, 240);

                image(waza_button4, 120, 185, 160, 40);
                text(To_DATA[mon_data[MO_TYPE[chara_flag]][22]][0], 200, 211);

                if ((touche[0].y / screenScale) > 185 && (touche[0].y / screenScale) < 225 && (touche[0].x / screenScale) > 120 && (touche[0].x / screenScale) < 280) {
                    seEnter.trigger();
                    submenu_flag = 0;
                    WAZA4[chara_flag] = mon_data[MO_TYPE[chara_flag]][22];
                    wazamenu = 0;
                    bar_y = 0;
                    SAVE();
                }
            } else {
                // With no slot selected, the picker shows only instructions and a close button.
                // Closing plays the cancel sound and changes no move.
                textSize(16);
                fill(255);
                image(window2, 100, 160, 200, 150);
                image(button2, 170, 248, 60, 39);
                textAlign(21);
                text("切り替えたい技を選択してから『技の切り替え』を押してください。", 110, 185, 180, 200);
                textSize(18);
                textAlign(CENTER);
                text("閉じる", 200, 273);

                if ((touche[0].y / screenScale) > 248 && (touche[0].y / screenScale) < 287 && (touche[0].x / screenScale) > 170 && (touche[0].x / screenScale) < 230) {
                    submenu_flag = 0;
                    seCancel.trigger();
                }
            }
        }
    }
}
