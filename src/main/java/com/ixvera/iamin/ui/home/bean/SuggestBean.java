/*
 * Holds one suggested or searched user, and the same class is reused for three lists. The string
 * getters return "" for null, and the two flag getters fall back to "0".
 */
package com.ixvera.iamin.ui.home.bean;

import java.io.Serializable;

/**
 * A user row of friend/friend/recommendList (keyed by userId), friend/friend/query and
 * friend/friend/requestList (keyed by id). isAdd and isFriend are "0"/"1" and never null.
 */
public class SuggestBean implements Serializable {

    /**
     * Which of id and userId is filled depends on the list the row came from. The unused one reads
     * as "", so code that reads the wrong key gets an empty id rather than null.
     */
    private String id;
    private String userId;
    private String nickName;
    private String avatar;
    private String isAdd = "0";
    private String isFriend = "0";

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIsAdd() {
        return isAdd == null ? "0" : isAdd;
    }

    public void setIsAdd(String isAdd) {
        this.isAdd = isAdd;
    }

    public String getIsFriend() {
        return isFriend == null ? "0" : isFriend;
    }

    public void setIsFriend(String isFriend) {
        this.isFriend = isFriend;
    }
}
