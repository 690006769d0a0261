package com.ZennoTo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;

/**
 * Builds the About dialog: the app's name and its version from the manifest, with a button that
 * closes it.
 */
public final class DialogFactory {
	
	private DialogFactory() {
	}
	
	public static Dialog createDialog(Activity activity) {
		// Stays empty if the package manager cannot find this package, so the message still
		// builds.
		String version = "";
		try {
			version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		// The close button has no listener, so it only dismisses the dialog; a version name of 1.0
		// gives the message Version 1.0.
		return new AlertDialog.Builder(activity)
			.setTitle(R.string.app_name)
			.setMessage(activity.getString(R.string.version, version))
			.setPositiveButton(R.string.close, null)
			.create();
	}
}
