/*
 * Drives the settings, logoff, about and permission screens under Robolectric and checks two
 * things: the intents they start and the server state they leave behind. Each test builds its
 * activity directly, clicks views and waits for results through the inherited waitUntil, toast,
 * post, get and started helpers. click wraps the common step of pressing a view and taking the one
 * screen it launched. The account tests log in a phone from newPhone first. The update test
 * changes the version the server reports and sets it back to 1.0.1 in finally, so the about test's
 * expectations still hold.
 */
package com.dallavex.lioningyangzhihe.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;

import com.dallavex.frame.mylibrary.net.HttpCode;
import com.dallavex.frame.mylibrary.utils.InviteUtils;
import com.dallavex.frame.mylibrary.utils.SpUtils;
import com.dallavex.frame.mylibrary.wicket.ConfirmDialog;
import com.dallavex.lioningyangzhihe.AppTest;
import com.dallavex.lioningyangzhihe.R;
import com.dallavex.lioningyangzhihe.ui.login.LoginActivity;
import com.dallavex.lioningyangzhihe.ui.mine.AboutWeActivity;
import com.dallavex.lioningyangzhihe.ui.mine.LocationPermissionSettingsActivity;
import com.dallavex.lioningyangzhihe.ui.mine.LogoffActivity;
import com.dallavex.lioningyangzhihe.ui.mine.SetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SettingsTest extends AppTest {

    /** Clicks the view and returns the screen it started. */
    private static Intent click(Activity activity, int id) {
        // The click may start its screen later, so the started-activity queue is peeked until an
        // entry appears; peeking leaves the entry in place.
        activity.findViewById(id).performClick();
        waitUntil("started screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the entry, so each call consumes one started screen and
        // the next click reads only its own.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void settingsOpenPagesAndLogOutOnlyAfterConfirm() throws Exception {
        // A session is needed so the later isLoggedIn checks can show that cancel keeps it and ok
        // ends it.
        login(newPhone());
        SetActivity activity = Robolectric.buildActivity(SetActivity.class).setup().get();
        // Both legal buttons open WebActivity and differ only in their title and url extras, so
        // each button is checked for its own pair.
        Intent web = click(activity, R.id.btn_yhxy);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("用户协议", web.getStringExtra("title"));
        assertEquals(HttpCode.URL_AGREEMENT, web.getStringExtra("url"));
        web = click(activity, R.id.btn_yszc);
        assertEquals("隐私政策", web.getStringExtra("title"));
        assertEquals(HttpCode.URL_PRIVACY, web.getStringExtra("url"));
        // The about and logoff buttons are checked only by the target class.
        assertEquals(AboutWeActivity.class.getName(), click(activity, R.id.btn_about_we).getComponent().getClassName());
        assertEquals(LogoffActivity.class.getName(), click(activity, R.id.btn_logoff).getComponent().getClassName());

        // The logout button only opens confirmDialog; nothing changes until one of its buttons is
        // pressed.
        activity.btnLoginOut.performClick();
        waitUntil("confirm", () -> activity.confirmDialog.isShowing());
        // Cancel must leave the session in place; the same dialog is then reopened and confirmed.
        activity.confirmDialog.cancelView.performClick();
        assertTrue(InviteUtils.isLoggedIn());
        activity.btnLoginOut.performClick();
        waitUntil("confirm", () -> activity.confirmDialog.isShowing());
        // Ok must both clear the login and finish SetActivity.
        activity.confirmDialog.okView.performClick();
        assertFalse(InviteUtils.isLoggedIn());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteAccountNeedsLoginThenRemovesAccountAndTrace() throws Exception {
        // This runs before any login, so the confirmed logoff must end in the not-logged-in toast.
        LogoffActivity activity = Robolectric.buildActivity(LogoffActivity.class).setup().get();
        activity.findViewById(R.id.btn_logoff).performClick();
        // The dialog is pressed without waiting, so it must exist as soon as the click returns.
        activity.confirmDialog.okView.performClick();
        assertEquals("您还未登录！", toast());

        String phone = newPhone();
        login(phone);
        String uid = uid();
        // The service id the login stored is read back as a long, defaulting to 0L, and sent as a
        // string. The trace point is posted under it with the phone as entity name, so its removal
        // can be checked later.
        String sid = String.valueOf(SpUtils.getInstance().get("serviceId", 0L));
        // loc_time is in whole seconds, hence the millisecond clock divided by 1000.
        post("trace/addpoint", "service_id", sid, "entity_name", phone, "latitude", "39.9", "longitude", "116.4",
                "loc_time", String.valueOf(System.currentTimeMillis() / 1000));
        LogoffActivity logoff = Robolectric.buildActivity(LogoffActivity.class).setup().get();
        logoff.findViewById(R.id.btn_logoff).performClick();
        waitUntil("confirm", () -> logoff.confirmDialog.isShowing());
        logoff.confirmDialog.okView.performClick();
        // The deletion finishes asynchronously; the activity finishing marks the end.
        waitUntil("account deleted", logoff::isFinishing);
        assertEquals("账号已注销", toast());
        // After deletion the app must send the user to LoginActivity.
        started(logoff, LoginActivity.class);
        // The old uid is now answered with the please-log-in message, so the server no longer
        // accepts it.
        assertEquals("请先登录", post("user/deleteMyself", "uid", uid).getString("msg"));
        // Trace removal may lag the account deletion, so the entity list is polled until it
        // answers status 3003; a failing request counts as not yet.
        waitUntil("trace entity deleted", () -> {
            try {
                return post("trace/entitylist", "service_id", sid, "entity_names", phone).getInt("status") == 3003;
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void aboutShowsVersionAndNotesAndPermissionButtonsOpenSystemPages() {
        AboutWeActivity about = Robolectric.buildActivity(AboutWeActivity.class).setup().get();
        // The version line is asserted at once, so it must be set during setup; the notes may
        // arrive later and are waited for.
        assertEquals("版本号：1.0.1", about.tvVersionNumber.getText().toString());
        waitUntil("release notes", () -> about.tvVersionContent.getText().length() > 0);
        // The update time is read only after the wait, so it may also arrive late.
        assertEquals("更新时间：2024-06-01", about.tvVersionTime.getText().toString());

        LocationPermissionSettingsActivity set = Robolectric.buildActivity(LocationPermissionSettingsActivity.class).setup().get();
        // Before the package is whitelisted, the battery button opens the system request screen
        // and the autostart button opens the app details screen.
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, click(set, R.id.btn_baimingdan).getAction());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, click(set, R.id.btn_ziqidong).getAction());
        PowerManager pm = (PowerManager) set.getSystemService(Context.POWER_SERVICE);
        // Once the shadow PowerManager reports the package as ignored, the same button must only
        // show a toast and start nothing.
        shadowOf(pm).setIgnoringBatteryOptimizations(set.getPackageName(), true);
        set.findViewById(R.id.btn_baimingdan).performClick();
        assertEquals("已开启", toast());
        assertNull(shadowOf(set).peekNextStartedActivity());
    }

    @Test
    public void updateCheckOffersAnotherVersionsDownloadPage() throws Exception {
        AboutWeActivity about = Robolectric.buildActivity(AboutWeActivity.class).setup().get();
        about.findViewById(R.id.btn_check_updata).performClick();
        // The server reports the app's own version, 1.0.1, so the check answers with the
        // already-latest toast.
        waitUntil("latest", () -> "当前已是最新版本".equals(toast()));
        try {
            get("debug/version?version=1.0.2");
            // The server now reports 1.0.2, set just above. finally sets 1.0.1 back even if an
            // assertion fails.
            about.findViewById(R.id.btn_check_updata).performClick();
            // The update dialog has no field on the activity, so it is found through ShadowDialog;
            // it must be a showing ConfirmDialog.
            waitUntil("update dialog", () -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
            ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
            // The dialog text must name the newer version.
            assertTrue(dialog.contentView.getText().toString().contains("1.0.2"));
            dialog.okView.performClick();
            // Ok leads to a web page at BASE plus page/download, not to a direct download.
            Intent page = started(about, WebActivity.class);
            assertEquals(BASE + "page/download", page.getStringExtra("url"));
        } finally {
            get("debug/version?version=1.0.1");
        }
    }
}
