/*
 * Hosts the home tabs and holds back the app's startup work behind two consent popups: the privacy
 * popup comes first, its confirm opens the agreement popup, and only confirming that one stores
 * the consent flag and runs startMainFlow. Invite links from the launch intent or later intents
 * put a phone number into the "user_data_file" store under "invite_phone". The tip dialog offers
 * that invite right away when the user is logged in, or later on the login-success event.
 * Confirming the dialog sends the invite request, and dismissing it deletes the stored number.
 */
package com.dallavex.lioningyangzhihe;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.dallavex.frame.mylibrary.base.BaseActivity;
import com.dallavex.frame.mylibrary.net.HttpCode;
import com.dallavex.frame.mylibrary.net.OkGoUtils;
import com.dallavex.frame.mylibrary.service.AdvertisingService;

import com.dallavex.frame.mylibrary.helper.IntentHelper;
import com.dallavex.frame.mylibrary.event.EventMessage;
import com.dallavex.frame.mylibrary.utils.LogUtils;
import app.common.frame.core.util.DeviceUtils;
import com.dallavex.frame.mylibrary.utils.SpUtils;
import com.dallavex.frame.mylibrary.utils.WindowUtils;
import com.dallavex.frame.mylibrary.utils.InviteUtils;
import com.dallavex.frame.mylibrary.wicket.ConfirmDialog;
import com.dallavex.frame.mylibrary.utils.AppUtils;
import app.config.InviteUserCallBack;
import app.presenter.HomeTabPresenter;
import app.popup.ServiceAgreementPopup;

import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.functions.Consumer;

public class MainActivity extends BaseActivity<HomeTabPresenter> {
    public static final String TAG = MainActivity.class.getCanonicalName();
    @BindView(R.id.rgcontroller)
    public RadioGroup radioGroup;

    public ConfirmDialog tipDialog;
    public ServiceAgreementPopup agreementDialog;
    public ServiceAgreementPopup privacyDialog;
    public ConfirmDialog notifyDialog;

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        // The notification prompt is set up and shown before the consent check, so it can appear
        // even before the policies are accepted.
        notifyDialog = new ConfirmDialog(mContext);
        notifyDialog.setOnConfirmListener(() -> IntentHelper.openNotificationSettings(mContext));
        if (!DeviceUtils.isNotificationEnabled(mContext)) {
            notifyDialog.show("提示", "检测到您还没有打开通知是否去打开", "去打开");
        }
        tipDialog = new ConfirmDialog(this);

        privacyDialog = new ServiceAgreementPopup(this);
        agreementDialog = new ServiceAgreementPopup(this);

        // Second consent step. Confirming stores the accepted flag, then runs the main flow. The
        // other button opens the full user agreement.
        agreementDialog.setListener((v) -> {
            switch (v.getId()) {
                case R.id.pop_confirm:
                    SpUtils.getInstance("user_data_file").put("is_show_service", 1);
                    startMainFlow();
                    break;
                case R.id.pop_diss:
                    IntentHelper.openWebPage(mContext, "用户协议", HttpCode.URL_AGREEMENT);
                    break;
            }
        });
        privacyDialog.setListener((v) -> {
            switch (v.getId()) {
                case R.id.pop_confirm:
                    agreementDialog.setContentWithLinks(getResources().getString(R.string.app_service_yonguxieyi), getResources().getString(R.string.app_service_xieyi_content), "同意", "完整协议");
                    break;
                case R.id.pop_diss:
                    IntentHelper.openWebPage(mContext, "隐私政策", HttpCode.URL_PRIVACY);
                    break;
            }
        });
        boolean isShowService = SpUtils.getInstance("user_data_file").get("is_show_service", 0).intValue() != 0;
        if (!isShowService) {
            privacyDialog.setContentWithLinks(getResources().getString(R.string.app_service_yingsi), getResources().getString(R.string.app_service_yingsi_content), "同意", "完整协议");
        } else {
            startMainFlow();
        }

