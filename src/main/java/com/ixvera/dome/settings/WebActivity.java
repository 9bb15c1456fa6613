/*
 * Shows one WebView that loads the address passed in the "link" extra, with the layout supplying
 * the view.
 */
package com.ixvera.dome.settings;

import android.webkit.WebView;

import butterknife.BindView;

import com.ixvera.dome.settings.R;
import com.ixvera.iamin.base.BaseActivity;

public class WebActivity extends BaseActivity {
    @BindView(R2.id.webview)
    WebView webView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web;
    }

    @Override
    protected void initViewsAndEvents() {
        String link = getIntent().getStringExtra("link");
        webView.loadUrl(link);
    }
}
