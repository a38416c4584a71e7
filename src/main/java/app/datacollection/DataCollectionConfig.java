/*
 * Decides whether data collection is enabled by default. A boolean already stored in the
 * preferences wins. If there is none, the application manifest's meta-data entry of the same name
 * is used. If neither is present, or the package lookup fails, it is enabled.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.firebase.events.Publisher;

public class DataCollectionConfig {
    public final Context appContext;
    public final SharedPreferences preferences;
    public boolean dataCollectionEnabled;
    public final Publisher dependency;

    /**
     * The preferences file name is built from persistenceKey, so different keys keep separate
     * settings.
     */
    public DataCollectionConfig(Context context, String persistenceKey, Publisher dependencyRegistry) {
        // keep the preferences in device protected storage where the platform supports it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and later this uses device protected storage, which the platform makes
            // readable before the user first unlocks the device.
            context = context.createDeviceProtectedStorageContext();
        }
        this.appContext = context;
        this.preferences = this.appContext.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
        this.dependency = dependencyRegistry;
        boolean enabled = true;
        if (this.preferences.contains("firebase_data_collection_default_enabled")) {
            enabled = this.preferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager packageManager = this.appContext.getPackageManager();
                if (packageManager != null) {
                    // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
                    // filled in.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.appContext.getPackageName(), 128);
                    // Missing application info or meta-data leaves enabled at true.
                    if (!(applicationInfo == null || applicationInfo.metaData == null)) {
                        if (applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                            enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        this.dataCollectionEnabled = enabled;
    }
}
