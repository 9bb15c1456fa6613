/*
 * Declares home-page calls keyed by user id, plus the same six-argument comment post as
 * DynamicDetailImpl.
 */
package com.ixvera.iamin.ui.home.presenter;

public interface UserHomePageImpl {
    void getHomeDetail(String userId);
    void putCommentDynamic(String authorId,String type,String worksId,String content,String issuerId,String topCommentId);
    void getUserHomeDynamicList(String userid);
}
