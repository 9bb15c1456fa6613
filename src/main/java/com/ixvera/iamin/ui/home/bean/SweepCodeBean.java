/*
 * Holds a scanned user's card, and each getter returns "" instead of null so the card can be
 * filled without checks. The user package has a class with the same name that lacks id and returns
 * raw values, so imports must pick the right one.
 */
package com.ixvera.iamin.ui.home.bean;

import java.io.Serializable;

/**
 * The scanned user's card, from user/queryUser.
 */
public class SweepCodeBean implements Serializable {

    private String id;
    private String avatar;
    private String nickName;
    private String synopsis;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSynopsis() {
        return synopsis == null ? "" : synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }
}
