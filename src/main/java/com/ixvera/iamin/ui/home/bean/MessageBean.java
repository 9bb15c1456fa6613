package com.ixvera.iamin.ui.home.bean;

import java.io.Serializable;

/**
 * A phone contact, sent to friend/friend/checkMobiles as targetList and returned by it. flag 1
 * means the mobile belongs to a registered user, whose user id is id.
 */
public class MessageBean implements Serializable {

    private String name;
    private String mobile;
    private String avatar;
    private int flag;
    private String id;

    public MessageBean() {
    }

    public MessageBean(String name, String mobile, String avatar, int flag, String id) {
        this.name = name;
        this.mobile = mobile;
        this.avatar = avatar;
        this.flag = flag;
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
