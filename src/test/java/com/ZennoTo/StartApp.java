package com.ZennoTo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Spinner;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

/**
 * Starts the app as a phone's launcher does: asks the package manager for the manifest's launcher
 * activity, starts it in Robolectric and prints what the screen then shows.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		// The cast fails unless the launcher is a SherlockActivity, which getSupportActionBar
		// below needs.
		SherlockActivity activity = (SherlockActivity) launch().get();
		System.out.println("Activity: " + activity.getClass().getName());
		System.out.println("Action bar title: " + activity.getTitle());
		// The list navigation appears as a Spinner in the action bar's view tree, and the first
		// Spinner found is taken.
		Spinner list = find(activity, Spinner.class);
		System.out.print("Navigation list:");
		for (int i = 0; i < list.getCount(); i++) {
			// Brackets mark the selected entry: with entry 0 selected the line reads "Navigation
			// list: [first] second third fourth".
			boolean selected = i == activity.getSupportActionBar().getSelectedNavigationIndex();
			System.out.print(selected ? " [" + list.getItemAtPosition(i) + "]" : " " + list.getItemAtPosition(i));
		}
		System.out.println();
		// Robolectric's WebView loads nothing, so this prints the url that was handed to it.
		System.out.println("WebView loaded: " + shadowOf(find(activity, WebView.class)).getLastLoadedUrl());
		Menu menu = optionsMenu(activity);
		System.out.print("Menu:");
		for (int i = 0; i < menu.size(); i++) {
			System.out.print(" " + menu.getItem(i).getTitle());
		}
		System.out.println();
	}

	/** Starts the manifest's launcher activity with the intent a phone's launcher sends. */
	static ActivityController<? extends Activity> launch() {
		Context context = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage returns null if the manifest declares no launcher activity.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		try {
			Class<? extends Activity> launcher =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			// setup runs create, start, postCreate, resume and visible, so the screen is fully
			// built before it is read.
			return Robolectric.buildActivity(launcher, intent).setup();
		} catch (ClassNotFoundException e) {
			// A launcher class that is not on the classpath fails the test.
			throw new AssertionError(e);
		}
	}

	/** Builds the options menu as the window does when it shows the action bar's items. */
	static Menu optionsMenu(Activity activity) {
		Menu menu = new RoboMenu(activity);
		// The items come from the activity's own menu setup, reached through the options-panel
		// callback.
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		return menu;
	}

	/** The first view of the given type on the activity's screen, action bar included. */
	static <T extends View> T find(Activity activity, Class<T> type) {
		return find(activity.getWindow().getDecorView(), type);
	}

	private static <T extends View> T find(View view, Class<T> type) {
		// The search is depth-first with children in order, and the view itself counts, so the
		// decor view can match.
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				T found = find(group.getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		// null when no view of the type is on the screen.
		return null;
	}
}
