/*
 * Presenter for a user's home page. Each public method sends one request to the backend and, on
 * success, hands the result to the attached UserHomePageView held in mBaseView. Requests go out in
 * two ways: through the base presenter's addGet/addPost helpers, or through a ProRequest builder
 * given the presenter's context and a URL from RequestApi.getUrl2. Every failure callback except
 * the one in repealRequest is empty, so the view only hears about successes. No state is kept
 * between calls, and each result arrives through its own callback.
 */
package com.ixvera.iamin.ui.home.presenter;

import com.ixvera.Base.BasePresenter;
import com.ixvera.iamin.base.RequestApi;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.ui.home.bean.UserHomeBean;
import com.ixvera.iamin.ui.home.bean.UserHomeDynamicBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.utils.ProgressUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class UserHomePagePresenter extends BasePresenter<UserHomePageView> implements UserHomePageImpl {



    /***
     * 是否允许发布权限
     */
    public void getCheckPublishState() {
        addPost("works/checkWorks", new HashMap<>(), new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> data) {
                // Any value other than the string "0" allows publishing, including a null data
                // field: "0" gives false, while "1" or null gives true.
                mBaseView.publishState(!"0".equals(data.data));
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        });

    }
    /***
     * 获取消息数量
     */
    public void getMessageNum(){
        Map<String, Object> params = new HashMap<>();
        addGet("message/countUnreadMessage", params, new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> response) {
                // The unread count is forwarded as the raw string in data, without parsing it or
                // checking the response code.
                mBaseView.setMessageNum(response.data);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        });
    }
    /***
     * 撤销好友申请
     */
    public void repealRequest(String targetUserId) {
        Map<String, Object> params = new HashMap<>();
        params.put("targetUserId", targetUserId);
        addGet("friend/friend/requestRepeal", params, new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse response) {
                // Both callbacks close the progress dialog first, so it goes away whether the
                // withdrawal succeeds or fails.
                ProgressUtils.dismissDialog();
                ToastUtils.showShort("已撤销");
                mBaseView.getOkOrNo(response);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                ProgressUtils.dismissDialog();
                // The server's error message is shown as it is, and the view is not notified.
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    @Override
    public void getHomeDetail(String targetUserId) {
        ProRequest.get(context)
                .setUrl(RequestApi.getUrl2("works/getTopMessage"))
                .addParam("targetId", targetUserId)
                .addParam("userId", "")
                .build()
                .postAsync(new ICallback<MyBaseResponse<UserHomeBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<UserHomeBean> response) {
                        // Only a response whose code is 1 reaches the view; any other code is
                        // dropped without notice.
                        if (response.code==1){
                            mBaseView.getHomeDetail(response);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {

                    }
                });
    }

    @Override
    public void getUserHomeDynamicList(String uid) {
        ProRequest.get(context)
                .setUrl(RequestApi.getUrl2("user/queryUser"))
                .addParam("targetUser", uid)
                .build()
                .getAsync(new ICallback<MyBaseResponse<UserHomeDynamicBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<UserHomeDynamicBean> response) {
                        // Unlike getHomeDetail, the data is forwarded without checking the
                        // response code, so the view must cope with whatever data the response
                        // holds.
                        mBaseView.getUserHomeDynamicList(response.data);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {

                    }
                });

    }

    /**
     * All six values go to the add-comment endpoint as parameters of one POST. The whole response,
     * not just its data, is passed back so the view can inspect the result itself.
     */
    @Override
    public void putCommentDynamic(String authorId,
                                  String type,
                                  String worksId,
                                  String content,
                                  String issuerId,
                                  String topCommentId) {
        ProRequest.get(context)
                .setUrl(RequestApi.getUrl2("comment/commentRecord/add"))
                .addParam("authorId",authorId)
                .addParam("type",type)
                .addParam("worksId",worksId)
                .addParam("content",content)
                .addParam("issuerId",issuerId)
                .addParam("topCommentId",topCommentId)
                .build()
                .postAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse data) {
                        mBaseView.putCommentDynamic(data);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {

                    }
                });

    }


}
