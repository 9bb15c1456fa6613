package com.ixvera.iamin.base.utils;

import com.blankj.utilcode.util.SPUtils;

/**
 * Whether the user has accepted the agreement: -1 until saveUserStatus is called.
 */
public class CacheUtil {
    private static final String KEY_USER_STATUS = "user_status";

    public int getUserStatus() {
        return SPUtils.getInstance().getInt(KEY_USER_STATUS, -1);
    }

    public void saveUserStatus(int status) {
        SPUtils.getInstance().put(KEY_USER_STATUS, status);
    }
}
