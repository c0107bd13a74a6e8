/*
 * Reply bean of user/getUserCenter with three nested parts: the user, a LinkBean of page addresses
 * and a ShareBean of share text. The outer class is not Serializable but its two nested classes
 * are, so the link and share parts can be passed as Serializable values on their own, while the
 * whole bean cannot. Every field is public, and each getter or setter reads or writes it directly.
 */
package com.dallavex.frame.mylibrary.bean;

import java.io.Serializable;

/**
 * User centre: the user, the web page links and the share text. LinkBean and ShareBean are also
 * fields of the Serializable HomeBean, so they are Serializable too.
 */
public class UserInfoBean {

    /**
     * Gson leaves this null when the reply has no userinfo, so readers must check it.
     */
    public UserBean userinfo;
    public LinkBean link;
    public ShareBean share;

    public UserBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserBean userinfo) {
        this.userinfo = userinfo;
    }

    public LinkBean getLink() {
        return link;
    }

    public void setLink(LinkBean link) {
        this.link = link;
    }

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    /**
     * Web page addresses; all Strings.
     */
    public static class LinkBean implements Serializable {

        /**
         * Field names match the JSON keys, so renaming one breaks parsing unless a SerializedName
         * is added.
         */
        public String faq;
        public String agreement;
        public String privacy;
        /**
         * These are numbered fields rather than a list, so each image address maps to its own
         * fixed key in the reply.
         */
        public String course_img_1;
        public String course_img_2;
        public String course_img_3;

        public String getFaq() {
            return faq;
        }

        public void setFaq(String faq) {
            this.faq = faq;
        }

        public String getAgreement() {
            return agreement;
        }

        public void setAgreement(String agreement) {
            this.agreement = agreement;
        }

        public String getPrivacy() {
            return privacy;
        }

        public void setPrivacy(String privacy) {
            this.privacy = privacy;
        }

        public String getCourse_img_1() {
            return course_img_1;
        }

        public void setCourse_img_1(String course_img_1) {
            this.course_img_1 = course_img_1;
        }

        public String getCourse_img_2() {
            return course_img_2;
        }

        public void setCourse_img_2(String course_img_2) {
            this.course_img_2 = course_img_2;
        }

        public String getCourse_img_3() {
            return course_img_3;
        }

        public void setCourse_img_3(String course_img_3) {
            this.course_img_3 = course_img_3;
        }
    }

    /**
     * Text and link of the share popup.
     */
    public static class ShareBean implements Serializable {

        /**
         * These three strings fill the share popup; none of them is checked for null here.
         */
        public String url;
        public String title;
        public String content;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
