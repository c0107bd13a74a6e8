/*
 * Reads a whole file into memory and returns it as one line of base64 text for upload.
 */
package app.main.lib.core.util;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Picture upload encoding. */
public class ImageEncoder {

    /** The file at path as base64 (no line breaks); "" when it cannot be read. */
    public static String encode(String path) {
        // A null or empty path returns before touching the file system.
        if (TextUtils.isEmpty(path)) return "";
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 8 KB chunks until read() returns -1 at the end of the file.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            // An empty file also gives "", so callers cannot tell it apart from an unreadable one.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return "";
        }
    }
}
