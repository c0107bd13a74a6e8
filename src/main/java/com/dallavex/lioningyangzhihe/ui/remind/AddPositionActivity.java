/*
 * Lists the user's position appointments with pull-to-refresh and lets each one be deleted after
 * confirmation. AppointmentListPresenter loads and refreshes the rows in positionAdapter, and
 * onSuccess also replaces them. A child click copies the row's utel, baidu_sid and pointid into
 * positionHelper and pointId, then shows a confirm dialog. That dialog's listener sends the delete
 * request and removes the row. Static getters expose pointId, positionHelper and context to other
 * classes.
 */
package com.dallavex.lioningyangzhihe.ui.remind;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.frame.mylibrary.base.BaseActivity;
import com.dallavex.frame.mylibrary.bean.PositionAppointBean;
import com.dallavex.frame.mylibrary.net.OkGoUtils;
import com.dallavex.lioningyangzhihe.R;
import com.dallavex.lioningyangzhihe.adapter.PositionSingleAdapter;

import com.dallavex.frame.mylibrary.helper.IntentHelper;
import com.dallavex.frame.mylibrary.event.EventMessage;
import com.dallavex.frame.mylibrary.wicket.ConfirmDialog;
import app.remind.api.AppointmentListPresenter;
import app.remind.api.LocationFencePresenter;
import app.remind.callback.AddPositionCallBack;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

public class AddPositionActivity extends BaseActivity<AppointmentListPresenter> {

    @BindView(R.id.mRefreshLayout)
    public MaterialSmoothRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    public PositionSingleAdapter positionAdapter = new PositionSingleAdapter(new ArrayList<>());
    public LocationFencePresenter positionHelper;
    public long pointId;
    /**
     * Index of the row last child-clicked. The confirm listener reads it later, so it must still
     * point at that row when the user confirms.
     */
    public int clickedPosition;
    public ConfirmDialog confirmDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_position;
    }

    @Override
    public String getTitleText() {
        return "位置约定";
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        IntentHelper.start(context, LocationAgreedActivity.class);
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initView() {
        positionHelper = new LocationFencePresenter(context);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(positionAdapter);
        // This listener is set before confirmDialog is created. That works because it only runs on
        // a later click, after initView has finished.
        positionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            clickedPosition = position;

            positionHelper.monitoredPerson = positionAdapter.getData().get(clickedPosition).getUtel();
            // Long.parseLong throws NumberFormatException if the row's baidu_sid or pointid is not
            // a plain decimal string, for example "12a" or null.
            positionHelper.serviceId = Long.parseLong(positionAdapter.getData().get(clickedPosition).getBaidu_sid());
            pointId = Long.parseLong(positionAdapter.getData().get(clickedPosition).getPointid());

            confirmDialog.show("确认删除该条好友位置提醒服务么？");
        });

        confirmDialog = new ConfirmDialog(context);
        confirmDialog.setOnConfirmListener(() -> {
            // The id is read before the row is removed on the next line. In the other order this
            // would read the following row's id, or go out of range when the last row was clicked.
            OkGoUtils.getInstance().delPointAppointment(context, new AddPositionCallBack(this), positionAdapter.getData().get(clickedPosition).getId());
            positionAdapter.remove(clickedPosition);
        });

        presenter.loadData();
    }

    @Override
    public AppointmentListPresenter createPresenter() {
        return new AppointmentListPresenter(context, mRefreshLayout, mRecyclerView, positionAdapter);
    }

    @Override
    public <T> void onSuccess(T data, String apiTag, String message) {
        super.onSuccess(data, apiTag, message);
        // Unchecked cast: data is treated as a List<PositionAppointBean>, and setNewData replaces
        // the whole adapter contents with it.
        positionAdapter.setNewData((List<PositionAppointBean>) data);
    }

    @Override
    public void onEvent(EventMessage msg) {
        super.onEvent(msg);
        // Any event tagged refresh_remind reloads the list through the presenter. getTag must not
        // return null, or equals throws.
        if (msg.getTag().equals("refresh_remind")) {
            presenter.refresh();
        }
    }

    public static long getPointId(AddPositionActivity activity) {
        return activity.pointId;
    }

    public static LocationFencePresenter getPositionHelper(AddPositionActivity activity) {
        return activity.positionHelper;
    }

    public static Context getContext(AddPositionActivity activity) {
        return activity.context;
    }
}
