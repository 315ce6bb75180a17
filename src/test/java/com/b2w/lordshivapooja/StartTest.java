/*
 * Checks the Start activity around the game. It covers the fullscreen window, the text panel
 * collapsed to height 1, the banner in the addgame layout, and the logo giving way to the menu
 * after two drawn frames. It also covers the exit dialog on Back, and pause and resume storing and
 * reading the screen and player place in the preferences file "X". The remaining checks cover the
 * banner shown from frame 52, handler messages that open the text panel with an asset's text and
 * close it, and the submit-score prompt leading to the exit prompt.
 */
package com.b2w.lordshivapooja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launchShowsTheLogoThenTheMenu() {
		Game game = new Game();
		Start start = game.start;
		// The FLAG_FULLSCREEN bit must be set on the window.
		assertTrue((start.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertNotNull(game.view);
		// A height of 1 is the panel's collapsed state.
		assertEquals(1, start.mRelative.getLayoutParams().height);
		LinearLayout banner = start.findViewById(R.id.addgame);
		assertSame(start.adView, banner.getChildAt(0));
		assertNotNull(game.renderer.mTex_Logo);
		assertNotNull(game.renderer.mImg_menu);
		assertNotNull(game.renderer.frontMenuItem[4]);
		assertNotNull(game.renderer.mImg_back);

		assertEquals(0, M.GameScreen);
		// Unlike Game.frames, this goes through onDrawFrame itself. The first frame must keep the
		// logo and the second must show the menu.
		game.renderer.onDrawFrame(Game.GL);
		assertEquals(0, M.GameScreen);
		game.renderer.onDrawFrame(Game.GL);
		assertEquals(2, M.GameScreen);
	}

	/**
	 * Takes the most recent AlertDialog and checks that it is showing with the given title before
	 * returning it.
	 */
	private static AlertDialog dialog(String title) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		return dialog;
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idles the main looper so that work posted by the button's handler runs before the
		// assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void backOnTheMenuBeforeAnyPujaAsksToExit() {
		// Two frames reach the menu without any puja having been started, which is the case that
		// asks to exit.
		Game game = new Game().frames(2);
		game.back();
		click(dialog("Do you want to Exit?"), AlertDialog.BUTTON_NEGATIVE);
		assertFalse(game.start.isFinishing());

		game.back();
		click(dialog("Do you want to Exit?"), AlertDialog.BUTTON_POSITIVE);
		assertTrue(game.start.isFinishing());
	}

	@Test
	public void pauseStoresTheStateAndStopsTheMusicAndResumeReadsItBack() {
		Game game = new Game().menu().tap(0.6f, -0.88f);
		assertTrue(M.mPlayer.isPlaying());
		// Distinct values are set before pausing, and zeroed before resuming, so the check proves
		// resume read them back from the preferences.
		game.renderer.mPlayer.x = 0.3f;
		game.renderer.mPlayerPos = -0.2f;
		game.controller.pause();
		assertNull(M.mPlayer);
		SharedPreferences pref = game.start.getSharedPreferences("X", Context.MODE_PRIVATE);
		assertEquals(3, pref.getInt("screen", 0));
		assertEquals(0.3f, pref.getFloat("mPlayerX", 0), 0);

		game.renderer.mPlayer.x = 0;
		game.renderer.mPlayerPos = 0;
		game.controller.resume();
		assertEquals(0.3f, game.renderer.mPlayer.x, 0);
		assertEquals(-0.2f, game.renderer.mPlayerPos, 0);
	}

	@Test
	public void theBannerIsHiddenForTheFirst51FramesThenShown() {
		Game game = new Game();
		for (int i = 0; i < 51; i++)
			game.renderer.onDrawFrame(Game.GL);
		// The visibility change arrives on the main looper, so it must be idled before each check.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.INVISIBLE, game.start.adView.getVisibility());
		game.renderer.onDrawFrame(Game.GL);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, game.start.adView.getVisibility());
	}

	private static String asset(Start start, String path) throws Exception {
		try (InputStream in = start.getAssets().open(path)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void theTextPanelOpensWithTheChosenSectionsTextAndCloses() throws Exception {
		Game game = new Game().menu();
		Start start = game.start;
		// The open panel takes 93% of the screen height, truncated to an int; a height of 800
		// gives 744.
		int open = (int) (M.ScreenHeight * .93f);

		// no section chosen yet: there is no text 0, yet the panel opens
		start.handler.sendEmptyMessage(Constants.EMPTY_MESSAGE_WHAT);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(open, start.mRelative.getLayoutParams().height);
		assertEquals("", start.mText.getText().toString());

		// The About tap chooses the section whose English text is in english2/3.txt.
		game.tap(-0.6f, -0.88f);
		start.handler.sendEmptyMessage(Constants.EMPTY_MESSAGE_WHAT);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(asset(start, "english2/3.txt"), start.mText.getText().toString());

		// isHindi switches the text to the hindi2 folder and the Hindi typeface.
		game.renderer.isHindi = true;
		start.handler.sendEmptyMessage(Constants.EMPTY_MESSAGE_WHAT);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(asset(start, "hindi2/3.txt"), start.mText.getText().toString());
		assertSame(start.typeHindi, start.mText.getTypeface());

		// The message one past EMPTY_MESSAGE_WHAT collapses the panel back to height 1.
		start.handler.sendEmptyMessage(Constants.EMPTY_MESSAGE_WHAT + 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, start.mRelative.getLayoutParams().height);
	}

	@Test
	public void noToTheSubmitScorePromptLeadsToTheExitPrompt() {
		Game game = new Game();
		// Choosing No on the submit prompt must open the exit prompt.
		game.start.SubmitScore();
		click(dialog("Submit Score ?"), AlertDialog.BUTTON_NEGATIVE);
		dialog("Do you want to Exit?");
	}
}
