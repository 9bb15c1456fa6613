package com.ixvera.iamin.login.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

/**
 * Reply of the send-code request; only its msg is shown.
 */
public class CodeResponse extends BaseResponse {
}
