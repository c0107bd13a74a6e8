/*
 * Shows reminder logo choices by loading each RemindLogoBean url into the single image view of
 * adapter_remind_style. No child views are registered for clicks here, so any tap handling goes
 * through the row click listener that the owner sets.
 */
package com.dallavex.lioningyangzhihe.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallavex.frame.mylibrary.bean.RemindLogoBean;
import com.dallavex.lioningyangzhihe.R;

import com.dallavex.frame.mylibrary.utils.ImageLoader;

import java.util.List;

public class RemindStyleAdapter extends BaseQuickAdapter<RemindLogoBean, BaseViewHolder> implements LoadMoreModule {
    public RemindStyleAdapter(@Nullable List<RemindLogoBean> data) {
        super(R.layout.adapter_remind_style, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RemindLogoBean item) {
        ImageView imgIcon = helper.getView(R.id.img);
        ImageLoader.loadImage(getContext(), imgIcon, item.getUrl());
    }
}
