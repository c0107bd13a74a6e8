/*
 * Lists low-battery reminders, each with the person's avatar from headpic, their nickname, and a
 * line built from the reminder's power threshold. img_del is registered as a child-click view for
 * deleting a row through the owner's child click listener.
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

public class PowerReminderAdapter extends BaseQuickAdapter<PositionAppointBean, BaseViewHolder> implements LoadMoreModule {
    public PowerReminderAdapter(@Nullable List<PositionAppointBean> data) {
        super(R.layout.adapter_power_remainder, data);
        addChildClickViewIds(R.id.img_del);
    }

    @Override
    public void convert(BaseViewHolder helper, PositionAppointBean item) {
        ImageView imgIcon = helper.getView(R.id.img_mine);
        ImageLoader.loadHeadImage(getContext(), imgIcon, item.getHeadpic());
        // The line is plain concatenation, so a power of 20 gives "电量低于20提醒". No unit or percent
        // sign is added here.
        helper.setText(R.id.item_name, item.getNickname())
                .setText(R.id.item_address, "电量低于" + item.getPower() + "提醒");
    }
}
