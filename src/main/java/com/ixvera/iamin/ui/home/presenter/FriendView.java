/*
 * Receives FriedPresenter results: the list page, a list failure through onError, and the delete
 * response.
 */
package com.ixvera.iamin.ui.home.presenter;

import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.ui.home.bean.FriendsBean;

public interface FriendView {

    void getUserList(MyBaseResponse<FriendsBean> bean);
    void onError();
    void putDeleteFriend(MyBaseResponse bean);
}
