/*
 * Drives the menu screen through the Game helper. Frames pass the logo (screen 0) on to the menu
 * (screen 2), and frontanimCounter counts the intro's stages up to 5. Taps on the bottom row then
 * open a section: -0.6 opens About (4), 0 opens the Aarti text (7) and 0.6 opens the puja (3).
 * About and Aarti close with a tap at (0.9, -0.93), and the puja closes with the Back key.
 */
package com.b2w.lordshivapooja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void theIntroRunsToTheMenuAndTapsWaitForIt() {
		// Three frames are enough to leave the logo. A tap on the puja place before the intro ends
		// must leave the screen at 2.
		Game game = new Game().frames(3);
		assertEquals(2, M.GameScreen);
		game.tap(0.6f, -0.88f);
		assertEquals(2, M.GameScreen);

		int stage = game.group.frontanimCounter;
		assertEquals(0, stage);
		// The cap of 100 frames turns a stuck intro into a failed assertion instead of a hang. The
		// stage may only stay the same or rise.
		for (int i = 0; i < 100 && stage != 5; i++) {
			game.frames(1);
			assertTrue(game.group.frontanimCounter >= stage);
			stage = game.group.frontanimCounter;
		}
		assertEquals(5, stage);
		game.frames(1);
		// drawnAt compares floats exactly, so these must be the very values the renderer passes to
		// glTranslatef.
		assertEquals(1, Game.drawnAt(0.75f)); // the title, at rest
		assertEquals(2, Game.drawnAt(-0.88f)); // the open page and the menu
	}

	@Test
	public void aboutOpensAndBackReturnsToTheMenu() {
		Game game = new Game().menu().tap(-0.6f, -0.88f);
		assertEquals(4, M.GameScreen);
		assertNotNull(game.renderer.mImg_About);
		game.frames(1);
		// Game.touch turns (0.9, -0.93) into the pixel at 95% of the width and 96.5% of the
		// height, the close place.
		game.tap(0.9f, -0.93f);
		assertEquals(2, M.GameScreen);
	}

	@Test
	public void aartiTextSwitchesBetweenEnglishAndHindi() {
		Game game = new Game().menu().tap(0f, -0.88f);
		assertEquals(7, M.GameScreen);
		assertNotNull(game.renderer.mAartiEng);
		assertNotNull(game.renderer.mAartiHindi);
		assertTrue(game.renderer.englishFlag);
		// The same place toggles the language each time, so a second tap after a frame must bring
		// English back.
		game.tap(0.4f, -0.85f);
		assertFalse(game.renderer.englishFlag);
		game.frames(1);
		game.tap(0.4f, -0.85f);
		assertTrue(game.renderer.englishFlag);
		game.tap(0.9f, -0.93f);
		assertEquals(2, M.GameScreen);
	}

	@Test
	public void pujaLoadsItsSceneAndPlaysTheMusicUntilBackOnTheMenu() {
		Game game = new Game().menu().tap(0.6f, -0.88f);
		assertEquals(3, M.GameScreen);
		assertNotNull(game.renderer.panelItem[0]);
		assertNotNull(game.renderer.mImgChakra[2]);
		assertTrue(M.mPlayer.isPlaying());
		game.frames(1);

		game.back();
		assertEquals(2, M.GameScreen);
		// M.mPlayer is only null after this menu frame, because the menu frame is what calls
		// M.stop.
		game.frames(1);
		assertNull(M.mPlayer);
	}
}
