/*
 * Reuses LoginPresenter's netClient, context, phone field and login callback. validatePhone is
 * replaced so the code request carries "user_regist" and has its own callback. register records
 * the phone and passes this presenter as the callback of netClient.register. onSuccess lets the
 * parent handle the signed-in account before closing RegistActivity.
 */
package login;

import android.content.Context;

import com.dallavex.frame.mylibrary.bean.CodeBean;
import com.dallavex.frame.mylibrary.bean.UserBean;
import com.dallavex.frame.mylibrary.helper.ExitManager;
import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.frame.mylibrary.utils.ToastUtils;
import com.dallavex.frame.mylibrary.view.MyButton;
import com.dallavex.lioningyangzhihe.ui.login.RegistActivity;

/**
 * Registration: a "user_regist" code request with the countdown, then user/register, which signs
 * the new account in. On success the account is stored as LoginPresenter stores it, and both the
 * register and the login screen close.
 */
public class RegistPresenter extends LoginPresenter {

    public RegistPresenter(Context context) {
        super(context);
    }

    @Override
    public boolean validatePhone(MyButton myButton, String phone) {
        // An invalid phone returns false before any request is made, so no countdown starts.
        if (!checkPhone(phone)) {
            return false;
        }
        netClient.user_getverification(context, new NetSimpleCallBack<CodeBean>() {
            @Override
            public void onSuccess(CodeBean t, String url, String msg) {
                // As at login, the countdown starts only once the server has answered.
                startCountDown(myButton);
            }

            @Override
            public void onError(String url, String msg) {
                // E.g. a phone that already has an account.
                ToastUtils.show(context, msg);
            }
        }, phone, "user_regist");
        // True only means the request was sent, not that a code was delivered.
        return true;
    }

    /**
     * Server order: phone, code, password.
     */
    public void register(String phone, String code, String password) {
        // Set before the request, so the parent's success handling sees the phone that has just
        // been registered.
        this.phone = phone;
        netClient.register(context, this, phone, code, password);
    }

    @Override
    public void onSuccess(UserBean bean, String url, String msg) {
        // The parent's handling runs first; RegistActivity is then finished by class through
        // ExitManager.
        super.onSuccess(bean, url, msg);
        ExitManager.getInstance().finishActivity(RegistActivity.class);
    }
}
