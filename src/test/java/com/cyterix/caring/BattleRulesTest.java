/*
 * Calls the battle rules directly on a launched game: damage, the drain move, stage enemy choice,
 * effect atlas sizes, the speed sort, enemy move choice, item drops and result caps. Most tests
 * set fields by hand and call one method. The last test instead plays stage 3 through
 * searchStage3, endTurn and use, which tap through real turns and read dame_flag, guard_turn and
 * the stats afterwards.
 */
package com.cyterix.caring;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/** The rules under the fights, on a launched game. */
public class BattleRulesTest extends GameTestBase {
	/**
	 * Builds an enemy whose HP now and HP max are both hp. Only the stats and the two special
	 * slots vary between tests; the other arguments are fixed.
	 */
	private CaringGame.Enemys enemy(int hp, int atk, int mgc, int def, int mdf, int waza4, int waza5) {
		return game.new Enemys("テスト", hp, hp, atk, mgc, def, mdf, 10, 3, 7, 0, waza4, waza5, 10, 0, 200, 220, 150);
	}

	@Test
	public void damageTakesHalfTheDefenceAddsTheSkillBonusAndIsAtLeastOne() {
		launch();
		game.ene[0] = enemy(500, 100, 100, 40, 40, 0, 0);
		game.WAZA1[0] = 3; // +40 %
		game.WAZA2[0] = 9; // +50 %
		game.baATK = 100;
		game.baMGC = 100;
		game.WAZA_NUM = 1;
		int hit = game.Damege(0);
		assertTrue(hit >= 112 && hit <= 117); // (100 - 20) * 1.4, then up to 4.99 %
		game.WAZA_NUM = 2;
		hit = game.Damege(0);
		assertTrue(hit >= 120 && hit <= 125); // (100 - 20) * 1.5
		// With baATK 10 the raw value is 10 - 20 = -10, so the floor of one applies.
		game.baATK = 10;
		game.WAZA_NUM = 1;
		assertEquals(1, game.Damege(0));

		CaringGame.Enemys e = game.ene[0];
		// baDEF 60 counts half, 30: (100 - 30) × 1.4 = 98. Against baMDF 300 the second move gives
		// 100 - 150 below zero, so one.
		game.baDEF = 60;
		game.baMDF = 300;
		e.ene_wazasele = 1;
		e.ene_wazanum = 3;
		e.EneDame();
		assertTrue(e.ene_damege >= 98 && e.ene_damege <= 102); // (100 - 30) * 1.4, then up to 4.99 %
		e.ene_wazasele = 2;
		e.ene_wazanum = 7;
		e.EneDame();
		assertEquals(1, e.ene_damege);
	}

	@Test
	public void theDrainMoveStopsWithTheMonsterAtOneHp() {
		launch();
		for (int i = 0; i < 3; i++) game.ene[i] = enemy(1000, 100, 100, 10, 10, 0, 0);
		// With WAZA4 at -4, second_damege leaves the monster's HP at 1 instead of lowering it, and
		// sets WAZA4 to 7.
		game.ene[2].WAZA4 = -4;
		game.BaST = "WAZA_SELE";
		game.HP_NOW[game.chara_flag] = 1;
		game.second_damege();
		assertEquals(1, game.HP_NOW[game.chara_flag]);
		assertEquals(7, game.ene[2].WAZA4);
	}

	@Test
	public void aSearchAtStage7sFourthPointMeetsThreeOfItsOwnEnemies() {
		launch();
		game.stage_num = 7;
		game.fx = 4;
		game.active_num = 0; // a search there, after the doppel fight, with the last action
		game.Stage_info();
		// Entries 22 to 25 of ene_name are the names that this search may give each of the three
		// enemies.
		for (CaringGame.Enemys e : game.ene) assertTrue(e.name, Arrays.asList(game.ene_name).subList(22, 26).contains(e.name));
	}

	@Test
	public void eachEffectShowsNoMoreFramesThanItsSheetHasCells() {
		// The three arrays run parallel, one entry per effect.
		assertEquals(Const.EFFECT_NAMES.length, Const.FRAME_LIMITS.length);
		for (int i = 0; i < Const.EFFECT_NAMES.length; i++) {
			assertTrue(Const.EFFECT_NAMES[i], Const.FRAME_LIMITS[i] <= Const.ATLAS_COLUMNS[i] * Const.ATLAS_ROWS[i]);
		}
	}

