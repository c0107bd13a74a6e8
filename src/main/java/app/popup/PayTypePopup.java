/*
 * Centered dialog for choosing between two payment channels before a purchase. setPayInfo stores
 * the server's display flags, and showDialog applies them to hide or show each channel and its
 * discount badge. Tapping a channel moves the check mark to it and records its key in payType.
 * Confirming closes the dialog and passes that key to the PayTypeListener.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavex.frame.mylibrary.bean.PayInfoBean;
import com.dallavex.lioningyangzhihe.R;

import app.page.list.BaseDialog;

public class PayTypePopup extends BaseDialog {
    public TextView wechatButton;
    public TextView alipayButton;
    /**
     * Key passed to the listener: "weixin" or "alipay". It starts as "weixin", so confirming
     * without a tap selects that channel.
     */
    public String payType = "weixin";
    public PayTypeListener listener;
    /**
     * Stays null until setPayInfo is called; while it is null, showDialog leaves every channel and
     * badge as the layout defines them.
     */
    public PayInfoBean.InfoBean infoBean;

    public LinearLayout wechatLayout;
    public LinearLayout alipayLayout;
    public ImageView wechatYouhuiImg;
    public ImageView alipayYouhuiImg;

    public interface PayTypeListener {
        void onPayTypeSelected(String payType);
    }

    public PayTypePopup(Context context) {
        super(context);
    }

    public void setListener(PayTypeListener listener) {
        this.listener = listener;
    }

    /**
     * setPayInfo has to be called before this method, because the flags are read only here.
     */
    @Override
    public void showDialog() {
        super.showDialog();
        if (infoBean != null) {
            // Each flag is compared with the string "1": "1" shows the view, and any other value
            // removes it from the layout with GONE.
            wechatLayout.setVisibility(infoBean.getShow_wechat()
                    .equals("1") ? View.VISIBLE : View.GONE);
            wechatYouhuiImg.setVisibility(infoBean.getShow_wechat_discounts()
                    .equals("1") ? View.VISIBLE : View.GONE);

            alipayLayout.setVisibility(infoBean.getShow_alipay()
                    .equals("1") ? View.VISIBLE : View.GONE);
            alipayYouhuiImg.setVisibility(infoBean.getShow_alipay_discounts()
                    .equals("1") ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void initView() {
        // setCompoundDrawables draws only within a drawable's bounds, so the bounds are set to the
        // image's minimum size once and the same instance is shared by both buttons.
        Drawable drawableSelected = context.getResources().getDrawable(R.mipmap.ic_login_checklist_s);
        drawableSelected.setBounds(0, 0, drawableSelected.getMinimumWidth(),
                drawableSelected.getMinimumHeight());
        wechatLayout = findViewById(R.id.ll_wechat);
        wechatYouhuiImg = findViewById(R.id.img_wechat_youhui);

        alipayLayout = findViewById(R.id.ll_alipay);
        alipayYouhuiImg = findViewById(R.id.img_alipay_youhui);
        wechatButton = findViewById(R.id.btn_wechat);
        alipayButton = findViewById(R.id.btn_alipay);
        // The left drawable of each button is kept. Its right drawable is cleared first and then
        // the check mark is put back only on the tapped button, so exactly one button shows it.
        wechatButton.setOnClickListener(view -> {
            wechatButton.setCompoundDrawables(wechatButton.getCompoundDrawables()[0], null, null, null);
            alipayButton.setCompoundDrawables(alipayButton.getCompoundDrawables()[0], null, null, null);
            wechatButton.setCompoundDrawables(wechatButton.getCompoundDrawables()[0], null, drawableSelected, null);
            payType = "weixin";
        });
        alipayButton.setOnClickListener(view -> {
            wechatButton.setCompoundDrawables(wechatButton.getCompoundDrawables()[0], null, null, null);
            alipayButton.setCompoundDrawables(alipayButton.getCompoundDrawables()[0], null, null, null);
            alipayButton.setCompoundDrawables(alipayButton.getCompoundDrawables()[0], null, drawableSelected, null);
            payType = "alipay";
        });
        findViewById(R.id.pop_diss).setOnClickListener(view -> dismiss());
        // Closes first and then reports the current payType; the listener gets a key even when no
        // channel was tapped.
        findViewById(R.id.pop_confirm).setOnClickListener(view -> {
            dismiss();
            if (this.listener != null) {
                this.listener.onPayTypeSelected(payType);
            }
        });
    }

    /**
     * Stores the flags only. They take effect the next time showDialog runs.
     */
    public void setPayInfo(PayInfoBean.InfoBean infoBean) {
        this.infoBean = infoBean;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.pop_pay_type;
    }

    @Override
    public boolean isCancelable() {
        return true;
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
