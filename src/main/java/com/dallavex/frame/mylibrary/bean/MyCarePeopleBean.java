package com.dallavex.frame.mylibrary.bean;

import java.util.List;

/**
 * Entries reuse HomeBean.ListBean, so changes to that class affect this list.
 */
public class MyCarePeopleBean {

    public String baidu_sid;
    public List<HomeBean.ListBean> data;

    public String getBaidu_sid() {
        return baidu_sid;
    }

    public void setBaidu_sid(String baidu_sid) {
        this.baidu_sid = baidu_sid;
    }

    public List<HomeBean.ListBean> getData() {
        return data;
    }

    public void setData(List<HomeBean.ListBean> data) {
        this.data = data;
    }
}
