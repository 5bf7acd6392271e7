/*
 * Checks that, ten frames after launch, the title shows with music playing and the new-game
 * default: ST -1, monsters 1 and 8, and the third slot empty.
 */
package com.cyterix.caring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends GameTestBase {
	@Test
	public void launchShowsTheTitleWithItsMusicAndANewGame() {
		launch();
		frames(10);
		assertEquals("START", game.STATE);
		assertTrue(game.bgm.isPlaying());
		assertEquals(-1, game.ST);
		assertEquals(1, game.MO_TYPE[0]);
		assertEquals(8, game.MO_TYPE[1]);
		assertEquals(0, game.MO_TYPE[2]);
	}
}
