/*
 * Renders purchase price options, drawing the item whose select value is "1" as chosen: it gets
 * the selected background, the highlight colour on both prices and the checked icon. Every other
 * item gets no background (resource 0), white text and the unchecked icon. Both branches set every
 * property, so recycled rows never keep the previous item's look.
 */
package com.dallavex.lioningyangzhihe.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallavex.frame.mylibrary.bean.PayInfoBean;
import com.dallavex.lioningyangzhihe.R;

import java.util.List;

public class BuyPriceAdapter extends BaseQuickAdapter<PayInfoBean.ListBean, BaseViewHolder> {
    public BuyPriceAdapter(@Nullable List<PayInfoBean.ListBean> data) {
        super(R.layout.adapter_buy_price, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PayInfoBean.ListBean item) {
        // select and sell are compared with equals on the bean values, so both must be non-null.
        // The activity label is hidden when empty, and the special-offer mark shows unless sell is
        // "0".
        helper.setBackgroundResource(R.id.ll_item,item.getSelect().equals("1")? R.drawable.bg_buy_tag_select_on:0)
                .setTextColor(R.id.tv_c_price,item.getSelect().equals("1")?getContext().getResources().getColor(R.color.txt_buy_tag_jingshe):getContext().getResources().getColor(R.color.white))
                .setTextColor(R.id.tv_old_price,item.getSelect().equals("1")?getContext().getResources().getColor(R.color.txt_buy_tag_jingshe):getContext().getResources().getColor(R.color.white))
                .setImageResource(R.id.img_select,item.getSelect().equals("1")?R.mipmap.ic_pay_way_selected:R.mipmap.ic_pay_way_unselected)
                .setText(R.id.tv_c_price,item.getPrice())
                .setText(R.id.tv_old_price,item.getCost_price())
                .setText(R.id.type_1,item.getActivity())
                .setGone(R.id.type_1, TextUtils.isEmpty(item.getActivity()))
                .setText(R.id.item_intro,item.getIntro())
                .setVisible(R.id.item_tehui,!item.getSell().equals("0"));
        // setFlags replaces the paint's whole flag set with strike-through alone rather than
        // adding to it; it runs on every bind.
        TextView oldPrice = helper.getView(R.id.tv_old_price);
        //设置中划线
         oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

    }
}
