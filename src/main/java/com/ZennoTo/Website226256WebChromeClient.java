package com.ZennoTo;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers a page's geolocation request of Website226256 with the activity's geolocationEnabled flag.
 */
class Website226256WebChromeClient extends WebChromeClient {
	
	private final Website226256 activity;
	
	Website226256WebChromeClient(Website226256 activity) {
		this.activity = activity;
	}
	
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		// The flag is read at each request, so a change affects the next prompt; false tells the
		// WebView not to retain the answer.
		callback.invoke(origin, activity.geolocationEnabled, false);
	}
}
