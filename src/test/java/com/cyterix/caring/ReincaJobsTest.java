/*
 * Checks the two jobs that merge one monster into another, 転生 (REINCA) and 強化 (KYOUKA). They share
 * the save in SAVE and the picking steps in choose. choose taps the base in area 1 and the partner
 * in area 2, then confirms; each test then waits for the animation and checks the base's new
 * fields and the save, with the partner's area left empty.
 */
package com.cyterix.caring;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ReincaJobsTest extends GameTestBase {
	/** Monster 3 (3 stars, family 1) at rank 12, monster 13 (2 stars, family 3) at rank 10, monster 8 at rank 4. */
	static final String SAVE = saveLine(3, "3,12,500,500,100,80,90,70,20,30,0,3,0,0", "13,10,400,400,60,50,70,40,0,0,3,2,0,2",
			"8,4,200,400,30,40,40,40,0,0,9,0,1,4", "0,0,0,0,0", "100,300,0,300,0,300");

	/** Picks the base in area 1 and the partner in area 2, up to the confirmation; with the refusals on the way if asked. */
	private void choose(boolean refusals) {
		frames(11);
		if (refusals) {
			// Rank 4 is refused, so mon_sele1 stays at -1.
			tap(100, 400); // rank 4: refused
			assertEquals(-1, game.mon_sele1);
		}
		tap(100, 170);
		assertEquals(0, game.mon_sele1);
		// The tap at (100, 75) moves on to the partner choice.
		tap(100, 75);
		assertEquals(1, game.submenu_flag);
		frames(11);
		if (refusals) {
			tap(100, 170); // the base itself: refused
			tap(100, 400); // rank 4: refused
			assertEquals(-1, game.mon_sele2);
			tap(300, 75); // キャンセル steps back to the base
			assertEquals(0, game.submenu_flag);
			frames(11);
			tap(100, 75);
			frames(11);
		}
		tap(100, 300);
		assertEquals(1, game.mon_sele2);
		tap(100, 75);
		assertEquals(2, game.submenu_flag);
		frames(11);
		if (refusals) {
			tap(250, 310); // いいえ
			assertEquals(1, game.submenu_flag);
			frames(11);
			tap(100, 75);
			frames(11);
		}
		tap(150, 310); // はい
		assertEquals(3, game.submenu_flag);
	}

	@Test
	public void tenseiMergesTheTwoIntoTheBasesNewForm() throws Exception {
		startCare(SAVE);
		tap(105, 460);
		tap(285, 320);
		assertEquals("REINCA", game.STATE);
		assertTrue(game.bgm.isPlaying());
		assertNotNull(game.imgList.getEffectImg(29));
		choose(true);
		// 215 frames cover the 転生 animation back to the care screen.
		frames(215);
		assertEquals("CARE2", game.STATE);
		// The expected form is read from entry 22 + 3 of the base's mon_data row, 3 being the
		// partner's family.
		int form = game.mon_data[3][22 + 3];
		assertEquals(form, game.MO_TYPE[0]);
		assertEquals(0, game.MO_TYPE[1]);
		// The new form's stats are checked, and its rank, A and B are all 0.
		assertArrayEquals(new int[] {504, 89, 72, 89, 61, 0, 0, 0},
				new int[] {game.HP_MAX[0], game.ATK[0], game.MGC[0], game.DEF[0], game.MDF[0], game.RNK[0], game.A[0], game.B[0]});
		assertEquals(game.mon_data[form][8], game.WAZA1[0]);
		String[] saved = readSave().split(",");
		assertEquals(String.valueOf(form), saved[1]);
		assertEquals("0", saved[15]);
	}

	@Test
	public void kyoukaAddsTheSharesOfThePartnersStats() throws Exception {
		startCare(SAVE);
		tap(105, 460);
		tap(285, 457);
		assertEquals("KYOUKA", game.STATE);
		assertNotNull(game.imgList.getEffectImg(30));
		choose(false);
		frames(240);
		assertEquals("CARE2", game.STATE);
		assertEquals(3, game.MO_TYPE[0]);
		assertEquals(0, game.MO_TYPE[1]);
		// The expected numbers are the base's stats plus 7% of the partner's, cut down: 400 → 28
		// HP, 60 → 4 ATK, 50 → 3 MGC, 70 → 4 DEF, 40 → 2 MDF.
		assertArrayEquals(new int[] {528, 104, 83, 94, 72, 0},
				new int[] {game.HP_MAX[0], game.ATK[0], game.MGC[0], game.DEF[0], game.MDF[0], game.RNK[0]});
		// EXP_NOW is 0 and EXP_MAX is 500 after the merge.
		assertArrayEquals(new int[] {0, 500}, new int[] {game.EXP_NOW[0], game.EXP_MAX[0]});
		String[] saved = readSave().split(",");
		// Field 4 is area 1's HP max and field 15 is area 2's monster, now 0.
		assertEquals("528", saved[4]);
		assertEquals("0", saved[15]);
	}
}
