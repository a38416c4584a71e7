/*
 * Asks a server whether a newer build of this app exists, then reports through toasts, a
 * notification or a dialog, or opens the store directly. VersionCheckTask reads the installed
 * version code on the UI thread and fetches a short numeric body in the background, mapping each
 * failure to a negative code. onPostExecute unpacks a positive reply into a version code and a
 * minimum SDK, and acts only when that version is newer and the device meets the SDK. The task
 * uses its own context for UI, and the outer context for package and network lookups.
 */
package app.feedback;

import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.Button;

import androidx.core.app.NotificationCompat;

import com.torrelix.fanlight.R;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import app.ads.PrefsHelper;
import app.teamcolors.AppUtils;

public class UpdateChecker {
    public Context context;
    public String appName;
    public PrefsHelper prefs;
    public VersionCheckTask versionTask;


    /**
     * Seeds the last-check time key with 0.
     */
    public UpdateChecker(String appName, Context context, PrefsHelper prefs) {
        this.context = context;
        this.prefs = prefs;
        this.appName = appName;

        if (this.prefs != null) {
            prefs.putLongIfAbsent("updatesmanager_last_check_utc", 0);
        }
    }

    /**
     * Result codes are: -1 no network, -2 URL or connection setup failed, -3 reading the body
     * failed, -4 body too long or not a number. Otherwise the result is the server's number, where
     * 0 means no update and a positive value is a packed version.
     */
    public class VersionCheckTask extends AsyncTask<Void, Void, Long> {
        public String appTitle;
        public int targetId;
        public int timeoutMillis;
        public int installedVersion;

        public ProgressDialog progressDialog;
        public Context context;
        public boolean silent;
        public boolean showToast;
        public boolean showNotification;
        public boolean showDialogPrompt;
        public int notificationIcon;

        /**
         * silent hides the progress dialog and status toasts, and toast makes onPostExecute open
         * the store directly. The prompt argument enables the notification and notify enables the
         * dialog. timeoutMillis bounds both connecting and reading.
         */
        public VersionCheckTask(Context context, String appTitle, int targetId, boolean silent, boolean toast, boolean prompt, boolean notify, int timeoutMillis, int iconResId) {
            this.context = context;
            this.silent = silent;
            this.timeoutMillis = timeoutMillis;
            this.appTitle = appTitle;
            this.targetId = targetId;
            this.showToast = toast;
            this.showNotification = prompt;
            this.showDialogPrompt = notify;
            this.notificationIcon = iconResId;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // -1 stays when the package lookup fails, so any positive server version then counts
            // as newer.
            installedVersion = -1;

            try {
                PackageInfo pi = UpdateChecker.this.context.getPackageManager().
                        getPackageInfo(UpdateChecker.this.context.getPackageName(), 0);

                installedVersion = pi == null ? -1 : pi.versionCode;
            }
            catch (PackageManager.NameNotFoundException e) {
                //keep -1 when the package is not found
            }

            // Not cancelable, so it stays until onPostExecute or onCancelled dismisses it.
            if (!silent) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setTitle(null);
                progressDialog.setMessage("Connecting...\nPlease wait.");
                progressDialog.setCancelable(false);
                progressDialog.setIndeterminate(true);
                progressDialog.show();
            }
            else {
                progressDialog = null;
            }
        }

