package com.dallavex.frame.mylibrary.bean;

import java.util.List;

/**
 * This holds display flags, price options and intro lines.
 */
public class PayInfoBean {

    public InfoBean info;
    public List<ListBean> list;
    public List<String> intro;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<String> getIntro() {
        return intro;
    }

    public void setIntro(List<String> intro) {
        this.intro = intro;
    }

    /**
     * The flags are Strings, not booleans, so callers compare text. Only the first four have
     * accessors, so the FS flags are reached only through the public fields.
     */
    public static class InfoBean {

        public String show_alipay;

        public String show_wechat;
        public String show_alipay_discounts;
        public String show_wechat_discounts;
        public String show_FSalipay;
        public String show_FSwechat;
        public String show_FSalipay_discounts;
        public String show_FSwechat_discounts;

        public String getShow_alipay() {
            return show_alipay;
        }

        public void setShow_alipay(String show_alipay) {
            this.show_alipay = show_alipay;
        }

        public String getShow_wechat() {
            return show_wechat;
        }

        public void setShow_wechat(String show_wechat) {
            this.show_wechat = show_wechat;
        }

        public String getShow_alipay_discounts() {
            return show_alipay_discounts;
        }

        public void setShow_alipay_discounts(String show_alipay_discounts) {
            this.show_alipay_discounts = show_alipay_discounts;
        }

        public String getShow_wechat_discounts() {
            return show_wechat_discounts;
        }

        public void setShow_wechat_discounts(String show_wechat_discounts) {
            this.show_wechat_discounts = show_wechat_discounts;
        }
    }

    /**
     * Prices and flags are Strings, and no numeric parsing happens here.
     */
    public static class ListBean {

        public String id;
        public String intro;
        public String cost_price;
        public String price;
        public String sell;
        public String select;
        public String activity;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getCost_price() {
            return cost_price;
        }

        public void setCost_price(String cost_price) {
            this.cost_price = cost_price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSell() {
            return sell;
        }

        public void setSell(String sell) {
            this.sell = sell;
        }

        public String getSelect() {
            return select;
        }

        public void setSelect(String select) {
            this.select = select;
        }

        public String getActivity() {
            return activity;
        }

        public void setActivity(String activity) {
            this.activity = activity;
        }
    }
}
