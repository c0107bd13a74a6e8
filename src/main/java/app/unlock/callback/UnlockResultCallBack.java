/*
 * Handles the server's confirmation that an unlock payment succeeded. On success it closes the
 * loading dialog, shows a success toast, stores level "1" and closes every other activity except
 * UnlockFunctionActivity. On failure it clears the stored third-party payment object and closes
 * the dialog.
 */
package app.unlock.callback;

import com.dallavex.frame.mylibrary.bean.PayBean;
import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.lioningyangzhihe.ui.buy.UnlockFunctionActivity;

import com.dallavex.frame.mylibrary.helper.ExitManager;
import com.dallavex.frame.mylibrary.utils.SpUtils;
import com.dallavex.frame.mylibrary.utils.ToastUtils;

public class UnlockResultCallBack extends NetSimpleCallBack<Void> {
    public final UnlockFunctionActivity activity;

    public UnlockResultCallBack(UnlockFunctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void data, String code, String message) {
        UnlockFunctionActivity.getLoadingDialog(activity).dismiss();
        ToastUtils.showToast(UnlockFunctionActivity.getPayContext(activity), "开通成功");
        // The same level value is written on the Alipay SDK success path in UnlockPayCallBack.
        SpUtils.getInstance().put("level", "1");
        ExitManager.getInstance().finishAllExcept(UnlockFunctionActivity.class);
    }

    @Override
    public void onError(String code, String message) {
        super.onError(code, message);
        // Clearing the object leaves the activity without stale third-party payment data until the
        // next order response sets it again. The cast sets the type of the null argument.
        UnlockFunctionActivity.setFsPayBean(activity, (PayBean.FspayBean) null);
        UnlockFunctionActivity.getLoadingDialog(activity).dismiss();
    }
}
