/*
 * Adapter for RemindBean rows that inflates adapter_friends_position and supports load-more
 * paging. convert binds nothing, so each row shows only what the layout itself defines.
 */
package com.dallavex.lioningyangzhihe.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallavex.frame.mylibrary.bean.RemindBean;
import com.dallavex.lioningyangzhihe.R;

import java.util.List;

public class AddPositionAdapter extends BaseQuickAdapter<RemindBean, BaseViewHolder> implements LoadMoreModule {
    public AddPositionAdapter(@Nullable List<RemindBean> data) {
        super(R.layout.adapter_friends_position, data);
    }
    @Override
    public void convert(BaseViewHolder helper, RemindBean item) {


    }
}
