/*
 * Checks the friend-invite message list. Eleven other accounts invite the logged-in one; the
 * screen shows ten on its first page and fetches the eleventh once the list is laid out down to
 * its footer. Accepting the newest invite through the presenter's dialog marks it handled, posts
 * rx_refresh_home and adds the inviter to the backend's heart list.
 */
package com.dallavex.lioningyangzhihe.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dallavex.frame.mylibrary.bean.MsgBean;
import com.dallavex.lioningyangzhihe.AppTest;
import com.dallavex.lioningyangzhihe.R;
import com.dallavex.lioningyangzhihe.ui.msg.MsgActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MsgTest extends AppTest {

    @Test
    public void elevenInvitesPageAndAcceptingOneRefreshesHome() throws Exception {
        String phone = newPhone();
        login(phone);
        String uid = uid();
        String first = null;
        for (int i = 0; i < 11; i++) {
            String other = newPhone();
            String otherUid = account(other);
            post("user/InviteFriend", "uid", otherUid, "friendid", uid);
            // The last inviter is remembered because the list is expected to show the newest
            // invite first.
            if (i == 10) first = other;
        }
        // The event list is taken before the screen opens, so the refresh event posted on
        // acceptance is captured.
        List<String> events = events();

        MsgActivity activity = Robolectric.buildActivity(MsgActivity.class).setup().get();
        waitUntil("first page", () -> activity.adapter.getData().size() == 10);
        // Scrolling to the end binds the load-more footer, which asks for page two.
        layout(activity.mRecyclerView);
        waitUntil("second page", () -> activity.adapter.getData().size() == 11);

        MsgBean.ListBean newest = activity.adapter.getData().get(0);
        // Row 0 must belong to the eleventh inviter, and its state starts at 0.
        assertEquals(first, newest.getTel());
        assertEquals(0, newest.getState());
        View accept = row(activity.mRecyclerView, 0).findViewById(R.id.item_accept);
        accept.performClick();
        assertTrue(activity.presenter.dialog.isShowing());
        activity.presenter.dialog.okView.performClick();
        // The bean's state leaves 0 once the accept request answers, and the row's button text
        // then reads as handled.
        waitUntil("accepted", () -> newest.getState() != 0);
        assertEquals("已同意好友邀请", toast());
        assertTrue(events.contains("rx_refresh_home"));
        assertEquals("已处理", ((TextView) row(activity.mRecyclerView, 0).findViewById(R.id.item_accept)).getText().toString());
        String hearts = post("index/getMyheartUser", "uid", uid).toString();
        assertTrue(hearts, hearts.contains(first));
    }

    /** Lays the list out 20000 px tall, so that it binds every row, the load-more footer included. */
    private static void layout(View v) {
        // EXACTLY specs of 1080 by 20000 px force that size whatever the rows' own heights are.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 20000);
    }
}
