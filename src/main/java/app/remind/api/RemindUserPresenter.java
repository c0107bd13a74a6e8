/*
 * A presenter for a single UserBean result that adds nothing to PageListPresenter and sends no
 * request of its own.
 */
package app.remind.api;

import android.content.Context;

import com.dallavex.frame.mylibrary.bean.UserBean;

import app.page.list.PageListPresenter;
import app.page.list.ResultCallback;

public class RemindUserPresenter extends PageListPresenter<ResultCallback, UserBean> {

    public RemindUserPresenter(Context context) {
        super(context);
    }
}
