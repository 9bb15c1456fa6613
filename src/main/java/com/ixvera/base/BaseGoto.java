package com.ixvera.base;

import android.app.Activity;
import android.content.Intent;

/**
 * Navigation shared by the modules. The app's WebViewActivity is started by class name, so this
 * library does not depend on the app.
 */
public class BaseGoto {
    private static final String WEB_VIEW_ACTIVITY = "com.ixvera.iamin.base.WebViewActivity";

    /**
     * Opens the page in the app's WebView screen, which reads the extras "title" and "link".
     *
     * @param colorRes    title bar colour resource
     * @param backIconRes back icon resource
     * @param showTitle   whether the title bar is shown
     */
    public static void toWebView(Activity activity, String title, String link, int colorRes, int backIconRes, boolean showTitle) {
        Intent intent = new Intent();
        intent.setClassName(activity, WEB_VIEW_ACTIVITY);
        intent.putExtra("title", title);
        intent.putExtra("link", link);
        intent.putExtra("titleColor", colorRes);
        intent.putExtra("backIcon", backIconRes);
        intent.putExtra("showTitle", showTitle);
        activity.startActivity(intent);
    }
}
