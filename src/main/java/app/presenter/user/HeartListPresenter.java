/*
 * Builds a page of followed users with live positions and addresses. A refresh requests the heart
 * list; its groups are queried one after another for trace entities named by phone, and the
 * matches collect into listItems. Once every group is done, each item is reverse geocoded in turn,
 * and the last reply pushes the page into the adapter. Each step starts the next from its own
 * callback, with heartIndex and geoIndex as shared cursors.
 */
package app.presenter.user;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.api.entity.EntityInfo;
import com.baidu.trace.api.entity.EntityListRequest;
import com.baidu.trace.api.entity.EntityListResponse;
import com.baidu.trace.api.entity.FilterCondition;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.model.CoordType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallavex.frame.mylibrary.bean.HomeBean;
import com.dallavex.lioningyangzhihe.commonality.WeiZhiApp;

import app.page.list.PageListPresenter;
import app.page.list.ResultCallback;
import com.dallavex.frame.mylibrary.utils.InviteUtils;
import app.core.lib.common.util.JsonUtils;
import com.dallavex.frame.mylibrary.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class HeartListPresenter extends PageListPresenter<ResultCallback, HomeBean> {


    /**
     * Items matched on the current page, in trace-response order; geocoding fills in each item's
     * address in place.
     */
    public List<HomeBean.ListBean> listItems = new ArrayList<HomeBean.ListBean>();

    /**
     * Copied from the heart list response; the geocode listener treats 0 as meaning more pages
     * follow and any other value as the last page.
     */
    public int lastPage;

    /**
     * Position in listItems of the item whose reverse geocode is pending.
     */
    public int geoIndex = 0;//获取定位地址信息index

    /**
     * Index into jsonList of the next group to query; it is raised in each trace callback.
     */
    public int heartIndex = 0;

    /**
     * Created with the presenter and freed in cancelRequests; setUp sets its listener once.
     */
    public GeoCoder mGeoCoder = GeoCoder.newInstance();

    /**
     * One JSON object per group, each read for a "baidu_sid" service id and a "data" list of
     * entries.
     */
    public List<JSONObject> jsonList;


    public HeartListPresenter(Context context, MaterialSmoothRefreshLayout refreshLayout, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        super(context, refreshLayout, recyclerView, adapter);
    }

    @Override
    public void setUp() {
        super.setUp();
        setupGeoCoderListener();
        // On refresh, index data is also loaded when the context's class name contains
        // "HomeFragment"; logged-out users get an emptied adapter and no heart list request.
        setRefreshListener(() -> {
            String className = context.getClass().getCanonicalName();
            if (className.contains("HomeFragment")) {
                // 加载数据
                netClient.getIndex(context, HeartListPresenter.this);
            }
            if (InviteUtils.isLoggedIn()) {
                netClient.getMyheartUser(context, HeartListPresenter.this, pageIndex);
            } else {
                adapter.setNewData(null);
                hideLoading();
            }
        });
    }

    @Override
    public void onSuccess(HomeBean homeBean, String url, String msg) {
        // Only the heart list URL enters the trace chain; any other response goes to the callback,
        // as long as its reference still holds a target.
        if ("index/getMyheartUser".equals(url)) {
            lastPage = homeBean.getHeart_list().getLastepage();
            handleHeartList(homeBean.getHeart_list().getList());
        } else if (callback.get() != null) {
            callback.get().onSuccess(homeBean, url, msg);
        }

    }

    private void handleHeartList(List<HomeBean.ListBean> list) {
        // An empty or null page just hides loading and leaves the adapter and the old listItems
        // unchanged.
        if (list == null || list.size() == 0) {
            hideLoading();
        } else {
            // Both cursors are reset and the page collects into a new list (the adapter keeps the
            // previous one as its data) before a new chain starts at the first group.
            heartIndex = 0;
            geoIndex = 0;
            listItems = new ArrayList<>();
            jsonList = JsonUtils.toJsonList(list, "baidu_sid");
            queryTraceEntities(jsonList.get(heartIndex));
        }
    }

    private void queryTraceEntities(final JSONObject jsonObject) {
        try {

            LogUtils.debug("quary1--->", jsonObject.getString("baidu_sid"));

            //初始化轨迹服务客户端
            final LBSTraceClient client = new LBSTraceClient(WeiZhiApp.getContext());

            //轨迹服务ID
            long serviceId = Long.parseLong(jsonObject.getString("baidu_sid"));

            //实例化FilterCondition
            FilterCondition filterCondition = new FilterCondition();
            List<String> entityNames = new ArrayList<>();
            // The cast relies on "data" holding the group's ListBean objects; their phone numbers
            // are the entity names to look up.
            List<HomeBean.ListBean> data = (List<HomeBean.ListBean>) jsonObject.get("data");
            for (int i = 0; i < data.size(); i++) {
                LogUtils.debug("quary2--->", data.get(i).getTel());
                entityNames.add(data.get(i).getTel());
            }
            filterCondition.setEntityNames(entityNames);
            //坐标类型
            CoordType coordType = CoordType.bd09ll;

            //实例化EntityListRequest
            EntityListRequest entityListRequest = new EntityListRequest(android.R.attr.tag, serviceId, filterCondition, coordType, 1, 1000);

            client.queryEntityList(entityListRequest, new OnEntityListener() {
                @Override
                public void onEntityListCallback(EntityListResponse response) {
                    LogUtils.debug("onEntityListCallback", response.toString());
                    // Moving the cursor before the status check means it points at the next group
                    // even when this reply fails.
                    heartIndex++;
                    if (response.getStatus() == 0) {

                        // Each returned entity is matched against every entry by phone, so two
                        // entries with the same number both get an item, and entries without an
                        // entity are dropped.
                        for (EntityInfo entity : response.getEntities()) {
                            for (int i = 0; i < data.size(); i++) {
                                if (entity.getEntityName().equals(data.get(i).getTel())) {
                                    HomeBean.ListBean listBean = new HomeBean.ListBean();
                                    listBean.setId(data.get(i).getId());
                                    listBean.setHeart_uid(data.get(i).getHeart_uid());
                                    listBean.setName(data.get(i).getName());
                                    listBean.setImg(data.get(i).getImg());
                                    listBean.setBaidu_sid(data.get(i).getBaidu_sid());
                                    // 百度为Tel
                                    listBean.setTel(entity.getEntityName());
                                    // The time and coordinates come from the entity's latest
                                    // location; the other fields are copied from the server entry.
                                    listBean.setTime(entity.getModifyTime());
                                    listBean.setLatitude(entity.getLatestLocation().getLocation().latitude);
                                    listBean.setLongitude(entity.getLatestLocation().getLocation().longitude);
                                    listItems.add(listBean);
                                }
                            }
                        }
                        // Example: with 3 groups, the replies for groups 0 and 1 query the next
                        // group; the reply that raises heartIndex to 3 starts geocoding at item 0,
                        // or hides loading if nothing matched.
                        if (jsonList.size() > heartIndex) {
                            queryTraceEntities(jsonList.get(heartIndex));
                        } else {
                            if (listItems.size() > geoIndex) {
                                reverseGeocode(new LatLng(listItems.get(geoIndex).getLatitude(), listItems.get(geoIndex).getLongitude()));
                            } else {
                                hideLoading();
                            }
                        }

                    } else {
                        // A failed status stops the chain here: later groups are not queried and
                        // the adapter is not updated.
                        hideLoading();
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据经纬度逆向获取地址信息
     */
    private void reverseGeocode(LatLng point) {
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(point));

    }

    private void setupGeoCoderListener() {
        mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            //正向地理编码
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                hideLoading();
            }

            //逆向地理编码
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                //详细地址结果
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {

                    // A missing or failed result still gets a fixed placeholder address, so the
                    // chain keeps going.
                    listItems.get(geoIndex).setAddress("暂时没有位置更新！");
                } else {
                    ReverseGeoCodeResult.AddressComponent addressDetail = result.getAddressDetail();
                    // The address joins the country name, formatted address and semantic
                    // description with no separators.
                    listItems.get(geoIndex).setAddress(addressDetail.countryName + result.getAddress() + result.getSematicDescription());

                }
                geoIndex++;
                if (listItems.size() > geoIndex) {
                    reverseGeocode(new LatLng(listItems.get(geoIndex).getLatitude(), listItems.get(geoIndex).getLongitude()));
                } else {
                    // With lastPage 0, page 1 replaces the adapter data and enables load-more,
                    // while later pages append; pageIndex advances here, so later heart list
                    // requests ask for the next page.
                    if (lastPage == 0) {

                        if (pageIndex == 1) {
                            adapter.setNewData(listItems);
                            adapter.getLoadMoreModule().setEnableLoadMore(true);
                        } else {
                            adapter.addData(listItems);
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                        pageIndex++;
                    } else {
                        // On the last page, page 1 replaces the data and ends load-more, later
                        // pages append and end it, and pageIndex stays put.
                        if (pageIndex == 1) {
                            if (listItems == null) {
                                adapter.setNewData(listItems);
                            } else {
                                adapter.replaceData(listItems);
                                adapter.getLoadMoreModule().checkDisableLoadMoreIfNotFullPage();
                                adapter.getLoadMoreModule().loadMoreEnd();// 结束加载，加载不了
                            }

                        } else {
                            adapter.addData(listItems);
                            adapter.getLoadMoreModule().loadMoreEnd();

                        }

                    }
                    hideLoading();
                }
            }
        });
    }

    @Override
    public void cancelRequests() {
        super.cancelRequests();
        // After destroy, the shared geocoder is not recreated, so this instance cannot geocode
        // again.
        mGeoCoder.destroy();
    }
}
