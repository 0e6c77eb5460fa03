package com.quanolor.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Intent;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import orbotix.robot.base.RobotProvider;
import orbotix.sphero.Sphero;

/** The app as its users launch it, with Bluetooth on and one paired stand-in Sphero. */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedApp {
	protected BluetoothAdapter adapter;
	protected BluetoothDevice spheroDevice;
	protected ActivityController<? extends Activity> controller;
	protected SpheroControllerActivity activity;

	@Before
	public void pairSphero() {
		// The provider lives for the process: each test starts with a fresh one.
		ReflectionHelpers.setStaticField(RobotProvider.class, "defaultProvider", null);
		adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
		shadowOf(adapter).setEnabled(true);
		spheroDevice = ShadowBluetoothDevice.newInstance("00:06:66:4A:3B:2C");
		shadowOf(spheroDevice).setName("Sphero-RGB");
		shadowOf(adapter).setBondedDevices(Set.of(spheroDevice));
	}

	/** Starts the activity that the launcher's intent names, and gives it focus. */
	@SuppressWarnings("unchecked")
	protected void launch() throws ClassNotFoundException {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.quanolor.android");
		controller = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()),
				intent).setup().windowFocusChanged(true);
		activity = (SpheroControllerActivity) controller.get();
	}

	protected Sphero robot() {
		return ReflectionHelpers.getField(activity, "mRobot");
	}

	protected static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}
}
