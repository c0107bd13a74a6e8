/*
 * Creates a circular Baidu geofence around a chosen location, then records it on the app server as
 * a point appointment. Callers fill the public fields and call createFence. It validates the
 * fields, shows a progress dialog and sends the create request to fenceListener. A status-0 create
 * callback stores fenceId and calls addAppointment. Server success closes the dialog, posts
 * "refresh_remind" and finishes LocationAgreedActivity. A server error closes the dialog and
 * deletes that fence through the same listener.
 */
package app.remind.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.api.fence.AddMonitoredPersonResponse;
import com.baidu.trace.api.fence.CircleFence;
import com.baidu.trace.api.fence.CreateFenceRequest;
import com.baidu.trace.api.fence.CreateFenceResponse;
import com.baidu.trace.api.fence.DeleteFenceRequest;
import com.baidu.trace.api.fence.DeleteFenceResponse;
import com.baidu.trace.api.fence.DeleteMonitoredPersonResponse;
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
import com.baidu.trace.model.CoordType;
import com.baidu.trace.model.LatLng;
import com.dallavex.lioningyangzhihe.commonality.WeiZhiApp;
import com.dallavex.lioningyangzhihe.ui.remind.LocationAgreedActivity;

import com.dallavex.frame.mylibrary.event.EventBus;
import com.dallavex.frame.mylibrary.helper.ExitManager;
import com.dallavex.frame.mylibrary.utils.LogUtils;
import com.dallavex.frame.mylibrary.utils.ToastUtils;
import app.page.list.PageListPresenter;
import app.page.list.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class LocationFencePresenter extends PageListPresenter<ResultCallback, Void> {
    /**
     * Callers set these before createFence. Only fenceName and monitoredPerson are checked there.
     * mode, address and entityName go unchecked to addAppointment.
     */
    public String fenceName, monitoredPerson, mode, address, entityName;
    public LatLng location;
    /**
     * serviceId of 0 is rejected by createFence. fenceId stays 0 until a create callback with
     * status 0 sets it.
     */
    public long serviceId, fenceId;
    /**
     * Defaults sent in every create request: the circle radius and the denoise value.
     */
    public double radius = 500;
    public int denoise = 200;
    /**
     * location is sent with this coordinate type, so it must be a bd09ll point unless a caller
     * changes the field.
     */
    public CoordType coordType = CoordType.bd09ll;
    /**
     * Assigned only in createFence, so any path that dismisses it needs createFence to have run
     * first.
     */
    public ProgressDialog progressDialog;
    // 构造对象
    public LBSTraceClient traceClient = new LBSTraceClient(WeiZhiApp.getContext());

    public LocationFencePresenter(Context context) {
        super(context);
    }

    // serviceId为Entity所属service的标识
    // monitoredPerson为entity的标识，表示围栏的监控对象
    // 创建圆形围栏
    public void createFence() {
        // Checks run in a fixed order: monitored person, service id, fence name, then location.
        // The first failure shows its toast and returns before any dialog or request.
        if (TextUtils.isEmpty(monitoredPerson)) {
            ToastUtils.showToast(context, "请选择关心的人！");
            return;
        }
        if (serviceId == 0) {
            ToastUtils.showToast(context, "服务号不存在！");
            return;
        }
        if (TextUtils.isEmpty(fenceName)) {
            ToastUtils.showToast(context, "请输入围栏名称！");
            return;
        }
        if (location == null) {
            ToastUtils.showToast(context, "请选择地址！");
            return;
        }
        // The request tag is the framework constant android.R.attr.tag, and deleteFence uses the
        // same tag. The radius, denoise and coordinate type come from the fields above.
        CreateFenceRequest request = CreateFenceRequest.buildServerCircleRequest(android.R.attr.tag, serviceId, fenceName, monitoredPerson,
                location, radius, denoise, coordType);
        // The dialog is shown before the asynchronous request, and the create, list and status
        // callbacks, onSuccess and onError each dismiss it.
        progressDialog = ToastUtils.showProgress(context, "正在创建中...");
        progressDialog.show();
        traceClient.createFence(request, fenceListener);
    }

    /**
     * Any server error closes the progress dialog and removes the fence created in this run. If no
     * fence was created, fenceId is still 0.
     */
    @Override
    public void onError(String code, String msg) {
        // Runs the base error handling first, then closes the dialog and asks the trace client to
        // delete fenceId.
        super.onError(code, msg);
        progressDialog.dismiss();
        deleteFence(fenceId);
    }

    /**
     * Shared by createFence and deleteFence, so create and delete results both arrive here.
     */
    public OnFenceListener fenceListener = new OnFenceListener() {

        @Override
        public void onAddMonitoredPersonCallback(AddMonitoredPersonResponse response) {
        }

        @Override
        public void onCreateFenceCallback(CreateFenceResponse response) {
            int status = response.getStatus();
            // Nonzero status stops here: the progress dialog closes and no appointment is saved.
            if (status != 0) {
                progressDialog.dismiss();
                return;
            }
            response.getTag();
            response.getDistrict();
            // fenceId is stored before addAppointment, so if the server rejects the appointment,
            // onError deletes this fence.
            fenceId = response.getFenceId();
            response.getFenceShape();
            response.getFenceType();
            // The appointment request is sent only after a successful fence creation, so every
            // saved appointment carries a real fence id.
            addAppointment(fenceId);
        }

        @Override
        public void onDeleteFenceCallback(DeleteFenceResponse response) {
            response.getFenceIds();

            // The delete result is only logged, and fenceId is not reset afterwards.
            LogUtils.log("onDeleteFence--->", response.toString());
        }

        @Override
        public void onDeleteMonitoredPersonCallback(DeleteMonitoredPersonResponse response) {
        }

        @Override
        public void onFenceListCallback(FenceListResponse response) {
            response.getSize();
            List<FenceInfo> fenceInfos = response.getFenceInfos();
            // Walks the returned fences by shape and reads their fields without keeping them, then
            // closes the progress dialog.
            for (FenceInfo fenceInfo : fenceInfos) {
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
            progressDialog.dismiss();
        }

        @Override
        public void onHistoryAlarmCallback(HistoryAlarmResponse response) {
            response.getFenceAlarmInfos();
        }

        @Override
        public void onListMonitoredPersonCallback(ListMonitoredPersonResponse response) {
        }

        @Override
        public void onMonitoredStatusByLocationCallback(MonitoredStatusByLocationResponse response) {
        }

        @Override
        public void onMonitoredStatusCallback(MonitoredStatusResponse response) {
            MonitoredStatus monitoredStatus;
            for (MonitoredStatusInfo statusInfo : response.getMonitoredStatusInfos()) {
                statusInfo.getFenceId();
                monitoredStatus = statusInfo.getMonitoredStatus();
                switch (monitoredStatus) {
                    default:
                        break;
                }

            }
            progressDialog.dismiss();
        }

        @Override
        public void onUpdateFenceCallback(UpdateFenceResponse response) {
        }
    };

    // 删除监控对象的指定围栏
    public void deleteFence(long fenceId) {
        // The delete request takes a list, so the single id is wrapped in a one-element list. It
        // is scoped to serviceId and monitoredPerson as they are now.
        List<Long> fenceIds = new ArrayList<>();
        fenceIds.add(fenceId);
        DeleteFenceRequest request = DeleteFenceRequest.buildServerRequest(android.R.attr.tag, serviceId, monitoredPerson, fenceIds);
        traceClient.deleteFence(request, fenceListener);
    }

    /**
     * Links the new fence to the entity, fence name, reminder mode and address on the server.
     */
    public void addAppointment(long fenceId) {
        // Sends this presenter as callback, so the server result comes back through onSuccess or
        // onError.
        netClient.addPointAppointment(context, this, entityName, fenceName, mode, address, fenceId);
    }

    @Override
    public void onSuccess(Void data, String code, String msg) {
        // After the base handling, closes the dialog, broadcasts "refresh_remind" so listening
        // screens can reload, shows the server message and closes LocationAgreedActivity.
        super.onSuccess(data, code, msg);
        progressDialog.dismiss();
        EventBus.post("refresh_remind");
        ToastUtils.showToast(context, msg);
        ExitManager.getInstance().finishActivity(LocationAgreedActivity.class);
    }
}
