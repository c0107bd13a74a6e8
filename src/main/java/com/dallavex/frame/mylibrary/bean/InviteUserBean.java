package com.dallavex.frame.mylibrary.bean;

/**
 * friendid and baidu_sid are Strings. is_friend is an int and defaults to 0.
 */
public class InviteUserBean {

    public String baidu_sid;
    public String friendid;
    public int is_friend;

    public String getBaidu_sid() {
        return baidu_sid;
    }

    public void setBaidu_sid(String baidu_sid) {
        this.baidu_sid = baidu_sid;
    }

    public String getFriendid() {
        return friendid;
    }

    public void setFriendid(String friendid) {
        this.friendid = friendid;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }
}
