package com.ixvera.iamin.ui.home.presenter;

/**
 * Contract for loading one work's detail and posting a comment on it.
 */
public interface DynamicDetailImpl {
    void getDynamicDetail(String work_id,String type);
    void putCommentDynamic(String work_id,String type,String issuer_id,String content,String target_id,String topCommentId);
}
