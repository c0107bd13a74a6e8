/*
 * Centered dialog that offers to unlock a feature. The show methods open the dialog and then set
 * the title, message and button label. The confirm button closes the dialog and calls
 * UnlockListener.onConfirm. The close icon only dismisses the dialog.
 */
package app.popup;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.dallavex.frame.mylibrary.view.MyButton;
import com.dallavex.frame.mylibrary.view.MyImageView;
import com.dallavex.lioningyangzhihe.R;

import app.page.list.BaseDialog;

public class UnlockPopup extends BaseDialog {
    public MyButton confirmButton;
    /**
     * The close control is an image view, not a button.
     */
    public MyImageView dismissButton;
    public TextView titleView;
    public TextView messageView;
    public UnlockListener listener;

    public interface UnlockListener {
        void onConfirm();
    }

    public UnlockPopup(Context context) {
        super(context);
    }

    public void setListener(UnlockListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.pop_title);
        messageView = findViewById(R.id.pop_msg);
        confirmButton = findViewById(R.id.pop_confirm);
        dismissButton = findViewById(R.id.pop_diss);
        // Closing through this icon never calls the listener.
        dismissButton.setOnClickListener(view -> dismiss());
        // The dialog is dismissed before onConfirm runs. If no listener is set, confirming only
        // closes the dialog.
        confirmButton.setOnClickListener(view -> {
            dismiss();
            if (this.listener != null) {
                this.listener.onConfirm();
            }
        });
    }

    /**
     * Shows the dialog first, so messageView must already be bound by initView. The title keeps
     * whatever text it had before.
     */
    public void setMessage(String message) {
        super.showDialog();
        messageView.setText(message);
    }

    public void setTitleAndMessage(String title, String message) {
        super.showDialog();
        titleView.setText(title);
        messageView.setText(message);
    }

    /**
     * Sets all three texts in one call; the order matches the layout's top-to-bottom order.
     */
    public void setAll(String title, String message, String btnText) {
        super.showDialog();
        titleView.setText(title);
        messageView.setText(message);
        confirmButton.setText(btnText);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.pop_unlock;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    /**
     * The back key can close it, but touches outside cannot.
     */
    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public int getWindowAnimation() {
        return R.style.app_dialog_animation;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
    }
}
