/*
 * Collects static helpers for an Android app: theme and resource lookup, view lookup by id in an
 * Activity or Dialog, dialogs and toasts, store and share intents, preview size selection, a
 * binary patch applier, SHA-256 hashing of files, purchase signature checks and Firebase
 * library-version components. Most helpers chain into each other in small groups. filterByMinRatio
 * and findClosestSize feed findBestSize, and getCoverSize and getContainSize finish in
 * applyGravity. showToast reads getDisplayMetrics, and openAppStore starts from createStoreIntent.
 * applyPatch reads a command stream and hands each command to copyBytes or copyPatchBytes, which
 * share one 16384-byte buffer and a shrinking output budget.
 */
package app.teamcolors;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;
import app.ads.Dimensions2D;
import app.ads.Size;
import app.feedback.CancelOnClickListener;
import androidx.appcompat.widget.TintTypedArray;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.MaterialShapeUtils;
import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.ComponentContainer;
import com.google.android.gms.tasks.Task;
import c.b.b.c.a.c.r;
import c.b.b.c.a.c.s;
import library.version.Library;
import library.version.LibraryVersion;
import library.version.Formatter;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import android.content.res.Configuration;
import android.util.Base64;
import android.view.Gravity;
import android.view.ViewParent;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import app.ads.AnalyticsLogger;
import app.ads.PrefsHelper;
import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.graphics.PorterDuffColorFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewAnimationUtils;
import android.widget.EditText;
import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.play.core.internal.ca;
import com.torrelix.iab.Base64DecoderException;
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import kotlin.KotlinVersion;

public final class AppUtils {
    public static Object analytics;

    /**
     * Builds a Firebase component that adds one Library to the Library set and declares Context as
     * a required dependency. The factory passes the container to createFromProvider, so the
     * Formatter runs only when the component is created, turning the Context into the version
     * string.
     */
    public static Component<?> createComponent(String str, Formatter<Context> formatter) {
        return Component.intoSetBuilder(Library.class)
                .add(Dependency.required(Context.class))
                .factory(container -> createFromProvider(str, formatter, container))
                .build();
    }

    /**
     * Returns the resolved attribute's raw data word, which is the value itself for color and
     * integer attributes, or defaultValue when the theme does not define attr.
     */
    public static int getThemeIntOrDefault(Context ctx, int attr, int defaultValue) {
        TypedValue tv = resolveThemeAttribute(ctx, attr);
        if (tv != null) {
            return tv.data;
        }
        return defaultValue;
    }

    /**
     * Same lookup as getRequiredThemeValue, but the error message names the view's canonical
     * class, so an unset attribute reports which widget type needed it.
     */
    public static int getThemeAttrForView(View view, int attr) {
        return getRequiredThemeValue(view.getContext(), attr, view.getClass().getCanonicalName());
    }

    /**
     * A resource id is resolved through AppCompatResources.getColorStateList first. The
     * TypedArray's own value is used when the index is absent, the id is 0 or that lookup yields
     * null.
     */
    public static ColorStateList getColorStateListOrAttr(Context ctx, TypedArray a, int index) {
        if (a.hasValue(index)) {
            int resId = a.getResourceId(index, 0);
            if (resId != 0) {
                ColorStateList tmpColorList = AppCompatResources.getColorStateList(ctx, resId);
                if (tmpColorList != null) {
                    return tmpColorList;
                }
            }
        }
        return a.getColorStateList(index);
    }

