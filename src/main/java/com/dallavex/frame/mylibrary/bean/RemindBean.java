package com.dallavex.frame.mylibrary.bean;

/**
 * This is a reminder entry. All fields are Strings and stay null when not set.
 */
public class RemindBean {

    public String headpic;
    public String id;
    public String heart_name;
    public String heart_uid;
    public String remind_icon;
    public String remind_name;
    public String time;

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHeart_name() {
        return heart_name;
    }

    public void setHeart_name(String heart_name) {
        this.heart_name = heart_name;
    }

    public String getHeart_uid() {
        return heart_uid;
    }

    public void setHeart_uid(String heart_uid) {
        this.heart_uid = heart_uid;
    }

    public String getRemind_icon() {
        return remind_icon;
    }

    public void setRemind_icon(String remind_icon) {
        this.remind_icon = remind_icon;
    }

    public String getRemind_name() {
        return remind_name;
    }

    public void setRemind_name(String remind_name) {
        this.remind_name = remind_name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