	@Test
	public void bableSortsBySpeedKeepingTiesInOrder() {
		launch();
		// Rows are {actor, speed}. The sort puts higher speeds first and keeps equal speeds in
		// their old order: 1 and 3 (speed 20) come before 0 and 2 (speed 10).
		int[][] rows = {{0, 10}, {1, 20}, {2, 10}, {3, 20}};
		for (int i = 0; i < 4; i++) game.speed[i] = rows[i].clone();
		game.Bable();
		assertArrayEquals(new int[] {1, 3, 0, 2}, new int[] {game.speed[0][0], game.speed[1][0], game.speed[2][0], game.speed[3][0]});
	}

	@Test
	public void wazaSelectRerollsAfterGuardsAndSpecialsAndFollowsHp() {
		launch();
		game.num_now = 1;
		CaringGame.Enemys e = enemy(1000, 100, 100, 10, 10, 1, 0);
		// With guard_turn and to_turn set, 200 draws only ever give move 1 or 2.
		for (int i = 0; i < 200; i++) {
			e.guard_turn = 1;
			e.to_turn = 1;
			e.wazaSelect();
			assertTrue(e.ene_wazasele == 1 || e.ene_wazasele == 2);
		}
		e = enemy(1000, 100, 100, 10, 10, 2, 0);
		// At 499 of 1000 HP, with WAZA4 at 2, the choice is move 4, named from ENE_WAZA[2].
		e.HP_NOW = 499;
		e.wazaSelect();
		assertEquals(4, e.ene_wazasele);
		assertEquals(game.ENE_WAZA[2][0], e.ene_wazaname);
		e = enemy(1000, 100, 100, 10, 10, 7, 0);
		// WAZA4 7 with to_turn 2 gives move 4 at full HP.
		e.to_turn = 2;
		e.wazaSelect();
		assertEquals(4, e.ene_wazasele);
		e = enemy(1000, 100, 100, 10, 10, 0, 1);
		game.ene[0] = e;
		// At 124 of 1000 HP, with WAZA5 at 1, the choice is move 5, named from ENE_WAZA2[1].
		e.HP_NOW = 124;
		e.wazaSelect();
		assertEquals(5, e.ene_wazasele);
		assertEquals(game.ENE_WAZA2[1][0], e.ene_wazaname);
		e = enemy(1000, 100, 100, 10, 10, 0, 0);
		// With no specials and no guard, 200 draws stay within moves 1 to 3.
		for (int i = 0; i < 200; i++) {
			e.guard_turn = 0;
			e.wazaSelect();
			assertTrue(e.ene_wazasele >= 1 && e.ene_wazasele <= 3);
		}
	}

	@Test
	public void itemDropGivesMoreHealingWithFewerActionsLeftAndCapsAt99() {
		launch();
		game.stage_num = 0;
		// Each case is {actions left, 回復玉 dropped}: 3 leaves gets one, 2 and 0 get two.
		int[][] cases = {{3, 1}, {2, 2}, {0, 2}};
		for (int[] c : cases) {
			game.ITEM1 = 10;
			game.active_num = c[0];
			game.Item_drop();
			assertEquals(10 + c[1], game.ITEM1);
			assertEquals("回復玉 × " + c[1], game.drop_item1);
		}
		// active_num is still 0 from the last case, so two would drop, but ITEM1 stays at 99.
		game.ITEM1 = 99;
		game.Item_drop();
		assertEquals(99, game.ITEM1);
	}

	@Test
	public void resultCapsTheStatsAndTheRank() throws Exception {
		// Rank 58 with 299 of 300 EXP and stats at 2995 and 998/999, so 10 EXP raises the rank and
		// pushes every stat over its cap.
		startCare(saveLine(0, "1,58,2995,2995,998,999,999,999,0,0,0,3,0,0", MONSTER_8, EMPTY, "0,0,0,0,0", "299,300,0,300,0,0"));
		// What a stage leaves for its result.
		game.EXP_num = 10;
		game.active_num = 0;
		game.Heal_item = 0;
		game.tmp = 0;
		game.battle_bgm = game.minim.loadFile("BattleBGM.mp3");
		game.STATE = "RESULT";
		frames(90);
		assertEquals(1, game.leve_flag);
		// The caps are 3000 for HP and 999 for the other four stats.
		assertArrayEquals(new int[] {3000, 999, 999, 999, 999},
				new int[] {game.HP_MAX[0], game.ATK[0], game.MGC[0], game.DEF[0], game.MDF[0]});
		tap(200, 500);
		// The rank then stops at 60 and EXP_NOW resets to 0.
		assertEquals(60, game.RNK[0]);
		assertEquals(0, game.EXP_NOW[0]);
		assertNotEquals("RESULT", game.STATE);
	}

