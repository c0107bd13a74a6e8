/*
 * Runs the account tab. loadData shows a loading state and asks UserCenterPresenter for user info.
 * onSuccess renders the name, head picture and unlock state from that info. It also caches level,
 * expiry and head picture in SpUtils and copies server links and share text into static HttpCode
 * and AppConstants fields; the FAQ click reads that link back. initView builds the picker, share
 * popup and two dialogs, whose confirm listeners send update requests through OkGoUtils with
 * callbacks that hold this fragment. The monthly toggle reads userInfo, which is set only in
 * onSuccess, so it relies on a load having finished first.
 */
package com.dallavex.lioningyangzhihe.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.dallavex.frame.mylibrary.base.BaseFragment;
import com.dallavex.frame.mylibrary.bean.UserInfoBean;
import com.dallavex.frame.mylibrary.net.HttpCode;
import com.dallavex.frame.mylibrary.net.OkGoUtils;
import com.dallavex.frame.mylibrary.view.MyButton;
import com.dallavex.frame.mylibrary.view.MyLinearLayout;
import com.dallavex.lioningyangzhihe.R;
import com.dallavex.lioningyangzhihe.ui.buy.UnlockFunctionActivity;
import com.dallavex.lioningyangzhihe.ui.mine.HisLocationActivity;
import com.dallavex.lioningyangzhihe.ui.mine.LocationPermissionSettingsActivity;
import com.dallavex.lioningyangzhihe.ui.mine.SetActivity;
import com.dallavex.lioningyangzhihe.ui.mine.UseCourseActivity;
import com.dallavex.lioningyangzhihe.ui.track.TrackActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import app.page.list.AppConstants;
import com.dallavex.frame.mylibrary.helper.IntentHelper;
import app.main.lib.core.util.CacheCleaner;
import com.dallavex.frame.mylibrary.utils.DateUtils;
import app.main.lib.core.util.ImageEncoder;
import app.main.lib.core.util.ImagePicker;
import com.dallavex.frame.mylibrary.utils.ImageLoader;
import com.dallavex.frame.mylibrary.utils.InviteUtils;
import com.dallavex.frame.mylibrary.utils.SpUtils;
import com.dallavex.frame.mylibrary.wicket.ConfirmDialog;
import com.dallavex.frame.mylibrary.wicket.RemarkDialog;
import app.presenter.user.UserCenterPresenter;
import app.home.callback.SetTvNameCallback;
import app.home.callback.ToggleMonthlyCallback;
import app.home.callback.SetHeadCallback;
import app.popup.SharePopup;

/**
 * Suppresses lint's SetTextI18n check, which flags the literal and concatenated strings passed to
 * setText, such as the expiry hint built in onSuccess.
 */
@SuppressLint("SetTextI18n")
public class ThreeFragment extends BaseFragment<UserCenterPresenter> {

    /**
     * Shown or hidden together with view_faq, both driven by InviteUtils.isEnabled() in loadData.
     */
    @BindView(R.id.btn_faq)
    public MyLinearLayout btn_faq;
    @BindView(R.id.view_faq)
    public FrameLayout view_faq;

