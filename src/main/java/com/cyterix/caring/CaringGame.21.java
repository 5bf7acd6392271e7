package com.cyterix.caring;

import android.view.MotionEvent;

import processing.core.PApplet;
import processing.core.PImage;
import processing.core.PVector;

public class CaringGame extends PApplet {

	int submenu_flag;
	int touch_flag;
	
	//システム用
		//タッチ情報
	PVector[] touche = new PVector[10];
	int touchCount = 0;

		
	//効果音・BGM用
	Minim minim;
	AudioPlayer bgm;
	
	//効果音
	AudioSample seEnter;
	AudioSample seCancel;
	AudioSample sePeke;
	AudioSample seHeal;
	AudioSample seReinca2;
	AudioSample seReinca;
	AudioSample seDamege2;
	AudioSample seDamege;
	AudioSample seEneAtack;
	AudioSample seEneMagic;
	AudioSample seEneShield;
	AudioSample seEneGuard;
	AudioSample seWin;
	AudioSample seLose;
	AudioSample sePOP;
	
	//お助け画像用
	PImage[] How;
	PImage button2;//ボタン
	PImage window2;//ウインドウ
	float screenScale;

	@Override
	public boolean surfaceTouchEvent(MotionEvent event) {
		// Caps the count at 9 so indexing stays inside the 10-slot touche array. Pointers beyond
		// the ninth are ignored.
		touchCount = constrain(event.getPointerCount(), 0, 9);
		for (int i = 0; i < touchCount; i++) {
			touche[i] = new PVector(event.getX(i), event.getY(i));
		}
		// ACTION_UP fires when the last finger lifts. Zeroing the count makes the panels stop
		// seeing a touch, but the old positions stay in touche.
		if (event.getActionMasked() == MotionEvent.ACTION_UP) touchCount = 0;
		
		// Passes the event on so Processing's own touch handling still runs.
		return super.surfaceTouchEvent(event);
	}

