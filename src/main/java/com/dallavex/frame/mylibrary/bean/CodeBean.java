/*
 * Reply bean of user/getverification holding only the token string, which has a getter but no
 * setter.
 */
package com.dallavex.frame.mylibrary.bean;

/**
 * Answer to a verification code request. verify_list is the request's token, sent back with the
 * code at login.
 */
public class CodeBean {

    public String verify_list;

    public String getVerify_list() {
        return verify_list;
    }
}
