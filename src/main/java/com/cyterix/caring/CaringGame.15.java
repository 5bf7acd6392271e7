package com.cyterix.caring;

import java.io.PrintWriter;

import processing.core.PApplet;
import processing.core.PImage;

public class CaringGame extends PApplet {

	  int ITEM1;
	  int ITEM2;
	  int ITEM3;
	  int ITEM4;
	  int ITEM5;
	  int ST;

	  PImage messe;

	  AudioSample seReinca;
	  AudioSample seReinca2;
	  StukaEffect stukaEffect;

	  PImage window2;
	  PImage window3;
	  
	  PrintWriter write;
	  
	  int frame = 0;
	  float[] size_x = new float[3];
	  float[] size_y = new float[3];
	  
	  PImage[] rea = new PImage[6];
	  PImage[] chara = new PImage[9];

	  String path;


	  int [] MO_TYPE;int [] RNK;int []HP_NOW;int []HP_MAX;int []EXP_NOW;int []EXP_MAX;
	  int [] ATK;int []MGC;int []DEF;int []MDF;int []A;int []B;
	  int [] WAZA1; int [] WAZA2; int [] WAZA3;int [] WAZA4;int [] Upst;

	  int tmp = 0;
	  int sw_flag = 0;
	  int Alpha;
	  int mon_sele1;
	  int mon_sele2;
	  int[][] mon_data;
	  String[] names;

	  // Writes the whole save state as one comma-separated line
	  public void SAVE() {
	    // createWriter replaces whatever was at path, so each call keeps only the current state.
	    write = createWriter(path);
	    // Field order is the file format: ST, then 14 fields for each of slots 0 to 2, then five
	    // items, then EXP pairs, 54 values in all. Any loader must read them in this order. No
	    // line end is written.
	    write.print(ST + "," + MO_TYPE[0] + "," + RNK[0] + "," + HP_NOW[0] + "," + HP_MAX[0] + "," + ATK[0] + "," + MGC[0] + "," + DEF[0] + "," + MDF[0] + "," + A[0] + "," + B[0] + "," + WAZA1[0] + "," + WAZA2[0] + "," + WAZA3[0] + "," + WAZA4[0]);
	    write.print("," + MO_TYPE[1] + "," + RNK[1] + "," + HP_NOW[1] + "," + HP_MAX[1] + "," + ATK[1] + "," + MGC[1] + "," + DEF[1] + "," + MDF[1] + "," + A[1] + "," + B[1] + "," + WAZA1[1] + "," + WAZA2[1] + "," + WAZA3[1] + "," + WAZA4[1]);
	    write.print("," + MO_TYPE[2] + "," + RNK[2] + "," + HP_NOW[2] + "," + HP_MAX[2] + "," + ATK[2] + "," + MGC[2] + "," + DEF[2] + "," + MDF[2] + "," + A[2] + "," + B[2] + "," + WAZA1[2] + "," + WAZA2[2] + "," + WAZA3[2] + "," + WAZA4[2]);
	    write.print("," + ITEM1 + "," + ITEM2 + "," + ITEM3 + "," + ITEM4 + "," + ITEM5);
	    write.print("," + EXP_NOW[0] + "," + EXP_MAX[0] + "," + EXP_NOW[1] + "," + EXP_MAX[1] + "," + EXP_NOW[2] + "," + EXP_MAX[2]);
	    write.flush();
	    write.close();
	  }