    /**
     * Same resolution order as getColorStateListOrAttr, applied to AppCompat's TintTypedArray. A
     * non-zero resource id loaded through AppCompatResources wins; otherwise the array's own color
     * state list is returned.
     */
    public static ColorStateList getTintColorStateList(Context context, TintTypedArray tintArray, int index) {
        ColorStateList byAttr;
        if (tintArray.hasValue(index)) {
            int resourceId = tintArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorList != null) {
                    return colorList;
                }
            }
        }
        byAttr = tintArray.getColorStateList(index);
        return byAttr;
    }

    /**
     * Drawable counterpart of the two color lookups. AppCompatResources is tried first for a
     * non-zero resource id, and TypedArray.getDrawable is used when that yields nothing.
     */
    public static Drawable getDrawableOrAttr(Context ctx, TypedArray a, int index) {
        if (a.hasValue(index)) {
            int resId = a.getResourceId(index, 0);
            if (resId != 0) {
                Drawable tmpDrawable = AppCompatResources.getDrawable(ctx, resId);
                if (tmpDrawable != null) {
                    return tmpDrawable;
                }
            }
        }
        return a.getDrawable(index);
    }

    /**
     * Writes base minus target screen position into offset[0] and offset[1]. The -1 pair is what
     * the caller keeps when either id has no view. Example: base at (100, 300) and target at (40,
     * 200) give (60, 100). offset must hold at least two elements.
     */
    public static void getViewOffset(Activity context, int baseId, int targetId, int[] offset) {
        View baseView = context.findViewById(baseId);
        View targetView = context.findViewById(targetId);

        offset[0] = -1;
        offset[1] = -1;
        if (baseView != null && targetView != null) {
            int[] basePos = new int[2];
            int[] targetPos = new int[2];

            baseView.getLocationOnScreen(basePos);
            targetView.getLocationOnScreen(targetPos);

            offset[0] = basePos[0] - targetPos[0];
            offset[1] = basePos[1] - targetPos[1];
        }
    }

    /**
     * Returns true as soon as the active network is connected, and false if an active network
     * exists but is not connected. Only when there is no active network at all does it fall back
     * to asking for Wi-Fi and then mobile network info by type.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo active = connectivityManager.getActiveNetworkInfo();
        if(active != null && active.isConnected())
            return true;
        // else if active === null continue checking (could be a false negative)
        else if(active != null && active.isConnected() == false) // technically connectivity manager tells us, that its not connected
            return false;

        // try to retrieve network info by type directly
        NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if(wifiNetworkInfo != null && wifiNetworkInfo.isConnected())
            return true;

        NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if(mobileNetworkInfo != null && mobileNetworkInfo.isConnected())
            return true;

        return false;
    }

    /**
     * True only when Build.DEVICE is non-null, the brand equals a fixed manufacturer string
     * ignoring case, and the upper-cased device name starts with one of the listed prefixes.
     * Locale.US keeps the upper-casing independent of the user's locale.
     */
    public static boolean isSpecialSamsungDevice() {
        String str = Build.DEVICE;
        if (str == null) {
            return false;
        }
        if (!Build.BRAND.equalsIgnoreCase("samsung")) {
            return false;
        }
        if (!str.toUpperCase(Locale.US).startsWith("GT-N7000")
                && !str.toUpperCase(Locale.US).startsWith("GT-N7005")
                && !str.toUpperCase(Locale.US).startsWith("SHV-E160")
                && !str.toUpperCase(Locale.US).startsWith("SGH-I717")
                && !str.toUpperCase(Locale.US).startsWith("SC-05")
                && !str.toUpperCase(Locale.US).startsWith("GT-I9228")
                && !str.toUpperCase(Locale.US).startsWith("P4NOTE")) {
            return false;
        }
        return true;
    }

    /**
     * True only for a non-zero id whose view exists and has visibility 8, which is View.GONE;
     * VISIBLE and INVISIBLE views give false.
     */
    public static boolean isViewGone(Activity activity, int viewId) {
        View view = activity.findViewById(viewId);
        if (view == null || viewId == 0 || view.getVisibility() != 8) {
            return false;
        }
        return true;
    }

    /**
     * Matches on the manufacturer first. It then requires the model to equal one fixed name or to
     * start with a fixed prefix, both compared case-insensitively.
     */
    public static boolean isKindleFire() {
        if(!Build.MANUFACTURER.equalsIgnoreCase("Amazon"))
            return false;

        String str = Build.MODEL;
        if(!str.equalsIgnoreCase("Kindle Fire") && !str.toUpperCase(Locale.US).startsWith("KF"))
            return false;

        return true;
    }

    /**
     * Layout direction 1 is View.LAYOUT_DIRECTION_RTL, so only right-to-left views return true.
     */
    public static boolean isLayoutRtl(View view) {
        if (ViewCompat.getLayoutDirection(view) == 1) {
            return true;
        }
        return false;
    }

    /**
     * Visibility 0 is View.VISIBLE, so INVISIBLE and GONE views, missing views and id 0 all give
     * false.
     */
    public static boolean isViewVisible(Activity activity, int viewId) {
        View view = activity.findViewById(viewId);
        if (view == null || viewId == 0 || view.getVisibility() != 0) {
            return false;
        }
        return true;
    }

    /**
     * Tests whether a fixed package is installed. getPackageInfo throws NameNotFoundException for
     * an absent package, which becomes false; the returned info itself is discarded.
     */
    public static boolean isWhatsAppInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo("com.whatsapp", 128);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Factory used by the Formatter overload of createComponent. It takes the Context from the
     * component container, formats it into a version string and passes the name and that string to
     * a new LibraryVersion.
     */
    public static Library createFromProvider(String str, Formatter<Context> formatter, ComponentContainer container) {
        return new LibraryVersion(str, formatter.format(container.get(Context.class)));
    }

    /**
     * Scales the source color's own alpha by alpha_factor, then draws that faded color over
     * dst_color with ColorUtils.compositeColors. Example: source alpha 200 and factor 0.5 give
     * alpha 100 before compositing. Factor 0 makes the source fully transparent, so the result
     * equals dst_color.
     */
    public static int compositeColorAlpha(int dst_color, int src_color_alpha, float alpha_factor) {
        int gated_alpha = Math.round(((float)Color.alpha(src_color_alpha)) * alpha_factor);
        int faded_src = androidx.core.graphics.ColorUtils.setAlphaComponent(src_color_alpha, gated_alpha);
        return androidx.core.graphics.ColorUtils.compositeColors(faded_src, dst_color);
    }

    /**
     * Places child against parent. left/top are the position and width/height the extent.
     * gravity takes android.view.Gravity flags; an axis with none of LEFT, RIGHT and
     * CENTER_HORIZONTAL (or TOP, BOTTOM and CENTER_VERTICAL) keeps the child's own position.
     */
    public static Dimensions2D applyGravity(Dimensions2D child, Dimensions2D parent, int gravity){

        // Works on a copy so the caller's child is never modified. Only left and top of the copy
        // change below; width and height stay the child's.
        Dimensions2D ret = new Dimensions2D(child.left, child.top, child.width, child.height);
        // horizontal placement
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;

        // LEFT aligns to parent's start, RIGHT to its far edge and CENTER_HORIZONTAL centres.
        // Example: parent left 10, width 100 and child width 30 give 10, 80 and 45.
        if(horizontal == Gravity.LEFT)
            ret.left = parent.left;
        if(horizontal == Gravity.RIGHT)
            ret.left = parent.left + parent.width - child.width;
        // Integer division runs before Math.floor, so an odd gap rounds toward zero. Example:
        // parent width 101 and child width 30 give an offset of 35. A child wider than the parent
        // gets a negative offset, such as -15 for 130 in 100.
        if(horizontal == Gravity.CENTER_HORIZONTAL)
            ret.left = parent.left + (int)Math.floor((parent.width - child.width)/2);

        // vertical placement
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;

        // TOP, BOTTOM and CENTER_VERTICAL mirror LEFT, RIGHT and CENTER_HORIZONTAL.
        if(vertical == Gravity.TOP)
            ret.top = parent.top;
        if(vertical == Gravity.BOTTOM)
            ret.top = parent.top + parent.height - child.height;
        if(vertical == Gravity.CENTER_VERTICAL)
            ret.top = parent.top + (int)Math.floor((parent.height - child.height)/2);

        return ret;
    }

    /**
     * Copies copyLength bytes of source, starting at inputOffset, into outputStream through
     * buffer, which must hold at least min(copyLength, 16384) bytes. The checks run in order:
     * negative length, then negative offset, then copyLength above outputLength, the bytes the
     * output may still take. Each failed check throws IOException before anything is read.
     */
    public static void copyPatchBytes(byte[] buffer, r source, OutputStream outputStream, long inputOffset, int copyLength, long outputLength) throws IOException {
        if (copyLength < 0) {
            throw new IOException("copyLength negative");
        } else if (inputOffset < 0) {
            throw new IOException("inputOffset negative");
        } else if (copyLength > outputLength) {
            throw new IOException("Output length overrun");
        } else {
            try {
                // The input stream comes from an s built from source, inputOffset and copyLength,
                // by calling l(0L, k()) while holding that object's monitor.
                s slice = new s(source, inputOffset, copyLength);
                InputStream input;
                synchronized (slice) {
                    input = slice.l(0L, slice.k());
                }
                // copy in chunks of at most 16384 bytes
                try {
                    int remaining = copyLength;
                    // Each pass fills up to 16384 bytes, and the inner loop repeats read because
                    // one read may return fewer bytes than asked. Example: copyLength 20000 writes
                    // 16384 bytes, then 3616.
                    while (remaining > 0) {
                        int min = Math.min(remaining, 16384);
                        int read;
                        for (int offset = 0; offset < min; offset += read) {
                            read = input.read(buffer, offset, min - offset);
                            if (read == -1) {
                                throw new IOException("truncated input stream");
                            }
                        }
                        outputStream.write(buffer, 0, min);
                        remaining -= min;
                    }
                } catch (Throwable e) {
                    try {
                        input.close();
                    } catch (Throwable closeError) {
                        e.addSuppressed(closeError);
                    }
                    throw e;
                }
                input.close();
            } catch (EOFException e) {
                throw new IOException("patch underrun", e);
            }
        }
    }

    /**
     * Builds and shows an AlertDialog whose body is the inflated layout rLayout, wrapped in a
     * ScrollView when scrollable is true. dialogStyle 0 uses ctx's own theme; any other value
     * wraps ctx in a ContextThemeWrapper with that style. The only button is the negative one,
     * wired to CancelOnClickListener, and the dialog is not returned to the caller.
     */
    public static void showDialog(Context ctx, String title, int rLayout, Integer optional_icon, int dialogStyle, boolean scrollable, String negative_button_text, boolean cancellable, boolean cancelable_on_touch_outside) {

        AlertDialog.Builder builder = null;

        if(dialogStyle == 0)
            builder = new AlertDialog.Builder(ctx);
        else
            builder = new AlertDialog.Builder(new ContextThemeWrapper(ctx, dialogStyle));

        ScrollView scrollView = new ScrollView(ctx);
        scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        builder.setTitle(title);
        builder.setNegativeButton(negative_button_text, new CancelOnClickListener());

        if(optional_icon != null)
            builder.setIcon(optional_icon);

        LayoutInflater ll = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if(scrollable) {
            // A null parent means the layout root's own layout_ attributes are not applied; the
            // inflated view is attached to the ScrollView or dialog afterwards.
            View childView = ll.inflate(rLayout, null);
            scrollView.addView(childView);
            builder.setView(scrollView);
        }else{
            View childView = ll.inflate(rLayout, null);
            builder.setView(childView);
        }
        // Cancel flags are set on the created dialog just before show(). cancellable false also
        // blocks the back key, while cancelable_on_touch_outside controls outside taps separately.
        AlertDialog alertDialog = builder.create();

        alertDialog.setCancelable(cancellable);
        alertDialog.setCanceledOnTouchOutside(cancelable_on_touch_outside);
        alertDialog.show();
    }

    /**
     * Maps the integer codes 3, 5, 9, 14, 15 and 16 to SRC_OVER, SRC_IN, SRC_ATOP, MULTIPLY,
     * SCREEN and ADD. Any other code returns mode unchanged.
     */
    public static PorterDuff.Mode toPorterDuffMode(int i, PorterDuff.Mode mode) {
        if (i == 3) {
            return PorterDuff.Mode.SRC_OVER;
        }
        if (i == 5) {
            return PorterDuff.Mode.SRC_IN;
        }
        if (i == 9) {
            return PorterDuff.Mode.SRC_ATOP;
        }
        if (i == 14) {
            return PorterDuff.Mode.MULTIPLY;
        }
        if (i == 15) {
            return PorterDuff.Mode.SCREEN;
        }
        if (i != 16) {
            return mode;
        }
        return PorterDuff.Mode.ADD;
    }

    /**
     * layoutId is the dialog's content. dialogTheme, when positive, is the dialog theme.
     * Otherwise the context's default dialog theme is used.
     */
    public static Dialog createDialog(Context context, int layoutId, int dialogTheme, boolean cancelable, boolean cancelOnTouchOutside) {
        Dialog dialog;

        if(dialogTheme > 0)
            dialog = new Dialog(context, dialogTheme);
        else
            dialog = new Dialog(context);

        // Must come before setContentView, because a window feature cannot be requested once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // make the background transparent
        dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        dialog.setContentView(layoutId);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.setCancelable(cancelable);

        // The dialog is returned unshown; the caller decides when to call show().
        return dialog;
    }

    /**
     * Finds the largest start delay plus duration among children and prepends a ValueAnimator from
     * 0 to 0 with that duration, so the set always holds one animator spanning the whole run.
     * Example: children with (delay 100, duration 300) and (delay 0, duration 250) give a 400 ms
     * spacer. children is modified in place, so it must be a list that allows add.
     */
    public static void playWithTotalDuration(AnimatorSet play, List<Animator> children) {

        int childCount = children.size();
        long animationTime = 0;

        for (int i = 0; i < childCount; i++) {
            Animator animation = children.get(i);
            long startDelay = animation.getStartDelay();
            animationTime = Math.max(animationTime, (animation.getDuration() + startDelay));
        }

        ValueAnimator delay = ValueAnimator.ofInt(0, 0);
        delay.setDuration(animationTime);

        children.add(0,delay);

        play.playTogether(children);
    }

    /**
     * Keeps the sizes whose aspect-preserving fit inside size covers at least minRatio of size's
     * area. Each candidate is scaled by the smaller of the two side ratios, so one side matches
     * the target and the other fits inside. Example: target 1920x1080 and candidate 640x480 give
     * rw 3.0 and rh 2.25, a fit of 1440x1080 and ratio 0.75, which passes 0.74 but fails 0.85.
     * Null, not an empty list, is returned for empty input, a zero-area target or no survivors.
     */
    public static List<Size> filterByMinRatio(List<Size> list, Size size, float minRatio) {
        if(list.isEmpty())
            return null;

        if(size.area() == 0)
            return null;

        ArrayList<Size> filtered = new ArrayList<>();

        for(Size current_iter : list){
            if(current_iter.area() == 0)
                continue;

            int sw = current_iter.width;
            int sh = current_iter.height;

            int tw = size.width;
            int th = size.height;

            // compute resized image, to fit the canvas
            Dimensions2D fitSize = new Dimensions2D(0,0,0,0);
            if(sw != 0 && sh != 0) {
                float rw = (float)tw / sw;
                float rh = (float)th / sh;

                if(rw < rh) {
                    fitSize.width = tw;
                    fitSize.height = Math.round(rw * sh);
                }else{
                    fitSize.width = Math.round(rh * sw);
                    fitSize.height = th;
                }
                fitSize = new Dimensions2D(fitSize.left, fitSize.top, fitSize.width, fitSize.height);
            }

            float tta = fitSize.area();

            float ratio = tta/size.area();

            if(ratio >= minRatio) {
                current_iter = new Size(current_iter.width, current_iter.height);
                filtered.add(current_iter);
            }
        }

        if(filtered.isEmpty())
            return null;

        return filtered;
    }

    /**
     * Tries the intent from createStoreIntent first. For codes 0 and 2 it retries with an https
     * store page, and for code 1 with another store's http page, before showing a short centred
     * toast. Other codes get no web retry. The boolean from startActivitySafely drives every
     * fallback.
     */
    public static void openAppStore(Context context, int storeCode) {

        Intent intent = createStoreIntent(context, storeCode);

        if (storeCode == 0 || storeCode == 2) {

            if (!app.ads.AppUtils.startActivitySafely(context, intent)) {

                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
                // Reusing the same intent keeps FLAG_ACTIVITY_NEW_TASK from createStoreIntent and
                // only swaps the data URI.
                intent.setData(uri);

                if (!app.ads.AppUtils.startActivitySafely(context, intent))
                    showToast(context, "Could not open Google-Play, please install Google Play-Store app.",false, 0, 0);
            }

        } else if (storeCode == 1) {

            if (!app.ads.AppUtils.startActivitySafely(context, intent)) {

                Uri uri = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + context.getPackageName());
                intent.setData(uri);

                if (!app.ads.AppUtils.startActivitySafely(context, intent))
                    showToast(context, "Could not open Amazon, please install Amazon Appstore.",false, 0, 0);
            }
        } else{
            if (!app.ads.AppUtils.startActivitySafely(context, intent))
                showToast(context, "Could not open app store.",false, 0, 0);
        }
    }

    /**
     * Picks the candidate whose area is nearest the target area, measured as the absolute value of
     * candidate area over target area minus 1; ties keep the earlier entry because the test is
     * strict. Example: for target 1000x1000, 800x800 scores 0.36 and 1200x1000 scores 0.2, so
     * 1200x1000 wins. A candidate whose difference reaches 100000 is never chosen. The result is a
     * copy, or null for a null or empty list, a zero-area target or no usable candidate.
     */
    public static Size findClosestSize(List<Size> list, Size size) {
        if (list == null || list.isEmpty())
            return null;

        if (size.area() == 0)
            return null;

        Size result = null;
        float cs = 100000;
        for (Size current_iter : list) {

            if (current_iter.area() == 0)
                continue;

            float ratio = 1;
            float raw_size = ((float)current_iter.area()) / size.area();
            float diff = Math.abs(raw_size - ratio);

            if (diff < cs) {
                result = current_iter;
                cs = diff;
            }
        }

        if(result == null)
            return null;

        return new Size(result.width, result.height);
    }

    /**
     * resolveRefs true follows attribute references to the final value. A theme without attr gives
     * null, which the getTheme helpers turn into a default or an exception.
     */
    public static TypedValue resolveThemeAttribute(Context ctx, int attrId) {
        TypedValue tv = new TypedValue();
        Resources.Theme theme = ctx.getTheme();
        if (theme.resolveAttribute(attrId, tv, true)) {
            return tv;
        }
        return null;
    }

    /**
     * Runs filterByMinRatio and then findClosestSize with three falling coverage thresholds and
     * returns the first hit. Any candidate that fills more of the target is therefore preferred
     * over ones that are closer in area but fill less. dont_distort_picture selects 0.74, 0.59 and
     * 0.45 instead of 0.85, 0.70 and 0.55. Example: 640x480 into 1920x1080 covers 0.75, so it wins
     * the first pass when dont_distort_picture is true and otherwise the second pass.
     */
    public static Size findBestSize(List<Size> previews, Size targetSize, boolean dont_distort_picture) {
        if (previews == null || previews.isEmpty())
            return null;

        if (targetSize.area() == 0)
            return null;

        Size result = null;

        float MIN_RATIO = dont_distort_picture ? 0.74f : 0.85f; // first try the strictest ratio

        List<Size> tmpPrevs = filterByMinRatio(previews, targetSize, MIN_RATIO);

        result = findClosestSize(tmpPrevs, targetSize);

        if (result != null)
            return result;

        MIN_RATIO = dont_distort_picture ? 0.59f : 0.70f;  // ... if not available, relax it
        tmpPrevs = filterByMinRatio(previews, targetSize, MIN_RATIO);

        result = findClosestSize(tmpPrevs, targetSize);

        if (result != null)
            return result;

        MIN_RATIO = dont_distort_picture ? 0.45f : 0.55f;    // ... and relax it once more
        tmpPrevs = filterByMinRatio(previews, targetSize, MIN_RATIO);

        result = findClosestSize(tmpPrevs, targetSize);

        if (result != null)
            return result;

        result = findClosestSize(tmpPrevs, targetSize);

        if (result != null)
            return result;

        return null;
    }

    /**
     * Only a resolved value of boolean type counts, and non-zero data means true. A missing
     * attribute or any other type, such as an integer, returns defaultValue.
     */
    public static boolean getThemeBoolean(Context ctx, int attr, boolean defaultValue) {
        boolean result = defaultValue;
        TypedValue tv = resolveThemeAttribute(ctx, attr);
        if (tv != null && tv.type == TypedValue.TYPE_INT_BOOLEAN) {
            result = tv.data != 0;
        }
        return result;
    }

    /**
     * Returns null when no WindowManager is available, which showToast checks for. Otherwise the
     * metrics come from the default display.
     */
    public static DisplayMetrics getDisplayMetrics(Context context)
    {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();

        if(wm == null)
            return null;

        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }
    public static Object cachedComponent;

    /**
     * Treats a missing attribute as a theme setup error rather than falling back to a default. It
     * throws IllegalArgumentException whose message names sComponentName and the attribute's
     * resource name.
     */
    public static int getRequiredThemeValue(Context context, int attr, String sComponentName) {
        TypedValue themeValue = resolveThemeAttribute(context, attr);

        if (themeValue == null) {
            throw new IllegalArgumentException(
                    String.format(
                            "%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                            sComponentName, context.getResources().getResourceName(attr)));
        }

        return themeValue.data;
    }

    /**
     * Scales source to cover target using the larger of the two scale factors, so one side matches
     * target exactly and the other overflows; applyGravity then places the result over target.
     * Example: source 100x50 into target 200x200 gives sx 2 and sy 4, so 400x200, and
     * CENTER_HORIZONTAL puts left at target.left minus 100. A zero source side returns an all-zero
     * rectangle without placement.
     */
    public static Dimensions2D getCoverSize(Dimensions2D source, Dimensions2D target, int gravity) {
        Dimensions2D result = new Dimensions2D(0, 0, 0, 0);
        if (source.width == 0 || source.height == 0) {
            return result;
        }
        float sx = (float) target.width / source.width;
        float sy = (float) target.height / source.height;

        if (sx > sy) {
            result.width = target.width;
            result.height = Math.round(source.height * sx);
        } else {
            result.width = Math.round(source.width * sy);
            result.height = target.height;
        }

        return applyGravity(result, target, gravity);
    }

    /**
     * Logs a single counter event, and only while prefs.firstStartup is set. nBuild 0 to 6 selects
     * the event label; any other value logs nothing.
     */
    public static void logInstallCounter(PrefsHelper prefs, AnalyticsLogger logger, int nBuild) {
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

    /**
     * Wraps an ACTION_SEND text/plain intent in a chooser titled title. It starts the chooser for
     * result with request code 11 through app.ads.AppUtils.startActivityForResultSafely. A null
     * subject leaves EXTRA_SUBJECT out.
     */
    public static void shareText(Activity activity, String title, String subject, String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }

        intent.putExtra(Intent.EXTRA_TEXT, message);
        app.ads.AppUtils.startActivityForResultSafely(activity, Intent.createChooser(intent, title), 11);
    }

    /**
     * context must be an Activity, or the cast throws ClassCastException. The attributes only take
     * effect once written back with setAttributes. screenBrightness takes 0 to 1, and a negative
     * value restores the system default.
     */
    public static void setScreenBrightness(Context context, float brightness) {
        WindowManager.LayoutParams layoutParams = ((Activity) context).getWindow()
                .getAttributes();
        layoutParams.screenBrightness = brightness;
        ((Activity) context).getWindow().setAttributes(layoutParams);
    }

    /**
     * Counterpart of getCoverSize that uses the smaller scale, so the whole source fits inside
     * target. Example: source 100x50 into 200x200 gives sx 2 and sy 4, so 200x100, and
     * CENTER_VERTICAL puts top at target.top plus 50.
     */
    public static Dimensions2D getContainSize(Dimensions2D source, Dimensions2D target, int gravity) {

        Dimensions2D result = new Dimensions2D(0, 0, 0, 0);
        if (source.width == 0 || source.height == 0) {
            return result;
        }

        float sx = (float) target.width / source.width;
        float sy = (float) target.height / source.height;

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
        if (background instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable shapeDrawable = (MaterialShapeDrawable) background;
            // Only sets the elevation when the value actually changes; other background types are
            // left untouched.
            if (shapeDrawable.getElevation() != elevation) {
                shapeDrawable.setElevation(elevation);
            }
        }
    }

    /**
     * Does nothing for a null context. xFactor and yFactor are fractions of the screen width and
     * height, applied as offsets from the centre and floored to whole pixels. Example: xFactor 0.1
     * on a display 1080 pixels wide gives an x offset of 108. With no display metrics both offsets
     * stay 0.
     */
    public static void showToast(Context context, String msg, boolean longDuration, float xFactor, float yFactor) {

        if (context != null) {
            Toast toast;

            if (longDuration) {
                toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
                toast.setDuration(Toast.LENGTH_LONG);
            } else {
                toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
                toast.setDuration(Toast.LENGTH_SHORT);
            }

            // to move our toast at specific position on screen
            DisplayMetrics displayMetrics = getDisplayMetrics(context);
            int xOffset = 0;
            int yOffset = 0;
            if (null != displayMetrics) {
                xOffset = (int) Math.floor(xFactor * displayMetrics.widthPixels);
                yOffset = (int) Math.floor(yFactor * displayMetrics.heightPixels);
            }

            toast.setGravity(Gravity.CENTER, xOffset, yOffset);
            toast.show();
        }
    }

    /**
     * GONE also removes the view from layout, unlike INVISIBLE. Id 0 and missing views are
     * ignored.
     */
    public static void hideView(Activity activity, int viewId) {
        View foundView = activity.findViewById(viewId);
        if (foundView != null && viewId != 0) {
            foundView.setVisibility(View.GONE);
        }
    }


    /**
     * Feeds the bytes of all files, in list order, into one SHA-256 digest, so the same files in
     * another order hash differently. The 32-byte digest is Base64 encoded URL-safe, unpadded and
     * on one line, giving 43 characters. An empty list returns the encoded digest of empty input.
     */
    public static String computeSha256(List<File> inputFiles)
            throws IOException, NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA256");
        byte[] readBuffer = new byte[8192];
            for (File file : inputFiles) {
                try (InputStream inputStream = new FileInputStream(file)) {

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
        return Base64.encodeToString(messageDigest.digest(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /**
     * Sets the image only when the view, the view id and the resource id are all present and the
     * view is an ImageView or an ImageButton. Any other view is left unchanged.
     */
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

    /**
     * Blocks the calling thread until the task finishes, then returns its result or throws
     * ExecutionException through getTaskResult. An already complete task returns at once.
     * Otherwise the inline executor runs each listener on the thread that completes the task, and
     * either listener releases the latch.
     */
    public static <ResultT> ResultT awaitTask(Task<ResultT> task)
            throws ExecutionException, InterruptedException {
        if (task == null) {
            throw new NullPointerException("Task must not be null");
        }
        boolean isComplete;
        isComplete = task.isComplete();

        if (isComplete) {
            return getTaskResult(task);
        } else {
            java.util.concurrent.CountDownLatch taskListener = new java.util.concurrent.CountDownLatch(1);
            Executor taskExecutor = Runnable::run;
            task.addOnSuccessListener(taskExecutor, result -> taskListener.countDown());
            task.addOnFailureListener(taskExecutor, error -> taskListener.countDown());
            taskListener.await();

            return getTaskResult(task);
        }
    }

    /**
     * Any task that is not successful, including one not yet complete, makes this throw
     * ExecutionException wrapping task.getException().
     */
    public static <ResultT> ResultT getTaskResult(Task<ResultT> task) throws ExecutionException {

        if (task.isSuccessful()) {
            return task.getResult();
        }

        Exception exception;
        exception = task.getException();

        throw new ExecutionException(exception);
    }

    /**
     * Changes both the JVM default locale and the configuration of c's Resources, so strings
     * loaded through them afterwards use lang. Passing null metrics keeps the current display
     * metrics.
     */
    public static void setLocale(Context c, String lang) {
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration conf = new Configuration();
        conf.locale = myLocale;
        c.getResources().updateConfiguration(conf, null);
    }

    /**
     * Only when the elevation overlay is enabled, it sums the ViewCompat elevation of every
     * ancestor that is a View, stopping at the first non-View parent. The drawable is updated only
     * if that total changed. Example: parents at elevation 4 and 2 give 6.
     */
    public static void updateParentOffset(View view, MaterialShapeDrawable shapeDrawable) {
        boolean elevationOverlayEnabled = shapeDrawable.isElevationOverlayEnabled();
        if (elevationOverlayEnabled) {
            float parentAbsoluteElevation = 0;
            ViewParent viewParent = view.getParent();
            while (viewParent instanceof View) {
                View parentView = (View) viewParent;
                parentAbsoluteElevation += ViewCompat.getElevation(parentView);
                viewParent = viewParent.getParent();
            }
            if (shapeDrawable.getParentAbsoluteElevation() != parentAbsoluteElevation) {
                shapeDrawable.setParentAbsoluteElevation(parentAbsoluteElevation);
            }
        }
    }


    /**
     * Returns the reference so the check can be used inline in an assignment or argument.
     */
    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    /**
     * Only TextView instances get the text; other view types, id 0 and null text are ignored.
     * setDialogTextById below does the same for views found in a Dialog.
     */
    public static void setTextById(Activity activity, int viewId, String text) {
        View foundView = activity.findViewById(viewId);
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

    /**
     * Euclidean distance between the two points; Math.hypot avoids overflow in the squared terms.
     * Example: (0, 0) to (3, 4) gives 5.
     */
    public static float distance(float x1, float y1, float x2, float y2)
    {
        float dx = x1 - x2;
        float dy = y1 - y2;
        return (float) Math.hypot(dx, dy);
    }

    /**
     * Converts using the display density from getDisplayMetrics. Example: 16 dip on a display of
     * density 2.0 gives 32 pixels.
     */
    public static float dipToPixels(float dipValue, Context context)
    {
        DisplayMetrics metrics = getDisplayMetrics(context);
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    /**
     * Throws NullPointerException with a fixed message for null; any other value passes and
     * nothing is returned.
     */
    public static <T> void requireNonNullProvision(T value)
    {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Sets the text color on EditText and TextView views. Other view types, id 0 and missing views
     * are left unchanged.
     */
    public static void setViewTextColor(Activity activity, int viewId, int color)
    {
        View view = activity.findViewById(viewId);
        if(view != null && viewId != 0) {
            if(view instanceof EditText) {
                EditText textEdit = (EditText) view;
                textEdit.setTextColor(color);
            } else if(view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setTextColor(color);
            }
        }
    }

    public static void showView(Activity activity, int viewId)
    {
        View view = activity.findViewById(viewId);

        if(view != null && viewId != 0) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike the Formatter overload, the version is already known here. The LibraryVersion is
     * built immediately and registered as a ready instance in the Library set, with no
     * dependencies.
     */
    public static Component<?> createComponent(String libraryName, String version)
    {
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        return Component.intoSet(libraryVersion, Library.class);
    }

    /**
     * Epoch milliseconds do not depend on the calendar's time zone, so this is the current instant
     * as milliseconds since the epoch.
     */
    public static long currentUtcMillis()
    {
        return new GregorianCalendar(TimeZone.getTimeZone("UTC")).getTimeInMillis();
    }

    /**
     * month is zero-based as in Calendar, so January is 0. Hour, minute and second are set to zero
     * in UTC.
     */
    public static long utcDateMillis(int day, int month, int year)
    {
        GregorianCalendar dateCalendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        dateCalendar.set(year, month, day, 0, 0, 0);
        return dateCalendar.getTime().getTime();
    }

    /**
     * Picks the tint for the drawable's current state, or transparent when no state matches. It
     * returns null when either the tint list or the mode is null.
     */
    public static PorterDuffColorFilter createTintFilter(Drawable thumbDrawable, ColorStateList tintList, PorterDuff.Mode tintMode)
    {
        if(tintList == null || tintMode == null) {
            return null;
        }

        int color = tintList.getColorForState(thumbDrawable.getState(), Color.TRANSPARENT);
        return new  PorterDuffColorFilter(color, tintMode);
    }

    /**
     * Progress 0 gives start and 1 gives end; values outside 0 to 1 extrapolate. Example: lerp(10,
     * 20, 0.25) gives 12.5.
     */
    public static float lerp(float start, float end, float progress)
    {
        return start * (1.0F - progress) + end * progress;
    }

    /**
     * Restricts the send intent to one fixed package. queryIntentActivities checks that something
     * can handle it first, so the method returns false without starting anything when nothing can.
     */
    public static boolean shareToWhatsApp(Context context, String content)
    {   // Create the new Intent using the 'Send' action.
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        // Set the MIME type
        share.setType("text/plain");
        // Add the relevant data to the intent.
        share.putExtra(Intent.EXTRA_TEXT, content);
        // Set the package
        share.setPackage("com.whatsapp");
        if(!(context.getPackageManager().queryIntentActivities(share, 0).size() > 0)) {
            return false;
        }

        context.startActivity(share);
        return true;
    }

    /**
     * Builds an ObjectAnimator that moves the widget's RevealInfo toward a RevealInfo made from
     * finalRadius, left and right. On LOLLIPOP and later the widget must already hold a
     * RevealInfo. A platform circular reveal is then played together with it in an AnimatorSet.
     * That reveal takes finalRadius and left as its integer centre, the current radius as its
     * start and right as its end radius.
     */
    public static Animator createRevealAnimator(CircularRevealWidget revealView, float finalRadius, float left, float right)
    {
        Animator revealAnimator = ObjectAnimator.ofObject(revealView,
                CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,
                CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
                new CircularRevealWidget.RevealInfo(finalRadius, left, right));
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CircularRevealWidget.RevealInfo revealInfo = revealView.getRevealInfo();
            if(revealInfo == null) {
                throw new IllegalStateException(
                        "Caller must set a non-null RevealInfo before calling this" +
                                ".");
            }

            Animator circularRevealAnimator = ViewAnimationUtils.createCircularReveal((View) revealView, (int) finalRadius, (int) left,
                    revealInfo.radius, right);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(revealAnimator , circularRevealAnimator);
            revealAnimator = animatorSet;
        }

        return revealAnimator;
    }

    /**
     * True only for 5, 6 and 4, the three old states whose departure isStateTransition tests
     * first.
     */
    public static boolean isSettledState(int state)
    {
        return state == 5 ||
                state == 6 ||
                state == 4;
    }

    /**
     * True only for 2, 7 and 3.
     */
    public static boolean isAlternateState(int state)
    {
        return state == 2 ||
                state == 7 ||
                state == 3;
    }

    /**
     * Checks in order: leaving 5 for anything, leaving 6 for anything but 5, and leaving 4 for
     * anything. Then 3 may only go to 2, 7, 1 or 8, and 2 only to 1 or 8. Any other old state, and
     * staying in the same state, gives false. Example: 6 to 5 is false, 6 to 4 is true and 3 to 4
     * is false.
     */
    public static boolean isStateTransition(int oldState, int newState)
    {
        if (oldState == 5
                && newState != 5) {
            return true;
        }

        if (oldState == 6
                && newState != 6
                && newState != 5) {
            return true;
        }

        if (oldState == 4
                && newState != 4) {
            return true;
        }

        if (oldState == 3) {
            return newState == 2
                    || newState == 7
                    || newState == 1
                    || newState == 8;
        } else if (oldState == 2) {
            return newState == 1
                    || newState == 8;
        }
        return false;
    }

    /**
     * Presizes the builder to the exact result length. String.valueOf makes a null second value
     * count as four characters, matching the text that append writes for null. A null first value
     * throws NullPointerException. Example: ("a", "b") gives a:b.
     */
    public static String joinPair(String firstValue, String secondValue)
    {
        return new StringBuilder(firstValue.length() + 1
                + String.valueOf(secondValue).length()).append(firstValue).append(':')
                .append(secondValue).toString()
                ;
    }

    /**
     * Same sizing rule as joinPair with two separators. Example: ("x", "y", "z") gives x:y:z.
     */
    public static String joinTriple(String first, String second, String third)
    {
        final int n = first.length() + 1 + String.valueOf(second).length() + 1 + String.valueOf(third).length();
        return new StringBuilder(n).append(first).append(':')
                .append(second).append(':')
                .append(third).toString()
                ;
    }

    /**
     * Returns null when the Kotlin standard library is missing at run time, which shows up as
     * NoClassDefFoundError on first access.
     */
    public static String getKotlinVersion()
    {
        try {
            return KotlinVersion.CURRENT.toString();
        } catch(NoClassDefFoundError e) {
            return null;
        }
    }

    /**
     * Rebuilds an output from a patch stream. After a 4-byte magic and a version byte that must be
     * 4, each command byte either copies literal bytes from the patch or copies a range of
     * sourceFile, and a 0 byte ends the patch. outputLen caps the total bytes written. Any
     * failure, checked or not, is rethrown unchanged through sneakyThrow even though the method
     * declares no exceptions. target is flushed but not closed.
     */
    public static void applyPatch(r sourceFile, InputStream patch, OutputStream target, long outputLen)
    {
        try {
            long outputBytesLeft = outputLen;
            byte[] copyBuffer = new byte[16384];
            // Buffering lets the many one- and two-byte reads below avoid a call on the underlying
            // stream each time. DataInputStream reads every multi-byte field big-endian.
            InputStream patchFile = new BufferedInputStream(patch, 4096);
            DataInputStream patchIn = new DataInputStream(patchFile);
            int i;

            // A mismatched magic or version throws ca with the value found, before anything is
            // written to target.
            int magic = patchIn.readInt();
            if(magic != 0xD1FFD1FF) {
                throw new ca("Unexpected magic=" + String.format("%x", magic));
            } else {
                int version = patchIn.read();
                if(version != 4) {
                    throw new ca("Unexpected version=" + version);
                } else {
                    try {
                        int commandBits;
                        while(true) {
                            // Reaching the end of the stream before the 0 terminator is an error,
                            // so a truncated patch is never taken as complete.
                            commandBits = patchIn.read();
                            if(commandBits == -1) {
                                throw new IOException("Patch file overrun");
                            }

                            if(commandBits == 0) {
                                break;
                            }

                            long fileOffset;
                            // Commands 247 and 248 copy literal data whose length follows as an
                            // unsigned 16-bit or a signed 32-bit value. Commands 249 to 255 copy
                            // from sourceFile and read an offset of 2, 4 or 8 bytes followed by a
                            // length of 1, 2 or 4 bytes, as each case shows. Example: 250 followed
                            // by bytes 00 10 00 20 copies 32 bytes starting at offset 16.
                            switch(commandBits) {
                                case 247:
                                    i = patchIn.readUnsignedShort();
                                    copyBytes(copyBuffer, patchIn, target, i, outputBytesLeft);
                                    break;
                                case 248:
                                    i = patchIn.readInt();
                                    copyBytes(copyBuffer, patchIn, target, i, outputBytesLeft);
                                    break;
                                case 249:
                                    fileOffset = patchIn.readUnsignedShort();
                                    i = patchIn.read();
                                    // read returns -1 at the end of the stream instead of
                                    // throwing, so a missing one-byte length is checked here by
                                    // hand. readUnsignedShort and readInt throw EOFException
                                    // instead.
                                    if(i == -1) {
                                        throw new IOException("Unexpected end of patch");
                                    }

                                    copyPatchBytes(copyBuffer, sourceFile, target, fileOffset, i, outputBytesLeft);
                                    break;
                                case 250:
                                    fileOffset = patchIn.readUnsignedShort();
                                    i = patchIn.readUnsignedShort();
                                    copyPatchBytes(copyBuffer, sourceFile, target, fileOffset, i, outputBytesLeft);
                                    break;
                                case 251:
                                    fileOffset = patchIn.readUnsignedShort();
                                    i = patchIn.readInt();
                                    copyPatchBytes(copyBuffer, sourceFile, target, fileOffset, i, outputBytesLeft);
                                    break;
                                case 252:
                                    fileOffset = patchIn.readInt();
                                    i = patchIn.read();
                                    if(i == -1) {
                                        throw new IOException("Unexpected end of patch");
                                    }

                                    copyPatchBytes(copyBuffer, sourceFile, target, fileOffset, i, outputBytesLeft);
                                    break;
                                case 253:
                                    fileOffset = patchIn.readInt();
                                    i = patchIn.readUnsignedShort();
                                    copyPatchBytes(copyBuffer, sourceFile, target, fileOffset, i, outputBytesLeft);
                                    break;
                                case 254:
                                    fileOffset = patchIn.readInt();
                                    i = patchIn.readInt();
                                    copyPatchBytes(copyBuffer, sourceFile, target, fileOffset, i, outputBytesLeft);
                                    break;
                                case 255:
                                    fileOffset = patchIn.readLong();
                                    i = patchIn.readInt();
                                    copyPatchBytes(copyBuffer, sourceFile, target, fileOffset, i, outputBytesLeft);
                                    break;
                                default:
                                    // Command values below 247 are themselves the length of literal data
                                    i = commandBits;
                                    copyBytes(copyBuffer, patchIn, target, i, outputBytesLeft);
                            }

                            // i is the byte count of whichever command ran, so the budget checked
                            // by copyBytes and copyPatchBytes shrinks after each command. Example:
                            // outputLen 100 and a 60-byte literal leave 40, so a following copy of
                            // 50 fails with "Output length overrun".
                            outputBytesLeft -= i;
                        }
                    } finally {
                        // Flushes whatever was written even when a command fails, so partial
                        // output reaches target before the exception propagates.
                        target.flush();
                    }

                }
            }
        } catch(Throwable e) {
            // sneakyThrow always throws, so the outer throw never runs; its RuntimeException
            // return type only lets this line be written as a throw.
            throw sneakyThrow(e);
        }
    }

    /**
     * Literal-data counterpart of copyPatchBytes. It reads exactly length bytes from the patch
     * with readFully, in chunks of at most 16384, and writes each chunk to output. A negative
     * length or one above maxLength fails before any read. A patch ending mid-copy turns
     * EOFException into "patch underrun", and length 0 writes nothing.
     */
    public static void copyBytes(byte[] buffer, DataInputStream input, OutputStream output, int length, long maxLength) throws IOException
    {
        if (length < 0) {
            throw new IOException("copyLength negative");
        }
        if (length > maxLength) {
            throw new IOException("Output length overrun");
        }
        while (length > 0) {
            try {
                int chunk = Math.min(length, 16384);
                input.readFully(buffer, 0, chunk);
                output.write(buffer, 0, chunk);
                length -= chunk;
            } catch (EOFException e) {
                throw new IOException("patch underrun");
            }
        }
    }

    /**
     * Leaves an explicitly enabled component alone and enables an explicitly disabled one
     * directly. Any other setting, including the default, is settled by the manifest: activities,
     * services and providers are searched for the class name, and only a declared entry whose
     * isEnabled is true skips the change. Enabling passes DONT_KILL_APP, so the running app
     * process is not stopped.
     */
    public static void enableComponentIfNeeded(PackageManager packageManager, ComponentName component, int flags)
    {
        int setting = packageManager.getComponentEnabledSetting(component);
        switch(setting) {
            case PackageManager.COMPONENT_ENABLED_STATE_ENABLED:
                break;
            default:
                boolean componentEnabled = false;
                // An explicitly disabled component is enabled without looking at the manifest
                if(setting != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                    String packageName = component.getPackageName();
                    String className = component.getClassName();
                    // GET_DISABLED_COMPONENTS keeps disabled entries in the lists, so a component
                    // declared disabled is found and reported as not enabled rather than missing.
                    int packageManagerFlags = flags | PackageManager.GET_DISABLED_COMPONENTS;

                    try {
                        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, packageManagerFlags);
                        ComponentInfo[][] componentLists = new ComponentInfo[][]{
                                packageInfo.activities,
                                packageInfo.services,
                                packageInfo.providers
                        };
                        int listCount = 3;

                        for(int listIndex = 0; listIndex < listCount; ++listIndex) {
                            ComponentInfo[] list = componentLists[listIndex];
                            ComponentInfo ci = null;

                            // A component list is null when the flags did not ask for that kind of
                            // component, so it is skipped.
                            if(list != null) {
                                for(ComponentInfo candidate : list) {
                                    if(candidate.name.equals(className)) {
                                        ci = candidate;
                                        break;
                                    }
                                }
                            }

                            if(ci != null) {
                                componentEnabled = ci.isEnabled();
                                break;
                            }
                        }
                    } catch(PackageManager.NameNotFoundException e) {
                        // An unknown package leaves the component to be enabled below
                    }
                }

                if(!componentEnabled) {
                    packageManager.setComponentEnabledSetting(component,
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP
                    );
                }
        }
    }

    /**
     * Reads four bytes from offset as two little-endian shorts, low half first. Example: bytes 01
     * 00 00 80 give 0x80000001, held as a positive long.
     */
    public static long readUnsignedInt(byte[] buffer, int offset)
    {
        return ((long) readUnsignedShort(buffer, offset) |
                (long) readUnsignedShort(buffer, offset + 2) << 16) & 4294967295L;
    }

    /**
     * Little-endian, so bytes 34 12 give 0x1234. Masking with 255 stops sign extension of byte
     * values above 127, and buffer needs at least offset + 2 elements.
     */
    public static int readUnsignedShort(byte[] buffer, int offset)
    {
        return (buffer[offset] & 255) << 0 | (buffer[offset + 1] & 255) << 8;
    }

    /**
     * Any family other than CUT falls back to a rounded corner.
     */
    public static CornerTreatment createCornerTreatment(int cornerFamily)
    {
        switch (cornerFamily) {
            case CornerFamily.CUT:
                return new CutCornerTreatment();
            case CornerFamily.ROUNDED:
            default:
                return new RoundedCornerTreatment();
        }
    }

    /**
     * Strips a trailing underscore-and-digits suffix and .apk, then maps the rest to a split name.
     * base-master becomes the empty string, and other base- names swap base- for config. Any other
     * name turns each hyphen into .config. and drops .config.master. Examples: base-xxhdpi.apk
     * gives config.xxhdpi, feature-master_2.apk gives feature and feature-fr.apk gives
     * feature.config.fr.
     */
    public static String getSplitName(File apk)
    {
        if (!apk.getName().endsWith(".apk")) {
            throw new IllegalArgumentException("Non-apk found in splits directory.");
        }
        String apkName = apk.getName().replaceFirst("(_\\d+)?\\.apk", "");
        if (apkName.equals("base-master")) {
            return "";
        } else if (apkName.startsWith("base-")) {
            return apkName.replace("base-", "config.");
        }
        return apkName.replace("-", ".config.").replace(".config.master", "");
    }

    /**
     * Codes 0 and 2 give the same market: URI, code 1 another store's app URI, and any other code
     * an http store web page. Every intent gets FLAG_ACTIVITY_NEW_TASK, so it can be started from
     * a non-Activity context.
     */
    public static Intent createStoreIntent(Context context, int storeId)
    {
        String packageName = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        switch(storeId) {
            case 1:
                intent.setData(Uri.parse("amzn://apps/android?p=" + packageName));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return intent;
            case 2:
                intent.setData(Uri.parse("market://details?id=" + packageName));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return intent;
            case 0:
                intent.setData(Uri.parse("market://details?id=" + packageName));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return intent;
            default:
                intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return intent;
        }
    }

    /**
     * Logs and returns false when any argument is empty. The key is decoded with iab.util.Base64
     * and parsed as an X.509 RSA public key, and a bad key throws IllegalArgumentException instead
     * of returning false. The signature is then checked as SHA1withRSA over signedData's bytes in
     * the platform default charset. Any exception in that step is logged and yields false.
     */
    public static boolean verifyPurchaseSignature(String publicKey, String signedData, String signature)
    {
        if(
            TextUtils.isEmpty(signedData) ||
            TextUtils.isEmpty(publicKey) ||
            TextUtils.isEmpty(signature)
        ) {
            Log.e("IABUtil/Security", "Purchase verification failed: missing data.");
            return false;
        }
        PublicKey key;
        try {
            byte[] keyData = iab.util.Base64.decode(publicKey);
            key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyData));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            Log.e("IABUtil/Security", "Invalid key specification.");
            throw new IllegalArgumentException(e);
        } catch (Base64DecoderException e) {
            Log.e("IABUtil/Security", "Base64 decoding failed.");
            throw new IllegalArgumentException(e);
        }

        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            sig.update(signedData.getBytes());
            if (!sig.verify(iab.util.Base64.decode(signature))) {
                Log.e("IABUtil/Security", "Signature verification failed.");
                return false;
            }

            return true;
        } catch (NoSuchAlgorithmException e) {
            Log.e("IABUtil/Security", "NoSuchAlgorithmException.");
        } catch (InvalidKeyException e) {
            Log.e("IABUtil/Security", "Invalid key specification.");
        } catch (SignatureException e) {
            Log.e("IABUtil/Security", "Signature exception.");
        } catch (Base64DecoderException e) {
            Log.e("IABUtil/Security", "Base64 decoding failed.");
        }

        return false;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
