package com.ixvera.iamin.base.utils;

import android.text.TextUtils;

import com.ixvera.iamin.base.BuildConfig;
import com.ixvera.iamin.base.manager.AccountManger;
import com.ixvera.network.noHttp.core.NetSetting;

import java.util.HashMap;
import java.util.Map;

/**
 * The headers sent with every request: the signed-in user's token under BuildConfig.TOKEN_KEY.
 */
public class CommonConfig {

    public static Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        String token = AccountManger.getInstance().getUserInfo().getUserToken();
        if (!TextUtils.isEmpty(token)) {
            headers.put(BuildConfig.TOKEN_KEY, token);
        }
        return headers;
    }

    /**
     * Rebuilds the headers from the stored user; AccountManger calls it on every sign-in and
     * sign-out.
     */
    public static void setHeaders() {
        NetSetting.getInstance().setHeaders(getHeaders());
    }
}
