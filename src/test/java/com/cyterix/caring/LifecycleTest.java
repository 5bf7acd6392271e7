/*
 * Checks how the game's sound and frame loop follow the activity lifecycle under Robolectric.
 * Pausing stops the frames and stores each player's position. Resuming starts the frames again,
 * rebuilds the player and plays on from that position. Destroying releases the sound pool, the
 * samples and every player. A second test checks that a player that was never playing stays silent
 * across pause and resume.
 */
package com.cyterix.caring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class LifecycleTest extends GameTestBase {
	@Test
	public void pauseReleasesTheSoundResumePlaysOnAndStopReleasesThePool() {
		launch();
		frames(60);
		CaringGame.AudioPlayer title = game.bgm;
		MediaPlayer before = title.mp;
		int position = before.getCurrentPosition();
		assertTrue(position > 0);

		controller.pause();
		// systemCurrentPos keeps the position taken at the pause.
		assertTrue(title.systemCurrentPos >= position);
		int frame = game.frame;
		frames(30);
		// The frame counter does not move while paused.
		assertEquals(frame, game.frame);

		controller.resume();
		frames(2);
		assertTrue(game.frame > frame);
		// Resume puts a new MediaPlayer in mp and plays it from at least the stored position.
		assertNotSame(before, title.mp);
		assertTrue(title.isPlaying());
		assertTrue(title.mp.getCurrentPosition() >= title.systemCurrentPos);

		CaringGame.Minim minim = game.minim;
		assertFalse(minim.samples.isEmpty());
		List<CaringGame.AudioPlayer> players = new ArrayList<>(minim.players);
		controller.pause().stop().destroy();
		// Destroy clears sp and samples and leaves every player in the END state.
		assertNull(minim.sp);
		assertTrue(minim.samples.isEmpty());
		for (CaringGame.AudioPlayer player : players) {
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(player.mp).getState());
		}
	}

	@Test
	public void aPlayerThatWasSilentStaysSilentAfterResume() {
		launch();
		CaringGame.AudioPlayer silent = game.minim.loadFile("BGM_CARE.mp3");
		silent.onSystemPause();
		// A player that was not playing stores -1 instead of a position, and resume leaves it
		// silent.
		assertEquals(-1, silent.systemCurrentPos);
		silent.onSystemResume();
		assertFalse(silent.isPlaying());
	}
}
