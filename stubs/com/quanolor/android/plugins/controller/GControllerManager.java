package com.quanolor.android.plugins.controller;

import android.app.Activity;
import android.hardware.input.InputManager;
import android.view.InputDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the gamepad plug-in (outside code no registry serves): its players. Players are
 * numbered from 1 in the order their gamepads first send input.
 */
public class GControllerManager {
	static GControllerListener listener;
	/** Player N's gamepad device id at N - 1; null once Android reports it removed. */
	private static final List<Integer> deviceIds = new ArrayList<>();
	/** Each player's axis values from its last move event. */
	static final Map<Integer, float[]> axes = new HashMap<>();

	/** The engine calls this with its activity, which takes the gamepad's calls. */
	public static void onCreate(Activity activity) {
		listener = (GControllerListener) activity;
		deviceIds.clear();
		axes.clear();
		activity.getSystemService(InputManager.class).registerInputDeviceListener(new InputManager.InputDeviceListener() {
			@Override
			public void onInputDeviceAdded(int deviceId) {
			}

			@Override
			public void onInputDeviceChanged(int deviceId) {
			}

			@Override
			public void onInputDeviceRemoved(int deviceId) {
				int index = deviceIds.indexOf(deviceId);
				if (index >= 0) {
					deviceIds.set(index, null);
					listener.onDisconnected(index + 1);
				}
			}
		}, null);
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
		return deviceIds.size() - Collections.frequency(deviceIds, null);
	}

	public static void vibrate(int playerNumber, int milliseconds) {
		Integer deviceId = playerNumber <= deviceIds.size() ? deviceIds.get(playerNumber - 1) : null;
		InputDevice device = deviceId == null ? null : InputDevice.getDevice(deviceId);
		if (device != null && device.getVibrator().hasVibrator())
			device.getVibrator().vibrate(milliseconds);
	}
}
