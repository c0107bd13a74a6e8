/*
 * Loads the power-alarm list into a refreshable RecyclerView. Each refresh fetches the whole list
 * from the server, and the result replaces the adapter's data.
 */
package app.remind.api;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallavex.frame.mylibrary.bean.PositionAppointBean;

import app.page.list.PageListPresenter;
import app.page.list.ResultCallback;
import app.refresh.RefreshListener;

import java.util.List;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

public class PowerAlarmListCallback extends PageListPresenter<ResultCallback, List<PositionAppointBean>> {
    public PowerAlarmListCallback(Context context, MaterialSmoothRefreshLayout refreshLayout, RecyclerView recycleView, BaseQuickAdapter adapter) {
            super(context, refreshLayout, recycleView, adapter);
        }

        @Override
        public void onSuccess(List<PositionAppointBean> bean, String code, String msg) {
            // The base class handles the reply first. Then the whole list is replaced, not
            // appended, so a refresh never duplicates rows.
            super.onSuccess(bean, code, msg);
            adapter.setNewData(bean);
        }

        @Override
        public void setUp() {
            // setUp registers the loader the refresh layout calls. Without it no request is made.
            setRefreshListener(new RefreshListener() {
                @Override
                public void load() {
                    // PowerAlarmListCallback.this is required because a bare this here would be
                    // the anonymous RefreshListener, not the callback.
                    netClient.getPowerAlarmList(context, PowerAlarmListCallback.this);
                }
            });
        }

    }
