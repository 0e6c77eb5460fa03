package com.quanolor.android.player;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

/**
 * Stand-in for the Gideros engine (a host program, not rebuilt here). It runs no game script: it
 * loads the external plug-ins and logs each call it gets, tag GiderosApplication.
 */
public class GiderosApplication {
	private static final String TAG = "GiderosApplication";
	private static GiderosApplication instance;

	public static void onCreate(String[] externalClasses) {
		instance = new GiderosApplication();
		Log.i(TAG, "onCreate");
		for (String name : externalClasses) {
			try {
				Class.forName(name).getMethod("onCreate", Activity.class).invoke(null, WeakActivityHolder.get());
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException("plug-in " + name + " failed to start", e);
			}
		}
	}

	public static GiderosApplication getInstance() {
		return instance;
	}

	public static void onDestroy() {
		Log.i(TAG, "onDestroy");
		instance = null;
	}

	public void onStart() {
		Log.i(TAG, "onStart");
	}

	public void onRestart() {
		Log.i(TAG, "onRestart");
	}

	public void onStop() {
		Log.i(TAG, "onStop");
	}

	public void onPause() {
		Log.i(TAG, "onPause");
	}

	public void onResume() {
		Log.i(TAG, "onResume");
	}

	public void onLowMemory() {
		Log.i(TAG, "onLowMemory");
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
	}

	public void onTouchesBegin(int size, int[] id, int[] x, int[] y, int actionIndex) {
		Log.i(TAG, "onTouchesBegin" + touches(size, id, x, y) + " actionIndex=" + actionIndex);
	}

	public void onTouchesMove(int size, int[] id, int[] x, int[] y) {
		Log.i(TAG, "onTouchesMove" + touches(size, id, x, y));
	}

	public void onTouchesEnd(int size, int[] id, int[] x, int[] y, int actionIndex) {
		Log.i(TAG, "onTouchesEnd" + touches(size, id, x, y) + " actionIndex=" + actionIndex);
	}

	public void onTouchesCancel(int size, int[] id, int[] x, int[] y) {
		Log.i(TAG, "onTouchesCancel" + touches(size, id, x, y));
	}

	private static String touches(int size, int[] id, int[] x, int[] y) {
		StringBuilder text = new StringBuilder(" count=" + size);
		for (int i = 0; i < size; ++i)
			text.append(" ").append(id[i]).append(":(").append(x[i]).append(",").append(y[i]).append(")");
		return text.toString();
	}

	/** No game script runs here, so no key is used. */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.i(TAG, "onKeyDown " + keyCode);
		return false;
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		Log.i(TAG, "onKeyUp " + keyCode);
		return false;
	}

	public void onSurfaceCreated() {
		Log.i(TAG, "onSurfaceCreated");
	}

	public void onSurfaceChanged(int width, int height) {
		Log.i(TAG, "onSurfaceChanged " + width + "x" + height);
	}

	public void onDrawFrame() {
		Log.i(TAG, "onDrawFrame");
	}
}
