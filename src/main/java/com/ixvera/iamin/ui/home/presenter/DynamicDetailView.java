package com.ixvera.iamin.ui.home.presenter;

import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.bean.DynamicBeam;

import java.util.List;

/**
 * Receives results from DynamicDetailPresenter; deleteComment gets back the list position the
 * caller passed in.
 */
public interface DynamicDetailView {
    void getDynamicDetail(MyBaseResponse<DynamicBeam> bean);
    void putCommentDynamic(MyBaseResponse bean);
    void deleteComment(int pos);
    void setComment(List<DynamicBeam.CommentRecords> list);
    void setError();
}
