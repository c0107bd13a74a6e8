/*
 * Runs a picture pick for an Activity host. pick() stores the listener and starts a chooser,
 * falling back to the gallery, after a storage-permission request where needed. The host must
 * forward onRequestPermissionsResult and onActivityResult to this object. The returned URI becomes
 * a file path for the stored listener, and release() drops that listener unless a pick is still
 * open.
 */
package app.main.lib.core.util;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dallavex.frame.mylibrary.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user pick a picture and hands back a readable file path. The picture is chosen with
 * ACTION_GET_CONTENT (no permission needed), or with ACTION_PICK from the gallery when nothing
 * handles that; the result comes back through the host's onActivityResult, and the content is
 * copied into the cache folder, since a content URI has no file path of its own.
 */
public class ImagePicker {
    /**
     * Request codes that the forwarded callbacks are matched against; they must not clash with the
     * host's own request codes.
     */
    public static final int REQUEST_PICK_IMAGE = 0x1201;
    public static final int REQUEST_READ_PERMISSION = 0x1202;

    public interface OnImagePickedListener {
        void onImagePicked(String path);
    }

    public Context context;
    public OnImagePickedListener listener;
    /**
     * True from pick until the result arrives. The host is stopped while the picker is in front, so
     * release() must not drop the listener then.
     */
    public boolean waitingForResult;

    public ImagePicker(Context context) {
        this.context = context;
    }

    public void pick(OnImagePickedListener listener) {
        // Stored before anything starts, because the answer comes back later through
        // onActivityResult.
        this.listener = listener;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // resolveActivity checks that some app handles the intent, so the gallery fallback is
        // taken only when none does.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            start(intent);
            return;
        }
        // The gallery hands out media URIs that, before Android 13, need the storage permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The context must be an Activity here and in start(); the user's answer comes back
            // through onRequestPermissionsResult.
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_PERMISSION);
            return;
        }
        start(galleryIntent());
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_READ_PERMISSION) return;
        // An empty result array, as when the request is interrupted, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            start(galleryIntent());
        } else {
            ToastUtils.show(context, "未获得读取相册的权限");
        }
    }

    /**
     * Ignores other request codes, since every activity result of the host is passed here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_IMAGE) return;
        // Cleared even when the pick is cancelled, so release() can drop the listener afterwards.
        waitingForResult = false;
        // A cancelled pick, or a result without a URI, ends quietly with no toast.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) return;
        String path = toFilePath(data.getData());
        if (path == null) {
            ToastUtils.show(context, "图片读取失败");
            return;
        }
        // The listener may already be null if release() ran while no pick was open.
        if (listener != null) {
            listener.onImagePicked(path);
        }
    }

    /**
     * Drops the listener (it holds the host) unless a pick is still under way.
     */
    public void release() {
        // Example: the host is stopped while the picker is in front and calls release() with
        // waitingForResult true, so the listener survives to receive the path.
        if (!waitingForResult) {
            listener = null;
        }
    }

    private Intent galleryIntent() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    private void start(Intent intent) {
        try {
            ((Activity) context).startActivityForResult(intent, REQUEST_PICK_IMAGE);
            // Set only after the launch succeeded; a launch that fails leaves it false.
            waitingForResult = true;
        } catch (ActivityNotFoundException e) {
            // No app can take the intent, so the user is told and nothing is awaited.
            ToastUtils.show(context, "没有可用的相册");
        }
    }

    /**
     * A file URI is used as it is; other content is copied to cache/pick_&lt;time&gt;.jpg. Null when it
     * cannot be read.
     */
    private String toFilePath(Uri uri) {
        // A file: URI already names a readable path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The millisecond time keeps names apart across picks; the copies stay until the cache
        // folder is emptied.
        File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // A null stream from the content resolver is treated as unreadable.
            if (in == null) return null;
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            // A copy that failed halfway is removed so no broken picture is left behind.
            file.delete();
            return null;
        }
    }
}
