/*
 * Shows a news page full screen. The URL comes from the "news_url" intent extra. A WebView is
 * created with JavaScript enabled, it loads that URL, and it is set as the entire content view.
 * Load errors reported through the newer API are passed on to the legacy four-argument callback,
 * which does nothing, so the page stays as the WebView renders it.
 */
package com.aldenex.cricket.modules.news;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.aldenex.cricket.R;

public class NewsFullscreenActivity extends AppCompatActivity {
    /**
     * This is a static field, so every onCreate overwrites it and all instances of the activity
     * share the value.
     */
    private static String newsUrl;
    private WebView webView;

    @Override
    public void onBackPressed() {
        // Finishes the activity before the default back handling runs.
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_news_fullscreen);
        newsUrl = getIntent().getStringExtra("news_url");
        webView = (WebView) findViewById(R.id.webView);
        // The WebView created here, not the one found in the layout, is the one that gets loaded,
        // because setContentView below replaces the layout set earlier.
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                // Turns the request and error objects of the API 23 callback into the code,
                // description and URL form, so both API levels end up in the same handler.
                onReceivedError(webView, webResourceError.getErrorCode(), webResourceError.getDescription().toString(), webResourceRequest.getUrl().toString());
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            }
        });
        webView.loadUrl(newsUrl);
        setContentView(webView);
    }
}
