// Stand-in for Umeng U-Share (com.umeng.socialize), which no registry serves: keeps the platform
// keys the app configures; nothing signs in with them here.
package com.umeng.socialize;

public class PlatformConfig {
    private static String weixinAppId;
    private static String weixinAppSecret;

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }
}
