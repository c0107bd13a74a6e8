/*
 * launch builds the launcher intent for the app's own package, resolves it through the package
 * manager and starts that activity with Robolectric's setup. It then polls with waitUntil,
 * inherited from AppTest, until the collected texts stop changing, and prints them. Finally it
 * draws the decor view and each showing dialog onto one bitmap and writes it as a PNG. texts,
 * dialogs and collect share one rule: only visible views and dialogs that are still showing count.
 */
package com.dallavex.lioningyangzhihe;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as the home screen would: resolves the manifest's launcher activity, starts it, lets
 * the main looper and the network settle, prints the texts on screen and writes target/first-screen.png.
 * Not a test of its own (the name does not end in Test); run it with
 * mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher extends AppTest {

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // setPackage limits the match to this app, so resolveActivity returns its own launcher
        // activity.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        System.out.println("[AppLauncher] launcher activity: " + launcher.activityInfo.name);
        // The resolved class is set on the intent, so the activity is started with the same
        // explicit intent a launcher would send.
        main.setClassName(app, launcher.activityInfo.name);
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main)
                .setup().get();

        // Settled once the screen's texts have not changed for 1.5 s.
        long[] changed = {System.currentTimeMillis()};
        // changed and last are one-element arrays because the lambda may only capture effectively
        // final locals; it updates their contents in place.
        String[] last = {""};
        waitUntil("the first screen to settle", () -> {
            String now = String.join("\n", texts(activity));
            if (!now.equals(last[0])) {
                last[0] = now;
                changed[0] = System.currentTimeMillis();
            }
            // Every change restarts the 1.5 s window, e.g. a text that last changes at 3 s settles
            // no earlier than 4.5 s. If the texts keep changing, waitUntil's own 15 s limit fails
            // the run.
            return System.currentTimeMillis() - changed[0] > 1500;
        });
        System.out.println("[AppLauncher] texts on screen:\n  " + last[0].replace("\n", "\n  "));

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which follows the screen given in
        // @Config.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        for (Dialog dialog : dialogs()) {
            // A popup over the dimmed screen, centred as the dialogs place themselves.
            View window = dialog.getWindow().getDecorView();
            View content = ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0);
            int[] at = new int[2];
            content.getLocationInWindow(at);
            // Each dialog first dims everything drawn so far with half-transparent black (alpha
            // 128 of 255).
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            canvas.save();
            // Moves the content from where it sits in its own window to the centre of the screen,
            // e.g. a 720-wide screen and 600-wide content at x=0 give dx=60. save and restore keep
            // each dialog's shift from affecting the next.
            canvas.translate((screen.getWidth() - content.getWidth()) / 2f - at[0], (screen.getHeight() - content.getHeight()) / 2f - at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        // A relative path, so the file is written under the working directory of the test run; the
        // target directory must already exist.
        File png = new File("target/first-screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[AppLauncher] screenshot: " + png.getAbsolutePath());
    }

    /**
     * getShownDialogs lists every dialog shown so far in the run; isShowing leaves out those
     * already dismissed.
     */
    private static List<Dialog> dialogs() {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) showing.add(dialog);
        }
        return showing;
    }

    /** The shown texts of the activity's window, then of each showing dialog's window. */
    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        for (Dialog dialog : dialogs()) {
            // A marker line separates each dialog's texts from the screen's texts.
            texts.add("-- dialog --");
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // An invisible or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // TextViews with empty text, EditTexts included, are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
