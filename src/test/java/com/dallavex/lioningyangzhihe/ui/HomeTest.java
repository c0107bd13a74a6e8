/*
 * Tests the home tab's cared-for list, reached through MainActivity with consent already stored.
 * Friends are seeded on the backend with a trace point each so their rows carry an address. The
 * first test renames and removes a friend through the row's settings dialog and confirms each
 * change via index/getMyheartUser. The second checks that eleven friends appear once each after
 * paging, and the third checks the empty list when logged out.
 */
package com.dallavex.lioningyangzhihe.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.dallavex.frame.mylibrary.bean.HomeBean;
import com.dallavex.frame.mylibrary.utils.SpUtils;
import com.dallavex.lioningyangzhihe.AppTest;
import com.dallavex.lioningyangzhihe.MainActivity;
import com.dallavex.lioningyangzhihe.R;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends AppTest {

    private static HomeFragment homeTab() {
        // Storing is_show_service as 1 beforehand keeps the consent popups from blocking setup on
        // its way to the tabs.
        SpUtils.getInstance("user_data_file").put("is_show_service", 1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for both the fragment and its presenter, since callers use the adapter and
        // presenter fields right away.
        waitUntil("home tab", () -> activity.mPresenter.homeFragment != null && activity.mPresenter.homeFragment.presenter != null);
        return activity.mPresenter.homeFragment;
    }

    private static JSONArray hearts(String uid) throws Exception {
        // Only page 1 is fetched, which is enough for the single-friend checks.
        return post("index/getMyheartUser", "uid", uid, "page", "1").getJSONObject("data").getJSONObject("heart_list").getJSONArray("list");
    }

    @Test
    public void listShowsTheFriendWithAnAddressThenRenameAndRemove() throws Exception {
        String friend = newPhone();
        String friendUid = account(friend);
        login(newPhone());
        String uid = uid();
        makeFriends(uid, friend, friendUid);
        // The friend's position is posted under the logged-in user's stored serviceId, with the
        // friend's phone as entity_name.
        post("trace/addpoint", "service_id", String.valueOf(SpUtils.getInstance().get("serviceId", 0L)), "entity_name", friend,
                "latitude", "39.9", "longitude", "116.4", "loc_time", String.valueOf(System.currentTimeMillis() / 1000));

        HomeFragment home = homeTab();
        // The address may arrive after the row itself, so both the row count and a non-null
        // address are awaited.
        waitUntil("friend with address", () -> home.homeAdapter.getData().size() == 1 && home.homeAdapter.getData().get(0).getAddress() != null);
        HomeBean.ListBean row = home.homeAdapter.getData().get(0);
        assertEquals(friend, row.getTel());
        TextView address = row(home.mRecyclerView, 0).findViewById(R.id.tv_address);
        // The posted latitude of 39.9 appears as 39.90000 in the row's address text.
        assertTrue(address.getText().toString().contains("北纬39.90000"));

        row(home.mRecyclerView, 0).findViewById(R.id.item_set).performClick();
        assertTrue(home.friendSetDialog.isShowing());
        home.friendSetDialog.findViewById(R.id.btn_rename).performClick();
        assertTrue(home.remarkDialog.isShowing());
        home.remarkDialog.editText.setText("奶奶");
        home.remarkDialog.findViewById(R.id.dialog_ok).performClick();
        waitUntil("renamed", () -> "奶奶".equals(home.homeAdapter.getData().get(0).getName()));
        // The new remark is checked on the server as the name of the first heart-list entry.
        assertEquals("奶奶", hearts(uid).getJSONObject(0).getString("name"));

        row(home.mRecyclerView, 0).findViewById(R.id.item_set).performClick();
        home.friendSetDialog.findViewById(R.id.btn_remove).performClick();
        assertTrue(home.deleteDialog.isShowing());
        home.deleteDialog.okView.performClick();
        waitUntil("removed", () -> home.homeAdapter.getData().isEmpty());
        assertEquals(0, hearts(uid).length());
    }

    @Test
    public void elevenCaredForPeopleShowOnceEachAfterLoadMore() throws Exception {
        login(newPhone());
        String uid = uid();
        String sid = String.valueOf(SpUtils.getInstance().get("serviceId", 0L));
        Set<String> friends = new HashSet<>();
        // Eleven is one more than the first page of ten, so paging has to fetch exactly one more
        // row.
        for (int i = 0; i < 11; i++) {
            String friend = newPhone();
            makeFriends(uid, friend, account(friend));
            post("trace/addpoint", "service_id", sid, "entity_name", friend, "latitude", "39.9", "longitude", "116.4",
                    "loc_time", String.valueOf(System.currentTimeMillis() / 1000));
            friends.add(friend);
        }
        HomeFragment home = homeTab();
        waitUntil("first page", () -> home.homeAdapter.getData().size() == 10);
        // Scrolling to the end binds the load-more footer, which asks for page two.
        home.mRecyclerView.scrollToPosition(10);
        // Each poll advances the main looper by 20 ms so the footer's request and the adapter
        // update can run.
        waitUntil("second page", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return home.homeAdapter.getData().size() == 11;
        });
        Set<String> shown = new HashSet<>();
        for (HomeBean.ListBean row : home.homeAdapter.getData()) {
            shown.add(row.getTel());
        }
        // Comparing sets catches both a missing friend and a repeated one. With a duplicate, shown
        // would hold only 10 phones even though the adapter size reached 11.
        assertEquals(friends, shown);
    }

    @Test
    public void loggedOutListIsEmpty() {
        HomeFragment home = homeTab();
        // Waits until the presenter's refreshListener is set, so the empty-list check is not made
        // before loading has been set up.
        waitUntil("loaded", () -> home.presenter.refreshListener != null);
        assertTrue(home.homeAdapter.getData().isEmpty());
    }
}
