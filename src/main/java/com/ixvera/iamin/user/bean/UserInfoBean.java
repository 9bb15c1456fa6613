package com.ixvera.iamin.user.bean;

import com.ixvera.iamin.base.bean.UserInfo;

import java.io.Serializable;

/**
 * The sign-in answer: {token, user}.
 */
public class UserInfoBean implements Serializable {
    public String token;
    public UserInfo user;

    public String getToken() {
        return token;
    }

    /**
     * The signed-in user: the same object as the field user.
     */
    public UserInfo getData() {
        return user;
    }
}
