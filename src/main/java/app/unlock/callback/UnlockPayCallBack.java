/*
 * Routes a created payment order for UnlockFunctionActivity to the right channel. It first stores
 * the order's third-party payment part and web payment string on the activity, then chooses based
 * on the selected payType. For "weixin", it uses the native WeChat SDK or a web page. For any
 * other key, it uses an Alipay web page or the Alipay SDK.
 */
package app.unlock.callback;

import android.text.TextUtils;

import com.dallavex.frame.mylibrary.bean.PayBean;
import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.lioningyangzhihe.ui.buy.UnlockFunctionActivity;

import com.dallavex.frame.mylibrary.helper.ExitManager;
import com.dallavex.frame.mylibrary.helper.IntentHelper;
import com.dallavex.frame.mylibrary.utils.SpUtils;
import com.dallavex.frame.mylibrary.utils.ToastUtils;

public class UnlockPayCallBack extends NetSimpleCallBack<PayBean> {
    public final UnlockFunctionActivity activity;
    public final String payType;

    public UnlockPayCallBack(UnlockFunctionActivity activity, String payType) {
        this.activity = activity;
        this.payType = payType;
    }

    @Override
    public void onSuccess(PayBean data, String code, String message) {
        // Both values are stored first, because the branches below read them back through the
        // activity's getters.
        UnlockFunctionActivity.setFsPayBean(activity, data.getFspay());
        // setOrderNo receives the web payment string, so the getOrderNo check below tests whether
        // that string is present.
        UnlockFunctionActivity.setOrderNo(activity, data.getAliPayInfoH5());
        String str = payType;
        // "weixin" with no third-party payment object goes to the native WeChat SDK. Otherwise its
        // payUrl is opened in the payment web page, used as both its arguments.
        if (str.equals("weixin")) {
            if (UnlockFunctionActivity.getFsPayBean(activity) == null) {
                UnlockFunctionActivity.getPayUtil(activity).wxPay(data.getWxPayInfo());
                return;
            } else {
                IntentHelper.openPayWebPage(UnlockFunctionActivity.getPayContext(activity), "跳转中", data.getFspay().getPayUrl(), data.getFspay().getPayUrl());
                return;
            }
        }
        // An empty or null web string falls through to the Alipay SDK. Its completion callback
        // shows the success toast, stores level "1" and closes every activity except
        // UnlockFunctionActivity.
        if (!TextUtils.isEmpty(UnlockFunctionActivity.getOrderNo(activity))) {
            IntentHelper.openPayWebPage(UnlockFunctionActivity.getPayContext(activity), "跳转中", data.getAliPayInfoH5(), data.getAliPayInfoH5());
        } else {
            UnlockFunctionActivity.getPayUtil(activity).aliPay(data.getAliPayInfo(), () -> {
                ToastUtils.showToast(UnlockFunctionActivity.getPayContext(activity), "开通成功");
                SpUtils.getInstance().put("level", "1");
                ExitManager.getInstance().finishAllExcept(UnlockFunctionActivity.class);
            });
        }
    }
}
