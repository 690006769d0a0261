package com.ZennoTo;

import android.content.Intent;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

/**
 * Lists the app's four pages for the action bar's navigation; choosing another page starts its
 * activity.
 */
public class NavigationListProvider {
	
	/**
	 * PAGES and TITLES go by index: entry i shows TITLES[i] and starts PAGES[i], so both must keep
	 * the same length and order.
	 */
	private static final Class<?>[] PAGES = {
		Website226256.class, Website226258.class, Website226259.class, Website226260.class
	};
	private static final int[] TITLES = {
		R.string.Website226256_title, R.string.Website226258_title,
		R.string.Website226259_title, R.string.Website226260_title
	};
	
	/**
	 * Returns the pages by title for the given navigation mode, with the activity's own page
	 * selected.
	 */
	public Entries getEntries(SherlockActivity activity, String mode) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.sherlock_spinner_item);
		adapter.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
		// An activity that is not in PAGES gets entry 0 selected.
		int selected = 0;
		for (int i = 0; i < PAGES.length; i++) {
			adapter.add(activity.getString(TITLES[i]));
			// Only an exact class match counts; a subclass of a page is not found.
			if (PAGES[i] == activity.getClass()) {
				selected = i;
			}
		}
		return new Entries(activity, mode, adapter, selected);
	}
	
	public static class Entries implements ActionBar.OnNavigationListener {
		
		private final SherlockActivity activity;
		final String mode;
		final ArrayAdapter<String> adapter;
		final int selected;
		
		Entries(SherlockActivity activity, String mode, ArrayAdapter<String> adapter, int selected) {
			this.activity = activity;
			this.mode = mode;
			this.adapter = adapter;
			this.selected = selected;
		}
		
		/**
		 * The list reports the page showing as soon as it is set up; only another page is started,
		 * and the list then shows this page again, so that the same choice works a second time.
		 */
		public boolean onNavigationItemSelected(int position, long id) {
			if( position != selected ) {
				// position indexes PAGES directly, because the adapter was filled with the titles
				// in the same order.
				activity.startActivity(new Intent(activity, PAGES[position]));
				activity.getSupportActionBar().setSelectedNavigationItem(selected);
			}
			// Every selection is reported as handled, including this page's own entry.
			return true;
		}
	}
}
