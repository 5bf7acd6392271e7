/*
 * Clears the later stages whose fights are built differently, with only 進む, starting each from a
 * fresh save at that stage. clearStage asserts every enemy falls at every point and that the fifth
 * point leads to RESULT, and toCare checks that the next stage opens. The assertions after each
 * clear read the last fight's enemies, which are still in ene.
 */
package com.cyterix.caring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Stage 4's fixed fights and two-form boss, stage 7's boss that rises again, stage 9's gauntlet: played by 進む and won. */
public class BossFightsTest extends GameTestBase {
	/** ウェルズ・リベンジ at the caps that 強化 allows, with リカバリ as its special. */
	static final String MAX = "24,60,5000,5000,1200,1200,1200,1200,0,0,7,9,0,7";

	/** Plays the newest stage from its start, winning at every point, up to the result. */
	private void clearStage(int stage) throws Exception {
		// The save's ST equals the stage, so it is the newest stage open.
		relaunch(saveLine(stage, MAX, MONSTER_8, EMPTY, "0,0,0,0,0", STRONG_EXP));
		enterStage(stage);
		for (int point = 1; point <= 5; point++) {
			frames(16);
			tap(105, 460);
			frames(60);
			assertEquals("BATTLE", game.STATE);
			playBattle();
			for (CaringGame.Enemys e : game.ene) assertEquals(e.name, 0, e.HP_NOW);
			frames(3);
			assertEquals(point < 5 ? "MAP2" : "RESULT", game.STATE);
		}
	}

	/** From the result to the care screen, with the next stage unlocked. */
	private void toCare(int stage) {
		// Waits 85 frames before the tap that leaves RESULT, as the adventure tests do.
		frames(85);
		tap(200, 500);
		assertEquals("CARE2", game.STATE);
		assertEquals(stage + 1, game.ST);
	}

	@Test
	public void stages4And7And9AreWonFromTheirStart() throws Exception {
		launch();
		clearStage(4);
		assertTrue(game.ene[2].HP_MAX > 0); // the second form came out and fell
		toCare(4);
		clearStage(7);
		// WAZA4 at -2 on the first enemy is what this stage's boss leaves after it rises again.
		assertEquals(-2, game.ene[0].WAZA4); // the boss rose again once
		toCare(7);
		clearStage(9);
		assertEquals(30000, game.ene[2].HP_MAX); // the true form came out and fell
		toCare(9);
	}
}
