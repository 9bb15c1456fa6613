/*
 * Sends password and code logins through ProRequest, posting each one asynchronously to a
 * LoginRequestApi URL with the phone in mobile. Both kinds of login end in the view's
 * getLoginResponse. A server reply passes through unchanged, and a failure is turned by failure
 * into a LoginResponse that carries only code and msg. The view therefore has a single handler and
 * tells the outcomes apart by whether data is set, not by which callback fired.
 */
package com.ixvera.iamin.login.presenter;

import com.ixvera.iamin.LoginRequestApi;
import com.ixvera.iamin.login.bean.LoginResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

/**
 * Password and code login for LoginActivity. A refused login is handed to the view as a
 * LoginResponse without data, so the view shows its msg and stays.
 */
public class LoginPresenter {
    private final ILoginView mView;

    public LoginPresenter(ILoginView view) {
        this.mView = view;
    }

    public void loginRequest(String phone, String pwd) {
        ProRequest.get(mView)
                .setUrl(LoginRequestApi.getUrl(LoginRequestApi.URL_LOGIN))
                .addParam("mobile", phone)
                .addParam("password", pwd)
                .build()
                .postAsync(new ICallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse response) {
                        mView.getLoginResponse(response);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Whatever ICallback reports as a failure arrives here as a code and a
                        // message; wrapping them keeps getLoginResponse the only entry point for
                        // the view.
                        mView.getLoginResponse(failure(code, msg));
                    }
                });
    }

    /**
     * Follows the same flow as loginRequest, but posts to URL_LOGIN_CODE with the SMS code in
     * place of a password.
     */
    public void codeLoginRequest(String phone, String code) {
        ProRequest.get(mView)
                .setUrl(LoginRequestApi.getUrl(LoginRequestApi.URL_LOGIN_CODE))
                .addParam("mobile", phone)
                .addParam("code", code)
                .build()
                .postAsync(new ICallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse response) {
                        mView.getLoginResponse(response);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        mView.getLoginResponse(failure(code, msg));
                    }
                });
    }

    /**
     * Example: failure(500, "busy") yields a response with code 500, msg "busy" and data null.
     */
    static LoginResponse failure(int code, String msg) {
        LoginResponse response = new LoginResponse();
        response.code = code;
        response.msg = msg;
        return response;
    }
}
