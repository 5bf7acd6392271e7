package com.cyterix.caring;

import processing.core.PApplet;
import processing.core.PImage;
import processing.core.PVector;

public class CaringGame extends PApplet {

	PImage button2;
	PImage button3;
	int myhp;
	AudioSample seAtack;
	AudioSample seCancel;
	AudioSample seDamege2;
	AudioSample seEneShield;
	AudioSample seEnter;
	AudioSample seMahou;
	StukaEffect stukaEffect;
	int tmp=0;
	PVector[] touche=new PVector[10];
	int touchCount=0;
	String BaST="POP";
	int point_num=0;
	int point_max=0;
	int num_now=0;
	int guard_flag=0;
	int guard_turn=0;
	int sp_turn=0;
	int[][] speed;
	int messe_num;
	int turn;
	Enemys[] ene;
	int[] MO_TYPE;
	int[] HP_NOW;
	int[] HP_MAX;
	int[] WAZA1;
	int[] WAZA2;
	int[] WAZA3;
	int[] WAZA4;
	int chara_flag;
	String[] names;
	String[][] Ga_DATA;
	int[][] Da_WAZA;
	int[][] Ma_WAZA;
	int[][] To_WAZA;

	public void BaCh(){
		if(BaST=="POP" && (touchCount>0 || tmp>60)){
			tmp=0;
			BaST="WAZA_SELE";
		}
		else if(BaST=="WAZA_SELE" && touchCount>0){
			tmp=0;
			BaST="ENE_SELE";
		}
	}

	float screenScale;

	// Toggles the target mark on an enemy touched within 75 px of its center
	public void EnePoint(){
		// Only one toggle can happen per call: each branch sets tmp to 11, so every later check
		// fails its tmp>20 test. Unmarking is still allowed once point_num has reached point_max.
		if(point_max!=point_num && tmp>20 && BaST == "ENE_SELE" && ene[0].act !="POINT" && ene[0].HP_NOW!=0 && touchCount>0 && (touche[0].x/screenScale>ene[0].gx-75 && touche[0].y/screenScale>ene[0].gy-75 && touche[0].x/screenScale<ene[0].gx+75 && touche[0].y/screenScale<ene[0].gy+75)){
			ene[0].act="POINT";
			point_num++;
			// tmp is reset to 11, not 0, so the next toggle waits only until tmp passes 20 again.
			tmp=11;
		}
		else if(tmp>20 && BaST == "ENE_SELE" && ene[0].act =="POINT" && ene[0].HP_NOW!=0 && touchCount>0 && (touche[0].x/screenScale>ene[0].gx-75 && touche[0].y/screenScale>ene[0].gy-75 && touche[0].x/screenScale<ene[0].gx+75 && touche[0].y/screenScale<ene[0].gy+75)){
			ene[0].act="NORMAL";
			point_num--;
			tmp=11;
		}
		if(point_max!=point_num && tmp>20 && BaST == "ENE_SELE" && ene[1].act !="POINT" && ene[1].HP_NOW!=0 && touchCount>0 && (touche[0].x/screenScale>ene[1].gx-75 && touche[0].y/screenScale>ene[1].gy-75 && touche[0].x/screenScale<ene[1].gx+75 && touche[0].y/screenScale<ene[1].gy+75)){
			ene[1].act="POINT";
			point_num++;
			tmp=11;
		}
		else if(tmp>20 && BaST == "ENE_SELE" && ene[1].act =="POINT" && ene[1].HP_NOW!=0 && touchCount>0 && (touche[0].x/screenScale>ene[1].gx-75 && touche[0].y/screenScale>ene[1].gy-75 && touche[0].x/screenScale<ene[1].gx+75 && touche[0].y/screenScale<ene[1].gy+75)){
			ene[1].act="NORMAL";
			point_num--;
			tmp=11;
		}
		if(point_max!=point_num && tmp>20 && BaST == "ENE_SELE" && ene[2].act !="POINT" && ene[2].HP_NOW!=0 && touchCount>0 && (touche[0].x/screenScale>ene[2].gx-75 && touche[0].y/screenScale>ene[2].gy-75 && touche[0].x/screenScale<ene[2].gx+75 && touche[0].y/screenScale<ene[2].gy+75)){
			ene[2].act="POINT";
			point_num++;
			tmp=11;
		}
		else if(tmp>20 && BaST == "ENE_SELE" && ene[2].act =="POINT" && ene[2].HP_NOW!=0 && touchCount>0 && (touche[0].x/screenScale>ene[2].gx-75 && touche[0].y/screenScale>ene[2].gy-75 && touche[0].x/screenScale<ene[2].gx+75 && touche[0].y/screenScale<ene[2].gy+75)){
			ene[2].act="NORMAL";
			point_num--;
			tmp=11;
		}
	}

