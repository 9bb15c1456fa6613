/*
 * Callbacks that RegisterPresenter uses to return the registration reply and the agreement reply
 * to the screen.
 */
package com.ixvera.iamin.login.presenter;

import com.ixvera.iamin.login.bean.RegisterResponse;
import com.ixvera.network.noHttp.bean.BaseResponse;

public interface IRegisterView {
    void getRegisterResponse(RegisterResponse response);

    void getRegisterAgreement(BaseResponse response);
}
