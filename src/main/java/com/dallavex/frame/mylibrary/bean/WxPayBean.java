/*
 * Holder of an order's signed pay request fields, parsed by Gson; only prepayid has a getter, and
 * the rest are read as public fields.
 */
package com.dallavex.frame.mylibrary.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat pay request of an order (PayBean.wxPayInfo). "package" is a Java keyword, so that
 * JSON field is held as packageValue.
 */
public class WxPayBean {

    public String appid;
    public String partnerid;
    public String prepayid;
    @SerializedName("package")
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;

    public String getPrepayid() {
        return prepayid;
    }
}
