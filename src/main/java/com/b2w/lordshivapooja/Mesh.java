package com.b2w.lordshivapooja;

import javax.microedition.khronos.opengles.GL10;

/**
 * The base of everything that draws itself in the GL view.
 */
public class Mesh {

	public void draw(GL10 gl) {
	}
}
