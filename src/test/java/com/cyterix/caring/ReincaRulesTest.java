/*
 * Checks how a pair of monsters merges, with slot 0 as the base and slot 1 as the partner.
 * TenseiSt swaps the base for a form taken from its row of mon_data and empties slot 1. KyoukaSt
 * adds a share of slot 1's stats, set by its stars, to slot 0's, held under caps.
 */
package com.cyterix.caring;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** TenseiSt's choice of form and KyoukaSt's shares and caps, on a launched game. */
public class ReincaRulesTest extends GameTestBase {
	private void pair(int base, int partner) {
		game.mon_sele1 = 0;
		game.mon_sele2 = 1;
		game.MO_TYPE[0] = base;
		game.MO_TYPE[1] = partner;
	}

	@Test
	public void tenseiTakesTheHighFormOnlyWhenThePartnerHasEnoughStars() {
		launch();
		int[][] cases = { // base, partner, column of the base's row
				{1, 19, 22 + 3}, // one star: always the high form
				{7, 23, 26 + 4}, // two stars, a one-star partner
				{7, 20, 22 + 3}, // two stars, a two-star partner
				{4, 14, 26 + 3}, // four stars need a four-star partner
				{4, 10, 22 + 2},
				{3, 2, 26 + 1}}; // three stars, a one-star partner
		for (int[] c : cases) {
			pair(c[0], c[1]);
			game.TenseiSt();
			assertEquals("base " + c[0] + " partner " + c[1], game.mon_data[c[0]][c[2]], game.MO_TYPE[0]);
			assertEquals(0, game.MO_TYPE[1]);
		}
	}

	@Test
	public void kyoukaAddsTheStarsShareUpToTheCaps() {
		launch();
		int[][] stats = {{4990, 1190, 1250, 100, 100}, {1000, 100, 100, 100, 100}};
		for (int area = 0; area < 2; area++) {
			game.HP_MAX[area] = stats[area][0];
			game.ATK[area] = stats[area][1];
			game.MGC[area] = stats[area][2];
			game.DEF[area] = stats[area][3];
			game.MDF[area] = stats[area][4];
		}
		pair(1, 18); // six stars: 50 %
		game.KyoukaSt();
		// HP 4990 + 500 stops at 5000 and ATK 1190 + 50 stops at 1200; DEF and MDF each reach 150;
		// MGC, already at 1250, stays there.
		assertArrayEquals(new int[] {5000, 1200, 1250, 150, 150},
				new int[] {game.HP_MAX[0], game.ATK[0], game.MGC[0], game.DEF[0], game.MDF[0]});
		// The partner's stats are set again so the 5 % share is known: DEF 150 + 5 gives 155, and
		// HP stays at 5000.
		game.HP_MAX[1] = 1000;
		game.DEF[1] = 100;
		pair(1, 19); // one star: 5 %
		game.KyoukaSt();
		assertArrayEquals(new int[] {5000, 155}, new int[] {game.HP_MAX[0], game.DEF[0]});
	}
}
