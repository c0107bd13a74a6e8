/*
 * Binds a FAQ section title row in a node tree list by writing the NodeTitleBean's title into the
 * shared section-head layout.
 */
package app.faq.node;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallavex.frame.mylibrary.bean.NodeTitleBean;
import com.dallavex.lioningyangzhihe.R;

import androidx.annotation.NonNull;

/**
 * FAQ标题的Node
 */
public class FaqTitleProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // View type 0 routes title nodes here, apart from types 1 and 2 used by the other FAQ
        // providers.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.node_section_head;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull BaseNode data) {
        // Any node given to this provider must be a NodeTitleBean, or the cast throws
        // ClassCastException.
        NodeTitleBean node = (NodeTitleBean) data;
        helper.setText(R.id.tv_title,node.getTitle());
    }

}