	  public void Tensei() {
	    tmp++;


	    // The phase flips every 30 frames, so each sprite squashes and stretches by 0.5 per frame,
	    // about 15 pixels each way per half-cycle. If both selections are the same slot, that slot
	    // changes twice as fast.
	    if ((frame/30)%2 == 0) {
	      size_x[mon_sele1] = size_x[mon_sele1]-0.5f;
	      size_y[mon_sele1] = size_y[mon_sele1]+0.5f;
	      size_x[mon_sele2] = size_x[mon_sele2]-0.5f;
	      size_y[mon_sele2] = size_y[mon_sele2]+0.5f;
	    } else {
	      size_x[mon_sele1] = size_x[mon_sele1]+0.5f;
	      size_y[mon_sele1] = size_y[mon_sele1]-0.5f;
	      size_x[mon_sele2] = size_x[mon_sele2]+0.5f;
	      size_y[mon_sele2] = size_y[mon_sele2]-0.5f;
	    }

	    // tmp counts frames from the start of the animation. At 2 the sound starts and Alpha is
	    // left unchanged.
	    if (tmp == 2) {
	      seReinca.trigger();
	    } else if (tmp < 30) { 
	      Alpha += 8;
	    } else if (tmp < 60) {
	      Alpha -= 8;
	    } else if (tmp < 90) { 
	      Alpha += 8;
	    } else if (tmp < 120) {
	      Alpha -= 8;
	    } else if (tmp == 121) {
	      TenseiSt();
	      stukaEffect.setEffect(29, -100, 0, 600);
	    } else if (tmp == 141) { //【■】サンプルを再生開始するメソッド 
	      seReinca2.trigger();
	      sw_flag = 1;
	    }
	    tint(255, Alpha);
	    imageMode(CENTER);
	    if (tmp < 60) {
	      // chara holds three images per slot: slot*3 is the base sprite and slot*3+1 is the
	      // partner sprite.
	      image(chara[mon_sele1*3], 200, 300, size_x[mon_sele1], size_y[mon_sele1]);
	    } else if (tmp < 120) {
	      image(chara[mon_sele2*3+1], 200, 300, size_x[mon_sele2], size_y[mon_sele2]);
	    } else if (tmp > 140) {
	      noTint();
	      image(chara[mon_sele1*3], 200, 300, size_x[mon_sele1], size_y[mon_sele1]);
	      image(window3, 200, 450, 150, 65);
	      image(rea[mon_sele1], 200, 450, 140, 60);
	      imageMode(CORNER);
	      image(messe, 20, 300, 360, 80);
	      fill(255);
	      textSize(20);
	      textAlign(CENTER);
	      // From 141 on, names is indexed by the new MO_TYPE that TenseiSt wrote.
	      text(names[MO_TYPE[mon_sele1]] + "に転生しました。", 205, 348);
	    }
	    imageMode(CORNER);
	    // Reset mode and tint so later drawing in this frame is not faded.
	    noTint();
	    if (tmp > 190) {
	      Swi();
	    }
	  }
	  
	  public void Kyouka() {
	    tmp++;
	    if ((frame/30)%2 == 0) {

	      size_x[mon_sele1] = size_x[mon_sele1]-0.5f;
	      size_y[mon_sele1] = size_y[mon_sele1]+0.5f;
	      size_x[mon_sele2] = size_x[mon_sele2]-0.5f;
	      size_y[mon_sele2] = size_y[mon_sele2]+0.5f;
	    } else {

	      size_x[mon_sele1] = size_x[mon_sele1]+0.5f;
	      size_y[mon_sele1] = size_y[mon_sele1]-0.5f;

	      size_x[mon_sele2] = size_x[mon_sele2]+0.5f;
	      size_y[mon_sele2] = size_y[mon_sele2]-0.5f;
	    }


	    if (tmp == 2) {
	      seReinca.trigger();
	    } else if (tmp > 60 && tmp < 90) { 
	      Alpha += 8;
	    } else if (tmp > 90 && tmp < 120) {
	      Alpha -= 8;
	    } else if (tmp == 121) {
	      KyoukaSt();
	      stukaEffect.setEffect(30, -100, 0, 600);
	    } else if (tmp == 141) {
	      seReinca2.trigger();
	      sw_flag = 1;
	    }
	    

	    imageMode(CENTER);
	    // The base sprite is drawn before tint, so only the partner image fades. Alpha changes
	    // only on tmp 61 to 89 and 91 to 119.
	    image(chara[mon_sele1*3], 200, 300, size_x[mon_sele1], size_y[mon_sele1]); 
	    tint(255, Alpha);

	    if (tmp > 60 && tmp < 120) {
	      image(chara[mon_sele2*3+1], 200, 300, size_x[mon_sele2], size_y[mon_sele2]);
	    } else if (tmp > 140) {
	      imageMode(CORNER);
	      noTint();
	      fill(0, 0, 0, 100);
	      rect(0, 0, 400, 600);
	      fill(255);
	      image(window2, 70, 170, 260, 150);
	      textSize(16);
	      textAlign(21);
	      text("『強化』が完了しました。", 85, 200, 228, 50);
	      textSize(18);
	      text("HP  ", 90, 241);
	      text("ATK  ", 165, 240);
	      text("MGC  ", 240, 240);
	      text("DEF  ", 90, 285);
	      text("MDF  ", 165, 285);
	      
	      fill(20, 240, 20);
	      textSize(16);
	      // Upst holds the capped gains set by KyoukaSt at tmp 121, so the panel shows what was
	      // actually added.
	      text("+"+Upst[0], 125, 239);
	      text("+"+Upst[1], 204, 239);
	      text("+"+Upst[2], 285, 239);
	      text("+"+Upst[3], 125, 284);
	      text("+"+Upst[4], 204, 284);
	    }
	    imageMode(CORNER);
	    noTint();
	    if (tmp > 220) {
	      Swi();
	    }
	  }
	  
