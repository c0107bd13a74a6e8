/*
 * Checks two parts of MainActivity: tab switching through its HomeTabPresenter, and the consent
 * popups that come before the tabs. The is_show_service flag in the user_data_file store decides
 * which path a launch takes. Set to 1, the tabs load at once; otherwise the privacy popup shows.
 * Tab state is read from the presenter's fragments and clickedIndex. Tab two's refresh is seen
 * through the tags gathered by events().
 */
package com.dallavex.lioningyangzhihe.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dallavex.frame.mylibrary.utils.SpUtils;
import com.dallavex.lioningyangzhihe.AppTest;
import com.dallavex.lioningyangzhihe.MainActivity;
import com.dallavex.lioningyangzhihe.R;
import com.dallavex.lioningyangzhihe.ui.login.LoginActivity;

import app.presenter.HomeTabPresenter;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TabsTest extends AppTest {

    @Test
    public void tabsSwitchTabTwoPostsRefreshAndLoginFailureSelectsTabOne() {
        // Setting the consent flag first skips the popups, so the tabs load during setup.
        SpUtils.getInstance("user_data_file").put("is_show_service", 1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeTabPresenter tabs = activity.mPresenter;
        // The list is read after the clicks, so it must gather tags posted after this call.
        List<String> tags = events();
        waitUntil("home tab", () -> tabs.homeFragment != null && tabs.homeFragment.isVisible());

        activity.radioGroup.getChildAt(1).performClick();
        waitUntil("tab two", () -> tabs.twoFragment != null && tabs.twoFragment.isVisible());
        assertTrue(tabs.homeFragment.isHidden());
        // Only tab two posts refresh_my_location. The list is cleared next so tab three can be
        // shown not to post it.
        assertTrue(tags.contains("refresh_my_location"));

        tags.clear();
        activity.radioGroup.getChildAt(2).performClick();
        waitUntil("tab three", () -> tabs.threeFragment != null && tabs.threeFragment.isVisible());
        assertTrue(tabs.twoFragment.isHidden());
        assertFalse(tags.contains("refresh_my_location"));
        // clickedIndex is zero-based: the third button gives 2.
        assertEquals(2, tabs.clickedIndex);

        // A login with code 000000 on a fresh phone is expected to fail. The MainActivity still
        // open must react by going back to tab one, with rbone checked, clickedIndex 0 and tab
        // three hidden.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etPhone.setText(newPhone());
        login.etCode.setText("000000");
        login.btnLogin.performClick();
        waitUntil("tab one after the failed login", () -> tabs.homeFragment.isVisible());
        assertEquals(R.id.rbone, activity.radioGroup.getCheckedRadioButtonId());
        assertEquals(0, tabs.clickedIndex);
        assertTrue(tabs.threeFragment.isHidden());
    }

    @Test
    public void privacyConfirmAloneStoresNothingAndAStoredFlagSkipsThePopups() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("privacy popup", () -> first.privacyDialog.isShowing());
        // Confirming the privacy popup alone only leads to the agreement popup. The flag stays 0,
        // so a new launch asks again.
        first.privacyDialog.confirmButton.performClick();
        waitUntil("agreement popup", () -> first.agreementDialog.isShowing());
        assertEquals(0, (int) SpUtils.getInstance("user_data_file").get("is_show_service", 0));
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("privacy popup again", () -> again.privacyDialog.isShowing());

        // With the flag at 1, neither popup shows and all three tab buttons are present.
        SpUtils.getInstance("user_data_file").put("is_show_service", 1);
        MainActivity consented = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("tabs", () -> consented.mPresenter.homeFragment != null && consented.mPresenter.homeFragment.isVisible());
        assertFalse(consented.privacyDialog.isShowing());
        assertFalse(consented.agreementDialog.isShowing());
        assertEquals(3, consented.radioGroup.getChildCount());
    }
}
