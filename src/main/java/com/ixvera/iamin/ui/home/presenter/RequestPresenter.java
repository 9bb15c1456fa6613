/*
 * Handles friend requests for the RequestView given at construction: it lists them, accepts or
 * rejects one, and withdraws one. All three send GET requests to friend/friend paths. getOkOrNo
 * shows a loading dialog and closes it in both callbacks. Both getOkOrNo and getRequestRepeal
 * report through the view's getOkOrNo, so that callback must cope with either response. List
 * failures show the server message as a toast.
 */
package com.ixvera.iamin.ui.home.presenter;

import android.app.Activity;

import com.ixvera.iamin.base.RequestApi;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.ui.home.bean.SuggestBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.utils.ProgressUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

public class RequestPresenter implements RequestImpl {

    private Activity mActivity;
    private RequestView mView;

    public RequestPresenter(Activity activity, RequestView mView) {
        this.mActivity = activity;
        this.mView = mView;
    }

    /** 我的好友申请列表*/
    @Override
    public void getRequestList(String state, String page, String size) {
        // The first argument, named state here, is sent under the key type. The paging strings go
        // as pageNo and pageSize.
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl2("friend/friend/requestList"))
                .addParam("type", state)
                .addParam("pageNo", page)
                .addParam("pageSize", size)
                .build()
                .getAsync(new ICallback<MyBaseResponse<ArrayList<SuggestBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<ArrayList<SuggestBean>> bean) {
                            mView.getRequestList(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });

    }
    /** 处理好友申请*/
    @Override
    public void getOkOrNo(String state, String targetUserId) {
        // The dialog goes up before the request is built, and both callbacks dismiss it.
        ProgressUtils.showDialog(mActivity,"");

        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl2("friend/friend/check"))
                .addParam("state", state)
                .addParam("targetUserId", targetUserId)
                .build()
                .getAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse bean) {
                        // The view is told first and the dialog is closed after, so whatever the
                        // view does runs while the dialog is still showing.
                        mView.getOkOrNo(bean);
                        ProgressUtils.dismissDialog();
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        ToastUtils.showShort(msg);
                        ProgressUtils.dismissDialog();
                    }
                });
    }
    /**
     * 撤销好友请求*/
    @Override
    public void getRequestRepeal(String targetUserId) {
        // Withdraws by targetUserId. On success a fixed toast is shown, then the response goes to
        // getOkOrNo, the same view callback the check request uses.
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl2("friend/friend/requestRepeal"))
                .addParam("targetUserId", targetUserId)
                .build()
                .getAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse bean) {
                        ToastUtils.showShort("已撤销");
                        mView.getOkOrNo(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {

                    }
                });
    }
}
