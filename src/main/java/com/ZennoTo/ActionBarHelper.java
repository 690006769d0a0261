package com.ZennoTo;

import android.app.Activity;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

/**
 * Sets up the pages' action bar (icon and navigation list) and answers the default options menu.
 */
public final class ActionBarHelper {
	
	/**
	 * Holds only static helpers, so there are no instances.
	 */
	private ActionBarHelper() {
	}
	
	/** The app's icon, as the manifest gives it. */
	public static int getIconResource(Activity activity) {
		return activity.getApplicationInfo().icon;
	}
	
	/**
	 * Shows the entries in the action bar's list navigation when they are for the "list" mode;
	 * showTitle says whether the title stays beside the list.
	 */
	public static void setupNavigation(ActionBar actionBar, boolean showTitle, NavigationListProvider.Entries entries) {
		actionBar.setDisplayShowTitleEnabled(showTitle);
		// With any other mode only the title setting applies and the navigation mode is left as it
		// was.
		if( "list".equals(entries.mode) ) {
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
			actionBar.setListNavigationCallbacks(entries.adapter, entries);
			// Entries ignores a report of its own selected position, so this call starts no
			// activity.
			actionBar.setSelectedNavigationItem(entries.selected);
		}
	}
	
	public static void applyIcon(ActionBar actionBar, int icon) {
		actionBar.setIcon(icon);
	}
	
	public static void refreshIcon(ActionBar actionBar, int icon) {
		// With a null action bar the call does nothing.
		if( actionBar != null ) {
			applyIcon(actionBar, icon);
		}
	}
	
	/** Shows the About dialog (dialog 0) for its item; any other item is left to the caller. */
	public static boolean handleOptionsItem(Activity activity, MenuItem item) {
		if( item.getItemId() == R.id.about ) {
			activity.showDialog(0);
			return true;
		}
		// false lets the activity's own menu handling go on.
		return false;
	}
}
