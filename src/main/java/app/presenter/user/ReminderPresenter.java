/*
 * reload requests the user's reminder list, typed as a list of TwoTipsBean, with this presenter as
 * the callback.
 */
package app.presenter.user;

import android.content.Context;

import com.dallavex.frame.mylibrary.bean.TwoTipsBean;

import app.page.list.PageListPresenter;
import app.page.list.ResultCallback;

import java.util.List;

public class ReminderPresenter extends PageListPresenter<ResultCallback,List<TwoTipsBean>> {
    public ReminderPresenter(Context context) {
        super(context);
    }

    @Override
    public void reload() {
        netClient.getMyuserremind(context,this);
    }
}
