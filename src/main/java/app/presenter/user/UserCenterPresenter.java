/*
 * reload requests user-center info from the network client, and this presenter receives the
 * UserInfoBean result.
 */
package app.presenter.user;

import android.content.Context;

import com.dallavex.frame.mylibrary.bean.UserInfoBean;

import app.page.list.PageListPresenter;
import app.page.list.ResultCallback;

public class UserCenterPresenter extends PageListPresenter<ResultCallback,UserInfoBean> {
    public UserCenterPresenter(Context context) {
        super(context);
    }

    @Override
    public void reload() {
        netClient.getUserCenter(context, this);
    }
}