    @BindView(R.id.img_head)
    public CircleImageView mineHead;
    /**
     * In onSuccess this button and btn_renew/btn_change get opposite visibility: this one shows
     * for a locked level, and the other two show for an unlocked level.
     */
    @BindView(R.id.btn_hkj)
    public MyButton btn_hkj;
    @BindView(R.id.btn_renew)
    public MyButton btn_renew;
    @BindView(R.id.btn_change)
    public MyButton btn_change;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_name_tips)
    public TextView tvNameTips;
    @BindView(R.id.tv_hkj_title)
    public TextView tvHkjTitle;
    @BindView(R.id.tv_hkj_hint)
    public TextView tvHkjHint;
    @BindView(R.id.img_hkj_title)
    public ImageView imgHkjTitle;

    /**
     * Null until the first onSuccess; read by the monthly dialog, the btn_change click and
     * userInfoOf.
     */
    public UserInfoBean userInfo;

    /**
     * Built in initView and released in onStop; it needs the activity and permission results
     * forwarded to it below.
     */
    public ImagePicker imagePicker;
    public RemarkDialog nameEditor;
    /**
     * The confirm listener decides the new monthly value when it fires, not when the dialog is
     * built.
     */
    public ConfirmDialog monthlyDialog;
    public SharePopup shareHelper;

    /**
     * Returns true: the name, head picture and unlock state shown here can change in the screens
     * this fragment opens.
     */
    @Override
    public boolean reloadOnResume() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_three;
    }

    @Override
    public UserCenterPresenter createPresenter() {
        return new UserCenterPresenter(context);
    }

    @Override
    public void loadData() {
        // The response comes back through onSuccess, which casts it to UserInfoBean.
        showLoading();
        // isEnabled() is read once for each view; both views follow the same flag.
        btn_faq.setVisibility(InviteUtils.isEnabled() ? View.VISIBLE : View.GONE);
        view_faq.setVisibility(InviteUtils.isEnabled() ? View.VISIBLE : View.GONE);
        presenter.loadData();
    }

    @Override
    public void initView() {
        this.imagePicker = new ImagePicker(context);

        this.shareHelper = new SharePopup(context);

        this.nameEditor = new RemarkDialog(context);
        // The request array uses five slots: a field name, then the nickname, the encoded image
        // and two empty slots. For the name "Tom" the array is {"nickname","Tom","","",""}, and
        // the head upload sends {"headpic","",<encoded>,"",""}.
        this.nameEditor.setOnConfirmListener(name -> OkGoUtils.getInstance().setUserInfo(context, new SetTvNameCallback(this, name), new String[]{"nickname", name, "", "", ""}));

        this.monthlyDialog = new ConfirmDialog(context);
        // This flips the current state: a monthly value of "1" sends "-1", and any other value
        // sends "1".
        this.monthlyDialog.setOnConfirmListener(() -> OkGoUtils.getInstance().setMonthly(context, new ToggleMonthlyCallback(this), new String[]{userInfo.getUserinfo().getMonthly().equals("1") ? "-1" : "1"}));
    }

    @OnClick({R.id.btn_set, R.id.btn_share, R.id.btn_hkj, R.id.btn_faq, R.id.img_head, R.id.btn_my_track, R.id.btn_check_location, R.id.btn_use_course, R.id.tv_name, R.id.tv_name_tips, R.id.btn_renew, R.id.btn_change, R.id.btn_location_jurisdiction})
    public void onViewClicked(View view) {
        // Only the ids listed in @OnClick reach this switch, and each one has a case below.
        switch (view.getId()) {
            case R.id.btn_set: {
                IntentHelper.start(context, SetActivity.class);
                break;
            }
            case R.id.img_head: {
                // After the login check passes, the chosen image path is encoded with ImageEncoder
                // into the third slot, and SetHeadCallback receives the path.
                if (InviteUtils.checkLogin(context))
                    imagePicker.pick(imagePath -> OkGoUtils.getInstance().setUserInfo(context, new SetHeadCallback(this, imagePath), new String[]{"headpic", "", ImageEncoder.encode(imagePath), "", ""}));
                break;
            }
            case R.id.btn_share: {
                shareHelper.show();
                break;
            }
            case R.id.tv_name: {
                // Prefills the editor with the name currently shown.
                if (InviteUtils.checkLogin(context))
                    nameEditor.show("请编辑昵称", tvName.getText().toString());
                break;
            }
            case R.id.tv_name_tips: {
                // only runs the login check
                InviteUtils.checkLogin(context);
                break;
            }
            case R.id.btn_change: {
                // The dialog wording reflects the current state: "1" means continuous monthly
                // billing is on, so the dialog asks whether to turn it off.
                String monthly, monthlyTips;
                if (userInfo.getUserinfo().getMonthly().equals("1")) {
                    monthly = "确认关闭连续包月？";
                    monthlyTips = "目前：连续包月";
                } else {
                    monthly = "确认开启连续包月？";
                    monthlyTips = "目前：非连续包月";
                }
                monthlyDialog.show(monthly, monthlyTips);
                break;
            }
            // Both the renew and the unlock buttons open the same unlock screen, but only after
            // the login check passes.
            case R.id.btn_renew:
            case R.id.btn_hkj: {
                if (InviteUtils.checkLogin(context))
                    IntentHelper.start(context, UnlockFunctionActivity.class);
                break;
            }
            case R.id.btn_faq: {
                // URL_FAQ holds whatever the last onSuccess assigned to it.
                IntentHelper.openWebPage(context, "常见问题", HttpCode.URL_FAQ);
                break;
            }
            case R.id.btn_my_track: {
                IntentHelper.start(context, TrackActivity.class);
                break;
            }
            case R.id.btn_check_location:{
                IntentHelper.start(context, HisLocationActivity.class);
                break;
            }
            case R.id.btn_use_course:{
                IntentHelper.start(context, UseCourseActivity.class);
                break;
            }
            case R.id.btn_location_jurisdiction:{
                IntentHelper.start(context, LocationPermissionSettingsActivity.class);
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to both the picker and UMShareAPI, so each can handle the request it
        // started.
        this.imagePicker.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The picker sees the permission outcome before the base class does.
        this.imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.imagePicker.release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears CacheCleaner's cache each time this fragment is destroyed.
        CacheCleaner.clear(CacheCleaner.instance);
    }

    @Override
    public <T> void onSuccess(T data, String url, String message) {
        // Calls the base handler first, then fills in the views.
        super.onSuccess(data, url, message);
        // The data must be a UserInfoBean; any other type throws ClassCastException here.
        UserInfoBean extra = (UserInfoBean) data;
        userInfo = extra;
        ImageLoader.loadHeadImage(context, mineHead, extra.getUserinfo().getHeadpic());
        String name = extra.getUserinfo().getUsername();
        // An empty or null name shows a login prompt and a "log in now" tip; otherwise the name is
        // shown with a tip that tapping it edits the nickname.
        tvName.setText(TextUtils.isEmpty(name) ? "登录探索黑科技" : name);
        tvNameTips.setText(TextUtils.isEmpty(name) ? "立即登录" : "点击昵称可自定义昵称");
        // Level "0" or an empty level means locked. Level "2", for example, takes the else branch,
        // which shows renew/change and formats the expiry as yyyy-MM-dd.
        if (extra.getUserinfo().getLevel().equals("0") || TextUtils.isEmpty(extra.getUserinfo().getLevel())) {
            //没有激活会员
            btn_hkj.setVisibility(View.VISIBLE);
            btn_renew.setVisibility(View.GONE);
            btn_change.setVisibility(View.GONE);
            tvHkjTitle.setText("功能未解锁");
            tvHkjHint.setText("解锁使用更多功能");
        } else {
            btn_hkj.setVisibility(View.GONE);
            btn_renew.setVisibility(View.VISIBLE);
            btn_change.setVisibility(View.VISIBLE);
            tvHkjTitle.setText("功能已解锁");
            tvHkjHint.setText("到期时间：" + DateUtils.format(extra.getUserinfo().getExptime(), "yyyy-MM-dd"));
        }
        // Overwrites these three SpUtils keys on every successful load.
        SpUtils.getInstance().put("level", extra.getUserinfo().getLevel());
        SpUtils.getInstance().put("exptime", extra.getUserinfo().getExptime());
        SpUtils.getInstance().put("headpic", extra.getUserinfo().getHeadpic());
        // The server-supplied links replace the static URLs each time user info loads.
        HttpCode.URL_FAQ = extra.getLink().getFaq();
        HttpCode.URL_AGREEMENT = extra.getLink().getAgreement();
        HttpCode.URL_PRIVACY = extra.getLink().getPrivacy();
        HttpCode.URL_COURSE_IMG_1 = extra.getLink().getCourse_img_1();
        HttpCode.URL_COURSE_IMG_2 = extra.getLink().getCourse_img_2();
        HttpCode.URL_COURSE_IMG_3 = extra.getLink().getCourse_img_3();
        HttpCode.URL_SHARE_LINK_DOWN = extra.getShare().getUrl();
        // Share title and content are stored as they stand.
        AppConstants.shareTitle = extra.getShare().getTitle();
        AppConstants.shareContent = extra.getShare().getContent();
    }

    /**
     * Accessors for the user-info callbacks, which hold only the fragment.
     */
    public static Context contextOf(ThreeFragment fragment) {
        return fragment.context;
    }

    public static UserInfoBean userInfoOf(ThreeFragment fragment) {
        // Null if no load has succeeded yet.
        return fragment.userInfo;
    }
}
