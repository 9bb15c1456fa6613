/*
 * Declares the friend-request list, handle, and withdraw calls that RequestPresenter performs.
 */
package com.ixvera.iamin.ui.home.presenter;

public interface RequestImpl {

    void getRequestList(String type, String pageNo, String pageSize);

    void getOkOrNo(String state, String targetUserId);

    void getRequestRepeal(String targetUserId);
}
