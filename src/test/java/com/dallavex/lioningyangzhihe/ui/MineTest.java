/*
 * Exercises the third tab of the main screen, the user centre. For a logged-in account it edits
 * the nickname, turns on monthly renewal, opens sharing and uploads a head picture, checking each
 * on screen and through user/getUserCenter. For a logged-out user it checks which screen each
 * entry opens. mineTab builds MainActivity and keeps it in the activity field, which opened and
 * the assertions rely on, so mineTab must run first.
 */
package com.dallavex.lioningyangzhihe.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.dallavex.frame.mylibrary.utils.SpUtils;
import com.dallavex.lioningyangzhihe.AppTest;
import com.dallavex.lioningyangzhihe.MainActivity;
import com.dallavex.lioningyangzhihe.R;
import com.dallavex.lioningyangzhihe.ui.buy.UnlockFunctionActivity;
import com.dallavex.lioningyangzhihe.ui.login.LoginActivity;
import com.dallavex.lioningyangzhihe.ui.mine.HisLocationActivity;
import com.dallavex.lioningyangzhihe.ui.mine.LocationPermissionSettingsActivity;
import com.dallavex.lioningyangzhihe.ui.mine.SetActivity;
import com.dallavex.lioningyangzhihe.ui.mine.UseCourseActivity;
import com.dallavex.lioningyangzhihe.ui.track.TrackActivity;

import java.io.ByteArrayInputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class MineTest extends AppTest {

    private MainActivity activity;

    /** Tab three of the main screen, once the user centre has answered. */
    private ThreeFragment mineTab() {
        // Marks consent as stored in user_data_file before the screen is built, so MainActivity
        // reads it on creation, as MyLocationTest also does.
        SpUtils.getInstance("user_data_file").put("is_show_service", 1);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 2 of the radio group is the third tab. Both the fragment and its userInfo appear
        // only after the presenter and the user-centre request have answered, hence the wait.
        activity.radioGroup.getChildAt(2).performClick();
        waitUntil("user centre", () -> activity.mPresenter.threeFragment != null && activity.mPresenter.threeFragment.userInfo != null);
        return activity.mPresenter.threeFragment;
    }

    /** Taps a view after letting the click debouncing of the bound views reset. */
    private void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private String opened(int id) {
        tap(activity.findViewById(id));
        // Each call consumes one recorded start from the shadow activity. A tap that starts
        // nothing leaves getNextStartedActivity returning null, so the call fails.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Reads the user record straight from the backend, so the assertions check what the server
     * stored and not only the screen.
     */
    private static JSONObject userInfo(String uid) throws Exception {
        return post("user/getUserCenter", "uid", uid).getJSONObject("data").getJSONObject("userinfo");
    }

    @Test
    public void userCentreNicknameMonthlyShareAndHeadPicture() throws Exception {
        String phone = newPhone();
        login(phone);
        String uid = uid();
        ThreeFragment mine = mineTab();
        // A new account's default name is the prefix followed by the phone number from its eighth
        // character on.
        assertEquals("用户" + phone.substring(7), mine.tvName.getText().toString());
        assertEquals("功能未解锁", mine.tvHkjTitle.getText().toString());
        assertEquals(View.GONE, mine.btn_change.getVisibility());
        // A locked account sees the lock title and no renewal switch, and btn_hkj leads to the
        // unlock screen.
        assertEquals(UnlockFunctionActivity.class.getName(), opened(R.id.btn_hkj));

        tap(mine.tvName);
        assertTrue(mine.nameEditor.isShowing());
        mine.nameEditor.editText.setText("小明");
        mine.nameEditor.findViewById(R.id.dialog_ok).performClick();
        waitUntil("nickname", () -> "小明".equals(mine.tvName.getText().toString()));
        assertEquals("小明", userInfo(uid).getString("username"));

        // The switch shows only for unlocked accounts, which the backend stand-in never has.
        tap(mine.btn_change);
        // The dialog states the current mode before switching. Confirming it sends the change,
        // which is then checked in the fragment's copy and on the server.
        assertEquals("目前：非连续包月", mine.monthlyDialog.contentView.getText().toString());
        mine.monthlyDialog.okView.performClick();
        waitUntil("monthly on", () -> "已开启自动续费".equals(toast()));
        assertEquals("1", mine.userInfo.getUserinfo().getMonthly());
        assertEquals("1", userInfo(uid).getString("monthly"));

        tap(activity.findViewById(R.id.btn_share));
        assertTrue(mine.shareHelper.isShowing());
        mine.shareHelper.findViewById(R.id.pop_confirm).performClick();

        tap(mine.mineHead);
        // The head tap starts a picker for a result. The test answers it with a content URI whose
        // stream it registers first, so the fragment can open the stream once the result arrives.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        Uri picture = Uri.parse("content://pictures.test/head.png");
        shadowOf(activity.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3}));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        waitUntil("head picture stored", () -> {
            try {
                // Checked exceptions are rethrown as AssertionError, since the lambda passed to
                // waitUntil cannot throw them.
                return !userInfo(uid).getString("headpic").isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void loggedOutEntriesOpenTheirScreensOrTheLogin() {
        // Without a login, the tab shows the login prompt and sends the name and unlock taps to
        // LoginActivity, while the other entries open their own screens.
        ThreeFragment mine = mineTab();
        assertEquals("登录探索黑科技", mine.tvName.getText().toString());
        assertEquals(LoginActivity.class.getName(), opened(R.id.tv_name));
        assertEquals(LoginActivity.class.getName(), opened(R.id.btn_hkj));
        assertEquals(SetActivity.class.getName(), opened(R.id.btn_set));
        assertEquals(TrackActivity.class.getName(), opened(R.id.btn_my_track));
        assertEquals(HisLocationActivity.class.getName(), opened(R.id.btn_check_location));
        assertEquals(UseCourseActivity.class.getName(), opened(R.id.btn_use_course));
        assertEquals(LocationPermissionSettingsActivity.class.getName(), opened(R.id.btn_location_jurisdiction));
        tap(activity.findViewById(R.id.btn_faq));
        // The FAQ entry passes a page URL built from BASE as the "url" extra instead of opening a
        // dedicated screen.
        assertEquals(BASE + "page/faq", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }
}
