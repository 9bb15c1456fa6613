/*
 * Callbacks that LoginPresenter uses to hand every login reply to the screen, refused ones
 * included.
 */
package com.ixvera.iamin.login.presenter;

import com.ixvera.iamin.login.bean.LoginResponse;

import java.util.Map;

public interface ILoginView {
    void getLoginResponse(LoginResponse response);

    void getWXLoginResponse(LoginResponse response, Map<String, String> map);
}
