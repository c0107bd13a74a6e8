/*
 * Loads a user's reminder list like RemindListPresenter, but replaces the adapter contents with
 * each result instead of relying only on the base class.
 */
package app.remind.api;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallavex.frame.mylibrary.bean.RemindBean;

import app.page.list.PageListPresenter;
import app.page.list.ResultCallback;
import app.refresh.RefreshListener;

import java.util.List;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

public class RemindRefreshPresenter extends PageListPresenter<ResultCallback, List<RemindBean>> {
    /**
     * Read on every load, so changing it before a refresh changes which list is fetched.
     */
    public String remindId;

    public RemindRefreshPresenter(Context context, MaterialSmoothRefreshLayout materialSmoothRefreshLayout, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        super(context, materialSmoothRefreshLayout, recyclerView, adapter);
    }

    @Override
    public void onSuccess(List<RemindBean> t, String code, String msg) {
        super.onSuccess(t, code, msg);
        // After the base handling, setNewData swaps in the whole returned list. Each load
        // therefore replaces the rows instead of adding to them, and a refresh that returns 2
        // items leaves exactly 2 rows.
        adapter.setNewData(t);
    }

    @Override
    public void setUp() {
        setRefreshListener(new RefreshListener() {

            @Override
            public void load() {
                netClient.getuserRemindList(context, RemindRefreshPresenter.this, remindId);
            }
        });
    }
}
