package app.teamcolors;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import c.b.b.c.a.a.k0;
import c.b.b.c.a.c.r;
import c.b.d.j.c_2;
import c.b.d.j.d_2;
import library.version.a_2;
import library.version.e_2;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.play.core.internal.ca;
import com.torrelix.iab.Base64DecoderException;

import iab.util.Base64;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import kotlin.KotlinVersion;

public final class AppUtils
{
    public static k0 analytics;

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

    public static d_2<?> createComponent(String libraryName, String version)
    {
        a_2 libraryVersion = new a_2(libraryName, version);
        d_2.b_2 builder = d_2.a(e_2.class);
        builder.d = 1;
        builder.e = new c_2(libraryVersion);
        return builder.b();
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
            byte[] keyData = Base64.decode(publicKey);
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
            if (!sig.verify(Base64.decode(signature))) {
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
