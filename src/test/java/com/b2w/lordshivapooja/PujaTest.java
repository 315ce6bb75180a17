/*
 * Plays the puja screen. Each tap on the first panel slot starts the next offering, in order 1 to
 * 13. runningAnim and that offering's flag hold its number while it runs, and runOffering draws
 * frames until animFlag drops. The fourteenth tap starts the aarti, which circles the idol and
 * returns to the menu. A second puja then begins again at offering 1.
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
public class PujaTest {
	/**
	 * Game.touch maps (-0.765, -0.87) to 11.75% of the screen width and 93.5% of its height, the
	 * bottom-left slot.
	 */
	private static final float SLOT_X = -0.765f, SLOT_Y = -0.87f;

	private static Game puja() {
		return new Game().menu().tap(0.6f, -0.88f);
	}

	/** Draws frames until the running offering has ended; false if it never does. */
	private static boolean runOffering(Game game) {
		// The cap of 1000 frames turns an offering that never ends into false instead of a hang.
		for (int i = 0; i < 1000; i++) {
			if (!game.renderer.animFlag)
				return true;
			game.frames(1);
		}
		return false;
	}

	private static int flag(GameRender r, int offering) {
		// The array order is the offering order, so offering n reads flags[n - 1]; offering 14
		// reads aartiFlag.
		int[] flags = { r.deepFlag, r.agarbattiFlag, r.jalFlag, r.dahiFlag, r.bhabhutFlag,
				r.malaFlag, r.billPatraFlag, r.dhatooraFlag, r.phoolFlag, r.bhangFlag,
				r.fhalFlag, r.bhogFlag, r.bellFlag, r.aartiFlag };
		return flags[offering - 1];
	}

	@Test
	public void eachOfferingRunsAndRestsInTheScene() {
		Game game = puja();
		GameRender r = game.renderer;
		for (int offering = 1; offering <= 13; offering++) {
			game.tap(SLOT_X, SLOT_Y);
			assertEquals(offering, r.runningAnim);
			assertTrue(r.magicAnimFlag);
			assertEquals(offering, flag(r, offering));
			assertTrue("offering " + offering + " ends", runOffering(game));
			assertEquals(0, flag(r, offering));

			// After offering 1 the slot row must hold 1 + 2 × 13 = 27 planes, and after offering
			// 13 it must hold 3.
			game.frames(1);
			// the panel, then a box and an item for each offering still to come
			assertEquals(1 + 2 * (14 - offering), Game.drawnAt(SLOT_Y));
		}
		assertEquals(3, M.GameScreen);
		assertNotNull(r.malamala);
		assertNotNull(r.fhalAnim[4]);
	}

	@Test
	public void onlyATapOnTheFirstSlotWithNoOfferingRunningStartsOne() {
		Game game = puja();
		GameRender r = game.renderer;
		// One box width plus a 0.03 gap reaches the second slot. A tap there must start nothing.
		float nextSlot = SLOT_X + r.box1.width() + .03f;
		game.tap(nextSlot, SLOT_Y);
		assertFalse(r.animFlag);
		assertEquals(0, r.runningAnim);

		game.tap(SLOT_X, SLOT_Y);
		assertEquals(1, r.runningAnim);
		game.frames(3);
		// A tap while offering 1 is still running must not start the next one.
		game.tap(SLOT_X, SLOT_Y);
		assertEquals(1, r.runningAnim);
		assertTrue(runOffering(game));
		assertEquals(0, r.deepFlag);
	}

	@Test
	public void theAartiCirclesTheIdolThenTheAppReturnsToTheMenu() {
		Game game = puja();
		GameRender r = game.renderer;
		for (int offering = 1; offering <= 13; offering++) {
			game.tap(SLOT_X, SLOT_Y);
			assertTrue(runOffering(game));
		}
		game.tap(SLOT_X, SLOT_Y);
		assertEquals(14, r.runningAnim);
		int orbitFrames = 0, omFrames = 0;
		// The loop ends as soon as the screen leaves 3. The cap of 2000 frames guards against an
		// aarti that never finishes.
		for (int i = 0; i < 2000 && M.GameScreen == 3; i++) {
			// Phase 2 counts as the orbit and phase 7 as the om; each phase is counted once per
			// frame.
			if (game.group.animPhase == 2)
				orbitFrames++;
			if (game.group.animPhase == 7)
				omFrames++;
			game.frames(1);
		}
		assertEquals(2, M.GameScreen);
		assertTrue(orbitFrames > 63); // more than one whole orbit
		assertTrue(omFrames > 100);
		assertEquals(0, r.aartiFlag);
		assertNull(r.panelItem[0]);
		assertNull(r.magic[0]);

		// After the return, a new puja reloads the panel with aartiFlag already at 14. Its first
		// tap must run the lamp offering again.
		game.frames(2).tap(0.6f, -0.88f);
		assertEquals(3, M.GameScreen);
		assertNotNull(r.panelItem[0]);
		assertEquals(14, r.aartiFlag);
		game.tap(SLOT_X, SLOT_Y);
		assertTrue(runOffering(game));
		assertEquals(0, r.deepFlag);
	}
}
