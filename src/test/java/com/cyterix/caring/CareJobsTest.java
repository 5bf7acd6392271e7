/*
 * Plays the care-screen jobs through taps: moving and healing over time, saving, area change,
 * summons, the shop, items and skill setting. Each test starts from its own save, changes area
 * with the button at (295, 545) when it needs an empty or other area, and checks the game fields
 * and the save file that each job writes.
 */
package com.cyterix.caring;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CareJobsTest extends GameTestBase {
	static final String NO_ITEMS = "0,0,0,0,0";
	static final String EXP = "0,300,0,300,0,0";
	/** The monsters that the normal summon (Ran 1..149) can give. */
	static final List<Integer> NORMAL_POOL = Arrays.asList(1, 8, 23, 19, 2, 7, 11, 20, 21, 25, 26, 31, 32, 9, 40, 41);

	@Test
	public void careScreenMovesHealsSavesAndReturnsToTheTitle() throws Exception {
		startCare(saveLine(0, MONSTER_1, MONSTER_8, EMPTY, NO_ITEMS, EXP));
		assertEquals("CARE2", game.STATE);
		// Only one player remains once the care music replaces the title's.
		assertEquals(1, game.minim.players.size()); // the title music was closed
		float startY = game.cy;
		int hp = game.HP_NOW[0];
		// Deleting the save shows that the care screen writes it again within 200 frames.
		saveFile().delete();
		frames(200);
		assertTrue(game.cy > startY);
		assertTrue(game.HP_NOW[0] > hp);
		// Healing goes in steps of HP_MAX / 100: 350 / 100 = 3, so the gain is a multiple of 3.
		assertEquals(0, (game.HP_NOW[0] - hp) % (game.HP_MAX[0] / 100));
		assertTrue(saveFile().exists());

		tap(325, 107);
		assertEquals(7, game.menu_flag);
		frames(12);
		assertEquals("START", game.STATE);
		assertTrue(game.bgm.isPlaying());
		assertEquals(1, game.minim.players.size());
		// The save begins with ST 0, monster 1, rank 0, then the current HP.
		assertTrue(readSave().startsWith("0,1,0," + game.HP_NOW[0] + ","));
	}

	@Test
	public void changeMovesToTheNextAreaAndFromTheThirdBackToTheFirst() throws Exception {
		startCare(saveLine(0, MONSTER_1, MONSTER_8, EMPTY, NO_ITEMS, EXP));
		// Three taps go through areas 1 and 2 and wrap back to 0.
		for (int area : new int[] {1, 2, 0}) {
			tap(295, 545);
			assertEquals(area, game.chara_flag);
		}
	}

	@Test
	public void summonsFillEmptyAreasAndTheUpperSummonNeedsAGrimoire() throws Exception {
		// Areas 2 and 3 are empty and the items give one grimoire (ITEM4).
		startCare(saveLine(0, MONSTER_1, EMPTY, EMPTY, "0,0,0,1,0", EXP));
		tap(295, 545);
		// 上級召喚 with a grimoire spends it and summons any monster.
		tap(295, 460);
		assertEquals(2, game.menu_flag);
		tap(140, 325);
		assertEquals(0, game.ITEM4);
		frames(125);
		// An upper summon can give any monster from 1 to 43.
		assertTrue(game.MO_TYPE[1] >= 1 && game.MO_TYPE[1] <= 43);

		tap(295, 545);
		assertEquals(2, game.chara_flag);
		// Without one it refuses and returns to the menu.
		tap(295, 460);
		tap(140, 325);
		// A refusal shows for about 62 frames, then the menu closes.
		assertEquals(4, game.menu_flag);
		frames(62);
		assertEquals(0, game.menu_flag);
		// 召喚 > いいえ closes, 召喚 > はい summons from the normal pool.
		tap(105, 460);
		assertEquals(1, game.menu_flag);
		tap(260, 325);
		assertEquals(0, game.menu_flag);
		tap(105, 460);
		tap(140, 325);
		assertEquals(5, game.menu_flag);
		frames(125);
		assertEquals(0, game.menu_flag);
		int monster = game.MO_TYPE[2];
		assertTrue(NORMAL_POOL.contains(monster));
		String[] saved = readSave().split(",");
		// Fields 29 and 32 of the save are the third area's monster and HP max.
		assertEquals(String.valueOf(monster), saved[29]);
		assertEquals(String.valueOf(game.HP_MAX[2]), saved[32]);
	}

	@Test
	public void shopIsClosedUntilStage5ThenSellsForCoins() throws Exception {
		// At ST 4, on an empty area, the menu opens but the tap at (200, 320) closes it and
		// nothing is bought; the coins are 12.
		startCare(saveLine(4, MONSTER_1, EMPTY, EMPTY, "0,0,0,0,12", EXP));
		tap(295, 545);
		tap(105, 545);
		assertEquals(3, game.menu_flag);
		tap(200, 320);
		assertEquals(0, game.menu_flag);
		assertEquals(0, game.MO_TYPE[1]);

		relaunch(saveLine(5, MONSTER_1, EMPTY, EMPTY, "0,0,0,0,12", EXP));
		tap(295, 545);
		tap(105, 545);
		// The last row (Shop_mon[ST]) costs more than the 12 coins: refused.
		tap(300, 315);
		tap(200, 380);
		assertEquals(1, game.submenu_flag);
		tap(200, 370);
		assertEquals(0, game.submenu_flag);
		// The purchase is refused (submenu_flag 3) and the coins stay at 12.
		tap(110, 380);
		tap(140, 305);
		assertEquals(3, game.submenu_flag);
		frames(62);
		assertEquals(0, game.submenu_flag);
		assertEquals(12, game.ITEM5);
		// The first row (Shop_mon[ST - 4]) is affordable.
		tap(300, 215);
		tap(110, 380);
		tap(140, 305);
		// At ST 5 the first row is Shop_mon[1]. Entry 0 is the monster, entries 1 to 6 are its
		// rank, HP max and four stats, and entry 7 is the price.
		int[] row = game.Shop_mon[1];
		assertEquals(row[0], game.MO_TYPE[1]);
		assertArrayEquals(new int[] {row[1], row[2], row[3], row[4], row[5], row[6]},
				new int[] {game.RNK[1], game.HP_MAX[1], game.ATK[1], game.MGC[1], game.DEF[1], game.MDF[1]});
		assertEquals(12 - row[7], game.ITEM5);
		String[] saved = readSave().split(",");
		// Fields 15, 17 and 47 are the second area's monster, its HP and the coins.
		assertEquals(String.valueOf(row[0]), saved[15]);
		assertEquals(String.valueOf(row[2]), saved[17]);
		assertEquals(String.valueOf(12 - row[7]), saved[47]);
	}

	@Test
	public void itemsDescribeThemselvesWorkAndRefuse() throws Exception {
		// HP is 100 of 350 with A 5 and B 3, and each of the five items counts one.
		startCare(saveLine(0, "1,0,100,350,50,40,30,30,5,3,0,3,0,0", MONSTER_8, EMPTY, "1,1,1,1,1", EXP));
		tap(295, 460);
		assertEquals(2, game.menu_flag);
		tap(300, 215);
		tap(200, 380);
		assertEquals(1, game.submenu_flag);
		tap(200, 320);
		assertEquals(0, game.submenu_flag);
		// 回復玉: full heal.
		useItem(0);
		assertEquals(350, game.HP_NOW[0]);
		assertEquals(0, game.ITEM1);
		// At full HP スタミナ肉 is refused; with none left 回復玉 is refused first.
		tap(295, 460);
		useItem(1);
		assertEquals(4, game.submenu_flag);
		frames(62);
		useItem(0);
		assertEquals(3, game.submenu_flag);
		frames(62);
		game.HP_NOW[0] = 100;
		useItem(1);
		// スタミナ肉 refills HP to 350, and A goes from 5 to 15 while B falls from 3 to 0.
		assertArrayEquals(new int[] {350, 15, 0, 0}, new int[] {game.HP_NOW[0], game.A[0], game.B[0], game.ITEM2});
		frames(62);
		game.HP_NOW[0] = 100;
		tap(295, 460);
		useItem(2);
		// The third item refills HP again and leaves A and B both at 10.
		assertArrayEquals(new int[] {350, 10, 10, 0}, new int[] {game.HP_NOW[0], game.A[0], game.B[0], game.ITEM3});
		frames(62);
		// 上級グリモア raises every stat, then GriStup shows the gains.
		tap(295, 460);
		useItem(3);
		assertEquals(5, game.menu_flag);
		assertEquals(0, game.ITEM4);
		// Upst[0] holds the HP gain that GriStup shows.
		assertEquals(350 + game.Upst[0], game.HP_MAX[0]);
		assertTrue(game.Upst[0] >= 30 && game.ATK[0] >= 80);
		tap(280, 300);
		assertEquals(0, game.menu_flag);
		// 金のコイン cannot be used; やめる closes.
		tap(295, 460);
		tap(300, 315);
		tap(110, 380);
		assertEquals(2, game.submenu_flag);
		tap(200, 320);
		assertEquals(0, game.submenu_flag);
		assertEquals(1, game.ITEM5);
		tap(290, 380);
		assertEquals(0, game.menu_flag);
	}

	private void useItem(int row) {
		// Item rows start at y 215 and are 25 apart; the two taps after it are the same pair that
		// every use in this test makes.
		tap(300, 215 + 25 * row);
		tap(110, 380);
		tap(140, 305);
	}

	@Test
	public void statusSetsSkillsFromTheMonsterRowWithRankLocks() throws Exception {
		// Monster 8 at rank 4, with skills 9, 0, 1, 4.
		startCare(saveLine(0, "8,4,400,400,30,40,40,40,0,0,9,0,1,4", MONSTER_1, EMPTY, NO_ITEMS, EXP));
		tap(105, 545);
		assertEquals(3, game.menu_flag);
		// The test reads its expected skills from monster 8's row: entry 12 is slot 1's first
		// choice and entry 19 is slot 3's second.
		int[] row = game.mon_data[8];
		// Slot 1: the rank-15 choice is refused at rank 4, the first choice is set.
		tap(290, 320);
		assertEquals(1, game.wazamenu);
		tap(325, 265);
		assertEquals(1, game.submenu_flag);
		tap(200, 275);
		assertEquals(1, game.submenu_flag);
		assertEquals(9, game.WAZA1[0]);
		tap(200, 205);
		assertEquals(0, game.submenu_flag);
		assertEquals(row[12], game.WAZA1[0]);
		// Slot 3: the second guard is open from the start.
		tap(290, 400);
		tap(325, 265);
		tap(200, 275);
		assertEquals(row[19], game.WAZA3[0]);
		assertNotEquals(1, game.WAZA3[0]);
		// Field 13 of the save is area 1's third skill.
		assertEquals(String.valueOf(row[19]), readSave().split(",")[13]);
		tap(340, 100);
		assertEquals(0, game.menu_flag);
		assertEquals("CARE2", game.STATE);
	}
}
