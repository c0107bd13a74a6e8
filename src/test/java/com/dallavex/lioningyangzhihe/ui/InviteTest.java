package com.dallavex.lioningyangzhihe.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.dallavex.frame.mylibrary.utils.SpUtils;
import com.dallavex.lioningyangzhihe.AppTest;
import com.dallavex.lioningyangzhihe.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InviteTest extends AppTest {

    private static MainActivity openLink(String tel) {
        // The consent flag is set first so the link is handled instead of stopping at the consent
        // popups.
        SpUtils.getInstance("user_data_file").put("is_show_service", 1);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("lioningyangzhihe://invite?tel=" + tel));
        return Robolectric.buildActivity(MainActivity.class, link).setup().get();
    }

    private static String pendingInvite() {
        return SpUtils.getInstance("user_data_file").get("invite_phone", "");
    }

    @Test
    public void loggedInLinkOffersTheInviteAndToastsTheServerAnswer() throws Exception {
        String friend = newPhone();
        account(friend);
        login(newPhone());
        MainActivity activity = openLink(friend);
        waitUntil("tip dialog", () -> activity.tipDialog.isShowing());
        assertTrue(activity.tipDialog.contentView.getText().toString().contains(friend));
        activity.tipDialog.okView.performClick();
        waitUntil("server answer", () -> "对方已注册，可发送好友邀请".equals(toast()));
        // Confirming uses up the stored invite, leaving the empty default.
        assertEquals("", pendingInvite());
    }

    @Test
    public void closingTheTipDropsTheInvite() throws Exception {
        login(newPhone());
        MainActivity activity = openLink(newPhone());
        waitUntil("tip dialog", () -> activity.tipDialog.isShowing());
        activity.tipDialog.cancelView.performClick();
        // The drop is polled for rather than asserted right after the cancel click.
        waitUntil("invite dropped", () -> pendingInvite().isEmpty());
        assertFalse(activity.tipDialog.isShowing());
    }

    @Test
    public void loggedOutLinkWaitsForTheLogin() throws Exception {
        String friend = newPhone();
        MainActivity activity = openLink(friend);
        waitUntil("tabs", () -> activity.mPresenter.homeFragment != null);
        // No dialog appears while logged out. The number waits in preferences instead.
        assertFalse(activity.tipDialog.isShowing());
        assertEquals(friend, pendingInvite());
        // Logging in while the same activity is still alive must bring up the dialog for the
        // pending number.
        login(newPhone());
        waitUntil("tip dialog after login", () -> activity.tipDialog.isShowing());
        assertTrue(activity.tipDialog.contentView.getText().toString().contains(friend));
    }
}
