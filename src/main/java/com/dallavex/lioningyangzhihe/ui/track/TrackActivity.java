/*
 * Lets a user pick a time window and draws the recorded track of one Baidu trace entity on a map.
 * By default the entity is the user's own, taken from the service id and entity name in the
 * default preferences. If the intent carries an "obj" array of entity name and service id, that
 * entity is shown instead, and its latest position is also queried and marked. initView builds the
 * trace client, the map, the unlock popup and two date pickers that default to the last three
 * hours. The track button sends a history query for logged-in VIP users and shows the unlock popup
 * to others; the query's listener filters the points, draws them and re-adds the entity marker.
 */
package com.dallavex.lioningyangzhihe.ui.track;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.api.entity.EntityInfo;
import com.baidu.trace.api.entity.EntityListRequest;
import com.baidu.trace.api.entity.EntityListResponse;
import com.baidu.trace.api.entity.FilterCondition;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.SupplementMode;
import com.baidu.trace.api.track.TrackPoint;
import com.baidu.trace.model.CoordType;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.SortType;
import com.baidu.trace.model.TransportMode;
import com.dallavex.frame.mylibrary.base.BaseActivity;
import com.dallavex.lioningyangzhihe.R;
import com.dallavex.lioningyangzhihe.commonality.WeiZhiApp;
import com.dallavex.lioningyangzhihe.ui.buy.UnlockFunctionActivity;

import com.dallavex.frame.mylibrary.helper.IntentHelper;
import com.dallavex.frame.mylibrary.utils.DateUtils;
import com.dallavex.frame.mylibrary.utils.InviteUtils;
import com.dallavex.frame.mylibrary.utils.LogUtils;
import shared.frame.library.core.util.MapOverlayUtils;
import com.dallavex.frame.mylibrary.wicket.PickerDialog;
import com.dallavex.frame.mylibrary.utils.SpUtils;
import com.dallavex.frame.mylibrary.utils.ToastUtils;
import shared.frame.library.core.util.TrackUtils;

