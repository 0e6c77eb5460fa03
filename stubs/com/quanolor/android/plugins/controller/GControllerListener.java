package com.quanolor.android.plugins.controller;

/** Stand-in for the gamepad plug-in: what it calls on the activity, each with the player's number last. */
public interface GControllerListener {
	void onKeyDownEvent(int key, int playerNumber);

	void onKeyUpEvent(int key, int playerNumber);

	void onLeftJoystick(float x, float y, double angle, double force, int playerNumber);

	void onRightJoystick(float x, float y, double angle, double force, int playerNumber);

	void onLeftTrigger(double force, int playerNumber);

	void onRightTrigger(double force, int playerNumber);

	void onConnected(int playerNumber);

	void onDisconnected(int playerNumber);
}
