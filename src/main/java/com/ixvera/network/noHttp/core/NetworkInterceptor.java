package com.ixvera.network.noHttp.core;

/**
 * Sees the body of every answer, on the main thread, before the request's callback.
 */
public interface NetworkInterceptor {
    void interceptor(String body);
}
