/*
 * Abstract base activity that asks each subclass for an AboutInfo through createConfig, falling
 * back to a default one. It then builds the shared preferences, analytics tracker and update
 * checker, applies the layout, title and window flags from that config, and uses a forced English
 * locale. Options-menu picks are matched by title text and routed to handleMenuAction. That method
 * guards against repeated taps with menuBusy and an 800 ms clickTimer window, runs the About or
 * Update action, and may then launch the subclass's getLaunchIntent for a result. A user-present
 * receiver is registered in onStart and removed in onStop.
 */
package app.feedback;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AnalyticsLogger;
import app.ads.PrefsHelper;
import app.ads.Timestamp;
import app.teamcolors.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import com.torrelix.fanlight.R;

/**
 * Handles some standard events and code: pause/resume, start/stop, 
 * menu handling, configuration, among other things. 
 */
abstract public class BaseActivity  extends AppCompatActivity {

    /**
     * These static fields are shared by every instance, and each onCreate replaces them, so they
     * hold the objects of the most recently created activity.
     */
    public static PrefsHelper prefs;
    public static UpdateChecker updater;
    public static AnalyticsLogger tracker;
    /**
     * Assigned in onCreate before super.onCreate and never null after it, because of the default
     * fallback.
     */
    public AboutInfo config;

    /**
     * Null until onCreateOptionsMenu runs; the setMenuItem methods return early while it is null.
     */
    public Menu menu = null;
    public UserPresentReceiver receiver = new UserPresentReceiver();
    /**
     * Set to 1 while a menu action or a launched activity is pending. It is cleared here by a
     * result with code 1 or 10, by onResume, or right away when no activity is launched.
     */
    public int menuBusy = 0;
    /**
     * Marks the last accepted menu action and is the basis for the 800 ms repeat-tap window.
     */
    public Timestamp clickTimer = new Timestamp();

    public int pendingCount = 0;

