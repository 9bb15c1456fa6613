package com.ixvera.share.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

/**
 * Shares web links and pictures to WeChat. scene 0 is a chat, 1 is Moments.
 * <p>
 * The WeChat open SDK is not part of this build, so nothing can be handed to WeChat: every share
 * tells the user it was not sent and returns false.
 */
public class WXHelper {

    private static final int SCENE_SESSION = 0;
    private static final int SCENE_TIMELINE = 1;

    private static WXHelper instance;

    private WXHelper() {
    }

    public static synchronized WXHelper shareInstance() {
        if (instance == null) {
            instance = new WXHelper();
        }
        return instance;
    }

    /**
     * A link card: title, description, thumbnail URL ("" for none) and the page URL.
     *
     * @return whether WeChat took the share
     */
    public boolean sendWebMessage(Activity activity, String title, String description, String thumbUrl, String webUrl, int scene) {
        return send(activity, scene);
    }

    /**
     * A picture.
     *
     * @return whether WeChat took the share
     */
    public boolean sendImgMessage(Context context, Bitmap bitmap, int scene) {
        return send(context, scene);
    }

    private boolean send(Context context, int scene) {
        String target = scene == SCENE_TIMELINE ? "朋友圈" : "微信好友";
        Toast.makeText(context, "微信分享不可用，未能分享到" + target, Toast.LENGTH_SHORT).show();
        return false;
    }
}
