/*
 * Receives SuggestPresenter results as whole responses. putAddFriends gets both the add reply and
 * the recommendation-removal reply, so one handler serves both.
 */
package com.ixvera.iamin.ui.home.presenter;

import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.ui.home.bean.MessageBean;
import com.ixvera.iamin.ui.home.bean.SuggestBean;

import java.util.ArrayList;

public interface SuggestView {
    void getRecommendFriend(MyBaseResponse<ArrayList<SuggestBean>> bean);
    void getSearchUserList(MyBaseResponse<ArrayList<SuggestBean>> bean);
    void putAddFriends(MyBaseResponse bean);
    void getCheckMobiles(MyBaseResponse<ArrayList<MessageBean>> bean);
}
