/*
 * Checks that both full-screen activities load the expected address into their WebView. loadedUrl
 * starts an activity through Robolectric's full setup with one string extra and reads back the
 * last URL that the WebView's shadow recorded. The news screen must load its extra as given, and
 * the video screen must load the embed page of its id with autoplay=1.
 */
package com.aldenex.cricket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.aldenex.cricket.modules.news.NewsFullscreenActivity;
import com.aldenex.cricket.modules.video.VideoFullScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FullScreenActivitiesTest {

    private static String loadedUrl(Class<? extends Activity> type, String extra, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(extra, value);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Takes the first child of the content frame as the WebView, so the activity must set the
        // WebView as its whole content view or this cast fails.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void newsScreenLoadsItsUrl() {
        assertEquals("https://news.example/match-report", loadedUrl(NewsFullscreenActivity.class, "news_url", "https://news.example/match-report"));
    }

    @Test
    public void videoScreenLoadsTheEmbedPageOfItsVideo() {
        assertEquals("https://www.youtube.com/embed/hl-vid-101?autoplay=1", loadedUrl(VideoFullScreenActivity.class, "video_id", "hl-vid-101"));
    }
}
