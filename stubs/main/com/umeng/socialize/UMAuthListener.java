// Stand-in for Umeng U-Share (com.umeng.socialize), which no registry serves: the outcome of a
// third-party sign-in request.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    /** The action value of a getPlatformInfo request. */
    int ACTION_GET_PROFILE = 2;

    void onStart(SHARE_MEDIA platform);

    /** @param data the account's fields (ids, name, avatar, ...) */
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
