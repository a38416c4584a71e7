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
import app.ads.IntentLauncher;
import app.ads.Size;
import app.feedback.CancelOnClickListener;
import b.b.i.w0;
import c.b.b.c.a.a.k0;
import c.b.b.c.a.c.r;
import c.b.b.c.a.c.s;
import c.b.b.c.a.c.z;
import c.b.d.j.d_2;
import c.b.d.j.o;
import library.version.e_2;
import library.version.g;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class AppUtils {
    public static k0 analytics;

    public static d_2<?> createComponent(String str, g<Context> formatter) {
        d_2.b_2 builder = d_2.a(e_2.class);
        builder.d = 1;
        builder.a(new o(Context.class, 1, 0));
        builder.e = container -> createFromProvider(str, formatter, container);
        return builder.b();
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
                ColorStateList tmpColorList = b.b.d.a.a_2.a(ctx, resId);
                if (tmpColorList != null) {
                    return tmpColorList;
                }
            }
        }
        return a.getColorStateList(index);
    }

    public static ColorStateList getTintColorStateList(Context context, w0 tintArray, int index) {
        ColorStateList byAttr;
        if (tintArray.b_4.hasValue(index)) {
            int resourceId = tintArray.b_4.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorList = b.b.d.a.a_2.a(context, resourceId);
                if (colorList != null) {
                    return colorList;
                }
            }
        }
        byAttr = tintArray.c(index);
        return byAttr;
    }

    public static Drawable getDrawableOrAttr(Context ctx, TypedArray a, int index) {
        if (a.hasValue(index)) {
            int resId = a.getResourceId(index, 0);
            if (resId != 0) {
                Drawable tmpDrawable = b.b.d.a.a_2.b(ctx, resId);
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
        if (b.h.j.o.j(view) == 1) {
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

    public static e_2 createFromProvider(String str, g formatter, c.b.d.j.e_2 container) {
        return new c.b.d.q.a_2(str, formatter.a((Context) container.a(Context.class)));
    }

    /**
     * Scales the source colour's alpha by alpha_factor before compositing over dst_color. Example:
     * alpha 200 with factor 0.5 gives 100.
     */
    public static int compositeColorAlpha(int dst_color, int src_color_alpha, float alpha_factor) {
        int gated_alpha = Math.round(((float)Color.alpha(src_color_alpha)) * alpha_factor);
        int faded_src = b.h.d.a_2.c(src_color_alpha, gated_alpha);
        return b.h.d.a_2.a(faded_src, dst_color);
    }

    /**
     * Places child against parent. altWidth/altHeight act as the position and width/height as the
     * extent. Gravity codes other than the ones tested keep the child's own position on that axis.
     */
    public static Dimensions2D applyGravity(Dimensions2D child, Dimensions2D parent, int gravity){

        Dimensions2D ret = new Dimensions2D(child.altWidth, child.altHeight, child.width, child.height);
        // low four bits: horizontal placement
        int horizontal = gravity & 0xf;

        // Horizontal 2 aligns to parent's start, 1 to its far edge and 3 centres. Example: parent
        // altWidth 10, width 100 and child width 30 give 10, 80 and 45.
        if(horizontal == 2)
            ret.altWidth = parent.altWidth;
        if(horizontal == 1)
            ret.altWidth = parent.altWidth + parent.width - child.width;
        if(horizontal == 3)
            ret.altWidth = parent.altWidth + (int)Math.floor((parent.width - child.width)/2);

        // next four bits: vertical placement
        int vertical = gravity & 0xf0;

        // Vertical codes 16, 32 and 48 mirror the horizontal 2, 1 and 3.
        if(vertical == 16)
            ret.altHeight = parent.altHeight;
        if(vertical == 32)
            ret.altHeight = parent.altHeight + parent.height - child.height;
        if(vertical == 48)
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
                        z.a.a(e, closeError);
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

            if (!IntentLauncher.tryStartActivity(context, intent)) {

                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
                intent.setData(uri);

                if (!IntentLauncher.tryStartActivity(context, intent))
                    showToast(context, "Could not open Google-Play, please install Google Play-Store app.",false, 0, 0);
            }

        } else if (storeCode == 1) {

            if (!IntentLauncher.tryStartActivity(context, intent)) {

                Uri uri = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + context.getPackageName());
                intent.setData(uri);

                if (!IntentLauncher.tryStartActivity(context, intent))
                    showToast(context, "Could not open Amazon, please install Amazon Appstore.",false, 0, 0);
            }
        } else{
            if (!IntentLauncher.tryStartActivity(context, intent))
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
}
