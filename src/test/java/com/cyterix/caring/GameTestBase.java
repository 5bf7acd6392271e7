package com.cyterix.caring;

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
	/** A save line as Load() reads it: ST, three areas of 14 numbers, five items, three EXP pairs. */
	static final String NEW_GAME = "-1,1,0,175,350,50,40,30,30,0,0,0,3,0,0,8,0,200,400,30,40,40,40,0,0,9,0,1,4,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,200,0,200,0,0";

	/** Area records of 14 numbers: monster, rank, HP now and max, ATK, MGC, DEF, MDF, A, B, four skills. */
	static final String MONSTER_1 = "1,0,175,350,50,40,30,30,0,0,0,3,0,0";
	static final String MONSTER_8 = "8,0,200,400,30,40,40,40,0,0,9,0,1,4";
	static final String EMPTY = "0,0,0,0,0,0,0,0,0,0,0,0,0,0";

	static String saveLine(int st, String area1, String area2, String area3, String items, String exp) {
		return st + "," + area1 + "," + area2 + "," + area3 + "," + items + "," + exp;
	}

	protected ActivityController<CaringGame> controller;
	protected CaringGame game;

	@Before
	public void registerMedia() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	protected CaringGame launch() {
		controller = Robolectric.buildActivity(CaringGame.class).setup();
		game = controller.get();
		frames(3);
		return game;
	}

	/** Launches with the given save and taps GameStart; the fade leads to the care screen. */
	protected CaringGame startCare(String save) throws IOException {
		writeSave(save);
		launch();
		tap(200, 395);
		frames(12);
		return game;
	}

	protected void relaunch(String save) throws IOException {
		controller.pause().stop().destroy();
		startCare(save);
	}

	/** Runs about n frames at the sketch's 30 frames a second. */
	protected void frames(int n) {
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
		MotionEvent e = MotionEvent.obtain(now, now, action, x * game.screenScale, y * game.screenScale, 0);
		game.dispatchTouchEvent(e);
		e.recycle();
	}

	protected static File saveFile() {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), "data/save.txt");
	}

	protected static void writeSave(String line) throws IOException {
		saveFile().getParentFile().mkdirs();
		try (FileWriter w = new FileWriter(saveFile())) {
			w.write(line);
		}
	}

	protected static String readSave() throws IOException {
		return new String(Files.readAllBytes(saveFile().toPath()), "UTF-8");
	}
}
