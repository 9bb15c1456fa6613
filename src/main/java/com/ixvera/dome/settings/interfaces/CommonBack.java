/*
 * A two-way result callback: getSucc receives the data, getError receives a code and message.
 */
package com.ixvera.dome.settings.interfaces;

/**
 * 请求结果回调
 */
public interface CommonBack<T> {
    void getSucc(T data);

    void getError(int code, String msg);
}
