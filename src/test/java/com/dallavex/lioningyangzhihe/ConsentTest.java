/*
 * Drives a first launch of MainActivity through the two consent popups in order and checks what
 * acceptance leaves behind. The privacy popup's dismiss button must open WebActivity on the
 * privacy URL. Only its confirm button brings up the agreement popup. Confirming that one stores
 * flag 1 under is_show_service in user_data_file, starts a service and builds the three-tab radio
 * group.
 */
package com.dallavex.lioningyangzhihe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.dallavex.frame.mylibrary.net.HttpCode;
import com.dallavex.frame.mylibrary.utils.SpUtils;
import com.dallavex.lioningyangzhihe.ui.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class ConsentTest extends AppTest {

    @Test
    public void freshInstallAsksPrivacyThenAgreementAndStoresConsent() {
        // Both location permissions are granted before the activity is built, so anything the
        // launch does with location already finds them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        waitUntil("privacy popup", () -> activity.privacyDialog.isShowing());
        // The dismiss button is pressed first and must open the privacy page, yet the same popup
        // still takes the confirm click two steps later.
        activity.privacyDialog.dismissButton.performClick();
        Intent page = started(activity, WebActivity.class);
        assertEquals(HttpCode.URL_PRIVACY, page.getStringExtra("url"));
        activity.privacyDialog.confirmButton.performClick();
        waitUntil("agreement popup", () -> activity.agreementDialog.isShowing());
        activity.agreementDialog.confirmButton.performClick();
        // The flag is read with default 0, so a flag that was never written fails the check
        // instead of passing by accident.
        assertEquals(1, (int) SpUtils.getInstance("user_data_file").get("is_show_service", 0));
        assertNotNull(shadowOf(activity).getNextStartedService());
        assertEquals(3, activity.radioGroup.getChildCount());
    }
}
