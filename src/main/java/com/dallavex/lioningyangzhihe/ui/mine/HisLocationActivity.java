/*
 * Lets the user type or pick an 11-digit phone number and look up that number's account through
 * getAppInviteUser. Then a logged-in VIP user can open TrackActivity for a friend, send a friend
 * invite to a registered number, or start a share to invite an unregistered one. The lookup result
 * is stored in friendId, isFriend and baiduSid, and the btn_chakan branch of onViewClicked reads
 * those fields later. A picked contact comes back through onActivityResult, which writes the
 * number into etPhone and so sets off the same lookup.
 */
package com.dallavex.lioningyangzhihe.ui.mine;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dallavex.frame.mylibrary.base.BaseActivity;
import com.dallavex.frame.mylibrary.bean.InviteUserBean;
import com.dallavex.frame.mylibrary.net.HttpCode;
import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.frame.mylibrary.net.OkGoUtils;
import com.dallavex.frame.mylibrary.view.MyImageView;
import com.dallavex.frame.mylibrary.view.MyTextView;
import com.dallavex.lioningyangzhihe.R;
import com.dallavex.lioningyangzhihe.ui.buy.UnlockFunctionActivity;
import com.dallavex.lioningyangzhihe.ui.track.TrackActivity;

import account.ActionPresenter;
import app.popup.SharePopup;
import app.popup.UnlockPopup;
import app.page.list.AppConstants;
import com.dallavex.frame.mylibrary.helper.IntentHelper;
import com.dallavex.frame.mylibrary.utils.SimpleTextWatcher;
import com.dallavex.frame.mylibrary.utils.InviteUtils;
import com.dallavex.frame.mylibrary.utils.SocialLoginUtils;
import com.dallavex.frame.mylibrary.utils.ToastUtils;
import com.dallavex.frame.mylibrary.wicket.ConfirmDialog;

import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.functions.Consumer;

