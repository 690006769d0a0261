package com.ZennoTo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download that the WebView of Website226256 cannot show to another app, as a view intent for
 * the file's address and mime type.
 */
class Website226256DownloadListener implements DownloadListener {
	
	private final Activity activity;
	
	Website226256DownloadListener(Activity activity) {
		this.activity = activity;
	}
	
	/**
	 * userAgent, contentDisposition and contentLength are not used; the address and the mime type
	 * alone choose the app.
	 */
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(url), mimetype);
		// startActivity throws ActivityNotFoundException when no installed app handles this
		// address and type.
		activity.startActivity(intent);
	}
}
