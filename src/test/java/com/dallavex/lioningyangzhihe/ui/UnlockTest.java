/*
 * Checks the unlock purchase flow against BillingStandIn. Its setPaid decides the payment outcome,
 * and its lastChannel and lastOrder fields show what was sent. buy drives one purchase: a price
 * row, the buy button, then a pay type in the payHelper popup and its confirm. The account level
 * in SpUtils stays "0" until an alipay order is paid.
 */
package com.dallavex.lioningyangzhihe.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dallavex.frame.mylibrary.utils.SpUtils;
import com.dallavex.lioningyangzhihe.AppTest;
import com.dallavex.lioningyangzhihe.ui.buy.UnlockFunctionActivity;
import com.dallavex.pay.BillingStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UnlockTest extends AppTest {

    /** Picks a price row, opens the pay-type popup with buy, picks a type and confirms. */
    private static void buy(UnlockFunctionActivity activity, int row, boolean alipay) {
        // Selecting a row marks it "1" and the other rows "0" in the adapter data.
        row(activity.rvPrice, row).performClick();
        activity.findViewById(com.dallavex.lioningyangzhihe.R.id.btn_buy).performClick();
        waitUntil("pay popup", () -> activity.payHelper.isShowing());
        (alipay ? activity.payHelper.alipayButton : activity.payHelper.wechatButton).performClick();
        activity.payHelper.findViewById(com.dallavex.lioningyangzhihe.R.id.pop_confirm).performClick();
    }

    @Test
    public void priceListLoadsAndTheStandInKeepsTheAccountLocked() throws Exception {
        login(newPhone());
        UnlockFunctionActivity activity = Robolectric.buildActivity(UnlockFunctionActivity.class).setup().get();
        waitUntil("prices", () -> activity.priceAdapter.getData().size() == 3);
        assertEquals("实时查看好友位置", activity.tv_1.getText().toString());

        // Row 0 is bought through alipay while unpaid. The order string must carry
        // total_amount=18, and the level stays "0".
        buy(activity, 0, true);
        assertEquals("1", activity.priceAdapter.getData().get(0).getSelect());
        assertEquals("0", activity.priceAdapter.getData().get(1).getSelect());
        waitUntil("unpaid answer", () -> "支付未完成".equals(toast()));
        assertEquals("alipay", BillingStandIn.lastChannel);
        assertTrue(BillingStandIn.lastOrder.contains("total_amount=18"));
        assertEquals("0", SpUtils.getInstance().get("level", ""));

        // WeChat goes to the order's pay page, which cannot complete a payment.
        buy(activity, 2, false);
        // The WeChat path starts a WebActivity whose url holds the order number, and the level
        // stays "0".
        waitUntil("pay page", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent page = started(activity, WebActivity.class);
        assertTrue(page.getStringExtra("url").contains("page/pay?order_no="));
        assertEquals("0", SpUtils.getInstance().get("level", ""));

        // Only after setPaid(true) does an alipay purchase, here of row 1, show the success toast
        // and raise the level to "1".
        BillingStandIn.setPaid(true);
        buy(activity, 1, true);
        waitUntil("paid answer", () -> "开通成功".equals(toast()));
        assertEquals("1", SpUtils.getInstance().get("level", ""));
    }
}
