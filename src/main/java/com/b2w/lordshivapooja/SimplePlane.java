package com.b2w.lordshivapooja;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A textured rectangle. The view runs from -1 to 1 on both axes, so a plane of width and height 1
 * scaled by 1 fills it; GameRender scales each plane by its bitmap's size against a 480x800 layout.
 * The bitmap may be set on any thread; its texture is made on the GL thread at the first draw.
 */
public class SimplePlane extends Mesh {
	// a unit square around the origin, drawn as a triangle strip, and its texture corners
	private static final FloatBuffer VERTICES = buffer(-1, -1, 1, -1, -1, 1, 1, 1);
	private static final FloatBuffer UVS = buffer(0, 1, 1, 1, 0, 0, 1, 0);

	private final float halfWidth;
	private final float halfHeight;
	private Bitmap bitmap;
	private final int[] texture = new int[1];
	private boolean textureMade;

	public SimplePlane(float width, float height, float scaleX, float scaleY) {
		halfWidth = width * scaleX;
		halfHeight = height * scaleY;
	}

	private static FloatBuffer buffer(float... values) {
		FloatBuffer b = ByteBuffer.allocateDirect(values.length * 4)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		b.put(values).position(0);
		return b;
	}

	public void loadBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		textureMade = false;
	}

	/** The whole width, in view units. */
	public float width() {
		return 2 * halfWidth;
	}

	/** The whole height, in view units. */
	public float Height() {
		return 2 * halfHeight;
	}

	@Override
	public void draw(GL10 gl) {
		drawScal(gl, 1, 1, 0, 0);
	}

	public void drawPos(GL10 gl, float x, float y) {
		drawScal(gl, 1, 1, x, y);
	}

	/** Draws the plane scaled about its centre, which is put at (x, y). */
	public void drawScal(GL10 gl, float scaleX, float scaleY, float x, float y) {
		if (!textureMade) {
			gl.glGenTextures(1, texture, 0);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, texture[0]);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
			textureMade = true;
		}
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		gl.glScalef(halfWidth * scaleX, halfHeight * scaleY, 1);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA); // Android bitmaps are premultiplied
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture[0]);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, VERTICES);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, UVS);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisable(GL10.GL_BLEND);
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glPopMatrix();
	}
}
