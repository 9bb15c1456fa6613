/*
 * Posts the registration-agreement request and the registration request through ProRequest and
 * hands the replies to IRegisterView. registerRequest reports both outcomes through
 * getRegisterResponse; on failure it builds a RegisterResponse from code and msg with no data.
 * registerAgreementRequest reports only success, so on failure the view is never called back.
 */
package com.ixvera.iamin.login.presenter;

import com.ixvera.iamin.LoginRequestApi;
import com.ixvera.iamin.login.bean.RegisterResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

/**
 * Registration and its agreement for RegisterActivity. A refused registration is handed to the
 * view as a RegisterResponse without data, so the view shows its msg and stays.
 */
public class RegisterPresenter {
    private final IRegisterView mView;

    public RegisterPresenter(IRegisterView view) {
        this.mView = view;
    }

    /**
     * Asks for the agreement with category_id 15. The reply stays a plain BaseResponse, so reading
     * its content is left to the view.
     */
    public void registerAgreementRequest() {
        ProRequest.get(mView)
                .setUrl(LoginRequestApi.getUrl(LoginRequestApi.URL_AGREEMENT_REGISTER))
                .addParam("category_id", 15)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.getRegisterAgreement(response);
                    }

                    // Left empty, so a failed agreement request produces no callback and no toast,
                    // and the view keeps whatever it showed before.
                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    public void registerRequest(String mobile, String pwd, String code) {
        ProRequest.get(mView)
                .setUrl(LoginRequestApi.getUrl(LoginRequestApi.URL_REGISTER))
                .addParam("mobile", mobile)
                .addParam("password", pwd)
                .addParam("code", code)
                .build()
                .postAsync(new ICallback<RegisterResponse>() {
                    @Override
                    public void onSuccess(RegisterResponse response) {
                        mView.getRegisterResponse(response);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Copies code and msg and leaves data null, the same shape
                        // LoginPresenter.failure builds; for example, (400, "bad code") gives code
                        // 400 and msg "bad code".
                        RegisterResponse response = new RegisterResponse();
                        response.code = code;
                        response.msg = msg;
                        mView.getRegisterResponse(response);
                    }
                });
    }
}
