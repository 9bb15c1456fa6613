// Stand-in for Umeng U-Share (com.umeng.socialize), which no registry serves: the sign-in and share
// service is not rebuilt. A sign-in request reports onStart and then onError (service not
// available); no account is ever made up.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Asks the platform for the user's account fields. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE,
                new UnsupportedOperationException("第三方登录服务不可用"));
    }

    /** Hands a platform app's answer back; no request is ever pending here, so there is nothing to do. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
