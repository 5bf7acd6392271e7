package com.cyterix.caring;

import processing.core.PApplet;
import processing.core.PImage;
import processing.core.PVector;

public class CaringGame extends PApplet {

    AudioSample seEnter;
    AudioSample seCancel;

	//Images
    //                                                キャラクター関連
    PImage[] How;
    //ボタン関連
    PImage button2;
    PImage window1;
    PImage window2;
    PImage window3;
    //その他
    PImage waza_button2;

    //各種フラグ
    int submenu_flag;
    int menu_flag;

	/**
	 * Touch coordinates are divided by this factor to map them into the 400x600 layout used for
	 * drawing.
	 */
	float screenScale;
	/**
	 * Only touche[0] is read here. It is read only when touchCount is above 0, and the &&
	 * short-circuit skips it otherwise.
	 */
	PVector[] touche = new PVector[10];
	int touchCount = 0;
	/**
	 * While this is nonzero, no button below reacts. Each accepted tap sets it to 1, so one held
	 * touch cannot fire twice.
	 */
	int touch_flag;

	/**
	 * Draws the help menu as an overlay on the previous screen and handles its touches. Everything
	 * is laid out in a 400x600 coordinate space.
	 */
	public void HowToPlay(){
		//グレーのレイヤーで前の画面を暗くする
		fill(0, 0, 0, 150);
		rect(0, 0, 400, 600);
		//ウィンドウの表示
		image(window1, 0, 0, 400, 600);
		image(button2,290,65,80,50);
		image(window3,30,120,340,50);
		image(window3,30,165,340,50);
		image(window3,30,210,340,50);
		image(window3,30,255,340,50);
		image(window3,30,300,340,50);
		image(window3,30,345,340,50);
		image(window3,30,390,340,50);
		image(window3,30,435,340,50);
		image(window3,30,480,340,50);
		image(waza_button2,330,135,20,20);
		image(waza_button2,330,180,20,20);
		image(waza_button2,330,225,20,20);
		image(waza_button2,330,270,20,20);
		image(waza_button2,330,315,20,20);
		image(waza_button2,330,360,20,20);
		image(waza_button2,330,405,20,20);
		image(waza_button2,330,450,20,20);
		image(waza_button2,330,495,20,20);
		image(waza_button2,168,85,20,20);

		//閉じるボタンの表示
		fill(255);
		textSize(24);
		textAlign(CENTER);
		text("閉じる",330,98);

		//説明
		textAlign(LEFT);
		textSize(16);
		text("知りたい項目の　　をタップ。",50,100);

		//項目リストの表示
		fill(50, 30, 30);
		textSize(26);
		text("1,ゲームの進め方", 50, 155);
		text("2,モンスターの召喚", 50, 200);
		text("3,ステータスについて", 50, 245);
		text("4,技について", 50, 290);
		text("5,アイテムについて", 50, 335);
		text("6,冒険について", 50, 380);
		text("7,転生について", 50, 425);
		text("8,強化について", 50, 470);
		text("9,戦闘について", 50, 515);

		//閉じるボタンと項目リストのタッチを検知
		if(touchCount>0 && touch_flag==0 && submenu_flag==0 && touche[0].x/screenScale>290 && touche[0].y/screenScale>65 && touche[0].x/screenScale<370 && touche[0].y/screenScale<115){
			seCancel.trigger();
			menu_flag = 0;
		}
		else if(touchCount>0 && touch_flag==0 && submenu_flag==0 && touche[0].x/screenScale>310 && touche[0].y/screenScale>120 && touche[0].x/screenScale<370 && touche[0].y/screenScale<170){
		    seEnter.trigger();
			// Setting touch_flag here stops the same touch from also closing the page that is
			// drawn below in this frame.
			touch_flag = 1;
			submenu_flag = 1;
		}
		else if(touchCount>0 && touch_flag==0 && submenu_flag==0 && touche[0].x/screenScale>310 && touche[0].y/screenScale>165 && touche[0].x/screenScale<370 && touche[0].y/screenScale<215){
		    seEnter.trigger();
			touch_flag = 1;
			submenu_flag = 2;
		}
		else if(touchCount>0 && touch_flag==0 && submenu_flag==0 && touche[0].x/screenScale>310 && touche[0].y/screenScale>210 && touche[0].x/screenScale<370 && touche[0].y/screenScale<260){
		    seEnter.trigger();
		    touch_flag = 1;
			submenu_flag = 3;
		}
		else if(touchCount>0 && touch_flag==0 && submenu_flag==0 && touche[0].x/screenScale>310 && touche[0].y/screenScale>255 && touche[0].x/screenScale<370 && touche[0].y/screenScale<305){
		    seEnter.trigger();
		    touch_flag = 1;
			submenu_flag = 4;
		}
		else if(touchCount>0 && touch_flag==0 && submenu_flag==0 && touche[0].x/screenScale>310 && touche[0].y/screenScale>300 && touche[0].x/screenScale<370 && touche[0].y/screenScale<350){
		    seEnter.trigger();
		    touch_flag = 1;
			submenu_flag = 5;
		}
		else if(touchCount>0 && touch_flag==0 && submenu_flag==0 && touche[0].x/screenScale>310 && touche[0].y/screenScale>345 && touche[0].x/screenScale<370 && touche[0].y/screenScale<395){
		    seEnter.trigger();
		    touch_flag = 1;
			submenu_flag = 6;
		}
		else if(touchCount>0 && touch_flag==0 && submenu_flag==0 && touche[0].x/screenScale>310 && touche[0].y/screenScale>390 && touche[0].x/screenScale<370 && touche[0].y/screenScale<440){
		    seEnter.trigger();
		    touch_flag = 1;
			submenu_flag = 7;
		}
		else if(touchCount>0 && touch_flag==0 && submenu_flag==0 && touche[0].x/screenScale>310 && touche[0].y/screenScale>435 && touche[0].x/screenScale<370 && touche[0].y/screenScale<485){
		    seEnter.trigger();
		    touch_flag = 1;
			submenu_flag = 8;
		}
		else if(touchCount>0 && touch_flag==0 && submenu_flag==0 && touche[0].x/screenScale>310 && touche[0].y/screenScale>480 && touche[0].x/screenScale<370 && touche[0].y/screenScale<530){
		    seEnter.trigger();
		    touch_flag = 1;
			submenu_flag = 9;
		}

		// The dispatch runs after the hit test, so a newly chosen page is drawn in the same frame.
		// Pages draw over the list and add a second darkening layer.
		if(submenu_flag==1){
			H_Susumekata();
		}
		else if(submenu_flag==2){
			H_Syoukan();
		}
		else if(submenu_flag==3){
			H_Sutetasu();
		}
		else if(submenu_flag==4){
			H_Waza();
		}
		else if(submenu_flag==5){
			H_Aitemu();
		}
		else if(submenu_flag==6){
			H_Bouken();
		}
		else if(submenu_flag==7){
			H_Tensei();
		}
		else if(submenu_flag==8){
			H_Kyouka();
		}
		else if(submenu_flag==9){
			H_Sentou();
		}
	}

