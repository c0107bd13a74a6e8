/*
 * Tests one reminder category: opening it as the tab does, adding a timed reminder for a cared-for
 * friend, then deleting the reminder and the category. Its static helpers also serve LowPowerTest.
 * loginWithCaredFor sets up the account, pickPerson runs the picker round trip, data unwraps a
 * backend array, and firstCategory and openSet open the screens. pickPerson needs the single
 * friend that loginWithCaredFor makes.
 */
package com.dallavex.lioningyangzhihe.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dallavex.frame.mylibrary.bean.TwoTipsBean;
import com.dallavex.frame.mylibrary.utils.SpUtils;
import com.dallavex.lioningyangzhihe.AppTest;
import com.dallavex.lioningyangzhihe.R;
import com.dallavex.lioningyangzhihe.ui.remind.CarePeopleActivity;
import com.dallavex.lioningyangzhihe.ui.remind.RemindSingleActivity;
import com.dallavex.lioningyangzhihe.ui.remind.RemindSingleSetActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** One category's reminders. Also holds the cared-for person helpers of the reminder tests. */
public class RemindSingleTest extends AppTest {

    /** Logs the app in and makes a friend with a trace point (so the picker lists them); returns the friend's phone. */
    static String loginWithCaredFor() throws Exception {
        login(newPhone());
        String friend = newPhone();
        String friendUid = account(friend);
        makeFriends(uid(), friend, friendUid);
        // The point is filed under the logged-in account's serviceId, with loc_time in seconds.
        post("trace/addpoint", "service_id", String.valueOf(SpUtils.getInstance().get("serviceId", 0L)),
                "entity_name", friend, "latitude", "39.9", "longitude", "116.4",
                "loc_time", String.valueOf(System.currentTimeMillis() / 1000));
        return friend;
    }

    /** The data array of a backend call, for use inside waitUntil. */
    static JSONArray data(String path, String... fields) {
        try {
            return post(path, fields).getJSONArray("data");
        } catch (Exception e) {
            // Checked exceptions are wrapped in RuntimeException, since lambdas passed to
            // waitUntil cannot throw them.
            throw new RuntimeException(e);
        }
    }

    /** Taps tv_care_name, picks the only person in CarePeopleActivity and hands its result back. */
    static void pickPerson(Activity parent) {
        parent.findViewById(R.id.tv_care_name).performClick();
        Intent request = started(parent, CarePeopleActivity.class);
        CarePeopleActivity picker = Robolectric.buildActivity(CarePeopleActivity.class, request).setup().get();
        // The wait expects exactly one person, so callers must have made a single friend first, as
        // loginWithCaredFor does.
        waitUntil("cared-for people", () -> picker.homeAdapter.getData().size() == 1);
        row(picker.mRecyclerView, 0).performClick();
        assertEquals(101, shadowOf(picker).getResultCode());
        shadowOf(parent).receiveResult(request, 101, shadowOf(picker).getResultIntent());
        // Idling runs any work posted while handling the result and lets debouncing reset before
        // the caller's next tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The category screen of the account's first category ("吃药"), as TwoFragment opens it. */
    static RemindSingleActivity firstCategory() throws Exception {
        // Takes index 0 of the server's list, which for a new account is 吃药.
        JSONObject c = data("user/getMyuserremind", "uid", uid()).getJSONObject(0);
        TwoTipsBean bean = new TwoTipsBean();
        bean.id = c.getString("id");
        bean.name = c.getString("name");
        bean.icon = c.getString("icon");
        // Only id, name and icon are copied into the bean passed as "obj".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemindSingleActivity.class).putExtra("obj", bean);
        return Robolectric.buildActivity(RemindSingleActivity.class, intent).setup().get();
    }

    static RemindSingleSetActivity openSet(RemindSingleActivity single) {
        single.findViewById(R.id.btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The set screen is built from the intent the btn tap started, so it receives whatever the
        // category screen passes along.
        return Robolectric.buildActivity(RemindSingleSetActivity.class, started(single, RemindSingleSetActivity.class))
                .setup().get();
    }

    @Test
    public void addAReminderThenDeleteItAndTheCategory() throws Exception {
        loginWithCaredFor();
        RemindSingleActivity single = firstCategory();
        // The category id is kept for the backend query once the reminder is deleted.
        String category = single.tipsBean.getId();
        assertEquals("吃药", single.getTitleView().getText().toString());
        RemindSingleSetActivity set = openSet(single);
        assertEquals("吃药", set.tvName.getText().toString());
        pickPerson(set);
        set.tvTime.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(8, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // updateTime(8, 30) must show zero-padded as 08:30.
        assertEquals("08:30", set.tvTime.getText().toString());
        set.findViewById(R.id.btn_save).performClick();
        waitUntil("saved", set::isFinishing);
        assertEquals("添加成功", toast());
        waitUntil("list refreshed", () -> single.adapter.getData().size() == 1);
        assertEquals("08:30", single.adapter.getData().get(0).getTime());

        row(single.mRecyclerView, 0).findViewById(R.id.img_del).performClick();
        single.deleteRemindDialog.okView.performClick();
        // The row leaves the adapter at once, while the server delete is polled separately.
        assertEquals(0, single.adapter.getData().size());
        waitUntil("reminder deleted", () -> data("user/getuserRemindList", "uid", uid(), "remind_id", category).length() == 0);

        // titleRight asks for the whole category to be deleted, behind its own confirm dialog.
        single.titleRight.performClick();
        single.deleteCategoryDialog.okView.performClick();
        waitUntil("category deleted", single::isFinishing);
        assertEquals("删除成功", toast());
        // Three default categories minus the deleted one leaves two.
        assertEquals(2, data("user/getMyuserremind", "uid", uid()).length());
    }

    @Test
    public void savingWithoutPersonOrTimeShowsTheServerMessage() throws Exception {
        loginWithCaredFor();
        RemindSingleSetActivity set = openSet(firstCategory());
        View save = set.findViewById(R.id.btn_save);
        save.performClick();
        // These toasts are awaited rather than asserted at once, so the message may arrive after a
        // request.
        waitUntil("no person", () -> "请选择关心的好友".equals(toast()));
        pickPerson(set);
        save.performClick();
        waitUntil("no time", () -> "请选择提醒时间".equals(toast()));
        // After both refusals, the set screen stays open.
        assertFalse(set.isFinishing());
    }
}
