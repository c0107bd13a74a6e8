/*
 * Binds a FAQ answer row in a node tree list by showing the NodeFaqValueBean's title in the same
 * section-head layout the other FAQ providers use.
 */
package app.faq.node;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallavex.frame.mylibrary.bean.NodeFaqValueBean;
import com.dallavex.lioningyangzhihe.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * FAQ详情内容的Node
 */
public class FaqValueProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // View type 2 sends answer nodes to this provider instead of the heading (1) or title (0)
        // provider.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.node_section_head;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, @Nullable BaseNode data) {
        // Although marked nullable, data must be a non-null NodeFaqValueBean, since getTitle() is
        // called on it directly.
        NodeFaqValueBean node = (NodeFaqValueBean) data;
        helper.setText(R.id.tv_title,node.getTitle());
    }

}
