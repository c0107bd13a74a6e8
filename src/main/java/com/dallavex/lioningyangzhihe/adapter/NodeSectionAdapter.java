/*
 * FAQ tree adapter with three node providers: section titles spanning the full width, questions,
 * and answers. getItemType maps each node class to a type number: NodeTitleBean to 0, NodeFaqBean
 * to 1 and NodeFaqValueBean to 2. These numbers must match the item type each provider reports.
 */
package com.dallavex.lioningyangzhihe.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.dallavex.frame.mylibrary.bean.NodeFaqBean;
import com.dallavex.frame.mylibrary.bean.NodeFaqValueBean;
import com.dallavex.frame.mylibrary.bean.NodeTitleBean;

import app.faq.node.FaqHeadProvider;
import app.faq.node.FaqValueProvider;
import app.faq.node.FaqTitleProvider;

import java.util.List;

import androidx.annotation.NonNull;

public class NodeSectionAdapter extends BaseNodeAdapter {
    public NodeSectionAdapter() {
        super();
        addFullSpanNodeProvider(new FaqTitleProvider());
        addNodeProvider(new FaqHeadProvider());
        addNodeProvider(new FaqValueProvider());
    }

    @Override
    public int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof NodeTitleBean) {
            return 0;
        } else if (node instanceof NodeFaqBean) {
            return 1;
        } else if (node instanceof NodeFaqValueBean) {
            return 2;
        }
        // Any other node class gets -1, and no provider is registered here for that type.
        return -1;
    }
}
