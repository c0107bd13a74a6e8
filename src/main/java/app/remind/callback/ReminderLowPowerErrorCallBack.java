/*
 * Error handler for ReminderLowPowerActivity requests. On failure it shows the server message as a
 * toast and closes the loading dialog; on success it does nothing.
 */
package app.remind.callback;

import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.lioningyangzhihe.ui.remind.ReminderLowPowerActivity;

import com.dallavex.frame.mylibrary.utils.ToastUtils;

public class ReminderLowPowerErrorCallBack extends NetSimpleCallBack<Void> {
    public final ReminderLowPowerActivity activity;
    public ReminderLowPowerErrorCallBack(ReminderLowPowerActivity activity) {
        this.activity = activity;
    }

    /**
     * A successful reply is ignored, so the loading dialog stays open unless other code closes it.
     */
    @Override
    public void onSuccess(Void data, String code, String message) {
    }

    @Override
    public void onError(String code, String message) {
        super.onError(code, message);
        ToastUtils.showMessage(ReminderLowPowerActivity.getContext(activity), message);
        activity.loadingDialog.close();
    }
}
