/*
 * Reply bean of the alarm contact list: a list of ListBean rows, each holding a contact's phone
 * number, its row id and its kind.
 */
package com.dallavex.frame.mylibrary.bean;

import java.util.List;

/**
 * The emergency contacts of the one-key alarm.
 */
public class AkeyAlarmBean {

    /**
     * Gson leaves this null when the reply has no list, so callers must check it before iterating.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * id is an int; type is 1 (friend) or 2 (family).
     */
    public static class ListBean {

        public int id;
        public String tel;
        public int type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
