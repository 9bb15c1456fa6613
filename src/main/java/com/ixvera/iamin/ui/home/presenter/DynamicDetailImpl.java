/*
 * Declares the work-detail fetch and the comment post that DynamicDetailPresenter performs.
 */
package com.ixvera.iamin.ui.home.presenter;

public interface DynamicDetailImpl {
    void getDynamicDetail(String workId,String type);
    void putCommentDynamic(String authorId,String type,String worksId,String content,String issuerId,String topCommentId);
}
