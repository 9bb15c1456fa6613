package com.ixvera.iamin.bean;

import java.util.List;

/**
 * What a feed card shows of one moment. DynamicStateAdapter, the feeds and the detail screen read
 * rows only through these methods.
 */
public interface BaseDynamicBean {

    String dynamicID();

    /** Remark name or nickname of the issuer, as the card shows it. */
    String dynamicUserName();

    String dynamicRemark();

    String dynamicUserHeader();

    String dynamicTitle();

    String dynamicPublicTime();

    String dynamicAddress();

    int dynamicCommentsNum();

    /** Never null. */
    List<DynamicBeam.CommentRecords> dynamicComments();

    /** Never null, and the bean's own list: changes to it stay on the bean. */
    List<DynamicBeam.LikesBean> dynamicLikes();

    String dynamicBeforeImage();

    String dynamicAfterImage();

    void setDynamicBeforeImage(String url);

    void setDynamicAfterImage(String url);

    /** True when the logged-in user issued this moment. */
    boolean dynamicIsSelf();

    /** True when the moment was posted within its time window. */
    boolean dynamicIsOnTime();

    /** True when the logged-in user is @-tagged on this moment. */
    boolean dynamicAtMe();

    /** Who may see it: 0 everyone, 1 friends only. */
    int dynamicType();
}
