/*
 * Exercises the friend-track screens with server data. friendWithPoints creates a friend of the
 * logged-in user and posts three trace points for it. TrackActivity is then opened with an obj
 * extra holding the friend's phone and the service id. The first test stays at level zero: the map
 * shows only the friend's latest position and the track query is held behind an unlock dialog. The
 * second buys the unlock through UnlockFunctionActivity, tries HisLocationActivity with a
 * stranger, an unknown number and a friend, then draws the track. The level value in SpUtils is
 * the state both tests depend on.
 */
package com.dallavex.lioningyangzhihe.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.dallavex.frame.mylibrary.utils.SpUtils;
import com.dallavex.lioningyangzhihe.AppTest;
import com.dallavex.lioningyangzhihe.R;
import com.dallavex.lioningyangzhihe.ui.buy.UnlockFunctionActivity;
import com.dallavex.lioningyangzhihe.ui.mine.HisLocationActivity;
import com.dallavex.lioningyangzhihe.ui.track.TrackActivity;
import com.dallavex.pay.BillingStandIn;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class TrackTest extends AppTest {

    /** A friend with three points of the last hour; returns the friend's phone. */
    private static String friendWithPoints(String sid) throws Exception {
        // The friend needs its own account and a link to the logged-in user's uid(), so this must
        // run after login.
        String friend = newPhone();
        String friendUid = account(friend);
        makeFriends(uid(), friend, friendUid);
        // The points lie a thousand seconds apart, ending a thousand seconds ago: now-3000,
        // now-2000, now-1000, all within the last hour.
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < 3; i++) {
            // Latitude rises by 0.01 per point: 30.1, 30.11, 30.12. The newest point is therefore
            // at 30.12, where the tests expect the marker.
            post("trace/addpoint", "service_id", sid, "entity_name", friend, "latitude", String.valueOf(30.1 + i * 0.01),
                    "longitude", "120.2", "loc_time", String.valueOf(now - 3000 + i * 1000));
        }
        return friend;
    }

    @Test
    public void levelZeroSeesTheFriendsMarkerAndPicksTimesButCannotQuery() throws Exception {
        login(newPhone());
        String sid = String.valueOf(SpUtils.getInstance().get("serviceId", 0L));
        String friend = friendWithPoints(sid);
        // obj is a String array holding the friend's phone and then the service id, the same shape
        // HisLocationActivity sends.
        Intent intent = new Intent().putExtra("obj", new String[]{friend, sid});
        TrackActivity activity = Robolectric.buildActivity(TrackActivity.class, intent).setup().get();
        assertEquals("Ta的轨迹", activity.titleMain.getText().toString());
        // At level zero the map holds one overlay, the friend's marker at the newest point, and
        // the camera is centred there.
        waitUntil("marker", () -> activity.baiduMap.getOverlays().size() == 1);
        Marker marker = (Marker) activity.baiduMap.getOverlays().get(0);
        assertEquals(30.12, marker.getPosition().latitude, 1e-9);
        assertEquals(30.12, activity.baiduMap.getMapStatus().target.latitude, 1e-9);

        activity.tvStart.performClick();
        // The start field opens a date picker first. After its positive button comes a time
        // picker. Idling the main looper lets that handoff and the text update run.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2024, 0, 2);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(8, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker's month is zero-based, so month 0 is shown as 01.
        assertEquals("2024-01-02 08:30", activity.tvStart.getText().toString());

        activity.findViewById(R.id.btn_guiji).performClick();
        // At level zero the query shows the unlock dialog instead of fetching the track.
        assertTrue(activity.unlockDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, only the marker is still on the map, so no track was drawn.
        assertEquals(1, activity.baiduMap.getOverlays().size());
    }

    /** Unlocked only through the app's own payment path, with the billing stand-in set paid by this test. */
    @Test
    public void unlockedUserOpensTheFriendsTrackInvitesAndShares() throws Exception {
        login(newPhone());
        String sid = String.valueOf(SpUtils.getInstance().get("serviceId", 0L));
        String friend = friendWithPoints(sid);
        HisLocationActivity his = Robolectric.buildActivity(HisLocationActivity.class).setup().get();
        his.etPhone.setText(friend);
        // isFriend is set by the phone lookup, so the test waits for it before pressing view.
        waitUntil("friend found", () -> his.isFriend == 1);
        his.btn_chakan.performClick();
        his.unlockDialog.confirmButton.performClick();
        // Confirming the unlock dialog starts UnlockFunctionActivity; that intent is reused to
        // build the screen.
        Intent toUnlock = shadowOf(his).getNextStartedActivity();
        UnlockFunctionActivity unlock = Robolectric.buildActivity(UnlockFunctionActivity.class, toUnlock).setup().get();
        waitUntil("prices", () -> unlock.priceAdapter.getData().size() == 3);
        // BillingStandIn.setPaid(true) is set before buying, so this alipay purchase completes and
        // the level becomes "1".
        BillingStandIn.setPaid(true);
        unlock.findViewById(R.id.btn_buy).performClick();
        unlock.payHelper.alipayButton.performClick();
        unlock.payHelper.findViewById(R.id.pop_confirm).performClick();
        waitUntil("unlocked", () -> "1".equals(SpUtils.getInstance().get("level", "")));

        HisLocationActivity again = Robolectric.buildActivity(HisLocationActivity.class).setup().get();
        String stranger = newPhone();
        String strangerUid = account(stranger);
        again.etPhone.setText(stranger);
        // For a registered non-friend, friendId holds that user's uid. Viewing then sends an
        // invitation, which must appear once in the stranger's normal alarm list and clear the
        // input.
        waitUntil("stranger found", () -> strangerUid.equals(again.friendId));
        again.btn_chakan.performClick();
        waitUntil("invited", () -> "邀请已发送，等待对方同意".equals(toast()));
        assertEquals(1, post("user/getAlarmList", "uid", strangerUid, "type", "normal", "page", "1")
                .getJSONObject("data").getJSONArray("list").length());
        assertEquals("", again.etPhone.getText().toString());

        again.etPhone.setText(newPhone());
        // An unregistered number leaves friendId empty and shows llPhone. Viewing then opens
        // inviteDialog, and its ok opens the share popup.
        waitUntil("unknown number", () -> "".equals(again.friendId) && again.llPhone.isShown());
        again.btn_chakan.performClick();
        assertTrue(again.inviteDialog.isShowing());
        again.inviteDialog.okView.performClick();
        assertTrue(again.sharePopup.isShowing());

        again.etPhone.setText(friend);
        waitUntil("friend found", () -> again.isFriend == 1);
        // A friend at level 1 goes straight to TrackActivity with the same obj extra the first
        // test built by hand.
        again.btn_chakan.performClick();
        Intent toTrack = started(again, TrackActivity.class);
        String[] obj = (String[]) toTrack.getSerializableExtra("obj");
        assertEquals(friend, obj[0]);
        assertEquals(sid, obj[1]);

        TrackActivity track = Robolectric.buildActivity(TrackActivity.class, toTrack).setup().get();
        // currentLocation is set once the friend's marker is placed. The query then takes the map
        // from that single marker to four overlays.
        waitUntil("marker", () -> track.currentLocation != null);
        track.findViewById(R.id.btn_guiji).performClick();
        waitUntil("track drawn", () -> track.baiduMap.getOverlays().size() == 4);
        List<Overlay> overlays = track.baiduMap.getOverlays();
        // The polyline comes first and the latest marker last. The line runs through the 3 points
        // from 30.1 up to 30.12.
        Polyline line = (Polyline) overlays.get(0);
        assertEquals(3, line.getPoints().size());
        assertEquals(30.1, line.getPoints().get(0).latitude, 1e-9);
        assertEquals(30.12, ((Marker) overlays.get(3)).getPosition().latitude, 1e-9);
    }
}
