package com.cyterix.caring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/** Every stage's boss, the fixed fights of stages 4 and 8 and the random fights play to their end. */
public class BossFightsTest extends GameTestBase {
	static final String MAX = "1,60,5000,5000,1200,1200,1200,1200,0,0,0,3,0,0";

	private void fightAt(int stage, int point) throws Exception {
		fightAt(stage, point, 5);
	}

	private void fightAt(int stage, int point, int actions) throws Exception {
		relaunch(saveLine(10, MAX, MONSTER_8, EMPTY, "0,0,0,0,0", "0,10000,0,300,0,0"));
		enterStage(stage);
		// Start one point short of the fight; 進む moves on to it.
		game.fx = point - 1;
		game.field_x = 80 * (point - 1);
		game.active_num = actions;
		frames(16);
		tap(105, 460);
		frames(60);
		assertEquals("BATTLE", game.STATE);
		playBattle();
		frames(3);
		assertNotEquals("stage " + stage + " point " + point, "BATTLE", game.STATE);
	}

	@Test
	public void everyBossFixedAndRandomFightRunsToItsEnd() throws Exception {
		launch();
		for (int stage = 0; stage <= 9; stage++) {
			fightAt(stage, 5);
			if (stage == 7) assertEquals(-2, game.ene[0].WAZA4); // the boss rose again once
		}
		for (int point = 1; point <= 4; point++) {
			fightAt(4, point);
			fightAt(8, point);
		}
		// Three enemies drawn from each stage's rows of the enemy table.
		for (int stage : new int[] {0, 1, 2, 3, 5, 6, 7}) {
			fightAt(stage, 4);
		}
		// With one action left, the fourth point of stages 3, 5, 6 and 7 is a fixed fight.
		for (int stage : new int[] {3, 5, 6, 7}) {
			fightAt(stage, 4, 2);
		}
	}
}
