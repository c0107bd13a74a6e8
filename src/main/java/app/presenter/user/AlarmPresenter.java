/*
 * reload fetches the user's alarm list through the OkGoUtils singleton rather than the inherited
 * network client, with this presenter as callback.
 */
package app.presenter.user;

import android.content.Context;

import com.dallavex.frame.mylibrary.bean.AkeyAlarmBean;
import com.dallavex.frame.mylibrary.net.OkGoUtils;

import app.page.list.PageListPresenter;
import app.page.list.ResultCallback;

public class AlarmPresenter extends PageListPresenter<ResultCallback,AkeyAlarmBean> {
    public AlarmPresenter(Context context) {
        super(context);
    }

    @Override
    public void reload() {
        OkGoUtils.getInstance().userAlarmList(context, AlarmPresenter.this);
    }
}
