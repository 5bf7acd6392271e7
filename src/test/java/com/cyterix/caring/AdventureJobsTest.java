/*
 * Plays whole adventures from the care screen through the stage choice, the map, the fights and
 * the result, checking the game's public fields after each tap. Each test writes a save with
 * saveLine, starts at the care screen and moves on with enterStage, playBattle, frames and tap
 * from GameTestBase. The order of taps matters: each tap acts only on the screen or submenu that
 * the one before it opened.
 */
package com.cyterix.caring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import processing.core.PImage;

public class AdventureJobsTest extends GameTestBase {

	@Test
	public void stageChoiceCarriesItemsShowsTheBossAndOpensTheMap() throws Exception {
		// The items record gives ITEM1 five; entering FIELD moves three of them into Heal_item and
		// leaves two in ITEM1.
		startCare(saveLine(0, STRONG, MONSTER_8, EMPTY, "5,0,0,0,0", STRONG_EXP));
		tap(105, 460);
		tap(285, 200);
		assertEquals("FIELD", game.STATE);
		assertEquals(3, game.Heal_item);
		assertEquals(2, game.ITEM1);
		tap(345, 82);
		assertEquals(1, game.submenu_flag);
		tap(195, 310);
		assertEquals(2, game.submenu_flag);
		assertEquals("ブロウカウンタ", game.boss_info[2]);
		assertNotNull(game.Ene[0]);
		tap(200, 358);
		assertEquals(1, game.submenu_flag);
		tap(295, 310);
		assertEquals(0, game.submenu_flag);
		// Going back from the field returns the carried items, so ITEM1 climbs from 2 back to 5.
		tap(200, 570);
		frames(2);
		assertEquals("CARE2", game.STATE);
		assertEquals(5, game.ITEM1);
		PImage face = game.chara[2];
		// Entering the stage loads a new chara[2] image, which assertNotSame checks by identity,
		// and sets active_num to 5.
		enterStage(0);
		assertNotSame(face, game.chara[2]);
		assertTrue(game.bgm.isPlaying());
		assertEquals(5, game.active_num);
	}

	@Test
	public void mapAdvancesSearchesGoesBackAndReturns() throws Exception {
		startCare(saveLine(0, STRONG, MONSTER_8, EMPTY, "0,0,0,0,0", STRONG_EXP));
		enterStage(0);
		frames(16);
		// 進む advances fx from 0 to 1 and costs one action, 5 to 4.
		tap(105, 460);
		assertEquals(1, game.fx);
		assertEquals(4, game.active_num);
		frames(60);
		assertEquals("BATTLE", game.STATE);
		playBattle();
		frames(3);
		assertEquals("MAP2", game.STATE);
		frames(16);
		// 探索 starts a fight at once without moving fx, and costs another action, 4 to 3.
		tap(295, 460);
		frames(12);
		assertEquals("BATTLE", game.STATE);
		assertEquals(3, game.active_num);
		assertEquals(1, game.fx);
		playBattle();
		frames(19);
		// This tap steps fx back from 1 to 0, and it also ends in a fight.
		tap(105, 545);
		frames(60);
		assertEquals(0, game.fx);
		assertEquals("BATTLE", game.STATE);
		playBattle();
		frames(19);
		// This button asks first (submenu_flag 4): (250, 310) closes the question, and the second
		// try confirms at (150, 310) and goes straight to RESULT.
		tap(295, 545);
		assertEquals(4, game.submenu_flag);
		frames(12);
		tap(250, 310);
		assertEquals(0, game.submenu_flag);
		frames(16);
		tap(295, 545);
		frames(12);
		tap(150, 310);
		assertEquals("RESULT", game.STATE);
	}

	@Test
	public void stage0sBossFightAtTheLastPointEndsInAFullClear() throws Exception {
		startCare(saveLine(0, STRONG, MONSTER_8, EMPTY, "0,0,0,0,0", STRONG_EXP));
		enterStage(0);
		// Five 進む points take fx from 0 to 5; the fifth fight is the stage's boss, with three
		// enemies.
		for (int point = 1; point <= 5; point++) {
			frames(16);
			tap(105, 460);
			frames(60);
			assertEquals("BATTLE", game.STATE);
			if (point == 5) {
				assertEquals("魔木マナウッズ", game.ene[2].name);
				assertEquals(3, game.num_now);
			}
			playBattle();
			frames(3);
		}
		assertEquals("RESULT", game.STATE);
		assertEquals(0, game.active_num);
		// After the boss the care screen opens with ST 1, menu_flag 6 and area 1's rank at 15.
		frames(85);
		tap(200, 500);
		assertEquals("CARE2", game.STATE);
		assertEquals(1, game.ST);
		assertEquals(6, game.menu_flag);
		assertEquals(15, game.RNK[0]);
	}

	@Test
	public void resultAddsDropsAndExperienceThenRaisesTheRankAndSaves() throws Exception {
		// Area 1 is at rank 10 with 4990 of 5000 EXP, and ITEM1 is 4, so carrying three leaves
		// one.
		startCare(saveLine(0, "1,10,2000,2000,400,400,400,400,0,0,0,3,0,0", MONSTER_8, EMPTY, "4,0,0,0,0", "4990,5000,0,300,0,0"));
		enterStage(0);
		assertEquals(1, game.ITEM1);
		frames(16);
		tap(295, 460);
		frames(12);
		playBattle();
		frames(19);
		tap(295, 545);
		frames(12);
		tap(150, 310);
		assertEquals("RESULT", game.STATE);
		int hpMax = game.HP_MAX[0];
		frames(90);
		assertEquals(3, game.Heal_item);
		assertEquals(1 + 1, game.ITEM1); // one 回復玉 dropped with four actions left
		assertEquals(1, game.leve_flag);
		// The level-up sets a new EXP bound of 6500.
		assertEquals(6500, game.EXP_MAX[0]);
		assertTrue(game.HP_MAX[0] > hpMax);
		tap(200, 500);
		assertEquals("CARE2", game.STATE);
		assertEquals(11, game.RNK[0]);
		assertEquals(0, game.ST);
		// The one left, plus the drop, plus the three unused carried items come back: 1 + 1 + 3 =
		// 5.
		assertEquals(1 + 1 + 3, game.ITEM1);
		String[] saved = readSave().split(",");
		// Field 2 of the save is area 1's rank and field 43 is ITEM1, following the layout that
		// saveLine builds.
		assertEquals("11", saved[2]);
		assertEquals("5", saved[43]);
	}
}
