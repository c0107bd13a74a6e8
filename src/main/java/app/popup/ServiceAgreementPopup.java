/*
 * Centered dialog for the terms and privacy consent, which the back key and outside taps do not
 * close. setContentWithLinks fills the title, message and button labels, and when both bracketed
 * titles appear in the message it turns them into blue links that open the matching web page. Both
 * buttons report to one ClickListener with the tapped view, so the listener tells accept from
 * decline by that view.
 */
package app.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dallavex.frame.mylibrary.net.HttpCode;
import com.dallavex.frame.mylibrary.view.MyButton;
import com.dallavex.lioningyangzhihe.R;

import app.page.list.BaseDialog;
import com.dallavex.frame.mylibrary.helper.IntentHelper;

public class ServiceAgreementPopup extends BaseDialog {
    public MyButton dismissButton;
    public MyButton confirmButton;
    public TextView titleView;
    public TextView contentView;
    /**
     * Receives the tapped button view. It may be null, and then the decline button does nothing at
     * all.
     */
    public ClickListener listener;

    public interface ClickListener {
        void onClick(View v);
    }

    /**
     * Opens the user agreement page in a web view. It reads the dialog's context when it is
     * tapped, not when it is created.
     */
    public ClickableSpan agreementSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            IntentHelper.openWebPage(context, "用户协议", HttpCode.URL_AGREEMENT);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The link is drawn in a fixed blue with no underline, and the same styling is
            // repeated in privacySpan.
            ds.setColor(Color.parseColor("#2A7FF6"));
            ds.setUnderlineText(false);
        }
    };

    public ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            IntentHelper.openWebPage(context, "隐私政策", HttpCode.URL_PRIVACY);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#2A7FF6"));
            ds.setUnderlineText(false);
        }
    };

    public ServiceAgreementPopup(Context context) {
        super(context);
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.pop_title);
        contentView = findViewById(R.id.pop_msg);
        confirmButton = findViewById(R.id.pop_confirm);
        dismissButton = findViewById(R.id.pop_diss);
        // This handler does not dismiss the dialog; closing on decline is up to the listener.
        dismissButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(view);
            }
        });
        // Accepting closes the dialog and then notifies the listener.
        confirmButton.setOnClickListener(view -> {
            dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
        });
    }

    /**
     * Shows the dialog and replaces only the message; the title and button labels keep their
     * previous text.
     */
    public void setContent(String msg) {
        super.showDialog();
        contentView.setText(msg);
    }

    public void setTitleAndContent(String title, String msg) {
        super.showDialog();
        titleView.setText(title);
        contentView.setText(msg);
    }

    /**
     * msg must not be null, because contains is called on it.
     */
    public void setContentWithLinks(String title, String msg, String confirm, String dismiss) {
        super.showDialog();
        titleView.setText(title);
        contentView.setText(msg);
        confirmButton.setText(confirm);
        dismissButton.setText(dismiss);
        String agreement = "《用户协议》";
        String privacy = "《隐私政策》";

        // Links are added only when both titles appear in the message; if either is missing, the
        // plain message set above stays.
        if (msg.contains(agreement) && msg.contains(privacy)) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(msg);
            // indexOf finds the first occurrence. For "请阅读《用户协议》和《隐私政策》", the agreement span
            // covers 3 to 9 and the privacy span covers 10 to 16, since each title is 6 characters
            // long.
            ssb.setSpan(agreementSpan, msg.indexOf(agreement),
                    msg.indexOf(agreement) + agreement.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(privacySpan, msg.indexOf(privacy),
                    msg.indexOf(privacy) + privacy.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A ClickableSpan gets no taps without LinkMovementMethod.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            contentView.setText(ssb);
            // A transparent highlight stops the tapped link from being shaded.
            contentView.setHighlightColor(Color.TRANSPARENT);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.pop_sevice_yingsi;
    }

    /**
     * false means the dialog cannot be cancelled, so a choice through one of the buttons is
     * expected.
     */
    @Override
    public boolean isCancelable() {
        return false;
    }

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
