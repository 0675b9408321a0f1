/*
 * Shared static state written by ActivityMonitor: weak references to tracked activities and the
 * simple name of the last paused one, both empty at start.
 */
package com.evlavio.clean.lib.utils;

import android.app.Activity;


import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityState {
	static {
		new ArrayList<>(2);
	}
	public static final List<WeakReference<Activity>> activityRefs = new ArrayList<>();
	public static String lastActivity = "";
}
