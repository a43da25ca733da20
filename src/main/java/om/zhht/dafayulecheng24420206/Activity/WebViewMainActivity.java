/*
 * Makes a bare WebView the whole screen with JavaScript and DOM storage on, and loads the skip url
 * from ConfigPreferences. The back key walks the page history first and closes the screen only
 * when no earlier page is left.
 */
package om.zhht.dafayulecheng24420206.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import om.zhht.dafayulecheng24420206.config.ConfigPreferences;

/**
 * Shows the skip url that start-up stored, or the built-in one.
 */
public class WebViewMainActivity extends Activity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps clicked links loading inside this view rather than handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(ConfigPreferences.getInstance(this).getSkipUrl());
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
