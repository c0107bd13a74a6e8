/*
 * Exercises the one-key alarm screen against the live backend. A logged-in user adds an emergency
 * contact through the add dialog, sends the alarm and deletes the contact. Each step is checked
 * both in the activity's adapter and by querying user/userAlarmList directly. A second test checks
 * that, when logged out, both buttons open LoginActivity instead of acting.
 */
package com.dallavex.lioningyangzhihe.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dallavex.lioningyangzhihe.AppTest;
import com.dallavex.lioningyangzhihe.R;
import com.dallavex.lioningyangzhihe.ui.home.AKeyAlarmActivity;
import com.dallavex.lioningyangzhihe.ui.login.LoginActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;

public class AKeyAlarmTest extends AppTest {

    /**
     * Returns the server's contact list for uid. A missing data or list key throws, and callers
     * either pass that on or treat it as not yet.
     */
    private static JSONArray contacts(String uid) throws Exception {
        return post("user/userAlarmList", "uid", uid).getJSONObject("data").getJSONArray("list");
    }

    @Test
    public void addListSendAndDeleteAContact() throws Exception {
        String phone = newPhone();
        login(phone);
        String uid = uid();
        AKeyAlarmActivity activity = Robolectric.buildActivity(AKeyAlarmActivity.class).setup().get();

        activity.findViewById(R.id.btn_contacts).performClick();
        assertTrue(activity.addUserDialog.isShowing());
        // Confirming with an empty number must show the prompt toast and leave the dialog open, so
        // the same dialog takes the real entry below.
        activity.addUserDialog.confirmButton.performClick();
        assertEquals("请输入联系人手机号码", toast());
        assertTrue(activity.addUserDialog.isShowing());

        String contact = newPhone();
        activity.addUserDialog.msgEdit.setText(contact);
        // Selecting type2View makes the stored contact carry type 2, which is asserted on the
        // server record further down.
        activity.addUserDialog.type2View.performClick();
        activity.addUserDialog.confirmButton.performClick();
        waitUntil("added", () -> "添加成功".equals(toast()));
        // The adapter must pick up the new contact from the add itself, because this activity is
        // not rebuilt before the check.
        waitUntil("listed without reopening", () -> activity.contactsAdapter.getData().size() == 1);
        JSONArray list = contacts(uid);
        assertEquals(contact, list.getJSONObject(0).getString("tel"));
        assertEquals(2, list.getJSONObject(0).getInt("type"));

        activity.findViewById(R.id.btn_alarm).performClick();
        // The toast names the number of contacts reached, 1 here, so the expected text depends on
        // exactly one contact having been added.
        waitUntil("alarm sent", () -> "已向1位紧急联系人发送求救信息".equals(toast()));

        // The screen opened again lists the contact; deleting asks first.
        AKeyAlarmActivity again = Robolectric.buildActivity(AKeyAlarmActivity.class).setup().get();
        // A freshly built activity must load the contact from the server, which shows it was
        // stored and not only held in the first screen's adapter.
        waitUntil("listed", () -> again.contactsAdapter.getData().size() == 1);
        row(again.rv_name, 0).findViewById(R.id.btn_del).performClick();
        assertTrue(again.deleteDialog.isShowing());
        again.deleteDialog.okView.performClick();
        // The row leaves the adapter at once, before the server confirms the delete, which is why
        // the server side is polled below.
        assertTrue(again.contactsAdapter.getData().isEmpty());
        waitUntil("deleted on the server", () -> {
            try {
                return contacts(uid).length() == 0;
            } catch (Exception e) {
                // A failed request counts as not yet deleted instead of ending the wait with an
                // exception.
                return false;
            }
        });
    }

    @Test
    public void loggedOutButtonsOpenTheLoginScreen() {
        AKeyAlarmActivity activity = Robolectric.buildActivity(AKeyAlarmActivity.class).setup().get();
        activity.findViewById(R.id.btn_contacts).performClick();
        // With no login, the add dialog must stay closed and LoginActivity is started instead.
        assertFalse(activity.addUserDialog.isShowing());
        started(activity, LoginActivity.class);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets the next click through after this
        activity.findViewById(R.id.btn_alarm).performClick();
        started(activity, LoginActivity.class);
    }
}
