/*
 * Sends the password-change requests for a phone number and SMS code, with one method for each
 * password kind. Each method posts its form fields to its own fixed endpoint. Both share callback,
 * which turns the network ICallback into one CommonBack call, so the caller only sees data or an
 * error.
 */
package com.ixvera.dome.settings.presenter;

import android.app.Activity;

import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.dome.settings.interfaces.CommonBack;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

/**
 * 短信验证后修改登录密码 / 支付密码。结果交给 CommonBack（修改密码页）：code 1 走 getSucc，其余走 getError。
 */
public class ModifyPasswordPresenter {
    /**
     * ProRequest.get receives this activity on every request.
     */
    private Activity mActivity;

    public ModifyPasswordPresenter(Activity activity) {
        mActivity = activity;
    }

    /**
     * 修改登录密码
     */
    public void modifyPassword(String mobile, String code, String password, CommonBack<BaseResponse> back) {
        ProRequest.get(mActivity).setUrl(SettingsRequestApi.getUrl("/api/v1/5caeeba9866aa"))
                .addParam("mobile", mobile)
                .addParam("code", code)
                .addParam("password", password)
                .addParam("type", "2")
                .build().postAsync(callback(back));
    }

    /**
     * 修改支付密码
     */
    public void modifyPayPassword(String mobile, String code, String payPassword, CommonBack<BaseResponse> back) {
        ProRequest.get(mActivity).setUrl(SettingsRequestApi.getUrl("/api/v1/5f69e1b6a9b68"))
                .addParam("mobile", mobile)
                .addParam("code", code)
                .addParam("pay_password", payPassword)
                .addParam("type", 6)
                .build().postAsync(callback(back));
    }

    /**
     * A reply that arrives in onSuccess but carries a code other than 1 is passed to getError with
     * the server's code and message. The caller therefore cannot tell it apart from a transport
     * failure reported through onFail.
     */
    private ICallback<BaseResponse> callback(CommonBack<BaseResponse> back) {
        return new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (data.code == 1) {
                    back.getSucc(data);
                } else {
                    back.getError(data.code, data.msg);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                back.getError(code, msg);
            }
        };
    }
}
