/*
 * Bottom sheet, as wide as the screen, with two share targets. Each target closes the sheet and
 * shares the same title, text and download link, one to a chat and one to the moments feed,
 * through SocialLoginUtils. A third control only closes it, as do the back key and outside taps.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.dallavex.frame.mylibrary.net.HttpCode;
import com.dallavex.lioningyangzhihe.R;

import app.page.list.AppConstants;
import app.page.list.BaseDialog;
import com.dallavex.frame.mylibrary.utils.SocialLoginUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class SharePopup extends BaseDialog {
    public TextView wechatButton;
    public TextView circleButton;

    public SharePopup(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        wechatButton = findViewById(R.id.btn_wechat);
        // The moments button is looked up by the btn_alipay id, which the layout uses for that
        // view.
        circleButton = findViewById(R.id.btn_alipay);

        wechatButton.setOnClickListener(view -> {
            dismiss();
            // The context is cast to Activity, so this popup must be created with an Activity and
            // not an application context.
            SocialLoginUtils.shareWeb((Activity) context, AppConstants.shareTitle, AppConstants.shareContent,
                    HttpCode.URL_SHARE_LINK_DOWN, SHARE_MEDIA.WEIXIN);
        });

        circleButton.setOnClickListener(view -> {
            dismiss();
            SocialLoginUtils.shareWeb((Activity) context, AppConstants.shareTitle, AppConstants.shareContent,
                    HttpCode.URL_SHARE_LINK_DOWN, SHARE_MEDIA.WEIXIN_CIRCLE);
        });
        findViewById(R.id.pop_confirm).setOnClickListener(view -> dismiss());
    }

    /**
     * Sets the window to full width; the height is left as the base dialog sets it.
     */
    @Override
    public void onLayoutParams(WindowManager.LayoutParams windowAttributes) {
        windowAttributes.width = WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.pop_share;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getWindowAnimation() {
        return R.style.AnimationFade;
    }

    /**
     * Bottom gravity and full width make it a sheet along the bottom edge.
     */
    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }
}
