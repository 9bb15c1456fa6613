/*
 * A serializable holder for a user: profile fields, several int flags and the sign-in token. Most
 * fields have a getter and a setter. Five flags have only getters, so code here cannot change
 * them. userId and userHeader return the same fields as getId and getAvatar under second names.
 * Every field starts at its Java default (null or 0) until set, so a freshly built UserInfo has no
 * id and no token.
 */
package com.ixvera.iamin.base.bean;

import java.io.Serializable;

/**
 * A user as the server sends it (user/captchaLogin, user/queryUser, user/getUser), plus the
 * sign-in token the app keeps with the signed-in user.
 */
public class UserInfo implements Serializable {
    private String id;
    private String nickName;
    private String avatar;
    /**
     * This is a plain int with no range check here; it defaults to 0.
     */
    private int sex;
    private String friendRemark;
    private String invitationCode;
    /**
     * 0 until the first-login profile has been filled in.
     */
    private int isPerfectInformation;
    /**
     * recommendFlag, commentFlag, pushFlag, inviteFlag and friendMessageFlag have getters only, so
     * they keep whatever value the object was built with.
     */
    private int recommendFlag;
    private int commentFlag;
    private int pushFlag;
    private int inviteFlag;
    private int friendMessageFlag;
    /**
     * The field keeps its snake_case name. The isPassword getter returns this int, not a boolean,
     * so callers compare it with 0.
     */
    private int is_password;
    /**
     * The token is null on a new UserInfo. It is read and written only through its getter and
     * setter.
     */
    private String userToken;

    public String getId() {
        return id;
    }

    /**
     * The same id as getId().
     */
    public String userId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * The avatar URL.
     */
    public String userHeader() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public int getIsPerfectInformation() {
        return isPerfectInformation;
    }

    public void setIsPerfectInformation(int isPerfectInformation) {
        this.isPerfectInformation = isPerfectInformation;
    }

    public int getRecommendFlag() {
        return recommendFlag;
    }

    public int getCommentFlag() {
        return commentFlag;
    }

    public int getPushFlag() {
        return pushFlag;
    }

    public int getInviteFlag() {
        return inviteFlag;
    }

    public int getFriendMessageFlag() {
        return friendMessageFlag;
    }

    /**
     * Whether a payment password is set (0 = not set).
     */
    public int isPassword() {
        return is_password;
    }

    /**
     * The only writer of is_password; any int is accepted, and no check limits it to 0 or 1.
     */
    public void setIs_password(int is_password) {
        this.is_password = is_password;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