	int WAZA_NUM=0;

	public void Dec(){
		textSize(18);
		textAlign(CENTER);

		image(button3, 260, 95, 100, 30);
		text("決　定",310,115);//決定

		if(touchCount>0 && (touche[0].x/screenScale>260 && touche[0].y/screenScale>95 && touche[0].x/screenScale<360 && touche[0].y/screenScale<125)){
			seEnter.trigger();
			if(WAZA_NUM==3){
				guard_flag=1;
				guard_turn=1;
				sp_turn--;
				// Adding 10000 lifts the player's row above normal speeds, so Bable puts it first.
				speed[0][1]+=10000;
			}
			else if(WAZA_NUM==4){
				guard_turn=0;
				sp_turn=To_WAZA[WAZA4[chara_flag]][0];
				ene[0].act="NORMAL";
				ene[1].act="NORMAL";
				ene[2].act="NORMAL";
				speed[0][1]+=10000;
			}
			else if(WAZA_NUM==1 && Da_WAZA[WAZA1[chara_flag]][1]==3){
				guard_turn=0;
				sp_turn--;
				// random(3) is in [0,3), so each living enemy gets a dame_flag of 1 to 3.
				if(ene[0].HP_NOW>0)ene[0].dame_flag=PApplet.parseInt(random(3)+1);
				if(ene[1].HP_NOW>0)ene[1].dame_flag=PApplet.parseInt(random(3)+1);
				if(ene[2].HP_NOW>0)ene[2].dame_flag=PApplet.parseInt(random(3)+1);
				ene[0].act="NORMAL";
				ene[1].act="NORMAL";
				ene[2].act="NORMAL";
			}
			else{
				guard_turn=0;
				sp_turn--;
				// Marked living enemies get point_max+1-point_num, e.g. point_max 3 with 1 mark
				// gives 3, and with 3 marks gives 1.
				if(ene[0].act=="POINT" && ene[0].HP_NOW>0)ene[0].dame_flag=point_max+1-point_num;	
				if(ene[1].act=="POINT" && ene[1].HP_NOW>0)ene[1].dame_flag=point_max+1-point_num;	
				if(ene[2].act=="POINT" && ene[2].HP_NOW>0)ene[2].dame_flag=point_max+1-point_num;	
				ene[0].act="NORMAL";
				ene[1].act="NORMAL";
				ene[2].act="NORMAL";
			}
			tmp=0;
			turn=0;
			messe_num=0;
			point_num=0;
			if(ene[0].HP_NOW > 0)ene[0].wazaSelect();
			if(ene[1].HP_NOW > 0)ene[1].wazaSelect();
			if(ene[2].HP_NOW > 0)ene[2].wazaSelect();
			// Rows 1 to 3 are adjusted before Bable runs. Move 3 sends that enemy near the front,
			// and move 4 sends it to the back.
			if(ene[0].ene_wazasele==3){
				speed[1][1]+=10000;
			}else if(ene[0].ene_wazasele==4){
				speed[1][1]=0;
			}
			if(ene[1].ene_wazasele==3){
				speed[2][1]+=10000;
			}else if(ene[1].ene_wazasele==4){
				speed[2][1]=0;
			}
			if(ene[2].ene_wazasele==3){
				speed[3][1]+=10000;
			}else if(ene[2].ene_wazasele==4){
				speed[3][1]=0;
			}
			Bable();
			textAlign(LEFT);		
			BaST="ATACK_MESSE";
		}
	}