    // ================================================================================
    // Lifecycle
    // ================================================================================

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
			    final Intent data) {
	// Request code 1 is the one handleMenuAction passes to startActivityForResultSafely, so a
	// returning child activity unblocks the menu here.
	if (requestCode == 1) menuBusy = 0;
	if (requestCode == 10) menuBusy = 0;
	super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
	// Super is never called, so back presses do not take the default finish path; AppExit.exit
	// handles them instead.
	AppExit.exit();
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
	super.onConfigurationChanged(newConfig);
	// Applies the forced English locale again after each configuration change.
	AppUtils.setLocale(this, "en");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
	// Runs before super.onCreate, so createConfig must not rely on state that the superclass sets
	// up there.
	config = this.createConfig();
	if (config == null) config = new AboutInfo();
	super.onCreate(savedInstanceState);

	// Prefs and language
	prefs = new PrefsHelper(this, true);
	AppUtils.setLocale(this, "en");

	// Tracker and update checker
	tracker = new AnalyticsLogger(this, "Wrapper");
	// Reads config.appName, so config must already be assigned at this point.
	updater = new UpdateChecker(config.appName, this, prefs);

	// Content layout
	this.setContentView(config.layoutRes);

	// Title name config
	if (this.getSupportActionBar() != null) {
	    // A titleRes of 0 means no title: the action bar hides it instead of showing an empty one.
	    if (config.titleRes == 0) {
		this.getSupportActionBar().setDisplayShowTitleEnabled(false);
	    } else {
		this.getSupportActionBar().setDisplayShowTitleEnabled(true);
		this.getSupportActionBar().setTitle(config.titleRes);
	    }
	}

	// Fullscreen config
	if (config.fullscreen) {
	    // The fullscreen flag and the force-not-fullscreen flag are always set or cleared as a
	    // pair, so a flag left over from the opposite mode cannot win.
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	} else {
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
	if (config.keepScreenOn) {
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	} else {
	    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
    }

    abstract public AboutInfo createConfig();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
	    // This reference is what setMenuItemEnabled and setMenuItemIcon look items up in.
	    this.menu = menu;
	    return super.onCreateOptionsMenu(menu);
    }

    @Override 
    public boolean onKeyDown(int keyCode, KeyEvent event) {
	// startTracking lets a held SEARCH key reach onKeyLongPress, where it is consumed along with
	// MENU.
	if (keyCode == KeyEvent.KEYCODE_SEARCH) {
	    event.startTracking();
	    return true;
	} else {
	    return super.onKeyDown(keyCode, event);
	}
    }

    @Override 
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
	// MENU and SEARCH keys: long-press is consumed.
	if (keyCode == KeyEvent.KEYCODE_MENU || 
	    keyCode == KeyEvent.KEYCODE_SEARCH) return true;
	return super.onKeyLongPress(keyCode, event);
    }

    @Override 
    public boolean onKeyUp(int keyCode, KeyEvent event) {
	// Also consuming the SEARCH key-up means the key does nothing at any stage.
	if (keyCode == KeyEvent.KEYCODE_SEARCH) {
	    return true;
	} else {
	    return super.onKeyUp(keyCode, event);
	}
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
	// Matching is done on the title against string resources, case-insensitively. An item whose
	// title matches none of them falls through to super.
	String text = item.getTitle().toString();
	if (text.equalsIgnoreCase(getResources().getString(R.string.menu_rate))) {
	    handleMenuAction("Rate");
	    return true;
	}
	if (text.equalsIgnoreCase(getResources().getString(R.string.menu_about))) {
	    handleMenuAction("About");
	    return true;
	}
	if (text.equalsIgnoreCase(getResources().getString(R.string.menu_update))) {
	    handleMenuAction("Update");
	    return true;
	}
	if (text.equalsIgnoreCase(getResources().getString(R.string.bar_tellfriends))) {
	    handleMenuAction("TellFriends");
	    return true;
	}
	if (text.equalsIgnoreCase(getResources().getString(R.string.menu_settings))) {
	    handleMenuAction("Settings");
	    return true;
	}
	return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
	// A running version check is cancelled, with interruption allowed, whenever the activity
	// pauses.
	if (updater.versionTask != null) 
	    updater.versionTask.cancel(true);
	super.onPause();
    }

    @Override
    public void onResume() {
	super.onResume();
	// Clears the busy flag on every resume, even after returning from an activity whose result
	// code matched nothing.
	menuBusy = 0;
    }

    @Override
    public void onStart() {
	super.onStart();
	// Store updated preferences
	AppUtils.logInstallCounter(prefs, tracker, 0);
	// Registration here pairs with unregisterReceiver in onStop. Unregistering a receiver that was
	// never registered throws IllegalArgumentException, so both must use the same null check.
	if (receiver != null) {
	    IntentFilter filter = new IntentFilter(android.content.Intent.ACTION_USER_PRESENT);
	    registerReceiver(receiver, filter);
	}
    }

    @Override
    public void onStop() {
	if (receiver != null) {
	    unregisterReceiver(receiver);
	}
	super.onStop();
    }


    // ================================================================================
    // Menu handler
    // ================================================================================

    /** Handles all actions from right context menu */
    public void handleMenuAction(final String id) {
	// Ignores every action while an earlier one is still pending.
	if (menuBusy == 1) return;

	// This is the repeat-tap filter. If an action is accepted at t=0 ms, a tap at 500 ms is
	// dropped, and a tap at 900 ms passes once menuBusy is also 0.
	synchronized(clickTimer) {
	    if (clickTimer.isInitialized()) {
		if (clickTimer.elapsedMS() <= 800) {
		    return;
		}
	    }
	}
	menuBusy = 1;
	clickTimer.restart();

	// =======================
	// About this app
	// =======================
	if (id.equalsIgnoreCase("About")) {
	    tracker.logFeature("Click", "Menu", "About");

	    // The dialog takes the subclass's theme, so each app's About box follows its own styling.
	    final Dialog dialog = AppUtils.createDialog(this, config.themeRes, 
			    R.style.Base_Dialog_NoTitle, true, true);
	    Button okButton = (Button)dialog.findViewById(R.id.bOK);
	    okButton.setOnClickListener(new DismissOnClickListener(dialog));

	    // Optional info link
	    Button info = (Button)dialog.findViewById(R.id.bNotice);
	    // A noticeRes greater than 0 means a notice exists; otherwise the button is hidden.
	    if (config.noticeRes > 0) {
		info.setOnClickListener(new NoticeOnClickListener(this, config.noticeRes));
	    } else {
		View notice = dialog.findViewById(R.id.bNotice);
		if (notice != null) notice.setVisibility(View.GONE);
	    }

	    // Company
	    TextView tv = (TextView)dialog.findViewById(R.id.about_company_line);
	    String webpage = config.copyright;
	    // Keeps only the text after the last '-', so "x-y" gives "y". With no '-', lastIndexOf
	    // returns -1, so substring(0) keeps the whole string.
	    webpage = webpage.substring(webpage.lastIndexOf('-') + 1);
	    webpage = "(C) " + webpage + " " + config.author;
	    tv.setText(webpage);

	    // App name
	    webpage = config.appName;
	    // Names longer than 10 characters get one word per line: "Alpha Beta Gamma" (16
	    // characters) becomes three lines.
	    if (webpage.length() > 10) {
		webpage = webpage.replace(" ", "\n");
	    }
	    tv = (TextView)dialog.findViewById(R.id.about_app_name);
	    tv.setText(webpage);

	    // Version
	    tv = (TextView)dialog.findViewById(R.id.about_version_line);
	    // Stays null if the package lookup fails, and the line then reads "Version null".
	    String versionName = null;
	    try {
		PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		if (packageInfo != null) versionName = packageInfo.versionName;
	    } catch (PackageManager.NameNotFoundException e) {
		// Version stays unknown
	    }
	    String version = "Version " + versionName;
	    tv.setText(version);

	    // Webpage address
	    tv = (TextView)dialog.findViewById(R.id.about_link_line);
	    tv.setText(config.link);

	    // Icon
	    ImageView image = (ImageView)dialog.findViewById(R.id.imgAppIcon);
	    // An iconRes greater than 0 selects the icon; otherwise the image view is removed from the
	    // layout.
	    if (config.iconRes > 0) {
		image.setImageResource(config.iconRes);
	    } else {
		image.setVisibility(View.GONE);
	    }

	    // Hide company logo 
	    image = (ImageView)dialog.findViewById(R.id.imgAppName);
	    image.setVisibility(View.GONE);

	    dialog.show();
	}

	// =======================
	// Rate this app
	// =======================
	if (id.equalsIgnoreCase("Rate")) {
	    // No action in this base class
	}

	// =======================
	// Tell friends
	// =======================
	if (id.equalsIgnoreCase("TellFriends")) {
	    // No action in this base class
	}

	// =======================
	// Update
	// =======================
	if (id.equalsIgnoreCase("Update")) {
	    tracker.logFeature("Click", "Menu", "Update");
	    if (AppUtils.isNetworkAvailable(this)) {
		// Start a new version check unless one is still running
		AsyncTask task = updater.versionTask;
		// A new check starts only if none exists or the last one has FINISHED; a click while one
		// is running only logs the event.
		if (task == null || task.getStatus() == AsyncTask.Status.FINISHED) {
		    updater.versionTask = updater.new VersionCheckTask(updater.context, updater.appName,
					    0, false, true, false, false, 7000, 0);
		    updater.versionTask.execute();
		}
	    } else {
		AppUtils.showToast(this, "No Internet Connection", false, 0f, 0f);
	    }
	}

	// =======================
	// Settings
	// =======================
	if (id.equalsIgnoreCase("Settings")) {
	    // No action in this base class
	}

	// Empty final hook, called after every accepted action.
	refreshConfig();

	// =======================
	// Next activity: start, else return
	// =======================
	Intent nextActivity = getLaunchIntent();
	// The default getLaunchIntent returns null, which unblocks the menu at once. A launched
	// activity keeps menuBusy at 1 until onActivityResult or onResume clears it, and a failed
	// launch clears it immediately.
	if (nextActivity != null) {
	    boolean ok = app.ads.AppUtils.startActivityForResultSafely(this, nextActivity, 1);
	    if (ok) {
		// Success
	    } else {
		// Failure
		menuBusy = 0;
	    }
	} else {
	    // No decision
	    menuBusy = 0;
	}
    }

    /** Override this method as needed in subclasses */
    public Intent getLaunchIntent() {
	// Subclasses return an intent here to open a follow-up screen after each accepted menu action.
	return null;
    }

    /** Configuration refresh hook; does nothing in this base class. */
    public final void refreshConfig() {
    }

    public void setMenuItemEnabled(final int itemId, final boolean value) {
	// Does nothing before the options menu exists or when the id is not in it.
	if (menu == null) return;

	final MenuItem item = menu.findItem(itemId);
	if (item == null) return;

	if (item.getIcon() != null) {
	    // Disabled items keep their icon but draw it at 127 of 255 alpha, about half opacity.
	    if (value == true) {
		item.getIcon().setAlpha(255);
	    } else {
		item.getIcon().setAlpha(127);
	    }
	}
	item.setEnabled(value);
    }

    public void setMenuItemIcon(final int itemId, final int resId) {
	if (menu == null) return;
	final MenuItem item = menu.findItem(itemId);
	if (item == null) return;
	item.setIcon(resId);
    }

    public void setActionBarColor(final int color) {
	if (getSupportActionBar() == null) return;
	// Has no effect when the activity has no support action bar.
	getSupportActionBar().setBackgroundDrawable(new ColorDrawable(color));
    }

    /**
     * Active only between onStart and onStop, and shows a greeting toast on ACTION_USER_PRESENT,
     * which fires after the device is unlocked.
     */
    public class UserPresentReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
	    try {
		// The 150 ms wait blocks the thread running onReceive, which is the main thread for a
		// receiver registered without a handler.
		Thread.sleep(150);
	    } catch (InterruptedException e) {
		e.printStackTrace();
	    }

	    AppUtils.showToast(context, "Welcome back :)", true, 0f, 0f);
	}
    }

}
