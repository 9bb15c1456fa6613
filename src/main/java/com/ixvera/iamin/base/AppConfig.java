/*
 * Keeps fixed file locations under the app's external pictures directory and opens the publish
 * screen behind a camera permission check. toPublish shows a progress dialog, asks PermissionUtil
 * for the camera permission, dismisses the dialog whatever the answer is, and starts
 * PublishActivity only when the permission is granted.
 */
package com.ixvera.iamin.base;

import android.app.Activity;
import android.content.Intent;

import com.ixvera.base.utils.permission.PermissionUtil;
import com.ixvera.iamin.ui.login.PublishActivity;
import com.ixvera.utils.ProgressUtils;
import com.blankj.utilcode.util.PathUtils;

public class AppConfig {
    /**
     * Each path is concatenated once, when the class is first loaded, from the directory PathUtils
     * reports at that moment.
     */
    public static final String PICTURE_EMOJI = PathUtils.getExternalAppPicturesPath() + "/Imge_emoji.jpg";
    public static final String GIF_BEFORE = PathUtils.getExternalAppPicturesPath() + "/gif/GIF_before.gif";
    public static final String GIF_AFTER = PathUtils.getExternalAppPicturesPath() + "/gif/GIF_after.gif";
    public static final String GIF_CRASH_BEFORE = PathUtils.getExternalAppPicturesPath() + "/GIFCrash_before";
    public static final String GIF_CRASH_AFTER = PathUtils.getExternalAppPicturesPath() + "/GIFCrash_after";
    public static final String GIF_SHARE = PathUtils.getExternalAppPicturesPath() + "/share/share_card.jpg";

    public static void toPublish(Activity activity) {
        ProgressUtils.showDialog(activity, "");
        PermissionUtil.getInstance().requestPermission(activity, new PermissionUtil.IPermissionsCallBck() {
            @Override
            public void permissionsCallback(boolean isGranted) {
                ProgressUtils.dismissDialog();
                if (isGranted) {
                    activity.startActivity(new Intent(activity, PublishActivity.class));
                }
            }
        }, PermissionUtil.camera);
    }
}
