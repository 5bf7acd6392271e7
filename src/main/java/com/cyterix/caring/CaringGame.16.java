package com.cyterix.caring;

import processing.core.PApplet;
import processing.core.PImage;

@SuppressWarnings("serial")
public class CaringGame extends PApplet {

	/**
	 * Item_drop caps each of these counts at 99.
	 */
	int ITEM1;		//回復玉
	int ITEM2;		//スタミナ肉
	int ITEM3;		//健康はっぱ
	int ITEM4;		//上級グリモア
	int ITEM5;		//金のコイン
	String drop_item1;
	String drop_item2;

	String[] boss_info = new String[3];

	/**
	 * Starts at 5, which falls in Item_drop's band for 3 or more.
	 */
	int active_num= 5;
	int stage_num = 0;

	PImage[] Ene = new PImage[5];		//敵画像



	//ボス画像をロードしプロフィールを設定
	public void Boss_Gazou(){
		// Only Ene[0] is set. A stage_num outside 0 to 9 leaves the previous image and profile in
		// place.
		if(stage_num == 0){
			Ene[0] = loadImage("MMchar12_2.png");
			// boss_info[0] and [1] each hold two lines split by \n; [2] holds a single line.
			boss_info[0] = "魔法力やや高め\n魔耐性やや高め";
			boss_info[1] = "防御力低い\n行動遅い";
			boss_info[2] = "ブロウカウンタ";
		}else if(stage_num == 1){
			Ene[0] = loadImage("Achar3_1.png");
			boss_info[0] = "攻撃力やや高め\n高威力技所持";
			boss_info[1] = "群れで出現\n行動早い";
			boss_info[2] = "マーダーバイト";
		}else if(stage_num == 2){
			Ene[0] = loadImage("BBchar36_2.png");
			boss_info[0] = "体力多め\n魔耐性低い";
			boss_info[1] = "反撃ダメージ大\n行動遅い";
			boss_info[2] = "エネミーコール";
		}else if(stage_num == 3){
			Ene[0] = loadImage("BBchar35_1.png");
			boss_info[0] = "打撃力高め\n魔法力高め";
			boss_info[1] = "防御力技なし\n行動遅い";
			boss_info[2] = "様子を見る";
		}else if(stage_num == 4){
			Ene[0] = loadImage("Boss5_1.png");
			boss_info[0] = "防御力低い\n魔耐性高い";
			boss_info[1] = "防御力高い\n魔耐性低い";
			boss_info[2] = "フォームチェンジ";
		}else if(stage_num == 5){
			Ene[0] = loadImage("MMchar29_2.png");
			boss_info[0] = "防御力低め\n魔耐性高い";
			boss_info[1] = "魔法力高い\nランダムガード";
			boss_info[2] = "スーパーリカバリ";
		}else if(stage_num == 6){
			Ene[0] = loadImage("AAchar6_2.png");
			boss_info[0] = "防御力高い\n魔耐性低め";
			boss_info[1] = "技の威力低い\nランダムガード";
			boss_info[2] = "チャージマックス";
		}else if(stage_num == 7){
			Ene[0] = loadImage("TTchar42_2.png");
			boss_info[0] = "攻撃力高い\n魔法力高め";
			boss_info[1] = "高威力技所持\n様子を見る";
			boss_info[2] = "イモータル";
		}else if(stage_num == 8){
			Ene[0] = loadImage("TTchar43_2.png");
			boss_info[0] = "防御力高い\n魔耐性高い";
			boss_info[1] = "行動早い\nランダムガード";
			boss_info[2] = "ゼクンデ・ヒール";
		}else if(stage_num == 9){
			Ene[0] = loadImage("Boss10_1.png");
			boss_info[0] = "???\n???";
			boss_info[1] = "???\n???";
			boss_info[2] = "???";
		}
	}

