/*
 * Loads the point-appointment list into the refresh layout and adapter given to the constructor,
 * through the base list machinery.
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

public class AppointmentListPresenter extends PageListPresenter<ResultCallback, List<PositionAppointBean>> {

    public AppointmentListPresenter(Context context, MaterialSmoothRefreshLayout materialSmoothRefreshLayout, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        super(context, materialSmoothRefreshLayout, recyclerView, adapter);
    }

    @Override
    public void setUp() {
        // Each refresh load sends the same list request with this presenter as callback. No page
        // index is passed, so every load asks for the same list.
        setRefreshListener(new RefreshListener() {

            @Override
            public void load() {
                netClient.getPointappointmentlist(context, AppointmentListPresenter.this);
            }
        });
    }
}
