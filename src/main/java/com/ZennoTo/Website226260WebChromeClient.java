package com.ZennoTo;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers a page's geolocation request of Website226260 with the activity's geolocationEnabled flag.
 */
class Website226260WebChromeClient extends WebChromeClient {
	
	private final Website226260 activity;
	
	Website226260WebChromeClient(Website226260 activity) {
		// The activity's flag is read at each request, not copied here.
		this.activity = activity;
	}
	
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		// false tells the WebView not to retain the answer for the origin.
		callback.invoke(origin, activity.geolocationEnabled, false);
	}
}
