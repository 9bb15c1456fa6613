/*
 * Drives the all-works feed screen: each method builds a parameter map, passes it with a path and
 * a callback to the addGet or addPost helpers inherited from BasePresenter, and relays the reply
 * to the IDynamicAllView held in mBaseView. getData pages through the list, putCommentDynamic
 * posts a comment, getDynamicFragment reloads one work, and getCheckPublishState reports whether
 * publishing is allowed. No state is kept between calls, and every callback uses mBaseView, so it
 * must still refer to a view when the reply arrives.
 */
package com.ixvera.iamin.presenter;

import com.ixvera.Base.BasePresenter;
import com.ixvera.adapter.ListBean;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.bean.DynamicBeam;
import com.ixvera.iamin.intercept.IDynamicAllView;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class DynamicAllPresenter extends BasePresenter<IDynamicAllView> {



    public void getCheckPublishState() {
        Map<String, Object> map = new HashMap<>();
        // Posts an empty map; only the reply carries information.
        addPost("works/checkWorks", map, new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> stringMyBaseResponse) {
                // Any data other than the string "0", null included, yields true, so "0" gives
                // false and "1" gives true.
                mBaseView.publishState("0".equals(stringMyBaseResponse.data) ? false : true);
            }

            @Override
            public void onFail(int errorCode, String error) {

            }

        });
    }

    /**
     * pageNo is sent as given and the page size is fixed at 10, so callers keep track of which
     * page comes next.
     */
    public void getData(int  pageNo) {
        Map<String, Object> myParam = new HashMap<>();
        myParam.put("pageNo",pageNo);
        myParam.put("pageSize",10);
        addGet("works/listAll", myParam, new ICallback<MyBaseResponse<ListBean<DynamicBeam>>>() {
            @Override
            public void onSuccess(MyBaseResponse<ListBean<DynamicBeam>> response) {
                mBaseView.setDynamic(response.data);
            }

            @Override
            public void onFail(int errorCode, String error) {
                // A failure both shows the server's message and tells the view through onError.
                ToastUtils.showShort(error);
                mBaseView.onError();
            }
        });
    }
    /**
     * All six values go into the POST body unchanged, nulls included; the whole response, not only
     * its data, is handed to the view.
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
     * position is never sent to the server; it is carried into the callback so the view can match
     * the fetched work to its list entry.
     */
    public void getDynamicFragment(int position, String detailId) {
        Map<String, Object> map = new HashMap<>();
        map.put("worksId", detailId);
        // Fixed at 1 here, whereas DynamicPresenter sends 2 to the same path.
        map.put("type", 1);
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
