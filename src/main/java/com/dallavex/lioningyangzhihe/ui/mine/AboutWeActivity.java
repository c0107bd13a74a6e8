/*
 * Shows the app's version information. The version name is read from the local package in
 * initView, while the release time and the intro text arrive later, when the AboutUsPresenter's
 * loadData call comes back through onSuccess. The button starts a manual update check through
 * AppUtils.
 */
package com.dallavex.lioningyangzhihe.ui.mine;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.frame.mylibrary.base.BaseActivity;
import com.dallavex.frame.mylibrary.bean.AboutUsBean;
import com.dallavex.lioningyangzhihe.R;

import account.AboutUsPresenter;
import app.util.BatteryUtils;
import com.dallavex.frame.mylibrary.utils.AppUtils;

public class AboutWeActivity extends BaseActivity<AboutUsPresenter> {

    @BindView(R.id.tv_version_number)
    public TextView tvVersionNumber;
    @BindView(R.id.tv_version_time)
    public TextView tvVersionTime;
    @BindView(R.id.tv_version_content)
    public TextView tvVersionContent;

    @OnClick(R.id.btn_check_updata)
    public void onViewClicked() {
        AppUtils.checkUpdate(context, true);
    }

    @Override
    public void initView() {
        tvVersionNumber.setText("版本号：" + BatteryUtils.getVersionName(context));
        // The version number comes from the local package at once. Time and intro fill in only
        // when the presenter answers through onSuccess.
        presenter.loadData();
    }

    @Override
    public AboutUsPresenter createPresenter() {
        return new AboutUsPresenter(context);
    }

    @Override
    public <T> void onSuccess(T entity, String method, String message) {
        super.onSuccess(entity, method, message);
        // The cast assumes that every success this screen gets carries an AboutUsBean. Any other
        // entity type would throw ClassCastException.
        AboutUsBean bean = (AboutUsBean) entity;
        // The release time is joined to its label by string concatenation, so a null value in the
        // bean would show as the text null.
        tvVersionTime.setText("更新时间：" + bean.getRelease_time());
        tvVersionContent.setText(bean.getIntro());
    }

    @Override
    public boolean isTitleBarHidden() {
        return false;
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_we;
    }

    @Override
    public String getTitleText() {
        return "关于我们";
    }
}
