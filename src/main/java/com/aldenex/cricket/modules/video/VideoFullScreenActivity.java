/*
 * Builds a full-screen WebView in code, with no layout file, and loads the embed page for the
 * video id passed in the intent.
 */
package com.aldenex.cricket.modules.video;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Plays the YouTube video of the extra video_id full screen, on its embed page.
 */
public class VideoFullScreenActivity extends AppCompatActivity {
    private static final String EMBED_URL = "https://www.youtube.com/embed/";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FLAG_FULLSCREEN hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WebView webView = new WebView(this);
        // The embed player page needs JavaScript to play.
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        // For an id abc the loaded address ends in embed/abc?autoplay=1.
        webView.loadUrl(EMBED_URL + getIntent().getStringExtra("video_id") + "?autoplay=1");
        setContentView(webView);
    }
}
