package com.b2w.lordshivapooja;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The GL view of layout activity_main1. Every touch on it goes to the game, on the thread that
 * delivers it.
 */
public class VortexView extends GLSurfaceView {
	private GameRender renderer;

	public VortexView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showRenderer(GameRender renderer) {
		this.renderer = renderer;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return renderer.mGame.TouchEvent(event);
	}
}
