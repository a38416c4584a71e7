/*
 * Sends Firebase Analytics events for one activity: the constructor fetches the instance and names
 * the current screen after the given class name. Both logging methods send a bundle whose action
 * joins scope and name with a hyphen and whose label holds the value.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsLogger 
{
	public FirebaseAnalytics analytics;
	
	public AnalyticsLogger(Activity mainActivity, String className)
	{
		analytics = FirebaseAnalytics.getInstance(mainActivity);
		analytics.setCurrentScreen(mainActivity, className, null);
	}
	
	public void logFeature(String scope, String name, String val)
	{
		Bundle bundle = null;
		
		bundle = new Bundle();
		// For scope "menu" and name "theme" the action becomes "menu-theme".
		bundle.putString("action", scope+"-"+name);
		bundle.putString("label", val);
		analytics.logEvent("feature_selected", bundle);
	}
	
	public void logStats(String scope, String name, String val)
	{
		Bundle bundle = null;
		
		bundle = new Bundle();
		bundle.putString("action", scope+"-"+name);
		bundle.putString("label", val);
		analytics.logEvent("app_stats", bundle);
	}
}
