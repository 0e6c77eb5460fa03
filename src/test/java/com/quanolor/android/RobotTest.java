package com.quanolor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import orbotix.sphero.Sphero;

public class RobotTest extends LaunchedApp {
	@Test
	public void launchConnectsThePairedSphero() throws Exception {
		launch();
		assertEquals("Sphero connected", activity.spheroState);
		assertEquals("Sphero Connected", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("discovery found 1", "connected to Sphero-RGB", "setPersistentFlagDefaults", "discovery found 0"),
				logs("Sphero"));
	}

	@Test
	public void bluetoothOffAsksToEnableIt() throws Exception {
		shadowOf(adapter).setEnabled(false);
		launch();
		assertTrue(ShadowToast.showedToast("Enable bluetooth"));
		assertTrue(ShadowToast.showedToast("Unable To start Discovery!"));
	}

	@Test
	public void aFailedConnectionIsReported() throws Exception {
		// Robolectric hands out one socket until it is reset; once closed, its connect fails.
		spheroDevice.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")).close();
		launch();
		assertEquals("Sphero Connection Failed", ShadowToast.getTextOfLatestToast());
		assertNull(robot());
	}

	@Test
	public void aLostConnectionIsReportedAndTheRobotReconnects() throws Exception {
		launch();
		Sphero robot = robot();
		ShadowBluetoothDevice.reset(); // a fresh socket for the next connection, as a real device gives
		robot.loseConnection();
		assertTrue(ShadowToast.showedToast("Sphero Disconnected"));
		assertSame(robot, robot());
		assertEquals("Sphero Connected", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pauseLetsTheRobotGoAndResumeConnectsItAgain() throws Exception {
		launch();
		Sphero robot = robot();
		ShadowLog.clear();
		controller.pause();
		assertEquals(List.of("setPersistentFlagDefaults", "stopDetection", "disconnect"), logs("Sphero"));
		assertNull(robot());
		ShadowBluetoothDevice.reset();
		controller.resume();
		assertSame(robot, robot());
	}

	@Test
	public void aRecreatedScreenAloneConnectsTheRobot() throws Exception {
		launch();
		ShadowBluetoothDevice.reset();
		controller.recreate();
		assertEquals(2, ShadowToast.shownToastCount());
	}
}
