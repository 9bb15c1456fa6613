/*
 * Sends the network calls for one work's detail page and its comments, and hands each result to
 * the DynamicDetailView given at construction. Every method builds a request from the Activity, a
 * path resolved by RequestApi.getUrl2 and named parameters, then runs it asynchronously. The
 * anonymous callbacks report back only through the shared mView field. deleteComment is the one
 * method that opens a ProgressUtils loading dialog. Failures show the server message as a short
 * toast, and commentList also calls the view's setError before that toast.
 */
package com.ixvera.iamin.ui.home.presenter;

import android.app.Activity;

import com.ixvera.adapter.ListBean;
import com.ixvera.iamin.base.RequestApi;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.bean.DynamicBeam;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.utils.ProgressUtils;
import com.blankj.utilcode.util.ToastUtils;

public class DynamicDetailPresenter implements DynamicDetailImpl {

    private Activity mActivity;
    private DynamicDetailView mView;

    /**
     * Both references are kept for the presenter's whole life: requests are built from the
     * Activity, and every callback reports to the view.
     */
    public DynamicDetailPresenter(Activity activity, DynamicDetailView view) {
        this.mActivity = activity;
        this.mView = view;
    }

    /**
     * Fetches one work by worksId and type with a GET, and passes the whole response to the view,
     * not just its data.
     */
    @Override
    public void getDynamicDetail(String workId,String type) {
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl2("works/queryById"))
                .addParam("worksId",workId)
                .addParam("type",type)
                .build().getAsync(new ICallback<MyBaseResponse<DynamicBeam>>() {
            @Override
            public void onSuccess(MyBaseResponse<DynamicBeam> bean) {
                mView.getDynamicDetail(bean);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    public void putCommentDynamic(String authorId, String type, String worksId, String content, String issuerId,String topCommentId) {
        // Each argument goes out under its own name. ProRequest.get only starts the builder, and
        // postAsync makes this a POST.
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl2("comment/commentRecord/add"))
                .addParam("authorId",authorId)
                .addParam("type",type)
                .addParam("worksId",worksId)
                .addParam("content",content)
                .addParam("issuerId",issuerId)
                .addParam("topCommentId",topCommentId)
                .build()
                .postAsync(new ICallback<MyBaseResponse<String>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<String> bean) {
                        // The view's putCommentDynamic takes an untyped MyBaseResponse, so the
                        // String type of the data is not carried over to it.
                        mView.putCommentDynamic(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        ProgressUtils.dismissDialog();
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * Deletes a comment by id with a POST. The dialog is shown before sending and dismissed in
     * both callbacks, so either outcome closes it. pos is never sent to the server. The callback
     * holds it and returns it unchanged, so deleteComment("c7", 3) ends in mView.deleteComment(3),
     * telling the view which row position the finished delete belongs to.
     */
    public void deleteComment(String id,int pos){
        ProgressUtils.showDialog(mActivity,"");
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl2("comment/commentRecord/del"))
                .addParam("id",id)
                .build()
                .postAsync(new ICallback<MyBaseResponse>() {
                    @Override
                    public void onSuccess(MyBaseResponse bean) {
                        ProgressUtils.dismissDialog();
                        mView.deleteComment(pos);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        ProgressUtils.dismissDialog();
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * Pages hold 12 records, so pageNo 2 covers records 13 to 24.
     */
    public void commentList(String worksId,int pageNo){
        // On success only the page's records list reaches the view, not the paging wrapper around
        // it.
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl2("comment/commentRecord/list"))
                .addParam("worksId",worksId)
                .addParam("pageNo",pageNo)
                .addParam("pageSize",12)
                .build()
                .getAsync(new ICallback<MyBaseResponse<ListBean<DynamicBeam.CommentRecords>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<ListBean<DynamicBeam.CommentRecords>> bean) {
                        mView.setComment(bean.data.getRecords());
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        mView.setError();
                        ToastUtils.showShort(msg);
                    }

                });
    }
}
