/*
 * Failure-only callback for AKeyAlarmActivity requests: on error it runs the base handling and
 * then closes the loading dialog, while a successful response changes nothing.
 */
package app.alarm.callback;

import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.lioningyangzhihe.ui.home.AKeyAlarmActivity;

public class AKeyAlarmErrorCallBack extends NetSimpleCallBack<Void> {
    public final AKeyAlarmActivity activity;
    public AKeyAlarmErrorCallBack(AKeyAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String code, String message) {
        super.onError(code, message);
        // The base handler runs first, and the dialog is closed after it.
        activity.loadingDialog.close();
    }

    @Override
    public void onSuccess(Void data, String code, String message) {

    }
}
