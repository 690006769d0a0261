package com.ZennoTo;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for an analytics service: the code names none and none can be had here, so a page
 * view is only written to the log.
 */
public final class AnalyticsTracker {
	
	private AnalyticsTracker() {
	}
	
	public static void trackActivity(Activity activity) {
		// Logs the activity's simple class name, for example Website226256, under the tag
		// AnalyticsTracker.
		Log.i("AnalyticsTracker", "page view " + activity.getClass().getSimpleName());
	}
}
