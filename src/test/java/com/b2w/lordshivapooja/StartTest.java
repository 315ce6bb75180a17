package com.b2w.lordshivapooja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launchShowsTheLogoThenTheMenu() {
		Game game = new Game();
		Start start = game.start;
		assertTrue((start.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertNotNull(game.view);
		assertEquals(1, start.mRelative.getLayoutParams().height);
		LinearLayout banner = start.findViewById(R.id.addgame);
		assertSame(start.adView, banner.getChildAt(0));
		assertNotNull(game.renderer.mTex_Logo);
		assertNotNull(game.renderer.mImg_menu);
		assertNotNull(game.renderer.frontMenuItem[4]);
		assertNotNull(game.renderer.mImg_back);
		System.out.println("exit " + game.renderer.mImg_exit.width() + " " + game.renderer.mImg_exit.Height() + " " + M.ScreenWidth + "x" + M.ScreenHieght);

		assertEquals(0, M.GameScreen);
		game.renderer.onDrawFrame(Game.GL);
		assertEquals(0, M.GameScreen);
		game.renderer.onDrawFrame(Game.GL);
		assertEquals(2, M.GameScreen);
	}
}
