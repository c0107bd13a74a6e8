/*
 * Sends a new user reminder to the server through the network client, with this presenter as the
 * callback.
 */
package app.remind.api;

import android.content.Context;

import app.page.list.PageListPresenter;
import app.page.list.ResultCallback;

import java.io.Serializable;

/**
 * 添加提醒回调
 */
public class AddRemindCallback extends PageListPresenter<ResultCallback, Void> {
    public AddRemindCallback(Context context) {super(context);}

    public void addUserRemind(String phone, int addType, String date, String content) {
        // The array order is phone, addType (boxed as Integer), date, content.
        netClient.adduserRemindList(context, this, new Serializable[]{phone, addType, date, content});
    }
}
