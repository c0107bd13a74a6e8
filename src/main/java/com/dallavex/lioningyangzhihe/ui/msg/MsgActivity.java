/*
 * Screen that lists items in a vertical RecyclerView with pull-to-refresh and hands loading to an
 * InvitePresenter. The presenter gets the refresh layout, the list and the adapter. The base
 * activity reads the layout, title and presenter through the overridden hooks, and event-bus
 * delivery is turned on.
 */
package com.dallavex.lioningyangzhihe.ui.msg;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallavex.frame.mylibrary.base.BaseActivity;
import com.dallavex.lioningyangzhihe.R;
import com.dallavex.lioningyangzhihe.adapter.MsgAdapter;

import invite.InvitePresenter;

import java.util.ArrayList;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

public class MsgActivity extends BaseActivity<InvitePresenter> {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    public MaterialSmoothRefreshLayout mRefreshLayout;

    /**
     * Created empty as a field initializer, so one adapter instance exists before both
     * createPresenter and initView. The list shows the same adapter the presenter fills.
     */
    public MsgAdapter adapter = new MsgAdapter(new ArrayList<>());

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    public String getTitleText() {
        return "消息";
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);

        // The adapter is attached above before loading starts. This relies on the base class
        // having built the presenter before initView runs.
        presenter.loadData();
    }

    @Override
    public InvitePresenter createPresenter() {
        return new InvitePresenter(context, mRefreshLayout, mRecyclerView, adapter);
    }
}
