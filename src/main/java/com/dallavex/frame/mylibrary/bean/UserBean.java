package com.dallavex.frame.mylibrary.bean;

import java.io.Serializable;

/**
 * This is Serializable with no serialVersionUID, so adding or removing fields changes the computed
 * id.
 */
public class UserBean implements Serializable {

    /**
     * This is a long here, while other beans hold baidu_sid as a String.
     */
    public long baidu_sid;
    public String level;
    public String uid;
    public String headpic;
    public String username;
    public String monthly;

    public String exptime;

    public long getBaidu_sid() {
        return baidu_sid;
    }

    public void setBaidu_sid(long baidu_sid) {
        this.baidu_sid = baidu_sid;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMonthly() {
        return monthly;
    }

    public void setMonthly(String monthly) {
        this.monthly = monthly;
    }

    public String getExptime() {
        return exptime;
    }

    public void setExptime(String exptime) {
        this.exptime = exptime;
    }
}
