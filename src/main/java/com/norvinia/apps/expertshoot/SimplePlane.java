/*
 * Draws one textured quad centered on a given point, with rotation, uniform scale and alpha fade
 * as options. The constructor fills the vertex and texture-coordinate buffers once. loadBitmap
 * only stores a bitmap, and a later draw on the GL thread uploads it as a texture. Every public
 * draw variant routes to one private draw that sets up state, renders the four corners and
 * restores the matrix.
 */
package com.norvinia.apps.expertshoot;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import javax.microedition.khronos.opengles.GL10;

/* A textured quad from -width to +width and -height to +height around where it is drawn */
public class SimplePlane {
	private final float mWidth;
	private final float mHeight;
	private final FloatBuffer mVertices;
	private final FloatBuffer mTexCoords;
	private Bitmap mBitmap = null;
	/* Made from the bitmap on the GL thread at the first draw */
	int mTexture = -1;

	public SimplePlane(float width, float height) {
		mWidth = width;
		mHeight = height;
		// Corners are in triangle-strip order: bottom-left, bottom-right, top-left, top-right.
		// Width 2 therefore spans 4 units across.
		mVertices = buffer(new float[] { -width, -height, width, -height, -width, height, width, height });
		// Texture v runs from 1 at the bottom to 0 at the top, because bitmap rows are uploaded
		// starting from the top.
		mTexCoords = buffer(new float[] { 0, 1, 1, 1, 0, 0, 1, 0 });
	}

	private static FloatBuffer buffer(float[] values) {
		// A direct buffer in native byte order, at 4 bytes per float, is what the GL pointer calls
		// read.
		FloatBuffer fb = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		fb.put(values);
		// Rewinds after put so GL starts reading at the first value.
		fb.position(0);
		return fb;
	}

	public void loadBitmap(Bitmap bitmap) {
		mBitmap = bitmap;
	}

	public float width() {
		return mWidth;
	}

	public float Height() {
		return mHeight;
	}

	public void drawPos(GL10 gl, float x, float y) {
		draw(gl, x, y, 0, 1, 1);
	}

	public void drawRotet(GL10 gl, float angle, float x, float y) {
		draw(gl, x, y, angle, 1, 1);
	}

	public void drawScal(GL10 gl, float x, float y, float scale) {
		draw(gl, x, y, 0, scale, 1);
	}

	public void drawScalFad(GL10 gl, float x, float y, float scale, float fade) {
		draw(gl, x, y, 0, scale, fade);
	}

	private void draw(GL10 gl, float x, float y, float angle, float scale, float fade) {
		// Uploads once, and only when a bitmap exists. The check repeats on every draw until a
		// bitmap has been loaded.
		if (mTexture == -1 && mBitmap != null) {
			int[] textures = new int[1];
			gl.glGenTextures(1, textures, 0);
			mTexture = textures[0];
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mTexture);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, mBitmap, 0);
		}
		// Push and pop keep this quad's translate, rotate and scale local, so the caller's matrix
		// is unchanged afterwards.
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		gl.glRotatef(angle, 0, 0, 1);
		// Scales x and y only. For example, scale 0.5 on a width-10 plane draws it 10 units across
		// instead of 20.
		gl.glScalef(scale, scale, 1);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// Fade becomes the alpha that multiplies the texture before blending, so fade 0.5 draws at
		// half opacity.
		gl.glColor4f(1, 1, 1, fade);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mTexture);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, mVertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTexCoords);
		// Four strip vertices form the two triangles that cover the quad.
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		// Texturing and client arrays are switched off again, but blending stays enabled after the
		// call.
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glPopMatrix();
	}
}
