/*
 * Lists reminders with the person's avatar, heart_name, remind_name and time. Every row also shows
 * the same icon, taken from the shared iconUrl field that setIconUrl sets. img_del is registered
 * as a child-click view so the owner can delete by position.
 */
package com.dallavex.lioningyangzhihe.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallavex.frame.mylibrary.bean.RemindBean;
import com.dallavex.lioningyangzhihe.R;

import com.dallavex.frame.mylibrary.utils.ImageLoader;

import java.util.List;

public class RemindSingleAdapter extends BaseQuickAdapter<RemindBean, BaseViewHolder> implements LoadMoreModule {
    public String iconUrl;

    public RemindSingleAdapter(@Nullable List<RemindBean> data) {
        super(R.layout.adapter_remind_single, data);
        addChildClickViewIds(R.id.img_del);

    }

    /**
     * Only rows bound afterwards use the new value; rows already on screen keep the old icon until
     * they are rebound.
     */
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public void convert(BaseViewHolder helper, RemindBean item) {
        ImageView imgIcon = helper.getView(R.id.img_mine);
        ImageLoader.loadHeadImage(getContext(), imgIcon, item.getHeadpic());

        ImageView icon = helper.getView(R.id.item_icon);
        // If setIconUrl was never called, iconUrl is null and is passed to ImageLoader unchanged.
        ImageLoader.loadImage(getContext(), icon, iconUrl);


        helper.setText(R.id.item_name, item.getHeart_name())
                .setText(R.id.item_title, item.getRemind_name())
                .setText(R.id.item_time, item.getTime());
    }
}
