package app.teamcolors;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import c.b.b.c.a.a.k0;
import c.b.b.c.a.g.p;
import c.b.b.c.a.g.q;
import app.ads.ActivityLauncher;
import app.ads.AnalyticsLogger;
import app.ads.PrefsHelper;
import app.ads.Dimensions2D;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class AppUtils {
    public static k0 cachedComponent;

    public static int getRequiredThemeValue(Context context, int attr, String sComponentName) {
        TypedValue themeValue = resolveThemeAttribute(context, attr);

        // A missing theme attribute throws, naming the component and the attribute's resource
        // name.
        if (themeValue == null) {
            throw new IllegalArgumentException(
                    String.format(
                            "%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                            sComponentName, context.getResources().getResourceName(attr)));
        }

        return themeValue.data;
    }

    public static Dimensions2D getCoverSize(Dimensions2D source, Dimensions2D target, int gravity) {
        Dimensions2D result = new Dimensions2D(0, 0, 0, 0);
        // A zero source side would divide by zero, so a 0x0 result is returned without gravity
        // applied.
        if (source.width == 0 || source.height == 0) {
            return result;
        }
        // Cover takes the larger scale so both target sides are filled and one overflows. Example:
        // source 100x50, target 200x200: sx=2, sy=4, result 400x200.
        float sx = (float) target.width / (float) source.width;
        float sy = (float) target.height / (float) source.height;

        if (sx > sy) {
            result.width = target.width;
            result.height = Math.round(source.height * sx);
        } else {
            result.width = Math.round(source.width * sy);
            result.height = target.height;
        }

        return applyGravity(result, target, gravity);
    }

    public static void logInstallCounter(PrefsHelper prefs, AnalyticsLogger logger, int nBuild) {
        // Counts only on first startup; nBuild values outside 0 to 6 log nothing.
        if (prefs.firstStartup) {
            switch (nBuild) {
                case 0:
                    logger.logStats("Statistics", "Counter", "GoogleInstall");
                    break;
                case 1:
                    logger.logStats("Statistics", "Counter", "AmazonInstall");
                    break;
                case 2:
                    logger.logStats("Statistics", "Counter", "OperaInstall");
                    break;
                case 3:
                    logger.logStats("Statistics", "Counter", "OtherInstall");
                    break;
                case 4:
                    logger.logStats("Statistics", "Counter", "ChinaInstall");
                    break;
                case 5:
                    logger.logStats("Statistics", "Counter", "SamsungInstall");
                    break;
                case 6:
                    logger.logStats("Statistics", "Counter", "TclInstall");
                    break;
            }
        }
    }

    public static void shareText(Activity activity, String title, String subject, String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // A null subject leaves the extra out so receivers see only the body text.
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }

        intent.putExtra(Intent.EXTRA_TEXT, message);
        ActivityLauncher.startForResult(activity, Intent.createChooser(intent, title), 11);
    }

    public static void setScreenBrightness(Context context, float brightness) {
        // The context must be an Activity or this cast throws ClassCastException.
        WindowManager.LayoutParams layoutParams = ((Activity) context).getWindow()
                .getAttributes();
        // Values from 0 to 1 set the window brightness; a negative value falls back to the user's
        // preferred brightness.
        layoutParams.screenBrightness = brightness;
        ((Activity) context).getWindow().setAttributes(layoutParams);
    }

    public static Dimensions2D getContainSize(Dimensions2D source, Dimensions2D target, int gravity) {

        Dimensions2D result = new Dimensions2D(0, 0, 0, 0);
        if (source.width == 0 || source.height == 0) {
            return result;
        }

        // Contain takes the smaller scale so the result fits inside the target. Example: source
        // 100x50, target 200x200: sx=2, sy=4, result 200x100.
        float sx = (float) target.width / (float) source.width;
        float sy = (float) target.height / (float) source.height;

        if (sx < sy) {
            result.width = target.width;
            result.height = Math.round(source.height * sx);
        } else {
            result.width = Math.round(source.width * sy);
            result.height = target.height;
        }

        return applyGravity(result, target, gravity);
    }

    public static void setCompatElevation(View view, float elevation) {

        Drawable background = view.getBackground();
        if (background instanceof c.b.b.b.w.g) {
            c.b.b.b.w.g shapeDrawable = (c.b.b.b.w.g) background;
            c.b.b.b.w.g.b_2 drawableState = shapeDrawable.v;
            // Only calls w() when the value actually changes; other background types are left
            // untouched.
            if (drawableState.o != elevation) {
                drawableState.o = elevation;
                shapeDrawable.w();
            }
        }
    }

    public static void showToast(Context context, String msg, boolean longDuration, float xFactor, float yFactor) {

        // A null context shows nothing.
        if (context != null) {
            Toast toast;

            if (longDuration) {
                toast = Toast.makeText(context, msg, 1);
                toast.setDuration(Toast.LENGTH_LONG);
            } else {
                toast = Toast.makeText(context, msg, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
            }

            // to move our toast at specific position on screen
            DisplayMetrics displayMetrics = getDisplayMetrics(context);
            int xOffset = 0;
            int yOffset = 0;
            // Offsets are fractions of the screen size measured from the center; xFactor 0.1 on a
            // 1080-pixel-wide screen moves the toast 108 pixels. Without metrics the toast stays
            // centered.
            if (null != displayMetrics) {
                xOffset = (int) Math.floor(xFactor * (float) displayMetrics.widthPixels);
                yOffset = (int) Math.floor(yFactor * (float) displayMetrics.heightPixels);
            }

            toast.setGravity(Gravity.CENTER, xOffset, yOffset);
            toast.show();
        }
    }

    public static void hideView(Activity activity, int viewId) {
        View foundView = activity.findViewById(viewId);
        // An id of 0 is never acted on, even if a view is found.
        if (foundView != null && viewId != 0) {
            foundView.setVisibility(View.GONE);
        }
    }


    public static String computeSha256(List<File> inputFiles)
            throws IOException, NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA256");
        byte[] readBuffer = new byte[8192];
            // Files are fed into one digest in list order with no separator, so reordering the
            // list or moving bytes between files changes or keeps the hash accordingly.
            for (File file : inputFiles) {
                try (InputStream inputStream = new FileInputStream(file)) {

                    // Stops only at end of stream (-1); a read of 0 bytes just loops again.
                    while (true) {
                        int numRead = inputStream.read(readBuffer);
                        if (numRead > 0) {
                            messageDigest.update(readBuffer, 0, numRead);
                        }
                        if (numRead == -1)
                            break;
                    }
                }
            }
        // URL-safe alphabet with no padding and no line breaks, so a 32-byte digest becomes a
        // 43-character string (256 bits / 6, rounded up).
        return Base64.encodeToString(messageDigest.digest(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    public static void setImageResourceById(Activity activity, int viewId, int resourceId) {
        View foundView = activity.findViewById(viewId);
        if (foundView != null && resourceId != 0 && viewId != 0) {
            if (foundView instanceof ImageView) {
                ((ImageView) foundView).setImageResource(resourceId);
            }
            if (foundView instanceof ImageButton) {
                ((ImageButton) foundView).setImageResource(resourceId);
            }

        }
    }

    public static <ResultT> ResultT awaitTask(p<ResultT> task)
            throws ExecutionException, InterruptedException {
        if (task == null) {
            throw new NullPointerException("Task must not be null");
        }
        boolean isComplete;
        // Read under the monitor of task.a so it matches writers that synchronize on the same
        // object.
        synchronized (task.a) {
            isComplete = task.c;
        }

        // An already finished task returns at once without registering listeners.
        if (isComplete) {
            return getTaskResult(task);
        } else {
            q taskListener = new q(null);
            Executor taskExecutor = c.b.b.c.a.g.d_2.b;
            task.c(taskExecutor, taskListener);
            task.b(taskExecutor, taskListener);
            // Blocks the calling thread until the listener lets it go.
            taskListener.a.await();

            return getTaskResult(task);
        }
    }

    public static <ResultT> ResultT getTaskResult(p<ResultT> task) throws ExecutionException {

        if (task.g()) {
            return task.f();
        }

        Exception exception;
        synchronized (task.a) {
            exception = task.e;
        }

        throw new ExecutionException(exception);
    }

    public static void setLocale(Context c, String lang) {
        Locale myLocale = new Locale(lang);
        // Changes the process-wide default locale as well as this context's resources.
        Locale.setDefault(myLocale);
        Configuration conf = new Configuration();
        conf.locale = myLocale;
        c.getResources().updateConfiguration(conf, null);
    }

    public static void updateParentOffset(View view, c.b.b.b.w.g shapeDrawable) {
        c.b.b.b.o.a_2 elevationConfig = shapeDrawable.v.b;
        boolean elevationOverlayEnabled = elevationConfig != null && elevationConfig.a;
        if (elevationOverlayEnabled) {
            float parentAbsoluteElevation = 0;
            ViewParent viewParent = view.getParent();
            // Adds up every View ancestor until the first parent that is not a View.
            while (viewParent instanceof View) {
                View parentView = (View) viewParent;
                parentAbsoluteElevation += b.h.j.o.h(parentView);
                viewParent = viewParent.getParent();
            }
            c.b.b.b.w.g.b_2 drawableState = shapeDrawable.v;
            // Redraw only on change, so repeated calls with the same total do no extra work.
            if (drawableState.n != parentAbsoluteElevation) {
                drawableState.n = parentAbsoluteElevation;
                shapeDrawable.w();
            }
        }
    }


    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        // Returns the reference so the check can be used inline.
        return reference;
    }

    public static void setTextById(Activity activity, int viewId, String text) {
        View foundView = activity.findViewById(viewId);
        // A null text leaves the current text unchanged.
        if (foundView != null && viewId != 0 && text != null) {
            if (foundView instanceof TextView) {
                ((TextView) foundView).setText(text);
            }
        }
    }

    public static void setDialogTextById(Dialog dialog, int viewId, String text) {
        View foundView = dialog.findViewById(viewId);
        if (foundView != null && viewId != 0 && text != null) {
            if (foundView instanceof TextView) {
                ((TextView) foundView).setText(text);
            }
        }
    }
}
