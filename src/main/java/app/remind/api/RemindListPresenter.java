/*
 * Loads a user's reminder list into the refresh layout and adapter given to the constructor,
 * through the base list machinery.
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

public class RemindListPresenter extends PageListPresenter<ResultCallback, List<RemindBean>> {
    /**
     * Sent as-is with every load request. Set it before the first refresh, because load reads it
     * each time.
     */
    public String remindId;

    public RemindListPresenter(Context context, MaterialSmoothRefreshLayout materialSmoothRefreshLayout, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        super(context, materialSmoothRefreshLayout, recyclerView, adapter);
    }

    @Override
    public void setUp() {
        // Each refresh load requests the reminder list for the current remindId, with this
        // presenter as callback.
        setRefreshListener(new RefreshListener() {

            @Override
            public void load() {
                netClient.getuserRemindList(context, RemindListPresenter.this, remindId);
            }
        });
    }
}
