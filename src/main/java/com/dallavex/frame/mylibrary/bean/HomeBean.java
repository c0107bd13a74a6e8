package com.dallavex.frame.mylibrary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * This is Serializable, so every field type must be too, or writing it throws
 * NotSerializableException. No serialVersionUID is declared, so changing the fields changes the
 * computed one.
 */
public class HomeBean implements Serializable {
    /**
     * This is an int, and it defaults to 0 when not set.
     */
    public int alarm;
    public HomeDetailsBean heart_list;

    public UserInfoBean.LinkBean link;
    public UserInfoBean.ShareBean share;
    public UserBean userinfo;

    public int getAlarm() {
        return alarm;
    }

    public void setAlarm(int alarm) {
        this.alarm = alarm;
    }

    public HomeDetailsBean getHeart_list() {
        return heart_list;
    }

    public void setHeart_list(HomeDetailsBean heart_list) {
        this.heart_list = heart_list;
    }

    public UserInfoBean.LinkBean getLink() {
        return link;
    }

    public void setLink(UserInfoBean.LinkBean link) {
        this.link = link;
    }

    public UserInfoBean.ShareBean getShare() {
        return share;
    }

    public void setShare(UserInfoBean.ShareBean share) {
        this.share = share;
    }

    public UserBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserBean userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * This is the paged list nested in HomeBean. It is Serializable for the same reason as the
     * outer class.
     */
    public static class HomeDetailsBean implements Serializable {

        public int lastepage;
        public List<ListBean> list;

        public int getLastepage() {
            return lastepage;
        }

        public void setLastepage(int lastepage) {
            this.lastepage = lastepage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

    }

    /**
     * This type is also reused by MyCarePeopleBean. baidu_sid is a String here but a long in
     * UserBean, so comparing the two needs a conversion.
     */
    public static class ListBean implements Serializable {

        public String address;
        public String baidu_sid;
        public String heart_uid;
        public String id;
        public String img;
        /**
         * Coordinates default to 0.0 when not set.
         */
        public double latitude;
        public double longitude;
        public String name;
        public String tel;
        public String time;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBaidu_sid() {
            return baidu_sid;
        }

        public void setBaidu_sid(String baidu_sid) {
            this.baidu_sid = baidu_sid;
        }

        public String getHeart_uid() {
            return heart_uid;
        }

        public void setHeart_uid(String heart_uid) {
            this.heart_uid = heart_uid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

}
