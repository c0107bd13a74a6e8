/*
 * Keeps process-wide static values that screens write and read directly; they go back to these
 * defaults whenever the process starts again.
 */
package app.page.list;

/**
 * Values shared between screens at run time.
 */
public class AppConstants {
    /**
     * Share title and share text, filled from the user-center answer (ThreeFragment) and read by
     * the share popups.
     */
    public static String shareTitle = "";
    public static String shareContent = "";
    /**
     * Seconds before a verification code may be requested again.
     */
    public static int countdownSeconds = 60;
}
