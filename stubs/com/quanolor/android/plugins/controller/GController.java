package com.quanolor.android.plugins.controller;

import android.view.KeyEvent;

/** Stand-in for the gamepad plug-in (outside code no registry serves): its key codes, Android's own. */
public class GController {
	public static final int DPAD_UP = KeyEvent.KEYCODE_DPAD_UP;
	public static final int DPAD_DOWN = KeyEvent.KEYCODE_DPAD_DOWN;
	public static final int DPAD_LEFT = KeyEvent.KEYCODE_DPAD_LEFT;
	public static final int DPAD_RIGHT = KeyEvent.KEYCODE_DPAD_RIGHT;
	public static final int BUTTON_A = KeyEvent.KEYCODE_BUTTON_A;
	public static final int BUTTON_B = KeyEvent.KEYCODE_BUTTON_B;
	public static final int BUTTON_X = KeyEvent.KEYCODE_BUTTON_X;
	public static final int BUTTON_Y = KeyEvent.KEYCODE_BUTTON_Y;
	public static final int BUTTON_L1 = KeyEvent.KEYCODE_BUTTON_L1;
	public static final int BUTTON_R1 = KeyEvent.KEYCODE_BUTTON_R1;
	public static final int BUTTON_MENU = KeyEvent.KEYCODE_MENU;
	public static final int BUTTON_BACK = KeyEvent.KEYCODE_BACK;
}
