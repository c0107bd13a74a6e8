/*
 * Receives geofence results from the Baidu trace client and turns some of them into logs, toasts,
 * a dialog or list rows. traceClient is created with the application context when the presenter is
 * built, and fenceListener is the callback object that callers pass to trace requests. The
 * pull-to-refresh load sends nothing, so rows reach the adapter only through
 * onMonitoredStatusCallback. Each callback acts alone, and none of them stores results in
 * presenter fields.
 */
package app.remind.api;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.api.fence.AddMonitoredPersonResponse;
import com.baidu.trace.api.fence.CircleFence;
import com.baidu.trace.api.fence.CreateFenceResponse;
import com.baidu.trace.api.fence.DeleteFenceResponse;
import com.baidu.trace.api.fence.DeleteMonitoredPersonResponse;
import com.baidu.trace.api.fence.FenceAlarmInfo;
import com.baidu.trace.api.fence.FenceInfo;
import com.baidu.trace.api.fence.FenceListResponse;
import com.baidu.trace.api.fence.HistoryAlarmResponse;
import com.baidu.trace.api.fence.ListMonitoredPersonResponse;
import com.baidu.trace.api.fence.MonitoredStatus;
import com.baidu.trace.api.fence.MonitoredStatusByLocationResponse;
import com.baidu.trace.api.fence.MonitoredStatusInfo;
import com.baidu.trace.api.fence.MonitoredStatusResponse;
import com.baidu.trace.api.fence.OnFenceListener;
import com.baidu.trace.api.fence.UpdateFenceResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallavex.frame.mylibrary.bean.TwoTipsBean;
import com.dallavex.frame.mylibrary.bean.UserBean;
import com.dallavex.lioningyangzhihe.commonality.WeiZhiApp;

import com.dallavex.frame.mylibrary.utils.LogUtils;
import com.dallavex.frame.mylibrary.utils.ToastUtils;
import app.page.list.PageListPresenter;
import app.page.list.ResultCallback;

import java.util.List;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;
import app.refresh.RefreshListener;

/**
 * Its adapter, refresh layout and list view come from the constructor and are kept by the base
 * class. The adapter is used directly in the status callback.
 */
public class FenceMonitorPresenter extends PageListPresenter<ResultCallback, UserBean> {
    // 构造对象
    public LBSTraceClient traceClient = new LBSTraceClient(WeiZhiApp.getContext());

    public FenceMonitorPresenter(Context context, MaterialSmoothRefreshLayout materialSmoothRefreshLayout, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        super(context, materialSmoothRefreshLayout, recyclerView, adapter);
    }

    /**
     * Registers a refresh listener whose load is empty, so a refresh from the layout starts no
     * request here.
     */
    @Override
    public void setUp() {
        setRefreshListener(new RefreshListener() {

            @Override
            public void load() {

            }
        });
    }

    /**
     * A public listener for the trace client's fence requests. Only create, list, history-alarm,
     * monitored-person-list, status-by-location and status callbacks have bodies. Add-person,
     * delete-person and update callbacks ignore their responses.
     */
    public OnFenceListener fenceListener = new OnFenceListener() {

        @Override
        public void onAddMonitoredPersonCallback(AddMonitoredPersonResponse response) {
        }

        @Override
        public void onCreateFenceCallback(CreateFenceResponse response) {
            // A status of 0 is treated as success. Any other value returns at once, with no log
            // and no toast.
            int status = response.getStatus();
            if (status != 0)
                return;
            response.getTag();
            response.getDistrict();
            response.getFenceId();
            response.getFenceShape();
            response.getFenceType();

            LogUtils.log("onCreateFence--->", response.getFenceId() + "---<>");

            // The toast appears only after a status-0 creation has been logged with its fence id.
            ToastUtils.showToast(context, "创建成功");
        }

        @Override
        public void onDeleteFenceCallback(DeleteFenceResponse response) {
            response.getFenceIds();
        }

        @Override
        public void onDeleteMonitoredPersonCallback(DeleteMonitoredPersonResponse response) {
        }

        @Override
        public void onFenceListCallback(FenceListResponse response) {
            response.getSize();
            List<FenceInfo> fenceInfos = response.getFenceInfos();
            // Logs each fence in the list, then branches on its shape to read the fields that
            // belong to that shape. An empty list logs nothing.
            for (FenceInfo fenceInfo : fenceInfos) {
                LogUtils.log("onCreateFence--->", fenceInfo.toString() + "---<>");
                switch (fenceInfo.getFenceShape()) {
                    case circle:
                        CircleFence circleFence = fenceInfo.getCircleFence();
                        circleFence.getFenceId();
                        circleFence.getCenter();
                        circleFence.getRadius();
                        circleFence.getDenoise();
                        circleFence.getMonitoredPerson();
                        break;
                    case polygon:
                        fenceInfo.getPolygonFence().getVertexes();
                        break;
                    case polyline:
                        fenceInfo.getPolylineFence().getVertexes();
                        break;
                    case district:
                        fenceInfo.getDistrictFence().getDistrict();
                        break;
                    default:
                        break;
                }
            }
        }

        // Logs a fixed marker, then the whole alarm list, then each alarm entry one by one.
        @Override
        public void onHistoryAlarmCallback(HistoryAlarmResponse response) {
            LogUtils.log("onHistoryAlarm--->", "111111111111111111111");
            List<FenceAlarmInfo> fenceAlarmInfos = response.getFenceAlarmInfos();
            LogUtils.log("onHistoryAlarm--->", fenceAlarmInfos.toString());
            for (FenceAlarmInfo item : fenceAlarmInfos) {
                LogUtils.log("onHistoryAlarm--->", item.toString());
            }
        }

        // Logs a fixed marker and the whole response, without reading its entries.
        @Override
        public void onListMonitoredPersonCallback(ListMonitoredPersonResponse response) {
            LogUtils.log("onHistoryAlarm--->", "22222222222");
            LogUtils.log("onHistoryAlarm--->", response.toString());
        }

        @Override
        public void onMonitoredStatusByLocationCallback(MonitoredStatusByLocationResponse response) {

            LogUtils.log("onHistoryAlarm--->", "33333333333");
            LogUtils.log("onHistoryAlarm--->", response.toString());
        }

        @Override
        public void onMonitoredStatusCallback(MonitoredStatusResponse response) {
            // Shows the full response text in a dialog whose button handler does nothing, then
            // logs the same text.
            ToastUtils.showDialog(context, response.toString(), (dialog, which) -> {

            });
            LogUtils.log("onHistoryAlarm--->", response.toString());
            MonitoredStatus monitoredStatus;
            // Adds one empty TwoTipsBean row to the adapter for each status entry, whatever its
            // state. Three entries add three blank rows on top of any existing data. The switch
            // then only logs a different marker for in, out and unknown.
            for (MonitoredStatusInfo statusInfo : response.getMonitoredStatusInfos()) {
                adapter.addData(new TwoTipsBean());
                statusInfo.getFenceId();
                monitoredStatus = statusInfo.getMonitoredStatus();
                switch (monitoredStatus) {
                    case in:
                        LogUtils.log("onHistoryAlarm--->", "555555555555");
                        break;
                    case out:
                        LogUtils.log("onHistoryAlarm--->", "6666666666666666");
                        break;
                    case unknown:
                        LogUtils.log("onHistoryAlarm--->", "77777777777777");
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void onUpdateFenceCallback(UpdateFenceResponse response) {
        }
    };
}
