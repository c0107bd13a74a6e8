/*
 * Blocking wait dialog: the constructor builds a title-less, uncancellable window over the layout,
 * and close() hides it, doing nothing when it is already hidden.
 */
package com.dallavex.frame.mylibrary.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.dallavex.frame.mylibrary.R;

/**
 * Small "please wait" dialog of BaseActivity (layout layout_loading_dialog, text loading_msg).
 * Back does not close it and neither does a touch outside; close() does.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // requestWindowFeature must come before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_loading_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            // The transparent window background removes the default dialog frame behind the
            // layout.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Closes the dialog if it is showing.
     */
    public void close() {
        if (isShowing()) {
            dismiss();
        }
    }
}
