package com.ixvera.network.noHttp.core;

/**
 * Result of one request, called on the main thread.
 * The answer is parsed into the type argument the caller gives (e.g. MyBaseResponse<UserInfoBean>).
 * onSuccess gets an answer with code 1; a callback typed with the bare envelope (BaseResponse, or a
 * generic envelope used raw such as MyBaseResponse) gets every answer and reads the code itself.
 * onFail gets any other code with the server's msg, or -1 / the HTTP status for a failed request.
 */
public interface ICallback<T> {
    void onSuccess(T t);

    void onFail(int code, String msg);
}