	/**
	 * Help page 1, shown while submenu_flag is 1. The four-argument text calls wrap inside the
	 * given box.
	 */
	public void H_Susumekata(){
		//グレーのレイヤーで前の画面を暗くする
		fill(0, 0, 0, 150);
		rect(0, 0, 400, 600);
		//ウィンドウの表示
		image(window2, 0, 0, 400, 600);
		image(button2,290,65,80,50);
		image(How[0],50,80);
		//閉じるボタンの表示
		fill(255);
		textSize(24);
		textAlign(CENTER);
		text("閉じる",330,98);

		//説明文
		textSize(16);
		textAlign(LEFT);
		text("サモンテイマーはモンスター育成シミュレーションです。\n\nモンスターを育てて強くすることが本ゲームの目的となります。\n",240, 130,130, 350);
		text("主なゲームの流れは以下の通りです。\n\n1,モンスターを手に入れる(召喚・ショップ)\n2,「冒険」で経験値を稼ぎステータスをアップ\n3,「転生」「強化」で必要経験値をリセット\n4,各ステージのボスに挑戦する\n\n(以降1~4の繰り返しとなります。)",20, 360,360, 300);

		//閉じるボタンのタッチを検知
		if(touchCount>0 && touch_flag==0 && touche[0].x/screenScale>290 && touche[0].y/screenScale>65 && touche[0].x/screenScale<370 && touche[0].y/screenScale<115){
		    seCancel.trigger();
			touch_flag = 1;
			submenu_flag = 0;
		}
	}

