package login;

import android.content.Context;

import com.dallavex.frame.mylibrary.bean.CodeBean;
import com.dallavex.frame.mylibrary.bean.UserBean;
import com.dallavex.frame.mylibrary.event.EventBus;
import com.dallavex.frame.mylibrary.helper.ExitManager;
import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.frame.mylibrary.utils.SpUtils;
import com.dallavex.frame.mylibrary.utils.ToastUtils;
import com.dallavex.frame.mylibrary.view.MyButton;
import com.dallavex.lioningyangzhihe.ui.login.LoginActivity;
import com.dallavex.lioningyangzhihe.ui.login.RegistActivity;

import app.page.list.ResultCallback;
import app.presenter.PhoneCodePresenter;

/**
 * Registration: a "user_regist" code request with the countdown, then user/register, which signs
 * the new account in. On success the account is stored as LoginPresenter stores it, and both the
 * register and the login screen close.
 */
public class RegistPresenter extends PhoneCodePresenter<ResultCallback, UserBean> {
    public String phone;

    public RegistPresenter(Context context) {
        super(context);
    }

    @Override
    public boolean validatePhone(MyButton myButton, String phone) {
        if (!super.validatePhone(myButton, phone)) {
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
        return true;
    }

    /**
     * Server order: phone, code, password.
     */
    public void register(String phone, String code, String password) {
        this.phone = phone;
        netClient.register(context, this, phone, code, password);
    }

    @Override
    public void onSuccess(UserBean bean, String url, String msg) {
        super.onSuccess(bean, url, msg);
        SpUtils.getInstance().put("uid", bean.getUid());
        SpUtils.getInstance().put("level", bean.getLevel());
        SpUtils.getInstance().put("exptime", bean.getExptime());
        SpUtils.getInstance().put("serviceId", Long.valueOf(bean.getBaidu_sid()));
        // The registered phone is the trace entity name, as at login.
        SpUtils.getInstance().put("entityName", phone);
        ToastUtils.show(context, msg);
        EventBus.post("rx_login_success");
        ExitManager.getInstance().finishActivity(LoginActivity.class);
        ExitManager.getInstance().finishActivity(RegistActivity.class);
    }
}
