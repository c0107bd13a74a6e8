/*
 * Error handler for RemindSingleActivity requests. On failure it shows the server message and
 * closes the loading dialog; on success it does nothing.
 */
package app.remind.callback;

import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.lioningyangzhihe.ui.remind.RemindSingleActivity;

import com.dallavex.frame.mylibrary.utils.ToastUtils;

public class RemindSingleErrorCallBack extends NetSimpleCallBack<Void> {
    public final RemindSingleActivity activity;
    public RemindSingleErrorCallBack(RemindSingleActivity activity) {
        this.activity = activity;
    }

    /**
     * Success is handled elsewhere; here, success leaves the activity and dialog as they are.
     */
    @Override
    public void onSuccess(Void data, String code, String message) {

    }

    @Override
    public void onError(String code, String message) {
        super.onError(code, message);
        ToastUtils.showMessage(RemindSingleActivity.getDialogContext(activity), message);
        activity.loadingDialog.close();
    }


}
