package com.ZennoTo;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Tells Website226259 when a page starts and finishes loading, so the refresh item shows the spinner
 * meanwhile.
 */
class Website226259WebViewClient extends WebViewClient {
	
	private final Website226259 activity;
	
	Website226259WebViewClient(Website226259 activity) {
		this.activity = activity;
	}
	
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// Set before showProgress, so a menu built mid-load also shows the spinner.
		activity.loading = true;
		activity.showProgress();
	}
	
	public void onPageFinished(WebView view, String url) {
		// Cleared before hideProgress, so a later menu shows no spinner.
		activity.loading = false;
		activity.hideProgress();
	}
}
