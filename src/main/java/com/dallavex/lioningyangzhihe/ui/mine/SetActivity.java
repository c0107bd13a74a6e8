/*
 * Settings screen with links to the user agreement, the privacy policy, the about page and the
 * account logoff screen. It also has a logout button that appears only for a logged-in user.
 * Logout goes through a confirmation dialog whose listener calls LogoutUtils.logout and then
 * closes the screen.
 */
package com.dallavex.lioningyangzhihe.ui.mine;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.frame.mylibrary.base.BaseActivity;
import com.dallavex.frame.mylibrary.net.HttpCode;
import com.dallavex.frame.mylibrary.view.MyButton;
import com.dallavex.lioningyangzhihe.R;

import core.app.frame.lib.account.LogoutUtils;
import com.dallavex.frame.mylibrary.wicket.ConfirmDialog;
import com.dallavex.frame.mylibrary.helper.IntentHelper;
import com.dallavex.frame.mylibrary.utils.InviteUtils;
import account.ProfilePresenter;

public class SetActivity extends BaseActivity<ProfilePresenter> {

    @BindView(R.id.btn_login_out)
    public MyButton btnLoginOut;
    public ConfirmDialog confirmDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public void initView() {
        // Visibility is decided once, during setup. A login or logout while this screen stays open
        // does not update it.
        btnLoginOut.setVisibility(InviteUtils.isLoggedIn() ? View.VISIBLE : View.GONE);
        confirmDialog =new ConfirmDialog(mContext);
        confirmDialog.setOnConfirmListener(() -> {
            LogoutUtils.logout();
            // finish comes after logout, so the screen closes only once the logout call has
            // returned.
            finish();
        });
    }

    @Override
    public ProfilePresenter createPresenter() {
        return new ProfilePresenter(mContext);
    }

    @Override
    public String getTitleText() {
        return "设置";
    }

    @Override
    public boolean registerEventBus() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @OnClick({R.id.btn_yhxy, R.id.btn_yszc, R.id.btn_about_we, R.id.btn_login_out,R.id.btn_logoff})
    @Override
    public void onViewClicked(View view) {
        // The base class handler runs first for every click, before the id switch.
        super.onViewClicked(view);
        // Each case matches one id in the @OnClick list above, so adding a button needs both. Ids
        // not handled in the switch do nothing here.
        switch (view.getId()) {
            case R.id.btn_logoff:
                IntentHelper.start(mContext, LogoffActivity.class);
                break;
            case R.id.btn_yhxy:
                IntentHelper.openWebPage(mContext, "用户协议", HttpCode.URL_AGREEMENT);
                break;
            case R.id.btn_yszc:
                IntentHelper.openWebPage(mContext, "隐私政策", HttpCode.URL_PRIVACY);
                break;
            case R.id.btn_about_we:
                IntentHelper.start(mContext, AboutWeActivity.class);
                break;
            case R.id.btn_login_out:
                // Only the logout button goes through the dialog. The other buttons navigate
                // immediately.
                confirmDialog.show("退出登录后您的好友将不能获取您的及时位置信息，确认退出登录么？");
                break;
        }

    }
}
