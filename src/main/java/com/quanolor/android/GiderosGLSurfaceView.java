package com.quanolor.android;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.quanolor.android.player.GiderosApplication;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The engine's GL view: its renderer hands the surface and frame calls on to GiderosApplication.
 */
public class GiderosGLSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer {
	public GiderosGLSurfaceView(Context context) {
		super(context);
		setRenderer(this);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		GiderosApplication.getInstance().onSurfaceCreated();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		GiderosApplication.getInstance().onSurfaceChanged(width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		GiderosApplication.getInstance().onDrawFrame();
	}
}
