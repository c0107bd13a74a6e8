/*
 * Handles the server reply to a position change in AddPositionActivity. On success it asks the
 * activity's position helper to delete the fence for the current point id, and on failure it shows
 * the message and closes the loading dialog.
 */
package app.remind.callback;

import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.lioningyangzhihe.ui.remind.AddPositionActivity;

import com.dallavex.frame.mylibrary.utils.ToastUtils;

public class AddPositionCallBack extends NetSimpleCallBack<Void> {
    public final AddPositionActivity activity;
    public AddPositionCallBack(AddPositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void data, String code, String message) {
        // Nothing here closes the loading dialog on success, so the work that follows deleteFence
        // has to do it.
        AddPositionActivity.getPositionHelper(activity).deleteFence(AddPositionActivity.getPointId(activity));
    }

    /**
     * The base handling runs first, then the server message is shown as a toast.
     */
    @Override
    public void onError(String code, String message) {
        super.onError(code, message);
        ToastUtils.showMessage(AddPositionActivity.getContext(activity), message);
        activity.loadingDialog.close();
    }
}
