package com.cyterix.caring;
import java.util.ArrayList;

import processing.core.PApplet;
import processing.core.PImage;

public class CaringGame extends PApplet {

  int frame = 0;
  int tmp = 0;
  int ST;

  int enemyshp;

  int baseWidth = 400;  // 画面の基本横幅
  int baseHeight = 600;  // 画面の基本縦幅
  float screenScale; // 本来の画面サイズからのスケール
  PImage batu;


  public class StukaEffect {

    ArrayList<EffectAnimation>effectList = new ArrayList<EffectAnimation>();

    // エフェクトの追加
    public void setEffect(int imgID, int posx, int posy) {
      EffectAnimation effect = new EffectAnimation();
      effect.setUp(imgID, posx, posy);
      effectList.add(effect);
    }

    public void setEffect(int imgID, int posx, int posy, int chip) {
      EffectAnimation effect = new EffectAnimation();
      effect.setUp(imgID, posx, posy, chip);
      effectList.add(effect);
    }

    // エフェクトの再生
    public void effectPlay() {
      if (effectList.size() > 0) {
        for (int i=0; i<effectList.size(); i++) {
          effectList.get(i).draw();
        }
        effectReflesh();
      }
    }

    // 再生の終わったエフェクトをリストから外す
    private void effectReflesh() {
      for (int i=0; i<effectList.size(); i++) {
        if (effectList.get(i).stateId==0) {
          EffectAnimation animation = effectList.get(i);
          effectList.remove(i);
        }
      }
    }
  }

  //オーディオ関連
  Minim minim;
  AudioPlayer bgm;


  //ゲーム状態の定義
  String STATE = "START";

  PImage window3;
  PImage window4;
  PImage care_bar;
  PImage field;
  PImage[] chara = new PImage[9];
  int field_x = 0;
  int fx = 1;
  int stage_num = 0;

  int guard_turn = 0;
  int sp_turn = 0;

  Enemys[] ene;

  int[] MO_TYPE;
  int[] HP_MAX;
  int[] WAZA1;
  int[] WAZA2;
  int[] WAZA3;
  int[] WAZA4;

  int myhp;

  int chara_flag;

  String[][] Da_DATA;
  String[][] Ma_DATA;
  String[][] Ga_DATA;
  String[][] To_DATA;
  int[][] To_WAZA;

  PImage waza_button1; 
  PImage waza_button2; 
  PImage waza_button3; 
  PImage waza_button4;

  ImgList imgList;
  StukaEffect stukaEffect;

  public void setup() {
    background(0);
    // The smaller ratio keeps the whole 400x600 layout on screen. An 800x1000 window gives min(2,
    // 1.67) = 1.67.
    screenScale = min((float)width/baseWidth, (float)height/baseHeight);
    orientation(PORTRAIT);
    noStroke();

    //データ・画像・BGMの読み込み
    Load();
    Gazou();
    BGM();
    bgm.play();
    bgm.loop();


    //リスト関連の作成
    imgList = new ImgList();
    stukaEffect = new StukaEffect();
  }

  public void draw() {
    frameRate(30);
    scale(screenScale);
    frame++;
    if (frame>30000)frame=0;


    background(0);


    //タイトル画面の表示
    if (STATE=="START") {
      Title();
    }
    //バトル画面の表示
    else if (STATE=="BATTLE") {
      BATTLE();
    }

    //関連データの読み込み
    else if (STATE=="CARE") {

      // This state runs once: it rebuilds the lists, swaps the BGM and reloads images, then moves
      // to CARE2.
      imgList = new ImgList();
      stukaEffect = new StukaEffect();

      bgm.pause();
      bgm = minim.loadFile("BGM_CARE.mp3", 2048);
      bgm.play();
      bgm.loop();

      Gazou();
      STATE="CARE2";
    }
    //キャラボード画面の表示
    else if (STATE=="CARE2") {
      if (MO_TYPE[chara_flag]!=0)Care();
      else Summon();

      stukaEffect.effectPlay();
    }

    //フィールドマップの表示（初期化含む）
    else if (STATE=="MAP") {

      bgm.play();
      bgm.loop();


      // Switching to MAP2 keeps play and loop from being called again every frame.
      STATE="MAP2";
    }

    //フィールドマップの表示
    else if (STATE=="MAP2") {

      FieldMap();

      stukaEffect.effectPlay();
    }

    //フィールド画面の表示
    else if (STATE=="FIELD") {

      if (ST>=5)field2();
      else field();
    }

    //リザルト画面の表示
    else if (STATE=="RESULT") {

      result();

      stukaEffect.effectPlay();
    }

    else if ( STATE=="REINCA") {

      Reinca(1);

      stukaEffect.effectPlay();
    }

    else if ( STATE=="KYOUKA") {

      Reinca(2);

      stukaEffect.effectPlay();
    }
  }


