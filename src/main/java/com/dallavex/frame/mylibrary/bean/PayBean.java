package com.dallavex.frame.mylibrary.bean;

/**
 * There is one field per payment channel, and any not set stays null.
 */
public class PayBean {

    public String aliPayInfo;
    public String aliPayInfoH5;
    /**
     * The field is capitalised, so the setter assigns it without this.
     */
    public FspayBean Fspay;
    public WxPayBean wxPayInfo;

    public String getAliPayInfo() {
        return aliPayInfo;
    }

    public void setAliPayInfo(String aliPayInfo) {
        this.aliPayInfo = aliPayInfo;
    }

    public String getAliPayInfoH5() {
        return aliPayInfoH5;
    }

    public void setAliPayInfoH5(String aliPayInfoH5) {
        this.aliPayInfoH5 = aliPayInfoH5;
    }

    public FspayBean getFspay() {
        return Fspay;
    }

    public void setFspay(FspayBean fspay) {
        Fspay = fspay;
    }

    public WxPayBean getWxPayInfo() {
        return wxPayInfo;
    }

    public void setWxPayInfo(WxPayBean wxPayInfo) {
        this.wxPayInfo = wxPayInfo;
    }

    /**
     * All values, including amount, are Strings, and nothing here parses them.
     */
    public static class FspayBean {

        public String resultcode;
        public String resultmessage;
        public String orderNo;
        public String amount;
        public String notifyUrl;
        public String payUrl;

        public String getResultcode() {
            return resultcode;
        }

        public void setResultcode(String resultcode) {
            this.resultcode = resultcode;
        }

        public String getResultmessage() {
            return resultmessage;
        }

        public void setResultmessage(String resultmessage) {
            this.resultmessage = resultmessage;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getNotifyUrl() {
            return notifyUrl;
        }

        public void setNotifyUrl(String notifyUrl) {
            this.notifyUrl = notifyUrl;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }
    }
}
