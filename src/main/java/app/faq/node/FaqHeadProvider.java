/*
 * Binds a FAQ heading row in a node tree list. The row's title comes from a NodeFaqBean, and
 * tapping the row expands or collapses that node.
 */
package app.faq.node;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dallavex.frame.mylibrary.bean.NodeFaqBean;
import com.dallavex.lioningyangzhihe.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * FAQ标题的Node
 */
public class FaqHeadProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        // View type 1 sets this row apart from the title provider (0) and the value provider (2)
        // in this package, so the adapter picks this provider for heading nodes.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.node_section_head;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, @Nullable BaseNode data) {
        // The node must be a non-null NodeFaqBean, or the cast or getTitle() fails.
        NodeFaqBean node = (NodeFaqBean) data;
        helper.setText(R.id.tv_title,node.getTitle());

    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        // Toggles the node at this adapter position, which shows or hides its child rows below it.
        getAdapter().expandOrCollapse(position);
    }
}
