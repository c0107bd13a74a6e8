/*
 * Lets the user choose a reminder icon from a four-column grid that RemindLogoCallback fills
 * through the shared adapter. Tapping an item hands that item back to the calling screen through
 * IntentHelper.returnResult.
 */
package com.dallavex.lioningyangzhihe.ui.remind;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallavex.frame.mylibrary.base.BaseActivity;
import com.dallavex.lioningyangzhihe.R;
import com.dallavex.lioningyangzhihe.adapter.RemindStyleAdapter;

import com.dallavex.frame.mylibrary.helper.IntentHelper;
import app.remind.api.RemindLogoCallback;

import java.util.ArrayList;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

/**
 * 提醒形象选择
 */
public class RemindStyleActivity extends BaseActivity<RemindLogoCallback> {

    @BindView(R.id.mRefreshLayout)
    public MaterialSmoothRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    public RemindStyleAdapter adapter = new RemindStyleAdapter(new ArrayList<>());

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean isRegisterEvent() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_remind_style;
    }

    @Override
    public String getTitleText() {
        return "提醒图标";
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // The item is read from the adapter's current data at the tapped position, so the
            // screen returns whatever the presenter last loaded there.
            IntentHelper.returnResult(mContext, adapter.getData().get(position));
        });
        mPresenter.loadData();
    }

    @Override
    public RemindLogoCallback createPresenter() {
        // Passes the bound views and the adapter, so the presenter gets usable views only if this
        // runs after binding.
        return new RemindLogoCallback(mContext, mRefreshLayout, mRecyclerView, adapter);
    }
}
