/*
 * Each getter returns "" in place of null, so a missing field shows as blank text instead of
 * failing on null. The class is Serializable, so it can be passed in an Intent.
 */
package com.ixvera.iamin.ui.home.bean;

import java.io.Serializable;

/**
 * The current user as user/getUser returns it, for the invite screens.
 */
public class InviteUserInfo implements Serializable {

    private String id;
    private String avatar;
    private String nickName;
    /**
     * An absent invitation code reads as "", so a caller checking whether a code exists should
     * test for emptiness, not null.
     */
    private String invitationCode;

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

    public String getInvitationCode() {
        return invitationCode == null ? "" : invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }
}
