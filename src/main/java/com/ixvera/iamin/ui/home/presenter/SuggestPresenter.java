/*
 * Finds people to befriend and acts on them for the SuggestView passed in: recommended users, a
 * keyword search, adding a friend, dropping a recommendation and checking phone numbers. Each
 * method builds a ProRequest to a friend/friend path through RequestApi.getUrl2 and runs it
 * asynchronously. Only the add call is a POST; the rest are GETs. On success the whole response
 * goes to a view method. The add and the recommendation-removal calls share putAddFriends, so one
 * handler serves both.
 */
package com.ixvera.iamin.ui.home.presenter;

import android.app.Activity;

import com.ixvera.iamin.base.RequestApi;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.ui.home.bean.MessageBean;
import com.ixvera.iamin.ui.home.bean.SuggestBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.ArrayList;

public class SuggestPresenter implements SuggestImpl {

    private Activity mActivity;
    private SuggestView mView;

    public SuggestPresenter(Activity activity, SuggestView view) {
        this.mActivity = activity;
        this.mView = view;
    }

    /**
     * Sends userId as the only parameter and returns the recommendation list response to the view.
     */
    @Override
    public void getRecommendFriend(String userId) {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl2("friend/friend/recommendList"))
                .addParam("userId", userId)
                .build()
                .getAsync(new ICallback<MyBaseResponse<ArrayList<SuggestBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<ArrayList<SuggestBean>> bean) {
                        mView.getRecommendFriend(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {

                    }
                });
    }
    /* 搜索用户信息列表*/
    @Override
    public void getSearchUserList(String keywords, String targetUserId) {

        // The search sends keywords as its parameter, and the matching users come back as a list
        // response.
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl2("friend/friend/query"))
                .addParam("keywords", keywords)
                .build()
                .getAsync(new ICallback<MyBaseResponse<ArrayList<SuggestBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<ArrayList<SuggestBean>> bean) {
                        mView.getSearchUserList(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                    }
                });
    }
    /**
     * 添加好友*/
    @Override
    public void putAddFriends(String targetUserId) {
        // A POST carrying targetUserId; the raw response goes to putAddFriends.
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl2("friend/friend/add"))
                .addParam("targetUserId", targetUserId)
                .build()
                .postAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse bean) {
                            mView.putAddFriends(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {

                    }
                });
    }
    /**
     * 不感兴趣推荐用户信息*/
    @Override
    public void putFriendRecommendDel(String targetUserId){
        // Drops a recommended user by targetUserId with a GET, and reports through putAddFriends,
        // the same callback the add request uses.
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl2("friend/friend/recommendDel"))
                .addParam("targetUserId", targetUserId)
                .build()
                .getAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse bean) {
                        mView.putAddFriends(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {

                    }
                });
    }

    /**
     *  通讯录好友
     * */
    @Override
    public void getCheckMobiles(String mobiles) {
        // The numbers arrive as one string and are sent unchanged under the key targetList. The
        // reply is a list of MessageBean entries.
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl2("friend/friend/checkMobiles"))
                .addParam("targetList", mobiles)
                .build()
                .getAsync(new ICallback<MyBaseResponse<ArrayList<MessageBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<ArrayList<MessageBean>> bean) {
                        mView.getCheckMobiles(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {

                    }
                });

    }
}
