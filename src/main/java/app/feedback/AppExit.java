package app.feedback;

import android.os.Process;

/**
 * Leaves the app: ends this process.
 */
public final class AppExit {

    public static void exit() {
        Process.killProcess(Process.myPid());
    }
}
