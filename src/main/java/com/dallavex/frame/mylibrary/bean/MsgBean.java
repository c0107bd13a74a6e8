package com.dallavex.frame.mylibrary.bean;

import java.util.List;

//消息
public class MsgBean {

    /**
     * This is a paged message list.
     */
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

    /**
     * This class is separate from HomeBean.ListBean: id is an int here, and it isn't Serializable.
     */
    public static class ListBean {

        public String headpic;
        public int id;
        public String niname;
        public String remark;
        /**
         * state defaults to 0 when not set.
         */
        public int state;
        public String tel;

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNiname() {
            return niname;
        }

        public void setNiname(String niname) {
            this.niname = niname;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
