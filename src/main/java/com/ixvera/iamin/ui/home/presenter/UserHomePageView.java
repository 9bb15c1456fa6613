/*
 * Callbacks through which UserHomePagePresenter delivers its results: the home detail, dynamics,
 * publish permission, unread message count, friend-request withdrawal and comment submission.
 */
package com.ixvera.iamin.ui.home.presenter;

import com.ixvera.Base.BaseView;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.ui.home.bean.UserHomeBean;
import com.ixvera.iamin.ui.home.bean.UserHomeDynamicBean;

public interface UserHomePageView extends BaseView {
    void getHomeDetail(MyBaseResponse<UserHomeBean> response);
    /***
     * 获取用户动态
     */
    void getUserHomeDynamicList(UserHomeDynamicBean response);

    /**
     * 发布判断
     */
    void publishState(boolean canPublish);

    void setMessageNum(String num);

    void getOkOrNo(MyBaseResponse data);

    void putCommentDynamic(MyBaseResponse data);

}
