/*
 * Every click reads the trimmed phone from etPhone and is dispatched by view id. btn_code goes to
 * the presenter's code request. btn_login and btn_login_psd check the phone, then the second
 * field, before calling the presenter's two login methods. btn_regist opens RegistActivity and
 * btn_switch flips between the two modes. showPasswordMode is the one place that keeps
 * passwordMode, the five visibilities and the switch label in step, and the presenter's phone
 * field is set just before each login call.
 */
package com.dallavex.lioningyangzhihe.ui.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.frame.mylibrary.base.BaseActivity;
import com.dallavex.frame.mylibrary.event.EventBus;
import com.dallavex.frame.mylibrary.helper.IntentHelper;
import com.dallavex.frame.mylibrary.utils.ToastUtils;
import com.dallavex.frame.mylibrary.view.MyButton;
import com.dallavex.lioningyangzhihe.R;

import login.LoginPresenter;

/**
 * Log in with phone and verification code, or (after btn_switch) with phone and password. Success
 * is handled by LoginPresenter: it stores the account, posts rx_login_success and closes this
 * screen. A failed login toasts the server's message and posts rx_login_exaption.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> {

    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.et_psd)
    public EditText etPsd;
    @BindView(R.id.btn_code)
    public MyButton btnCode;
    @BindView(R.id.btn_login)
    public View btnLogin;
    @BindView(R.id.btn_login_psd)
    public View btnLoginPsd;
    @BindView(R.id.btn_switch)
    public TextView btnSwitch;

    /**
     * False: code login (et_code, btn_code, btn_login shown). True: password login (et_psd,
     * btn_login_psd shown).
     */
    public boolean passwordMode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginPresenter createPresenter() {
        // The presenter must get this activity itself: it requests a code only when its context's
        // class is named LoginActivity.
        return new LoginPresenter(mContext);
    }

    @Override
    public String getTitleText() {
        return "登录";
    }

    @Override
    public void initView() {
        // Sets the visibilities explicitly, so the screen always opens in code mode whatever the
        // layout's own defaults are.
        showPasswordMode(false);
    }

    @OnClick({R.id.btn_code, R.id.btn_login, R.id.btn_login_psd, R.id.btn_regist, R.id.btn_switch})
    @Override
    public void onViewClicked(View view) {
        // The base class sees every click before the id switch runs.
        super.onViewClicked(view);
        // Read and trimmed once for all cases, including btn_regist and btn_switch, which do not
        // use it; surrounding spaces never reach checkPhone or the server.
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_code:
                // Checks the phone (toasts when empty or short), requests the code and starts the
                // countdown on btnCode once the server has answered.
                mPresenter.validatePhone(btnCode, phone);
                break;
            case R.id.btn_login: {
                String code = etCode.getText().toString().trim();
                // A phone that fails checkPhone stops here, before the code field is looked at.
                if (!mPresenter.checkPhone(phone)) break;
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show(mContext, "请输入验证码");
                    break;
                }
                // The presenter stores this phone as the trace entity name after login.
                mPresenter.phone = phone;
                // Server order: phone, code, verify_list (from the code request; may be null).
                mPresenter.login(phone, code, mPresenter.verifyList);
                break;
            }
            case R.id.btn_login_psd: {
                String password = etPsd.getText().toString().trim();
                if (!mPresenter.checkPhone(phone)) break;
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show(mContext, "请输入密码");
                    break;
                }
                mPresenter.phone = phone;
                // Server order: phone, password.
                mPresenter.loginByPassword(phone, password);
                break;
            }
            case R.id.btn_regist:
                IntentHelper.start(mContext, RegistActivity.class);
                break;
            case R.id.btn_switch:
                // Flips from the current mode: the first click from code mode gives password mode,
                // and the next goes back. Text typed into the hidden fields stays.
                showPasswordMode(!passwordMode);
                break;
        }
    }

    /**
     * Every visibility is derived from the argument alone, so calling this twice with the same
     * value changes nothing. The switch label names the mode the next click leads to, e.g. in
     * password mode it offers code login.
     */
    public void showPasswordMode(boolean passwordMode) {
        this.passwordMode = passwordMode;
        etCode.setVisibility(passwordMode ? View.GONE : View.VISIBLE);
        btnCode.setVisibility(passwordMode ? View.GONE : View.VISIBLE);
        btnLogin.setVisibility(passwordMode ? View.GONE : View.VISIBLE);
        etPsd.setVisibility(passwordMode ? View.VISIBLE : View.GONE);
        btnLoginPsd.setVisibility(passwordMode ? View.VISIBLE : View.GONE);
        btnSwitch.setText(passwordMode ? "验证码登录" : "密码登录");
    }

    /**
     * Failures reaching this screen come from the login requests (the code request keeps its own
     * callback). The base class toasts the server's message; MainActivity goes back to the first
     * tab on rx_login_exaption.
     */
    @Override
    public <T> void onFailure(String url, String msg) {
        // The base handling runs first. The event is then posted for every failure that reaches
        // here, whichever of the two login buttons started the request.
        super.onFailure(url, msg);
        EventBus.post("rx_login_exaption");
    }
}
