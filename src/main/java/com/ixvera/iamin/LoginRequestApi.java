/*
 * Holds the relative request paths for login, registration, verification codes and certification,
 * as constants on a BaseRequestApi subclass. Some paths are shared: URL_SOCIAL_LOGIN and
 * URL_BIND_PHONE have the same value, as do URL_AGREEMENT_REGISTER and URL_RECHARGE_PROTOCOL. Also
 * URL_CODE matches WalletRequestApi.URL_CODE. Editing one constant leaves its twins unchanged.
 */
package com.ixvera.iamin;

import com.ixvera.iamin.base.app.BaseRequestApi;

public class LoginRequestApi extends BaseRequestApi {

    public static final String URL_SOCIAL_LOGIN = "/api/v1/5d7757d28d076";
    public static final String URL_BIND_PHONE = "/api/v1/5d7757d28d076";
    public static final String URL_CLASSIFICATION = "/api/v1/5da6e49d7373a";
    public static final String URL_CODE = "/api/v1/5b5bdc44796e8";

    // 注册
    public static final String URL_AGREEMENT_REGISTER = "/api/v1/5d63befcb25d9";
    public static final String URL_FORGET_PWD = "/api/v1/5caeeba9866aa";
    public static final String URL_REGISTER = "/api/v1/5cad9f63e4f94";
    public static final String URL_RECHARGE_PROTOCOL = "/api/v1/5d63befcb25d9";
    public static final String URL_WX_LOGIN = "/api/v1/5d7660a421e69";
    public static final String URL_LOGIN = "/api/v1/5c78dbfd977cf";
    public static final String URL_SUBMIT_CERTIFICATION_INFORMATION = "/api/v1/61777312e98b8";
    public static final String URL_LOGIN_CODE = "/api/v1/5c78dca45ebc1";
    public static final String URL_APPROVAL_STATUS = "/api/v1/617793a6db628";

}
