package app.feedback;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.torrelix.fanlight.R;

/**
 * Class containing some static utility methods.
 */
public final class ThemeUtils {

    // Attempts to resolve a given color attribute using the theme, else returns the default value.
    public static TypedValue typedValue = null;
    public static int resolveColor(Context context, int attr, int defaultColorValue) {
	// One TypedValue is reused across calls, so this method is not safe for concurrent use.
	if (typedValue == null) typedValue = new TypedValue();

	try {
	    Resources.Theme theme = context.getTheme();
	    if (theme == null) return defaultColorValue;

	    if (theme.resolveAttribute(attr, typedValue, true)) {
		// Integer-typed attributes, including color literals, carry the color directly in data.
		if (typedValue.type >= TypedValue.TYPE_FIRST_INT && typedValue.type <= TypedValue.TYPE_LAST_INT) {
		    return typedValue.data;
		} else if (typedValue.type == TypedValue.TYPE_STRING) {
		    // A string-typed value is treated as a reference to a color resource.
		    return context.getResources().getColor(typedValue.resourceId);
		}
	    }
	} catch (Exception e) {
	    // Something went wrong. Fall back to default value.
	}
	return defaultColorValue;
    }

    /** Get primary color for the current theme. */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static int getPrimaryColor(Context context, int defaultColor) {
	// API 21 and later use the platform attribute; older versions use the app's own colorPrimary.
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
	    return resolveColor(context, android.R.attr.colorPrimary, defaultColor);
	} else {
	    return resolveColor(context, R.attr.colorPrimary, defaultColor);
	}
    }

    public static int dpToPx(Context context, int dp) {
	Resources resources = context.getResources();
	DisplayMetrics metrics = resources.getDisplayMetrics();
	final float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
	// Rounds to the nearest pixel, e.g. 10 dp at density 1.5 gives 15.0 and stays 15.
	return (int)(px + 0.5f);
    }

    public static int blendColors(int from, int to, float ratio) {
	// Shortcuts skip per-channel rounding, so the endpoints are returned exactly.
	if (from == to) return to;
	if (ratio == 0f) return from;
	if (ratio == 1f) return to;
	return Color.argb(lerpChannel(Color.alpha(from), Color.alpha(to), ratio),
			  lerpChannel(Color.red(from), Color.red(to), ratio),
			  lerpChannel(Color.green(from), Color.green(to), ratio),
			  lerpChannel(Color.blue(from), Color.blue(to), ratio));
    }


    /** Linear interpolation of one color channel, rounded. */
    public static int lerpChannel(int from, int to, float ratio) {
	// Example: from 0, to 255 at ratio 0.5 gives 127.5, rounded to 128.
	return Math.round( (to - from) * ratio + from );
    }

    /**
     * Returns true if the given request method may contain a request body.
     */
    public static boolean isWriteMethod(String method) {
	// Every method other than GET or HEAD is treated as possibly having a body; the comparison is
	// case-sensitive.
	return  !(method.equals("GET") || method.equals("HEAD"));
    }


    /**
     * Returns the path of a request URL, followed by its query if there is one.
     */
    public static String buildUrl(okhttp3.HttpUrl req) {
	String path = req.encodedPath();
	String query = req.encodedQuery();
	if (query != null) {
	    // For example a path of "/a" and a query of "x=1" give "/a?x=1".
	    path += "?" + query;
	}
	return path;
    }

}
