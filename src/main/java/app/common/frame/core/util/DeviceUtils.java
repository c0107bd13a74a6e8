/*
 * Answers whether the app's notifications are switched on, using NotificationManagerCompat to read
 * the app-wide notification setting.
 */
package app.common.frame.core.util;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** Device settings. */
public class DeviceUtils {

    /** Whether the user allows this app's notifications. */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