import app.map.location.MapLocationCallback;
import app.popup.UnlockPopup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TrackActivity extends BaseActivity<MapLocationCallback> {
    @BindView(R.id.map)
    public MapView map;
    @BindView(R.id.tv_start)
    public TextView tvStart;
    @BindView(R.id.tv_end)
    public TextView tvEnd;
    /**
     * Both pickers are created and given their callbacks in initView.
     */
    public PickerDialog startTimePicker;
    public PickerDialog endTimePicker;
    /**
     * The window bounds are in Unix seconds, not milliseconds, as sent to HistoryTrackRequest;
     * each picker callback overwrites its own bound.
     */
    public long startTime;
    public long endTime;
    public BaiduMap baiduMap;
    /**
     * Latest position of the viewed entity, set only by queryEntityLocation's callback; it stays
     * null for one's own track, so no marker is re-added after drawing.
     */
    public LatLng currentLocation;
    public LBSTraceClient traceClient;
    /**
     * Reused point buffer that the history callback clears on every response, so a failed or empty
     * query leaves it empty before drawing.
     */
    public List<LatLng> trackPoints = new ArrayList<>();
    public long serviceId;
    public String entityName;
    public UnlockPopup unlockDialog;

    @Override
    public String getTitleText() {
        // Choosing the title also decides whose track is shown, because it sets serviceId and
        // entityName, which the track button's query depends on.
        if (getIntent().getExtras() == null) {
            // Missing preferences fall back to service id 0 and an empty entity name.
            serviceId = SpUtils.getInstance().get("serviceId", 0L);
            entityName = SpUtils.getInstance().get("entityName", "");
            return "我的轨迹";
        } else {
            // Expects a Serializable Object[] under "obj" with the entity name at index 0 and the
            // service id at index 1. The id goes through String.valueOf, so a Long 123L and a
            // string "123" both parse to 123.
            Object[] obj = (Object[]) getIntent().getExtras().getSerializable("obj");
            entityName = (String) obj[0];
            serviceId = Long.parseLong(String.valueOf(obj[1]));
            // The reply arrives asynchronously through the listener built in queryEntityLocation,
            // which moves the map and places the marker.
            queryEntityLocation(entityName);
            return "Ta的轨迹";
        }
    }

    @Override
    public boolean isTitleBarHidden() {
        return false;
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (map != null) {
            map.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_track;
    }

    @Override
    @OnClick({R.id.tv_start, R.id.tv_end, R.id.btn_guiji})
    public void onViewClicked(View view) {
        // Base handling runs for every click before the id switch.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.tv_start:
                startTimePicker.show();
                break;
            case R.id.tv_end:
                endTimePicker.show();
                break;
            case R.id.btn_guiji:
                // A failed login check ends this branch with neither a query nor the unlock popup.
                if (InviteUtils.checkLogin(context)) {
                    if (InviteUtils.isVip()) {
                        // android.R.attr.tag is passed as the request tag, the same value
                        // queryEntityLocation passes.
                        HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(android.R.attr.tag, serviceId, entityName);
                        historyTrackRequest.setStartTime(startTime);
                        historyTrackRequest.setEndTime(endTime);
                        // Only page 1 with up to 1000 points is fetched, so points beyond that
                        // within the window are not requested.
                        historyTrackRequest.setPageSize(1000);
                        historyTrackRequest.setPageIndex(1);
                        // Processed output applies the options below: denoising, vacuating, map
                        // matching and a 100 m radius threshold, with the transport mode detected
                        // automatically.
                        historyTrackRequest.setProcessed(true);

                        ProcessOption processOption = new ProcessOption();
                        processOption.setNeedDenoise(true);
                        processOption.setNeedVacuate(true);
                        processOption.setNeedMapMatch(true);
                        processOption.setRadiusThreshold(100);
                        processOption.setTransportMode(TransportMode.auto);
                        historyTrackRequest.setProcessOption(processOption);
                        // no_supplement leaves gaps between recorded points unfilled rather than
                        // inferring a route between them.
                        historyTrackRequest.setSupplementMode(SupplementMode.no_supplement);
                        traceClient.queryHistoryTrack(historyTrackRequest, historyTrackListener);
                    }else{
                        unlockDialog.show();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        // Confirming in the popup opens UnlockFunctionActivity.
        unlockDialog = new UnlockPopup(context);
        unlockDialog.setListener(new UnlockPopup.UnlockListener() {
            @Override
            public void onConfirm() {
                IntentHelper.start(context, UnlockFunctionActivity.class);
            }
        });
        // This replaces any client created earlier by queryEntityLocation.
        traceClient = new LBSTraceClient(WeiZhiApp.getContext());
        baiduMap = presenter.initMapLocation(map);
        startTimePicker = new PickerDialog(context);
        endTimePicker = new PickerDialog(context);
        Calendar startDate = Calendar.getInstance();
        // Default window: the start is three hours before now, so opening at 15:20 gives 12:20 to
        // 15:20.
        startDate.add(Calendar.HOUR_OF_DAY, -3);
        // Dividing by 1000 turns milliseconds into the seconds that the history request is given.
        startTime = DateUtils.toDate(startDate).getTime() / 1000;
        endTime = DateUtils.toDate(Calendar.getInstance()).getTime() / 1000;
        // DateUtils.format takes the seconds value as a string, the same way the picker callbacks
        // write the labels.
        tvStart.setText(DateUtils.format(String.valueOf(DateUtils.toDate(startDate).getTime() / 1000), "yyyy-MM-dd HH:mm"));
        tvEnd.setText(DateUtils.format(String.valueOf(DateUtils.toDate(Calendar.getInstance()).getTime() / 1000), "yyyy-MM-dd HH:mm"));
        // Only the start picker is seeded with the default start date; the end picker is created
        // without one.
        startTimePicker.createWithDate("选择开始时间", startDate, (Date date, View v) -> {
            startTime = date.getTime() / 1000;
            tvStart.setText(DateUtils.format(String.valueOf(date.getTime() / 1000), "yyyy-MM-dd HH:mm"));
        });
        endTimePicker.create("选择结束时间",  (Date date, View v) -> {
            endTime = date.getTime() / 1000;
            tvEnd.setText(DateUtils.format(String.valueOf(date.getTime() / 1000), "yyyy-MM-dd HH:mm"));

        });
    }

    @Override
    public MapLocationCallback createPresenter() {
        return new MapLocationCallback(context);
    }

    /**
     * 轨迹监听器
     */
    public OnTrackListener historyTrackListener = new OnTrackListener() {
        @Override
        public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
            // total is read before the buffer is cleared and only decides whether the empty-result
            // message is shown.
            int total = historyTrackResponse.getTotal();
            trackPoints.clear();
            // A non-zero status means an error: its message is shown and nothing is added, so the
            // drawing below receives an empty list.
            if (0 != historyTrackResponse.getStatus()) {
                ToastUtils.show(context, "结果为：" + historyTrackResponse.getMessage());
            } else if (0 == total) {
                ToastUtils.show(context, "未查询到历史轨迹");
            } else {
                List<TrackPoint> points = historyTrackResponse.getTrackPoints();
                if (null != points) {
                    for (TrackPoint trackPoint : points) {
                        // Points flagged by TrackUtils.isInvalidPoint are skipped, and the rest
                        // are converted to map coordinates.
                        if (!TrackUtils.isInvalidPoint(trackPoint.getLocation().getLatitude(),
                                trackPoint.getLocation().getLongitude())) {
                            trackPoints.add(TrackUtils.toMapLatLng(trackPoint.getLocation()));
                        }
                    }
                }
            }
            // Drawing runs on every response, including errors and empty results, with whatever
            // the buffer holds.
            new TrackUtils().drawTrack(baiduMap, trackPoints, SortType.asc);
            // The viewed entity's marker is added again after the track is drawn; when
            // currentLocation is null, nothing is added.
            if (currentLocation != null){
                MapOverlayUtils.addMarker(baiduMap, currentLocation);
            }
        }
    };

    /**
     * 查询实体位置
     */
    private void queryEntityLocation(String entityName) {
        // Builds its own client rather than relying on traceClient already being set.
        traceClient = new LBSTraceClient(WeiZhiApp.getContext());

        FilterCondition filterCondition = new FilterCondition();
        List<String> entityNames = new ArrayList<String>();
        entityNames.add(entityName);
        filterCondition.setEntityNames(entityNames);

        CoordType coordTypeOutput = CoordType.bd09ll;
        // Requests page 1 with up to 1000 entities, filtered to the one name, with coordinates
        // returned as bd09ll, the coordinate type Baidu maps use.
        EntityListRequest request = new EntityListRequest(android.R.attr.tag, serviceId,
                filterCondition, coordTypeOutput, 1, 1000);
        OnEntityListener entityListener = new OnEntityListener() {
            @Override
            public void onEntityListCallback(EntityListResponse response) {
                LogUtils.debug("onEntityListCallback", response.toString());
                if (response.getStatus() == 0) {
                    // Each returned entity moves the camera and adds a marker, so with several
                    // matches currentLocation ends up as the last one.
                    for (EntityInfo entity: response.getEntities()) {
                        currentLocation = new LatLng(entity.getLatestLocation().getLocation().latitude, entity.getLatestLocation().getLocation().longitude);
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(currentLocation).zoom(17.0f);
                        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                        MapOverlayUtils.addMarker(baiduMap, currentLocation);
                    }
                }
            }
        };
        traceClient.queryEntityList(request, entityListener);
    }
}
