/*
 * A page with its own title bar and WebView. onCreate sets up the view once, and onNewIntent swaps
 * in the new Intent; both then call show, which reads the current Intent's extras. Back walks the
 * WebView history before leaving the screen, and onDestroy releases the WebView.
 */
package com.ixvera.iamin.base;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the extra "title" in the title bar and the extra "link" below it: a URL is loaded, any
 * other text is shown as HTML content.
 */
public class WebViewActivity extends AppCompatActivity {
    private TextView tvTitle;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_webview);
        tvTitle = findViewById(R.id.web_title);
        ImageView ivBack = findViewById(R.id.web_back);
        webView = findViewById(R.id.web_view);
        ivBack.setOnClickListener(v -> finish());
        // These settings are applied once here, so they also apply to content that onNewIntent
        // loads later.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient());
        show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new Intent lets show read its extras; without this, getIntent would keep
        // returning the first one.
        setIntent(intent);
        show();
    }

    private void show() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        String link = getIntent().getStringExtra("link");
        // isNetworkUrl is true only for http and https links. A null link or any other text takes
        // the HTML branch.
        if (URLUtil.isNetworkUrl(link)) {
            webView.loadUrl(link);
        } else {
            // There is no base URL, and a missing link becomes an empty page.
            webView.loadDataWithBaseURL(null, link == null ? "" : link, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
