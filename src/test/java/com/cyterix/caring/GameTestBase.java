/*
 * Runs CaringGame under Robolectric and drives it like a player: launch builds the activity,
 * frames advances the main looper in 34 ms steps, and tap sends a scaled down and up. startCare
 * writes the save file before launching and taps GameStart. enterStage and playBattle chain the
 * taps for choosing a stage and playing a fight, reading STATE and BaST between taps to pick the
 * next one.
 */
package com.cyterix.caring;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Launches CaringGame as its launcher activity and drives it by frames and touches. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	/** Area records of 14 numbers: monster, rank, HP now and max, ATK, MGC, DEF, MDF, A, B, four skills. */
	static final String MONSTER_1 = "1,0,175,350,50,40,30,30,0,0,0,3,0,0";
	static final String MONSTER_8 = "8,0,200,400,30,40,40,40,0,0,9,0,1,4";
	static final String EMPTY = "0,0,0,0,0,0,0,0,0,0,0,0,0,0";
	/** A monster that wins the early stages, and EXP records far from its next rank. */
	static final String STRONG = "1,10,3000,3000,400,400,400,400,0,0,0,3,0,0";
	static final String STRONG_EXP = "0,5000,0,300,0,0";

	/**
	 * The line holds ST, then three 14-field area records, five item counts and six EXP numbers,
	 * at fields 0, 1–14, 15–28, 29–42, 43–47 and 48–53.
	 */
	static String saveLine(int st, String area1, String area2, String area3, String items, String exp) {
		return st + "," + area1 + "," + area2 + "," + area3 + "," + items + "," + exp;
	}

	protected ActivityController<CaringGame> controller;
	protected CaringGame game;

	@Before
	public void registerMedia() {
		// Ten minutes of music: Robolectric's looping player doubles its pending events at each
		// completion, so no track may end within a test.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
	}

	protected CaringGame launch() {
		controller = Robolectric.buildActivity(CaringGame.class).setup();
		game = controller.get();
		// Three frames let the first draws run before any tap.
		frames(3);
		return game;
	}

	/** Launches with the given save and taps GameStart; the fade leads to the care screen. */
	protected CaringGame startCare(String save) throws IOException {
		writeSave(save);
		launch();
		// Twelve frames cover the fade to the care screen.
		tap(200, 395);
		frames(12);
		return game;
	}

	protected void relaunch(String save) throws IOException {
		// The old activity is torn down first; LifecycleTest shows that destroy releases its
		// players and sound pool.
		controller.pause().stop().destroy();
		startCare(save);
	}

	/** 育成 > 冒険, then the stage's 決定 > はい: the map of that stage. */
	protected void enterStage(int stage) {
		tap(105, 460);
		tap(285, 200);
		assertEquals("FIELD", game.STATE);
		// From ST 5 field2() lists the stages in two columns.
		if (game.ST >= 5) tap(stage % 2 == 0 ? 145 : 345, 82 + 110 * (stage / 2));
		else tap(345, 82 + 110 * stage);
		tap(95, 310);
		frames(3);
		assertEquals("MAP2", game.STATE);
	}

	/** Plays until the battle ends: the special if ready with HP below half, else attack the first living target. */
	protected void playBattle() {
		// Capped at 3000 steps, so a fight that never ends stops here and fails the caller's next
		// assert.
		for (int step = 0; step < 3000 && game.STATE.equals("BATTLE"); step++) {
			// sp_turn at zero or below means the special is ready.
			if (game.BaST.equals("WAZA_SELE") && game.HP_NOW[0] < game.HP_MAX[0] / 2 && game.sp_turn <= 0) {
				frames(16);
				tap(290, 555);
				frames(16);
				tap(310, 110);
			} else if (game.BaST.equals("WAZA_SELE")) {
				frames(16);
				tap(110, 490);
			} else if (game.BaST.equals("ENE_SELE")) {
				frames(21);
				for (CaringGame.Enemys e : game.ene) {
					// A target is tapped only while point_num is below point_max, and only if it
					// is alive and not already marked.
					if (game.point_num < game.point_max && e.HP_NOW > 0 && !e.act.equals("POINT")) {
						tap(e.gx, e.gy);
						break;
					}
				}
				frames(2);
				tap(310, 110);
			} else {
				frames(16);
				tap(200, 300);
			}
		}
	}

	/** Runs about n frames at the sketch's 30 frames a second. */
	protected void frames(int n) {
		// 34 ms is just over a thirtieth of a second; idleFor moves the main looper's clock and
		// runs the frames due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(34L * n));
	}

	/** A tap at a point of the 400x600 layout: down, two frames, up, two frames. */
	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(2);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(2);
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Layout coordinates are multiplied by screenScale to reach screen pixels.
		MotionEvent e = MotionEvent.obtain(now, now, action, x * game.screenScale, y * game.screenScale, 0);
		game.dispatchTouchEvent(e);
		e.recycle();
	}

	protected static File saveFile() {
		// The save is data/save.txt in the app's files directory.
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), "data/save.txt");
	}

	protected static void writeSave(String line) throws IOException {
		// The data folder is created, since it may not exist before the first write.
		saveFile().getParentFile().mkdirs();
		try (FileWriter w = new FileWriter(saveFile())) {
			w.write(line);
		}
	}

	protected static String readSave() throws IOException {
		return new String(Files.readAllBytes(saveFile().toPath()), "UTF-8");
	}
}
