/*
 * Converts dp and sp sizes to pixels using the system display metrics. It also detects a MIUI
 * build by looking up the ro.miui.ui.version.name property, caching the answer in a static field
 * so the lookup runs once per process.
 */
package app.ui.display;

import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

public class DisplayUtils {

    /**
     * Stays null until isMiui first runs; after that it holds the answer returned by every later
     * call.
     */
    public static Boolean cachedMiui = null;
    public static Properties buildProps = new Properties();

    /**
     * The float result is truncated, not rounded: 10 dp at density 2.625 gives 26.25, returned as
     * 26.
     */
    public static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    public static boolean isMiui() {
        if (null != cachedMiui)
            return cachedMiui;

        // Below Android 8.0 the key is looked for in build.prop; if reading fails, the properties
        // stay empty and the answer is false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) { // Build prop
            FileInputStream is = null;
            try {
                is = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
                buildProps.load(is);
            } catch (IOException e){
                e.printStackTrace();
            } finally {
                if (null != is) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            cachedMiui = buildProps.containsKey("ro.miui.ui.version.name");
        }
        else {
            try {
                Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
                Method getMethod = systemPropertiesClass.getDeclaredMethod("get", new Class[]{String.class});
                Object sMiui = getMethod.invoke(null, "ro.miui.ui.version.name");
                // A missing property comes back empty, so only a non-empty value counts as MIUI.
                cachedMiui = !TextUtils.isEmpty((String) sMiui);
            }
            catch (Exception e) {
                cachedMiui = false;
            }
        }
        return cachedMiui;
    }
}
