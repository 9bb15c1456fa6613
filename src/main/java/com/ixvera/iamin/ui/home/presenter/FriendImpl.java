/*
 * Declares the friend list and friend removal calls that FriedPresenter implements.
 */
package com.ixvera.iamin.ui.home.presenter;

public interface FriendImpl {

    void getUserList(String pageNo, String pageSize, String userId);

    void putDeleteFriend(String targetUserId);

}
