/*
 * Lists alarm contacts, showing each item's tel in adapter_contacts. Because btn_del is registered
 * as a child-click view, taps on it go to the child click listener the owner sets, together with
 * the row position.
 */
package com.dallavex.lioningyangzhihe.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallavex.frame.mylibrary.bean.AkeyAlarmBean;
import com.dallavex.lioningyangzhihe.R;

import java.util.List;

public class ContactsAdapter extends BaseQuickAdapter<AkeyAlarmBean.ListBean, BaseViewHolder> {
    public ContactsAdapter(@Nullable List<AkeyAlarmBean.ListBean> data) {
        super(R.layout.adapter_contacts, data);
        addChildClickViewIds(R.id.btn_del);
    }

    @Override
    public void convert(BaseViewHolder helper, AkeyAlarmBean.ListBean item) {
        helper.setText(R.id.tv_phone, item.getTel());
    }
}
