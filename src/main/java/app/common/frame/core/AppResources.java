/*
 * Holds resource ids in public static fields that are not final, so code can read them, or
 * reassign them, at run time instead of going through R.
 */
package app.common.frame.core;

import com.dallavex.lioningyangzhihe.R;

/**
 * Resource ids the library dialogs look up by name.
 */
public class AppResources {
    public static class LineIds {
        /** Divider beside the cancel button of a DialogConfig layout (may be absent). */
        public static int line = R.id.line;
    }
}
