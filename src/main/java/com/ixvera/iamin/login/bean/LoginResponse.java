package com.ixvera.iamin.login.bean;

import com.ixvera.iamin.base.bean.UserInfo;
import com.ixvera.network.noHttp.bean.BaseResponse;

/**
 * Reply of the password, code and social logins. code -999 means no account is bound yet; on
 * success data.userinfo is the logged-in user.
 */
public class LoginResponse extends BaseResponse {
    public DataBean data;

    public static class DataBean {
        public UserInfo userinfo;
    }
}
