/*
 * Loads a page of the user's friends and removes a friend, reporting each outcome to the
 * FriendView passed in. Both calls build a ProRequest against a getUrl2 path. The list is a GET,
 * and its failure calls onError without passing a message. The delete is a POST, and its failure
 * shows the server message as a toast.
 */
package com.ixvera.iamin.ui.home.presenter;

import android.app.Activity;

import com.ixvera.iamin.base.RequestApi;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.ui.home.bean.FriendsBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ToastUtils;

public class FriedPresenter implements FriendImpl{

    private Activity mActivity;
    private FriendView mView;
    public FriedPresenter(Activity activity, FriendView view) {
        this.mActivity = activity;
        this.mView = view;
    }

    /**
     * The paging values go out as the strings given, with no parsing or range check. A list
     * failure reaches the view only through onError.
     */
    @Override
    public void getUserList(String pageNo, String pageSize, String userId) {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl2("friend/friend/list"))
                .addParam("pageNo", pageNo)
                .addParam("pageSize", pageSize)
                .addParam("userId", "")
                .build()
                .getAsync(new ICallback<MyBaseResponse<FriendsBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<FriendsBean> bean) {
                        mView.getUserList(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        mView.onError();
                    }
                });
    }
    /**
     * Only targetUserId is sent. The raw response is handed to the view whatever its data holds.
     */
    @Override
    public void putDeleteFriend(String targetUserId) {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl2("friend/friend/del"))
                .addParam("targetUserId", targetUserId)
                .build()
                .postAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse bean) {
                            mView.putDeleteFriend(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }
}
