// Stand-in for the Umeng common SDK (com.umeng.commonsdk), which no registry serves here: keeps the
// settings init is given; no analytics or push service is rebuilt.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static String appkey;
    private static String channel;
    private static int deviceType;
    private static boolean initialized;

    private UMConfigure() {
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appkey = appkey;
        UMConfigure.channel = channel;
        UMConfigure.deviceType = deviceType;
        initialized = true;
    }
}
