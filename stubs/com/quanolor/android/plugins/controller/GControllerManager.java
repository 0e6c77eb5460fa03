package com.quanolor.android.plugins.controller;

import android.app.Activity;
import android.view.InputDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the gamepad plug-in (outside code no registry serves): its players. Players are
 * numbered from 1 in the order their gamepads first send input.
 */
public class GControllerManager {
	static GControllerListener listener;
	/** Player N's gamepad device id at N - 1. */
	private static final List<Integer> deviceIds = new ArrayList<>();
	/** Each player's axis values from its last move event. */
	static final Map<Integer, float[]> axes = new HashMap<>();

	/** The engine calls this with its activity, which takes the gamepad's calls. */
	public static void onCreate(Activity activity) {
		listener = (GControllerListener) activity;
		deviceIds.clear();
		axes.clear();
	}

	/** The player whose gamepad this is; a new gamepad's first input makes it a player. */
	static int player(int deviceId) {
		int index = deviceIds.indexOf(deviceId);
		if (index < 0) {
			deviceIds.add(deviceId);
			index = deviceIds.size() - 1;
			listener.onConnected(index + 1);
		}
		return index + 1;
	}

	public static int getPlayerCount() {
		return deviceIds.size();
	}

	public static void vibrate(int playerNumber, int milliseconds) {
		InputDevice device = InputDevice.getDevice(deviceIds.get(playerNumber - 1));
		if (device != null && device.getVibrator().hasVibrator())
			device.getVibrator().vibrate(milliseconds);
	}
}
