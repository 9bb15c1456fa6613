package com.ixvera.base.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

/**
 * Status bar handling: drawing the layout under a transparent status bar, and moving a title bar
 * down by the status bar's height.
 */
public class StatusBarUtils {

    /**
     * @param transparent the layout goes under a transparent status bar
     * @param fitStatusBar the content keeps the status bar's height free at its top
     */
    public static void translucentStatusBar(Activity activity, boolean transparent, boolean fitStatusBar) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (transparent) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitStatusBar);
        }
    }

    /**
     * Dark status bar icons and text when dark, light ones otherwise.
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Pads the title bar down by the status bar's height, growing it when its height is fixed.
     */
    public static void setTitleBarPadding(Activity activity, RelativeLayout titleBar) {
        int statusBarHeight = getStatusBarHeight(activity);
        ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            titleBar.setLayoutParams(lp);
        }
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight,
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }

    public static int getStatusBarHeight(Activity activity) {
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
