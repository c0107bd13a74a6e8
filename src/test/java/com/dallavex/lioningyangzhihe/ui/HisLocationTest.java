/*
 * Tests the screen for looking up someone's location, for a level-0 user. Typing a number makes
 * the activity query the backend and set isFriend and friendId, which switch the action button
 * between view and add. At this level both actions, and the unknown-number case, stop at the
 * unlock popup, whose confirm button opens UnlockFunctionActivity. When logged out, typing clears
 * the field and opens login. The picker test registers the Contacts provider below so that a
 * picked contact's separated number ends up as plain digits and is looked up.
 */
package com.dallavex.lioningyangzhihe.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.dallavex.frame.mylibrary.utils.SpUtils;
import com.dallavex.lioningyangzhihe.AppTest;
import com.dallavex.lioningyangzhihe.ui.buy.UnlockFunctionActivity;
import com.dallavex.lioningyangzhihe.ui.login.LoginActivity;
import com.dallavex.lioningyangzhihe.ui.mine.HisLocationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class HisLocationTest extends AppTest {

    /** The lookup runs for a level-0 user; "view"/"add" are stopped by the unlock popup. */
    @Test
    public void levelZeroUserLooksUpButIsStoppedByTheUnlockPopup() throws Exception {
        // Both accounts exist on the server, but only friend is befriended with the logged-in user
        // below, while stranger stays a plain account.
        String friend = newPhone(), stranger = newPhone();
        String friendUid = account(friend), strangerUid = account(stranger);
        login(newPhone());
        makeFriends(uid(), friend, friendUid);
        HisLocationActivity activity = Robolectric.buildActivity(HisLocationActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        activity.etPhone.setText(friend);
        // isFriend 1 together with a visible phone row marks a finished lookup of a friend.
        waitUntil("friend found", () -> activity.isFriend == 1 && activity.llPhone.getVisibility() == View.VISIBLE);
        assertEquals("立即查看", activity.btn_chakan.getText().toString());
        activity.btn_chakan.performClick();
        assertTrue(activity.unlockDialog.isShowing());
        // The popup blocks navigation, so the view click starts no activity.
        assertNull(shadow.getNextStartedActivity());
        // The popup is dismissed so that each later isShowing check reflects a new showing.
        activity.unlockDialog.dismiss();

        activity.etPhone.setText(stranger);
        // friendId must equal the stranger's uid, which shows the result belongs to the new number
        // and not the previous lookup.
        waitUntil("stranger found", () -> activity.isFriend == 0 && strangerUid.equals(activity.friendId));
        assertEquals("立即添加", activity.btn_chakan.getText().toString());
        activity.btn_chakan.performClick();
        assertTrue(activity.unlockDialog.isShowing());
        // The stranger has no entries in user/getAlarmList of type normal, so the blocked add
        // click reached nothing on the server.
        assertEquals(0, post("user/getAlarmList", "uid", strangerUid, "type", "normal", "page", "1")
                .getJSONObject("data").getJSONArray("list").length());
        activity.unlockDialog.dismiss();

        activity.etPhone.setText(newPhone());
        // A number with no account leaves friendId as the empty string. At this level the invite
        // dialog must still not open.
        waitUntil("unknown number", () -> "".equals(activity.friendId));
        activity.btn_chakan.performClick();
        assertTrue(activity.unlockDialog.isShowing());
        assertFalse(activity.inviteDialog.isShowing());
        // The popup's button leads to the unlock screen.
        activity.unlockDialog.confirmButton.performClick();
        started(activity, UnlockFunctionActivity.class);
        // The stored level is still the string "0" after the whole popup flow.
        assertEquals("0", SpUtils.getInstance().get("level", ""));
    }

    @Test
    public void loggedOutTypingClearsTheNumberAndOpensLogin() {
        HisLocationActivity activity = Robolectric.buildActivity(HisLocationActivity.class).setup().get();
        activity.etPhone.setText(newPhone());
        // When logged out, the typed number is cleared at once and LoginActivity is started.
        assertEquals("", activity.etPhone.getText().toString());
        started(activity, LoginActivity.class);
    }

    @Test
    public void pickedContactIsLookedUp() throws Exception {
        String stranger = newPhone();
        String strangerUid = account(stranger);
        login(newPhone());
        HisLocationActivity activity = Robolectric.buildActivity(HisLocationActivity.class).setup().get();
        // READ_CONTACTS is not granted yet, so this first click is refused.
        activity.findViewById(com.dallavex.lioningyangzhihe.R.id.btn_address_list).performClick();
        // Refused: no picker, the settings dialog instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Drains the main looper so the refused attempt's pending work finishes before the
        // permission is granted and the button is clicked again.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        activity.findViewById(com.dallavex.lioningyangzhihe.R.id.btn_address_list).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // receiveResult below answers this same request, so its request code and intent are kept.
        assertEquals(48, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // The phone number is written as 3-4-4 digits with a dash and a space, for example
        // 12345678901 becomes 123-4567 8901. The field must later hold the plain digits.
        Contacts.number = stranger.substring(0, 3) + "-" + stranger.substring(3, 7) + " " + stranger.substring(7);
        Robolectric.setupContentProvider(Contacts.class, "hislocation.test");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://hislocation.test/1")));
        assertEquals(stranger, activity.etPhone.getText().toString());
        // The lookup of the picked number is asynchronous. It is complete once friendId holds the
        // stranger's uid.
        waitUntil("looked up", () -> strangerUid.equals(activity.friendId));
        assertEquals(stranger, activity.tvPhone.getText().toString());
    }

    /** The address book: one contact with the number written with separators. */
    public static class Contacts extends ContentProvider {
        /**
         * Set by the test before the provider is queried. It is static because Robolectric, not
         * the test, creates the provider instance.
         */
        static String number;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets one row, with a name and the static number, whatever the URI or
            // selection. The columns are the contacts names display_name and data1.
            MatrixCursor cursor = new MatrixCursor(new String[]{"display_name", "data1"});
            cursor.addRow(new Object[]{"Wang", number});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
