/*
 * A dialog with a title, one prefilled text field, cancel and confirm, built from dialog_remark.
 * The constructor sets up the window and wires both buttons; show fills the title and the text,
 * then opens it. Confirm trims the text and, when something is left, closes the dialog and hands
 * the text to the listener; otherwise it shows a toast and stays open. One instance can be shown
 * again with new text, and the listener stays set.
 */
package com.dallavex.frame.mylibrary.wicket;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dallavex.frame.mylibrary.R;
import com.dallavex.frame.mylibrary.utils.ToastUtils;

/**
 * The one edit-text dialog: a title, a prefilled text field, cancel and confirm. Confirm hands the
 * trimmed text to the listener and closes; empty text only toasts and keeps the dialog open.
 */
public class RemarkDialog extends Dialog {

    /**
     * Public so callers can reach the views; the constructor's button listeners remain attached.
     */
    public TextView titleView;
    public EditText editText;
    public OnConfirmListener onConfirmListener;

    public interface OnConfirmListener {
        void onConfirm(String text);
    }

    public RemarkDialog(Context context) {
        super(context);
        // Must come before setContentView, which Android enforces by throwing.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_remark);
        Window window = getWindow();
        if (window != null) {
            // Removes the default window frame so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Opens the keyboard with the dialog, since editing is all it is for.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        // Found after setContentView, without which these lookups return null.
        titleView = findViewById(R.id.dialog_title);
        editText = findViewById(R.id.dialog_edit);
        findViewById(R.id.dialog_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.dialog_ok).setOnClickListener(v -> confirm());
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    /**
     * The text is prefilled with text (null = empty) and the cursor put at its end.
     */
    public void show(String title, String text) {
        titleView.setText(title);
        // A null text becomes empty, so the field never shows the word "null".
        editText.setText(text == null ? "" : text);
        // Uses the field's own text length after setting it, so the cursor lands at the end of
        // what is actually shown.
        editText.setSelection(editText.getText().length());
        show();
    }

    private void confirm() {
        // Trimming means "  Tom " is passed on as "Tom", and text of only spaces counts as empty.
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show(getContext(), "内容不能为空");
            return;
        }
        // Closed before the listener runs, so a listener that throws still leaves the dialog
        // closed.
        dismiss();
        if (onConfirmListener != null) {
            onConfirmListener.onConfirm(text);
        }
    }
}
