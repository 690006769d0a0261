/*
 * Drives the four page activities under Robolectric and checks what a user would meet: the
 * launcher's page and icon, moving between pages through the navigation list, the navigation extra
 * choosing a page, the refresh spinner and reload, going back through history, geolocation and
 * download handling, the About dialog, the lifecycle, and restoring state after recreation. Most
 * tests start the app through StartApp.launch, so they run the manifest's launcher activity, and
 * each test reads the page's WebView through its Robolectric shadow.
 */
package com.ZennoTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebsiteTest {

	/**
	 * Key under which the tests hand a page the path to load from its own asset folder, either
	 * "/index.html" or empty.
	 */
	private static final String PAGE_EXTRA = "com.ZennoTo.NAVIGATION_PAGE";

	private static ShadowWebView webView(Activity activity) {
		return shadowOf(StartApp.find(activity, WebView.class));
	}

	private static String start(Activity activity) throws Exception {
		String url = webView(activity).getLastLoadedUrl();
		activity.getAssets().open(url.substring("file:///android_asset/".length())).close();
		return url;
	}

	@Test
	public void launcherLoadsItsPage() throws Exception {
		Activity activity = StartApp.launch().get();
		assertTrue(activity instanceof Website226256);
		assertEquals("file:///android_asset/Website226256/index.html", start(activity));
		ImageView icon = (ImageView) activity.getWindow().getDecorView().findViewById(android.R.id.home);
		assertEquals(R.drawable.icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void navigationListOpensEachOtherPage() throws Exception {
		Activity launcher = StartApp.launch().get();
		Spinner list = StartApp.find(launcher, Spinner.class);
		Class<?>[] pages = { Website226258.class, Website226259.class, Website226260.class };
		for (int i = 0; i < pages.length; i++) {
			// Position 0 is the launcher's own page, so i + 1 selects the other three pages in the
			// list's order, and each selection should start the matching activity.
			list.setSelection(i + 1);
			// Idling the main looper delivers the spinner's selection to the navigation listener,
			// which is what starts the next activity.
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(launcher).getNextStartedActivity();
			assertEquals(pages[i].getName(), next.getComponent().getClassName());
			SherlockActivity page = (SherlockActivity) Robolectric.buildActivity(
				pages[i].asSubclass(Activity.class), next).setup().get();
			assertEquals("file:///android_asset/" + pages[i].getSimpleName() + "/index.html", start(page));
			// The new page shows its own entry as selected in its list.
			assertEquals(i + 1, page.getSupportActionBar().getSelectedNavigationIndex());
		}
		// After each start the listener selects the launcher's own entry again, so the list ends
		// back at 0.
		assertEquals(0, list.getSelectedItemPosition());
	}

	@Test
	public void currentPageEntryStartsNothing() {
		Activity page = Robolectric.buildActivity(Website226259.class).setup().get();
		// Idling first lets the list's initial report of the current page pass before the test
		// selects; position 2 is Website226259 itself, so no activity should start.
		shadowOf(Looper.getMainLooper()).idle();
		StartApp.find(page, Spinner.class).setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void navigationExtraPicksThePageAndEmptyFallsBack() throws Exception {
		// With "/index.html" the page loads that file from its own asset folder; an empty extra
		// falls back to the page's webview_content string.
		Intent intent = new Intent().putExtra(PAGE_EXTRA, "/index.html");
		Activity page = Robolectric.buildActivity(Website226260.class, intent).setup().get();
		assertEquals("file:///android_asset/Website226260/index.html", start(page));
		page = Robolectric.buildActivity(Website226258.class, intent.putExtra(PAGE_EXTRA, "")).setup().get();
		assertEquals(page.getString(R.string.Website226258_webview_content), start(page));
	}

	@Test
	public void spinnerShowsWhileLoadingAndWhenMenuIsBuiltMidLoad() {
		Activity activity = StartApp.launch().get();
		// The menu is built before loading starts and again mid-load, so the spinner must appear
		// both in an existing menu and in one built while loading.
		Menu menu = StartApp.optionsMenu(activity);
		WebView view = StartApp.find(activity, WebView.class);
		WebViewClient client = shadowOf(view).getWebViewClient();
		client.onPageStarted(view, "file:///android_asset/Website226256/index.html", null);
		assertTrue(menu.findItem(R.id.refresh).getActionView() instanceof ProgressBar);
		assertTrue(StartApp.optionsMenu(activity).findItem(R.id.refresh).getActionView() instanceof ProgressBar);
		client.onPageFinished(view, "file:///android_asset/Website226256/index.html");
		// Once loading finishes, a freshly built menu has no action view on the refresh item.
		assertNull(StartApp.optionsMenu(activity).findItem(R.id.refresh).getActionView());
	}

	@Test
	public void refreshReloadsThePage() {
		Activity activity = StartApp.launch().get();
		Menu menu = StartApp.optionsMenu(activity);
		assertTrue(activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.refresh)));
		// Selecting refresh reloads the WebView exactly once.
		assertEquals(1, webView(activity).getReloadInvocations());
	}

	@Test
	public void backWalksHistoryThenLeaves() {
		Activity activity = StartApp.launch().get();
		// With two history entries the first back press goes back inside the WebView and keeps the
		// activity; the second press finishes it.
		followLink(webView(activity));
		pressBack(activity);
		assertEquals(1, webView(activity).getGoBackInvocations());
		assertFalse(activity.isFinishing());
		pressBack(activity);
		assertTrue(activity.isFinishing());
	}

	/** The page as the user sees it after following a link from the start page. */
	private static void followLink(ShadowWebView view) {
		view.pushEntryToHistory("file:///android_asset/Website226256/index.html");
		view.pushEntryToHistory("file:///android_asset/Website226259/index.html");
	}

	private static void pressBack(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void geolocationRequestGetsTheFlag() {
		Website226256 activity = (Website226256) StartApp.launch().get();
		// answers[0] holds the reply given while geolocationEnabled is true, answers[1] the reply
		// after it is set false, so the launcher's flag must start true.
		final Boolean[] answers = new Boolean[2];
		GeolocationPermissions.Callback callback = new GeolocationPermissions.Callback() {
			public void invoke(String origin, boolean allow, boolean retain) {
				answers[activity.geolocationEnabled ? 0 : 1] = allow;
			}
		};
		webView(activity).getWebChromeClient().onGeolocationPermissionsShowPrompt("file://", callback);
		activity.geolocationEnabled = false;
		webView(activity).getWebChromeClient().onGeolocationPermissionsShowPrompt("file://", callback);
		assertEquals(true, answers[0]);
		assertEquals(false, answers[1]);
	}

	@Test
	public void downloadStartsViewIntent() {
		Activity activity = StartApp.launch().get();
		// The download becomes a view intent that carries only the URL and mime type; the user
		// agent, disposition and length play no part.
		webView(activity).getDownloadListener().onDownloadStart(
			"https://localhost/report.pdf", "agent", "attachment", "application/pdf", 100);
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("https://localhost/report.pdf"), view.getData());
		assertEquals("application/pdf", view.getType());
	}

	@Test
	public void aboutShowsNameAndVersionAndUnknownItemIsLeft() {
		Activity activity = StartApp.launch().get();
		Menu menu = StartApp.optionsMenu(activity);
		assertTrue(activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.about)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// Title and message come from the app's name and the version name in the manifest.
		assertEquals("ZennoTo", shadowOf(dialog).getTitle().toString());
		assertEquals("Version 1.0", shadowOf(dialog).getMessage().toString());
		// An item whose id the activity does not know returns false, leaving it to other handlers.
		assertFalse(activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.add(0, 4242, 0, "Other")));
	}

	@Test
	public void launcherGoesThroughLifecycle() {
		ActivityController<? extends Activity> controller = StartApp.launch();
		ShadowWebView view = webView(controller.get());
		// Resuming the activity resumes its WebView, and pausing the activity pauses it.
		assertTrue(view.wasOnResumeCalled());
		assertFalse(view.wasOnPauseCalled());
		controller.pause();
		assertTrue(view.wasOnPauseCalled());
		controller.resume().pause().stop().destroy();
		assertTrue(controller.get().isDestroyed());
	}

	@Test
	public void recreatedPageRestoresWebViewStateWithOrWithoutExtra() {
		// One page starts from the launcher intent without the extra and one with it, so after
		// recreation both must restore the page the link led to, with its back history, and not
		// load the start page again.
		ActivityController<?>[] controllers = { StartApp.launch(), Robolectric.buildActivity(
			Website226256.class, new Intent().putExtra(PAGE_EXTRA, "/index.html")).setup() };
		for (ActivityController<?> controller : controllers) {
			followLink(webView((Activity) controller.get()));
			controller.recreate();
			WebView view = StartApp.find((Activity) controller.get(), WebView.class);
			assertEquals("file:///android_asset/Website226259/index.html", view.getUrl());
			assertTrue(view.canGoBack());
		}
	}
}
