/*
 * Checks a phone number before a verification code is sent and runs a resend countdown on a
 * button, cancelling it together with the other requests.
 */
package app.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dallavex.frame.mylibrary.view.MyButton;
import com.dallavex.lioningyangzhihe.R;

import app.page.list.AppConstants;
import app.page.list.PageListPresenter;
import app.page.list.ResultCallback;
import app.core.lib.common.task.CountDownTask;
import com.dallavex.frame.mylibrary.utils.ToastUtils;

public class PhoneCodePresenter<T extends ResultCallback,K> extends PageListPresenter<T,K> {
    // 倒计时对象
    public CountDownTask countDownTask;
    public PhoneCodePresenter(Context context) {
        super(context);
    }

    /**
     * The button is unused; the result is simply checkPhone's.
     */
    public boolean validatePhone(MyButton countDownButton, String phone) {
        return checkPhone(phone);
    }

    public boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(context,"请输入手机号码");
            return false;
        }
        // Only length is checked: a 10-character input fails, while any string of 11 or more
        // characters passes, digits or not.
        if (phone.length() < 11) {
            ToastUtils.show(context,"请输入正确的手机号码");
            return false;
        }
        return true;
    }

    @Override
    public void cancelRequests() {
        // The countdown is cancelled before the parent's requests, so the button stops counting
        // when the page tears down.
        if(countDownTask!=null){
            countDownTask.cancel(true);
        }
        super.cancelRequests();
    }

    public void startCountDown(MyButton countDownButton) {
        countDownTask = new CountDownTask(countDownButton, AppConstants.countdownSeconds, R.string.reget_code);
        countDownTask.execute(1000);
    }
}
