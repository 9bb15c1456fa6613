/*
 * Declares the recommendation, search, add, recommendation-removal and phone-number check calls
 * that SuggestPresenter carries out.
 */
package com.ixvera.iamin.ui.home.presenter;

public interface SuggestImpl {

    void getRecommendFriend(String userId);

    void getSearchUserList(String keywords, String targetUserId);

    void putAddFriends(String targetUserId);

    void putFriendRecommendDel(String targetUserId);

    void getCheckMobiles(String mobiles);
}
