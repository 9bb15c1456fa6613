/*
 * Connects the notification-settings screen to the server. Each method starts one asynchronous
 * request through ProRequest, bound to the activity given at construction, and reports back
 * through MessageView. putMessageOpen posts a message category and its on/off state to
 * user/closeOrOpenMessage. getMessageOpenType fetches the user record from user/getUser and passes
 * the whole response on. Failures are shown as toasts on the activity, and the view is not called
 * for them.
 */
package com.ixvera.iamin.ui.setting.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.iamin.base.RequestApi;
import com.ixvera.iamin.base.bean.UserInfo;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.utils.ProgressUtils;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

public class MessagePresenter implements MessageImpl {
    /**
     * Used by the callbacks after the request returns, for ProRequest and for toasts.
     */
    private Activity mActivity;
    /**
     * Receives successful results. It is set once and never swapped, so one presenter serves one
     * view.
     */
    private MessageView mView;

    public MessagePresenter(Activity activity, MessageView messageView) {
        mActivity = activity;
        mView = messageView;
    }

    @Override
    public void putMessageOpen(String genre, String state) {
        // The state argument is sent as the "type" parameter.
        ProRequest.get(mActivity).setUrl(RequestApi.getUrl2("user/closeOrOpenMessage"))
                .addParam("genre", genre)
                .addParam("type", state)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse returnBean) {
                        // The view is told only when the server reports code 1. Other codes show
                        // the server's message.
                        if (returnBean.code == 1) {
                            // Only code 1 reaches the view. Any other code shows the server's msg
                            // as a toast, so the view never sees a rejected change.
                            mView.putMessageOpen(returnBean);
                        } else {
                            ToastUtils.show(mActivity, returnBean.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // The request layer's failure message is shown as is. The view's switch
                        // state is not touched here.
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

    @Override
    public void getMessageOpenType() {
        ProRequest.get(mActivity).setUrl(RequestApi.getUrl2("user/getUser"))
                .build()
                .getAsync(new ICallback<MyBaseResponse<UserInfo>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<UserInfo> returnBean) {
                        // The response goes to the view without a check on its code, so the view
                        // has to inspect it. No progress dialog is dismissed here on success.
                        mView.getMessageOpenType(returnBean);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // The screens show a progress dialog before each load.
                        ProgressUtils.dismissDialog();
                        // The dialog is closed before the toast, so the error is not left under a
                        // spinner.
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }


}
