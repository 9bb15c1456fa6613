package com.ixvera.iamin.base.app;

import com.ixvera.iamin.base.BuildConfig;
import com.ixvera.iamin.base.RequestApi;

/**
 * Builds the request URLs. getUrl is for the "/api/v1/<id>" paths, getUrl2 for the
 * "module/path" ones under BuildConfig.PATH.
 */
public class BaseRequestApi {
    /**
     * The one server setting: the system property "iamin.server" (e.g. "http://127.0.0.1:9093")
     * replaces every fixed server address of the app; without it the given address is used.
     */
    public static String host(String fallback) {
        return System.getProperty("iamin.server", fallback);
    }

    public static String getUrl(String path) {
        return host(RequestApi.URL_HOST_2) + path;
    }

    public static String getUrl2(String path) {
        return host(BuildConfig.HOST) + BuildConfig.PATH + path;
    }
}
