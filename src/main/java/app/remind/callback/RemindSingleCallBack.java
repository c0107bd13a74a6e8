/*
 * Handles a successful single-reminder save. It shows the server message and closes
 * RemindSingleActivity; errors take the base callback's handling.
 */
package app.remind.callback;

import com.dallavex.frame.mylibrary.bean.RemindBean;
import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.lioningyangzhihe.ui.remind.RemindSingleActivity;

import java.util.List;

import com.dallavex.frame.mylibrary.utils.ToastUtils;

public class RemindSingleCallBack extends NetSimpleCallBack<List<RemindBean>> {
    public final RemindSingleActivity activity;
    public RemindSingleCallBack(RemindSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<RemindBean> data, String code, String message) {
        ToastUtils.showMessage(RemindSingleActivity.getDialogContext(activity), message);
        // The toast is shown through the dialog context before finish, so it can stay on screen
        // after the activity closes.
        activity.finish();
    }
}
