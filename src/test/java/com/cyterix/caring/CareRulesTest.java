/*
 * Calls the care-screen rules directly after launch and checks the fields they write. Each works
 * on area 0, or area 2 for MO_ST: EXP_Cal sets the next EXP bound from the stats, MO_ST gives a
 * summoned monster its stats and skills, and Heal steps the current HP toward the maximum.
 */
package com.cyterix.caring;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The rules under the care jobs, on a launched game. */
public class CareRulesTest extends GameTestBase {
	private void stats(int hp, int atk, int mgc, int def, int mdf) {
		game.HP_MAX[0] = hp;
		game.ATK[0] = atk;
		game.MGC[0] = mgc;
		game.DEF[0] = def;
		game.MDF[0] = mdf;
	}

	@Test
	public void expCalPicksTheFirstBoundAboveTheScore() {
		launch();
		// Each pair, such as 198 and 199 ATK or 1599 and 1600 MGC, sits on the two sides of a
		// bound, so one point moves EXP_MAX up a step.
		int[][] cases = { // HP, ATK, MGC, DEF, MDF, EXP_MAX
				{800, 50, 30, 60, 40, 500}, {8, 198, 0, 0, 0, 300}, {8, 199, 0, 0, 0, 500},
				{0, 1199, 0, 2, 0, 3000}, {0, 1000, 1000, 0, 0, 6000}, {0, 1600, 1599, 0, 0, 9000},
				{0, 1600, 1600, 0, 0, 10000}};
		for (int[] c : cases) {
			stats(c[0], c[1], c[2], c[3], c[4]);
			game.EXP_NOW[0] = 77;
			game.EXP_Cal(0);
			assertEquals(c[5], game.EXP_MAX[0]);
			// EXP_Cal also resets EXP_NOW, here from 77 to 0.
			assertEquals(0, game.EXP_NOW[0]);
		}
	}

	@Test
	public void moStGivesEachGradeItsBaseStatAndHalfHp() {
		launch();
		game.chara_flag = 2;
		game.Ga_Mo = 1; // grades 1, 2, 1, 1, 1
		game.MO_ST();
		// HP_NOW starts at half of HP_MAX: 300 gives 150.
		assertArrayEquals(new int[] {300, 150, 40, 30, 30, 30},
				new int[] {game.HP_MAX[2], game.HP_NOW[2], game.ATK[2], game.MGC[2], game.DEF[2], game.MDF[2]});
		game.Ga_Mo = 6; // grades 6, 6, 5, 6, 5
		game.MO_ST();
		assertArrayEquals(new int[] {400, 200, 60, 55, 60, 55},
				new int[] {game.HP_MAX[2], game.HP_NOW[2], game.ATK[2], game.MGC[2], game.DEF[2], game.MDF[2]});
		// The four skills come from entries 8 to 11 of the monster's mon_data row.
		assertArrayEquals(new int[] {game.mon_data[6][8], game.mon_data[6][9], game.mon_data[6][10], game.mon_data[6][11]},
				new int[] {game.WAZA1[2], game.WAZA2[2], game.WAZA3[2], game.WAZA4[2]});
	}

	@Test
	public void healStepsByAHundredthOrOneAndStopsAtTheMaximum() {
		launch();
		// Cases are {now, max, expected}. 250 / 100 gives a step of 2, so 240 → 242; at 99 of 100
		// the step of 1 reaches the cap; 50 / 100 is 0, so the step is one; 0 of 0 stays 0.
		int[][] cases = {{240, 250, 242}, {99, 100, 100}, {50, 100, 51}, {0, 0, 0}};
		for (int[] c : cases) {
			game.HP_NOW[0] = c[0];
			game.HP_MAX[0] = c[1];
			game.Heal();
			assertEquals(c[2], game.HP_NOW[0]);
		}
	}
}
