package com.dallavex.frame.mylibrary.utils;

import android.content.Context;

import com.dallavex.frame.mylibrary.bean.VersionBean;
import com.dallavex.frame.mylibrary.helper.IntentHelper;
import com.dallavex.frame.mylibrary.net.NetSimpleCallBack;
import com.dallavex.frame.mylibrary.net.OkGoUtils;
import com.dallavex.frame.mylibrary.wicket.ConfirmDialog;

import app.util.BatteryUtils;

/** App update check. */
public class AppUtils {

    /**
     * Asks the backend for the newest version. Another version than the installed one is offered
     * in a dialog that opens its download page; with showLatest (the "check update" button) the
     * user is also told when the installed version is the latest or the check failed, at start
     * nothing else shows.
     */
    public static void checkUpdate(Context context, boolean showLatest) {
        OkGoUtils.getInstance().getVersion(context, new NetSimpleCallBack<VersionBean>() {
            @Override
            public void onSuccess(VersionBean data, String url, String msg) {
                if (data != null && data.getVersion() != null && !data.getVersion().equals(BatteryUtils.getVersionName(context))) {
                    ConfirmDialog dialog = new ConfirmDialog(context);
                    dialog.setOnConfirmListener(() -> IntentHelper.openWebPage(context, "版本更新", data.getUrl()));
                    dialog.show("版本更新", "发现新版本" + data.getVersion() + "，是否更新？", "去更新");
                } else if (showLatest) {
                    ToastUtils.show(context, "当前已是最新版本");
                }
            }

            @Override
            public void onError(String url, String msg) {
                if (showLatest) {
                    ToastUtils.show(context, msg);
                }
            }
        });
    }
}
