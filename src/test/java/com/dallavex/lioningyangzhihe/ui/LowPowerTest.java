/*
 * Follows a low-battery reminder from adding to deleting. The list screen opens the add screen,
 * which checks its two choices in a fixed order before saving, and the list then picks up the new
 * row. Deleting the row is confirmed by polling the backend list. The test reuses
 * RemindSingleTest's helpers for a logged-in account with exactly one friend.
 */
package com.dallavex.lioningyangzhihe.ui;

import static com.dallavex.lioningyangzhihe.ui.RemindSingleTest.data;
import static com.dallavex.lioningyangzhihe.ui.RemindSingleTest.loginWithCaredFor;
import static com.dallavex.lioningyangzhihe.ui.RemindSingleTest.pickPerson;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import com.dallavex.lioningyangzhihe.AppTest;
import com.dallavex.lioningyangzhihe.R;
import com.dallavex.lioningyangzhihe.ui.remind.ReminderLowPowerActivity;
import com.dallavex.lioningyangzhihe.ui.remind.ReminderPowerAddActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Low-battery reminders. */
public class LowPowerTest extends AppTest {

    @Test
    public void addALevelForACaredForPersonThenDeleteIt() throws Exception {
        loginWithCaredFor();
        ReminderLowPowerActivity list = Robolectric.buildActivity(ReminderLowPowerActivity.class).setup().get();
        list.findViewById(R.id.btn_add).performClick();
        // The add screen is built from the very intent the list started, so any extras the list
        // passes along reach it.
        ReminderPowerAddActivity add = Robolectric.buildActivity(ReminderPowerAddActivity.class,
                started(list, ReminderPowerAddActivity.class)).setup().get();

        View save = add.findViewById(R.id.btn_save);
        save.performClick();
        // The person check comes before the level check, so the two toasts appear in this order.
        assertEquals("请选择关心的好友！", toast());
        pickPerson(add);
        save.performClick();
        assertEquals("请选择电量低于多少提醒！", toast());

        add.findViewById(R.id.btn_add_select).performClick();
        AlertDialog levels = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(5, levels.getListView().getCount());
        // clickOnItem(2) picks the third entry, which the screen must show as "30%" in
        // tv_select_address.
        shadowOf(levels).clickOnItem(2);
        assertEquals("30%", add.tv_select_address.getText().toString());
        // Idling the main looper lets the save button's click debouncing reset after the earlier
        // taps.
        shadowOf(Looper.getMainLooper()).idle();
        save.performClick();
        waitUntil("saved", add::isFinishing);
        assertEquals("添加成功", toast());
        // The list refreshes by itself after the add screen finishes, and the test waits for its
        // single row.
        waitUntil("list refreshed", () -> list.adapter.getData().size() == 1);
        assertEquals("30%", list.adapter.getData().get(0).getPower());

        row(list.mRecyclerView, 0).findViewById(R.id.img_del).performClick();
        list.confirmDialog.okView.performClick();
        // The row leaves the adapter at once, while the backend delete is polled separately below.
        assertEquals(0, list.adapter.getData().size());
        waitUntil("deleted", () -> data("user/getPowerAlarmList", "uid", uid()).length() == 0);
    }
}
