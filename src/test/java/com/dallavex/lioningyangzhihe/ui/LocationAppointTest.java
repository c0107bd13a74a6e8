/*
 * Tests location appointments, where saving creates a circle fence on the trace service, seen
 * through trace/fencelist, and an appointment record, seen through user/getPointappointmentlist.
 * The first test goes from AddPositionActivity to LocationAgreedActivity and checks each
 * missing-field toast in order. It then takes an address from FenceToChooseActivity, saves, and
 * deletes the row, expecting both fence and record to be gone. The second test covers failures: an
 * unreachable API base stops the fence, and a server refusal of the appointment closes the
 * progress dialog and removes the fence it created.
 */
package com.dallavex.lioningyangzhihe.ui;

import static com.dallavex.lioningyangzhihe.ui.RemindSingleTest.data;
import static com.dallavex.lioningyangzhihe.ui.RemindSingleTest.loginWithCaredFor;
import static com.dallavex.lioningyangzhihe.ui.RemindSingleTest.pickPerson;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dallavex.frame.mylibrary.bean.PositionAppointBean;
import com.dallavex.frame.mylibrary.utils.SpUtils;
import com.dallavex.lioningyangzhihe.AppTest;
import com.dallavex.lioningyangzhihe.R;
import com.dallavex.lioningyangzhihe.ui.remind.AddPositionActivity;
import com.dallavex.lioningyangzhihe.ui.remind.FenceToChooseActivity;
import com.dallavex.lioningyangzhihe.ui.remind.LocationAgreedActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Location appointments, each a circle fence of the trace service. */
public class LocationAppointTest extends AppTest {

    /**
     * Wraps checked exceptions in RuntimeException so the method can be called inside waitUntil
     * lambdas.
     */
    static JSONArray fences(String person) {
        try {
            return post("trace/fencelist", "service_id", String.valueOf(SpUtils.getInstance().get("serviceId", 0L)),
                    "monitored_person", person).getJSONArray("fences");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Used for the validation toasts, which must already be showing when the click returns.
     */
    static void saveToasts(View save, String text) {
        save.performClick();
        assertEquals(text, toast());
    }

    @Test
    public void newAppointmentCreatesAFenceAndDeletingDropsBoth() throws Exception {
        // The returned value is used as monitored_person when listing fences.
        String friend = loginWithCaredFor();
        // Seeds the stored user location. The chooser's result is expected to carry this address,
        // and the saved fence this 39.91 latitude.
        SpUtils loc = SpUtils.getInstance("user_loc_file");
        loc.put("user_loc_lat", 39.91);
        loc.put("user_loc_lon", 116.41);
        loc.put("user_loc_address", "天安门附近");
        AddPositionActivity list = Robolectric.buildActivity(AddPositionActivity.class).setup().get();
        list.findViewById(R.id.btn_add).performClick();
        // The activity is built from the intent the list actually started, so any extras it set
        // come along.
        LocationAgreedActivity agreed = Robolectric.buildActivity(LocationAgreedActivity.class,
                started(list, LocationAgreedActivity.class)).setup().get();

        View save = agreed.findViewById(R.id.btn_save);
        // The order of these toasts fixes the order of validation: reminder type, person, name,
        // then address.
        saveToasts(save, "请选择提醒设置！");
        agreed.cbType1.setChecked(true);
        agreed.cbType2.setChecked(true);
        saveToasts(save, "请选择关心的人！");
        pickPerson(agreed);
        saveToasts(save, "请输入围栏名称！");
        agreed.etName.setText("学校");
        saveToasts(save, "请选择地址！");

        agreed.findViewById(R.id.btn_add_select).performClick();
        Intent request = started(agreed, FenceToChooseActivity.class);
        FenceToChooseActivity chooser = Robolectric.buildActivity(FenceToChooseActivity.class, request).setup().get();
        chooser.findViewById(R.id.btn_ok).performClick();
        // Hands the chooser's own result intent back with code 101, the way the real flow returns
        // a picked point.
        shadowOf(agreed).receiveResult(request, 101, shadowOf(chooser).getResultIntent());
        assertEquals("天安门附近", agreed.tvSelectAddress.getText().toString());

        // Drains pending main-thread work from delivering the result before save is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        save.performClick();
        // Saving is asynchronous, and the activity finishing marks success.
        waitUntil("saved", agreed::isFinishing);
        assertEquals("添加成功", toast());
        JSONArray fences = fences(friend);
        assertEquals(1, fences.length());
        assertEquals("学校", fences.getJSONObject(0).getString("fence_name"));
        assertEquals(39.91, fences.getJSONObject(0).getDouble("latitude"), 1e-6);

        waitUntil("list refreshed", () -> list.positionAdapter.getData().size() == 1);
        PositionAppointBean row = list.positionAdapter.getData().get(0);
        // Checking both reminder types is expected to store mode "3".
        assertEquals("3", row.getMode());
        // The row's pointid equals the fence id, which ties the appointment to its fence.
        assertEquals(fences.getJSONObject(0).getString("fence_id"), row.getPointid());

        row(list.mRecyclerView, 0).findViewById(R.id.img_del).performClick();
        list.confirmDialog.okView.performClick();
        waitUntil("fence deleted", () -> fences(friend).length() == 0);
        // Deleting the row removes both the fence and the appointment record.
        assertEquals(0, data("user/getPointappointmentlist", "uid", uid()).length());
    }

    @Test
    public void aFailedFenceOrARefusedAppointmentClosesTheProgressAndLeavesNoFence() throws Exception {
        String friend = loginWithCaredFor();
        LocationAgreedActivity agreed = Robolectric.buildActivity(LocationAgreedActivity.class).setup().get();
        agreed.cbType1.setChecked(true);
        pickPerson(agreed);
        agreed.etName.setText("公司");
        // No stored location: the point comes back without an address, which the server refuses.
        agreed.findViewById(R.id.btn_add_select).performClick();
        Intent request = started(agreed, FenceToChooseActivity.class);
        FenceToChooseActivity chooser = Robolectric.buildActivity(FenceToChooseActivity.class, request).setup().get();
        chooser.findViewById(R.id.btn_ok).performClick();
        // The picked point comes back without an address, because no location was stored in this
        // test.
        shadowOf(agreed).receiveResult(request, 101, shadowOf(chooser).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The trace service can't be reached: the fence is not created and the progress closes.
        String base = System.getProperty("api.base");
        // Port 1 on loopback normally has no listener, so requests sent there fail.
        System.setProperty("api.base", "http://127.0.0.1:1/");
        try {
            agreed.findViewById(R.id.btn_save).performClick();
            waitUntil("progress closed", () -> !agreed.presenter.progressDialog.isShowing());
        } finally {
            // Restored in finally, falling back to BASE when it was unset, so later requests reach
            // the real server again even if the wait fails.
            System.setProperty("api.base", base == null ? BASE : base);
        }
        assertEquals(0, fences(friend).length());

        shadowOf(Looper.getMainLooper()).idle();
        agreed.findViewById(R.id.btn_save).performClick();
        // With the server reachable again, the appointment is refused for the missing address, and
        // that message is toasted.
        waitUntil("server message", () -> "请选择地点".equals(toast()));
        assertFalse(agreed.presenter.progressDialog.isShowing());
        // fenceId > 0 shows a fence was created before the refusal, and a fence count of 0 shows
        // it was removed afterwards.
        waitUntil("fence deleted", () -> agreed.presenter.fenceId > 0 && fences(friend).length() == 0);
        assertEquals(0, data("user/getPointappointmentlist", "uid", uid()).length());
    }
}
