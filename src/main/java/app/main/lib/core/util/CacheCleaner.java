/*
 * Deletes everything under the app context's cache directory, walking folders depth first and
 * leaving the cache directory itself in place.
 */
package app.main.lib.core.util;

import com.dallavex.lioningyangzhihe.commonality.WeiZhiApp;

import java.io.File;

/** Empties the app's cache folder (e.g. pictures picked or cropped for the head image). */
public class CacheCleaner {
    /**
     * Shared instance to hand to clear().
     */
    public static CacheCleaner instance = new CacheCleaner();

    /** Deletes what is in the app's cache folder; a null cleaner does nothing. */
    public static void clear(CacheCleaner cleaner) {
        // Does nothing until the app context exists.
        if (cleaner == null || WeiZhiApp.getContext() == null) return;
        cleaner.deleteContents(WeiZhiApp.getContext().getCacheDir());
    }

    private void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            // Folders are emptied first, because File.delete() fails on a folder that still has
            // entries.
            if (file.isDirectory()) deleteContents(file);
            // A failed delete is ignored, and that file stays.
            file.delete();
        }
    }
}
