/*
 * Leaf node for the library's node tree adapter, carrying one title string.
 */
package com.dallavex.frame.mylibrary.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import androidx.annotation.Nullable;

/**
 * A leaf of the FAQ tree: one answer text, no children.
 */
public class NodeFaqValueBean extends BaseNode {
    public String title;

    public NodeFaqValueBean(String title) {
        this.title = title;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Null, which the @Nullable contract allows, tells the tree that no nodes sit below this
        // one.
        return null;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
