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
import app.ads.ColorUtils;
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

    public static Component<?> createComponent(String str, Formatter<Context> formatter) {
        return Component.intoSetBuilder(Library.class)
                .add(Dependency.required(Context.class))
                .factory(container -> createFromProvider(str, formatter, container))
                .build();
    }

    public static int getThemeIntOrDefault(Context ctx, int attr, int defaultValue) {
        TypedValue tv = resolveThemeAttribute(ctx, attr);
        if (tv != null) {
            return tv.data;
        }
        return defaultValue;
    }

    public static int getThemeAttrForView(View view, int attr) {
        return getRequiredThemeValue(view.getContext(), attr, view.getClass().getCanonicalName());
    }

    /**
     * A resource id is resolved through a_2.a first. The TypedArray's own value is used when the
     * index is absent, the id is 0 or that lookup yields null.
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
     * offset must have at least two elements. It receives base minus target in screen coordinates,
     * e.g. base (100,200) and target (40,50) give (60,150). It is set to (-1,-1) when either view
     * is missing.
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
     * A null active network is not trusted as offline, so the per-type Wi-Fi and mobile checks
     * still run. A non-null but disconnected one is.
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

    public static boolean isSpecialSamsungDevice() {
        String str = Build.DEVICE;
        if (str == null) {
            return false;
        }
        if (!Build.BRAND.equalsIgnoreCase("samsung")) {
            return false;
        }
        // Upper-casing with Locale.US keeps the prefix match independent of the device locale.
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

    public static boolean isViewGone(Activity activity, int viewId) {
        View view = activity.findViewById(viewId);
        // 8 is View.GONE. A missing view or id 0 reports false.
        if (view == null || viewId == 0 || view.getVisibility() != 8) {
            return false;
        }
        return true;
    }

    public static boolean isKindleFire() {
        if(!Build.MANUFACTURER.equalsIgnoreCase("Amazon"))
            return false;

        String str = Build.MODEL;
        // The manufacturer must already match. The model matches either the exact name or the "KF"
        // prefix, both ignoring case.
        if(!str.equalsIgnoreCase("Kindle Fire") && !str.toUpperCase(Locale.US).startsWith("KF"))
            return false;

        return true;
    }

    public static boolean isLayoutRtl(View view) {
        if (ViewCompat.getLayoutDirection(view) == 1) {
            return true;
        }
        return false;
    }

    public static boolean isViewVisible(Activity activity, int viewId) {
        View view = activity.findViewById(viewId);
        // 0 is View.VISIBLE. A missing view or id 0 reports false.
        if (view == null || viewId == 0 || view.getVisibility() != 0) {
            return false;
        }
        return true;
    }

    public static boolean isWhatsAppInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // 128 is PackageManager.GET_META_DATA. Only whether the lookup throws matters.
            packageManager.getPackageInfo("com.whatsapp", 128);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static Library createFromProvider(String str, Formatter<Context> formatter, ComponentContainer container) {
        return new LibraryVersion(str, formatter.format(container.get(Context.class)));
    }

    /**
     * Scales the source colour's alpha by alpha_factor before compositing over dst_color. Example:
     * alpha 200 with factor 0.5 gives 100.
     */
    public static int compositeColorAlpha(int dst_color, int src_color_alpha, float alpha_factor) {
        int gated_alpha = Math.round(((float)Color.alpha(src_color_alpha)) * alpha_factor);
        int faded_src = androidx.core.graphics.ColorUtils.setAlphaComponent(src_color_alpha, gated_alpha);
        return androidx.core.graphics.ColorUtils.compositeColors(faded_src, dst_color);
    }

    /**
     * Places child against parent. altWidth/altHeight act as the position and width/height as the
     * extent. gravity takes android.view.Gravity flags; an axis with none of LEFT, RIGHT and
     * CENTER_HORIZONTAL (or TOP, BOTTOM and CENTER_VERTICAL) keeps the child's own position.
     */
    public static Dimensions2D applyGravity(Dimensions2D child, Dimensions2D parent, int gravity){

        Dimensions2D ret = new Dimensions2D(child.altWidth, child.altHeight, child.width, child.height);
        // horizontal placement
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;

        // LEFT aligns to parent's start, RIGHT to its far edge and CENTER_HORIZONTAL centres.
        // Example: parent altWidth 10, width 100 and child width 30 give 10, 80 and 45.
        if(horizontal == Gravity.LEFT)
            ret.altWidth = parent.altWidth;
        if(horizontal == Gravity.RIGHT)
            ret.altWidth = parent.altWidth + parent.width - child.width;
        if(horizontal == Gravity.CENTER_HORIZONTAL)
            ret.altWidth = parent.altWidth + (int)Math.floor((parent.width - child.width)/2);

        // vertical placement
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;

        // TOP, BOTTOM and CENTER_VERTICAL mirror LEFT, RIGHT and CENTER_HORIZONTAL.
        if(vertical == Gravity.TOP)
            ret.altHeight = parent.altHeight;
        if(vertical == Gravity.BOTTOM)
            ret.altHeight = parent.altHeight + parent.height - child.height;
        if(vertical == Gravity.CENTER_VERTICAL)
            ret.altHeight = parent.altHeight + (int)Math.floor((parent.height - child.height)/2);

        return ret;
    }

    /**
     * Copies copyLength bytes, starting at inputOffset in source, to outputStream. Negative
     * lengths or offsets and a copyLength above outputLength are rejected before anything is read.
     * buffer must hold at least min(copyLength, 16384) bytes. A copyLength of 0 writes nothing,
     * but the slice stream is still opened and closed.
     */
    public static void copyPatchBytes(byte[] buffer, r source, OutputStream outputStream, long inputOffset, int copyLength, long outputLength) throws IOException {
        if (copyLength < 0) {
            throw new IOException("copyLength negative");
        } else if (inputOffset < 0) {
            throw new IOException("inputOffset negative");
        } else if (((long) copyLength) > outputLength) {
            throw new IOException("Output length overrun");
        } else {
            try {
                s slice = new s(source, inputOffset, (long) copyLength);
                InputStream input;
                synchronized (slice) {
                    input = slice.l(0L, slice.k());
                }
                // copy in chunks of at most 16384 bytes
                try {
                    int remaining = copyLength;
                    // Works in chunks of at most 16384 bytes, e.g. 40000 bytes go out as 16384,
                    // 16384 and 7232.
                    while (remaining > 0) {
                        int min = Math.min(remaining, 16384);
                        int read;
                        // read may return fewer bytes than asked, so it repeats until the chunk is
                        // full. End of stream before that point means the source is shorter than
                        // copyLength.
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
     * dialogStyle 0 keeps the context's own theme. Any other value wraps the context in that
     * style. With scrollable set, the layout is placed inside a ScrollView so long content can
     * scroll.
     */
    public static void showDialog(Context ctx, String title, int rLayout, Integer optional_icon, int dialogStyle, boolean scrollable, String negative_button_text, boolean xxx_cancellable, boolean xxx_cancelable_on_touch_outside) {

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
            View childView = ll.inflate(rLayout, null);
            scrollView.addView(childView);
            builder.setView(scrollView);
        }else{
            View childView = ll.inflate(rLayout, null);
            builder.setView(childView);
        }
        AlertDialog alertDialog = builder.create();

        alertDialog.setCancelable(xxx_cancellable);
        alertDialog.setCanceledOnTouchOutside(xxx_cancelable_on_touch_outside);
        alertDialog.show();
    }

    /**
     * Only codes 3, 5, 9, 14, 15 and 16 map to a mode. Any other value returns the given fallback
     * mode.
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
     * themeId is passed to setContentView as the layout. resource, when positive, is the dialog
     * theme. Otherwise the context's default dialog theme is used.
     */
    public static Dialog createDialog(Context context, int themeId, int resource, boolean cancelable, boolean c_out_touch_cancel) {
        Dialog dialog;

        if(resource > 0)
            dialog = new Dialog(context, resource);
        else
            dialog = new Dialog(context);

        // Must come before setContentView. The platform throws if a window feature is requested
        // after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // make the background transparent
        dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        dialog.setContentView(themeId);
        dialog.setCanceledOnTouchOutside(c_out_touch_cancel);
        dialog.setCancelable(cancelable);

        return dialog;
    }

    /**
     * Prepends a no-op animator lasting as long as the latest-ending child (duration plus start
     * delay). The set then runs for at least that time. Example: 300 ms + 100 ms delay and 500 ms
     * + 0 delay give 500 ms. children is modified in place, so it must be a mutable list.
     */
    public static void playWithTotalDuration(AnimatorSet play, List<Animator> children) {

        int childCount = children.size();
        long animationTime = 0;

        for (int i = 0; i < childCount; i++) {
            Animator animation = (Animator) children.get(i);
            long startDelay = animation.getStartDelay();
            animationTime = Math.max(animationTime, (animation.getDuration() + startDelay));
        }

        ValueAnimator delay = ValueAnimator.ofInt(0, 0);
        delay.setDuration(animationTime);

        children.add(0,delay);

        play.playTogether(children);
    }

    /**
     * Scales each candidate to fit inside size while keeping its aspect, then keeps it if the
     * fitted area divided by the target area is at least minRatio. Example: target 1920x1080 and
     * candidate 640x480 give rw=3 and rh=2.25, so the fit is 1440x1080 and the ratio is
     * 1555200/2073600 = 0.75. Returns null rather than an empty list, including when nothing
     * passes.
     */
    public static List<Size> filterByMinRatio(List<Size> list, Size size, float minRatio) {
        if(list.isEmpty())
            return null;

        if(size.area() == 0)
            return null;

        ArrayList<Size> list_2 = new ArrayList<>();

        for(Size current_iter : list){
            // Zero-area candidates are skipped so they cannot pass with a ratio of 0 when minRatio
            // is 0.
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

                // The smaller scale factor fits the candidate inside the target, so one side
                // matches exactly and the other is at most the target's.
                if(rw < rh) {
                    fitSize.width = tw;
                    fitSize.height = Math.round(rw * sh);
                }else{
                    fitSize.width = Math.round(rh * sw);
                    fitSize.height = th;
                }
                fitSize = new Dimensions2D(fitSize.altWidth, fitSize.altHeight, fitSize.width, fitSize.height);
            }

            float tta = fitSize.area();

            float ratio = (float)tta/size.area();

            if(ratio >= minRatio) {
                current_iter = new Size(current_iter.width, current_iter.height);
                list_2.add(current_iter);
            }
        }

        if(list_2.isEmpty())
            return null;

        return list_2;
    }

    /**
     * Codes 0 and 2, and code 1, first try the store intent, then retry the same intent with a web
     * URL for this package. Other codes get only one attempt. A toast is shown when every attempt
     * fails. intent is modified by setData.
     */
    public static void openAppStore(Context context, int storeCode) {

        Intent intent = createStoreIntent(context, storeCode);

        if (storeCode == 0 || storeCode == 2) {

            if (!app.ads.AppUtils.startActivitySafely(context, intent)) {

                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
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
     * Picks the candidate whose area, divided by the target area, is closest to 1. Example: for a
     * target area of 100, areas 80 (diff 0.2) and 130 (diff 0.3) give 80. On a tie the earlier
     * entry wins. A difference of 100000 or more is never chosen. The result is a new Size, not
     * the list element.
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
     * References are followed, so tv holds the final value. Returns null when the theme lacks the
     * attribute.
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
     * Tries three decreasing ratio thresholds in turn. dont_distort_picture uses the lower value
     * at each step (0.74/0.59/0.45 against 0.85/0.70/0.55). Returns null if no candidate passes
     * even the last threshold.
     */
    public static Size findBestSize(List<Size> xxx_previews, Size c_size, boolean dont_distort_picture) {
        if (xxx_previews == null || xxx_previews.isEmpty())
            return null;

        if (c_size.area() == 0)
            return null;

        Size xxx_result = null;

        float MIN_RATIO = dont_distort_picture ? 0.74f : 0.85f; // first try the strictest ratio

        List<Size> tmpPrevs = filterByMinRatio(xxx_previews, c_size, MIN_RATIO);

        xxx_result = findClosestSize(tmpPrevs, c_size);

        if (xxx_result != null)
            return xxx_result;

        MIN_RATIO = dont_distort_picture ? 0.59f : 0.70f;  // ... if not available, relax it
        tmpPrevs = filterByMinRatio(xxx_previews, c_size, MIN_RATIO);

        xxx_result = findClosestSize(tmpPrevs, c_size);

        if (xxx_result != null)
            return xxx_result;

        MIN_RATIO = dont_distort_picture ? 0.45f : 0.55f;    // ... and relax it once more
        tmpPrevs = filterByMinRatio(xxx_previews, c_size, MIN_RATIO);

        xxx_result = findClosestSize(tmpPrevs, c_size);

        if (xxx_result != null)
            return xxx_result;

        xxx_result = findClosestSize(tmpPrevs, c_size);

        if (xxx_result != null)
            return xxx_result;

        return null;
    }

    public static boolean getThemeBoolean(Context ctx, int attr, boolean defaultValue) {
        boolean result = defaultValue;
        TypedValue tv = resolveThemeAttribute(ctx, attr);
        // Only a boolean-typed value counts. Any other type keeps defaultValue.
        if (tv != null && tv.type == TypedValue.TYPE_INT_BOOLEAN) {
            result = tv.data == 0 ? false : true;
        }
        return result;
    }

    public static DisplayMetrics getDisplayMetrics(Context context)
    {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();

        // Returns null when no window service is available.
        if(wm == null)
            return null;

        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }
    public static Object cachedComponent;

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
        app.ads.AppUtils.startActivityForResultSafely(activity, Intent.createChooser(intent, title), 11);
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
        if (background instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable shapeDrawable = (MaterialShapeDrawable) background;
            // Only sets the elevation when the value actually changes; other background types are
            // left untouched.
            if (shapeDrawable.getElevation() != elevation) {
                shapeDrawable.setElevation(elevation);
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

    public static <ResultT> ResultT awaitTask(Task<ResultT> task)
            throws ExecutionException, InterruptedException {
        if (task == null) {
            throw new NullPointerException("Task must not be null");
        }
        boolean isComplete;
        isComplete = task.isComplete();

        // An already finished task returns at once without registering listeners.
        if (isComplete) {
            return getTaskResult(task);
        } else {
            java.util.concurrent.CountDownLatch taskListener = new java.util.concurrent.CountDownLatch(1);
            Executor taskExecutor = Runnable::run;
            task.addOnSuccessListener(taskExecutor, result -> taskListener.countDown());
            task.addOnFailureListener(taskExecutor, error -> taskListener.countDown());
            // Blocks the calling thread until the listener lets it go.
            taskListener.await();

            return getTaskResult(task);
        }
    }

    public static <ResultT> ResultT getTaskResult(Task<ResultT> task) throws ExecutionException {

        if (task.isSuccessful()) {
            return task.getResult();
        }

        Exception exception;
        exception = task.getException();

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

    public static void updateParentOffset(View view, MaterialShapeDrawable shapeDrawable) {
        boolean elevationOverlayEnabled = shapeDrawable.isElevationOverlayEnabled();
        if (elevationOverlayEnabled) {
            float parentAbsoluteElevation = 0;
            ViewParent viewParent = view.getParent();
            // Adds up every View ancestor until the first parent that is not a View.
            while (viewParent instanceof View) {
                View parentView = (View) viewParent;
                parentAbsoluteElevation += ViewCompat.getElevation(parentView);
                viewParent = viewParent.getParent();
            }
            // Redraw only on change, so repeated calls with the same total do no extra work.
            if (shapeDrawable.getParentAbsoluteElevation() != parentAbsoluteElevation) {
                shapeDrawable.setParentAbsoluteElevation(parentAbsoluteElevation);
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

    // Returns up to four colours for the given team or country; unused slots stay 0.
    public static int[] teamColors(String teamName) {

        // Java zero-fills a new int array, and that is what leaves unused slots at 0. No case
        // writes above index 3. A fifth colour would throw ArrayIndexOutOfBoundsException instead
        // of being dropped, so adding one needs a larger array. Every case fills slots 0 and 1,
        // and the filled slots always form a run from index 0. That makes the first 0 mark the
        // count, which is 2, 3 or 4.
        int[] colors = new int[4];
        // A null teamName throws NullPointerException here, before the switch. Lowercasing is the
        // only normalisation, so "FC Barcelona" and "fc barcelona" reach the same case. Leading or
        // trailing spaces, doubled spaces and a different accent form are not normalised, so such
        // names fall through to the default.
        String t = teamName.toLowerCase(Locale.US);

        // A String switch matches by equals, so the lowercased input must equal a label exactly.
        // Every label is lowercase, so a new label containing an upper-case letter could never
        // match. A duplicated label does not compile, so each name maps to exactly one palette. A
        // suffix in parentheses makes a separate key, and the caller must pass it literally:
        // "Liverpool (Triple)" lowercases to "liverpool (triple)", while "liverpool triple" takes
        // the default.
        switch (t) {
            case "sassuolo":
                // Color.rgb packs 0xFF000000 | r << 16 | g << 8 | b. For example, Color.rgb(0,
                // 167, 82) is 0xFF00A752, and white, Color.rgb(255, 255, 255), is 0xFFFFFFFF,
                // which is -1 as an int.
                colors[0] = Color.rgb(0, 167, 82);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "hurac\u00e1n cah":
                // Hex entries go through ColorUtils.parseHexColor. The strings in this method
                // appear both with and without a leading '#', and in both upper and lower case. A
                // new entry should copy a form already used here.
                colors[0] = ColorUtils.parseHexColor("f30000");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "botswana":
                colors[0] = Color.rgb(117, 170, 219);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "san francisco 49ers":
                colors[0] = Color.rgb(170, 0, 0);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(173, 153, 93);
                break;
            case "sivasspor fk":
                colors[0] = ColorUtils.parseHexColor("da0020");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "detroit pistons":
                colors[0] = Color.rgb(200, 16, 46);
                colors[1] = Color.rgb(29, 66, 138);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "torino fc":
                colors[0] = Color.rgb(138, 30, 3);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "atlanta falcons":
                colors[0] = Color.rgb(167, 25, 48);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "sd huesca":
                colors[0] = Color.rgb(35, 48, 129);
                colors[1] = Color.rgb(208, 10, 41);
                break;
            // This is a separate key from "cska moscow bc". The two share no colour.
            case "pfc cska moscow":
                colors[0] = ColorUtils.parseHexColor("293484");
                colors[1] = ColorUtils.parseHexColor("d91521");
                break;
            case "pachuca cf":
                colors[0] = ColorUtils.parseHexColor("162577");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "madagascar":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(252, 61, 50);
                colors[2] = Color.rgb(0, 126, 58);
                break;
            case "st. louis cardinals":
                colors[0] = Color.rgb(196, 30, 58);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "fc akhmat grozny":
                colors[0] = ColorUtils.parseHexColor("00A651");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("ED1C24");
                break;
            case "bahia ec":
                colors[0] = ColorUtils.parseHexColor("CB001E");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("1E3D96");
                break;
            case "somalia":
                colors[0] = Color.rgb(65, 137, 221);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "portland timbers":
                colors[0] = Color.rgb(0, 72, 43);
                colors[1] = Color.rgb(228, 225, 30);
                break;
            case "club necaxa":
                colors[0] = ColorUtils.parseHexColor("ed1c24");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "wolverhampton":
                colors[0] = Color.rgb(253, 185, 19);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            // These two colours are also the default's. Changing them here without the default
            // makes unmatched names stop matching this team's result.
            case "fc barcelona":
                colors[0] = Color.rgb(0, 77, 152);
                colors[1] = Color.rgb(168, 19, 62);
                break;
            case "edmonton oilers":
                colors[0] = Color.rgb(252, 76, 0);
                colors[1] = Color.rgb(4, 30, 66);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "real sociedad":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 104, 181);
                break;
            case "saski baskonia bc":
                colors[0] = ColorUtils.parseHexColor("AB192C");
                colors[1] = ColorUtils.parseHexColor("0D2241");
                break;
            case "vitesse sbv":
                colors[0] = ColorUtils.parseHexColor("ffd500");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "los angeles rams":
                colors[0] = Color.rgb(0, 53, 148);
                colors[1] = Color.rgb(255, 209, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "fc dallas":
                colors[0] = Color.rgb(209, 18, 65);
                colors[1] = Color.rgb(0, 62, 126);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            // Slots 0 and 1 repeat "portugal", and slot 2 adds yellow (255, 255, 0). A change to
            // either case should be mirrored in the other.
            case "portugal (triple)":
                colors[0] = Color.rgb(255, 0, 0);
                colors[1] = Color.rgb(0, 102, 0);
                colors[2] = Color.rgb(255, 255, 0);
                break;
            case "club puebla":
                colors[0] = ColorUtils.parseHexColor("0087CC");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "ecuador":
                colors[0] = Color.rgb(255, 221, 0);
                colors[1] = Color.rgb(3, 78, 162);
                colors[2] = Color.rgb(237, 28, 36);
                break;
            case "sevilla fc":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(244, 51, 51);
                break;
            case "detroit lions":
                colors[0] = Color.rgb(0, 118, 182);
                colors[1] = Color.rgb(176, 183, 188);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "pfc krylia sovetov":
                colors[0] = ColorUtils.parseHexColor("00A652");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("0063B0");
                break;
            case "new england revolution":
                colors[0] = Color.rgb(229, 25, 56);
                colors[1] = Color.rgb(0, 43, 92);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "new orleans pelicans":
                colors[0] = Color.rgb(0, 22, 65);
                colors[1] = Color.rgb(225, 58, 62);
                break;
            case "sd eibar":
                colors[0] = Color.rgb(0, 113, 185);
                colors[1] = Color.rgb(170, 9, 60);
                break;
            case "\u017ealgiris bc":
                colors[0] = ColorUtils.parseHexColor("0C6731");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "philadelphia eagles":
                colors[0] = Color.rgb(0, 76, 84);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "kazakhstan":
                colors[0] = Color.rgb(0, 175, 202);
                colors[1] = Color.rgb(254, 197, 12);
                break;
            case "jamaica":
                colors[0] = Color.rgb(48, 138, 42);
                colors[1] = Color.rgb(249, 218, 0);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "boston celtics":
                colors[0] = Color.rgb(0, 122, 51);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "san lorenzo casla":
                colors[0] = ColorUtils.parseHexColor("E31E27");
                colors[1] = ColorUtils.parseHexColor("22376E");
                break;
            case "philadelphia flyers":
                colors[0] = Color.rgb(247, 73, 2);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "fc lokomotiv moscow":
                colors[0] = ColorUtils.parseHexColor("ED1C24");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("00A651");
                break;
            case "utah jazz":
                colors[0] = Color.rgb(0, 71, 27);
                colors[1] = Color.rgb(249, 160, 27);
                colors[2] = Color.rgb(0, 43, 92);
                break;
            case "sacramento kings":
                colors[0] = Color.rgb(91, 43, 130);
                colors[1] = Color.rgb(99, 113, 122);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "portimonense sc":
                colors[0] = ColorUtils.parseHexColor("ffffff");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "fulham fc":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "real zaragoza":
                colors[0] = Color.rgb(33, 62, 160);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "paderborn":
                colors[0] = ColorUtils.parseHexColor("#0065A5");
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "lyonnais":
                colors[0] = ColorUtils.parseHexColor("#003a80");
                colors[1] = ColorUtils.parseHexColor("#da001a");
                break;
            case "barbados":
                colors[0] = Color.rgb(0, 38, 127);
                colors[1] = Color.rgb(255, 199, 38);
                break;
            case "cabo verde":
                colors[0] = Color.rgb(0, 56, 147);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(206, 17, 38);
                break;
            case "florida panthers":
                colors[0] = Color.rgb(200, 16, 46);
                colors[1] = Color.rgb(4, 30, 66);
                colors[2] = Color.rgb(255, 255, 255);
                colors[3] = Color.rgb(185, 151, 91);
                break;
            // This is a separate key from "khimki bc", with a different palette.
            case "fc khimki":
                colors[0] = ColorUtils.parseHexColor("C40003");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "mozambique":
                colors[0] = Color.rgb(210, 16, 52);
                colors[1] = Color.rgb(0, 113, 104);
                colors[2] = Color.rgb(0, 0, 0);
                colors[3] = Color.rgb(252, 225, 0);
                break;
            // Slots 0 and 1 repeat "bayern munchen", and slot 2 adds a blue. Keep the shared
            // entries in step.
            case "bayern munchen (triple)":
                colors[0] = ColorUtils.parseHexColor("#f30107");
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = ColorUtils.parseHexColor("#0066b2");
                break;
            case "houston texans":
                colors[0] = Color.rgb(3, 32, 47);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(167, 25, 48);
                break;
            case "montenegro":
                colors[0] = Color.rgb(233, 23, 40);
                colors[1] = Color.rgb(254, 224, 20);
                break;
            case "minnesota vikings":
                colors[0] = Color.rgb(79, 38, 131);
                colors[1] = Color.rgb(255, 198, 47);
                break;
            case "philadelphia phillies":
                colors[0] = Color.rgb(232, 24, 40);
                colors[1] = Color.rgb(40, 72, 152);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "aldosivi caa":
                colors[0] = ColorUtils.parseHexColor("FFDE00");
                colors[1] = ColorUtils.parseHexColor("3FA925");
                break;
            case "new york giants":
                colors[0] = Color.rgb(1, 35, 82);
                colors[1] = Color.rgb(163, 13, 45);
                colors[2] = Color.rgb(155, 161, 162);
                break;
            case "nashville predators":
                colors[0] = Color.rgb(255, 184, 28);
                colors[1] = Color.rgb(4, 30, 66);
                break;
            case "khimki bc":
                colors[0] = ColorUtils.parseHexColor("EDC201");
                colors[1] = ColorUtils.parseHexColor("1142A7");
                break;
            case "banfield cab":
                colors[0] = ColorUtils.parseHexColor("03953f");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "fc orenburg":
                colors[0] = ColorUtils.parseHexColor("034EA2");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "suriname":
                colors[0] = Color.rgb(0, 114, 41);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(210, 16, 52);
                break;
            case "england":
                colors[0] = Color.rgb(206, 17, 35);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "gaziantep fk":
                colors[0] = ColorUtils.parseHexColor("e12230");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "cincinnati reds":
                colors[0] = Color.rgb(198, 1, 31);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "st. louis blues":
                colors[0] = Color.rgb(0, 47, 135);
                colors[1] = Color.rgb(252, 181, 20);
                break;
            case "baltimore ravens":
                colors[0] = Color.rgb(79, 38, 131);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(158, 124, 12);
                colors[3] = Color.rgb(0, 0, 0);
                break;
            case "defensa y justicia":
                colors[0] = ColorUtils.parseHexColor("008234");
                colors[1] = ColorUtils.parseHexColor("faf201");
                break;
            case "pittsburgh steelers":
                colors[0] = Color.rgb(255, 182, 18);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "utrecht fc":
                colors[0] = ColorUtils.parseHexColor("D91E30");
                colors[1] = ColorUtils.parseHexColor("004797");
                colors[2] = ColorUtils.parseHexColor("ffffff");
                break;
            case "freiburg":
                colors[0] = ColorUtils.parseHexColor("#fd1220");
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "fc rostov":
                colors[0] = ColorUtils.parseHexColor("FFE100");
                colors[1] = ColorUtils.parseHexColor("0050A3");
                break;
            case "new york knicks":
                colors[0] = Color.rgb(0, 107, 182);
                colors[1] = Color.rgb(245, 132, 38);
                break;
            case "watford fc":
                colors[0] = Color.rgb(251, 238, 35);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "singapore":
                colors[0] = Color.rgb(237, 41, 57);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "new york red bulls":
                colors[0] = Color.rgb(218, 41, 28);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "eritrea":
                colors[0] = Color.rgb(17, 164, 41);
                colors[1] = Color.rgb(234, 4, 55);
                colors[2] = Color.rgb(65, 137, 221);
                break;
            case "fc tambov":
                colors[0] = ColorUtils.parseHexColor("CE1D1F");
                colors[1] = ColorUtils.parseHexColor("0869C5");
                break;
            case "buffalo bills":
                colors[0] = Color.rgb(0, 51, 141);
                colors[1] = Color.rgb(198, 12, 48);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "talleres de c\u00f3rdoba cat":
                colors[0] = ColorUtils.parseHexColor("05173b");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "villarreal cf":
                colors[0] = Color.rgb(250, 218, 40);
                colors[1] = Color.rgb(0, 81, 135);
                break;
            case "fc twente":
                colors[0] = ColorUtils.parseHexColor("E70013");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "estonia":
                colors[0] = Color.rgb(72, 145, 217);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "rkc waalwijk":
                colors[0] = ColorUtils.parseHexColor("FEE90F");
                colors[1] = ColorUtils.parseHexColor("1161AC");
                break;
            // Unlike "brazil", slot 1 here is blue (0, 39, 118) and the yellow moves to slot 2.
            // Only slot 0 is shared with "brazil".
            case "brazil (triple)":
                colors[0] = Color.rgb(0, 156, 59);
                colors[1] = Color.rgb(0, 39, 118);
                colors[2] = Color.rgb(255, 223, 0);
                break;
            case "new york jets":
                colors[0] = Color.rgb(18, 87, 64);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "new york mets":
                colors[0] = Color.rgb(0, 45, 114);
                colors[1] = Color.rgb(252, 89, 16);
                break;
            case "heerenveen sc":
                colors[0] = ColorUtils.parseHexColor("0050A3");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "chennaiyin fc":
                colors[0] = ColorUtils.parseHexColor("1B4794");
                colors[1] = ColorUtils.parseHexColor("F9ED1A");
                break;
            case "ethiopia":
                colors[0] = Color.rgb(7, 137, 48);
                colors[1] = Color.rgb(252, 221, 9);
                colors[2] = Color.rgb(218, 18, 26);
                break;
            case "alaves":
                colors[0] = Color.rgb(7, 97, 175);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "amiens":
                colors[0] = ColorUtils.parseHexColor("#ffffff");
                colors[1] = ColorUtils.parseHexColor("#000000");
                break;
            case "angers":
                colors[0] = ColorUtils.parseHexColor("#ffffff");
                colors[1] = ColorUtils.parseHexColor("#000000");
                break;
            case "angola":
                colors[0] = Color.rgb(205, 2, 43);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 204, 0);
                break;
            case "boston red sox":
                colors[0] = Color.rgb(210, 48, 57);
                colors[1] = Color.rgb(12, 35, 64);
                break;
            case "kerala blasters fc":
                colors[0] = ColorUtils.parseHexColor("F4E84E");
                colors[1] = ColorUtils.parseHexColor("013CA6");
                break;
            case "brestois 29":
                colors[0] = ColorUtils.parseHexColor("#ed1c24");
                colors[1] = ColorUtils.parseHexColor("#ffffff");
                break;
            case "bhutan":
                colors[0] = Color.rgb(239, 178, 45);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(226, 61, 40);
                break;
            // This case is the two-colour base that "real madrid (triple)" extends. Keep the two
            // in step.
            case "real madrid (blue)":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 82, 159);
                break;
            case "brazil":
                colors[0] = Color.rgb(0, 156, 59);
                colors[1] = Color.rgb(255, 223, 0);
                break;
            case "brighton fc":
                colors[0] = Color.rgb(0, 87, 184);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "uzbekistan":
                colors[0] = Color.rgb(0, 153, 181);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(30, 181, 58);
                break;
            case "everton":
                colors[0] = Color.rgb(39, 68, 136);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "orlando magic":
                colors[0] = Color.rgb(0, 125, 197);
                colors[1] = Color.rgb(196, 206, 211);
                break;
            case "werder bremen":
                colors[0] = ColorUtils.parseHexColor("#1d9053");
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "hertha bsc":
                colors[0] = ColorUtils.parseHexColor("#004d9e");
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "canada":
                colors[0] = Color.rgb(255, 0, 0);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "bulgaria":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 150, 110);
                colors[2] = Color.rgb(214, 38, 18);
                break;
            case "pumas unam":
                colors[0] = ColorUtils.parseHexColor("0C2453");
                colors[1] = ColorUtils.parseHexColor("CBAC58");
                break;
            case "cyprus":
                colors[0] = Color.rgb(213, 120, 0);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(78, 91, 49);
                break;
            case "vancouver canucks":
                colors[0] = Color.rgb(0, 32, 91);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(10, 134, 61);
                break;
            case "denver broncos":
                colors[0] = Color.rgb(250, 70, 22);
                colors[1] = Color.rgb(0, 20, 137);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "cincinnati fc":
                colors[0] = Color.rgb(254, 80, 0);
                colors[1] = Color.rgb(0, 48, 135);
                break;
            case "kings xi punjab":
                colors[0] = ColorUtils.parseHexColor("ED1B24");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "hoffenheim":
                colors[0] = ColorUtils.parseHexColor("#044ec9");
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "guingamp":
                colors[0] = ColorUtils.parseHexColor("#d14a43");
                colors[1] = ColorUtils.parseHexColor("#ffffff");
                colors[2] = ColorUtils.parseHexColor("#000000");
                break;
            // Only white and black are used here. Slot 1 differs from both "real madrid" and "real
            // madrid (blue)".
            case "real madrid (b/w)":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "fc goa":
                colors[0] = ColorUtils.parseHexColor("FD7200");
                colors[1] = ColorUtils.parseHexColor("070F57");
                break;
            case "fc ufa":
                colors[0] = ColorUtils.parseHexColor("E31F2B");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("87C765");
                break;
            case "france":
                colors[0] = Color.rgb(0, 35, 149);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(237, 41, 57);
                break;
            case "v\u00e9lez sarsfield cavs":
                colors[0] = ColorUtils.parseHexColor("0161A8");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "gambia":
                colors[0] = Color.rgb(206, 17, 38);
                colors[1] = Color.rgb(12, 28, 140);
                colors[2] = Color.rgb(58, 119, 40);
                break;
            // Slots 0 and 1 repeat "wolfsburg", and slot 2 adds black.
            case "wolfsburg (triple)":
                colors[0] = ColorUtils.parseHexColor("#65b32e");
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "sparta rotterdam":
                colors[0] = ColorUtils.parseHexColor("FE0000");
                colors[1] = ColorUtils.parseHexColor("000000");
                colors[2] = ColorUtils.parseHexColor("ffffff");
                break;
            case "seattle mariners":
                colors[0] = Color.rgb(12, 44, 86);
                colors[1] = Color.rgb(0, 92, 92);
                colors[2] = Color.rgb(196, 206, 212);
                break;
            case "greece":
                colors[0] = Color.rgb(13, 94, 175);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "guinea":
                colors[0] = Color.rgb(206, 17, 38);
                colors[1] = Color.rgb(252, 209, 22);
                colors[2] = Color.rgb(0, 148, 96);
                break;
            case "guyana":
                colors[0] = Color.rgb(0, 158, 73);
                colors[1] = Color.rgb(252, 209, 22);
                colors[2] = Color.rgb(206, 17, 38);
                break;
            case "carolina panthers":
                colors[0] = Color.rgb(0, 133, 202);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "timor-leste":
                colors[0] = Color.rgb(220, 36, 31);
                colors[1] = Color.rgb(255, 199, 38);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "cear\u00e1 sc":
                colors[0] = ColorUtils.parseHexColor("ffffff");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "mazatl\u00e1n fc":
                colors[0] = ColorUtils.parseHexColor("523278");
                colors[1] = ColorUtils.parseHexColor("000000");
                colors[2] = ColorUtils.parseHexColor("ffffff");
                break;
            case "konyaspor sk":
                colors[0] = ColorUtils.parseHexColor("00804d");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "ado den haag":
                colors[0] = ColorUtils.parseHexColor("006d2c");
                colors[1] = ColorUtils.parseHexColor("ffed00");
                break;
            case "karag\u00fcmr\u00fck sk":
                colors[0] = ColorUtils.parseHexColor("EE2C1D");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "north korea":
                colors[0] = Color.rgb(237, 28, 39);
                colors[1] = Color.rgb(2, 79, 162);
                break;
            case "osasuna":
                colors[0] = Color.rgb(10, 52, 111);
                colors[1] = Color.rgb(217, 26, 33);
                break;
            case "israel":
                colors[0] = Color.rgb(0, 56, 184);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            // Four names share one palette through fall-through, so editing these colours changes
            // all four. Giving one of the names its own colours needs a separate case ending in a
            // break.
            case "jordan":
            case "kuwait":
            case "sudan":
            case "palestine":
                colors[0] = Color.rgb(206, 17, 38);
                colors[1] = Color.rgb(0, 122, 61);
                colors[2] = Color.rgb(255, 255, 255);
                colors[3] = Color.rgb(0, 0, 0);
                break;
            case "gimnasia cge":
                colors[0] = ColorUtils.parseHexColor("09446a");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "kolkata knight riders":
                colors[0] = ColorUtils.parseHexColor("46007A");
                colors[1] = ColorUtils.parseHexColor("F2C028");
                break;
            case "los angeles dodgers":
                colors[0] = Color.rgb(0, 90, 156);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "fc dynamo moscow":
                colors[0] = ColorUtils.parseHexColor("1E4FAB");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "minnesota timberwolves":
                colors[0] = Color.rgb(12, 35, 64);
                colors[1] = Color.rgb(35, 97, 146);
                colors[2] = Color.rgb(120, 190, 32);
                break;
            case "kosovo":
                colors[0] = Color.rgb(36, 74, 165);
                colors[1] = Color.rgb(253, 202, 11);
                break;
            case "uni\u00f3n cau":
                colors[0] = ColorUtils.parseHexColor("df1216");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "burkina faso":
                colors[0] = Color.rgb(239, 43, 45);
                colors[1] = Color.rgb(0, 158, 73);
                colors[2] = Color.rgb(252, 209, 22);
                break;
            case "latvia":
                colors[0] = Color.rgb(158, 48, 57);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "fc ural":
                colors[0] = ColorUtils.parseHexColor("F26522");
                colors[1] = ColorUtils.parseHexColor("000000");
                colors[2] = ColorUtils.parseHexColor("0BAF4E");
                break;
            case "belenenses cf":
                colors[0] = ColorUtils.parseHexColor("001CFF");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "slovakia":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(11, 78, 162);
                colors[2] = Color.rgb(238, 28, 37);
                break;
            case "slovenia":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 0, 191);
                colors[2] = Color.rgb(213, 0, 0);
                break;
            case "tennessee titans":
                colors[0] = Color.rgb(12, 35, 64);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(75, 146, 219);
                break;
            case "mexico":
                colors[0] = Color.rgb(0, 99, 65);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(200, 16, 46);
                break;
            case "monaco":
                colors[0] = ColorUtils.parseHexColor("#ed1c24");
                colors[1] = ColorUtils.parseHexColor("#ffffff");
                break;
            case "brooklyn nets":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "bb erzurumspor":
                colors[0] = ColorUtils.parseHexColor("02306B");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "nantes":
                colors[0] = ColorUtils.parseHexColor("#1b8f3a");
                colors[1] = ColorUtils.parseHexColor("#ffd600");
                break;
            case "napoli":
                colors[0] = Color.rgb(18, 160, 215);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "venezuela":
                colors[0] = Color.rgb(255, 204, 0);
                colors[1] = Color.rgb(0, 35, 125);
                colors[2] = Color.rgb(208, 20, 44);
                break;
            case "colorado rockies":
                colors[0] = Color.rgb(51, 0, 111);
                colors[1] = Color.rgb(196, 206, 212);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "norway":
                colors[0] = Color.rgb(239, 43, 45);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "feyenoord":
                colors[0] = ColorUtils.parseHexColor("fd1220");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "vegas golden knights":
                colors[0] = Color.rgb(185, 151, 91);
                colors[1] = Color.rgb(65, 65, 65);
                colors[2] = Color.rgb(200, 16, 46);
                colors[3] = Color.rgb(0, 0, 0);
                break;
            case "west bromwich albion":
                colors[0] = Color.rgb(18, 47, 103);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "panama":
                colors[0] = Color.rgb(210, 16, 52);
                colors[1] = Color.rgb(0, 103, 198);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "rajasthan royals":
                colors[0] = ColorUtils.parseHexColor("FE40FF");
                colors[1] = ColorUtils.parseHexColor("0833FF");
                break;
            case "vit\u00f3ria set\u00fabal fc":
                colors[0] = ColorUtils.parseHexColor("008837");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("FFE800");
                break;
            case "poland":
                colors[0] = Color.rgb(220, 20, 60);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "san diego padres":
                colors[0] = Color.rgb(255, 196, 37);
                colors[1] = Color.rgb(50, 34, 17);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "tunisia":
                colors[0] = Color.rgb(231, 0, 19);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "gil vicente fc":
                colors[0] = ColorUtils.parseHexColor("1B62B4");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("DD302A");
                break;
            // Slots 0 and 1 repeat "atletico madrid", and slot 2 adds the blue.
            case "atletico madrid (triple)":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(203, 53, 36);
                colors[2] = Color.rgb(39, 46, 97);
                break;
            case "delhi capitals":
                colors[0] = ColorUtils.parseHexColor("00008B");
                colors[1] = ColorUtils.parseHexColor("EF1B23");
                break;
            case "milwaukee brewers":
                colors[0] = Color.rgb(255, 197, 47);
                colors[1] = Color.rgb(0, 70, 174);
                break;
            case "philadelphia 76ers":
                colors[0] = Color.rgb(0, 107, 182);
                colors[1] = Color.rgb(237, 23, 76);
                break;
            case "albania":
                colors[0] = Color.rgb(206, 17, 38);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "russia":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 0, 255);
                colors[2] = Color.rgb(255, 0, 0);
                break;
            case "rwanda":
                colors[0] = Color.rgb(0, 161, 222);
                colors[1] = Color.rgb(250, 210, 0);
                colors[2] = Color.rgb(32, 96, 61);
                break;
            case "algeria":
                colors[0] = Color.rgb(0, 98, 51);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(210, 16, 52);
                break;
            case "serbia":
                colors[0] = Color.rgb(198, 54, 60);
                colors[1] = Color.rgb(12, 64, 118);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "el salvador":
                colors[0] = Color.rgb(15, 71, 175);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "udinese calcio":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "new york yankees":
                colors[0] = Color.rgb(5, 16, 30);
                colors[1] = Color.rgb(90, 90, 90);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "bengaluru fc":
                colors[0] = ColorUtils.parseHexColor("2A479E");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "sweden":
                colors[0] = Color.rgb(0, 82, 147);
                colors[1] = Color.rgb(254, 203, 0);
                break;
            case "winnipeg jets":
                colors[0] = Color.rgb(4, 30, 66);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(10, 148, 240);
                colors[3] = Color.rgb(193, 17, 44);
                break;
            case "philadelphia union":
                colors[0] = Color.rgb(80, 145, 205);
                colors[1] = Color.rgb(254, 184, 0);
                colors[2] = Color.rgb(0, 45, 86);
                break;
            case "sri lanka":
                colors[0] = Color.rgb(0, 83, 78);
                colors[1] = Color.rgb(235, 116, 0);
                colors[2] = Color.rgb(141, 21, 58);
                colors[3] = Color.rgb(255, 190, 41);
                break;
            case "turkey":
                colors[0] = Color.rgb(227, 10, 23);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "andorra":
                colors[0] = Color.rgb(208, 16, 58);
                colors[1] = Color.rgb(254, 223, 0);
                colors[2] = Color.rgb(0, 24, 168);
                break;
            case "southampton":
                colors[0] = Color.rgb(215, 25, 32);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "finland":
                colors[0] = Color.rgb(0, 53, 128);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "uganda":
                colors[0] = Color.rgb(222, 57, 8);
                colors[1] = Color.rgb(255, 231, 0);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            // The slots are written in the order 2, 1, 0, but the index decides position, not the
            // statement order. So slot 0 ends up black (0xFF000000) and the orange comes last.
            // This palette shares no colour with "valencia cf".
            case "valencia cf (fans)":
                colors[2] = Color.rgb(253, 109, 7);
                colors[1] = Color.rgb(255, 255, 255);
                colors[0] = Color.rgb(0, 0, 0);
                break;
            case "toulouse":
                colors[0] = ColorUtils.parseHexColor("#3e2c56");
                colors[1] = ColorUtils.parseHexColor("#ffffff");
                break;
            case "los angeles clippers":
                colors[0] = Color.rgb(200, 16, 46);
                colors[1] = Color.rgb(29, 66, 148);
                break;
            case "toronto blue jays":
                colors[0] = Color.rgb(19, 74, 142);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "minnesota twins":
                colors[0] = Color.rgb(0, 43, 92);
                colors[1] = Color.rgb(211, 17, 69);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "denizlispor fk":
                colors[0] = ColorUtils.parseHexColor("00a650");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "leicester city":
                colors[0] = Color.rgb(0, 83, 160);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "zenit saint petersburg":
                colors[0] = ColorUtils.parseHexColor("019EE0");
                colors[1] = ColorUtils.parseHexColor("0117BB");
                colors[2] = ColorUtils.parseHexColor("ffffff");
                break;
            case "as roma":
                colors[0] = Color.rgb(240, 188, 66);
                colors[1] = Color.rgb(143, 38, 51);
                break;
            case "fc arsenal tula":
                colors[0] = ColorUtils.parseHexColor("E31F2B");
                colors[1] = ColorUtils.parseHexColor("FFD400");
                break;
            case "coritiba fc":
                colors[0] = ColorUtils.parseHexColor("06563D");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "heracles almelo":
                colors[0] = ColorUtils.parseHexColor("ffffff");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "armenia":
                colors[0] = Color.rgb(255, 0, 0);
                colors[1] = Color.rgb(0, 0, 214);
                colors[2] = Color.rgb(255, 177, 0);
                break;
            case "arsenal":
                colors[0] = Color.rgb(219, 0, 7);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "panathinaikos bc":
                colors[0] = ColorUtils.parseHexColor("00793F");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("000000");
                break;
            case "caykur rizespor fk":
                colors[0] = ColorUtils.parseHexColor("008bd0");
                colors[1] = ColorUtils.parseHexColor("009430");
                break;
            case "zambia":
                colors[0] = Color.rgb(25, 138, 0);
                colors[1] = Color.rgb(222, 32, 16);
                colors[2] = Color.rgb(0, 0, 0);
                colors[3] = Color.rgb(239, 125, 0);
                break;
            case "marseille":
                colors[0] = ColorUtils.parseHexColor("#00ACEC");
                colors[1] = ColorUtils.parseHexColor("#ffffff");
                colors[2] = ColorUtils.parseHexColor("#2360A5");
                break;
            // Slots 0 and 1 repeat "liverpool", and slot 2 adds yellow.
            case "liverpool (triple)":
                colors[0] = Color.rgb(200, 16, 46);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(246, 235, 97);
                break;
            case "carolina hurricanes":
                colors[0] = Color.rgb(226, 24, 54);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "new orleans saints":
                colors[0] = Color.rgb(211, 188, 141);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "lithuania":
                colors[0] = Color.rgb(253, 185, 19);
                colors[1] = Color.rgb(0, 106, 68);
                colors[2] = Color.rgb(193, 39, 45);
                break;
            case "kayserispor sk":
                colors[0] = ColorUtils.parseHexColor("cc0001");
                colors[1] = ColorUtils.parseHexColor("ffcc00");
                break;
            case "mar\u00edtimo cs":
                colors[0] = ColorUtils.parseHexColor("E0000A");
                colors[1] = ColorUtils.parseHexColor("126434");
                break;
            case "austria":
                colors[0] = Color.rgb(238, 2, 25);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "kyrgyz republic":
                colors[0] = Color.rgb(232, 17, 45);
                colors[1] = Color.rgb(253, 239, 0);
                break;
            case "ava\u00ed fc":
                colors[0] = ColorUtils.parseHexColor("00AFD5");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "aves cd":
                colors[0] = ColorUtils.parseHexColor("D50000");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "columbia":
                colors[0] = Color.rgb(252, 209, 22);
                colors[1] = Color.rgb(0, 56, 147);
                colors[2] = Color.rgb(206, 17, 38);
                break;
            case "tampa bay rays":
                colors[0] = Color.rgb(9, 44, 92);
                colors[1] = Color.rgb(143, 188, 230);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "tigre cat":
                colors[0] = ColorUtils.parseHexColor("D60029");
                colors[1] = ColorUtils.parseHexColor("004A90");
                break;
            case "seattle seahawks":
                colors[0] = Color.rgb(0, 34, 68);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(105, 190, 40);
                break;
            case "colorado rapids":
                colors[0] = Color.rgb(150, 10, 44);
                colors[1] = Color.rgb(139, 184, 232);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "atl\u00e9tico mineiro cam":
                colors[0] = ColorUtils.parseHexColor("ffffff");
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "congo dr":
                colors[0] = Color.rgb(0, 127, 255);
                colors[1] = Color.rgb(206, 16, 33);
                colors[2] = Color.rgb(247, 214, 24);
                break;
            case "santa clara cd":
                colors[0] = ColorUtils.parseHexColor("e1252a");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "club tijuana":
                colors[0] = ColorUtils.parseHexColor("ed1b26");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("000000");
                break;
            case "tanzania":
                colors[0] = Color.rgb(30, 181, 58);
                colors[1] = Color.rgb(251, 208, 21);
                colors[2] = Color.rgb(0, 0, 0);
                colors[3] = Color.rgb(0, 163, 221);
                break;
            case "los angeles angels":
                colors[0] = Color.rgb(186, 0, 33);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "calgary flames":
                colors[0] = Color.rgb(200, 16, 46);
                colors[1] = Color.rgb(241, 190, 72);
                colors[2] = Color.rgb(0, 0, 0);
                colors[3] = Color.rgb(255, 255, 255);
                break;
            case "indonesia":
                colors[0] = Color.rgb(255, 0, 0);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "alba berlin":
                colors[0] = ColorUtils.parseHexColor("002652");
                colors[1] = ColorUtils.parseHexColor("FFD100");
                break;
            case "willem ii tilburg":
                colors[0] = ColorUtils.parseHexColor("c72c27");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("0a2245");
                break;
            case "scotland":
                colors[0] = Color.rgb(0, 101, 189);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "gr\u00eamio fbpa":
                colors[0] = ColorUtils.parseHexColor("0d80bf");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "honduras":
                colors[0] = Color.rgb(0, 115, 207);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "ottawa senators":
                colors[0] = Color.rgb(197, 32, 50);
                colors[1] = Color.rgb(194, 145, 44);
                colors[2] = Color.rgb(0, 0, 0);
                colors[3] = Color.rgb(255, 255, 255);
                break;
            case "atl\u00e9tico-pr":
                colors[0] = ColorUtils.parseHexColor("B10003");
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "union berlin":
                colors[0] = ColorUtils.parseHexColor("#EC121E");
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "famalic\u00e3o fc":
                colors[0] = ColorUtils.parseHexColor("022BFC");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "north macedonia":
                colors[0] = Color.rgb(210, 0, 0);
                colors[1] = Color.rgb(255, 230, 0);
                break;
            case "san marino":
                colors[0] = Color.rgb(0, 130, 195);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "ukraine":
                colors[0] = Color.rgb(0, 91, 187);
                colors[1] = Color.rgb(255, 213, 0);
                break;
            case "godoy cruz cdgcat":
                colors[0] = ColorUtils.parseHexColor("3578E5");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "bahamas":
                colors[0] = Color.rgb(0, 0, 0);
                colors[1] = Color.rgb(0, 171, 201);
                colors[2] = Color.rgb(250, 224, 66);
                break;
            case "bahrain":
                colors[0] = Color.rgb(206, 17, 38);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "club brugge kv":
                colors[0] = ColorUtils.parseHexColor("0079C0");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "mongolia":
                colors[0] = Color.rgb(221, 27, 44);
                colors[1] = Color.rgb(0, 102, 179);
                colors[2] = Color.rgb(254, 212, 0);
                break;
            case "rio ave fc":
                colors[0] = ColorUtils.parseHexColor("009133");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "liechtenstein":
                colors[0] = Color.rgb(0, 43, 127);
                colors[1] = Color.rgb(206, 17, 38);
                break;
            case "arsenal de sarand\u00ed fc":
                colors[0] = ColorUtils.parseHexColor("20AFD8");
                colors[1] = ColorUtils.parseHexColor("EF2020");
                break;
            // Unlike most "(triple)" cases, this does not keep the base's slot 1. "ajax afc" has
            // white in slot 1; here slot 1 is black and white moves to slot 2.
            case "ajax afc (triple)":
                colors[0] = ColorUtils.parseHexColor("fd1220");
                colors[1] = ColorUtils.parseHexColor("000000");
                colors[2] = ColorUtils.parseHexColor("ffffff");
                break;
            case "minnesota wild":
                colors[0] = Color.rgb(2, 73, 48);
                colors[1] = Color.rgb(175, 35, 36);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "los angeles chargers":
                colors[0] = Color.rgb(0, 42, 94);
                colors[1] = Color.rgb(255, 194, 14);
                colors[2] = Color.rgb(0, 128, 198);
                break;
            case "asvel bc":
                colors[0] = ColorUtils.parseHexColor("00863C");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("000000");
                break;
            case "vvv-venlo":
                colors[0] = ColorUtils.parseHexColor("ffed00");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "los angeles kings":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "toronto fc":
                colors[0] = Color.rgb(227, 25, 55);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "fc pune city":
                colors[0] = ColorUtils.parseHexColor("F8971C");
                colors[1] = ColorUtils.parseHexColor("693D97");
                break;
            case "jacksonville jaguars":
                colors[0] = Color.rgb(0, 103, 120);
                colors[1] = Color.rgb(215, 162, 42);
                colors[2] = Color.rgb(255, 255, 255);
                colors[3] = Color.rgb(0, 0, 0);
                break;
            case "g\u00f6ztepe sk":
                colors[0] = ColorUtils.parseHexColor("e82029");
                colors[1] = ColorUtils.parseHexColor("fbc707");
                break;
            case "ajax afc":
                colors[0] = ColorUtils.parseHexColor("fd1220");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "montpellier":
                colors[0] = ColorUtils.parseHexColor("#F36F21");
                colors[1] = ColorUtils.parseHexColor("#005CA6");
                break;
            case "orlando city sc":
                colors[0] = Color.rgb(97, 37, 158);
                colors[1] = Color.rgb(255, 226, 147);
                break;
            case "acf fiorentina":
                colors[0] = Color.rgb(72, 46, 146);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(236, 28, 35);
                break;
            case "malaysia (fc)":
                colors[0] = Color.rgb(255, 209, 0);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "bragantino fc":
                colors[0] = ColorUtils.parseHexColor("ffffff");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "los angeles lakers":
                colors[0] = Color.rgb(85, 37, 130);
                colors[1] = Color.rgb(253, 185, 3);
                break;
            case "real valladolid":
                colors[0] = Color.rgb(85, 37, 130);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "belarus":
                colors[0] = Color.rgb(204, 0, 0);
                colors[1] = Color.rgb(0, 153, 0);
                break;
            case "belgium":
                colors[0] = Color.rgb(237, 41, 57);
                colors[1] = Color.rgb(250, 224, 66);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "zimbabwe":
                colors[0] = Color.rgb(49, 146, 8);
                colors[1] = Color.rgb(255, 210, 0);
                colors[2] = Color.rgb(222, 32, 16);
                colors[3] = Color.rgb(0, 0, 0);
                break;
            case "mauritania":
                colors[0] = Color.rgb(0, 166, 73);
                colors[1] = Color.rgb(203, 5, 43);
                colors[2] = Color.rgb(255, 225, 66);
                break;
            case "pfc sochi":
                colors[0] = ColorUtils.parseHexColor("005BAB");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "san jose sharks":
                colors[0] = Color.rgb(0, 109, 117);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "uruguay":
                colors[0] = Color.rgb(0, 56, 168);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "cambodia":
                colors[0] = Color.rgb(0, 0, 153);
                colors[1] = Color.rgb(204, 0, 0);
                break;
            case "cameroon":
                colors[0] = Color.rgb(0, 122, 94);
                colors[1] = Color.rgb(206, 17, 38);
                colors[2] = Color.rgb(252, 209, 22);
                break;
            case "fortaleza ec":
                colors[0] = ColorUtils.parseHexColor("0D5AA5");
                colors[1] = ColorUtils.parseHexColor("E31D1A");
                colors[2] = ColorUtils.parseHexColor("ffffff");
                break;
            case "guatemala":
                colors[0] = Color.rgb(86, 149, 221);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "san francisco giants":
                colors[0] = Color.rgb(253, 90, 30);
                colors[1] = Color.rgb(39, 37, 31);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "atl\u00e9tico san luis":
                colors[0] = ColorUtils.parseHexColor("D20000");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "estudiantes edelp":
                colors[0] = ColorUtils.parseHexColor("E60000");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "tucum\u00e1n cat":
                colors[0] = ColorUtils.parseHexColor("62bcf1");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "pittsburgh pirates":
                colors[0] = Color.rgb(253, 184, 39);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "tondela fc":
                colors[0] = ColorUtils.parseHexColor("0BA13E");
                colors[1] = ColorUtils.parseHexColor("FFEE00");
                break;
            case "bosnia and herzegovina":
                colors[0] = Color.rgb(254, 203, 0);
                colors[1] = Color.rgb(0, 35, 149);
                break;
            case "alanyaspor fk":
                colors[0] = ColorUtils.parseHexColor("f58220");
                colors[1] = ColorUtils.parseHexColor("42a13f");
                break;
            case "dallas mavericks":
                colors[0] = Color.rgb(0, 83, 188);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "corinthians sc":
                colors[0] = ColorUtils.parseHexColor("ffffff");
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "georgia":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(252, 0, 0);
                break;
            case "germany":
                colors[0] = Color.rgb(0, 0, 0);
                colors[1] = Color.rgb(255, 0, 0);
                colors[2] = Color.rgb(255, 204, 0);
                break;
            case "golden state warriors":
                colors[0] = Color.rgb(29, 66, 138);
                colors[1] = Color.rgb(255, 199, 44);
                break;
            case "wolfsburg":
                colors[0] = ColorUtils.parseHexColor("#65b32e");
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "river plate carp":
                colors[0] = ColorUtils.parseHexColor("eb192e");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "oakland raiders":
                colors[0] = Color.rgb(147, 147, 147);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "braga sc":
                colors[0] = ColorUtils.parseHexColor("bb2822");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "az alkmaar":
                colors[0] = ColorUtils.parseHexColor("db0021");
                colors[1] = ColorUtils.parseHexColor("000000");
                colors[2] = ColorUtils.parseHexColor("ffffff");
                break;
            case "mumbai city fc":
                colors[0] = ColorUtils.parseHexColor("092265");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "pec zwolle":
                colors[0] = ColorUtils.parseHexColor("1858B0");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "flamengo crf":
                colors[0] = ColorUtils.parseHexColor("C3281E");
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "inter milan":
                colors[0] = Color.rgb(0, 104, 168);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "mainz 05":
                colors[0] = ColorUtils.parseHexColor("#ed1c24");
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "juventus":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 0, 0);
                // Slot 2 is built with ColorUtils.rgb, the only call to that method in this
                // switch. Every other decimal triple goes through Color.rgb.
                colors[2] = ColorUtils.rgb(254, 199, 46);
                break;
            case "usa":
                colors[0] = Color.rgb(253, 32, 40);
                colors[1] = Color.rgb(28, 28, 247);
                break;
            case "chad":
                colors[0] = Color.rgb(0, 38, 100);
                colors[1] = Color.rgb(254, 203, 0);
                colors[2] = Color.rgb(198, 12, 48);
                break;
            case "cuba":
                colors[0] = Color.rgb(207, 20, 43);
                colors[1] = Color.rgb(0, 42, 143);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "iran":
                colors[0] = Color.rgb(35, 159, 64);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(218, 0, 0);
                break;
            // Two names share this palette through fall-through, so an edit here applies to both.
            case "iraq":
            case "syria":
                colors[0] = Color.rgb(206, 17, 38);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                colors[3] = Color.rgb(0, 158, 96);
                break;
            case "koln":
                colors[0] = ColorUtils.parseHexColor("#ED1C23");
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "laos":
                colors[0] = Color.rgb(206, 17, 38);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 40, 104);
                break;
            case "lens":
                colors[0] = ColorUtils.parseHexColor("#ec1c24");
                colors[1] = ColorUtils.parseHexColor("#fff200");
                break;
            case "mali":
                colors[0] = Color.rgb(20, 181, 58);
                colors[1] = Color.rgb(252, 209, 22);
                colors[2] = Color.rgb(206, 17, 38);
                break;
            case "metz":
                colors[0] = ColorUtils.parseHexColor("#b82127");
                colors[1] = ColorUtils.parseHexColor("#ffffff");
                colors[2] = ColorUtils.parseHexColor("#000000");
                break;
            case "nice":
                colors[0] = ColorUtils.parseHexColor("#ed1c24");
                colors[1] = ColorUtils.parseHexColor("#000000");
                break;
            case "oman":
                colors[0] = Color.rgb(0, 128, 0);
                colors[1] = Color.rgb(219, 22, 27);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "peru":
                colors[0] = Color.rgb(218, 18, 26);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "spal":
                colors[0] = Color.rgb(54, 151, 196);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "togo":
                colors[0] = Color.rgb(0, 106, 77);
                colors[1] = Color.rgb(255, 207, 0);
                colors[2] = Color.rgb(211, 7, 49);
                break;
            case "atalanta":
                colors[0] = Color.rgb(3, 113, 184);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "club am\u00e9rica":
                colors[0] = ColorUtils.parseHexColor("ffeb00");
                colors[1] = ColorUtils.parseHexColor("181872");
                break;
            case "sporting cp":
                colors[0] = ColorUtils.parseHexColor("008057");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "cleveland indians":
                colors[0] = Color.rgb(19, 51, 90);
                colors[1] = Color.rgb(213, 31, 56);
                break;
            case "fenerbah\u00e7e sk":
                colors[0] = ColorUtils.parseHexColor("FFF200");
                colors[1] = Color.rgb(0, 0, 0);
                break;
            // Slots 0 and 1 are the same as "fc barcelona" and the default. Slots 2 and 3 are the
            // same as "fc barcelona (catalan)". The three cases and the default have to be edited
            // together to stay consistent.
            case "fc barcelona (quad)":
                colors[0] = Color.rgb(0, 77, 152);
                colors[1] = Color.rgb(168, 19, 62);
                colors[2] = Color.rgb(255, 237, 2);
                colors[3] = Color.rgb(219, 0, 48);
                break;
            // Slot 1 is a blue that "fenerbahçe sk" does not have, and the base's black moves to
            // slot 2. Only slot 0 is shared.
            case "fenerbah\u00e7e sk (triple)":
                colors[0] = ColorUtils.parseHexColor("FFF200");
                colors[1] = ColorUtils.parseHexColor("005BAB");
                colors[2] = ColorUtils.parseHexColor("000000");
                break;
            case "guadalajara cd":
                colors[0] = ColorUtils.parseHexColor("e2141d");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("1461A8");
                break;
            case "real salt lake":
                colors[0] = Color.rgb(179, 8, 56);
                colors[1] = Color.rgb(1, 58, 129);
                colors[2] = Color.rgb(245, 231, 0);
                break;
            case "monchengladbach":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "lebanon":
                colors[0] = Color.rgb(237, 28, 36);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 166, 81);
                break;
            case "maccabi tel aviv bc":
                colors[0] = ColorUtils.parseHexColor("F1CC23");
                colors[1] = ColorUtils.parseHexColor("224FA0");
                break;
            case "strasbourg":
                colors[0] = ColorUtils.parseHexColor("#009fe3");
                colors[1] = ColorUtils.parseHexColor("#ffffff");
                colors[2] = ColorUtils.parseHexColor("#004996");
                break;
            case "leipzig":
                colors[0] = ColorUtils.parseHexColor("#ff0000");
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "bolivia":
                colors[0] = Color.rgb(213, 43, 30);
                colors[1] = Color.rgb(249, 227, 0);
                colors[2] = Color.rgb(0, 121, 52);
                break;
            case "malaysia":
                colors[0] = Color.rgb(220, 36, 31);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 53, 173);
                colors[3] = Color.rgb(255, 209, 0);
                break;
            case "lesotho":
                colors[0] = Color.rgb(0, 32, 159);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 149, 67);
                break;
            case "maldives":
                colors[0] = Color.rgb(210, 16, 52);
                colors[1] = Color.rgb(0, 126, 58);
                break;
            case "colorado avalanche":
                colors[0] = Color.rgb(111, 38, 61);
                colors[1] = Color.rgb(35, 97, 146);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "paris saint-germain":
                colors[0] = ColorUtils.parseHexColor("#004170");
                colors[1] = ColorUtils.parseHexColor("#e30613");
                break;
            case "aruba":
                colors[0] = Color.rgb(1, 159, 220);
                colors[1] = Color.rgb(253, 243, 21);
                break;
            case "benin":
                colors[0] = Color.rgb(0, 135, 81);
                colors[1] = Color.rgb(252, 209, 22);
                colors[2] = Color.rgb(232, 17, 45);
                break;
            case "chile":
                colors[0] = Color.rgb(213, 43, 30);
                colors[1] = Color.rgb(0, 57, 166);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "china":
                colors[0] = Color.rgb(222, 41, 16);
                colors[1] = Color.rgb(255, 222, 0);
                break;
            case "congo":
                colors[0] = Color.rgb(0, 149, 67);
                colors[1] = Color.rgb(251, 222, 74);
                colors[2] = Color.rgb(226, 36, 31);
                break;
            case "dijon":
                colors[0] = ColorUtils.parseHexColor("#d3072a");
                colors[1] = ColorUtils.parseHexColor("#ffffff");
                break;
            case "egypt":
                colors[0] = Color.rgb(206, 17, 38);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "gabon":
                colors[0] = Color.rgb(0, 158, 96);
                colors[1] = Color.rgb(252, 209, 22);
                colors[2] = Color.rgb(58, 117, 196);
                break;
            case "genoa":
                colors[0] = Color.rgb(173, 25, 25);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "ghana":
                colors[0] = Color.rgb(206, 17, 38);
                colors[1] = Color.rgb(252, 209, 22);
                colors[2] = Color.rgb(0, 107, 63);
                break;
            case "haiti":
                colors[0] = Color.rgb(0, 32, 159);
                colors[1] = Color.rgb(210, 16, 52);
                break;
            case "bayern munchen":
                colors[0] = ColorUtils.parseHexColor("#f30107");
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "india":
                colors[0] = Color.rgb(255, 153, 51);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(18, 136, 7);
                break;
            case "italy":
                colors[0] = Color.rgb(0, 140, 69);
                // Slot 1 is an off-white, 0xFFF4F5F0, not 0xFFFFFFFF. A test against pure white
                // does not pick it out.
                colors[1] = Color.rgb(244, 245, 240);
                colors[2] = Color.rgb(205, 33, 42);
                break;
            case "japan":
                colors[0] = Color.rgb(34, 42, 150);
                colors[1] = Color.rgb(0, 160, 230);
                break;
            case "deportivo la coruna":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(44, 109, 252);
                break;
            case "kenya":
                colors[0] = Color.rgb(0, 102, 0);
                colors[1] = Color.rgb(187, 0, 0);
                colors[2] = Color.rgb(0, 0, 0);
                colors[3] = Color.rgb(255, 255, 255);
                break;
            case "lazio":
                colors[0] = Color.rgb(135, 216, 247);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "lecce":
                colors[0] = Color.rgb(237, 27, 35);
                colors[1] = Color.rgb(255, 242, 0);
                break;
            case "libya":
                colors[0] = Color.rgb(231, 0, 19);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(35, 158, 70);
                break;
            case "lille":
                colors[0] = ColorUtils.parseHexColor("#DF2017");
                colors[1] = ColorUtils.parseHexColor("#ffffff");
                break;
            case "malta":
                colors[0] = Color.rgb(207, 20, 43);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "nepal":
                colors[0] = Color.rgb(220, 20, 60);
                colors[1] = Color.rgb(0, 56, 147);
                break;
            case "niger":
                colors[0] = Color.rgb(224, 82, 6);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(13, 176, 43);
                break;
            case "nimes":
                colors[0] = ColorUtils.parseHexColor("#E5010B");
                colors[1] = ColorUtils.parseHexColor("#ffffff");
                break;
            case "parma":
                colors[0] = Color.rgb(27, 64, 148);
                colors[1] = Color.rgb(255, 210, 0);
                break;
            case "qatar":
                colors[0] = Color.rgb(152, 29, 70);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "reims":
                colors[0] = ColorUtils.parseHexColor("#ee2223");
                colors[1] = ColorUtils.parseHexColor("#ffffff");
                break;
            case "spain":
                colors[0] = Color.rgb(198, 11, 30);
                colors[1] = Color.rgb(255, 196, 0);
                break;
            case "wales":
                colors[0] = Color.rgb(210, 16, 52);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 171, 57);
                break;
            case "yemen":
                colors[0] = Color.rgb(206, 17, 38);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "brescia":
                colors[0] = Color.rgb(0, 92, 168);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "santos laguna":
                colors[0] = ColorUtils.parseHexColor("008166");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "arizona coyotes":
                colors[0] = Color.rgb(140, 38, 51);
                colors[1] = Color.rgb(226, 214, 181);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "sheffield united":
                colors[0] = Color.rgb(238, 39, 55);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "dallas cowboys":
                colors[0] = Color.rgb(0, 53, 148);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "quer\u00e9taro fc":
                colors[0] = ColorUtils.parseHexColor("005daa");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "liberia":
                colors[0] = Color.rgb(191, 10, 48);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "yeni malatyaspor fk":
                colors[0] = ColorUtils.parseHexColor("f4e400");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "costa rica":
                colors[0] = Color.rgb(210, 23, 31);
                colors[1] = Color.rgb(0, 38, 140);
                break;
            // Slot 1 here is (104, 1, 154), which differs from the blue (0, 82, 159) used by "real
            // madrid (blue)" and "real madrid (triple)".
            case "real madrid":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(104, 1, 154);
                break;
            case "hatayspor fk":
                colors[0] = ColorUtils.parseHexColor("AC232B");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "portland trail blazers":
                colors[0] = Color.rgb(208, 3, 40);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "chicago bears":
                colors[0] = Color.rgb(200, 56, 3);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "chicago bulls":
                colors[0] = Color.rgb(210, 6, 31);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "newcastle united":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "sampdoria uc":
                colors[0] = Color.rgb(0, 122, 188);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(221, 50, 20);
                colors[3] = Color.rgb(0, 0, 0);
                break;
            case "pa\u00e7os de ferreira fc":
                colors[0] = ColorUtils.parseHexColor("01934A");
                colors[1] = ColorUtils.parseHexColor("F4EC07");
                break;
            case "ac milan":
                colors[0] = Color.rgb(251, 9, 11);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "burnley":
                colors[0] = Color.rgb(108, 29, 69);
                colors[1] = Color.rgb(153, 214, 234);
                break;
            case "burundi":
                colors[0] = Color.rgb(206, 17, 38);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(30, 181, 58);
                break;
            case "kansas city chiefs":
                colors[0] = Color.rgb(227, 24, 55);
                colors[1] = Color.rgb(255, 184, 28);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "cincinnati bengals":
                colors[0] = Color.rgb(251, 79, 20);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "schalke 04":
                colors[0] = ColorUtils.parseHexColor("#0e00f7");
                colors[1] = Color.rgb(255, 255, 255);
                break;
            // Slots 0 and 1 repeat "athletic bilbao", and slot 2 adds green.
            case "athletic bilbao (fans)":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(238, 37, 35);
                colors[2] = Color.rgb(1, 174, 61);
                break;
            case "hellas verona":
                colors[0] = Color.rgb(0, 83, 149);
                colors[1] = Color.rgb(255, 231, 74);
                break;
            case "trinidad and tobago":
                colors[0] = Color.rgb(206, 17, 38);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "granada cf":
                colors[0] = Color.rgb(166, 27, 43);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "atlas fc":
                colors[0] = ColorUtils.parseHexColor("ec1c24");
                colors[1] = ColorUtils.parseHexColor("000000");
                colors[2] = ColorUtils.parseHexColor("ffffff");
                break;
            case "antalyaspor":
                colors[0] = ColorUtils.parseHexColor("eb232c");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "northeast united fc":
                colors[0] = ColorUtils.parseHexColor("E51B24");
                colors[1] = ColorUtils.parseHexColor("000000");
                colors[2] = ColorUtils.parseHexColor("ffffff");
                break;
            case "groningen fc":
                colors[0] = ColorUtils.parseHexColor("008F5A");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "fc anzhi":
                colors[0] = ColorUtils.parseHexColor("00A650");
                colors[1] = ColorUtils.parseHexColor("FFE100");
                break;
            case "republic of ireland":
                colors[0] = Color.rgb(0, 154, 73);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(255, 121, 0);
                break;
            case "lorient":
                colors[0] = ColorUtils.parseHexColor("#f58113");
                colors[1] = ColorUtils.parseHexColor("#ffffff");
                colors[2] = ColorUtils.parseHexColor("#000000");
                break;
            case "fc emmen":
                colors[0] = ColorUtils.parseHexColor("e43b3b");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("000000");
                break;
            case "san jose earthquakes":
                colors[0] = Color.rgb(0, 61, 165);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            // This is a separate key from "zenit saint petersburg", with different colours. Which
            // palette applies depends only on the exact string the caller passes.
            case "fc zenit":
                colors[0] = ColorUtils.parseHexColor("177ff9");
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = ColorUtils.parseHexColor("012B5D");
                break;
            case "argentinos juniors":
                colors[0] = ColorUtils.parseHexColor("fb0b0e");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "leverkusen":
                colors[0] = ColorUtils.parseHexColor("#000000");
                colors[1] = ColorUtils.parseHexColor("#e32221");
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "cagliari calcio":
                colors[0] = Color.rgb(0, 35, 80);
                colors[1] = Color.rgb(173, 0, 42);
                break;
            case "fortuna sittard":
                colors[0] = ColorUtils.parseHexColor("00684c");
                colors[1] = ColorUtils.parseHexColor("ffe500");
                colors[2] = ColorUtils.parseHexColor("000000");
                break;
            case "vietnam":
                colors[0] = Color.rgb(218, 37, 29);
                colors[1] = Color.rgb(255, 255, 0);
                break;
            // Slots 0 and 1 repeat "famalicão fc", and slot 2 adds the yellow.
            case "famalic\u00e3o fc (triple)":
                colors[0] = ColorUtils.parseHexColor("022BFC");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("F6C701");
                break;
            case "san antonio spurs":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "kas\u0131mpa\u015fa sk":
                colors[0] = ColorUtils.parseHexColor("2f4ba6");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "atlanta braves":
                colors[0] = Color.rgb(206, 17, 65);
                colors[1] = Color.rgb(19, 39, 79);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "cleveland cavaliers":
                colors[0] = Color.rgb(255, 175, 0);
                colors[1] = Color.rgb(143, 0, 58);
                break;
            case "arizona cardinals":
                colors[0] = Color.rgb(178, 3, 58);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "miami marlins":
                colors[0] = Color.rgb(0, 163, 224);
                colors[1] = Color.rgb(255, 102, 0);
                break;
            case "luxembourg":
                colors[0] = Color.rgb(237, 41, 57);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 161, 222);
                break;
            case "frankfurt":
                colors[0] = ColorUtils.parseHexColor("#e1000f");
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = ColorUtils.parseHexColor("#000000");
                break;
            // Slots 0 and 1 repeat "paderborn", and slot 2 adds black.
            case "paderborn (triple)":
                colors[0] = ColorUtils.parseHexColor("#0065A5");
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            // This is a separate key from "valencia cf", with unrelated colours. "valencia bc
            // (catalan)" builds on this case.
            case "valencia bc":
                colors[0] = ColorUtils.parseHexColor("FF6C00");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "valencia cf":
                colors[0] = Color.rgb(255, 223, 28);
                colors[1] = Color.rgb(238, 53, 36);
                break;
            case "hannover 96":
                colors[0] = ColorUtils.parseHexColor("#009E3D");
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            // Slots 0 and 1 repeat "dusseldorf", and slot 2 adds black.
            case "dusseldorf (triple)":
                colors[0] = ColorUtils.parseHexColor("#da251d");
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "rosario central carc":
                colors[0] = ColorUtils.parseHexColor("FBC600");
                colors[1] = ColorUtils.parseHexColor("16609D");
                break;
            case "ju\u00e1rez fc":
                colors[0] = ColorUtils.parseHexColor("21CB35");
                colors[1] = ColorUtils.parseHexColor("D9232E");
                colors[2] = ColorUtils.parseHexColor("000000");
                break;
            case "turkmenistan":
                colors[0] = Color.rgb(0, 106, 78);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            // Slots 0 and 1 repeat "porto fc", and slot 2 adds black.
            case "porto fc (triple)":
                colors[0] = ColorUtils.parseHexColor("0e00f7");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("000000");
                break;
            case "oakland athletics":
                colors[0] = Color.rgb(0, 56, 49);
                colors[1] = Color.rgb(239, 178, 30);
                break;
            case "kansas city royals":
                colors[0] = Color.rgb(0, 70, 135);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "crystal palace":
                colors[0] = Color.rgb(27, 69, 143);
                colors[1] = Color.rgb(196, 18, 46);
                break;
            case "deportivo toluca fc":
                colors[0] = ColorUtils.parseHexColor("DB002F");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "papua new guinea":
                colors[0] = Color.rgb(206, 17, 38);
                colors[1] = Color.rgb(252, 209, 22);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "new zealand":
                colors[0] = Color.rgb(201, 7, 42);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 27, 105);
                break;
            case "chicago blackhawks":
                colors[0] = Color.rgb(207, 10, 44);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "porto fc":
                colors[0] = ColorUtils.parseHexColor("0e00f7");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "portugal":
                colors[0] = Color.rgb(255, 0, 0);
                colors[1] = Color.rgb(0, 102, 0);
                break;
            // Slots 0 and 1 repeat "ac milan", and slot 2 adds white.
            case "ac milan (triple)":
                colors[0] = Color.rgb(251, 9, 11);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "chelsea":
                colors[0] = Color.rgb(3, 70, 148);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "nacional cd":
                colors[0] = ColorUtils.parseHexColor("ffffff");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "internacional sc":
                colors[0] = ColorUtils.parseHexColor("b70000");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "be\u015fikta\u015f jk":
                colors[0] = ColorUtils.parseHexColor("ffffff");
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "cleveland browns":
                colors[0] = Color.rgb(255, 60, 0);
                colors[1] = Color.rgb(89, 58, 13);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            // Slots 0 and 1 repeat "scotland", and slots 2 and 3 add two more colours. All four
            // slots are used.
            case "scotland (quad)":
                colors[0] = Color.rgb(0, 101, 189);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(169, 29, 63);
                colors[3] = Color.rgb(255, 209, 0);
                break;
            case "denver nuggets":
                colors[0] = Color.rgb(255, 198, 39);
                colors[1] = Color.rgb(29, 66, 138);
                break;
            case "montreal impact":
                colors[0] = Color.rgb(43, 99, 173);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "recife sc":
                colors[0] = ColorUtils.parseHexColor("D40019");
                colors[1] = ColorUtils.parseHexColor("000000");
                colors[2] = ColorUtils.parseHexColor("ffd900");
                break;
            case "vfb stuttgart":
                colors[0] = ColorUtils.parseHexColor("#ED232A");
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "west ham united":
                colors[0] = Color.rgb(122, 38, 58);
                colors[1] = Color.rgb(27, 177, 231);
                break;
            case "real betis":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(1, 149, 76);
                break;
            case "washington redskins":
                colors[0] = Color.rgb(63, 16, 16);
                colors[1] = Color.rgb(255, 182, 18);
                break;
            case "anaheim ducks":
                colors[0] = Color.rgb(252, 76, 2);
                colors[1] = Color.rgb(185, 151, 91);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            // Slots 0 and 1 repeat "sporting cp", and slot 2 adds black.
            case "sporting cp (triple)":
                colors[0] = ColorUtils.parseHexColor("008057");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("000000");
                break;
            case "saint-etienne":
                colors[0] = ColorUtils.parseHexColor("#008d3f");
                colors[1] = ColorUtils.parseHexColor("#ffffff");
                break;
            case "new york islanders":
                colors[0] = Color.rgb(0, 83, 155);
                colors[1] = Color.rgb(244, 125, 48);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "vasco da gama cr":
                colors[0] = ColorUtils.parseHexColor("e71e00");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "indiana pacers":
                colors[0] = Color.rgb(0, 45, 98);
                colors[1] = Color.rgb(253, 187, 48);
                break;
            case "chicago white sox":
                colors[0] = Color.rgb(196, 206, 212);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "istanbul ba\u015fak\u015fehir fk":
                colors[0] = ColorUtils.parseHexColor("EE5E22");
                colors[1] = ColorUtils.parseHexColor("174971");
                break;
            case "sporting kansas city":
                colors[0] = Color.rgb(147, 177, 215);
                colors[1] = Color.rgb(0, 42, 92);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "austin fc":
                colors[0] = Color.rgb(0, 177, 64);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "boca juniors cabj":
                colors[0] = ColorUtils.parseHexColor("0000CC");
                colors[1] = ColorUtils.parseHexColor("FFCC00");
                break;
            case "australia":
                colors[0] = Color.rgb(0, 156, 59);
                colors[1] = Color.rgb(255, 223, 0);
                break;
            case "tigres uanl":
                colors[0] = ColorUtils.parseHexColor("F29C00");
                colors[1] = ColorUtils.parseHexColor("00318D");
                break;
            case "milwaukee bucks":
                colors[0] = Color.rgb(0, 71, 27);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "club le\u00f3n fc":
                colors[0] = ColorUtils.parseHexColor("2B8457");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "cruzeiro sc":
                colors[0] = ColorUtils.parseHexColor("175aa3");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "pakistan":
                colors[0] = Color.rgb(0, 102, 0);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "thailand":
                colors[0] = Color.rgb(222, 16, 24);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 36, 125);
                break;
            case "la galaxy":
                colors[0] = Color.rgb(255, 210, 0);
                colors[1] = Color.rgb(0, 18, 47);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "switzerland":
                colors[0] = Color.rgb(213, 43, 30);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "s\u00e3o paulo fc":
                colors[0] = ColorUtils.parseHexColor("fe0000");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "racing club":
                colors[0] = ColorUtils.parseHexColor("029cdc");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "united arab emirates":
                colors[0] = Color.rgb(0, 154, 0);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                colors[3] = Color.rgb(206, 17, 38);
                break;
            case "columbus crew sc":
                colors[0] = Color.rgb(254, 242, 0);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "liverpool":
                colors[0] = Color.rgb(200, 16, 46);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "levante ud":
                colors[0] = Color.rgb(180, 5, 63);
                colors[1] = Color.rgb(0, 92, 165);
                break;
            case "tampa bay buccaneers":
                colors[0] = Color.rgb(213, 10, 10);
                colors[1] = Color.rgb(255, 121, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "toronto maple leafs":
                colors[0] = Color.rgb(0, 32, 91);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "croatia":
                colors[0] = Color.rgb(222, 24, 24);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 41, 140);
                break;
            case "athletic bilbao":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(238, 37, 35);
                break;
            case "tottenham hotspur":
                colors[0] = Color.rgb(19, 34, 87);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "oklahoma city thunder":
                colors[0] = Color.rgb(30, 49, 96);
                colors[1] = Color.rgb(240, 83, 51);
                break;
            case "ankarag\u00fcc\u00fc mke":
                colors[0] = ColorUtils.parseHexColor("fee813");
                colors[1] = ColorUtils.parseHexColor("111840");
                break;
            case "fc krasnodar":
                colors[0] = ColorUtils.parseHexColor("005F36");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("000000");
                break;
            case "atlanta united":
                colors[0] = Color.rgb(128, 0, 10);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(129, 113, 68);
                break;
            case "augsburg":
                colors[0] = ColorUtils.parseHexColor("#ba3733");
                colors[1] = ColorUtils.parseHexColor("#46714d");
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "baltimore orioles":
                colors[0] = Color.rgb(223, 70, 1);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            // Slots 0 and 1 repeat "beşiktaş jk", and slot 2 adds red.
            case "be\u015fikta\u015f jk (triple)":
                colors[0] = ColorUtils.parseHexColor("ffffff");
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = ColorUtils.parseHexColor("ED1C24");
                break;
            case "chapecoense acf":
                colors[0] = ColorUtils.parseHexColor("11891E");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "royal challengers bangalore":
                colors[0] = ColorUtils.parseHexColor("EC1C24");
                colors[1] = ColorUtils.parseHexColor("D1AB3E");
                colors[2] = ColorUtils.parseHexColor("000000");
                break;
            case "olympiacos bc":
                colors[0] = ColorUtils.parseHexColor("D0142C");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "rennais":
                colors[0] = ColorUtils.parseHexColor("#E23022");
                colors[1] = ColorUtils.parseHexColor("#000000");
                break;
            case "puerto rico":
                colors[0] = Color.rgb(0, 56, 168);
                colors[1] = Color.rgb(207, 19, 39);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "cura\u00e7ao":
                colors[0] = Color.rgb(1, 43, 127);
                colors[1] = Color.rgb(252, 249, 6);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "mumbai indians":
                colors[0] = ColorUtils.parseHexColor("004BA0");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "kk crvena zvezda":
                colors[0] = ColorUtils.parseHexColor("EC1221");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "inter miami cf":
                colors[0] = Color.rgb(245, 186, 206);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "crotone fc":
                colors[0] = Color.rgb(65, 15, 171);
                colors[1] = Color.rgb(188, 0, 0);
                break;
            case "paraguay":
                colors[0] = Color.rgb(213, 43, 30);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 56, 168);
                break;
            case "moreirense fc":
                colors[0] = ColorUtils.parseHexColor("007F0E");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "galatasaray sk":
                colors[0] = ColorUtils.parseHexColor("CB1B22");
                colors[1] = ColorUtils.parseHexColor("F6C215");
                break;
            case "real mallorca":
                colors[0] = Color.rgb(217, 0, 11);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            // Slots 0 and 1 repeat "valencia bc". Slots 2 and 3 reuse the two decimal colours of
            // "fc barcelona (catalan)".
            case "valencia bc (catalan)":
                colors[0] = ColorUtils.parseHexColor("FF6C00");
                colors[1] = ColorUtils.parseHexColor("000000");
                colors[2] = Color.rgb(255, 237, 2);
                colors[3] = Color.rgb(219, 0, 48);
                break;
            case "bologna fc":
                colors[0] = Color.rgb(162, 28, 38);
                colors[1] = Color.rgb(26, 47, 72);
                break;
            case "getafe cf":
                colors[0] = Color.rgb(0, 89, 153);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "tampa bay lightning":
                colors[0] = Color.rgb(0, 40, 104);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "cska moscow bc":
                colors[0] = ColorUtils.parseHexColor("E41B17");
                colors[1] = ColorUtils.parseHexColor("003076");
                break;
            case "patronato cap":
                colors[0] = ColorUtils.parseHexColor("DB2420");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "equatorial guinea":
                colors[0] = Color.rgb(58, 156, 0);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(230, 29, 0);
                colors[3] = Color.rgb(0, 113, 209);
                break;
            case "texas rangers":
                colors[0] = Color.rgb(0, 50, 120);
                colors[1] = Color.rgb(192, 17, 31);
                break;
            case "moldova":
                colors[0] = Color.rgb(0, 70, 174);
                colors[1] = Color.rgb(255, 210, 0);
                colors[2] = Color.rgb(204, 9, 47);
                break;
            case "morocco":
                colors[0] = Color.rgb(193, 39, 45);
                colors[1] = Color.rgb(18, 77, 41);
                break;
            case "fc spartak moscow":
                colors[0] = ColorUtils.parseHexColor("cd0000");
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "detroit red wings":
                colors[0] = Color.rgb(206, 17, 38);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "hungary":
                colors[0] = Color.rgb(207, 17, 38);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 135, 81);
                break;
            case "atlanta hawks":
                colors[0] = Color.rgb(225, 68, 52);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(196, 214, 0);
                break;
            case "miami dolphins":
                colors[0] = Color.rgb(0, 142, 151);
                colors[1] = Color.rgb(252, 76, 2);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "chennai super kings":
                colors[0] = ColorUtils.parseHexColor("FFFF3C");
                colors[1] = ColorUtils.parseHexColor("0081E9");
                break;
            case "sunrisers hyderabad":
                colors[0] = ColorUtils.parseHexColor("FF822A");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "dortmund":
                colors[0] = ColorUtils.parseHexColor("#fde100");
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "new york city fc":
                colors[0] = Color.rgb(108, 172, 228);
                colors[1] = Color.rgb(254, 80, 0);
                colors[2] = Color.rgb(4, 30, 66);
                break;
            // Slots 0 and 1 repeat "monchengladbach", and slot 2 adds green from a hex string.
            case "monchengladbach (triple)":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = ColorUtils.parseHexColor("#26A659");
                break;
            case "houston rockets":
                colors[0] = Color.rgb(206, 17, 65);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "botafogo fc":
                colors[0] = ColorUtils.parseHexColor("ffffff");
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "czech republic":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(17, 69, 126);
                colors[2] = Color.rgb(215, 20, 26);
                break;
            case "monterrey cf":
                colors[0] = ColorUtils.parseHexColor("142b94");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "dusseldorf":
                colors[0] = ColorUtils.parseHexColor("#da251d");
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "charlotte hornets":
                colors[0] = Color.rgb(29, 17, 96);
                colors[1] = Color.rgb(0, 120, 140);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "vancouver whitecaps fc":
                colors[0] = Color.rgb(4, 38, 92);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(148, 194, 228);
                break;
            case "tajikistan":
                colors[0] = Color.rgb(204, 0, 0);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 102, 0);
                break;
            case "romania":
                colors[0] = Color.rgb(0, 43, 127);
                colors[1] = Color.rgb(252, 209, 22);
                colors[2] = Color.rgb(206, 17, 38);
                break;
            case "fc rotor volgograd":
                colors[0] = ColorUtils.parseHexColor("025FA4");
                colors[1] = ColorUtils.parseHexColor("86CEF6");
                colors[2] = ColorUtils.parseHexColor("ffffff");
                break;
            case "atk mohun bagan fc":
                colors[0] = ColorUtils.parseHexColor("00572A");
                colors[1] = ColorUtils.parseHexColor("A9292C");
                break;
            case "saudi arabia":
                colors[0] = Color.rgb(0, 108, 53);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "south africa":
                colors[0] = Color.rgb(0, 122, 77);
                colors[1] = Color.rgb(254, 181, 17);
                colors[2] = Color.rgb(222, 56, 49);
                colors[3] = Color.rgb(0, 35, 149);
                break;
            case "independiente cai":
                colors[0] = ColorUtils.parseHexColor("e2001a");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("000000");
                break;
            case "lan\u00fas cal":
                colors[0] = ColorUtils.parseHexColor("ab2a3e");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "detroit tigers":
                colors[0] = Color.rgb(12, 35, 64);
                colors[1] = Color.rgb(250, 70, 22);
                break;
            case "norwich city":
                colors[0] = Color.rgb(255, 242, 0);
                colors[1] = Color.rgb(0, 166, 80);
                break;
            case "memphis grizzlies":
                colors[0] = Color.rgb(93, 118, 169);
                colors[1] = Color.rgb(255, 187, 34);
                colors[2] = Color.rgb(18, 23, 63);
                break;
            case "col\u00f3n cac":
                colors[0] = ColorUtils.parseHexColor("e1171d");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "olimpia milano bc":
                colors[0] = ColorUtils.parseHexColor("E31E13");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "new york rangers":
                colors[0] = Color.rgb(0, 56, 168);
                colors[1] = Color.rgb(206, 17, 38);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "trabzonspor fk":
                colors[0] = ColorUtils.parseHexColor("950523");
                colors[1] = ColorUtils.parseHexColor("14c0f1");
                break;
            case "guinea-bissau":
                colors[0] = Color.rgb(206, 17, 38);
                colors[1] = Color.rgb(252, 209, 22);
                colors[2] = Color.rgb(0, 148, 96);
                colors[3] = Color.rgb(0, 0, 0);
                break;
            case "aston villa":
                colors[0] = Color.rgb(149, 191, 229);
                colors[1] = Color.rgb(103, 14, 54);
                break;
            case "green bay packers":
                colors[0] = Color.rgb(23, 94, 34);
                colors[1] = Color.rgb(255, 181, 23);
                break;
            case "seattle sounders fc":
                colors[0] = Color.rgb(35, 97, 146);
                colors[1] = Color.rgb(101, 141, 27);
                break;
            case "myanmar":
                colors[0] = Color.rgb(254, 203, 0);
                colors[1] = Color.rgb(52, 178, 51);
                colors[2] = Color.rgb(234, 40, 57);
                break;
            case "odisha fc":
                colors[0] = ColorUtils.parseHexColor("C47CD2");
                colors[1] = ColorUtils.parseHexColor("FC2222");
                colors[2] = ColorUtils.parseHexColor("ffffff");
                break;
            case "c\u00e1diz cf":
                colors[0] = Color.rgb(253, 231, 1);
                colors[1] = Color.rgb(0, 67, 169);
                break;
            case "montreal canadiens":
                colors[0] = Color.rgb(175, 30, 45);
                colors[1] = Color.rgb(25, 33, 104);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "bangladesh":
                colors[0] = Color.rgb(0, 106, 78);
                colors[1] = Color.rgb(244, 42, 65);
                break;
            case "washington capitals":
                colors[0] = Color.rgb(4, 30, 66);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(200, 16, 46);
                break;
            case "denmark":
                colors[0] = Color.rgb(208, 12, 51);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "leeds united":
                colors[0] = Color.rgb(255, 205, 0);
                colors[1] = Color.rgb(29, 66, 138);
                break;
            case "washington nationals":
                colors[0] = Color.rgb(171, 0, 3);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "south korea":
                colors[0] = Color.rgb(198, 12, 48);
                colors[1] = Color.rgb(0, 52, 120);
                colors[2] = Color.rgb(0, 0, 0);
                colors[3] = Color.rgb(255, 255, 255);
                break;
            case "northern ireland":
                colors[0] = Color.rgb(204, 0, 0);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "bournemouth":
                colors[0] = Color.rgb(181, 14, 18);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "shakhtar donetsk fc":
                colors[0] = ColorUtils.parseHexColor("F06128");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "south sudan":
                colors[0] = Color.rgb(15, 71, 175);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(218, 18, 26);
                colors[3] = Color.rgb(7, 137, 48);
                break;
            case "toronto raptors":
                colors[0] = Color.rgb(255, 0, 0);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "new england patriots":
                colors[0] = Color.rgb(0, 34, 68);
                colors[1] = Color.rgb(198, 12, 48);
                colors[2] = Color.rgb(176, 183, 188);
                break;
            case "iceland":
                colors[0] = Color.rgb(0, 56, 151);
                colors[1] = Color.rgb(215, 40, 40);
                break;
            // These two colours come back as slots 2 and 3 of "fc barcelona (quad)" and "valencia
            // bc (catalan)". A change here is not carried over to those cases automatically.
            case "fc barcelona (catalan)":
                colors[0] = Color.rgb(255, 237, 2);
                colors[1] = Color.rgb(219, 0, 48);
                break;
            case "pittsburgh penguins":
                colors[0] = Color.rgb(252, 181, 20);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "vit\u00f3ria guimar\u00e3es sc":
                colors[0] = ColorUtils.parseHexColor("ffffff");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "cd leganes":
                colors[0] = Color.rgb(0, 88, 151);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "chicago cubs":
                colors[0] = Color.rgb(14, 51, 134);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(204, 52, 51);
                break;
            case "chicago fire":
                colors[0] = Color.rgb(18, 31, 72);
                colors[1] = Color.rgb(179, 39, 45);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "newell's old boys":
                colors[0] = ColorUtils.parseHexColor("E41C12");
                colors[1] = ColorUtils.parseHexColor("000000");
                colors[2] = ColorUtils.parseHexColor("ffffff");
                break;
            case "new jersey devils":
                colors[0] = Color.rgb(206, 17, 38);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "chaves gd":
                colors[0] = ColorUtils.parseHexColor("D93030");
                colors[1] = ColorUtils.parseHexColor("1C50AF");
                break;
            case "washington wizards":
                colors[0] = Color.rgb(227, 24, 55);
                colors[1] = Color.rgb(0, 43, 92);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "dallas stars":
                colors[0] = Color.rgb(0, 104, 71);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "netherlands":
                colors[0] = Color.rgb(174, 28, 40);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(33, 70, 139);
                break;
            case "hyderabad fc":
                colors[0] = ColorUtils.parseHexColor("FDDC00");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "atl\u00e9tico goianiense acg":
                colors[0] = ColorUtils.parseHexColor("FF1500");
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "farense sc":
                colors[0] = ColorUtils.parseHexColor("ffffff");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "namibia":
                colors[0] = Color.rgb(0, 53, 128);
                colors[1] = Color.rgb(210, 16, 52);
                colors[2] = Color.rgb(0, 149, 67);
                break;
            // This is not an extension of "napoli". The new dark blue takes slot 0, and napoli's
            // two colours move to slots 1 and 2. Code that reads slot 0 as the main colour gets a
            // different colour for the two names.
            case "napoli (triple)":
                colors[0] = Color.rgb(0, 60, 130);
                colors[1] = Color.rgb(18, 160, 215);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "afghanistan":
                colors[0] = Color.rgb(0, 0, 0);
                colors[1] = Color.rgb(191, 0, 0);
                colors[2] = Color.rgb(0, 153, 0);
                break;
            case "columbus blue jackets":
                colors[0] = Color.rgb(0, 38, 84);
                colors[1] = Color.rgb(206, 17, 38);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "phoenix suns":
                colors[0] = Color.rgb(229, 95, 32);
                colors[1] = Color.rgb(119, 8, 234);
                break;
            case "celta vigo":
                colors[0] = Color.rgb(138, 195, 238);
                colors[1] = Color.rgb(229, 37, 78);
                break;
            case "buffalo sabres":
                colors[0] = Color.rgb(252, 181, 20);
                colors[1] = Color.rgb(0, 56, 175);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "anadolu efes sk":
                colors[0] = ColorUtils.parseHexColor("0140C4");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "miami heat":
                colors[0] = Color.rgb(152, 0, 46);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(249, 160, 27);
                break;
            case "fluminense fc":
                colors[0] = ColorUtils.parseHexColor("00613c");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("8e0927");
                break;
            case "argentina":
                colors[0] = Color.rgb(117, 170, 219);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            // This is "juventus" without its slot 2. Slots 0 and 1 should match that case.
            case "juventus (b/w)":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "palmeiras fc":
                colors[0] = ColorUtils.parseHexColor("006437");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "boston bruins":
                colors[0] = Color.rgb(252, 181, 20);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "azerbaijan":
                colors[0] = Color.rgb(0, 152, 195);
                colors[1] = Color.rgb(224, 0, 52);
                colors[2] = Color.rgb(0, 174, 101);
                break;
            case "minnesota united fc":
                colors[0] = Color.rgb(88, 88, 88);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "nicaragua":
                colors[0] = Color.rgb(0, 103, 198);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            // Slots 0 and 1 repeat "real madrid (blue)", not "real madrid", whose slot 1 is (104,
            // 1, 154). Slot 2 adds the gold.
            case "real madrid (triple)":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 82, 159);
                colors[2] = Color.rgb(254, 190, 16);
                break;
            case "benfica sl":
                colors[0] = ColorUtils.parseHexColor("ee3124");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "mauritius":
                colors[0] = Color.rgb(220, 24, 30);
                colors[1] = Color.rgb(1, 42, 135);
                colors[2] = Color.rgb(252, 235, 15);
                colors[3] = Color.rgb(22, 146, 83);
                break;
            case "los angeles fc":
                colors[0] = Color.rgb(197, 162, 110);
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "cruz azul cd":
                colors[0] = ColorUtils.parseHexColor("0000ff");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "manchester united":
                colors[0] = Color.rgb(218, 41, 28);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "nigeria":
                colors[0] = Color.rgb(0, 135, 81);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "atl\u00e9tico monarcas morelia":
                colors[0] = ColorUtils.parseHexColor("E31C22");
                colors[1] = ColorUtils.parseHexColor("FAE800");
                break;
            case "atletico madrid":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(203, 53, 36);
                break;
            case "indianapolis colts":
                colors[0] = Color.rgb(0, 48, 135);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "ivory coast":
                colors[0] = Color.rgb(247, 127, 0);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 158, 96);
                break;
            case "arizona diamondbacks":
                colors[0] = Color.rgb(167, 25, 48);
                colors[1] = Color.rgb(227, 212, 173);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "senegal":
                colors[0] = Color.rgb(0, 133, 63);
                colors[1] = Color.rgb(253, 239, 66);
                colors[2] = Color.rgb(227, 27, 35);
                break;
            case "belgrano cab":
                colors[0] = ColorUtils.parseHexColor("07A0D6");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "jamshedpur fc":
                colors[0] = ColorUtils.parseHexColor("E91E24");
                colors[1] = ColorUtils.parseHexColor("004B8F");
                break;
            case "sierra leone":
                colors[0] = Color.rgb(30, 181, 58);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 114, 198);
                break;
            case "boavista fc":
                colors[0] = ColorUtils.parseHexColor("ffffff");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            // Slots 0 and 1 repeat "manchester united", and slot 2 adds black.
            case "manchester united (fans)":
                colors[0] = Color.rgb(218, 41, 28);
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "fc rubin kazan":
                colors[0] = ColorUtils.parseHexColor("D21D2E");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                colors[2] = ColorUtils.parseHexColor("00A261");
                break;
            case "malaga cf":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(93, 173, 236);
                break;
            case "d.c. united":
                colors[0] = Color.rgb(238, 26, 57);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            case "houston astros":
                colors[0] = Color.rgb(0, 45, 98);
                colors[1] = Color.rgb(235, 110, 31);
                break;
            case "rcd espanyol":
                colors[0] = Color.rgb(255, 255, 255);
                colors[1] = Color.rgb(0, 127, 200);
                break;
            case "goi\u00e1s ec":
                colors[0] = ColorUtils.parseHexColor("0D5823");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            case "manchester city":
                colors[0] = Color.rgb(108, 171, 221);
                colors[1] = Color.rgb(255, 255, 255);
                break;
            case "arminia bielefeld":
                colors[0] = ColorUtils.parseHexColor("#005193");
                colors[1] = Color.rgb(255, 255, 255);
                colors[2] = Color.rgb(0, 0, 0);
                break;
            case "bordeaux":
                colors[0] = ColorUtils.parseHexColor("#001b50");
                colors[1] = ColorUtils.parseHexColor("#ffffff");
                break;
            case "philippines":
                colors[0] = Color.rgb(0, 56, 168);
                colors[1] = Color.rgb(206, 17, 38);
                colors[2] = Color.rgb(255, 255, 255);
                colors[3] = Color.rgb(252, 209, 22);
                break;
            // Slots 0 and 1 repeat "real mallorca", and slot 2 adds yellow.
            case "real mallorca (triple)":
                colors[0] = Color.rgb(217, 0, 11);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 252, 14);
                break;
            case "santos fc":
                colors[0] = ColorUtils.parseHexColor("ffffff");
                colors[1] = Color.rgb(0, 0, 0);
                break;
            case "psv eindhoven":
                colors[0] = ColorUtils.parseHexColor("f00000");
                colors[1] = ColorUtils.parseHexColor("ffffff");
                break;
            // Slots 0 and 1 repeat "watford fc", and slot 2 adds red.
            case "watford fc (triple)":
                colors[0] = Color.rgb(251, 238, 35);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(237, 33, 39);
                break;
            case "gen\u00e7lerbirli\u011fi sk":
                colors[0] = ColorUtils.parseHexColor("e91b23");
                colors[1] = ColorUtils.parseHexColor("000000");
                break;
            case "houston dynamo":
                colors[0] = Color.rgb(255, 105, 0);
                colors[1] = Color.rgb(0, 0, 0);
                colors[2] = Color.rgb(255, 255, 255);
                break;
            // Any name that matches no case gets these two colours. That includes names with stray
            // spaces, a misspelt suffix, or an accent typed differently. These are exactly the
            // colours of "fc barcelona", so a caller cannot tell a miss from that team by looking
            // at the result. Slots 2 and 3 stay 0.
            default:
                colors[0] = Color.rgb(0, 77, 152);
                colors[1] = Color.rgb(168, 19, 62);
                break;
        }

        // The array is never null, and slots 0 and 1 are always set, whether a case matched or the
        // default ran.
        return colors;
    }

    /**
     * hypot avoids overflow in the squares. Points (0, 0) and (3, 4) give 5.
     */
    public static float distance(float x1, float y1, float x2, float y2)
    {
        float dx = x1 - x2;
        float dy = y1 - y2;
        return (float) Math.hypot(dx, dy);
    }

    /**
     * Scales by screen density: 16 dip at density 2.0 is 32 pixels.
     */
    public static float dipToPixels(float dipValue, Context context)
    {
        DisplayMetrics metrics = getDisplayMetrics(context);
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    public static <T> void requireNonNullProvision(T value)
    {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Does nothing when viewId is 0 or when the view is missing or is not a text view.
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

    public static Component<?> createComponent(String libraryName, String version)
    {
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        return Component.intoSet(libraryVersion, Library.class);
    }

    public static long currentUtcMillis()
    {
        return new GregorianCalendar(TimeZone.getTimeZone("UTC")).getTimeInMillis();
    }

    /**
     * month is zero-based as in GregorianCalendar, so January is 0.
     */
    public static long utcDateMillis(int day, int month, int year)
    {
        GregorianCalendar dateCalendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        dateCalendar.set(year, month, day, 0, 0, 0);
        return dateCalendar.getTime().getTime();
    }

    /**
     * Returns null, meaning no filter, when either tint input is missing. A state with no matching
     * color falls back to transparent.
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
     * progress 0 gives start and 1 gives end. lerp(10, 20, 0.25) is 12.5. Values outside 0..1
     * extrapolate.
     */
    public static float lerp(float start, float end, float progress)
    {
        return start * (1.0F - progress) + end * progress;
    }

    /**
     * Returns false without starting anything when no activity in the target package handles a
     * plain text send.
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
     * On Lollipop and later the view must already hold a RevealInfo, or this throws
     * IllegalStateException. The property animator and the platform reveal then run together. On
     * older versions only the property animator is returned.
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

    public static boolean isSettledState(int state)
    {
        return state == 5 ||
                state == 6 ||
                state == 4;
    }

    public static boolean isAlternateState(int state)
    {
        return state == 2 ||
                state == 7 ||
                state == 3;
    }

    /**
     * From 5, any change counts. From 6, any change except to 5. From 4, any change. From 3, only
     * a move to 2, 7, 1 or 8. From 2, only a move to 1 or 8. Any other old state never counts.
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
     * first must not be null, and a null second is written as "null". joinPair("a", "b") gives
     * "a:b" with an exact capacity of 3.
     */
    public static String joinPair(String firstValue, String secondValue)
    {
        return new StringBuilder(firstValue.length() + 1
                + String.valueOf(secondValue).length()).append(firstValue).append(':')
                .append(secondValue).toString()
                ;
    }

    /**
     * Same rules as joinPair: first must not be null, and a null second or third becomes "null".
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
     * Returns null instead of failing when the Kotlin standard library is absent at runtime.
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
     * Applies a patch stream of literal and copy commands to target, writing at most outputLen
     * bytes. The stream starts with the 4-byte magic 0xD1FFD1FF and a version byte that must be 4.
     * Any failure, checked or not, leaves through sneakyThrow without being declared.
     */
    public static void applyPatch(r sourceFile, InputStream patch, OutputStream target, long outputLen)
    {
        try {
            long outputBytesLeft = outputLen;
            // Same size as the chunk limit in copyBytes, so one chunk always fits.
            byte[] copyBuffer = new byte[16384];
            InputStream patchFile = new BufferedInputStream(patch, 4096);
            DataInputStream patchIn = new DataInputStream(patchFile);
            int i;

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
                            commandBits = patchIn.read();
                            // A stream that ends before the 0 terminator is an error, not a normal
                            // end.
                            if(commandBits == -1) {
                                throw new IOException("Patch file overrun");
                            }

                            if(commandBits == 0) {
                                break;
                            }

                            long fileOffset;
                            switch(commandBits) {
                                // 247 and 248 carry a literal length in the next 2 or 4 bytes. 249
                                // to 255 copy from sourceFile with offsets and lengths of growing
                                // width, up to an 8-byte offset for 255.
                                case 247:
                                    i = patchIn.readUnsignedShort();
                                    copyBytes(copyBuffer, patchIn, target, i, outputBytesLeft);
                                    break;
                                case 248:
                                    // A 4-byte length can read as negative, and copyBytes rejects
                                    // that.
                                    i = patchIn.readInt();
                                    copyBytes(copyBuffer, patchIn, target, i, outputBytesLeft);
                                    break;
                                case 249:
                                    fileOffset = (long)patchIn.readUnsignedShort();
                                    i = patchIn.read();
                                    if(i == -1) {
                                        throw new IOException("Unexpected end of patch");
                                    }

                                    copyPatchBytes(copyBuffer, sourceFile, target, fileOffset, i, outputBytesLeft);
                                    break;
                                case 250:
                                    fileOffset = (long)patchIn.readUnsignedShort();
                                    i = patchIn.readUnsignedShort();
                                    copyPatchBytes(copyBuffer, sourceFile, target, fileOffset, i, outputBytesLeft);
                                    break;
                                case 251:
                                    fileOffset = (long)patchIn.readUnsignedShort();
                                    i = patchIn.readInt();
                                    copyPatchBytes(copyBuffer, sourceFile, target, fileOffset, i, outputBytesLeft);
                                    break;
                                case 252:
                                    fileOffset = (long)patchIn.readInt();
                                    i = patchIn.read();
                                    if(i == -1) {
                                        throw new IOException("Unexpected end of patch");
                                    }

                                    copyPatchBytes(copyBuffer, sourceFile, target, fileOffset, i, outputBytesLeft);
                                    break;
                                case 253:
                                    fileOffset = (long)patchIn.readInt();
                                    i = patchIn.readUnsignedShort();
                                    copyPatchBytes(copyBuffer, sourceFile, target, fileOffset, i, outputBytesLeft);
                                    break;
                                case 254:
                                    fileOffset = (long)patchIn.readInt();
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

                            // Every command counts against the remaining output budget, so a later
                            // command asking for more than is left is refused.
                            outputBytesLeft -= (long)i;
                        }
                    } finally {
                        // Flushed even when a command fails, so bytes already written reach
                        // target.
                        target.flush();
                    }

                }
            }
        } catch(Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Copies exactly length bytes from input in chunks of at most 16384, so buffer must hold that
     * many. A negative length or one above maxLength is refused before anything is read. An early
     * end of input is reported as underrun.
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
     * Leaves an already enabled component alone. For the default state it reads the manifest flag
     * from activities, services and providers. A component found in none of them, or in a package
     * that is not found, is enabled. DONT_KILL_APP keeps the running process up.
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
     * Little-endian over four bytes: 0x78, 0x56, 0x34, 0x12 give 0x12345678. The long result keeps
     * values above Integer.MAX_VALUE positive.
     */
    public static long readUnsignedInt(byte[] buffer, int offset)
    {
        return ((long) readUnsignedShort(buffer, offset) |
                (long) readUnsignedShort(buffer, offset + 2) << 16) & 4294967295L;
    }

    /**
     * Little-endian: bytes 0x34, 0x12 give 0x1234. offset + 1 must lie inside buffer.
     */
    public static int readUnsignedShort(byte[] buffer, int offset)
    {
        return (buffer[offset] & 255) << 0 | (buffer[offset + 1] & 255) << 8;
    }

    /**
     * Any mode other than CUT falls back to a rounded corner.
     */
    public static CornerTreatment getLayoutStrategy(int layoutMode)
    {
        switch (layoutMode) {
            case CornerFamily.CUT:
                return new CutCornerTreatment();
            case CornerFamily.ROUNDED:
            default:
                return new RoundedCornerTreatment();
        }
    }

    /**
     * Maps a split file name to its split name. "base-master.apk" gives "", "base-xxhdpi_2.apk"
     * gives "config.xxhdpi", "feature-en.apk" gives "feature.config.en" and "feature-master.apk"
     * gives "feature". A name not ending in ".apk" throws.
     */
    public static String getSplitName(File apk)
    {
        if (!apk.getName().endsWith(".apk")) {
            throw new IllegalArgumentException("Non-apk found in splits directory.");
        }
        // Drops the extension together with an optional trailing "_" and digits.
        String apkName = apk.getName().replaceFirst("(_\\d+)?\\.apk", "");
        if (apkName.equals("base-master")) {
            return "";
        } else if (apkName.startsWith("base-")) {
            return apkName.replace("base-", "config.");
        }
        return apkName.replace("-", ".config.").replace(".config.master", "");
    }

    /**
     * 0 and 2 open the market scheme, 1 the amzn scheme, and any other id a web page. Every intent
     * gets FLAG_ACTIVITY_NEW_TASK so it can be started from a non-activity context.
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
     * Returns false for empty inputs, a failed check or a signature that is not valid Base64.
     * Throws IllegalArgumentException when publicKey is not a valid Base64 X.509 RSA key.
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
            // getBytes uses the platform default charset, so signedData must produce the same
            // bytes that were signed.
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
