/*
 * Lists appointed positions in adapter_position_single: the avatar from headpic, the nickname, the
 * position name as title, and its address. img_del is registered as a child-click view, so the
 * owner's child click listener gets the position of the row to delete. LoadMoreModule allows
 * further pages to be appended.
 */
package com.dallavex.lioningyangzhihe.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallavex.frame.mylibrary.bean.PositionAppointBean;
import com.dallavex.lioningyangzhihe.R;

import com.dallavex.frame.mylibrary.utils.ImageLoader;

import java.util.List;

public class PositionSingleAdapter extends BaseQuickAdapter<PositionAppointBean, BaseViewHolder> implements LoadMoreModule {
    public PositionSingleAdapter(@Nullable List<PositionAppointBean> data) {
        super(R.layout.adapter_position_single, data);
        addChildClickViewIds(R.id.img_del);
    }

    @Override
    public void convert(BaseViewHolder helper, PositionAppointBean item) {
        ImageView imgIcon = helper.getView(R.id.img_mine);
        ImageLoader.loadHeadImage(getContext(), imgIcon, item.getHeadpic());
        helper.setText(R.id.item_name, item.getNickname())
                .setText(R.id.item_title, item.getName())
                .setText(R.id.item_address, item.getAddress());
    }
}
