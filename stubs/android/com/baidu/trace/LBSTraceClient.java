// Stand-in for the trace SDK's client (com.baidu.trace.LBSTraceClient, not served by any registry).
// Each call is a form POST to the trace endpoints of the backend stand-in (stubs/server, "trace/..." under
// System.getProperty("api.base")); the answer object goes to the listener on the main thread.
// Status 0 = success with the data; the server's own status and message on bad input; STATUS_NETWORK_ERROR /
// STATUS_BAD_REPLY when the server cannot be reached or its reply cannot be read.
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.api.entity.DeleteEntityRequest;
import com.baidu.trace.api.entity.DeleteEntityResponse;
import com.baidu.trace.api.entity.EntityInfo;
import com.baidu.trace.api.entity.EntityListRequest;
import com.baidu.trace.api.entity.EntityListResponse;
import com.baidu.trace.api.entity.LatestLocation;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.fence.CreateFenceRequest;
import com.baidu.trace.api.fence.CreateFenceResponse;
import com.baidu.trace.api.fence.DeleteFenceRequest;
import com.baidu.trace.api.fence.DeleteFenceResponse;
import com.baidu.trace.api.fence.OnFenceListener;
import com.baidu.trace.api.track.AddPointRequest;
import com.baidu.trace.api.track.AddPointResponse;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.TrackPoint;
import com.baidu.trace.model.BaseResponse;
import com.baidu.trace.model.LatLng;
import com.baidu.trace.model.Point;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Only these five calls exist here; the SDK's client also starts and stops tracing and gathering
 * (startTrace, startGather) and queries the real-time location.
 */
public class LBSTraceClient {
    /** Status of an answer when the trace service could not be reached. */
    public static final int STATUS_NETWORK_ERROR = -1;
    /** Status of an answer when the reply of the trace service could not be read. */
    public static final int STATUS_BAD_REPLY = -2;

    private static OkHttpClient http;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Throws nothing: callers build it in field initializers. The context is not kept. */
    public LBSTraceClient(Context context) {
    }

    /** Entities of the service, filtered by the condition's entity names (none = all). */
    public void queryEntityList(EntityListRequest request, final OnEntityListener listener) {
        FormBody.Builder form = form(request.getServiceId())
                .add("entity_names", request.getFilterCondition() == null ? ""
                        : join(request.getFilterCondition().getEntityNames()))
                .add("page_index", String.valueOf(request.getPageIndex()))
                .add("page_size", String.valueOf(request.getPageSize()));
        EntityListResponse response = new EntityListResponse();
        post("trace/entitylist", form, request.getTag(), response, (json, r) -> {
            r.total = json.optInt("total");
            r.size = json.optInt("size");
            JSONArray entities = json.optJSONArray("entities");
            for (int i = 0; entities != null && i < entities.length(); i++) {
                JSONObject e = entities.getJSONObject(i);
                JSONObject loc = e.optJSONObject("latest_location");
                LatestLocation latest = loc == null
                        ? new LatestLocation(new LatLng(0, 0), 0)
                        : new LatestLocation(new LatLng(loc.getDouble("latitude"), loc.getDouble("longitude")), loc.optLong("loc_time"));
                r.entities.add(new EntityInfo(e.getString("entity_name"), e.optString("modify_time", ""), latest));
            }
        }, r -> {
            if (listener != null) listener.onEntityListCallback(r);
        });
    }

    public void deleteEntity(DeleteEntityRequest request, final OnEntityListener listener) {
        FormBody.Builder form = form(request.getServiceId()).add("entity_name", str(request.getEntityName()));
        DeleteEntityResponse response = new DeleteEntityResponse();
        response.entityName = request.getEntityName();
        post("trace/deleteentity", form, request.getTag(), response, null, r -> {
            if (listener != null) listener.onDeleteEntityCallback(r);
        });
    }

    /** Creates a circle fence kept by the trace service; the answer carries the new fence id. */
    public void createFence(CreateFenceRequest request, final OnFenceListener listener) {
        FormBody.Builder form = form(request.getServiceId())
                .add("fence_name", str(request.getFenceName()))
                .add("monitored_person", str(request.getMonitoredPerson()))
                .add("radius", String.valueOf(request.getRadius()))
                .add("denoise", String.valueOf(request.getDenoise()));
        if (request.getCenter() != null) {
            form.add("latitude", String.valueOf(request.getCenter().latitude))
                    .add("longitude", String.valueOf(request.getCenter().longitude));
        }
        CreateFenceResponse response = new CreateFenceResponse();
        response.fenceName = request.getFenceName();
        post("trace/createfence", form, request.getTag(), response, (json, r) -> r.fenceId = json.getLong("fence_id"), r -> {
            if (listener != null) listener.onCreateFenceCallback(r);
        });
    }

    /** Deletes the given fences of the monitored person (an empty list = all of them). */
    public void deleteFence(DeleteFenceRequest request, final OnFenceListener listener) {
        FormBody.Builder form = form(request.getServiceId())
                .add("monitored_person", str(request.getMonitoredPerson()))
                .add("fence_ids", join(request.getFenceIds()));
        DeleteFenceResponse response = new DeleteFenceResponse();
        post("trace/deletefence", form, request.getTag(), response, (json, r) -> {
            JSONArray ids = json.optJSONArray("fence_ids");
            for (int i = 0; ids != null && i < ids.length(); i++) {
                r.fenceIds.add(ids.getLong(i));
            }
        }, r -> {
            if (listener != null) listener.onDeleteFenceCallback(r);
        });
    }

