package com.ixvera.iamin.login.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

/**
 * Reply of the register request; data is present once the account exists.
 */
public class RegisterResponse extends BaseResponse {
    public Object data;
}