	  public void KyoukaSt() {
	    // The gain is a share of the partner's stats, chosen by column 2 of its type: 5, 7, 12,
	    // 20, 30 or 50 percent, truncated. HP_MAX 1234 at 5 percent gives 61. Any other column
	    // value leaves Upst as the previous call set it.
	    if (mon_data[MO_TYPE[mon_sele2]][2] == 1) {
	      Upst[0] =  PApplet.parseInt(HP_MAX[mon_sele2] * 0.05f);
	      Upst[1] =  PApplet.parseInt(ATK[mon_sele2] * 0.05f);
	      Upst[2] =  PApplet.parseInt(MGC[mon_sele2] * 0.05f);
	      Upst[3] =  PApplet.parseInt(DEF[mon_sele2] * 0.05f);
	      Upst[4] =  PApplet.parseInt(MDF[mon_sele2] * 0.05f);
	    } else if (mon_data[MO_TYPE[mon_sele2]][2] == 2) {
	      Upst[0] =  PApplet.parseInt(HP_MAX[mon_sele2] * 0.07f);
	      Upst[1] =  PApplet.parseInt(ATK[mon_sele2] * 0.07f);
	      Upst[2] =  PApplet.parseInt(MGC[mon_sele2] * 0.07f);
	      Upst[3] =  PApplet.parseInt(DEF[mon_sele2] * 0.07f);
	      Upst[4] =  PApplet.parseInt(MDF[mon_sele2] * 0.07f);
	    } else if (mon_data[MO_TYPE[mon_sele2]][2] == 3) {
	      Upst[0] =  PApplet.parseInt(HP_MAX[mon_sele2] * 0.12f);
	      Upst[1] =  PApplet.parseInt(ATK[mon_sele2] * 0.12f);
	      Upst[2] =  PApplet.parseInt(MGC[mon_sele2] * 0.12f);
	      Upst[3] =  PApplet.parseInt(DEF[mon_sele2] * 0.12f);
	      Upst[4] =  PApplet.parseInt(MDF[mon_sele2] * 0.12f);
	    } else if (mon_data[MO_TYPE[mon_sele2]][2] == 4) {
	      Upst[0] =  PApplet.parseInt(HP_MAX[mon_sele2] * 0.2f);
	      Upst[1] =  PApplet.parseInt(ATK[mon_sele2] * 0.2f);
	      Upst[2] =  PApplet.parseInt(MGC[mon_sele2] * 0.2f);
	      Upst[3] =  PApplet.parseInt(DEF[mon_sele2] * 0.2f);
	      Upst[4] =  PApplet.parseInt(MDF[mon_sele2] * 0.2f);
	    } else if (mon_data[MO_TYPE[mon_sele2]][2] == 5) {
	      Upst[0] =  PApplet.parseInt(HP_MAX[mon_sele2] * 0.3f);
	      Upst[1] =  PApplet.parseInt(ATK[mon_sele2] * 0.3f);
	      Upst[2] =  PApplet.parseInt(MGC[mon_sele2] * 0.3f);
	      Upst[3] =  PApplet.parseInt(DEF[mon_sele2] * 0.3f);
	      Upst[4] =  PApplet.parseInt(MDF[mon_sele2] * 0.3f);
	    } else if (mon_data[MO_TYPE[mon_sele2]][2] == 6) {
	      Upst[0] =  PApplet.parseInt(HP_MAX[mon_sele2] * 0.5f);
	      Upst[1] =  PApplet.parseInt(ATK[mon_sele2] * 0.5f);
	      Upst[2] =  PApplet.parseInt(MGC[mon_sele2] * 0.5f);
	      Upst[3] =  PApplet.parseInt(DEF[mon_sele2] * 0.5f);
	      Upst[4] =  PApplet.parseInt(MDF[mon_sele2] * 0.5f);
	    }
	    // The partner is cleared only after the rate lookup above, which reads its MO_TYPE.
	    MO_TYPE[mon_sele2] = 0;
	    RNK[mon_sele1] = 0;
	    WAZA1[mon_sele1] =  mon_data[MO_TYPE[mon_sele1]][8];
	    WAZA2[mon_sele1] =  mon_data[MO_TYPE[mon_sele1]][9];
	    WAZA3[mon_sele1] =  mon_data[MO_TYPE[mon_sele1]][10];
	    WAZA4[mon_sele1] =  mon_data[MO_TYPE[mon_sele1]][11];
	    // The caps hold HP_MAX at 5000 and the other stats at 1200. HP_MAX 4980 with a gain of 61
	    // gains only 20. A stat already at or over its cap gains nothing.
	    if (HP_MAX[mon_sele1]<=5000 && HP_MAX[mon_sele1]+Upst[0] >=5000) {
	      Upst[0] = 5000 - HP_MAX[mon_sele1];
	    } else if (HP_MAX[mon_sele1]>=5000) {
	      Upst[0] = 0;
	    }
	    if (ATK[mon_sele1]<=1200 && ATK[mon_sele1]+Upst[1] >=1200) {
	      Upst[1] = 1200 - ATK[mon_sele1];
	    } else if (ATK[mon_sele1]>=1200) {
	      Upst[1] = 0;
	    }
	    if (MGC[mon_sele1]<=1200 && MGC[mon_sele1]+Upst[2] >=1200) {
	      Upst[2] = 1200 - MGC[mon_sele1];
	    } else if (MGC[mon_sele1]>=1200) {
	      Upst[2] = 0;
	    }
	    if (DEF[mon_sele1]<=1200 && DEF[mon_sele1]+Upst[3] >=1200) {
	      Upst[3] = 1200 - DEF[mon_sele1];
	    } else if (DEF[mon_sele1]>=1200) {
	      Upst[3] = 0;
	    }
	    if (MDF[mon_sele1]<=1200 && MDF[mon_sele1]+Upst[4] >=1200) {
	      Upst[4] = 1200 - MDF[mon_sele1];
	    } else if (MDF[mon_sele1]>=1200) {
	      Upst[4] = 0;
	    }
	    HP_MAX[mon_sele1] +=Upst[0];
	    ATK[mon_sele1] +=Upst[1];
	    MGC[mon_sele1] +=Upst[2];
	    DEF[mon_sele1] +=Upst[3];
	    MDF[mon_sele1] +=Upst[4];
	    Gazou();
	    EXP_Cal(mon_sele1);
	    SAVE();
	  }
	  
