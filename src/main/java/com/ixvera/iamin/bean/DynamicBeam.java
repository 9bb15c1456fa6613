/*
 * Holds one moment with its comments, @-records and likes, and exposes them to BaseDynamicBean
 * readers. Each String getter turns null into "". Each list getter replaces a null list with a new
 * ArrayList and keeps it, so callers can iterate and add without null checks, and their changes
 * stay on the bean. The dynamic* methods map the interface onto these fields. dynamicIsSelf and
 * dynamicAtMe compare issuer ids with AccountManger's current user id, so their answers follow
 * whoever is signed in when they are called. The nested types are Serializable too, so the whole
 * object graph can be Java-serialized.
 */
package com.ixvera.iamin.bean;

import android.text.TextUtils;

import com.ixvera.iamin.base.manager.AccountManger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One moment ("works") as the server sends it: works/list, works/listAll, works/queryById,
 * works/getWorksHistoryByDate and user/queryUser (works). Field names are the JSON keys.
 */
public class DynamicBeam implements BaseDynamicBean, Serializable {

    private String id;
    /**
     * Compared with the signed-in user's id by dynamicIsSelf.
     */
    private String issuerId;
    private String nickName;
    private String avatar;
    /**
     * dynamicUserName prefers this over nickName whenever it is non-empty.
     */
    private String friendRemark;
    private String title;
    /**
     * Returned as dynamicAddress.
     */
    private String city;
    private String issuerSite;
    /** The front-camera (selfie) GIF, shown first. */
    private String frontImgUrl;
    /** The back-camera GIF. */
    private String versoImgUrl;
    /** 0 everyone, 1 friends only. */
    private int showType;
    /**
     * Returned as-is by dynamicPublicTime; the bean never parses or formats it.
     */
    private String timeDiff;
    /**
     * The count reported by dynamicCommentsNum. It is read directly, so it can differ from
     * commentRecords.size().
     */
    private int commentNum;
    /** 1 when posted within the time window. */
    private int isOnTime;
    private List<CommentRecords> commentRecords;
    /** The @-records: one per tagged friend, issuerId = the tagged user. */
    private List<CommentRecords> twoRecords;
    private List<LikesBean> likes;

