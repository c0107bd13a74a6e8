/*
 * A presenter for a single UserBean result that adds nothing to PageListPresenter and sends no
 * request of its own.
 */
package account;

import android.content.Context;

import com.dallavex.frame.mylibrary.bean.UserBean;

import app.page.list.PageListPresenter;
import app.page.list.ResultCallback;

public class ProfilePresenter extends PageListPresenter<ResultCallback, UserBean> {

    public ProfilePresenter(Context context) {
        super(context);
    }
}
