/*
 * Passes a WeChat or Alipay order to BillingStandIn.pay and turns its yes or no into the app's
 * reaction. A paid WeChat order is broadcast as an event, and a paid Alipay order runs the
 * caller's callback. Any unpaid answer shows the same toast.
 */
package app.main.lib.common.pay;

import android.content.Context;

import com.dallavex.frame.mylibrary.bean.WxPayBean;
import com.dallavex.frame.mylibrary.event.EventBus;
import com.dallavex.frame.mylibrary.utils.ToastUtils;
import com.dallavex.pay.BillingStandIn;

/**
 * Hands an order to the payment service and reports its answer. The payment SDKs are replaced by
 * the billing stand-in, which answers unpaid unless a test has set it to paid; so the paid branches
 * run only in such a test, and otherwise the user is told the payment did not complete.
 */
public class PayStatusChecker {
    public Context context;

    public PayStatusChecker(Context context) {
        this.context = context;
    }

    /**
     * WeChat pay with the server's prepay order. A paid answer is reported as the WeChat result
     * entry reports it: the "pay_pay" event, on which the unlock screen stops waiting for the order
     * status.
     */
    public void wxPay(WxPayBean payInfo) {
        // A null pay bean passes a null prepay id on instead of failing here.
        if (BillingStandIn.pay("weixin", payInfo == null ? null : payInfo.getPrepayid())) {
            // The screen is not called directly; whoever listens for "pay_pay" acts on the
            // success.
            EventBus.post("pay_pay");
        } else {
            ToastUtils.show(context, "支付未完成");
        }
    }

    /**
     * Alipay with the signed order string; onSuccess runs only when the order is paid.
     */
    public void aliPay(String orderInfo, Runnable onSuccess) {
        if (BillingStandIn.pay("alipay", orderInfo)) {
            // onSuccess may be null when the caller only wants the failure toast.
            if (onSuccess != null) {
                onSuccess.run();
            }
        } else {
            // The caller gets no callback on failure; only the user sees the toast.
            ToastUtils.show(context, "支付未完成");
        }
    }
}
