/*
 * Writes a save and launches, checking every field it loads. Then it starts a game and ends the
 * guide's talk, which saves. It relaunches and checks that the old items gained the new-game ones
 * and that slot 2 kept its monster.
 */
package com.cyterix.caring;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SaveLoadTest extends GameTestBase {
	@Test
	public void whatOneRunSavesIsWhatTheNextRunLoads() throws Exception {
		// Layout: ST, then 14 numbers per slot (MO_TYPE, RNK, HP_NOW, HP_MAX, ATK, MGC, DEF, MDF,
		// A, B, WAZA1 to WAZA4), then five items, then EXP_NOW and EXP_MAX for each slot.
		writeSave("-1,1,4,300,350,50,40,30,30,2,1,2,3,1,0,8,0,200,400,30,40,40,40,0,0,9,0,1,4,"
				+ "13,12,450,500,70,45,60,35,3,4,5,6,2,2,1,2,3,4,5,10,100,0,200,20,300");
		launch();
		assertEquals(-1, game.ST);
		assertArrayEquals(new int[] {1, 8, 13}, game.MO_TYPE);
		assertArrayEquals(new int[] {4, 0, 12}, game.RNK);
		assertArrayEquals(new int[] {450, 500, 70, 45, 60, 35, 3, 4},
				new int[] {game.HP_NOW[2], game.HP_MAX[2], game.ATK[2], game.MGC[2], game.DEF[2], game.MDF[2], game.A[2], game.B[2]});
		assertArrayEquals(new int[] {5, 6, 2, 2}, new int[] {game.WAZA1[2], game.WAZA2[2], game.WAZA3[2], game.WAZA4[2]});
		assertArrayEquals(new int[] {1, 2, 3, 4, 5}, new int[] {game.ITEM1, game.ITEM2, game.ITEM3, game.ITEM4, game.ITEM5});
		assertArrayEquals(new int[] {10, 100, 0, 200, 20, 300}, new int[] {game.EXP_NOW[0], game.EXP_MAX[0], game.EXP_NOW[1], game.EXP_MAX[1], game.EXP_NOW[2], game.EXP_MAX[2]});

		// GameStart, then the guide's talk to its end: 戻る gives the new-game items and saves.
		tap(200, 395);
		frames(15);
		for (int i = 0; i < 3; i++) {
			tap(290, 200);
		}
		tap(200, 200);
		assertEquals(0, game.menu_flag);
		controller.pause().stop().destroy();

		launch();
		assertEquals(0, game.ST);
		// The saved items 1, 2, 3, 4, 5 plus the new-game gift of 3, 3, 3, 0, 0.
		assertArrayEquals(new int[] {4, 5, 6, 4, 5}, new int[] {game.ITEM1, game.ITEM2, game.ITEM3, game.ITEM4, game.ITEM5});
		assertEquals(13, game.MO_TYPE[2]);
	}
}
