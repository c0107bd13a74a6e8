package com.dallavex.frame.mylibrary.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import androidx.annotation.Nullable;

/**
 * This node can't expand, unlike NodeFaqBean. The child list is returned exactly as passed.
 */
public class NodeTitleBean extends BaseNode {
    public List<BaseNode> childNode;
    public String title;

    public NodeTitleBean(List<BaseNode> childNode, String title) {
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