public class HisLocationActivity extends BaseActivity<ActionPresenter> {
    /**
     * Shown when the looked-up number has no account; confirming it opens sharePopup.
     */
    public ConfirmDialog inviteDialog;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.btn_back)
    public MyImageView btnBack;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.ll_phone)
    public LinearLayout llPhone;
    @BindView(R.id.btn_chakan)
    public MyTextView btn_chakan;

    /**
     * friendId, isFriend and baiduSid are only written in the lookup's onSuccess. Editing the
     * number does not reset them, so they keep the previous result until a new lookup succeeds.
     */
    public String friendId;
    public int isFriend;
    public String baiduSid;
    public UnlockPopup unlockDialog;
    public SharePopup sharePopup;

    @OnClick({R.id.btn_back, R.id.btn_chakan, R.id.btn_wechat, R.id.btn_address_list})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_address_list:
                // Contacts permission is requested on each tap. If granted, the picker opens and
                // its result arrives in onActivityResult. If denied, a dialog that cannot be
                // cancelled offers a button that opens the app's settings page.
                new RxPermissions(this).request("android.permission.READ_CONTACTS").subscribe((Consumer<Boolean>) granted -> {
                    if (granted) {
                        IntentHelper.pickContact(context);
                    } else {
                        new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert)
                                .setTitle(R.string.notifyTitle)
                                .setMessage("当前应用缺少联系人权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。")
                                .setNegativeButton(R.string.cancel, (dialog, which) -> {})
                                .setPositiveButton(R.string.setting, (dialog, which) -> IntentHelper.openAppSettings(this))
                                .setCancelable(false)
                                .show();
                    }
                });
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_chakan:
                // When checkLogin returns false, this branch does nothing more here.
                if (InviteUtils.checkLogin(context)) {
                    if (!InviteUtils.isVip()) {
                        // A non-VIP user gets the unlock popup, whose listener opens
                        // UnlockFunctionActivity. The return skips the rest of the method.
                        unlockDialog.show();
                        return;
                    }
                    // There are three outcomes from the last lookup. If isFriend is above zero,
                    // TrackActivity starts with the typed number and baiduSid. If friendId is
                    // non-empty, an invite request is sent. Otherwise the no-account dialog
                    // appears, for example when isFriend is 0 and friendId is empty.
                    if (isFriend > 0) {
                        IntentHelper.startWithExtra(context, TrackActivity.class, new String[]{etPhone.getText().toString(), baiduSid});
                    } else {
                        if (!TextUtils.isEmpty(friendId)) {
                            // On success the server message is shown and etPhone is cleared. The
                            // cleared length is no longer 11, so the watcher hides llPhone.
                            OkGoUtils.getInstance().InviteFriend(context, new NetSimpleCallBack<Void>() {
                                @Override
                                public void onSuccess(Void data, String method, String message) {
                                    ToastUtils.show(context, message);
                                    etPhone.setText("");
                                }
                            }, new String[]{friendId});
                        } else {
                            inviteDialog.show("该账号未注册", "点击跳转到微信", "去邀请");
                        }
                    }
                }
                break;
            case R.id.btn_wechat:
                if (InviteUtils.checkLogin(context)) {
                    if (!InviteUtils.isVip()) {
                        unlockDialog.show();
                        return;
                    }
                    // Uses the same login and VIP gates as btn_chakan. The share carries the
                    // share title and text and the download link.
                    SocialLoginUtils.shareWeb(this, AppConstants.shareTitle, AppConstants.shareContent, HttpCode.URL_SHARE_LINK_DOWN, SHARE_MEDIA.WEIXIN);
                }
                break;
        }
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only on API 23 and above is the content laid out full screen with sticky immersive
            // mode. The title bar is hidden anyway, since isTitleBarHidden returns true.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        etPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The lookup runs only at exactly 11 characters. Typing the 11th digit sends it,
                // while a 12th digit or a deletion hides llPhone instead.
                if (s.length() == 11) {
                    // tvPhone is updated before the login check, so it shows the number even when
                    // no lookup is sent.
                    tvPhone.setText(s);
                    if (InviteUtils.checkLogin(context)) {
                        OkGoUtils.getInstance().getAppInviteUser(context, new NetSimpleCallBack<InviteUserBean>() {
                            @Override
                            public void onSuccess(InviteUserBean bean, String url, String message) {
                                // llPhone becomes visible only after a successful response. A
                                // failed lookup leaves its visibility as it was.
                                llPhone.setVisibility(View.VISIBLE);
                                friendId = bean.getFriendid();
                                isFriend = bean.getIs_friend();
                                baiduSid = bean.getBaidu_sid();
                                // A friend and a number with no account both get the view label,
                                // and only a registered non-friend gets the add label. The click
                                // branch still tells the two view cases apart by friendId.
                                if (isFriend > 0) {
                                    btn_chakan.setText("立即查看");
                                } else {
                                    if (!TextUtils.isEmpty(friendId)) {
                                        btn_chakan.setText("立即添加");
                                    } else {
                                        btn_chakan.setText("立即查看");
                                    }
                                }
                            }
                        }, new String[]{s.toString()});
                    } else {

                        // Clearing the text when logged out runs this watcher again with length 0,
                        // which hides llPhone.
                        etPhone.setText("");
                    }
                } else {
                    llPhone.setVisibility(View.INVISIBLE);
                }
            }
        });

        // The popups are built here, after binding, so they exist before any click reaches
        // onViewClicked.
        unlockDialog = new UnlockPopup(context);
        unlockDialog.setListener(() -> IntentHelper.start(context, UnlockFunctionActivity.class));

        sharePopup = new SharePopup(context);
        inviteDialog = new ConfirmDialog(context);
        inviteDialog.setOnConfirmListener(() -> {
            sharePopup.showDialog();
        });
    }

    @Override
    public ActionPresenter createPresenter() {
        return new ActionPresenter(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also passed to the Umeng share SDK, which needs activity results for its
        // share flow. The contact result is handled after that.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Result of the contact picker
        if (requestCode == IntentHelper.REQUEST_PICK_CONTACT && data != null) {
            Uri uri = data.getData();
            String num = null;
            //创建内容解析者
            ContentResolver contentResolver = this.getContentResolver();
            Cursor cursor = null;
            if (uri != null) {
                // Asks for the display_name and data1 columns of the picked contact's URI. Only
                // data1, the number, ends up in num.
                cursor = contentResolver.query(uri,
                        new String[]{
                                "display_name",
                                "data1"
                        }, null, null, null);
            }
            if (cursor != null) {
                // If the cursor has several rows, the last row's number wins. With no rows, num
                // stays null.
                while (cursor.moveToNext()) {
                    String username = cursor.getString(cursor.getColumnIndex("display_name"));
                    num = cursor.getString(cursor.getColumnIndex("data1"));
                }

                cursor.close();
                //把电话号码中的  -  符号 替换成空格
                if (num != null) {
                    // Hyphens become spaces and then all spaces are removed, so "12-34 56" becomes
                    // "123456".
                    num = num.replaceAll("-", " ");
                    //把空格去掉
                    num = num.replaceAll(" ", "");
                }
                // Setting the text fires the watcher, so an 11-character number starts the lookup
                // at once. A number of any other length just hides llPhone.
                etPhone.setText(num);
            }

        }

    }

    @Override
    public boolean isTitleBarHidden() {
        return true;
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_his_location;
    }

    @Override
    public String getTitleText() {
        return null;
    }
}
