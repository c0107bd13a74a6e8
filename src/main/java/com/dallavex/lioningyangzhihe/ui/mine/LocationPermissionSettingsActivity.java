/*
 * Runs the two actions from onViewClicked through WindowUtils, each time passing the activity
 * itself. The ProfilePresenter made in createPresenter is never used by that click logic.
 */
package com.dallavex.lioningyangzhihe.ui.mine;

import android.view.View;

import butterknife.OnClick;

import com.dallavex.frame.mylibrary.base.BaseActivity;
import com.dallavex.lioningyangzhihe.R;

import account.ProfilePresenter;
import com.dallavex.frame.mylibrary.utils.ToastUtils;
import com.dallavex.frame.mylibrary.utils.WindowUtils;

/**
 * Two buttons: one requests battery whitelisting, the other opens the autostart settings. No views
 * are bound as fields, so initView has nothing to set up.
 */
public class LocationPermissionSettingsActivity extends BaseActivity<ProfilePresenter> {
    @Override
    public void initView() {


    }

    @Override
    public ProfilePresenter createPresenter() {
        return new ProfilePresenter(context);
    }

    @OnClick({R.id.btn_baimingdan, R.id.btn_ziqidong})
    @Override
    public void onViewClicked(View view) {
        // Base-class click handling runs first, then the id switch.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.btn_baimingdan:
                // The toast appears only when requestBatteryWhitelist returns true. A false result
                // shows nothing here.
                if (WindowUtils.requestBatteryWhitelist(this)) {
                    ToastUtils.show(context, "已开启");
                }
                break;
            case R.id.btn_ziqidong:
                // No result is checked here; whatever happens in the settings screen is not
                // reported back to this activity.
                WindowUtils.openAutoStartSettings(this);
                break;
            // Any other id does nothing.
            default:
        }
    }

    @Override
    public boolean isTitleBarHidden() {
        return false;
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_location_permission_settings;
    }

    @Override
    public String getTitleText() {
        return "定位权限设置";
    }
}
