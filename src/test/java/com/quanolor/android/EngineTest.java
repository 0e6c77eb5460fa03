package com.quanolor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import com.quanolor.android.player.GiderosApplication;
import com.quanolor.android.plugins.controller.GControllerManager;

public class EngineTest extends LaunchedApp {
	private GiderosGLSurfaceView glView() {
		return (GiderosGLSurfaceView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void launchStartsCrashReportingTheEngineWithItsPluginsAndDiscovery() throws Exception {
		launch();
		assertEquals(List.of("start"), logs("Crashlytics"));
		assertEquals(List.of("onCreate", "onStart", "onResume"), logs("GiderosApplication"));
		assertSame(activity, ReflectionHelpers.getStaticField(GControllerManager.class, "listener"));
		assertEquals("discovery found 1", logs("Sphero").get(0));
	}

	@Test
	public void lifecycleReachesTheEngineAndResumesItOnce() throws Exception {
		launch();
		ShadowLog.clear();
		controller.pause().stop().restart().resume().windowFocusChanged(true);
		activity.onLowMemory();
		activity.onActivityResult(7, Activity.RESULT_OK, null);
		controller.destroy();
		assertEquals(List.of("onPause", "onStop", "onRestart", "onStart", "onResume", "onLowMemory",
				"onActivityResult 7 -1", "onDestroy"), logs("GiderosApplication"));
		assertNull(GiderosApplication.getInstance());
	}

	/** A touch with pointers given as id, x, y. */
	private void touch(int action, int... pointers) {
		int count = pointers.length / 3;
		int[] ids = new int[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; ++i) {
			ids[i] = pointers[3 * i];
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = pointers[3 * i + 1];
			coords[i].y = pointers[3 * i + 2];
		}
		glView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, ids, coords, 0, 1, 1, 0, 0,
				InputDevice.SOURCE_TOUCHSCREEN, 0));
	}

	@Test
	public void touchesReachTheEngineWithEachPointerAndTheActionIndex() throws Exception {
		launch();
		ShadowLog.clear();
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		touch(MotionEvent.ACTION_DOWN, 5, 10, 20);
		touch(MotionEvent.ACTION_POINTER_DOWN | second, 5, 10, 20, 9, 30, 40);
		touch(MotionEvent.ACTION_MOVE, 5, 11, 21, 9, 31, 41);
		touch(MotionEvent.ACTION_POINTER_UP | second, 5, 11, 21, 9, 31, 41);
		touch(MotionEvent.ACTION_UP, 5, 12, 22);
		touch(MotionEvent.ACTION_CANCEL, 3, 50, 60);
		assertEquals(List.of("onTouchesBegin count=1 5:(10,20) actionIndex=0",
				"onTouchesBegin count=2 5:(10,20) 9:(30,40) actionIndex=1", "onTouchesMove count=2 5:(11,21) 9:(31,41)",
				"onTouchesEnd count=2 5:(11,21) 9:(31,41) actionIndex=1", "onTouchesEnd count=1 5:(12,22) actionIndex=0",
				"onTouchesCancel count=1 3:(50,60)"), logs("GiderosApplication"));
	}

	@Test
	public void aKeyNoGamepadSentReachesTheEngineThenTheDefaultHandling() throws Exception {
		launch();
		ShadowLog.clear();
		for (int action : new int[] { KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP })
			activity.dispatchKeyEvent(new KeyEvent(0, 0, action, KeyEvent.KEYCODE_BACK, 0, 0, 1, 0, 0, InputDevice.SOURCE_KEYBOARD));
		assertEquals(List.of("onKeyDown 4", "onKeyUp 4"), logs("GiderosApplication"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rendererHandsSurfaceAndFrameCallsToTheEngine() throws Exception {
		launch();
		ShadowLog.clear();
		glView().onSurfaceCreated(null, null);
		glView().onSurfaceChanged(null, 480, 800);
		glView().onDrawFrame(null);
		assertEquals(List.of("onSurfaceCreated", "onSurfaceChanged 480x800", "onDrawFrame"), logs("GiderosApplication"));
	}
}
