/*
 * An action-sheet dialog for one listed person with rename, remove and cancel buttons from
 * dialog_friend_set. The window is set to sit at the bottom at full width and without its own
 * background. Each option button closes the dialog and then passes its option number to the
 * listener; cancel only closes. The dialog holds no row: show(position) ignores the position, so
 * the caller must remember which row it was opened for.
 */
package com.dallavex.frame.mylibrary.wicket;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.dallavex.frame.mylibrary.R;

/**
 * Options for one cared-for person in a list: rename or remove. The listener gets 1 for rename and
 * 2 for remove; the dialog closes before it runs. Cancel only closes.
 */
public class FriendSetDialog extends Dialog {

    /**
     * The option numbers passed to the listener; callers compare against these.
     */
    public static final int OPTION_RENAME = 1;
    public static final int OPTION_REMOVE = 2;

    /**
     * Public and also settable through the setter; null means options only close the dialog.
     */
    public OnItemSelectListener onItemSelectListener;

    public interface OnItemSelectListener {
        void onItemSelect(int option);
    }

    public FriendSetDialog(Context context) {
        super(context);
        // A window feature must be requested before setContentView, which Android enforces by
        // throwing.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_friend_set);
        Window window = getWindow();
        if (window != null) {
            // Sits at the bottom across the full width, like an action sheet.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            // Done after setContentView, since setting the content resets the layout otherwise set
            // here.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.btn_rename).setOnClickListener(v -> select(OPTION_RENAME));
        findViewById(R.id.btn_remove).setOnClickListener(v -> select(OPTION_REMOVE));
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.onItemSelectListener = listener;
    }

    /** Callers keep the row the dialog was opened for themselves. */
    public void show(int position) {
        // The position argument is unused; the dialog shows the same options for every row.
        show();
    }

    private void select(int option) {
        // Closes first, so a listener that opens another dialog does not stack it over this one.
        dismiss();
        if (onItemSelectListener != null) {
            onItemSelectListener.onItemSelect(option);
        }
    }
}
