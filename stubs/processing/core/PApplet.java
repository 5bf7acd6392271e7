// Stand-in for Processing's Android core (processing.core), which no registry here serves.
// The sketch is an Activity: while it is resumed, frames run on the main thread, the first one
// calling setup() and every later one draw(). Drawing calls draw nothing; images, files,
// numbers and touches are handled for real.
package processing.core;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Random;

public class PApplet extends Activity implements PConstants {
	public int width, height, displayWidth, displayHeight;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Random random = new Random();
	private float frameRate = 60;
	private boolean looping;
	private int frameCount;

	private final Runnable frame = new Runnable() {
		public void run() {
			if (!looping) return;
			if (frameCount == 0) setup();
			else draw();
			frameCount++;
			if (looping) handler.postDelayed(this, (long) (1000 / frameRate));
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		displayWidth = metrics.widthPixels;
		displayHeight = metrics.heightPixels;
		width = sketchWidth();
		height = sketchHeight();
	}

	@Override
	protected void onResume() {
		super.onResume();
		looping = true;
		handler.post(frame);
	}

	@Override
	protected void onPause() {
		looping = false;
		handler.removeCallbacks(frame);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		stop();
		super.onDestroy();
	}

	/** Processing's shutdown hook. */
	public void stop() {
	}

	public void setup() {
	}

	public void draw() {
	}

	public int sketchWidth() {
		return displayWidth;
	}

	public int sketchHeight() {
		return displayHeight;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return surfaceTouchEvent(event);
	}

	/**
	 * Returns true and passes the event nowhere, whereas Processing's own version also feeds it
	 * into the sketch's mouse and touch state.
	 */
	public boolean surfaceTouchEvent(MotionEvent event) {
		return true;
	}

	public void frameRate(float fps) {
		frameRate = fps;
	}

	public void orientation(int which) {
		// Only PORTRAIT is applied here; other values such as LANDSCAPE are ignored, whereas
		// Processing sets them.
		if (which == PORTRAIT) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/** Reads an asset's size; prints an error and gives null when it cannot be read. */
	public PImage loadImage(String filename) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = getAssets().open(filename)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			options.outWidth = -1;
		}
		if (options.outWidth < 0) {
			System.err.println("Could not load the image " + filename);
			return null;
		}
		return new PImage(options.outWidth, options.outHeight);
	}

	public void image(PImage img, float a, float b) {
		image(img, a, b, img.width, img.height);
	}

	public void image(PImage img, float a, float b, float c, float d) {
		if (img.width <= 0 || img.height <= 0) return;
	}

	public void imageMode(int mode) {
	}

	public void rectMode(int mode) {
	}

	public void background(float gray) {
	}

	public void noStroke() {
	}

	public void scale(float s) {
	}

	public void fill(float gray) {
	}

	public void fill(float gray, float alpha) {
	}

	public void fill(float r, float g, float b) {
	}

	public void fill(float r, float g, float b, float a) {
	}

	public void tint(float gray) {
	}

	public void tint(float gray, float alpha) {
	}

	public void tint(float r, float g, float b, float a) {
	}

	public void noTint() {
	}

	public void rect(float a, float b, float c, float d) {
	}

	public void text(String str, float x, float y) {
	}

	public void text(int num, float x, float y) {
	}

	public void text(String str, float x1, float y1, float x2, float y2) {
	}

	public void textSize(float size) {
	}

	public void textAlign(int alignX) {
	}

	/**
	 * Processing returns 0 for a high of 0 or NaN and draws again when rounding gives high itself;
	 * this stub can return NaN or high.
	 */
	public final float random(float high) {
		return random.nextFloat() * high;
	}

	public final float random(float low, float high) {
		if (low >= high) return low;
		return low + random(high - low);
	}

	public static final float min(float a, float b) {
		return Math.min(a, b);
	}

	public static final int constrain(int amt, int low, int high) {
		return amt < low ? low : (amt > high ? high : amt);
	}

	public static final int parseInt(float what) {
		return (int) what;
	}

	/** Each entry as a whole number; one that is not a number gives 0. */
	public static final int[] parseInt(String[] what) {
		int[] list = new int[what.length];
		for (int i = 0; i < what.length; i++) {
			try {
				list[i] = Integer.parseInt(what[i].trim());
			} catch (NumberFormatException e) {
				list[i] = 0;
			}
		}
		return list;
	}

	public static final float parseFloat(int what) {
		return what;
	}

	/** Every piece between delimiters, empty ones included. */
	public static String[] split(String value, char delim) {
		ArrayList<String> pieces = new ArrayList<String>();
		int start = 0;
		for (int i = value.indexOf(delim); i >= 0; i = value.indexOf(delim, start)) {
			pieces.add(value.substring(start, i));
			start = i + 1;
		}
		pieces.add(value.substring(start));
		return pieces.toArray(new String[0]);
	}

	private File sketchFile(String path) {
		File file = new File(path);
		return file.isAbsolute() ? file : new File(getFilesDir(), path);
	}

	/** A reader of the file, or null when it cannot be opened. */
	public BufferedReader createReader(String path) {
		try {
			return new BufferedReader(new InputStreamReader(new FileInputStream(sketchFile(path)),
					StandardCharsets.UTF_8));
		} catch (IOException e) {
			System.err.println("Could not read " + path);
			return null;
		}
	}

	/** A writer that replaces the file, making its missing parent folders. */
	public PrintWriter createWriter(String path) {
		File file = sketchFile(path);
		File parent = file.getParentFile();
		if (parent != null) parent.mkdirs();
		try {
			return new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new RuntimeException("Could not write " + path, e);
		}
	}
}
