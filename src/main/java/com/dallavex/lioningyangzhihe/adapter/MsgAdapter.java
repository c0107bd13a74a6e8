/*
 * Shows messages with an avatar, a nickname and an accept button whose label, background and
 * enabled touch state depend on the item's state. item_accept is registered as a child-click view,
 * so the owner's child click listener receives taps on it together with the row position.
 */
package com.dallavex.lioningyangzhihe.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallavex.frame.mylibrary.bean.MsgBean;
import com.dallavex.frame.mylibrary.view.MyButton;
import com.dallavex.lioningyangzhihe.R;

import com.dallavex.frame.mylibrary.utils.ImageLoader;

import java.util.List;

public class MsgAdapter extends BaseQuickAdapter<MsgBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public MsgAdapter(@Nullable List<MsgBean.ListBean> data) {
        super(R.layout.adapter_msg, data);
        addChildClickViewIds(R.id.item_accept);
    }

    @Override
    public void convert(BaseViewHolder helper, MsgBean.ListBean item) {
        ImageView imgIcon = helper.getView(R.id.img);
        ImageLoader.loadHeadImage(getContext(), imgIcon, item.getHeadpic());
        helper.setText(R.id.item_name, item.getNiname());

        MyButton myButton = helper.getView(R.id.item_accept);
        // Only state 0 counts as pending; any other value, such as 1 or 2, shows the handled label
        // and gray background. Both branches set every property because recycled holders keep the
        // last item's settings.
        if (item.getState() == 0) {
            myButton.setText("处理");
            myButton.setTouch(true);
            myButton.setBackgroundResource(R.drawable.tpv_btn_background);
            myButton.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            myButton.setText("已处理");
            myButton.setTouch(false);
            myButton.setBackgroundResource(R.drawable.bg_25dp_gray);
            myButton.setTextColor(getContext().getResources().getColor(R.color.white));
        }
    }
}
