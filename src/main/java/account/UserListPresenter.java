/*
 * A tabbed pager presenter for UserBean results that adds nothing to TabPagerPresenter and sends
 * no request of its own.
 */
package account;

import android.content.Context;

import com.dallavex.frame.mylibrary.bean.UserBean;

import app.page.list.ResultCallback;
import app.presenter.TabPagerPresenter;

public class UserListPresenter extends TabPagerPresenter<ResultCallback, UserBean> {
    public UserListPresenter(Context context) {
        super(context);
    }
}
