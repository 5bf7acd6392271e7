/*
 * Plays single fights on stage 1 and checks what each turn and each ending leaves in the game.
 * search opens a fight from the map with 探索. playBattle then plays it out, or the taps are made by
 * hand to use the heal item, guard and the special in turn, checking BaST, the speed order and the
 * battle stats between steps.
 */
package com.cyterix.caring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BattleJobsTest extends GameTestBase {
	/** 探索 on the map: a fight at once. */
	private void search() {
		frames(16);
		tap(295, 460);
		frames(12);
		assertEquals("BATTLE", game.STATE);
	}

	@Test
	public void aWonFightOnStage1GivesExperienceAndReturnsToTheMap() throws Exception {
		startCare(saveLine(1, STRONG, MONSTER_8, EMPTY, "0,0,0,0,0", STRONG_EXP));
		enterStage(1);
		search();
		// After a win EXP_num is exactly the sum of the three enemies' EXP.
		int enemyExp = game.ene[0].EXP + game.ene[1].EXP + game.ene[2].EXP;
		assertTrue(enemyExp > 0);
		playBattle();
		assertEquals(enemyExp, game.EXP_num);
		frames(3);
		assertEquals("MAP2", game.STATE);
	}

	@Test
	public void aLostFightEndsAtTheResultWithOneHp() throws Exception {
		// A monster with 1 HP and an attack of 1 loses. The result keeps its HP at 1 and gives no
		// EXP.
		startCare(saveLine(1, "1,0,1,350,1,1,0,0,0,0,0,3,0,0", MONSTER_8, EMPTY, "0,0,0,0,0", STRONG_EXP));
		enterStage(1);
		search();
		playBattle();
		assertEquals("RESULT", game.STATE);
		assertEquals(1, game.HP_NOW[0]);
		assertEquals(0, game.EXP_num);
	}

	@Test
	public void guardSpecialAndTheHealItemTakeTheirTurns() throws Exception {
		startCare(saveLine(1, "1,10,1000,3000,400,400,400,400,0,0,0,3,0,0", MONSTER_8, EMPTY, "2,0,0,0,0", STRONG_EXP));
		enterStage(1);
		search();
		frames(30);
		tap(110, 300);
		assertEquals("WAZA_SELE", game.BaST);
		// The heal item: 30% of the maximum.
		frames(16);
		tap(200, 105);
		assertEquals(1, game.submenu_flag);
		tap(150, 260);
		// 30% of 3000 is 900, so 1000 + 900 = 1900, and Heal_item falls from 2 to 1.
		assertEquals(1900, game.HP_NOW[0]);
		assertEquals(1, game.Heal_item);
		// Guard: the player acts before the unguarded enemies, and the button stays locked for the next round.
		frames(16);
		tap(110, 555);
		assertEquals("ENE_SELE", game.BaST);
		frames(16);
		tap(310, 110);
		assertEquals("ATACK_MESSE", game.BaST);
		assertEquals(1, game.guard_turn);
		// Each speed row is {actor, speed}. Actor 0, the player, gets a speed of at least 10000
		// while guarding, so it sorts ahead of every enemy.
		for (int[] row : game.speed) {
			if (row[0] == 0) assertTrue(row[1] >= 10000);
		}
		while (game.BaST.equals("ATACK_MESSE")) {
			frames(16);
			tap(200, 300);
		}
		// Special 0 (power up): the attack rises by 30% and the button waits To_WAZA's turns.
		frames(16);
		tap(290, 555);
		frames(16);
		tap(310, 110);
		assertEquals(0, game.guard_turn);
		assertEquals(game.To_WAZA[0][0], game.sp_turn);
		// At most 40 message taps are made while waiting for the boost to land: 400 × 1.3 = 520.
		for (int i = 0; i < 40 && game.baATK == 400; i++) {
			frames(16);
			tap(200, 300);
		}
		assertEquals(520, game.baATK);
	}
}
