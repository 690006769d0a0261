package com.ZennoTo;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad and session service that the pages report their lifecycle to: the code
 * names no ad network and none can be had here, so each event is only written to the log, and no
 * ad view is added to a layout.
 */
public final class PageLifecycleHelper {
	
	private static final String TAG = "PageLifecycleHelper";
	
	private PageLifecycleHelper() {
	}
	
	/**
	 * Adds no view to the layout; only the activity and the position are logged.
	 */
	public static void attachToLayout(Activity activity, LinearLayout layout, AdPosition position) {
		Log.i(TAG, "attach " + activity.getClass().getSimpleName() + ", ad position " + position);
	}
	
	/**
	 * Each event only logs, so these may be called in any order and any number of times.
	 */
	public static void onSessionStart() {
		Log.i(TAG, "session start");
	}
	
	public static void onSessionStop() {
		Log.i(TAG, "session stop");
	}
	
	public static void onSessionPause() {
		Log.i(TAG, "session pause");
	}
	
	public static void onActivityResumed(Activity activity) {
		Log.i(TAG, "resumed " + activity.getClass().getSimpleName());
	}
	
	public static void onActivityPaused(Activity activity) {
		Log.i(TAG, "paused " + activity.getClass().getSimpleName());
	}
	
	public static void onActivityDestroyed(Activity activity) {
		Log.i(TAG, "destroyed " + activity.getClass().getSimpleName());
	}
	
	public static void onActivityBackPressed(Activity activity) {
		Log.i(TAG, "back pressed " + activity.getClass().getSimpleName());
	}
}