	//アイテムのドロップ
	public void Item_drop(){
		// If no active_num branch matches, as with a negative value, rand_num stays 0 and
		// drop_item1 keeps its previous text.
		int rand_num = 0;

		// A stage_num outside 0 to 9 changes no count and leaves both drop strings as they were.
		// The cap below still runs.
		if(stage_num == 0){
			if(active_num >= 3){
				// random(0,30) gives a float in [0,30) and parseInt truncates it, so rand_num is 0
				// to 29. With active_num 3 or more, the second drop on this stage is always empty.
				rand_num = CaringGame.parseInt(random(0,30));
				drop_item1 = "回復玉 × 1";
				ITEM1++;
			}else if(active_num >= 1 ){
				rand_num = CaringGame.parseInt(random(0,60));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}else if(active_num == 0){
				// Only this range, 0 to 62, gets past 59, so the coin needs active_num 0 and comes
				// up 3 times in 63.
				rand_num = CaringGame.parseInt(random(0,63));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}
			// Bounds are exclusive and the branches are tested in order, so each bucket covers its
			// bound minus the previous one. Here meat covers 30 to 39, 10 values.
			if(rand_num < 10){
				drop_item2 = "";
			}else if(rand_num < 30){
				drop_item2 = "";
			}else if(rand_num < 40){
				drop_item2 = "スタミナ肉 × 1";
				ITEM2++;
			}else if(rand_num < 60){
				drop_item2 = "健康はっぱ × 1";
				ITEM3++;
			}else{
				drop_item2 = "金のコイン × 1";
				ITEM5++;
			}
		}else if(stage_num == 1){
			if(active_num >= 3){
				rand_num = CaringGame.parseInt(random(0,30));
				drop_item1 = "回復玉 × 1";
				ITEM1++;
			}else if(active_num >= 1 ){
				rand_num = CaringGame.parseInt(random(0,60));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}else if(active_num == 0){
				rand_num = CaringGame.parseInt(random(0,63));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}
			if(rand_num < 20){
				drop_item2 = "";
			}else if(rand_num < 30){
				drop_item2 = "";
			}else if(rand_num < 50){
				drop_item2 = "スタミナ肉 × 1";
				ITEM2++;
			}else if(rand_num < 60){
				drop_item2 = "健康はっぱ × 1";
				ITEM3++;
			}else{
				drop_item2 = "金のコイン × 1";
				ITEM5++;
			}
		}else if(stage_num == 2){
			if(active_num >= 3){
				rand_num = CaringGame.parseInt(random(0,30));
				drop_item1 = "回復玉 × 1";
				ITEM1++;
			}else if(active_num >= 1 ){
				rand_num = CaringGame.parseInt(random(0,60));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}else if(active_num == 0){
				rand_num = CaringGame.parseInt(random(0,63));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}
			// With active_num 3 or more, half the second drops are empty, 8 in 30 are meat and 7
			// in 30 are leaf.
			if(rand_num < 15){
				drop_item2 = "";
			}else if(rand_num < 23){
				drop_item2 = "スタミナ肉 × 1";
				ITEM2++;
			}else if(rand_num < 30){
				drop_item2 = "健康はっぱ × 1";
				ITEM3++;
			}else if(rand_num < 40){
				drop_item2 = "スタミナ肉 × 2";
				ITEM2 += 2;
			}else if(rand_num < 60){
				drop_item2 = "健康はっぱ × 2";
				ITEM3 += 2;
			}else{
				drop_item2 = "金のコイン × 1";
				ITEM5++;
			}
		}else if(stage_num == 3){
			if(active_num >= 3){
				rand_num = CaringGame.parseInt(random(0,30));
				drop_item1 = "回復玉 × 1";
				ITEM1++;
			}else if(active_num >= 1 ){
				rand_num = CaringGame.parseInt(random(0,60));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}else if(active_num == 0){
				// With active_num 0 the range is 0 to 63: coin on 60 and 61, grimoire on 62 and
				// 63, each 2 in 64.
				rand_num = CaringGame.parseInt(random(0,64));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}
			if(rand_num < 5){
				drop_item2 = "";
			}else if(rand_num < 17){
				drop_item2 = "スタミナ肉 × 1";
				ITEM2++;
			}else if(rand_num < 30){
				drop_item2 = "健康はっぱ × 1";
				ITEM3++;
			}else if(rand_num < 45){
				drop_item2 = "スタミナ肉 × 2";
				ITEM2 += 2;
			}else if(rand_num < 60){
				drop_item2 = "健康はっぱ × 2";
				ITEM3 += 2;
			}else if(rand_num < 62){
				drop_item2 = "金のコイン × 1";
				ITEM5++;
			}else{
				drop_item2 = "上級グリモア × 1";
				ITEM4++;
			}
		}else if(stage_num == 4){
			if(active_num >= 3){
				rand_num = CaringGame.parseInt(random(0,30));
				drop_item1 = "回復玉 × 1";
				ITEM1++;
			}else if(active_num >= 1 ){
				rand_num = CaringGame.parseInt(random(0,60));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}else if(active_num == 0){
				// Range 0 to 69: coin on 60 to 66 (7 in 70), grimoire on 67 to 69 (3 in 70).
				rand_num = CaringGame.parseInt(random(0,70));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}
			if(rand_num < 30){
				drop_item2 = "";
			}else if(rand_num < 40){
				drop_item2 = "スタミナ肉 × 1";
				ITEM2++;
			}else if(rand_num < 50){
				drop_item2 = "健康はっぱ × 1";
				ITEM3++;
			}else if(rand_num < 55){
				drop_item2 = "スタミナ肉 × 2";
				ITEM2 += 2;
			}else if(rand_num < 60){
				drop_item2 = "健康はっぱ × 2";
				ITEM3 += 2;
			}else if(rand_num < 67){
				drop_item2 = "金のコイン × 1";
				ITEM5++;
			}else{
				drop_item2 = "上級グリモア × 1";
				ITEM4++;
			}
		}else if(stage_num == 3 || stage_num == 7 || stage_num == 8){
			if(active_num >= 3){
				rand_num = CaringGame.parseInt(random(0,30));
				drop_item1 = "回復玉 × 1";
				ITEM1++;
			}else if(active_num >= 1 ){
				rand_num = CaringGame.parseInt(random(0,60));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}else if(active_num == 0){
				rand_num = CaringGame.parseInt(random(0,64));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}
			if(rand_num < 5){
				drop_item2 = "";
			}else if(rand_num < 17){
				drop_item2 = "スタミナ肉 × 1";
				ITEM2++;
			}else if(rand_num < 30){
				drop_item2 = "健康はっぱ × 1";
				ITEM3++;
			}else if(rand_num < 45){
				drop_item2 = "スタミナ肉 × 2";
				ITEM2 += 2;
			}else if(rand_num < 60){
				drop_item2 = "健康はっぱ × 2";
				ITEM3 += 2;
			}else if(rand_num < 62){
				drop_item2 = "金のコイン × 1";
				ITEM5++;
			}else{
				drop_item2 = "上級グリモア × 1";
				ITEM4++;
			}
		}else if(stage_num == 5){
			if(active_num >= 3){
				rand_num = CaringGame.parseInt(random(0,30));
				drop_item1 = "回復玉 × 1";
				ITEM1++;
			}else if(active_num >= 1 ){
				rand_num = CaringGame.parseInt(random(0,60));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}else if(active_num == 0){
				// Range 0 to 72: coin on 60 to 69, grimoire on 70 to 72 (3 in 73).
				rand_num = CaringGame.parseInt(random(0,73));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}
			if(rand_num < 30){
				drop_item2 = "";
			}else if(rand_num < 35){
				drop_item2 = "スタミナ肉 × 1";
				ITEM2++;
			}else if(rand_num < 50){
				drop_item2 = "健康はっぱ × 1";
				ITEM3++;
			}else if(rand_num < 55){
				drop_item2 = "スタミナ肉 × 2";
				ITEM2 += 2;
			}else if(rand_num < 60){
				drop_item2 = "健康はっぱ × 2";
				ITEM3 += 2;
			}else if(rand_num < 70){
				drop_item2 = "金のコイン × 1";
				ITEM5++;
			}else{
				drop_item2 = "上級グリモア × 1";
				ITEM4++;
			}
		}else if(stage_num == 6){
			if(active_num >= 3){
				rand_num = CaringGame.parseInt(random(0,30));
				drop_item1 = "回復玉 × 1";
				ITEM1++;
			}else if(active_num >= 1 ){
				rand_num = CaringGame.parseInt(random(0,60));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}else if(active_num == 0){
				rand_num = CaringGame.parseInt(random(0,73));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}
			if(rand_num < 30){
				drop_item2 = "";
			}else if(rand_num < 45){
				drop_item2 = "スタミナ肉 × 1";
				ITEM2++;
			}else if(rand_num < 50){
				drop_item2 = "健康はっぱ × 1";
				ITEM3++;
			}else if(rand_num < 55){
				drop_item2 = "スタミナ肉 × 2";
				ITEM2 += 2;
			}else if(rand_num < 60){
				drop_item2 = "健康はっぱ × 2";
				ITEM3 += 2;
			}else if(rand_num < 70){
				drop_item2 = "金のコイン × 1";
				ITEM5++;
			}else{
				drop_item2 = "上級グリモア × 1";
				ITEM4++;
			}
		}else if(stage_num == 9){
			if(active_num >= 3){
				// With active_num 3 or more, rand_num stops at 44, so stage 9 never gives the
				// grimoire there. Below 3 it reaches 45 to 49, 5 in 50.
				rand_num = CaringGame.parseInt(random(0,45));
				drop_item1 = "回復玉 × 1";
				ITEM1++;
			}else if(active_num >= 1 ){
				rand_num = CaringGame.parseInt(random(0,50));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}else if(active_num == 0){
				rand_num = CaringGame.parseInt(random(0,50));
				drop_item1 = "回復玉 × 2";
				ITEM1 += 2;
			}
			if(rand_num < 15){
				drop_item2 = "スタミナ肉 × 2";
				ITEM2 += 2;
			}else if(rand_num < 30){
				drop_item2 = "健康はっぱ × 2";
				ITEM3 += 2;
			}else if(rand_num < 45){
				drop_item2 = "金のコイン × 3";
				ITEM5 += 3;
			}else{
				drop_item2 = "上級グリモア × 1";
				ITEM4++;
			}
		}

		//所持数は99まで
		if(ITEM1 > 99){
			ITEM1 = 99;
		}
		if(ITEM2 > 99){
			ITEM2 = 99;
		}
		if(ITEM3 > 99){
			ITEM3 = 99;
		}
		if(ITEM4 > 99){
			ITEM4 = 99;
		}
		if(ITEM5 > 99){
			ITEM5 = 99;
		}

	}
}
