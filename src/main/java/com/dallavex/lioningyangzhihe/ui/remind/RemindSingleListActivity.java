/*
 * Shows one list of reminders in a vertical RecyclerView backed by a RemindSingleAdapter, with
 * RemindListPresenter filling that adapter and driving the refresh layout. initView attaches the
 * layout manager and adapter, then asks the presenter to load data.
 */
package com.dallavex.lioningyangzhihe.ui.remind;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallavex.frame.mylibrary.base.BaseActivity;
import com.dallavex.lioningyangzhihe.R;
import com.dallavex.lioningyangzhihe.adapter.RemindSingleAdapter;

import app.remind.api.RemindListPresenter;

import java.util.ArrayList;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

/**
 * 单个提醒列表
 */
public class RemindSingleListActivity extends BaseActivity<RemindListPresenter> {

    @BindView(R.id.mRefreshLayout)
    public MaterialSmoothRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Created empty when the activity is constructed and handed to the presenter, so the presenter
     * and the recycler view share this same instance.
     */
    public RemindSingleAdapter adapter = new RemindSingleAdapter(new ArrayList<>());


    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean isRegisterEvent() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_remind_single_list;
    }

    @Override
    public String getTitleText() {
        return "xxx";
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        // Relies on mPresenter already existing, and starts loading only after the adapter is
        // attached so results have somewhere to show.
        mPresenter.loadData();
    }

    @Override
    public RemindListPresenter createPresenter() {
        return new RemindListPresenter(mContext, mRefreshLayout, mRecyclerView, adapter);
    }


}
