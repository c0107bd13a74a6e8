/*
 * A single Runnable, posted on a main-looper Handler, shows the count, lowers it and posts itself
 * again. execute() resets the state and runs the first tick at once. Both a finished count and
 * cancel() set cancelled, so a tick still queued after either returns without acting. Both also
 * hand the button back through finishButton().
 */
package app.core.lib.common.task;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.StringRes;

import com.dallavex.frame.mylibrary.view.MyButton;

/**
 * Countdown on a "get code" button: the button is disabled and shows the seconds left
 * ("60s", "59s", ...); at zero it is enabled again with the text finishText. Runs on the main
 * looper; execute(tickMillis) starts it, cancel() stops it and gives the button back.
 */
public class CountDownTask {
    public final MyButton button;
    public final int seconds;
    /**
     * String resource put on the button when the count ends or is cancelled.
     */
    @StringRes
    public final int finishText;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Seconds still to show; it runs from seconds down to 0.
     */
    private int left;
    /**
     * Tick length in milliseconds; a value passed to execute() stays in force for later calls.
     */
    private long tickMillis = 1000;
    /**
     * Set by cancel() and by a finished count; execute() clears it again.
     */
    private boolean cancelled;

    /**
     * Trace for seconds = 60: the ticks show 60s, 59s, down to 1s, and the tick after 1s finds
     * left at 0 and finishes, so the button stays locked for 60 ticks. With seconds of 0 or less,
     * the first call finishes at once.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (cancelled) return;
            if (left <= 0) {
                finish();
                return;
            }
            button.setText(left + "s");
            left--;
            handler.postDelayed(this, tickMillis);
        }
    };

    public CountDownTask(MyButton button, int seconds, @StringRes int finishText) {
        this.button = button;
        this.seconds = seconds;
        this.finishText = finishText;
    }

    /**
     * Starts the countdown; the first value, if any, is the tick length in milliseconds.
     */
    public void execute(Integer... params) {
        // Null, empty, null-first or non-positive arguments keep the current tick length.
        if (params != null && params.length > 0 && params[0] != null && params[0] > 0) {
            tickMillis = params[0];
        }
        cancelled = false;
        left = seconds;
        button.setEnabled(false);
        // Drops a tick still queued from an earlier run, so calling execute() twice does not start
        // two chains counting at once.
        handler.removeCallbacks(tick);
        // The first tick runs on the calling thread, and it touches the button, so execute()
        // belongs on the main thread; the first number appears at once instead of after one tick.
        tick.run();
    }

    /**
     * Stops the countdown and enables the button again. Returns false when it had already
     * stopped.
     */
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Also false after the count has finished by itself, because finish() sets cancelled.
        if (cancelled) return false;
        cancelled = true;
        handler.removeCallbacks(tick);
        finishButton();
        return true;
    }

    private void finish() {
        cancelled = true;
        finishButton();
    }

    private void finishButton() {
        button.setEnabled(true);
        button.setText(finishText);
    }
}
