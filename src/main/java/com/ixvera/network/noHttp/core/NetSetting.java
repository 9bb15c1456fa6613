package com.ixvera.network.noHttp.core;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Global network settings: the HTTP client, the headers sent with every request and the
 * interceptors that see every answer.
 */
public class NetSetting {
    private static final NetSetting INSTANCE = new NetSetting();

    private Context context;
    private OkHttpClient client;
    private volatile Map<String, String> headers = new HashMap<>();
    private final List<NetworkInterceptor> interceptors = new CopyOnWriteArrayList<>();

    public static NetSetting getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Replaces the headers; requests sent from now on carry these.
     */
    public void setHeaders(Map<String, String> headers) {
        this.headers = headers == null ? new HashMap<>() : new HashMap<>(headers);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void addNetworkInterceptor(NetworkInterceptor interceptor) {
        interceptors.add(interceptor);
    }

    public List<NetworkInterceptor> getNetworkInterceptors() {
        return interceptors;
    }

    /**
     * The client built by init, or a default one for requests sent before init.
     */
    public synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
