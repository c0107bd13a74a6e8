package com.dallavex.frame.mylibrary.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import androidx.annotation.Nullable;

/**
 * This is an expandable tree node. The child list is kept and returned exactly as passed, not
 * copied.
 */
public class NodeFaqBean extends BaseExpandNode {
    public List<BaseNode> childNode;
    public String title;

    public NodeFaqBean(List<BaseNode> childNode, String title) {
        this.childNode = childNode;
        this.title = title;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
