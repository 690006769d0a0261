package com.ZennoTo;

import android.app.Activity;

/**
 * Hands a download that the WebView of Website226258 cannot show to another app, as
 * Website226256DownloadListener does.
 */
class Website226258DownloadListener extends Website226256DownloadListener {
	
	/**
	 * Adds nothing; all behaviour comes from Website226256DownloadListener.
	 */
	Website226258DownloadListener(Activity activity) {
		super(activity);
	}
}
