package com.ZennoTo;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Tells Website226256 when a page starts and finishes loading, so the refresh item shows the spinner
 * meanwhile.
 */
class Website226256WebViewClient extends WebViewClient {
	
	private final Website226256 activity;
	
	Website226256WebViewClient(Website226256 activity) {
		this.activity = activity;
	}
	
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// Set before showProgress, so a menu built while the page loads also finds loading true
		// and shows the spinner.
		activity.loading = true;
		activity.showProgress();
	}
	
	public void onPageFinished(WebView view, String url) {
		// Cleared before hideProgress, so a menu built after the load shows no spinner.
		activity.loading = false;
		activity.hideProgress();
	}
}
