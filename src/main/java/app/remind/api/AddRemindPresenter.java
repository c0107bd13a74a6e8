/*
 * Adds a user reminder after checking its inputs, then closes the add screen once the server
 * accepts it.
 */
package app.remind.api;

import android.content.Context;
import android.text.TextUtils;

import com.dallavex.lioningyangzhihe.ui.remind.AddRemindActivity;

import com.dallavex.frame.mylibrary.helper.ExitManager;
import com.dallavex.frame.mylibrary.utils.ToastUtils;
import app.page.list.PageListPresenter;
import app.page.list.ResultCallback;

public class AddRemindPresenter extends PageListPresenter<ResultCallback, Void> {

    public AddRemindPresenter(Context context) {
        super(context);
    }

    /**
     * Checks the name first and then the icon, and shows one toast for the first empty field. Only
     * when both are non-empty is the request sent, with this presenter as callback, so a blank
     * form never reaches onSuccess.
     */
    public void addRemind(String remindName, String remindIcon) {
        if (TextUtils.isEmpty(remindName)) {
            ToastUtils.showToast(context, "请输入提醒名称");
        } else if (TextUtils.isEmpty(remindIcon)) {
            ToastUtils.showToast(context, "请选择提醒图标");
        } else
            netClient.adduserRemind(context, this, remindName, remindIcon);
    }

    @Override
    public void onSuccess(Void data, String code, String msg) {
        super.onSuccess(data, code, msg);
        ExitManager.getInstance().finishActivity(AddRemindActivity.class);
    }
}
