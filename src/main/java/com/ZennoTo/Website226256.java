/*
 * Hosts one WebView as a screen of the app. onCreate configures the view (JavaScript, database and
 * DOM storage, geolocation, zoom off) and picks its first page from an intent extra, saved state
 * or a string resource. Lifecycle callbacks report to PageLifecycleHelper in a fixed order around
 * the super calls, and the WebView is paused, resumed and saved alongside them. The refresh menu
 * item doubles as a loading indicator through showProgress and hideProgress, which depend on
 * refreshItem and the loading flag. onCreate must run first, since several callbacks use webView
 * without a null check.
 */
package com.ZennoTo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Website226256 extends SherlockActivity{
	
	WebView webView;
	/**
	 * -1 means the icon resource has not been looked up yet; onCreate resolves it once and onStart
	 * reapplies it on every start.
	 */
	int actionBarIcon = -1;
	private int pageIndex = -1;
	boolean pending = false;
	boolean loading = false;
	/**
	 * Read only in onCreate, so changing it afterwards leaves an already configured WebView
	 * unchanged.
	 */
	boolean geolocationEnabled = true;
	/**
	 * One switch drives all four zoom and viewport settings in onCreate; false turns them off
	 * together.
	 */
	private boolean zoomEnabled = false;
	/**
	 * Static, so every instance of this activity shares one provider.
	 */
	private static NavigationListProvider navigationList = new NavigationListProvider();
	/**
	 * Stays null until onCreateOptionsMenu runs, so the progress methods do nothing before the
	 * menu exists.
	 */
	private MenuItem refreshItem;
	
	// Calls a no-argument WebView method by name; failures are ignored.
	private void invokeWebViewMethod(String name) {
		if( webView != null ) {
			try {
				// getMethod finds only public methods; where the method is absent, the
				// NoSuchMethodException is swallowed and the call is skipped.
				WebView.class.getMethod(name).invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}
	
	protected final void showProgress() {
		if( refreshItem != null ) {
			// Swaps the item's icon for an indeterminate progress view; hideProgress clears the
			// action view to bring the icon back.
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}
	
	protected final void hideProgress() {
		if( refreshItem != null ) {
			refreshItem.setActionView(null);
		}
	}
	
	public void onBackPressed() {
		// The helper is told first, because super by default finishes the activity.
		PageLifecycleHelper.onActivityBackPressed(this);
		super.onBackPressed();
	}
	
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		
		setContentView(R.layout.website226256);
				
		if(actionBarIcon == -1) {
			actionBarIcon = ActionBarHelper.getIconResource(this);
		}
		
		ActionBar actionBar = getSupportActionBar();
		if( actionBar != null ) {
			ActionBarHelper.setupNavigation(actionBar, false, navigationList.getEntries(this, "list"));
			ActionBarHelper.applyIcon(actionBar, actionBarIcon);
		}
		
		// Creates the singleton that onPause and onResume fetch with getInstance, which throws if
		// this step has not happened.
		CookieSyncManager.createInstance(this);
		
		webView = (WebView)findViewById(R.id.webView1);
		webView.setWebChromeClient(new Website226256WebChromeClient(this));
		
		if(geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		
		webView.setWebViewClient(new Website226256WebViewClient(this));
		
		webView.getSettings().setJavaScriptEnabled(true);
		
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		
		webView.getSettings().setLightTouchEnabled(true);
		
		webView.getSettings().setDatabaseEnabled(true);
		// Builds the app's private database folder from the package name, for example package a.b
		// gives /data/data/a.b/databases/.
		webView.getSettings().setDatabasePath(
			"/data/data/" + this.getPackageName() + "/databases/"
		);
		
		webView.getSettings().setDomStorageEnabled(true);
		
		// setPluginState and PluginState exist only from API level 8, so older devices skip this
		// call.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		
		webView.setDownloadListener(new Website226256DownloadListener(this));
		
		String navigationExtra = "";
		Intent intent = this.getIntent();
		if (intent != null) {
			// getStringExtra returns null when the extra is absent, hence the null check below.
			navigationExtra = intent.getStringExtra("com.ZennoTo.NAVIGATION_PAGE");
		}		
		if (bundle == null && navigationExtra != null && navigationExtra.equals("") == false) {
			webView.loadUrl("file:///android_asset/Website226256"+navigationExtra);
		} else if (bundle != null) {
			webView.restoreState(bundle);
		} else {
			webView.loadUrl(getString(R.string.Website226256_webview_content));
		}			
			
		// Hands the content layout to the helper, with AdPosition.NONE as the position.
		PageLifecycleHelper.attachToLayout(this, (LinearLayout)findViewById(R.id.contentLayout), AdPosition.NONE);
		
		AnalyticsTracker.trackActivity(this);
		
	}

	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
			// Id 0 is the only dialog built here; other ids go to the default handling.
			case 0:
				dialog = DialogFactory.createDialog(this);
				break;
			default:
				dialog = super.onCreateDialog(id);
				break;
		}
		return dialog;
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		// Both resources fill the same menu, and the refresh item is looked up only after both are
		// in.
		inflater.inflate(R.menu.default_options_menu, menu);
		refreshItem = menu.findItem(R.id.refresh);
		// A load that began before the menu existed gets its spinner now.
		if(loading) {
			showProgress();
		}
		return super.onCreateOptionsMenu(menu);
	}
	
	protected void onDestroy() {
		PageLifecycleHelper.onActivityDestroyed(this);
		super.onDestroy();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back first walks the WebView's history; only with none left does the key reach super and
		// then onBackPressed.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
	    switch(item.getItemId()) {
	    	case R.id.refresh:
	    		if( webView != null ) {
	    			webView.reload();
	    		}
	    		handled = true;
	    		break;
	    	default:
	    		// Short-circuits: super is asked only when ActionBarHelper returns false.
	    		handled = ActionBarHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
	    		break;
	    }
	    return handled;
	}

	protected void onPause() {
		// Helper calls run before super and before the WebView pauses; onResume reverses this,
		// notifying the helper last.
		PageLifecycleHelper.onSessionPause();
		PageLifecycleHelper.onActivityPaused(this);
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	protected void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		PageLifecycleHelper.onActivityResumed(this);
	}
	
	protected void onSaveInstanceState(Bundle outState) {
		// Stores the WebView's history in outState, which onCreate later receives and passes to
		// restoreState.
		webView.saveState(outState);
	}
	
	protected void onStart() {
		super.onStart();
		PageLifecycleHelper.onSessionStart();
		ActionBarHelper.refreshIcon(getSupportActionBar(), actionBarIcon);
	}
	
	protected void onStop() {
		super.onStop();
		// Ends the helper session that onStart began.
		PageLifecycleHelper.onSessionStop();	
	}
	
	
}
