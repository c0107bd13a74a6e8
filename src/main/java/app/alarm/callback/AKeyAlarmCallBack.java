/*
 * Handles a successful one-key alarm request for AKeyAlarmActivity by showing the server's
 * message, asking the activity's presenter to reload its data and then closing the loading dialog.
 */
package app.alarm.callback;

import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.lioningyangzhihe.ui.home.AKeyAlarmActivity;

import com.dallavex.frame.mylibrary.utils.ToastUtils;

public class AKeyAlarmCallBack extends NetSimpleCallBack<Void> {
    public final AKeyAlarmActivity activity;
    public AKeyAlarmCallBack(AKeyAlarmActivity activity) {
        this.activity = activity;
    }

    /**
     * Only success is overridden here, so failures go through NetSimpleCallBack's own onError.
     */
    @Override
    public void onSuccess(Void data, String code, String message) {
        ToastUtils.showMessage(AKeyAlarmActivity.getAlarmDialogContext(activity), message);
        activity.mPresenter.loadData();
        activity.loadingDialog.close();
    }
}
