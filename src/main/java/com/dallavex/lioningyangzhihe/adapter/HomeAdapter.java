/*
 * Binds home list entries into adapter_home: name, phone, time and address as text, and the avatar
 * loaded from the item's img value through ImageLoader.loadHeadImage. Registering item_set as a
 * child-click view sends taps on it to the owner's child click listener rather than the row click.
 * LoadMoreModule lets the owning screen append further pages.
 */
package com.dallavex.lioningyangzhihe.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallavex.frame.mylibrary.bean.HomeBean;
import com.dallavex.lioningyangzhihe.R;

import com.dallavex.frame.mylibrary.utils.ImageLoader;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<HomeBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public HomeAdapter(@Nullable List<HomeBean.ListBean> data) {
        super(R.layout.adapter_home, data);
        addChildClickViewIds(R.id.item_set);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeBean.ListBean item) {
        helper.setText(R.id.item_name, item.getName())
                .setText(R.id.item_phone, item.getTel())
                .setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_address, item.getAddress());
        ImageView imgIcon = helper.getView(R.id.img_mine);
        ImageLoader.loadHeadImage(getContext(), imgIcon, item.getImg());
    }
}
