// Stand-in for the payment SDKs behind PayStatusChecker (WeChat pay, Alipay; not served by any registry).
// No payment can be made here: every payment answers unpaid. Only a test's own call to setPaid(true) changes
// that; nothing in the app calls setPaid.
package com.dallavex.pay;

import android.util.Log;

public final class BillingStandIn {
    /** Whether a payment goes through: false unless a test set it. */
    private static volatile boolean paid;

    /** Channel and order of the last pay(...) call, null before the first. */
    public static volatile String lastChannel;
    public static volatile String lastOrder;

    private BillingStandIn() {
    }

    /** For tests only. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    /**
     * Records a payment attempt (channel e.g. "weixin"/"alipay", order = the order info the server sent) and
     * returns whether it went through (false unless a test called setPaid(true)).
     */
    public static boolean pay(String channel, String order) {
        lastChannel = channel;
        lastOrder = order;
        Log.i("BillingStandIn", "payment " + channel + " answered " + (paid ? "paid" : "unpaid"));
        return paid;
    }
}
