package com.ixvera.iamin.ui.home.presenter;

/**
 * User home page: profile detail, commenting, and that user's dynamic list. putCommentDynamic has
 * the same parameters as in DynamicDetailImpl.
 */
public interface UserHomePageImpl {
    void getHomeDetaile(String userId);
    void putCommentDynamic(String work_id,String type,String issuer_id,String content,String target_id,String topCommentId);
    void getUserHomeDynamicList(String userid);
}
