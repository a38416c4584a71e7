/*
 * Tests the behaviour the main activity gets from BaseActivity through its menu and back key: the
 * about dialog, the update check, the rate and share prompts, the premium prompt, and ending the
 * app. The update check runs against a local HttpServer that serves files from a directory. serve
 * hands the server's address to the app through the fanlight.update.url system property, and
 * checkForUpdate then polls the updater's AsyncTask until it has finished. server is stopped after
 * each test that started one.
 */
package app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Process;
import android.os.SystemClock;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.torrelix.fanlight.AmazingFlashlightActivity;
import com.torrelix.fanlight.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import app.Host;
import app.controls.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Set only by serve; it stays null in tests that never start a server, which is why stopServer
     * checks it.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    private AmazingFlashlightActivity start() {
        Host.device();
        return Host.main().get();
    }

    private static void menu(MainActivity activity, int id) {
        activity.onOptionsItemSelected(activity.menu.findItem(id));
    }

    /** Serves the version files under root over HTTP on this machine, as the update server would. */
    private void serve(Path root) throws Exception {
        // Port 0 lets the system choose a free port; the real port is read back when the URL
        // property is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The request path is resolved under root once its leading slash is removed, so
            // /ver/a.json maps to root/ver/a.json.
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1));
            byte[] body = Files.exists(file) ? Files.readAllBytes(file) : new byte[0];
            // A missing file gets 404. A length of -1 tells HttpServer that no body follows, which
            // also applies to an existing but empty file served with 200.
            exchange.sendResponseHeaders(Files.exists(file) ? 200 : 404, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The property has to be set before the update menu item is chosen, and every request path
        // starts with /ver/.
        System.setProperty("fanlight.update.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/ver/");
    }

    private static void checkForUpdate(MainActivity activity) throws Exception {
        menu(activity, R.id.menu_update);
        // The task is read right after the menu call that starts it. The loop waits at most 100
        // passes of 50 ms, about five seconds, idling the looper so the task's main-thread
        // completion runs.
        AsyncTask<?, ?, ?> task = BaseActivity.updater.versionTask;
        for (int i = 0; i < 100 && task.getStatus() != AsyncTask.Status.FINISHED; i++) {
            Thread.sleep(50);
            Host.idle();
        }
    }

    @Test
    public void aboutShowsNameVersionYearLinkAndNotices() {
        AmazingFlashlightActivity activity = start();
        menu(activity, R.id.menu_about);
        Dialog about = ShadowDialog.getLatestDialog();
        assertEquals("Fans\nFlashlight", ((TextView) about.findViewById(R.id.about_app_name)).getText().toString());
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.about_version_line)).getText().toString());
        assertEquals("(C) 2021 Brightside Apps Ltd.", ((TextView) about.findViewById(R.id.about_company_line)).getText().toString());
        assertEquals("www.brightside.example", ((TextView) about.findViewById(R.id.about_link_line)).getText().toString());
        about.findViewById(R.id.bNotice).performClick();
        // The notice button opens a second dialog on top of the about dialog.
        assertTrue(ShadowDialog.getLatestDialog() != about);
    }

    @Test
    public void updateCheckOpensTheStoreForANewerVersion() throws Exception {
        AmazingFlashlightActivity activity = start();
        // The path is relative to the working directory the tests run in. The test expects the
        // check to start a store activity with a market: URI.
        serve(Paths.get("stubs/updates"));
        checkForUpdate(activity);
        Intent store = shadowOf(Host.app()).getNextStartedActivity();
        assertNotNull(store);
        assertEquals("market", store.getData().getScheme());
    }

    @Test
    public void updateCheckSaysUpToDate() throws Exception {
        AmazingFlashlightActivity activity = start();
        // The temporary tree holds one version file under ver/, and the test expects its contents
        // to count as not newer: an up-to-date toast, and no activity started.
        Path root = Files.createTempDirectory("updates");
        Files.createDirectories(root.resolve("ver"));
        Files.write(root.resolve("ver/com-torrelix-fanlight.json"), "1310721".getBytes());
        serve(root);
        checkForUpdate(activity);
        assertEquals("Fans Flashlight is up to date", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(Host.app()).getNextStartedActivity());
    }

    @Test
    public void ratePromptFromMenuRemembersNever() {
        AmazingFlashlightActivity activity = start();
        menu(activity, R.id.menu_rate);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertEquals("Fans Flashlight", ((TextView) rate.findViewById(R.id.tvDialogTitle)).getText().toString());
        // The dismiss button's id is looked up by name at run time. Once it has been pressed, the
        // prompt refuses to show even when called with 100.
        rate.findViewById(activity.getResources().getIdentifier("butDismiss", "id", activity.getPackageName())).performClick();
        assertFalse(rate.isShowing());
        assertFalse(MainActivity.rateDialog.maybeShowPrompt(100, false));
    }

    @Test
    public void ratePromptComesAfterEnoughActions() {
        AmazingFlashlightActivity activity = start();
        // After 21 calls to resetPrompts, the prompt shows even when called with 0.
        for (int i = 0; i < 21; i++)
            activity.resetPrompts();
        assertTrue(MainActivity.rateDialog.maybeShowPrompt(0, false));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sharePromptSendsTheShareIntent() {
        AmazingFlashlightActivity activity = start();
        menu(activity, R.id.menu_tellfriends);
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.butOther).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT, and its text must contain the
        // app's package name.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("com.torrelix.fanlight"));
    }

    @Test
    public void backShowsThePremiumPromptToAnUnpaidUser() {
        AmazingFlashlightActivity activity = start();
        // After 29 calls to resetPrompts and a one-second clock advance, back shows the premium
        // dialog to the unpaid user and the process is not killed.
        for (int i = 0; i < 29; i++)
            activity.resetPrompts();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.onBackPressed();
        Dialog premium = ShadowDialog.getLatestDialog();
        assertNotNull(premium.findViewById(R.id.butPurchase));
        assertTrue(premium.isShowing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void backEndsTheApp() {
        AmazingFlashlightActivity activity = start();
        // With no prompt calls first, the same back press kills the process, which ShadowProcess
        // records.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
