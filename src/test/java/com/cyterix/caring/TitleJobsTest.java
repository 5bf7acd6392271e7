/*
 * Drives the title screen by taps at fixed points and follows menu_flag and submenu_flag:
 * how-to-play (2) with its nine pages, credit (1), and GameStart. GameStart fades to CARE2, where
 * the guide talks with menu_flag at 6. The same point, (330, 90), closes an open page first and
 * then the menu.
 */
package com.cyterix.caring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TitleJobsTest extends GameTestBase {
	@Test
	public void howToPlayOpensEachOfItsNinePagesAndCloses() {
		launch();
		tap(200, 455);
		assertEquals(2, game.menu_flag);
		for (int page = 1; page <= 9; page++) {
			assertNotNull(game.How[page - 1]);
			// Page buttons sit 45 apart from y 145, so page 9 is at 145 + 45 * 8 = 505.
			tap(340, 145 + 45 * (page - 1));
			assertEquals(page, game.submenu_flag);
			tap(330, 90);
			assertEquals(0, game.submenu_flag);
			assertEquals(2, game.menu_flag);
		}
		tap(330, 90);
		assertEquals(0, game.menu_flag);
	}

	@Test
	public void creditOpensAndCloses() {
		launch();
		tap(200, 515);
		assertEquals(1, game.menu_flag);
		tap(330, 90);
		assertEquals(0, game.menu_flag);
		assertEquals("START", game.STATE);
	}

	@Test
	public void gameStartFadesToCareWhereTheGuideTalksAndGivesItsItems() throws Exception {
		launch();
		tap(200, 395);
		frames(12);
		assertEquals("CARE2", game.STATE);
		assertTrue(game.bgm.isPlaying());
		assertEquals(0, game.ST);
		assertEquals(6, game.menu_flag);
		for (int line = 1; line <= game.com_lenght[0]; line++) {
			tap(290, 200);
			assertEquals(line, game.comment_num);
		}
		tap(200, 200);
		assertEquals(0, game.menu_flag);
		assertEquals(3, game.ITEM1);
		assertEquals(3, game.ITEM2);
		assertEquals(3, game.ITEM3);
		// The save begins with ST 0, then slot 0's MO_TYPE 1 and RNK 0.
		assertTrue(readSave().startsWith("0,1,0,"));
		assertTrue(readSave().contains(",3,3,3,0,0,"));
	}
}
