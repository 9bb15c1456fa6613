/*
 * Carries one user's home-page profile plus their works, as a serializable bean filled from data
 * and read by the UI. Every String getter and setter maps null to "", so string fields read back
 * as "" and never null, while the int flags default to 0. The nested works object is passed
 * through unchanged and may be null.
 */
package com.ixvera.iamin.ui.home.bean;

import com.ixvera.iamin.bean.DynamicBeam;

import java.io.Serializable;

public class UserHomeDynamicBean implements Serializable {

    /**
     * Read and written through getId/setId with the same null-to-empty rule as the other strings.
     */
    private String id ;

    private String nickName ;

    private String avatar ;

    private String backGround ;
    /**
     * Integer code with no mapping in this class; callers decide what each value means.
     */
    private int sex ;

    private String birthday ;

    private String mobile ;

    /**
     * Plain counter with no range check, so any int stored here is returned as-is.
     */
    private int friendCount ;

    /**
     * Integer relationship flag like isAdd and isAdded below; the bean attaches no meaning to its
     * values and only stores what it is given.
     */
    private int isFriend  ;
    ////判断用户是否正在被添加好友
    private int isAdd  ;
    ////判断用户是否已经添加
    private int isAdded ;

    /**
     * Remark, invitation code and synopsis follow the null-to-empty rule through their accessors.
     */
    private String friendRemark ;
    private String invitationCode ;
    private String synopsis ;
    /**
     * The one non-String reference without a null guard: getWorks returns null when nothing was
     * set.
     */
    private DynamicBeam works;

    /**
     * Guarding on both read and write keeps "" even if the field was filled without the setter,
     * for example by deserialization.
     */
    public String getAvatar() {
        return avatar==null?"":avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar==null?"":avatar;
    }

    public String getBackGround() {
        return backGround==null?"":backGround;
    }

    public void setBackGround(String backGround) {
        this.backGround = backGround==null?"":backGround;
    }

    public String getBirthday() {
        return birthday==null?"":birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday==null?"":birthday;
    }

    public int getFriendCount() {
        return friendCount;
    }

    public void setFriendCount(int friendCount) {
        this.friendCount = friendCount;
    }

    public String getFriendRemark() {
        return friendRemark==null?"":friendRemark;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark==null?"":friendRemark;
    }

    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id==null?"":id;
    }

    public String getInvitationCode() {
        return invitationCode==null?"":invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode==null?"":invitationCode;
    }

    public int getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(int isAdd) {
        this.isAdd = isAdd;
    }

    public int getIsAdded() {
        return isAdded;
    }

    public void setIsAdded(int isAdded) {
        this.isAdded = isAdded;
    }

    public int getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public String getMobile() {
        return mobile==null?"":mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile==null?"":mobile;
    }

    public String getNickName() {
        return nickName==null?"":nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName==null?"":nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSynopsis() {
        return synopsis==null?"":synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis==null?"":synopsis;
    }

    /**
     * Returns the stored reference itself, so changes made through it affect this bean.
     */
    public DynamicBeam getWorks() {
        return works;
    }

    public void setWorks(DynamicBeam works) {
        this.works = works;
    }
}
