/*
 * View contract for presenters: the loading-dialog defaults delegate to ProgressUtils, and only
 * release must be implemented.
 */
package com.ixvera.Base;

import android.app.Activity;
import android.content.Context;

import com.ixvera.utils.ProgressUtils;

/**
 * 视图基类
 * FileName: BaseView
 */
public interface BaseView {
    default void showLoadingDialog(Context ctx, String msg) {
        // ctx must be an Activity; any other Context fails the cast.
        ProgressUtils.showDialog((Activity) ctx, msg);
    }

    default void dismissLoadingDialog() {
        ProgressUtils.dismissDialog();
    }

    default void onError() {
        ProgressUtils.dismissDialog();
    }

    void release();
}
