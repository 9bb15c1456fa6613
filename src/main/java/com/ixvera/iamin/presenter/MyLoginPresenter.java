/*
 * Runs the phone-number login: getCode asks the server to send an SMS code, and login then posts
 * the number, that code and this device's push registration id. Results go to the IMyLoginView in
 * mBaseView, and a loading dialog covers each request.
 */
package com.ixvera.iamin.presenter;

import cn.jpush.android.api.JPushInterface;

import com.ixvera.Base.BasePresenter;
import com.ixvera.iamin.base.http.MyBaseResponse;
import com.ixvera.iamin.intercept.IMyLoginView;
import com.ixvera.iamin.user.bean.UserInfoBean;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class MyLoginPresenter  extends BasePresenter<IMyLoginView> {
    /**
     * 验证码
     * @param mobile
     */
    public void getCode(String mobile) {
        mBaseView.showLoadingDialog(context,"");
        Map<String, Object> param = new HashMap<>();
        param.put("event", "login");
        param.put("mobile", mobile);
        // Sends event "login", the same value login sends along with the code.
        addPost("sms/aliSend", param, new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> result) {
                mBaseView.dismissLoadingDialog();
                mBaseView.showCode();
            }

            @Override
            public void onFail(int errorCode, String error) {
                // A failure only closes the dialog; no message is shown and the view is not told.
                mBaseView.dismissLoadingDialog();
            }
        });
    }

    /**
     * 登录
     *  mobile	手机号
     *  captcha	验证码
     *  registrationId	极光推送id
     * @param mobile
     *
     */
    public void login(String mobile ,String captcha) {
        // Read before the request so the push registration id travels with the login.
        String registrationId = JPushInterface.getRegistrationID(context);
        mBaseView.showLoadingDialog(context,"");
        Map<String, Object> param = new HashMap<>();
        param.put("event", "login");
        param.put("mobile", mobile);
        param.put("captcha", captcha);
        param.put("registrationId", registrationId);
        param.put("client", 1);
        addPost("user/captchaLogin", param, new ICallback<MyBaseResponse<UserInfoBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<UserInfoBean> result) {
                mBaseView.dismissLoadingDialog();
                // The view receives the returned user data before the success toast appears.
                mBaseView.loginSuccess(result.data);
                ToastUtils.showShort("登录成功");
            }
            @Override
            public void onFail(int errorCode, String error) {
               // Unlike getCode, a failure here also shows the error text.
               mBaseView.dismissLoadingDialog();
               ToastUtils.showShort(error);
            }
        });
    }
}
