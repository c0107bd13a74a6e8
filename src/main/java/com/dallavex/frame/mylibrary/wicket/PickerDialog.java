/*
 * Wraps Android's own list, date and time dialogs behind one object that remembers a
 * configuration. setData sets up a list picker and clears any time listener; create and
 * createWithDate set up a date-then-time picker. show chooses the mode by whether a time listener
 * is set, so the last set-up call decides what opens. A picked date and time are kept as the start
 * of the next show.
 */
package com.dallavex.frame.mylibrary.wicket;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Pickers on Android's own dialogs: a list (setData) or a date then a time (create,
 * createWithDate). The set-up methods only configure; show() opens the picker.
 */
public class PickerDialog {

    /** A list entry was picked. */
    public interface OnPickListener {
        void onPick(int position, String text);
    }

    /** A date and time were picked; view is the time picker. */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View view);
    }

    /**
     * The context every dialog is built with; it must be able to show windows.
     */
    public Context context;
    private String title;
    /**
     * Holds a copy of the caller's list, so later changes to that list do not reach the picker.
     */
    private final List<String> items = new ArrayList<>();
    private OnPickListener pickListener;
    private OnTimeSelectListener timeListener;
    /**
     * The start time of the date picker: null means the current time, and after a pick it holds
     * that pick.
     */
    private Calendar calendar;

    public PickerDialog(Context context) {
        this.context = context;
    }

    /** Configures a list picker. */
    public void setData(String title, List<String> data) {
        this.title = title;
        // Clearing this switches show back to the list, even after create was called.
        this.timeListener = null;
        items.clear();
        // A null list leaves the picker empty instead of failing.
        if (data != null) items.addAll(data);
    }

    public void setOnPickListener(OnPickListener listener) {
        this.pickListener = listener;
    }

    /** Configures a date-and-time picker starting at the current time. */
    public void create(String title, OnTimeSelectListener listener) {
        createWithDate(title, null, listener);
    }

    /** Configures a date-and-time picker starting at date (now when null). */
    public void createWithDate(String title, Calendar date, OnTimeSelectListener listener) {
        this.title = title;
        this.timeListener = listener;
        // Cloned so that later changes to the caller's Calendar do not move the start time.
        this.calendar = date == null ? null : (Calendar) date.clone();
    }

    public void show() {
        // A time listener means a date-and-time set-up was the last one made; otherwise the list
        // is shown.
        if (timeListener != null) {
            showDateTime();
        } else {
            showList();
        }
    }

    private void showList() {
        // The array is built before showing, so each clicked index maps to the text that was
        // shown.
        String[] array = items.toArray(new String[0]);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(array, (dialog, which) -> {
                    // which is the index of the tapped row within that array.
                    if (pickListener != null) pickListener.onPick(which, array[which]);
                })
                .show();
    }

    private void showDateTime() {
        // A copy, so the picked values below never alter the stored start time until a pick
        // completes.
        final Calendar start = calendar != null ? (Calendar) calendar.clone() : Calendar.getInstance();
        // The date picker's month is zero-based like Calendar's, so it passes through unchanged.
        DatePickerDialog dateDialog = new DatePickerDialog(context, (dateView, year, month, day) -> {
            // The time dialog opens only after a date is set, so cancelling the date dialog ends
            // the flow with no callback.
            TimePickerDialog timeDialog = new TimePickerDialog(context, (timeView, hour, minute) -> {
                // Cloning start keeps its time zone and calendar system for the picked values.
                Calendar picked = (Calendar) start.clone();
                // Seconds are zeroed, so a pick at hour 9 and minute 5 is exactly 09:05:00 on the
                // chosen day.
                picked.set(year, month, day, hour, minute, 0);
                picked.set(Calendar.MILLISECOND, 0);
                // Stored so the next show opens at this pick rather than at the original start.
                calendar = picked;
                if (timeListener != null) timeListener.onTimeSelect(picked.getTime(), timeView);
            }, start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE), true);
            timeDialog.setTitle(title);
            timeDialog.show();
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        dateDialog.setTitle(title);
        dateDialog.show();
    }
}
