/*
 * Builds a popup's content and window from the subclass's hooks on the first show, then leaves
 * later shows to AppCompatDialog. Window settings are applied in order: transparent background,
 * optional animation, gravity, then layout params after the subclass has changed them.
 * showKeyboard focuses a field and raises the soft keyboard for it.
 */
package app.page.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;

import com.dallavex.lioningyangzhihe.R;

/**
 * Base of the app's popups. The subclass gives the layout, window animation, gravity and cancel
 * rules; its initView() looks up the views. The content is set up and initView() runs once,
 * before the first show()/showDialog(), so the popups' setContent... methods may use their views
 * right after super.showDialog(). The window itself is transparent: the layout draws its own
 * background.
 */
public abstract class BaseDialog extends AppCompatDialog {
    public Context context;
    /**
     * Guards setupViews(), so the content view is set and initView() runs only once across
     * repeated shows.
     */
    private boolean viewsReady;

    public BaseDialog(Context context) {
        // Every popup uses the AppCompat light alert dialog theme.
        super(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
        this.context = context;
    }

    public abstract void initView();

    public abstract int getLayoutRes();

    public abstract boolean isCancelable();

    public abstract boolean isCanceledOnTouchOutside();

    /**
     * Style resource of the window animation (0 = none).
     */
    public abstract int getWindowAnimation();

    public abstract int getGravity();

    /**
     * Last chance to change the window's layout params (e.g. full width) before they are applied.
     */
    public void onLayoutParams(WindowManager.LayoutParams params) {
    }

    private void setupViews() {
        if (viewsReady) return;
        // Set before the work, so a show() made from inside initView() does not run the setup
        // again.
        viewsReady = true;
        setContentView(getLayoutRes());
        setCancelable(isCancelable());
        setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        Window window = getWindow();
        if (window != null) {
            // The window's own background is cleared, so only what the layout draws is seen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A value of 0 keeps the theme's window animation.
            if (getWindowAnimation() != 0) {
                window.setWindowAnimations(getWindowAnimation());
            }
            window.setGravity(getGravity());
            // Reads the current params, lets the subclass change them (for example width =
            // MATCH_PARENT), then writes them back, since changes take effect only through
            // setAttributes.
            WindowManager.LayoutParams params = window.getAttributes();
            onLayoutParams(params);
            window.setAttributes(params);
        }
        // Runs last, after setContentView, so the subclass can find the layout's views.
        initView();
    }

    @Override
    public void show() {
        // Setup runs before super.show(), so the window opens with its content and settings in
        // place.
        setupViews();
        super.show();
    }

    /**
     * Shows the popup; show() sets it up first when needed.
     */
    public void showDialog() {
        // Goes through show(), so the setup also happens when a subclass's showDialog override
        // calls super.
        show();
    }

    /**
     * Focuses the field and opens the soft keyboard for it.
     */
    public void showKeyboard(Context context, final EditText editText) {
        if (editText == null) return;
        // Makes the field focusable in case the layout turned that off; otherwise requestFocus()
        // would not take.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        Window window = getWindow();
        if (window != null) {
            // Asks the window to keep the keyboard open while it has focus.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Posted, so it runs after the focus change has gone through and the field is
            // attached; called at once, showSoftInput can be ignored.
            editText.post(() -> imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT));
        }
    }
}
