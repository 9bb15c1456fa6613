package com.ixvera.iamin.base.http;

import com.ixvera.network.noHttp.bean.BaseResponse;

/**
 * The answer envelope with its data: {code, msg, data}.
 */
public class MyBaseResponse<T> extends BaseResponse {
    public T data;
}
