package com.quanolor.android.player;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Stand-in for the Gideros engine's holder of its activity (part of the host, not rebuilt here). */
public class WeakActivityHolder {
	private static WeakReference<Activity> activity;

	public static void set(Activity activity) {
		WeakActivityHolder.activity = new WeakReference<>(activity);
	}

	public static Activity get() {
		return activity.get();
	}
}