        // Any dismissal drops the pending invite, so the same number is not offered again on the
        // next login event.
        tipDialog.setOnDismissListener(dialog -> {
            SpUtils.getInstance("user_data_file").remove("invite_phone");
        });
        tipDialog.setOnConfirmListener(() -> {
            // Read at click time, so the number is whichever link was stored most recently.
            String invite_phone = SpUtils.getInstance("user_data_file").get("invite_phone", "");
            OkGoUtils.getInstance().getAppInviteUser(mContext, new InviteUserCallBack(this), invite_phone);
        });
        // The presenter builds the tab pages onto the radio group that onEvent later switches.
        mPresenter.setupTabs(getSupportFragmentManager(), findViewById(R.id.rgcontroller));
    }

    /**
     * Reached either right after accepting or at start when consent was already stored. Asks for
     * the location permission and starts AdvertisingService once it is granted.
     */
    @SuppressLint("CheckResult")
    private void startMainFlow() {
        // The permission answer arrives later, so the lines after this subscribe run before the
        // user has answered; the service starts only if both location permissions are granted.
        new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe((Consumer<Boolean>) granted -> {
            if (granted) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(new Intent(this, AdvertisingService.class));
                } else {
                    startService(new Intent(this, AdvertisingService.class));
                }
            }
        });
        WindowUtils.init(this);
        AppUtils.checkUpdate(mContext, false);
        //处理是否邀请
        handleIntent(getIntent());
    }


    @Override
    public HomeTabPresenter createPresenter() {
        return new HomeTabPresenter(mContext);
    }

    @Override
    public String getTitleText() {
        return "首页";
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //判断是否已经同意政策协议
        boolean isShowService = SpUtils.getInstance("user_data_file").get("is_show_service", 0).intValue() != 0;
        if (isShowService) {
            handleIntent(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so the presenter can route them to whatever started the request.
        mPresenter.dispatchActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing, so this activity and
        // its tabs stay alive.
        moveTaskToBack(true);
    }

    public static Context contextOf(MainActivity activity) {
        return activity.mContext;
    }

    private void handleIntent(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            String phone = uri.getQueryParameter("userId");
            //说明是邀请
            intent.setData(null);
            handleUri(uri);
        }
    }

    @Override
    public void onEvent(EventMessage event) {
        String tag = event.getTag();
        // The tag must not be null, since a switch on a String throws on null.
        switch (tag) {
            case "rx_login_success":
                // Re-selects the tab the user had clicked before logging in, using the presenter's
                // clickedIndex as the child index of the radio group.
                radioGroup.check(radioGroup.getChildAt(mPresenter.clickedIndex).getId());
                String invite_phone = SpUtils.getInstance("user_data_file").get("invite_phone", "");
                // Skips the prompt when one is already showing or when no invite is stored.
                if (!tipDialog.isShowing() && !TextUtils.isEmpty(invite_phone)) {
                    tipDialog.show("提示", invite_phone + "邀请您加他为好友？", "邀请他");
                }
                break;
            case "rx_login_exaption":
                // After a failed login the first tab is selected and the stored index reset to 0
                // to match it.
                mPresenter.clickedIndex = 0;
                radioGroup.check(R.id.rbone);
                break;
        }
    }

    /**
     * Stores the link's "tel" query value as the pending invite; a link without it drops the
     * stored one. The prompt is shown now only when logged in and a number was given. Otherwise
     * the login-success event shows it later.
     */
    public void handleUri(Uri url) {
        if (url != null) {
            LogUtils.debug(TAG, "url: " + url);
            String scheme = url.getScheme();
            LogUtils.debug(TAG, "scheme: " + scheme);
            String host = url.getHost();
            LogUtils.debug(TAG, "host: " + host);
            int port = url.getPort();
            LogUtils.debug(TAG, "host: " + port);
            String path = url.getPath();
            LogUtils.debug(TAG, "path: " + path);
            String query = url.getQuery();
            LogUtils.debug(TAG, "query: " + query);
            String tel = url.getQueryParameter("tel");
            LogUtils.debug(TAG, "tel: " + tel);
            SpUtils.getInstance("user_data_file").put("invite_phone", tel);
            boolean isLogin = InviteUtils.isLoggedIn();
            if (isLogin && !TextUtils.isEmpty(tel)) {
                tipDialog.show("提示", tel + "邀请您加他为好友？", "邀请他");
            }
        }
    }

    /**
     * 读取剪贴板中两个*之间的文本
     */
    public void checkClipboardText(Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (!cmb.hasPrimaryClip()) {
            return;
        }
        // Only plain-text clips are read, and only their first item.
        if (cmb.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            ClipData.Item item = cmb.getPrimaryClip().getItemAt(0);
            if (item.getText() != null) {
                String str = item.getText().toString();
                // For example, "ab*123*cd" gives index1 2, then str1 "123*cd" and index2 3, so the
                // extracted text is "123". Text with fewer than two asterisks yields nothing.
                int index1 = str.indexOf("*");
                if (index1 >= 0) {
                    String str1 = str.substring(index1 + 1);
                    int index2 = str1.indexOf("*");
                    if (index2 >= 0) {
                        String deviceMac = str1.substring(0, index2);
                        System.out.print(deviceMac);
                        deviceMac.length();
                    }
                }
            }
        }
    }
}
