/*
 * Reads the screen width in pixels from the resources' display metrics, which follow the current
 * orientation.
 */
package app.core.lib.common.util;

import android.content.Context;

/** Screen size. */
public class ScreenUtils {

    /** Width of the screen in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
