/*
 * A yes/no dialog whose views come from the dialog_confirm layout and are found once in the
 * constructor. The click handlers are wired there too, so show overloads only fill in title,
 * message and button text before showing. The confirm listener is kept in a field and stays set
 * for every later show of the same instance.
 */
package com.dallavex.frame.mylibrary.wicket;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dallavex.frame.mylibrary.R;

/**
 * Yes/no dialog (layout dialog_confirm). Confirming dismisses the dialog, then runs the listener;
 * cancelling only dismisses it.
 */
public class ConfirmDialog extends Dialog {

    /** Runs when the user confirms. */
    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Public so callers can restyle the views; the constructor's listeners remain attached.
     */
    public TextView titleView;
    public TextView contentView;
    public TextView cancelView;
    public TextView okView;
    /**
     * May stay null; confirming then only closes the dialog.
     */
    private OnConfirmListener listener;

    public ConfirmDialog(Context context) {
        super(context);
        // The findViewById calls below need the layout set first, or they would return null.
        setContentView(R.layout.dialog_confirm);
        titleView = findViewById(R.id.dialog_title);
        contentView = findViewById(R.id.dialog_content);
        cancelView = findViewById(R.id.dialog_cancel);
        okView = findViewById(R.id.dialog_ok);
        cancelView.setOnClickListener(v -> dismiss());
        okView.setOnClickListener(v -> {
            // The dialog is closed before the listener runs, so a listener that throws still
            // leaves it closed.
            dismiss();
            if (listener != null) listener.onConfirm();
        });
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void show(String msg) {
        // The title and confirm text are fixed defaults here.
        show("提示", msg, "确定");
    }

    public void show(String title, String msg) {
        show(title, msg, "确定");
    }

    public void show(String title, String msg, String okText) {
        titleView.setText(title);
        // A null or empty title hides the title row, so no blank space is left.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        contentView.setText(msg);
        // A null or empty okText falls back to the default label, so the button is never blank.
        okView.setText(TextUtils.isEmpty(okText) ? "确定" : okText);
        show();
    }
}
