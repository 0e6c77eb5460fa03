package com.quanolor.android.plugins.countly;

import android.app.Activity;

/** Stand-in for the engine's analytics plug-in (a service, not rebuilt here): the engine loads it and it does nothing. */
public class GCountly {
	public static void onCreate(Activity activity) {
	}
}