	public void Cancel(){
		textSize(18);
		textAlign(CENTER);
		image(button2, 40, 95, 100, 30);
		text("キャンセル",90,115);

		if(touchCount>0 && (touche[0].x/screenScale>40 && touche[0].y/screenScale>95 && touche[0].x/screenScale<140 && touche[0].y/screenScale<125)){
			seCancel.trigger();
			tmp=0;
			point_num=0;
			ene[0].act="NORMAL";
			ene[1].act="NORMAL";
			ene[2].act="NORMAL";
			textAlign(LEFT);	
			BaST="WAZA_SELE";
		}
	}

	int baATK, baMGC;

	public int Damege(int che){
		int dame=1;

		if(WAZA_NUM==1){
			// DEF/2 is integer division. Example: baATK 40 and DEF 20 give 30, and a table value
			// of 50 raises that to 45.
			dame=baATK-ene[che].DEF/2;
			if(dame>0){
				dame=dame+PApplet.parseInt(dame*PApplet.parseFloat(Da_WAZA[WAZA1[chara_flag]][0])/100);
			}else{
				// A non-positive base always deals 1, so every hit does at least one damage.
				dame=1;
			}
		}
		else if(WAZA_NUM==2){
			dame=baMGC-ene[che].MDF/2;
			if(dame>0){
				dame=dame+PApplet.parseInt(dame*PApplet.parseFloat(Ma_WAZA[WAZA2[chara_flag]][0])/100);
			}else{
				dame=1;
			}
		}
		// This adds up to just under 5%. 45 gains 0 to 2, and 1 stays 1, which is also the result
		// for any WAZA_NUM other than 1 or 2.
		return dame=dame+PApplet.parseInt(dame*random(5)/100);
	}

	// Sorts speed[][] by its second column, highest first
	public void Bable(){
		for (int i=0;i<3;i++) {
			for (int j=3;j>i;j--) {
				// The strict > leaves tied rows in order, and both columns swap so each id stays
				// with its value.
				if(speed[j][1]>speed[j-1][1]){
					int tmp1=speed[j][0];
					int tmp2=speed[j][1];
					speed[j][0]=speed[j-1][0];
					speed[j][1]=speed[j-1][1];
					speed[j-1][0]=tmp1;
					speed[j-1][1]=tmp2;
				}
			}
		}
	}

