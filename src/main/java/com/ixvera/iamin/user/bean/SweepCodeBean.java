/*
 * Holds a user's profile as read-only data. It has no setters, and each getter returns its field
 * as is, so any getter can return null when its field was never filled.
 */
package com.ixvera.iamin.user.bean;

/**
 * 用户资料（user/queryUser）
 */
public class SweepCodeBean {
    private String avatar;
    private String nickName;
    //"0" 女，"1" 男
    private String sex;
    private String friendRemark;
    //yyyy-MM-dd
    private String birthday;
    private String synopsis;

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getSynopsis() {
        return synopsis;
    }
}
