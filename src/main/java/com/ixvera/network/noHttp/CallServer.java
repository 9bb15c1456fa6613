/*
 * Sends OkHttp requests and returns every outcome to its callback on the main thread, tracking
 * each in-flight Call under its sign. add applies NetSetting's headers, records the call and
 * enqueues it. Results are posted to the main looper, where finish removes the call and says
 * whether it is still wanted. cancelBySign removes a sign's whole list first, so a late result
 * finds no entry and is dropped.
 */
package com.ixvera.network.noHttp;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.network.noHttp.core.NetworkInterceptor;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The request queue: sends requests, keeps them by sign (the Activity or Context that made them)
 * so that cancelBySign can drop them, and hands each result to its callback on the main thread.
 */
public class CallServer {
    private static final CallServer INSTANCE = new CallServer();
    private static final Gson GSON = new Gson();

    /**
     * Guarded by its own lock, since add and cancelBySign run on the caller's thread and finish
     * runs on the main thread.
     */
    private final Map<Object, List<Call>> calls = new HashMap<>();

    public static CallServer getRequestInstance() {
        return INSTANCE;
    }

    /**
     * Sends the request with the current headers of NetSetting.
     */
    public void add(Object sign, Request.Builder builder, ICallback<?> callback) {
        for (Map.Entry<String, String> header : NetSetting.getInstance().getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        Call call = NetSetting.getInstance().getClient().newCall(builder.build());
        synchronized (calls) {
            List<Call> list = calls.get(sign);
            if (list == null) {
                list = new ArrayList<>();
                calls.put(sign, list);
            }
            list.add(call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // I/O failures report code -1 with the exception's message; a cancelled call also
                // arrives here but is stopped by finish.
                deliver(sign, call, () -> callback.onFail(-1, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full off the main thread, and the response is closed before
                // anything is posted.
                String body = response.body() == null ? "" : response.body().string();
                response.close();
                // A non-2xx status is reported with the HTTP code and reason phrase, and the body
                // is not parsed.
                if (!response.isSuccessful()) {
                    deliver(sign, call, () -> callback.onFail(response.code(), response.message()));
                    return;
                }
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Interceptors see every 2xx body, even one whose call was cancelled
                    // meanwhile, because they run before finish.
                    for (NetworkInterceptor interceptor : NetSetting.getInstance().getNetworkInterceptors()) {
                        interceptor.interceptor(body);
                    }
                    if (finish(sign, call)) {
                        dispatch(body, callback);
                    }
                });
            }
        });
    }

    /**
     * Cancels every request made with this sign; their callbacks are not called.
     */
    public void cancelBySign(Object sign) {
        List<Call> list;
        synchronized (calls) {
            list = calls.remove(sign);
        }
        if (list != null) {
            for (Call call : list) {
                call.cancel();
            }
        }
    }

    private void deliver(Object sign, Call call, Runnable result) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (finish(sign, call)) {
                result.run();
            }
        });
    }

    /**
     * Drops the finished call; false when its sign was cancelled meanwhile.
     */
    private boolean finish(Object sign, Call call) {
        synchronized (calls) {
            List<Call> list = calls.get(sign);
            // No list means cancelBySign already took the sign; a call missing from its list has
            // already been finished.
            if (list == null || !list.remove(call)) {
                return false;
            }
            if (list.isEmpty()) {
                calls.remove(sign);
            }
        }
        return !call.isCanceled();
    }

    @SuppressWarnings("unchecked")
    private static void dispatch(String body, ICallback<?> answer) {
        ICallback<Object> callback = (ICallback<Object>) answer;
        Type type = callbackType(callback.getClass());
        BaseResponse head;
        Object result;
        try {
            head = GSON.fromJson(body, BaseResponse.class);
            // A callback typed Object or String gets the raw body; every other callback gets
            // Gson's parse into its declared type. The head is parsed separately for its code and
            // msg.
            result = type == Object.class || type == String.class ? body : GSON.fromJson(body, type);
        } catch (JsonParseException e) {
            callback.onFail(-1, "数据解析失败");
            return;
        }
        // Gson yields null for an empty body, which is reported as a parse failure.
        if (head == null) {
            callback.onFail(-1, "数据解析失败");
        } else if (head.code == 1 || isEnvelope(type)) {
            callback.onSuccess(result);
        } else {
            callback.onFail(head.code, head.msg);
        }
    }

    /**
     * The type argument the callback class gives to ICallback; Object for a raw ICallback.
     */
    private static Type callbackType(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == ICallback.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    // A type variable or wildcard can't drive Gson, so it falls back to Object and
                    // the raw body.
                    return arg instanceof Class || arg instanceof ParameterizedType ? arg : Object.class;
                }
                if (t == ICallback.class) {
                    return Object.class;
                }
            }
        }
        return Object.class;
    }

    /**
     * The bare envelope: BaseResponse itself or a generic envelope used raw (no data type given).
     */
    private static boolean isEnvelope(Type type) {
        if (!(type instanceof Class) || !BaseResponse.class.isAssignableFrom((Class<?>) type)) {
            return false;
        }
        // BaseResponse itself qualifies, as does a generic subclass named without type arguments;
        // a non-generic subclass does not.
        return type == BaseResponse.class || ((Class<?>) type).getTypeParameters().length > 0;
    }
}
