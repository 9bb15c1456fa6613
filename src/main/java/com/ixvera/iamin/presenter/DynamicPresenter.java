/*
 * Drives a works feed that also lists friends: each method fills a parameter map, hands it to the
 * inherited addGet or addPost helper, and forwards the reply to the IDynamicView in mBaseView.
 * getData and getFriendData page through two different lists with the same page size,
 * putCommentDynamic posts a comment, getDynamicFragment refetches a single work, and
 * getCheckPublishState reports a yes or no flag. Nothing is stored between calls.
 */
package com.ixvera.iamin.presenter;

import com.ixvera.Base.BasePresenter;
import com.ixvera.adapter.ListBean;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.bean.DynamicBeam;
import com.ixvera.iamin.bean.FriendBean;
import com.ixvera.iamin.intercept.IDynamicView;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class DynamicPresenter extends BasePresenter<IDynamicView> {

    /**
     * Requests one page of works/list, 10 items per page; the list wrapper in response.data goes
     * straight to setDynamic.
     */
    public void getData(int  pageNo) {
        Map<String, Object> myParam = new HashMap<>();
        myParam.put("pageNo",pageNo);
        myParam.put("pageSize",10);
        addGet("works/list", myParam, new ICallback<MyBaseResponse<ListBean<DynamicBeam>>>() {
            @Override
            public void onSuccess(MyBaseResponse<ListBean<DynamicBeam>> response) {
                mBaseView.setDynamic(response.data);
            }

            @Override
            public void onFail(int errorCode, String error) {
                ToastUtils.showShort(error);
                mBaseView.onError();
            }
        });
    }

    /**
     * Same paging scheme as getData but for the friend list, delivered through setFriendData.
     */
    public void getFriendData(int  pageNo) {
        Map<String, Object> myParam = new HashMap<>();
        myParam.put("pageNo",pageNo);
        myParam.put("pageSize",10);
        addGet("friend/friend/list", myParam, new ICallback<MyBaseResponse<ListBean<FriendBean>>>() {
            @Override
            public void onSuccess(MyBaseResponse<ListBean<FriendBean>> response) {
                mBaseView.setFriendData(response.data);
            }

            @Override
            public void onFail(int errorCode, String error) {
                // Both paging requests share this toast plus onError path, and onError takes no
                // argument, so the view cannot tell from it which list failed.
                ToastUtils.showShort(error);
                mBaseView.onError();
            }
        });
    }

    public void getCheckPublishState() {
        Map<String, Object> map = new HashMap<>();
        // The body is empty; the answer comes back as a String in data.
        addPost("works/checkWorks", map, new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> stringMyBaseResponse) {
                // Only the exact string "0" maps to false; "1", any other text or null map to
                // true.
                mBaseView.publishState("0".equals(stringMyBaseResponse.data) ? false : true);
            }

            @Override
            public void onFail(int errorCode, String error) {

            }

        });
    }

    /**
     * The six arguments become the POST body exactly as given; the raw response, not its data, is
     * passed to putCommentDynamic.
     */
    public void putCommentDynamic(String authorId, String type,
                                  String worksId, String content,
                                  String issuerId, String topCommentId) {
        Map<String, Object> map = new HashMap<>();
        map.put("authorId", authorId);
        map.put("type", type);
        map.put("worksId", worksId);
        map.put("content", content);
        map.put("issuerId", issuerId);
        map.put("topCommentId", topCommentId);
        addPost("comment/commentRecord/add", map, new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse response) {
                mBaseView.putCommentDynamic(response);
            }

            @Override
            public void onFail(int errorCode, String error) {
                ToastUtils.showShort(error);
                mBaseView.onError();
            }
        });
    }

    /**
     * detailId is sent as worksId, while position stays local and is passed back with the result
     * so the view knows which row to update.
     */
    public void getDynamicFragment(int position, String detailId) {
        Map<String, Object> map = new HashMap<>();
        map.put("worksId", detailId);
        // Fixed at 2 here, whereas DynamicAllPresenter sends 1 to the same path.
        map.put("type", 2);
        addGet("works/queryById", map, new ICallback<MyBaseResponse<DynamicBeam>>() {
            @Override
            public void onSuccess(MyBaseResponse<DynamicBeam> dynamicBeamMyBaseResponse) {
                mBaseView.getDynamicDetail(position,dynamicBeamMyBaseResponse);
            }

            @Override
            public void onFail(int errorCode, String error) {

            }
        });
    }
}