	public void guard_dec(int dec){
		if(WAZA3[chara_flag]==0){
			// WAZA3 values 0 and 2 block enemy move 1, and values 1 and 3 block move 2. A blocked
			// move shows a message and jumps messe_num to 4 to 7.
			if(ene[dec].ene_wazasele==1){
				text(names[MO_TYPE[chara_flag]] + Ga_DATA[0][4],20,365,360,80);
				// && binds tighter than ||, so this advances on a touch after 15 frames, or on its
				// own after 60.
				if(tmp>15 && touchCount>0 || tmp>60){
					tmp=0;
					messe_num=4;
				}
			}
			else if(ene[dec].ene_wazasele==2){
				// The sound plays only on the frame where tmp equals 11, so it does not repeat.
				if(tmp==11)
					seDamege2.trigger();
				text(ene[dec].ene_damege + "のダメージを受けた！",20,365,360,80);
				if(tmp>15 && touchCount>0 || tmp>60){
					tmp=0;
					messe_num++;
					HP_NOW[chara_flag]-=ene[dec].ene_damege;
					// HP is clamped at 0 and the battle switches to GAME_OVER.
					if(HP_NOW[chara_flag]<=0){
						HP_NOW[chara_flag]=0;
						BaST = "GAME_OVER";
					}
				}
			}
		}
		else if(WAZA3[chara_flag]==1){
			if(ene[dec].ene_wazasele==2){
				text(names[MO_TYPE[chara_flag]] + Ga_DATA[1][4],20,365,360,80);
				if(tmp>15 && touchCount>0 || tmp>60){
					tmp=0;
					messe_num=5;
				}
			}
			else if(ene[dec].ene_wazasele==1){
				if(tmp==11)
					seDamege2.trigger();
				text(ene[dec].ene_damege + "のダメージを受けた！",20,365,360,80);
				if(tmp>15 && touchCount>0 || tmp>60){
					tmp=0;
					messe_num++;
					HP_NOW[chara_flag]-=ene[dec].ene_damege;
					if(HP_NOW[chara_flag]<=0){
						HP_NOW[chara_flag]=0;
						BaST = "GAME_OVER";
					}
				}
			}
		}
		else if(WAZA3[chara_flag]==2){
			if(ene[dec].ene_wazasele==1){
				text(names[MO_TYPE[chara_flag]] + Ga_DATA[2][4],20,365,360,80);
				if(tmp>15 && touchCount>0 || tmp>60){
					tmp=0;
					messe_num=6;
				}
			}
			else if(ene[dec].ene_wazasele==2){
				if(tmp==11)
					seDamege2.trigger();
				text(ene[dec].ene_damege + "のダメージを受けた！",20,365,360,80);
				if(tmp>15 && touchCount>0 || tmp>60){
					tmp=0;
					messe_num++;
					HP_NOW[chara_flag]-=ene[dec].ene_damege;
					if(HP_NOW[chara_flag]<=0){
						HP_NOW[chara_flag]=0;
						BaST = "GAME_OVER";
					}
				}
			}
		}
		else if(WAZA3[chara_flag]==3){
			if(ene[dec].ene_wazasele==2){
				text(names[MO_TYPE[chara_flag]] + Ga_DATA[3][4],20,365,360,80);
				if(tmp>15 && touchCount>0 || tmp>60){
					tmp=0;
					messe_num=7;
				}
			}
			else if(ene[dec].ene_wazasele==1){
				if(tmp==11)
					seDamege2.trigger();
				text(ene[dec].ene_damege + "のダメージを受けた！",20,365,360,80);
				if(tmp>15 && touchCount>0 || tmp>60){
					tmp=0;
					messe_num++;
					HP_NOW[chara_flag]-=ene[dec].ene_damege;
					if(HP_NOW[chara_flag]<=0){
						HP_NOW[chara_flag]=0;
						BaST = "GAME_OVER";
					}
				}
			}
		}
	}

	public void Effect(int n){
		if(WAZA_NUM==1){
			seAtack.trigger();
			if(WAZA1[chara_flag]<=1)
				stukaEffect.setEffect(5,ene[n].gx-95,ene[n].gy-95,200);
			else if(WAZA1[chara_flag]==2)
				stukaEffect.setEffect(12,0,0,400);
			else if(WAZA1[chara_flag]==3)
				stukaEffect.setEffect(13,ene[n].gx-95,ene[n].gy-95,200);
			else if(WAZA1[chara_flag]==4)
				stukaEffect.setEffect(14,0,0,400);
			else if(WAZA1[chara_flag]==5)
				stukaEffect.setEffect(15,0,0,400);
			else if(WAZA1[chara_flag]==6)
				stukaEffect.setEffect(21,ene[n].gx-95,ene[n].gy-95,200);
			else if(WAZA1[chara_flag]==7)
				stukaEffect.setEffect(22,ene[n].gx-95,ene[n].gy-95,200);
			else if(WAZA1[chara_flag]==8)
				stukaEffect.setEffect(23,ene[n].gx-95,ene[n].gy-95,200);
			else if(WAZA1[chara_flag]==9)
				stukaEffect.setEffect(24,ene[n].gx-95,ene[n].gy-95,200);			
		}
		else if(WAZA_NUM==2){
			seMahou.trigger();
			if(WAZA2[chara_flag]==0)
				stukaEffect.setEffect(7,ene[n].gx-95,ene[n].gy-95,200);
			else if(WAZA2[chara_flag]==1)
				stukaEffect.setEffect(6,ene[n].gx-95,ene[n].gy-95,200);
			else if(WAZA2[chara_flag]==2)
				stukaEffect.setEffect(8,0,0,400);
			else if(WAZA2[chara_flag]==3)
				stukaEffect.setEffect(9,ene[n].gx-95,ene[n].gy-95,200);
			else if(WAZA2[chara_flag]==4)
				stukaEffect.setEffect(10,ene[n].gx-95,ene[n].gy-95,200);
			else if(WAZA2[chara_flag]==5)
				stukaEffect.setEffect(11,0,0,400);
			else if(WAZA2[chara_flag]==6)
				stukaEffect.setEffect(25,ene[n].gx-95,ene[n].gy-95,200);
			else if(WAZA2[chara_flag]==7)
				stukaEffect.setEffect(26,ene[n].gx-95,ene[n].gy-95,200);
			else if(WAZA2[chara_flag]==8)
				stukaEffect.setEffect(27,0,0,400);
			else if(WAZA2[chara_flag]==9)
				stukaEffect.setEffect(4,0,0,400);
		}
		else if(WAZA_NUM==4){
			seEneShield.trigger();
			if(WAZA4[chara_flag]==5 || WAZA4[chara_flag]==6)
				stukaEffect.setEffect(20,0,0,400);
		}
	}

