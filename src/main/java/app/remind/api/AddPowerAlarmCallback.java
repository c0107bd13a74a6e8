/*
 * Checks the power-alarm form, sends the friend id and battery threshold to the server, and on
 * success tells reminder lists to refresh and closes the add screen.
 */
package app.remind.api;

import android.content.Context;
import android.text.TextUtils;

import com.dallavex.lioningyangzhihe.ui.remind.ReminderPowerAddActivity;

import com.dallavex.frame.mylibrary.helper.ExitManager;
import com.dallavex.frame.mylibrary.event.EventBus;
import app.page.list.PageListPresenter;
import app.page.list.ResultCallback;
import com.dallavex.frame.mylibrary.utils.ToastUtils;

public class AddPowerAlarmCallback extends PageListPresenter<ResultCallback, Void> {
    public AddPowerAlarmCallback(Context context) {super(context);}

    @Override
    public void onSuccess(Void bean, String code, String msg) {
        // The base handling runs first. Then the "refresh_remind" event lets listening reminder
        // lists reload. The server message is shown, and the add activity is finished last.
        super.onSuccess(bean, code, msg);
        EventBus.post("refresh_remind");
        ToastUtils.show(context,msg);
        ExitManager.getInstance().finishActivity(ReminderPowerAddActivity.class);
    }


    /**
     * Both inputs must be non-empty. Otherwise a toast explains what is missing and no request is
     * sent.
     */
    public void submitPowerAlarm(String id, String batteryPowerString) {
        if (TextUtils.isEmpty(id)) {
            ToastUtils.show(context, "请选择关心的好友！");
            return;
        }
        if (TextUtils.isEmpty(batteryPowerString)) {
            ToastUtils.show(context, "请选择电量低于多少提醒！");
            return;
        }
        // 去掉末尾一个字符
        String batteryLevel = batteryPowerString.substring(0,batteryPowerString.length()-1);
        // Arguments go in the order id, then threshold. This object is the callback that receives
        // onSuccess.
        netClient.addPowerAlarm(context, this, new String[]{id, batteryLevel});
    }
}
