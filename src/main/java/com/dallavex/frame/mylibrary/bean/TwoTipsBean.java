/*
 * Holder of a reminder category's id, name and icon strings; id and name have setters, while icon
 * has only a getter, so it is set only by parsing or direct field access.
 */
package com.dallavex.frame.mylibrary.bean;

import java.io.Serializable;

/**
 * A reminder category. It travels as the "obj" extra, so it is Serializable.
 */
public class TwoTipsBean implements Serializable {

    public String id;
    public String name;
    public String icon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }
}