	  public void TenseiSt() {
	    // The merged stat is 70% of the sum, truncated, then cut by 20%, and the compound
	    // assignment truncates again. HP 1000 and 600 give 1120, then 896.
	    HP_MAX[mon_sele1] = PApplet.parseInt((HP_MAX[mon_sele1]+HP_MAX[mon_sele2])*0.7f);
	    HP_MAX[mon_sele1] -= (HP_MAX[mon_sele1]*0.2f);
	    HP_NOW[mon_sele1] = HP_MAX[mon_sele1]/2;
	    ATK[mon_sele1] = PApplet.parseInt((ATK[mon_sele1]+ATK[mon_sele2])*0.7f);
	    ATK[mon_sele1] -= (ATK[mon_sele1]*0.2f);
	    MGC[mon_sele1] = PApplet.parseInt((MGC[mon_sele1]+MGC[mon_sele2])*0.7f);
	    MGC[mon_sele1] -= MGC[mon_sele1]*0.2f;
	    DEF[mon_sele1] = PApplet.parseInt((DEF[mon_sele1]+DEF[mon_sele2])*0.7f);
	    DEF[mon_sele1] -= DEF[mon_sele1]*0.2f;
	    MDF[mon_sele1] = PApplet.parseInt((MDF[mon_sele1]+MDF[mon_sele2])*0.7f);
	    MDF[mon_sele1] -= MDF[mon_sele1]*0.2f;
	    if (HP_MAX[mon_sele1]<=5000 && HP_MAX[mon_sele1]+Upst[0] >=5000) {
	      Upst[0] = 5000 - HP_MAX[mon_sele1];
	    } else if (HP_MAX[mon_sele1]>=5000) {
	      Upst[0] = 0;
	    }
	    if (ATK[mon_sele1]<=1200 && ATK[mon_sele1]+Upst[1] >=1200) {
	      Upst[1] = 1200 - ATK[mon_sele1];
	    } else if (ATK[mon_sele1]>=1200) {
	      Upst[1] = 0;
	    }
	    if (MGC[mon_sele1]<=1200 && MGC[mon_sele1]+Upst[2] >=1200) {
	      Upst[2] = 1200 - MGC[mon_sele1];
	    } else if (MGC[mon_sele1]>=1200) {
	      Upst[2] = 0;
	    }
	    if (DEF[mon_sele1]<=1200 && DEF[mon_sele1]+Upst[3] >=1200) {
	      Upst[3] = 1200 - DEF[mon_sele1];
	    } else if (DEF[mon_sele1]>=1200) {
	      Upst[3] = 0;
	    }
	    if (MDF[mon_sele1]<=1200 && MDF[mon_sele1]+Upst[4] >=1200) {
	      Upst[4] = 1200 - MDF[mon_sele1];
	    } else if (MDF[mon_sele1]>=1200) {
	      Upst[4] = 0;
	    }
	    RNK[mon_sele1] = 0;
	    A[mon_sele1] = 0;
	    B[mon_sele1] = 0;
	    // Experience is recomputed with the rank reset to 0 and before the form changes.
	    EXP_Cal(mon_sele1);

	    // The new form is looked up from the base monster's table, indexed by the partner's data
	    if (mon_data[MO_TYPE[mon_sele1]][2] == 1) {
	      MO_TYPE[mon_sele1] = mon_data[MO_TYPE[mon_sele1]][22 + mon_data[MO_TYPE[mon_sele2]][0]];
	    } else if (mon_data[MO_TYPE[mon_sele1]][2] == 2) {
	      // Column 2 of the base type sets the partner rank needed to use columns from 22; below
	      // it, columns from 26 are used. Rank 4 needs a partner of 4 or more, and rank 1 always
	      // uses 22.
	      if (mon_data[MO_TYPE[mon_sele2]][2] >= 2) {
	        MO_TYPE[mon_sele1] = mon_data[MO_TYPE[mon_sele1]][22 + mon_data[MO_TYPE[mon_sele2]][0]];
	      } else {
	        MO_TYPE[mon_sele1] = mon_data[MO_TYPE[mon_sele1]][26 + mon_data[MO_TYPE[mon_sele2]][0]];
	      }
	    } else if (mon_data[MO_TYPE[mon_sele1]][2] == 3) {
	      if (mon_data[MO_TYPE[mon_sele2]][2] >= 2) {
	        MO_TYPE[mon_sele1] = mon_data[MO_TYPE[mon_sele1]][22 + mon_data[MO_TYPE[mon_sele2]][0]];
	      } else {
	        MO_TYPE[mon_sele1] = mon_data[MO_TYPE[mon_sele1]][26 + mon_data[MO_TYPE[mon_sele2]][0]];
	      }
	    } else if (mon_data[MO_TYPE[mon_sele1]][2] == 4) {
	      if (mon_data[MO_TYPE[mon_sele2]][2] >= 4) {
	        MO_TYPE[mon_sele1] = mon_data[MO_TYPE[mon_sele1]][22 + mon_data[MO_TYPE[mon_sele2]][0]];
	      } else {
	        MO_TYPE[mon_sele1] = mon_data[MO_TYPE[mon_sele1]][26 + mon_data[MO_TYPE[mon_sele2]][0]];
	      }
	    } else if (mon_data[MO_TYPE[mon_sele1]][2] == 5) {
	      if (mon_data[MO_TYPE[mon_sele2]][2] >= 2) {
	        MO_TYPE[mon_sele1] = mon_data[MO_TYPE[mon_sele1]][22 + mon_data[MO_TYPE[mon_sele2]][0]];
	      } else {
	        MO_TYPE[mon_sele1] = mon_data[MO_TYPE[mon_sele1]][26 + mon_data[MO_TYPE[mon_sele2]][0]];
	      }
	    } else if (mon_data[MO_TYPE[mon_sele1]][2] == 6) {
	      if (mon_data[MO_TYPE[mon_sele2]][2] >= 2) {
	        MO_TYPE[mon_sele1] = mon_data[MO_TYPE[mon_sele1]][22 + mon_data[MO_TYPE[mon_sele2]][0]];
	      } else {
	        MO_TYPE[mon_sele1] = mon_data[MO_TYPE[mon_sele1]][26 + mon_data[MO_TYPE[mon_sele2]][0]];
	      }
	    }
	    // The partner is cleared only after both lookups above have read its type.
	    MO_TYPE[mon_sele2]=0;
	    // Moves come from columns 8 to 11 of the new form, so this must follow the type change.
	    WAZA1[mon_sele1] =  mon_data[MO_TYPE[mon_sele1]][8];
	    WAZA2[mon_sele1] =  mon_data[MO_TYPE[mon_sele1]][9];
	    WAZA3[mon_sele1] =  mon_data[MO_TYPE[mon_sele1]][10];
	    WAZA4[mon_sele1] =  mon_data[MO_TYPE[mon_sele1]][11];

	    // Current HP is set again to half the final maximum.
	    HP_NOW[mon_sele1] = HP_MAX[mon_sele1]/2;
	    Gazou();
	    SAVE();
	  }

	}