	/** 探索 on stage 3 with the given skills: two enemies, up to the first skill choice. */
	private void searchStage3(int waza1, int waza2, int waza4) throws Exception {
		// The skill arguments fill the four skill fields at the end of area 1's record: 3000 HP
		// max and 600 DEF and MDF.
		relaunch(saveLine(3, "1,60,1000,3000,100,100,600,600,0,0," + waza1 + "," + waza2 + ",0," + waza4,
				MONSTER_8, EMPTY, "0,0,0,0,0", STRONG_EXP));
		enterStage(3);
		frames(16);
		tap(295, 460);
		frames(12);
		assertEquals(2, game.num_now);
		endTurn();
	}

	/** Taps through the messages until the next skill choice. */
	private void endTurn() {
		// Stops after 100 taps, so a fight that never returns to WAZA_SELE fails the assert below
		// instead of hanging.
		for (int i = 0; i < 100 && !game.BaST.equals("WAZA_SELE"); i++) {
			frames(16);
			tap(200, 300);
		}
		assertEquals("WAZA_SELE", game.BaST);
		frames(16);
	}

	/** Taps a skill, the given enemies and 決定; returns the hits marked on each enemy. */
	private int[] use(float x, float y, int... targets) {
		tap(x, y);
		frames(21);
		for (int t : targets) {
			// gx and gy are the enemy's layout coordinates, which tap scales to the screen.
			tap(game.ene[t].gx, game.ene[t].gy);
			frames(8);
		}
		tap(310, 110);
		assertEquals("ATACK_MESSE", game.BaST);
		// dame_flag counts how many hits are marked on each enemy. The third is always empty here
		// because stage 3's search gives two enemies.
		return new int[] {game.ene[0].dame_flag, game.ene[1].dame_flag, game.ene[2].dame_flag};
	}

	@Test
	public void targetModesMarkTheirEnemiesSpecialsTakeEffectAndWatchingIsNoGuard() throws Exception {
		launch();
		searchStage3(2, 4, 5); // attack: all; magic: up to two; シールブレイク
		// Skill 2 marks each of the two living enemies once without any target taps.
		assertArrayEquals(new int[] {1, 1, 0}, use(110, 490));
		endTurn();
		// A single tap on enemy 0 under skill 4 puts both hits on it.
		assertArrayEquals(new int[] {2, 0, 0}, use(290, 490, 0));
		endTurn();
		use(290, 555);
		endTurn();
		// シールブレイク sets guard_turn to 5 on all three enemy slots.
		assertArrayEquals(new int[] {5, 5, 5}, new int[] {game.ene[0].guard_turn, game.ene[1].guard_turn, game.ene[2].guard_turn});
		searchStage3(5, 0, 6); // attack: random hits; magic: one; アナライズ
		int[] hits = use(110, 490);
		// Random hits put one to three marks on each living enemy and none on the empty slot.
		assertTrue(hits[0] >= 1 && hits[0] <= 3 && hits[1] >= 1 && hits[1] <= 3 && hits[2] == 0);
		endTurn();
		assertArrayEquals(new int[] {0, 1, 0}, use(290, 490, 1));
		endTurn();
		int[] def = {game.ene[0].DEF, game.ene[1].DEF, game.ene[0].MDF};
		use(290, 555);
		endTurn();
		// アナライズ halves DEF and MDF with integer division.
		assertArrayEquals(new int[] {def[0] / 2, def[1] / 2, def[2] / 2}, new int[] {game.ene[0].DEF, game.ene[1].DEF, game.ene[0].MDF});
		searchStage3(0, 0, 7); // リカバリ, after a turn where an enemy watches
		CaringGame.Enemys e = game.ene[0];
		e.WAZA3 = 4; // 様子を見る, as table rows 3, 10, 17 and 24 have it
		for (int turn = 0; turn < 100; turn++) {
			use(110, 490, 0);
			// Attacks enemy 0 turn after turn until it picks move 3, up to 100 turns.
			if (e.ene_wazasele == 3) break;
			endTurn();
		}
		assertEquals(game.Ga_DATA[4][3], e.ene_wazacom);
		int hp = e.HP_NOW;
		endTurn(); // neither blocked nor countered, and on to the next turn
		assertEquals(0, e.guard_flag);
		assertTrue(e.HP_NOW < hp);
		hp = game.HP_NOW[0];
		use(290, 555); // the player acts first and heals half the maximum
		for (int i = 0; i < 200 && game.HP_NOW[0] == hp; i++) frames(1);
		// Waits up to 200 frames for the heal to land: half of 3000 is 1500.
		assertEquals(hp + 1500, game.HP_NOW[0]);
	}
}
