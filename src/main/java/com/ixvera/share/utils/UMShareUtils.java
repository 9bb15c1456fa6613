package com.ixvera.share.utils;

import android.app.Activity;
import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Umeng U-Share set-up and the WeChat sign-in built on it.
 */
public class UMShareUtils {

    /** The app's keys with Umeng and WeChat; the real ones are not part of this source. */
    private static final String UMENG_APP_KEY = "umeng-app-key";
    private static final String UMENG_CHANNEL = "umeng";
    private static final String WX_APP_ID = "wx-app-id";
    private static final String WX_APP_SECRET = "wx-app-secret";

    private static UMShareUtils instance;

    private UMShareUtils() {
    }

    public static synchronized UMShareUtils getInstance() {
        if (instance == null) {
            instance = new UMShareUtils();
        }
        return instance;
    }

    /** Starts the Umeng SDK and registers the WeChat platform; run once from the Application. */
    public void initUm(Context context) {
        UMConfigure.init(context, UMENG_APP_KEY, UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin(WX_APP_ID, WX_APP_SECRET);
    }

    /** Asks WeChat for the user's account; the answer comes to listener. */
    public void authWx(Activity activity, UMAuthListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, listener);
    }
}
