package com.dallavex.frame.mylibrary.bean;

/**
 * Every field is a String, including power and mode. Setters come before getters, but each field
 * has both.
 */
public class PositionAppointBean {

    public String baidu_sid;
    public String id;
    public String name;
    public String address;
    public String utel;
    public String pointid;
    public String nickname;
    public String headpic;
    public String power;
    public String mode;

    public void setBaidu_sid(String baidu_sid) {
        this.baidu_sid = baidu_sid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setUtel(String utel) {
        this.utel = utel;
    }

    public void setPointid(String pointid) {
        this.pointid = pointid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getBaidu_sid() {
        return baidu_sid;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getUtel() {
        return utel;
    }

    public String getPointid() {
        return pointid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadpic() {
        return headpic;
    }

    public String getPower() {
        return power;
    }

    public String getMode() {
        return mode;
    }
}
