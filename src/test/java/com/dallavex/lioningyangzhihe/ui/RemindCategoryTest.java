/*
 * Tests the reminder tab of the main screen and adding a category. tabTwo opens the tab and waits
 * for the three categories a new account has. The tests then open the category and add screens
 * from the grid, and recreate the tab's view. Finally they add a category through
 * AddRemindActivity with an icon from RemindStyleActivity, checking the server list and the grid's
 * reload.
 */
package com.dallavex.lioningyangzhihe.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dallavex.frame.mylibrary.bean.TwoTipsBean;
import com.dallavex.frame.mylibrary.event.EventBus;
import com.dallavex.lioningyangzhihe.AppTest;
import com.dallavex.lioningyangzhihe.MainActivity;
import com.dallavex.lioningyangzhihe.R;
import com.dallavex.lioningyangzhihe.ui.remind.AddPositionActivity;
import com.dallavex.lioningyangzhihe.ui.remind.AddRemindActivity;
import com.dallavex.lioningyangzhihe.ui.remind.RemindSingleActivity;
import com.dallavex.lioningyangzhihe.ui.remind.RemindStyleActivity;
import com.dallavex.lioningyangzhihe.ui.remind.ReminderLowPowerActivity;
import com.dallavex.lioningyangzhihe.ui.track.MyAddressActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The reminder category tab and adding a category. */
public class RemindCategoryTest extends AppTest {

    /** Tab two of a logged-in main screen, once its grid shows the three default categories. */
    static TwoFragment tabTwo(MainActivity main) {
        main.findViewById(R.id.rbtwo).performClick();
        // The presenter's twoFragment is taken after the tap, and the grid is then awaited because
        // its data comes from a request.
        TwoFragment two = main.mPresenter.twoFragment;
        waitUntil("categories", () -> two.tipsAdapter.getData().size() == 3);
        return two;
    }

    @Test
    public void tabTwoLoadsTheCategoriesAndOpensTheScreens() throws Exception {
        login(newPhone());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TwoFragment two = tabTwo(main);
        // The server's order is fixed: 吃药 at index 0 and 喝水 at index 1.
        assertEquals("吃药", two.tipsAdapter.getData().get(0).getName());

        row(two.rvTips, 1).performClick();
        Intent single = started(main, RemindSingleActivity.class);
        // The tapped cell passes its TwoTipsBean to RemindSingleActivity as the "obj" extra.
        assertEquals("喝水", ((TwoTipsBean) single.getSerializableExtra("obj")).getName());
        // The footer cell holds the footer view, which takes the tap.
        ((ViewGroup) row(two.rvTips, 3)).getChildAt(0).performClick();
        started(main, AddRemindActivity.class);

        int[] buttons = {R.id.btn_my_address, R.id.btn_address_yueding, R.id.btn_didianliang};
        Class<?>[] screens = {MyAddressActivity.class, AddPositionActivity.class, ReminderLowPowerActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            started(main, screens[i]);
            // The debounced buttons take the next click once the main looper has run.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The tab's view made anew (detached, attached): its new overlay hides and a login reloads it. */
    @Test
    public void aRecreatedTabViewHidesItsOverlayAndReloadsOnLogin() throws Exception {
        login(newPhone());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TwoFragment two = tabTwo(main);
        // Detaching and then attaching with commitNow tears down and rebuilds the same fragment's
        // view at once, without a new fragment.
        main.getSupportFragmentManager().beginTransaction().detach(two).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(two).commitNow();
        // The loading overlay is removed from the new view rather than only made invisible, so the
        // lookup turns null.
        waitUntil("overlay gone", () -> two.getView().findViewById(R.id.fl_loading) == null);

        // A fourth category is added on the backend only, and the grid shows it only after
        // rx_login_success makes the tab reload.
        post("user/adduserRemind", "uid", uid(), "name", "散步", "icon", "static/icon1.png");
        EventBus.post("rx_login_success");
        waitUntil("reloaded", () -> two.tipsAdapter.getData().size() == 4);
    }

    @Test
    public void addCategoryWithAPickedIconAndAName() throws Exception {
        login(newPhone());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TwoFragment two = tabTwo(main.get());
        // The main screen is paused and stopped, so that bringing it back later makes the tab
        // reload.
        main.pause().stop();

        AddRemindActivity add = Robolectric.buildActivity(AddRemindActivity.class).setup().get();
        View save = add.findViewById(R.id.btn_save);
        save.performClick();
        assertEquals("请输入提醒名称", toast());
        add.etName.setText("散步");
        // Idling between taps lets the debounced save button accept the next click.
        shadowOf(Looper.getMainLooper()).idle();
        save.performClick();
        assertEquals("请选择提醒图标", toast());

        shadowOf(Looper.getMainLooper()).idle();
        add.etLogo.performClick();
        Intent request = started(add, RemindStyleActivity.class);
        RemindStyleActivity style = Robolectric.buildActivity(RemindStyleActivity.class, request).setup().get();
        waitUntil("icons", () -> style.adapter.getData().size() == 8);
        row(style.mRecyclerView, 2).performClick();
        // The picker finishes with result code 101, and the test hands the same code and data back
        // to the add screen.
        assertEquals(101, shadowOf(style).getResultCode());
        assertTrue(style.isFinishing());
        shadowOf(add).receiveResult(request, 101, shadowOf(style).getResultIntent());
        // The chosen icon's URL lands in logoUrl, which the server later stores as the category's
        // icon.
        assertEquals(style.adapter.getData().get(2).getUrl(), add.logoUrl);

        // A name the account already has: the server's answer is shown and the screen stays.
        add.etName.setText("吃药");
        save.performClick();
        // A duplicate name is refused by the server, and the screen stays open with its fields.
        waitUntil("server message", () -> "该提醒分类已存在".equals(toast()));
        assertFalse(add.isFinishing());
        add.etName.setText("散步");
        shadowOf(Looper.getMainLooper()).idle();
        save.performClick();
        waitUntil("saved", add::isFinishing);
        JSONArray list = post("user/getMyuserremind", "uid", uid()).getJSONArray("data");
        // Three default categories plus the new one, appended last at index 3.
        assertEquals(4, list.length());
        assertEquals("散步", list.getJSONObject(3).getString("name"));
        assertEquals(add.logoUrl, list.getJSONObject(3).getString("icon"));

        // Back on the reminders tab, the grid shows the new category.
        main.restart().start().resume();
        waitUntil("grid reloaded", () -> two.tipsAdapter.getData().size() == 4);
        assertEquals("散步", two.tipsAdapter.getData().get(3).getName());
    }
}
