package app.feedback;

/**
 * What a screen tells BaseActivity about itself: its layout and title, window flags, and the
 * lines of its About dialog.
 */
public class AboutInfo {
    /** Content layout of the screen. */
    public int layoutRes;
    /** Title string resource; 0 shows no title. */
    public int titleRes;
    public boolean fullscreen;
    public boolean keepScreenOn;
    /** Layout of the About dialog. */
    public int themeRes;
    /** Layout of the Notices dialog; 0 hides the Notices button. */
    public int noticeRes;
    public int iconRes;
    public int aboutIcon;
    public String appName = "";
    public String author = "";
    /** Date text; the About dialog shows the part after its last '-'. */
    public String copyright = "";
    public String link = "";
    public boolean showRateButton;
    public boolean showShareButton;
}
