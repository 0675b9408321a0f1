/*
 * Registers application-wide activity lifecycle callbacks. They keep weak references to created
 * activities in ActivityState.activityRefs, count started activities, record the simple name of
 * the last paused activity, and log creations and destructions. Each call to register adds another
 * full set of callbacks to the application.
 */
package com.evlavio.clean.lib.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.evlavio.clean.lib.log.Logger;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public class ActivityMonitor {
	/**
	 * Rises on each onActivityStarted and falls on each onActivityStopped, so it holds how many
	 * activities are between start and stop.
	 */
	public static int startedCount;
	
	public static void register(Application reactApplicationContext) {
		reactApplicationContext.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public final void onActivityCreated(Activity activity, Bundle bundle) {
				final String lastActivityName = ActivityState.lastActivity;
				
				
				if (activity!=null) {
					// Activities already finishing are not tracked. The references are weak, so
					// this list does not keep a destroyed activity in memory.
					if (!activity.isFinishing()) {
						WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
						ActivityState.activityRefs.add(activityWeakReference);
					}
				}
				
				Logger.info("TAG-ActivityMonitor","onCreate:"+activity.getClass().getSimpleName());
				
			}
			
			@Override
			public final void onActivityStarted(Activity activity) {
				++startedCount;
			}
			
			@Override
			public final void onActivityResumed(Activity activity) {
			
			
			}
			
			@Override
			public final void onActivityPaused(Activity activity) {
				final String lastActivityName = ActivityState.lastActivity;
				Logger.logDebug("ActivityStackMgr", "last pause activity ："+activity.getClass().getSimpleName());
				//记录最后一个pause的activity名称
				String activityName = activity.getClass().getCanonicalName();
				if (activityName.contains("com.clean")){
					
				}
				// Overwritten on every pause, so it names only the most recent paused activity.
				ActivityState.lastActivity = activity.getClass().getSimpleName();
			}
			
			@Override
			public final void onActivityStopped(Activity activity) {
				--startedCount;
			}
			
			@Override
			public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
			
			
			}
			
			@Override
			public final void onActivityDestroyed(Activity activity) {
				Iterator<WeakReference<Activity>> iter = ActivityState.activityRefs.iterator();
				Activity activity1;
				while (iter.hasNext()) {
					// Drops references the garbage collector has already cleared, together with
					// the destroyed activity. It removes through the iterator so the list can
					// shrink during the loop.
					if ((activity1 = iter.next().get()) == null || activity1 == activity) {
						iter.remove();
					}
				}
				
				Logger.info("TAG-ActivityMonitor","onActivityDestroyed:"+activity.getClass().getSimpleName());
				
			}
		});
	}
}
