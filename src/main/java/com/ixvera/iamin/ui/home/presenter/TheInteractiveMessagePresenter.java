/*
 * Serves the interactive message screen with three calls: a paged message list, deleting one
 * message, and checking the current user's work state, which it reduces to a boolean. Each call
 * builds a ProRequest from the Activity and a getUrl2 path. Results go only to the
 * TheInteractiveMessageView kept from construction. The delete and the state check show a loading
 * dialog first and dismiss it in both callbacks; their failures are toasted.
 */
package com.ixvera.iamin.ui.home.presenter;

import android.app.Activity;

import com.ixvera.iamin.base.RequestApi;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.ui.home.bean.TheInteractiveMessageBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.utils.ProgressUtils;
import com.blankj.utilcode.util.ToastUtils;

public class TheInteractiveMessagePresenter implements TheInteractiveMessageImpl {

    private Activity mActivity;
    private TheInteractiveMessageView mView;

    public TheInteractiveMessagePresenter(Activity activity, TheInteractiveMessageView view){
        this.mActivity = activity;
        this.mView = view;
    }

    /**
     * 删除回复信息
     * */
    public void deleteMessage(TheInteractiveMessageBean.RecordsBean message){
        // The dialog is opened before the request is built and dismissed in both callbacks, so
        // either outcome closes it.
        ProgressUtils.showDialog(mActivity,"");
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl2("message/del"))
                .addParam("messageId", message.getMessageId())
                .build()
                .getAsync(new ICallback<MyBaseResponse<TheInteractiveMessageBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TheInteractiveMessageBean> bean) {
                            ProgressUtils.dismissDialog();
                            // The message itself is handed back, as the list may have changed
                            // meanwhile; the server receives only its messageId.
                            mView.deleteSuccess(message);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                            ProgressUtils.dismissDialog();
                            ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * 检查当前用户作品状态
     * */
    public void checkPublicState(){
        ProgressUtils.showDialog(mActivity,"");
        // A POST with no parameters of its own; its data string is read as the work state.
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl2("works/checkWorks"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<String>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<String> bean) {
                        ProgressUtils.dismissDialog();
                        // Only the string 0 maps to false. Any other value, null included, gives
                        // true: "1" gives true and "0" gives false.
                        mView.publicState(!"0".equals(bean.data));
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        ProgressUtils.dismissDialog();
                        ToastUtils.showShort(msg);
                    }
                });
    }


    @Override
    public void getMessageQueryPageList(String page, String size) {
        // Pages are requested with the caller's strings as given, and the whole response goes to
        // the view.
        ProRequest.get(mActivity)
                .setUrl(RequestApi.getUrl2("message/queryPageList"))
                .addParam("pageNo", page)
                .addParam("pageSize", size)
                .build()
                .getAsync(new ICallback<MyBaseResponse<TheInteractiveMessageBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TheInteractiveMessageBean> bean) {
                            mView.getMessageQueryPageList(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {

                    }
                });
    }
}
