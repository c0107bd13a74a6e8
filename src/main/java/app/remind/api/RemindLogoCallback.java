/*
 * Fills a refreshable RecyclerView with reminder icons. Each refresh asks the server for the icon
 * list, and the reply replaces the adapter's contents.
 */
package app.remind.api;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallavex.frame.mylibrary.bean.RemindLogoBean;

import app.page.list.PageListPresenter;
import app.page.list.ResultCallback;
import app.refresh.RefreshListener;

import java.util.List;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

/**
 * 提醒图标列表回调
 */
public class RemindLogoCallback extends PageListPresenter<ResultCallback, List<RemindLogoBean>> {
    public RemindLogoCallback(Context context, MaterialSmoothRefreshLayout refreshLayout, RecyclerView recycleView, BaseQuickAdapter adapter){
        super(context, refreshLayout, recycleView, adapter);
    }

    @Override
    public void onSuccess(List<RemindLogoBean> bean, String code, String msg){
        // The base handling runs before the adapter gets the new list. setNewData swaps the whole
        // list in.
        super.onSuccess(bean, code, msg);
        adapter.setNewData(bean);
    }

    @Override
    public void setUp(){
        // The listener is what the refresh layout triggers to load data, so setUp must run for any
        // icons to appear.
        setRefreshListener(new RefreshListener() {
            @Override
            public void load() {
                // The outer class reference makes this presenter, not the listener, the request's
                // callback.
                netClient.userRemindicon(context, RemindLogoCallback.this);
            }
        });
    }
}