    public String getId() {
        // Null becomes "", so callers can compare and display it without checks. Setters store
        // null as given.
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIssuerId() {
        return issuerId == null ? "" : issuerId;
    }

    public void setIssuerId(String issuerId) {
        this.issuerId = issuerId;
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

    public String getFriendRemark() {
        return friendRemark == null ? "" : friendRemark;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIssuerSite() {
        return issuerSite == null ? "" : issuerSite;
    }

    public void setIssuerSite(String issuerSite) {
        this.issuerSite = issuerSite;
    }

    public String getFrontImgUrl() {
        return frontImgUrl == null ? "" : frontImgUrl;
    }

    public void setFrontImgUrl(String frontImgUrl) {
        this.frontImgUrl = frontImgUrl;
    }

    public String getVersoImgUrl() {
        return versoImgUrl == null ? "" : versoImgUrl;
    }

    public void setVersoImgUrl(String versoImgUrl) {
        this.versoImgUrl = versoImgUrl;
    }

    /**
     * An int that was never set reads 0, which means visible to everyone.
     */
    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getTimeDiff() {
        return timeDiff == null ? "" : timeDiff;
    }

    public void setTimeDiff(String timeDiff) {
        this.timeDiff = timeDiff;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getIsOnTime() {
        // Defaults to 0 when never set, so dynamicIsOnTime is then false.
        return isOnTime;
    }

    public void setIsOnTime(int isOnTime) {
        this.isOnTime = isOnTime;
    }

    public List<CommentRecords> getCommentRecords() {
        // Creates the list on first use and keeps it, so an add on the returned list stays on the
        // bean. After setCommentRecords(null), the next get starts a fresh empty list.
        if (commentRecords == null) {
            commentRecords = new ArrayList<>();
        }
        return commentRecords;
    }

    public void setCommentRecords(List<CommentRecords> commentRecords) {
        this.commentRecords = commentRecords;
    }

    public List<CommentRecords> getTwoRecords() {
        if (twoRecords == null) {
            twoRecords = new ArrayList<>();
        }
        return twoRecords;
    }

    public void setTwoRecords(List<CommentRecords> twoRecords) {
        this.twoRecords = twoRecords;
    }

    public List<LikesBean> getLikes() {
        if (likes == null) {
            likes = new ArrayList<>();
        }
        return likes;
    }

    public void setLikes(List<LikesBean> likes) {
        this.likes = likes;
    }

    @Override
    public String dynamicID() {
        return getId();
    }

    @Override
    public String dynamicUserName() {
        // Checks the raw field, so both null and "" fall back to the nickname. Example: remark ""
        // with nickname "Ann" gives "Ann"; remark "Bo" gives "Bo".
        return TextUtils.isEmpty(friendRemark) ? getNickName() : friendRemark;
    }

    @Override
    public String dynamicRemark() {
        return getFriendRemark();
    }

    @Override
    public String dynamicUserHeader() {
        return getAvatar();
    }

    @Override
    public String dynamicTitle() {
        return getTitle();
    }

    @Override
    public String dynamicPublicTime() {
        return getTimeDiff();
    }

    @Override
    public String dynamicAddress() {
        return getCity();
    }

    @Override
    public int dynamicCommentsNum() {
        return commentNum;
    }

    @Override
    public List<CommentRecords> dynamicComments() {
        return getCommentRecords();
    }

    @Override
    public List<LikesBean> dynamicLikes() {
        return getLikes();
    }

    @Override
    public String dynamicBeforeImage() {
        return getFrontImgUrl();
    }

    @Override
    public String dynamicAfterImage() {
        return getVersoImgUrl();
    }

    @Override
    public void setDynamicBeforeImage(String url) {
        // Bypasses setFrontImgUrl but has the same effect; a null url still reads back as "".
        frontImgUrl = url;
    }

    @Override
    public void setDynamicAfterImage(String url) {
        versoImgUrl = url;
    }

    @Override
    public boolean dynamicIsSelf() {
        // getIssuerId never returns null, so equals is safe here. If the current user id is null,
        // the result is false.
        return getIssuerId().equals(AccountManger.getInstance().getUserId());
    }

    @Override
    public boolean dynamicIsOnTime() {
        // Only exactly 1 counts as on time; 0 or any other value gives false.
        return isOnTime == 1;
    }

    @Override
    public boolean dynamicAtMe() {
        String userId = AccountManger.getInstance().getUserId();
        // Stops at the first @-record whose issuerId equals the current user; an empty list gives
        // false.
        for (CommentRecords record : getTwoRecords()) {
            if (record.getIssuerId().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int dynamicType() {
        return showType;
    }

    /**
     * A comment (commentType "1") or an @-record on a moment. issuer* name the user it replies to
     * or tags; children are the replies under a top-level comment.
     */
    public static class CommentRecords implements Serializable {
        private String id;
        private String worksId;
        private String userId;
        private String authorId;
        private String nickName;
        private String avatar;
        private String content;
        private String releaseTime;
        /**
         * Read by dynamicAtMe as the tagged user when this record sits in twoRecords.
         */
        private String issuerId;
        private String issuerNickName;
        private String issuerAvatar;
        private String issuerFriendRemark;
        private String commentType;
        private List<ChildrenBean> children;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWorksId() {
            return worksId == null ? "" : worksId;
        }

        public void setWorksId(String worksId) {
            this.worksId = worksId;
        }

        public String getUserId() {
            return userId == null ? "" : userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getAuthorId() {
            return authorId == null ? "" : authorId;
        }

        public void setAuthorId(String authorId) {
            this.authorId = authorId;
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

        public String getContent() {
            return content == null ? "" : content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getReleaseTime() {
            return releaseTime == null ? "" : releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public String getIssuerId() {
            return issuerId == null ? "" : issuerId;
        }

        public void setIssuerId(String issuerId) {
            this.issuerId = issuerId;
        }

        public String getIssuerNickName() {
            return issuerNickName == null ? "" : issuerNickName;
        }

        public void setIssuerNickName(String issuerNickName) {
            this.issuerNickName = issuerNickName;
        }

        public String getIssuerAvatar() {
            return issuerAvatar == null ? "" : issuerAvatar;
        }

        public void setIssuerAvatar(String issuerAvatar) {
            this.issuerAvatar = issuerAvatar;
        }

        public String getIssuerFriendRemark() {
            return issuerFriendRemark == null ? "" : issuerFriendRemark;
        }

        public void setIssuerFriendRemark(String issuerFriendRemark) {
            this.issuerFriendRemark = issuerFriendRemark;
        }

        /** "1" a normal comment; anything else an @-record. */
        public String getCommentType() {
            // A record with no type reads as a normal comment.
            return commentType == null ? "1" : commentType;
        }

        public void setCommentType(String commentType) {
            this.commentType = commentType;
        }

        public List<ChildrenBean> getChildren() {
            // Same lazy, kept list as the outer getters, so replies added to it stay on the
            // comment.
            if (children == null) {
                children = new ArrayList<>();
            }
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }
    }

    /** A reply under a top-level comment. */
    public static class ChildrenBean implements Serializable {
        private String id;
        private String userId;
        private String nickName;
        private String avatar;
        private String content;
        private String releaseTime;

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

        public String getContent() {
            return content == null ? "" : content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getReleaseTime() {
            return releaseTime == null ? "" : releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }
    }

    /**
     * One emoji reaction: the liker's selfie with the emoji image. type is client-only: 0 a real
     * like, 1 the "+N" entry of a like strip, whose N is text.
     */
    public static class LikesBean implements Serializable {
        private String userId;
        private String nickName;
        private String selfie;
        private String phizImg;
        /** Server flag: the like strip hides the avatar border when it is 1. */
        private int isWorks;
        /**
         * Transient fields are skipped by Java serialization, so after a round trip type reads 0
         * and the entry counts as a real like.
         */
        private transient int type;
        /**
         * The N of a "+N" entry; it only has meaning when type is 1.
         */
        private transient int text;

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

        public String getSelfie() {
            return selfie == null ? "" : selfie;
        }

        public void setSelfie(String selfie) {
            this.selfie = selfie;
        }

        public String getPhizImg() {
            return phizImg == null ? "" : phizImg;
        }

        public void setPhizImg(String phizImg) {
            this.phizImg = phizImg;
        }

        public int getIsWorks() {
            return isWorks;
        }

        public void setIsWorks(int isWorks) {
            this.isWorks = isWorks;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getText() {
            return text;
        }

        public void setText(int text) {
            this.text = text;
        }
    }
}