	//サウンドデータの読み込み
	public void BGM() {

		minim = new Minim(this);
		// The BGM is opened as a streamed AudioPlayer with a 2048-sample buffer. The effects below
		// are AudioSamples with 1024-sample buffers, so trigger() can replay them, even
		// overlapping.
		bgm = minim.loadFile("BGM_title.mp3", 2048);
		//SE
		seEnter = minim.loadSample( "seEnter.mp3", 1024 );
		seCancel = minim.loadSample( "seCancel.mp3", 1024 );
		sePeke = minim.loadSample( "sePeke.mp3", 1024 );
		seHeal = minim.loadSample( "seHeal.mp3", 1024 );
		seReinca = minim.loadSample( "reinca.mp3" , 1024 );
		seReinca2 = minim.loadSample( "reinca2.mp3" , 1024 );
		seWin = minim.loadSample( "se_Clear.mp3", 1024 );
		seLose = minim.loadSample( "se_Gameover.mp3", 1024 );
		sePOP = minim.loadSample( "se_Encount.mp3", 1024 );
		seDamege  = minim.loadSample( "seDamege.mp3", 1024 );
		seDamege2 = minim.loadSample( "seDamege2.mp3", 1024 );
		seEneShield = minim.loadSample( "seShield.mp3", 1024 );
		seEneGuard = minim.loadSample( "seGuard.mp3", 1024 );
		seEneMagic = minim.loadSample( "seEnemagic.mp3", 1024 );
		seEneAtack = minim.loadSample( "seAtack5.mp3", 1024 );

	}

//アイテムの説明
	public void H_Aitemu(){
		// Draws a translucent black cover (alpha 150) over the whole 400x600 layout before the
		// window is drawn.
		fill(0,0,0,150);
		rect(0,0,400,600);
		
		image(window2,0,0,400,600);
		image(button2,290,65,80,50);

		// The help panels use How[4] to How[8], so How needs at least 9 entries.
		image(How[4],50,80);
		
		fill(255);
		textSize(24);
		textAlign(CENTER);
		text("閉じる",330,98);
		textSize(16);
		textAlign(LEFT);
		// The four-argument-box form wraps the text inside a 130x350 area at 240,130.
		text("アイテムは全部で5種類あります。\n\n" +
				"「アイテム」画面を開いて、右に表示されているスワイプバーを使ってアイテムを選択します。\n", 240, 130, 130, 350);
		
		textSize(13);
				text( "<回復玉>\n" +
						"戦闘中にも使える回復アイテムです。\n" +
						"<スタミナ肉>\n" +
						"回復アイテムです。攻撃力や防御力が育ちやすくなります。\n" +
						"<健康はっぱ>\n" +
						"回復アイテムです。魔法力や魔耐性が育ちやすくなります。\n" +
						"<上級グリモア>\n" +
						"アイテムとして使うと能力がアップします。\n" +
						"<金のコイン>\n" +
						"ショップで使うことのできるコインです。", 20, 360, 360, 300);
								
		
		
		// Only touche[0] is tested. The close is accepted only while touch_flag is 0.
		if(touchCount > 0 && touch_flag == 0){
			// Dividing by screenScale maps screen pixels onto the 400x600 layout. With screenScale
			// 2, a touch at x=660 becomes 330, which lies inside 290..370. The box matches button2
			// drawn at 290,65 with size 80x50, and its edges are excluded.
			if( touche[0].x/screenScale > 290 && touche[0].y/screenScale > 65
				&& touche[0].x/screenScale < 290+80 && touche[0].y/screenScale < 65+50){
				
				//効果音を鳴らして閉じる
				seCancel.trigger();
				// Setting touch_flag to 1 keeps the same press from being handled again on later
				// frames.
				touch_flag = 1;
				// Clearing submenu_flag signals that this help panel is closed.
				submenu_flag = 0;
			}
		}
	}
	
//冒険の説明
	public void H_Bouken(){
		fill(0,0,0,150);
		rect(0,0,400,600);
		
		image(window2,0,0,400,600);
		image(button2,290,65,80,50);

		image(How[5],50,80);
		
		fill(255);
		textSize(24);
		textAlign(CENTER);
		text("閉じる",330,98);
		textSize(16);
		textAlign(LEFT);
		text("「冒険」では、経験値やアイテムを手に入れることができます。\n" + 
			"\n" + 
			"1度の冒険で最大5回まで戦うことができます。ステージの最奥に着くとボスとの戦闘になります。\n" + 
			"", 240, 130, 130, 350);
		
		textSize(13);
				text( "<進む>\n" +
						"ステージの奥に進みます。進むほど敵の出現数が増える傾向があります。\n" +
						"<探索>\n" +
						"その場で敵を探索します。すぐに戦闘となります。\n" +
						"<戻る>\n" +
						"開始地点に向かって戻ります。移動後に戦闘となります。\n" +
						"<帰還>\n" +
						"ステージを脱出します。ピンチになったら戻りましょう。\n" +
						"\n" +
						"※1度の冒険で、回復玉を3つまで持ち込むことができます。", 20, 360, 360, 300);
		
		if(touchCount > 0 && touch_flag == 0){
			if( touche[0].x/screenScale > 290 && touche[0].y/screenScale > 65
				&& touche[0].x/screenScale < 290+80 && touche[0].y/screenScale < 65+50){
				
				//効果音を鳴らして閉じる
				seCancel.trigger();
				touch_flag = 1;
				submenu_flag = 0;
			}
		}
	}

//転生の説明
	public void H_Tensei(){
		fill(0,0,0,150);
		rect(0,0,400,600);
		
		image(window2,0,0,400,600);
		image(button2,290,65,80,50);

		image(How[6],50,80);
		
		fill(255);
		textSize(24);
		textAlign(CENTER);
		text("閉じる",330,98);
		textSize(16);
		textAlign(LEFT);
		text("「転生」では、モンスター2体を合体させて新たなモンスターを生み出します。\n" + 
			"\n" + 
			"ベースとなるモンスターも素材となるモンスターもランクが10以上必要です。\n" + 
			"", 240, 130, 130, 350);
		
		textSize(13);
		text("\n" +
				"●モンスター2体を合体させて新たなモンスターを生み出すことができます。\n" + 
				"●前世で食べていた「スタミナ肉」や「健康はっぱ」の効果はリセットされます。\n" + 
				"●転生後のモンスターのステータスは、合体させたモンスターのステータスによって決まります。\n" + 
				"●2体のモンスターの☆の合計が一定値以上ならば、転生後のモンスターの☆の数が多くなりますが、一定値以下ならば☆の数が少なくなります。\n", 20, 360, 360, 300);

		
		if(touchCount > 0 && touch_flag == 0){
			if( touche[0].x/screenScale > 290 && touche[0].y/screenScale > 65
				&& touche[0].x/screenScale < 290+80 && touche[0].y/screenScale < 65+50){
				
				//効果音を鳴らして閉じる
				seCancel.trigger();
				touch_flag = 1;
				submenu_flag = 0;
			}
		}
	}

//強化の説明
	public void H_Kyouka(){
		fill(0,0,0,150);
		rect(0,0,400,600);
		
		image(window2,0,0,400,600);
		image(button2,290,65,80,50);

		image(How[7],50,80);
		
		fill(255);
		textSize(24);
		textAlign(CENTER);
		text("閉じる",330,98);
		textSize(16);
		textAlign(LEFT);
		text("「強化」では、モンスターを消費して、ベースモンスターを強化することができます。\n" + 
			"\n" + 
			"ベースとなるモンスターも素材となるモンスターもランクが10以上必要です。\n" + 
			"", 240, 130, 130, 350);
		
		textSize(13);
		text("\n" +
				"●モンスターのステータスを強化することができます。\n" + 
				"●「スタミナ肉」や「健康はっぱ」の効果は継続されます。\n" + 
				"●強化によるステータス上昇値は、素材の☆の数とステータスで決まります。\n" + 
				"●ランクと必要経験値がリセットされるので、強化後は成長が早くなります。\n" + 
				"●必要経験値が多くなってきたら、積極的に強化を行いましょう。", 20, 360, 360, 300);

		
		if(touchCount > 0 && touch_flag == 0){
			if( touche[0].x/screenScale > 290 && touche[0].y/screenScale > 65
				&& touche[0].x/screenScale < 290+80 && touche[0].y/screenScale < 65+50){
				
				//効果音を鳴らして閉じる
				seCancel.trigger();
				touch_flag = 1;
				submenu_flag = 0;
			}
		}
	}

//戦闘の説明
	public void H_Sentou(){
		fill(0,0,0,150);
		rect(0,0,400,600);
		
		image(window2,0,0,400,600);
		image(button2,290,65,80,50);

		image(How[8],50,80);
		
		fill(255);
		textSize(24);
		textAlign(CENTER);
		text("閉じる",330,98);
		textSize(16);
		textAlign(LEFT);
		text("モンスターを戦わせることで経験値を得ることができます。\n" + 
			"\n" + 
			"戦闘についていくことができるモンスターは1体だけです。\n" + 
			"", 240, 130, 130, 350);
		
		textSize(13);
		text("戦闘の流れは以下の通りです。\n" + 
				"\n" + 
				"1,技またはアイテムの選択\n" + 
				"2,攻撃対象の敵をタップ(敵の数が1体の場合は不要)\n" + 
				"3,「決定」ボタンを押す\n" + 
				"4,画面をタップして戦闘メッセージを進める\n" + 
				"\n" + 
				"※以降1~4の繰り返しとなります。\n" + 
				"※メッセージは時間経過でも自動的に進みます。\n" + 
				"※画面に触れ続けていると最速でメッセージが流れます。", 20, 360, 360, 300);
		
				
		if(touchCount > 0 && touch_flag == 0){
			if( touche[0].x/screenScale > 290 && touche[0].y/screenScale > 65
				&& touche[0].x/screenScale < 290+80 && touche[0].y/screenScale < 65+50){
				
				//効果音を鳴らして閉じる
				seCancel.trigger();
				touch_flag = 1;
				submenu_flag = 0;
			}
		}
	}
	
	
	
}
