package com.quanolor.android;

import static android.view.KeyEvent.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.input.IInputManager;
import android.hardware.input.InputManager;
import android.hardware.input.InputManagerGlobal;
import android.os.IBinder;
import android.os.Looper;
import android.os.VibrationEffect;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.InputDeviceBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** Gamepad input as Android sends it, from gamepad device 1, to the launched app with a connected robot. */
public class GamepadTest extends LaunchedApp {
	private static final int GAMEPAD = 1;

	private void key(int action, int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(0, 0, action, keyCode, 0, 0, GAMEPAD, 0, 0, InputDevice.SOURCE_GAMEPAD));
	}

	/** A joystick move: the left stick's x and y, the right stick's, the left and right triggers. */
	private void move(float... values) {
		MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
		int[] axes = { MotionEvent.AXIS_X, MotionEvent.AXIS_Y, MotionEvent.AXIS_Z, MotionEvent.AXIS_RZ,
				MotionEvent.AXIS_LTRIGGER, MotionEvent.AXIS_RTRIGGER };
		for (int i = 0; i < axes.length; ++i)
			coords.setAxisValue(axes[i], values[i]);
		activity.dispatchGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, new int[] { 0 },
				new MotionEvent.PointerCoords[] { coords }, 0, 1, 1, GAMEPAD, 0, InputDevice.SOURCE_JOYSTICK, 0));
	}

	@Override
	protected void launch() throws ClassNotFoundException {
		super.launch();
		ShadowLog.clear();
	}

	@Test
	public void leftStickDrivesAtItsHeadingAndTheRightTriggerBoosts() throws Exception {
		launch();
		move(1, 0, 0, 0, 0, 0);
		move(1, 0, 0, 0, 0, 1);
		move(0.4f, 0, 0, 0, 0, 1);
		assertEquals(List.of("drive 90.0 0.6", "drive 90.0 1.0", "stop"), logs("Sphero"));
	}

	@Test
	public void dpadDrivesAtItsHeadingAndReleaseStopsBeforeTheEngineSeesIt() throws Exception {
		launch();
		key(ACTION_DOWN, KEYCODE_DPAD_LEFT);
		key(ACTION_UP, KEYCODE_DPAD_LEFT);
		key(ACTION_DOWN, KEYCODE_DPAD_DOWN);
		assertEquals(List.of("drive 270.0 0.6", "stop", "drive 180.0 0.6"), logs("Sphero"));
		assertEquals(List.of(), logs("GiderosApplication"));
	}

	private void awaitLog(String message) throws InterruptedException {
		for (int tries = 0; !logs("Sphero").contains(message); ++tries) {
			assertTrue("waited for " + message, tries < 500);
			Thread.sleep(10);
		}
	}

	@Test
	public void holdingAColourKeyRampsItFromTheRobotsColourUntilRelease() throws Exception {
		launch();
		key(ACTION_DOWN, KEYCODE_BUTTON_X);
		key(ACTION_DOWN, KEYCODE_DPAD_DOWN);
		awaitLog("setColor 253 128 0");
		assertEquals("setColor 254 128 0", logs("Sphero").get(0));
		key(ACTION_UP, KEYCODE_DPAD_DOWN);
		Thread.sleep(50);
		int steps = logs("Sphero").size();
		Thread.sleep(100);
		assertEquals(steps, logs("Sphero").size());
		key(ACTION_UP, KEYCODE_BUTTON_X);

		key(ACTION_DOWN, KEYCODE_BUTTON_A);
		key(ACTION_DOWN, KEYCODE_DPAD_UP);
		awaitLog("setBackLEDBrightness 0.05");
		key(ACTION_UP, KEYCODE_BUTTON_A);
	}

	@Test
	public void rightStickCalibratesAndReleaseEndsIt() throws Exception {
		launch();
		move(0, 0, 0, -1, 0, 0);
		move(0, 0, 1, 0, 0, 0);
		move(0, 0, 0, 0, 0, 0);
		assertEquals(List.of("startCalibration", "rotate 0.0", "rotate 90.0", "stopCalibration true",
				"setBackLEDBrightness 0.0"), logs("Sphero"));
	}

	@Test
	public void leftTriggerPastHalfSelfLevelsAndShouldersToggle() throws Exception {
		launch();
		move(0, 0, 0, 0, 0.5f, 0);
		move(0, 0, 0, 0, 0.9f, 0);
		key(ACTION_DOWN, KEYCODE_BUTTON_L1);
		key(ACTION_DOWN, KEYCODE_BUTTON_L1);
		key(ACTION_DOWN, KEYCODE_BUTTON_R1);
		assertEquals(List.of("performSelfLevel", "enableStabilization false", "enableStabilization true",
				"setPersistentFlag EnableVectorDrive true"), logs("Sphero"));
	}

	private void answerTurnOff(int button) {
		key(ACTION_DOWN, KEYCODE_MENU);
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to turn off Sphero?", shadowOf(dialog).getMessage());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void menuAsksBeforePuttingTheRobotToSleep() throws Exception {
		launch();
		answerTurnOff(DialogInterface.BUTTON_NEGATIVE);
		assertNotNull(robot());
		answerTurnOff(DialogInterface.BUTTON_POSITIVE);
		assertNull(robot());
		assertTrue(logs("Sphero").contains("sleep 0"));
	}

	@Test
	public void aCollisionVibratesTheLastPlayersGamepad() throws Exception {
		launch();
		shadowOf(activity.getSystemService(InputManager.class)).addInputDevice(InputDeviceBuilder.newBuilder()
				.setId(GAMEPAD).setSources(InputDevice.SOURCE_GAMEPAD).setHasVibrator(true).build());
		List<Integer> vibrated = new ArrayList<>();
		ReflectionHelpers.setField(InputManagerGlobal.getInstance(), "mIm",
				ReflectionHelpers.createDelegatingProxy(IInputManager.class, new Object() {
					public void vibrate(int deviceId, VibrationEffect effect, IBinder token) {
						vibrated.add(deviceId);
					}
				}));
		robot().collide();
		assertEquals(List.of(), vibrated);
		key(ACTION_DOWN, KEYCODE_BUTTON_A);
		robot().collide();
		assertEquals(List.of(GAMEPAD), vibrated);
	}
}