    /** Stored points of the entity between start and end time, ascending; the process options are not applied. */
    public void queryHistoryTrack(HistoryTrackRequest request, final OnTrackListener listener) {
        FormBody.Builder form = form(request.getServiceId())
                .add("entity_name", str(request.getEntityName()))
                .add("start_time", String.valueOf(request.getStartTime()))
                .add("end_time", String.valueOf(request.getEndTime()))
                .add("page_index", String.valueOf(request.getPageIndex()))
                .add("page_size", String.valueOf(request.getPageSize()));
        HistoryTrackResponse response = new HistoryTrackResponse();
        response.entityName = request.getEntityName();
        post("trace/gethistory", form, request.getTag(), response, (json, r) -> {
            r.total = json.optInt("total");
            r.size = json.optInt("size");
            JSONArray points = json.optJSONArray("points");
            for (int i = 0; points != null && i < points.length(); i++) {
                JSONObject p = points.getJSONObject(i);
                r.trackPoints.add(new TrackPoint(new LatLng(p.getDouble("latitude"), p.getDouble("longitude")), p.optLong("loc_time")));
            }
        }, r -> {
            if (listener != null) listener.onHistoryTrackCallback(r);
        });
    }

    /**
     * Uploads one point of the entity (the entity is created by the service if new). A point without loc time
     * is sent with the current time.
     */
    public void addPoint(AddPointRequest request, final OnTrackListener listener) {
        FormBody.Builder form = form(request.getServiceId()).add("entity_name", str(request.getEntityName()));
        Point point = request.getPoint();
        if (point != null && point.getLocation() != null) {
            long locTime = point.getLocTime() > 0 ? point.getLocTime() : System.currentTimeMillis() / 1000;
            form.add("latitude", String.valueOf(point.getLocation().latitude))
                    .add("longitude", String.valueOf(point.getLocation().longitude))
                    .add("loc_time", String.valueOf(locTime));
        }
        AddPointResponse response = new AddPointResponse();
        response.entityName = request.getEntityName();
        post("trace/addpoint", form, request.getTag(), response, null, r -> {
            if (listener != null) listener.onAddPointCallback(r);
        });
    }

    // ---- transport ----

    private interface Filler<R> {
        void fill(JSONObject json, R response) throws JSONException;
    }

    private interface Delivery<R> {
        void deliver(R response);
    }

    private static FormBody.Builder form(long serviceId) {
        return new FormBody.Builder().add("service_id", String.valueOf(serviceId));
    }

    private static String str(String s) {
        return s == null ? "" : s;
    }

    private static String join(List<?> items) {
        StringBuilder sb = new StringBuilder();
        if (items != null) {
            for (Object item : items) {
                if (item == null) continue;
                if (sb.length() > 0) sb.append(',');
                sb.append(item);
            }
        }
        return sb.toString();
    }

    static String baseUrl() {
        String base = System.getProperty("api.base", "http://127.0.0.1:8808/");
        return base.endsWith("/") ? base : base + "/";
    }

    private static synchronized OkHttpClient http() {
        if (http == null) {
            http = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
        }
        return http;
    }

    private <R extends BaseResponse> void post(String path, FormBody.Builder form, int tag, final R response,
                                               final Filler<R> filler, final Delivery<R> delivery) {
        response.setTag(tag);
        Request httpRequest;
        try {
            httpRequest = new Request.Builder().url(baseUrl() + path).post(form.build()).build();
        } catch (IllegalArgumentException e) {
            fail(response, STATUS_NETWORK_ERROR, "网络请求失败：" + e.getMessage(), delivery);
            return;
        }
        http().newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(response, STATUS_NETWORK_ERROR, "网络请求失败：" + e.getMessage(), delivery);
            }

            @Override
            public void onResponse(Call call, Response httpResponse) {
                try (ResponseBody body = httpResponse.body()) {
                    if (!httpResponse.isSuccessful() || body == null) {
                        fail(response, STATUS_NETWORK_ERROR, "网络请求失败：HTTP " + httpResponse.code(), delivery);
                        return;
                    }
                    JSONObject json = new JSONObject(body.string());
                    response.setStatus(json.getInt("status"));
                    response.setMessage(json.optString("message", ""));
                    if (response.getStatus() == 0 && filler != null) {
                        filler.fill(json, response);
                    }
                } catch (IOException e) {
                    fail(response, STATUS_NETWORK_ERROR, "网络请求失败：" + e.getMessage(), delivery);
                    return;
                } catch (JSONException e) {
                    fail(response, STATUS_BAD_REPLY, "数据解析失败：" + e.getMessage(), delivery);
                    return;
                }
                mainHandler.post(() -> delivery.deliver(response));
            }
        });
    }

    private <R extends BaseResponse> void fail(final R response, int status, String message, final Delivery<R> delivery) {
        response.setStatus(status);
        response.setMessage(message);
        mainHandler.post(() -> delivery.deliver(response));
    }
}
