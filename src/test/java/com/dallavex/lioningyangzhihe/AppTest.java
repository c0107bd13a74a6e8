package com.dallavex.lioningyangzhihe;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Base of the app's tests: they run the app in Robolectric against the backend stand-in that the
 * build starts (system property api.base).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {

    public static final String BASE = System.getProperty("api.base", "http://127.0.0.1:8808/");

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** A GET on the backend stand-in, e.g. the verification code it printed for a phone. */
    public static String get(String path) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
                try (InputStream in = c.getInputStream()) {
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            } catch (java.net.ConnectException e) {
                if (System.currentTimeMillis() > end) throw e;
                Thread.sleep(200);
            }
        }
    }

    /** A new 11-digit phone number, so that tests never share server-side data. */
    public static String newPhone() {
        return "13" + String.format("%09d", (long) (Math.random() * 1_000_000_000L));
    }
}