  public void BATTLE() {

    tmp++;

    second_damege();

    //敵のＨＰ表示を現在のＨＰへ少しずつ近づける
    if (enemyshp>ene[0].HP_NOW+ene[1].HP_NOW+ene[2].HP_NOW) {
      // The step is one fiftieth of the total max HP plus one, so the bar moves at least 1 per
      // frame and catches up in about 50 frames. With a total max of 300 the step is 7, and the
      // clamp below stops it from overshooting.
      enemyshp -= (ene[0].HP_MAX+ene[1].HP_MAX+ene[2].HP_MAX)/50 +1;
      if (enemyshp < ene[0].HP_NOW+ene[1].HP_NOW+ene[2].HP_NOW)
        enemyshp = ene[0].HP_NOW+ene[1].HP_NOW+ene[2].HP_NOW;
    } else if (enemyshp< ene[0].HP_NOW+ene[1].HP_NOW+ene[2].HP_NOW) {
      enemyshp += (ene[0].HP_MAX+ene[1].HP_MAX+ene[2].HP_MAX)/50 +1;
      if (enemyshp > ene[0].HP_NOW+ene[1].HP_NOW+ene[2].HP_NOW)
        enemyshp = ene[0].HP_NOW+ene[1].HP_NOW+ene[2].HP_NOW;
    }

    tint(100);
    image(field, 0-field_x, 0);
    noTint();

    imageMode(CENTER);
    // Later calls draw on top, so ene[1] covers ene[0], which covers ene[2].
    ene[2].active();
    ene[0].active();
    ene[1].active();
    imageMode(CORNER);

    //エフェクトアニメーションの処理
    stukaEffect.effectPlay();

    fill(0);
    rect(9, 10, 382, 80);

    image(care_bar, 0, 0, 400, 100);
    
    image(window3, 19, 17, 62, 66);
    // chara holds 9 images, so chara_flag must stay between 0 and 2.
    image(chara[chara_flag*3+2], 20, 20, 60, 60);
    
    image(window3, 319, 17, 62, 66);
    // A black tint turns the same portrait into a silhouette for the enemy side.
    tint(0);
    image(chara[chara_flag*3+2], 320, 20, 60, 60);
    noTint();
    
    fill(200, 50, 50);
    textSize(16);
    textAlign(LEFT);
    text("Enemys", 322, 75);

    fill(255);
    textSize(18);
    text("HP", 87, 40);
    text("HP", 290, 70);
    fill(100, 10, 10);
    rect(117, 28, 150, 10);

    // The bar background keeps the dark red fill unless the stage 9 case turns it green. It is not
    // drawn when ene[0].WAZA4 is -2.
    if (stage_num==9&&fx==5&&ene[0].WAZA5!=-9)fill(40, 200, 40);
    if (ene[0].WAZA4!=-2)rect(135, 58, 150, 10);

    fill(40, 200, 40);
    rect(117, 28, myhp*150/HP_MAX[chara_flag], 10);

    //敵のＨＰバー
    rectMode(CORNERS);
    // With CORNERS the bar grows leftwards from x=285. 150 of 300 HP gives 75 px, so the left edge
    // is at 210. The fill is dark red when WAZA4 is -2, blue in the stage 9 case, and otherwise
    // the green set above.
    if (ene[0].WAZA4==-2)fill(100, 10, 10);
    else if (stage_num==9&&fx==5&&ene[0].WAZA5!=-9)fill(80, 80, 200);
    rect(285-enemyshp*150/(ene[0].HP_MAX+ene[1].HP_MAX+ene[2].HP_MAX), 58, 285, 68);
    rectMode(CORNER);


    //ＨＰの数値表示
    fill(255);
    textSize(14);
    textAlign(CENTER);
    text(myhp+" / "+HP_MAX[chara_flag], 192, 38);

    // These stages hide the enemy HP numbers.
    if (fx==5||stage_num==4||stage_num==8||stage_num==9)text("???/???", 215, 68);
    else text(enemyshp+" / "+(ene[0].HP_MAX+ene[1].HP_MAX+ene[2].HP_MAX), 215, 68);

    //戦闘用コマンドの表示
    image(window4, 0, 445, 400, 155);

    image(waza_button1, 25, 465, 170, 50);
    image(waza_button3, 25, 530, 170, 50);
    image(waza_button4, 205, 530, 170, 50);
    image(waza_button2, 205, 465, 170, 50);

    fill(255);
    textSize(20);
    text(Da_DATA[WAZA1[chara_flag]][0], 109, 496);
    text(Ma_DATA[WAZA2[chara_flag]][0], 291, 496);
    text(Ga_DATA[WAZA3[chara_flag]][0], 109, 561);
    text(To_DATA[WAZA4[chara_flag]][0], 291, 561);

    //ガードを使った後のボタンに半透明の板を出す
    if (guard_turn!=0)
    {
      tint(255, 255, 255, 150);
      image(batu, 25, 530, 170, 50);
      noTint();
    }

    //使えない右下のワザのボタンに半透明の板を出す
    if (sp_turn>0||To_WAZA[WAZA4[chara_flag]][0]==-1)
    {
      tint(255, 255, 255, 150);
      image(batu, 205, 530, 170, 50);
      noTint();
    }

    fill(0);
    rect(9, 355, 382, 80);

    image(care_bar, 0, 345, 400, 100);

    Ba_messe();
  }

}
