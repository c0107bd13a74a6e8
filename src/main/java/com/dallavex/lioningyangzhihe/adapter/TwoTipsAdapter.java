/*
 * Binds TwoTipsBean entries into adapter_two_tips, with the name as text and the icon url loaded
 * into item_icon through ImageLoader.loadImage instead of the head-image loader used for avatars.
 * No child-click views are registered.
 */
package com.dallavex.lioningyangzhihe.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallavex.frame.mylibrary.bean.TwoTipsBean;
import com.dallavex.lioningyangzhihe.R;

import com.dallavex.frame.mylibrary.utils.ImageLoader;

import java.util.List;

public class TwoTipsAdapter extends BaseQuickAdapter<TwoTipsBean, BaseViewHolder> implements LoadMoreModule {
    public TwoTipsAdapter(@Nullable List<TwoTipsBean> data) {
        super(R.layout.adapter_two_tips, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TwoTipsBean item) {
        helper.setText(R.id.item_name, item.getName());
        ImageView imageView = helper.getView(R.id.item_icon);
        ImageLoader.loadImage(getContext(), imageView, item.getIcon());
    }
}
