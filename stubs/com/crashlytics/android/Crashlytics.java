package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

/** Stand-in for the crash-reporting service (not rebuilt here): it only notes that it started. */
public class Crashlytics {
	public static void start(Context context) {
		Log.i("Crashlytics", "start");
	}
}