	/**
	 * Help page 2, shown while submenu_flag is 2. It uses How[1] and the same close box as the
	 * other pages.
	 */
	public void H_Syoukan(){
		//グレーのレイヤーで前の画面を暗くする
		fill(0, 0, 0, 150);
		rect(0, 0, 400, 600);
		//ウィンドウの表示
		image(window2, 0, 0, 400, 600);
		image(button2,290,65,80,50);
		image(How[1],50,80);

		//閉じるボタンの表示
		fill(255);
		textSize(24);
		textAlign(CENTER);
		text("閉じる",330,98);

		//説明文
		textSize(15);
		textAlign(LEFT);
		text("モンスターを呼び出すには「召喚」を行う必要があります。\n\n「召喚」によって得られるモンスターはランダムとなっています。\n",240, 130,130, 350);
		text("「召喚」には以下の2種類が存在します。\n\n＜召喚＞\n基本的な召喚です。アイテムの消費はありませんが手に入るモンスターの種類が限られています。\n\n<上級召喚>\n「上級グリモア」を消費する召喚です。全てのモンスターからランダムに手に入ります。",20, 360,360, 300);

		//閉じるボタンのタッチを検知
		if(touchCount>0 && touch_flag==0 && touche[0].x/screenScale>290 && touche[0].y/screenScale>65 && touche[0].x/screenScale<370 && touche[0].y/screenScale<115){
		    seCancel.trigger();
		    touch_flag = 1;
			submenu_flag = 0;
		}
	}

	/**
	 * Help page 3, shown while submenu_flag is 3. The smaller second text size fits the longer
	 * list into its box.
	 */
	public void H_Sutetasu(){
		//グレーのレイヤーで前の画面を暗くする
		fill(0, 0, 0, 150);
		rect(0, 0, 400, 600);
		//ウィンドウの表示
		image(window2, 0, 0, 400, 600);
		image(button2,290,65,80,50);
		image(How[2],50,80);

		//閉じるボタンの表示
		fill(255);
		textSize(24);
		textAlign(CENTER);
		text("閉じる",330,98);

		//説明文
		textSize(16);
		textAlign(LEFT);
		text("ステータスはモンスターの強さを表します。\n\nステータスには以下の7項目があります。\n",240, 130,130, 350);
		textSize(14);
		text("\n【ランク】ランクが高いほど戦闘で早く行動できます。\n【HP】生命力を表す数値です。\n【経験値】成長までに必要な経験のポイントです。\n【攻撃力】物理攻撃の威力に関係する数値です。\n【魔法力】魔法攻撃の威力に関係する数値です。\n【防御力】物理攻撃を受けたときに関係する数値です。\n【魔耐性】魔法攻撃を受けたときに関係する数値です。\n\n※ランクが60になると経験値は入らなくなります。",20, 360,360, 300);

		//閉じるボタンのタッチを検知
		if(touchCount>0 && touch_flag==0 && touche[0].x/screenScale>290 && touche[0].y/screenScale>65 && touche[0].x/screenScale<370 && touche[0].y/screenScale<115){
		    seCancel.trigger();
		    touch_flag = 1;
			submenu_flag = 0;
		}
	}
	/**
	 * Help page 4, shown while submenu_flag is 4.
	 */
	public void H_Waza(){
		//グレーのレイヤーで前の画面を暗くする
		fill(0, 0, 0, 150);
		rect(0, 0, 400, 600);
		//ウィンドウの表示
		image(window2, 0, 0, 400, 600);
		image(button2,290,65,80,50);
		image(How[3],50,80);

		//閉じるボタンの表示
		fill(255);
		textSize(24);
		textAlign(CENTER);
		text("閉じる",330,98);

		//説明文
		textSize(16);
		textAlign(LEFT);
		text("モンスターの技は4種類あります。ランクが上がると新たな技が使えるようになります。\n\nモンスターの覚えている技は「ステータス」画面でセット・確認できます。\n",240, 130,130, 350);
		textSize(13);
		text("<打撃技>\n赤いボタンにセットする技で、単体攻撃に優れています。\n<魔法技>\n青いボタンにセットする技で、範囲攻撃に優れています。\n<ガード技>\n黒いボタンにセットする技で、相手の攻撃を防ぐ技です。\n<特殊技>\n緑のボタンにセットする技で、戦闘を有利にする特殊な技です。",20, 360,360, 300);

		//閉じるボタンのタッチを検知
		if(touchCount>0 && touch_flag==0 && touche[0].x/screenScale>290 && touche[0].y/screenScale>65 && touche[0].x/screenScale<370 && touche[0].y/screenScale<115){
		    seCancel.trigger();
		    touch_flag = 1;
			submenu_flag = 0;
		}
	}
}
