package com.b2w.lordshivapooja;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * The game's shared state (the screen shown, the screen size, music on or off) and its music.
 */
public class M {
	static int GameScreen;
	static int ScreenWidth;
	static int ScreenHeight;
	/** Music on or off; HandleGamePlay toggles it and plays only when it is on. */
	static boolean musicOn = true;

	static MediaPlayer mPlayer;

	/**
	 * Readies the game's sound: a player left over from an earlier start is let go, so that play
	 * starts afresh.
	 */
	static void loadSound(Context context) {
		playStop();
	}

	/**
	 * Plays the sound resource in a loop until it is stopped. While one plays, a second call
	 * starts nothing.
	 */
	static void play(Context context, int resId) {
		if (mPlayer != null)
			return;
		mPlayer = MediaPlayer.create(context, resId);
		if (mPlayer != null) {
			mPlayer.setLooping(true);
			mPlayer.start();
		}
	}

	static void playStop() {
		if (mPlayer != null) {
			mPlayer.stop();
			mPlayer.release();
			mPlayer = null;
		}
	}

	/** Stops whatever plays; called on every menu frame, so it does nothing when nothing plays. */
	static void stop(Context context) {
		playStop();
	}
}
