package com.b2w.lordshivapooja;

import android.view.KeyEvent;
import android.view.MotionEvent;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts Start under Robolectric and plays it as a device would: the GL10 (the device's part) is
 * handed in here, touches go to the VortexView at the pixels of view places, frames are drawn here.
 */
class Game {
	/** The places (x, y) that planes were drawn at by the last call of frames, from glTranslatef. */
	static final List<float[]> drawn = new ArrayList<>();
	static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> {
				if (method.getName().equals("glTranslatef"))
					drawn.add(new float[] { (Float) args[0], (Float) args[1] });
				return null;
			});

	final ActivityController<Start> controller;
	final Start start;
	final GameRender renderer;
	final Group group;
	final VortexView view;

	Game() {
		ShadowMediaPlayer.addMediaInfo(
				DataSource.toDataSource("android.resource://com.b2w.lordshivapooja/" + R.drawable.aarti),
				new ShadowMediaPlayer.MediaInfo(2000, 0));
		controller = Robolectric.buildActivity(Start.class).setup();
		start = controller.get();
		renderer = start.renderer;
		group = renderer.mGame;
		view = start.findViewById(R.id.vortexview);
	}

	/** Draws n frames without the renderer's 170 ms pacing. */
	Game frames(int n) {
		drawn.clear();
		for (int i = 0; i < n; i++)
			group.draw(GL);
		return this;
	}

	/** Draws frames from the logo until the menu's intro has run, and the menu takes taps. */
	Game menu() {
		for (int i = 0; i < 100 && group.frontanimCounter != 5; i++)
			frames(1);
		return this;
	}

	/** How many planes the last call of frames drew at y. */
	static int drawnAt(float y) {
		int n = 0;
		for (float[] place : drawn)
			if (place[1] == y)
				n++;
		return n;
	}

	void touch(int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (x + 1) / 2 * M.ScreenWidth,
				(1 - y) / 2 * M.ScreenHeight, 0));
	}

	/** Presses and lets go of the Back key, through Start. */
	void back() {
		start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	Game tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		return this;
	}
}
