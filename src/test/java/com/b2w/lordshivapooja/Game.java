package com.b2w.lordshivapooja;

import android.view.MotionEvent;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts Start under Robolectric and plays it as a device would: the GL10 (the device's part) is
 * handed in here, touches go to the VortexView at the pixels of view places, frames are drawn here.
 */
class Game {
	static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> null);

	final Start start;
	final GameRender renderer;
	final Group group;
	final VortexView view;

	Game() {
		ShadowMediaPlayer.addMediaInfo(
				DataSource.toDataSource("android.resource://com.b2w.lordshivapooja/" + R.drawable.aarti),
				new ShadowMediaPlayer.MediaInfo(2000, 0));
		start = Robolectric.buildActivity(Start.class).setup().get();
		renderer = start.renderer;
		group = renderer.mGame;
		view = start.findViewById(R.id.vortexview);
	}

	/** Draws n frames without the renderer's 170 ms pacing. */
	Game frames(int n) {
		for (int i = 0; i < n; i++)
			group.draw(GL);
		return this;
	}

	/** Draws frames from the logo until the menu's intro has run, and the menu takes taps. */
	Game menu() {
		for (int i = 0; i < 100 && group.frontanimCounter != 5; i++)
			group.draw(GL);
		return this;
	}

	void touch(int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (x + 1) / 2 * M.ScreenWidth,
				(1 - y) / 2 * M.ScreenHieght, 0));
	}

	Game tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		return this;
	}
}