	public void second_damege() {
		// This heals by 2 per call. At full HP it sets WAZA4 to 6, which ends the healing.
		if(ene[0].WAZA4==-3 && BaST!="GAME_OVER" && BaST!="BATTLE_WIN"){
			ene[0].HP_NOW+=2;
			if(ene[0].HP_NOW>=ene[0].HP_MAX){
				ene[0].HP_NOW=ene[0].HP_MAX;
				ene[0].WAZA4=6;
			}
		}

		// This drains the player 1 per call. It stops once HP equals 1.
		if(ene[2].WAZA4==-4 && BaST!="GAME_OVER" && BaST!="BATTLE_WIN"){
			HP_NOW[chara_flag]--;
			if(HP_NOW[chara_flag]==1){
				ene[2].WAZA4=7;
			}	
		}

		// While ene[2] lives, ene[0] heals it by 2. Once ene[2] is at 0, ene[0] drops to 0 and
		// counts as defeated once, because HP_NOW>0 then fails.
		if(ene[0].WAZA4==-99 && ene[0].HP_NOW > 0 && BaST!="GAME_OVER" && BaST!="BATTLE_WIN"){
			if(ene[2].HP_NOW==0){
				ene[0].HP_NOW=0;
				num_now--;
			}else {
				ene[2].HP_NOW+=2;
			}
			if(num_now==0){
				BaST="BATTLE_WIN";
			}
			if(ene[2].HP_NOW>=ene[2].HP_MAX){
				ene[2].HP_NOW=ene[2].HP_MAX;
			}
		}
		// The HP_NOW>1 check means this drain never takes the player below 1.
		if(ene[1].WAZA4==-99 && ene[1].HP_NOW > 0 && HP_NOW[chara_flag] > 1 && BaST!="GAME_OVER" && BaST!="BATTLE_WIN"){
			HP_NOW[chara_flag]--;
			if(ene[2].HP_NOW==0){
				ene[1].HP_NOW=0;
				num_now--;
			}
			if(num_now==0){
				BaST="BATTLE_WIN";
			}
		}

		// Moves the displayed HP toward the actual HP step by step
		if(myhp>HP_NOW[chara_flag]){
			// The step is HP_MAX/100+1, e.g. HP_MAX 250 moves 3 per call. The clamp keeps it from
			// passing the target.
			myhp-=HP_MAX[chara_flag]/100+1;
			if(myhp<HP_NOW[chara_flag]){
				myhp=HP_NOW[chara_flag];
			}
		}
		else if(myhp<HP_NOW[chara_flag]){
			myhp+=HP_MAX[chara_flag]/100+1;
			if(myhp>HP_NOW[chara_flag]){
				myhp=HP_NOW[chara_flag];
			}
		}
	}
}
