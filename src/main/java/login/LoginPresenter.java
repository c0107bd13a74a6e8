/*
 * Handles phone login: requesting a verification code, logging in by code or by password, and
 * saving the session. validatePhone records the phone and, from LoginActivity only, asks for a
 * "user_login" code, starting the countdown when it arrives. Both login methods send their
 * arguments to the network client with this presenter as callback. onSuccess saves user fields to
 * SpUtils, posts "rx_login_success" and closes LoginActivity.
 */
package login;

import android.content.Context;

import com.dallavex.frame.mylibrary.bean.CodeBean;
import com.dallavex.frame.mylibrary.bean.UserBean;
import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.frame.mylibrary.view.MyButton;
import com.dallavex.lioningyangzhihe.ui.login.LoginActivity;

import com.dallavex.frame.mylibrary.event.EventBus;
import com.dallavex.frame.mylibrary.helper.ExitManager;
import com.dallavex.frame.mylibrary.utils.SpUtils;
import com.dallavex.frame.mylibrary.utils.ToastUtils;
import app.page.list.ResultCallback;
import app.presenter.PhoneCodePresenter;

public class LoginPresenter extends PhoneCodePresenter<ResultCallback, UserBean> {
    public String verifyList, phone, verifyCode;

    public LoginPresenter(Context context) {
        super(context);
    }

    @Override
    public boolean validatePhone(MyButton myButton, String phone) {
        // The phone is saved even when validation fails, and onSuccess later stores it as
        // entityName.
        this.phone = phone;
        if (super.validatePhone(myButton, phone)) {
            // Compares simple class names, so the code request is sent only when context is a
            // LoginActivity. Any other screen passes validation but gets no code and no countdown.
            if (context.getClass().getSimpleName().equals(LoginActivity.class.getSimpleName())) {
                netClient.user_getverification(context, new NetSimpleCallBack<CodeBean>() {
                    @Override
                    public void onSuccess(CodeBean t, String code, String msg) {
                        // The verify list is kept from the response, and the button countdown
                        // starts only after the server answers successfully.
                        verifyList = t.getVerify_list();
                        startCountDown(myButton);
                    }
                }, phone, "user_login");
            }
        }
        // Returns false on every path, valid or not. Callers see false even when a code request
        // was sent.
        return false;
    }

    /**
     * Passes the varargs unchanged to the network client, so their order and meaning are set by
     * netClient.login, not here.
     */
    public <T> void login(T... obj) {
        netClient.login(context, this, obj);
    }

    public <T> void loginByPassword(T... obj) {
        netClient.loginForPass(context, this, obj);
    }

    @Override
    public void onSuccess(UserBean bean, String code, String msg) {
        super.onSuccess(bean, code, msg);
        SpUtils.getInstance().put("uid", bean.getUid());
        SpUtils.getInstance().put("level", bean.getLevel());
        SpUtils.getInstance().put("exptime", bean.getExptime());
        // Long.valueOf throws NumberFormatException if the returned service id string is not a
        // whole number, and the lines after it then do not run.
        SpUtils.getInstance().put("serviceId", Long.valueOf(bean.getBaidu_sid()));
        // Uses the phone from the most recent validatePhone call, so it is null unless
        // validatePhone ran before this login succeeded.
        SpUtils.getInstance().put("entityName", phone);
        ToastUtils.showToast(context, msg);
        EventBus.post("rx_login_success");
        ExitManager.getInstance().finishActivity(LoginActivity.class);
    }
}
