/*
 * Every click reads the trimmed phone and is dispatched by id. btn_code asks the presenter for a
 * registration code and btn_back finishes the screen. The two text buttons open the agreement and
 * privacy pages through IntentHelper.openWebPage, each with a title and a HttpCode url. ll_box
 * toggles the agreement box and btn_login runs register. register checks the fields in a fixed
 * order, stops at the first failure with a single toast, and only then calls the presenter.
 */
package com.dallavex.lioningyangzhihe.ui.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.frame.mylibrary.base.BaseActivity;
import com.dallavex.frame.mylibrary.helper.IntentHelper;
import com.dallavex.frame.mylibrary.net.HttpCode;
import com.dallavex.frame.mylibrary.utils.ToastUtils;
import com.dallavex.frame.mylibrary.view.MyButton;
import com.dallavex.lioningyangzhihe.R;

import login.RegistPresenter;

/**
 * Register with phone, verification code and password; the agreement box must be ticked. The new
 * account is signed in at once (RegistPresenter), which closes this screen and the login screen.
 * Draws its own back button instead of the base title bar; a failure (wrong code, phone already
 * registered) is toasted by the base class.
 */
public class RegistActivity extends BaseActivity<RegistPresenter> {

    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.btn_code)
    public MyButton btnCode;
    @BindView(R.id.et_psd)
    public EditText etPsd;
    @BindView(R.id.cb_argree)
    public CheckBox cbArgree;

    @Override
    public int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    public RegistPresenter createPresenter() {
        return new RegistPresenter(mContext);
    }

    @Override
    public boolean isTitleBarHidden() {
        return true;
    }

    @OnClick({R.id.btn_code, R.id.btn_back, R.id.btn_xieyi, R.id.btn_yinsi, R.id.ll_box, R.id.btn_login})
    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        // Read for every click, but only btn_code and btn_login use it.
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_code:
                // Toasts an empty or short phone; otherwise requests the code and starts the
                // countdown on btnCode once the server has answered.
                mPresenter.validatePhone(btnCode, phone);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_xieyi:
                IntentHelper.openWebPage(mContext, "用户协议", HttpCode.URL_AGREEMENT);
                break;
            case R.id.btn_yinsi:
                IntentHelper.openWebPage(mContext, "隐私政策", HttpCode.URL_PRIVACY);
                break;
            case R.id.ll_box:
                // The whole row ticks the box, not only the box itself.
                cbArgree.setChecked(!cbArgree.isChecked());
                break;
            case R.id.btn_login:
                register(phone);
                break;
        }
    }

    /**
     * Checks run in the order phone, code, password, agreement. A form with an empty code and an
     * unticked box therefore toasts only about the code.
     */
    public void register(String phone) {
        String code = etCode.getText().toString().trim();
        String password = etPsd.getText().toString().trim();
        // checkPhone is inherited by RegistPresenter from LoginPresenter; a false result ends
        // registration here.
        if (!mPresenter.checkPhone(phone)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(mContext, "请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(mContext, "请设置登录密码");
            return;
        }
        if (!cbArgree.isChecked()) {
            ToastUtils.show(mContext, "请先阅读并同意《用户协议》和《隐私政策》");
            return;
        }
        // Only a form that passed all four checks reaches the server; the code is not compared
        // with anything on the device.
        mPresenter.register(phone, code, password);
    }
}
