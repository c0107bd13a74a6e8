/*
 * Tests the cared-for people picker and two other list screens of the remind section. friend()
 * seeds the backend with a befriended account that has one reported position under the current
 * service id, so CarePeopleActivity lists two people with addresses. The main test renames one
 * person through the settings and remark dialogs, removes the other, and checks each change on
 * index/getMyheartUser. It then picks the remaining person as the activity result. The second test
 * only opens the position and reminder lists and checks that they stay empty.
 */
package com.dallavex.lioningyangzhihe.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dallavex.frame.mylibrary.bean.HomeBean;
import com.dallavex.frame.mylibrary.utils.SpUtils;
import com.dallavex.lioningyangzhihe.AppTest;
import com.dallavex.lioningyangzhihe.R;
import com.dallavex.lioningyangzhihe.ui.remind.CarePeopleActivity;
import com.dallavex.lioningyangzhihe.ui.remind.PositionSingleListActivity;
import com.dallavex.lioningyangzhihe.ui.remind.RemindSingleListActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;

public class CarePeopleTest extends AppTest {

    /** A friend of uid with a reported position. */
    private static void friend(String uid, long sid) throws Exception {
        // Each call makes a new account with a new phone number, so two calls give two distinct
        // rows.
        String phone = newPhone();
        makeFriends(uid, phone, account(phone));
        // The point is keyed by the friend's phone as entity_name, timestamped in whole seconds,
        // and placed at 39.9 latitude, which the address check below looks for.
        post("trace/addpoint", "service_id", String.valueOf(sid), "entity_name", phone, "latitude", "39.9",
                "longitude", "116.4", "loc_time", String.valueOf(System.currentTimeMillis() / 1000));
    }

    @Test
    public void listsCaredForPeopleRenamesRemovesAndReturnsThePickedOne() throws Exception {
        login(newPhone());
        String uid = uid();
        // serviceId is read from stored preferences after login, defaulting to 0L. Both friends
        // report under that same service.
        friend(uid, SpUtils.getInstance().get("serviceId", 0L));
        friend(uid, SpUtils.getInstance().get("serviceId", 0L));
        CarePeopleActivity activity = Robolectric.buildActivity(CarePeopleActivity.class).setup().get();
        waitUntil("cared-for people", () -> activity.homeAdapter.getData().size() == 2);
        // The latitude 39.9 posted in friend() is expected to appear with five decimals, as
        // 39.90000, in the shown address.
        assertTrue(activity.homeAdapter.getData().get(0).getAddress().contains("北纬39.90000"));

        row(activity.mRecyclerView, 0).findViewById(R.id.item_set).performClick();
        activity.friendSetDialog.findViewById(R.id.btn_rename).performClick();
        assertTrue(activity.remarkDialog.isShowing());
        // A single space must count as empty and be refused with the content-empty toast.
        activity.remarkDialog.editText.setText(" ");
        activity.remarkDialog.findViewById(R.id.dialog_ok).performClick();
        assertEquals("内容不能为空", toast());
        activity.remarkDialog.editText.setText("妈妈");
        activity.remarkDialog.findViewById(R.id.dialog_ok).performClick();
        // Row 0 is expected to stay at index 0 after the rename, so the same position is read
        // again.
        waitUntil("renamed", () -> "妈妈".equals(activity.homeAdapter.getData().get(0).getName()));
        JSONArray hearts = post("index/getMyheartUser", "uid", uid).getJSONObject("data")
                .getJSONObject("heart_list").getJSONArray("list");
        assertTrue(hearts.toString().contains("\"name\":\"妈妈\""));

        // Removal takes two steps: the settings dialog's remove button, then the delete dialog's
        // confirmation.
        row(activity.mRecyclerView, 1).findViewById(R.id.item_set).performClick();
        activity.friendSetDialog.findViewById(R.id.btn_remove).performClick();
        activity.deleteDialog.okView.performClick();
        waitUntil("removed", () -> activity.homeAdapter.getData().size() == 1);
        // Server-side check that exactly one cared-for person is left for uid.
        assertEquals(1, post("index/getMyheartUser", "uid", uid).getJSONObject("data")
                .getJSONObject("heart_list").getJSONArray("list").length());

        // Clicking the row itself, not its settings icon, returns the person to the caller. It
        // sets result code 101 with the bean in the serializable extra "value", and the activity
        // finishes.
        row(activity.mRecyclerView, 0).performClick();
        assertEquals(101, shadowOf(activity).getResultCode());
        HomeBean.ListBean picked = (HomeBean.ListBean) shadowOf(activity).getResultIntent().getSerializableExtra("value");
        assertEquals("妈妈", picked.getName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void positionAndReminderListsOpenAndLoad() throws Exception {
        login(newPhone());
        PositionSingleListActivity positions = Robolectric.buildActivity(PositionSingleListActivity.class).setup().get();
        assertEquals("位置", positions.getTitleView().getText().toString());
        // For a new user, the position list is empty once setup returns, with no wait needed.
        assertEquals(0, positions.adapter.getData().size());
        // The reminder list asks for the category in its presenter's remindId, which nothing sets: the
        // server's answer is shown.
        RemindSingleListActivity reminds = Robolectric.buildActivity(RemindSingleListActivity.class).setup().get();
        waitUntil("server answer", () -> "分类不存在".equals(toast()));
        assertEquals(0, reminds.adapter.getData().size());
    }
}
