package com.ixvera.iamin.base.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.ixvera.base.bean.MessageEvent;
import com.ixvera.iamin.base.bean.UserInfo;
import com.ixvera.iamin.base.utils.CommonConfig;

import org.greenrobot.eventbus.EventBus;

/**
 * The signed-in user with its token, kept across starts in SharedPreferences as JSON. Every change
 * of the user also renews the request headers (CommonConfig), so the token follows sign-in and
 * sign-out.
 */
public class AccountManger {
    private static final String KEY_USER = "account_user";
    private static final String KEY_PHONE = "account_phone";
    private static final String KEY_LANGUAGE = "language_like";
    private static final String KEY_LANGUAGE_NAME = "language_like_name";

    private static final AccountManger INSTANCE = new AccountManger();
    private final Gson gson = new Gson();
    private UserInfo userInfo;

    public static AccountManger getInstance() {
        return INSTANCE;
    }

    /**
     * The stored user; an empty UserInfo (no id, no token) when nobody is signed in.
     */
    public synchronized UserInfo getUserInfo() {
        if (userInfo == null) {
            String json = SPUtils.getInstance().getString(KEY_USER);
            userInfo = TextUtils.isEmpty(json) ? new UserInfo() : gson.fromJson(json, UserInfo.class);
        }
        return userInfo;
    }

    public void setUserInfo(UserInfo info) {
        synchronized (this) {
            userInfo = info == null ? new UserInfo() : info;
            SPUtils.getInstance().put(KEY_USER, gson.toJson(userInfo));
        }
        CommonConfig.setHeaders();
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getUserInfo().getUserToken());
    }

    public String getUserId() {
        return getUserInfo().getId();
    }

    public void setPhone(String phone) {
        SPUtils.getInstance().put(KEY_PHONE, phone);
    }

    /**
     * Forgets the stored user and its token.
     */
    public void clearUserInfo() {
        synchronized (this) {
            userInfo = new UserInfo();
            SPUtils.getInstance().remove(KEY_USER);
        }
        CommonConfig.setHeaders();
    }

    /**
     * Signs out: forgets the user, its token and the phone number.
     */
    public void logout() {
        clearUserInfo();
        SPUtils.getInstance().remove(KEY_PHONE);
    }

    /**
     * True when signed in; otherwise posts MessageEvent(1) (session ended), on which the open
     * screens ask the user to sign in again.
     */
    public boolean checkLogin(Activity activity) {
        if (isLogin()) {
            return true;
        }
        EventBus.getDefault().post(new MessageEvent(1));
        return false;
    }

    public String getLanguageLike() {
        return SPUtils.getInstance().getString(KEY_LANGUAGE, null);
    }

    public void setLanguageLike(String language) {
        SPUtils.getInstance().put(KEY_LANGUAGE, language);
    }

    public void setLanguageLikeName(String name) {
        SPUtils.getInstance().put(KEY_LANGUAGE_NAME, name);
    }
}
