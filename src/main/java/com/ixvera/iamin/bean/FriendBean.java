package com.ixvera.iamin.bean;

import java.io.Serializable;

/**
 * One row of friend/friend/list as the friend feed reads it; the feed only needs the list total.
 */
public class FriendBean implements Serializable {

    private String id;
    private String nickName;
    private String avatar;
    private String friendRemark;

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFriendRemark() {
        return friendRemark;
    }
}