        @Override
        public Long doInBackground(Void... params) {
            long latestVersion = -1;

            try {
                // One-second pause before the check; an interrupt just ends the wait early.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            try {
                // Any exception from the network check is treated as no network and returns -1.
                if (!AppUtils.isNetworkAvailable(UpdateChecker.this.context)) {
                    return latestVersion;
                }

                // From here on, a setup failure returns -2.
                latestVersion = -2;
            }
            catch (Exception e) {
                return latestVersion;
            }

            final URL url;

            try {
                // Dots become dashes, so "a.b.c" is fetched as a-b-c.json. The system property
                // fanlight.update.url points the check at another server.
                String updateUrl = System.getProperty("fanlight.update.url", "https://updates.example/ver/")
                        + UpdateChecker.this.context.getPackageName().replace(".","-") + ".json";
                url = new URL(updateUrl);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return latestVersion;
            }

            HttpURLConnection conn = null;

            try {
                conn = (HttpURLConnection) url.openConnection();
                // Redirects are not followed, so the URL must answer with the number itself.
                conn.setInstanceFollowRedirects(false);
                conn.setConnectTimeout(timeoutMillis);
                conn.setReadTimeout(timeoutMillis);
                conn.setDoInput(true);
            } catch (IOException e) {
                e.printStackTrace();
                return latestVersion;
            }

            InputStream is;
            int i = 0;
            ArrayList<Integer> response = new ArrayList<Integer>();

            try {
                is = conn.getInputStream();
                BufferedInputStream in = new BufferedInputStream(is);

                // Bytes are collected one at a time. Any exception, timeouts included, returns -3,
                // and the finally block always disconnects.
                while ((i = in.read()) != -1) {
                    response.add(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
                latestVersion = -3;
                return latestVersion;
            }
            finally {
                conn.disconnect();
            }

            // A long in decimal with its sign fits in 20 characters, so a longer body is rejected
            // as -4 before decoding.
            if (response.size() > 20) {
                latestVersion = -4;
                return latestVersion;
            }

            byte[] responseBytes = new byte[response.size()];

            for (int index = 0; index < response.size(); index++) {
                int val = response.get(index);
                byte bval = (byte) (val & 0xFF);
                responseBytes[index] = bval;
            }

            try {
                // Decoded with the platform charset and parsed without trimming, so a trailing
                // newline or space also gives -4.
                latestVersion = Long.valueOf(new String(responseBytes));
            }
            catch (Exception ex) {
                ex.printStackTrace();
                latestVersion = -4;
            }

            return latestVersion;
        }

        @Override
        public void onPostExecute(Long result) {
            super.onPostExecute(result);

            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            long versionCode = 0;
            long minSdk = 0;

            int currentSdk = Build.VERSION.SDK_INT;

            // low 16 bits hold the version code, the next 16 bits the minimum SDK
            if (result > 0) {
                // Example: 1376288 is 21 << 16 plus 32, which gives minSdk 21 and versionCode 32.
                minSdk = (result >> 16) & 0xffff;
                versionCode = result & 0xffff;
            }
            else if(result < -4) {
                return;
            }

            if (!silent) {
                if (result == -1) {
                    AppUtils.showToast(context, "No Internet Connection", false, 0, 0);
                }
                if (result == -2) {
                    AppUtils.showToast(context, "Connection problem", false, 0, 0);
                }
                if (result == -3) {
                    AppUtils.showToast(context, "Connection timeout problem.\nPlease try later.", true, 0, 0);
                }
                if (result == -4) {
                    AppUtils.showToast(context, "Invalid network data.\nPlease try later.", true, 0, 0);
                }
                if (result == 0) {
                    AppUtils.showToast(context, "No update was found", false, 0, 0);
                }

                // A reply whose minSdk is above this device's SDK reports no update, the same as a
                // reply of 0.
                if (result > 0 && currentSdk < minSdk) {
                    AppUtils.showToast(context, "No update was found", false, 0, 0);
                }

                if (result > 0 && installedVersion >= versionCode && currentSdk >= minSdk) {
                    AppUtils.showToast(context, appTitle + " is up to date", true, 0, 0);
                }
            }

            // Example: installed 31 with a reply of versionCode 32 and minSdk 21 gives true on SDK
            // 30 but false on SDK 19. Failures and 0 never qualify.
            boolean canUpdate = result > 0 && installedVersion < versionCode && currentSdk >= minSdk;

            // showToast here opens the store page instead of showing a toast.
            if (showToast && canUpdate) {
                AppUtils.openAppStore(context, targetId);
            }

            if (showNotification && canUpdate) {
                showNotification(context, appName, targetId, notificationIcon);
            }

            if (showDialogPrompt && canUpdate) {
                // The layout must contain txtText, butUpdate and butLater, since they are used
                // without null checks.
                final Dialog dialog = AppUtils.createDialog(context, R.layout.dialog_newversion, R.style.DialogDarkTheme, true, true);

                AppUtils.setDialogTextById(dialog, R.id.txtText, appName + " just got better! A new version is available. ");

                Button butUpdate = (Button) dialog.findViewById(R.id.butUpdate);
                butUpdate.setOnClickListener(new UpdateClickListener(this, dialog));

                Button butLater = (Button) dialog.findViewById(R.id.butLater);
                butLater.setOnClickListener(new LaterClickListener(this, dialog));

                dialog.show();
            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();

            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Posts a notification that opens the store intent for targetId when tapped; auto-cancel
     * removes it after the tap.
     */
    public void showNotification(Context context, String appName, int targetId, int iconId) {
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, (String) null)
                        .setContentTitle(appName)
                        .setContentText("New version is available!");

        Intent resultIntent = AppUtils.createStoreIntent(context, targetId);

        mBuilder.setSmallIcon(iconId);
        mBuilder.setTicker(appName + " Update");
        mBuilder.setAutoCancel(true);

        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        context,
                        0,
                        resultIntent,
                        0
                );
        mBuilder.setContentIntent(resultPendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 311 makes a later update notification replace an earlier one instead of
        // stacking.
        notificationManager.notify(311, mBuilder.build());
    }
}
