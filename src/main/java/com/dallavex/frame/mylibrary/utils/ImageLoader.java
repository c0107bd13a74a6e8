package com.dallavex.frame.mylibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dallavex.frame.mylibrary.net.OkGoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Puts an image into an ImageView: a local file or path is decoded at once, an http(s) url is
 * fetched off the main thread and set on the main thread. A null or empty source leaves the view
 * as it is.
 */
public class ImageLoader {
    private static final int MAX_SIDE = 1024;
    // The last source asked for per view, so a late answer for a recycled row is dropped.
    private static final Map<ImageView, String> pending = new WeakHashMap<>();

    public static void loadImage(Context context, ImageView view, String url) {
        if (view == null || TextUtils.isEmpty(url)) return;
        String lower = url.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            fetch(view, url);
        } else if (lower.startsWith("content://") || lower.startsWith("file://")) {
            synchronized (pending) { pending.remove(view); }
            try (InputStream in = view.getContext().getContentResolver().openInputStream(Uri.parse(url))) {
                Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
                if (bitmap != null) view.setImageBitmap(bitmap);
            } catch (IOException | RuntimeException ignored) {
                // unreadable: the view keeps what it shows
            }
        } else {
            loadImage(context, view, new File(url));
        }
    }

    public static void loadImage(Context context, ImageView view, File file) {
        if (view == null || file == null || !file.isFile()) return;
        synchronized (pending) { pending.remove(view); }
        Bitmap bitmap = decodeFile(file.getAbsolutePath());
        if (bitmap != null) view.setImageBitmap(bitmap);
    }

    /** Same as loadImage; head pictures are round through their view (CircleImageView). */
    public static void loadHeadImage(Context context, ImageView view, String url) {
        loadImage(context, view, url);
    }

    private static void fetch(ImageView view, String url) {
        synchronized (pending) { pending.put(view, url); }
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            return;
        }
        OkGoUtils.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // no picture: the view keeps what it shows
            }

            @Override
            public void onResponse(Call call, Response response) {
                Bitmap bitmap = null;
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        bitmap = decodeBytes(body.bytes());
                    }
                } catch (IOException | RuntimeException ignored) {
                }
                final Bitmap result = bitmap;
                if (result == null) return;
                new Handler(Looper.getMainLooper()).post(() -> {
                    synchronized (pending) {
                        if (!url.equals(pending.get(view))) return;
                        pending.remove(view);
                    }
                    view.setImageBitmap(result);
                });
            }
        });
    }

    private static Bitmap decodeFile(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds);
        return BitmapFactory.decodeFile(path, options);
    }

    private static Bitmap decodeBytes(byte[] data) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds);
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    // Large pictures are decoded at a power-of-two fraction, longest side near MAX_SIDE.
    private static int sampleSize(BitmapFactory.Options bounds) {
        int sample = 1;
        int side = Math.max(bounds.outWidth, bounds.outHeight);
        while (side / (sample * 2) >= MAX_SIDE) sample *= 2;
        return sample;
    }
}
