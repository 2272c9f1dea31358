/*
 * Drives DashboardActivity under Robolectric against the data TestApp.serve provides. Helpers find
 * a fragment by type in the activity's fragment manager, wait until its list shows rows, tap rows
 * by adapter position and inspect started intents, visible texts and the progress view. Tests
 * cover the three tabs, the slider and its timer, opening categories and going back, a failed
 * status, no network and a failed call.
 */
package com.aldenex.cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import app.feature.screens.tabs.classic.ClassicFragment;
import app.ui.video.VideoByCategoryFragment;

import com.aldenex.cricket.modules.dashboard.DashboardActivity;
import com.aldenex.cricket.modules.video.VideoFullScreenActivity;
import com.google.android.gms.ads.banner.AdView;
import com.support.retrofit.network.ApiExecutor;
import com.support.retrofit.network.WebserviceBuilder;

import java.io.IOException;

import io.reactivex.Observable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import io.reactivex.disposables.CompositeDisposable;
import ui.home.HomeFragment;
import ui.t20leagues.T20LeaguesFragment;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {
    private DashboardActivity dashboard;

    @Before
    public void setUp() {
        // Runs before each test, so every test starts with the served data in place.
        TestApp.serve();
    }

    private void open() {
        // Built fresh in each test that calls it, after any network setup the test makes.
        dashboard = Robolectric.buildActivity(DashboardActivity.class, DashboardActivity.newIntent(RuntimeEnvironment.getApplication(), Bundle.EMPTY)).setup().get();
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        // Searches only the activity's own manager and returns the first match, or null while the
        // fragment is not added.
        for (Fragment fragment : dashboard.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static RecyclerView list(Fragment fragment) {
        // Every list screen here uses the category_list id, so one helper serves all of them.
        return (RecyclerView) fragment.getView().findViewById(R.id.category_list);
    }

    /**
     * Waits for the list of the fragment to hold rows, then gives it.
     */
    private RecyclerView loaded(Class<? extends Fragment> type) {
        // Counts laid-out row views, not adapter items, so rows exist before a tap; the fragment
        // is looked up again on each poll.
        TestApp.waitFor(() -> fragment(type) != null && list(fragment(type)).getChildCount() > 0);
        return list(fragment(type));
    }

    private static void tap(RecyclerView list, int position) {
        // Throws when the row is not laid out, so the position must be on screen.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private View progress() {
        return dashboard.findViewById(R.id.box_progress_bar);
    }

    @Test
    public void videoTabShowsTabsSliderAndCategories() {
        open();
        RecyclerView categories = loaded(HomeFragment.class);
        View screen = dashboard.getWindow().getDecorView();
        for (String tab : new String[] {"VIDEO", "CLASSIC", "t20 LEAGUES"}) {
            assertTrue(tab, TestApp.showsText(screen, tab));
        }
        assertEquals(3, categories.getAdapter().getItemCount());
        assertTrue(TestApp.showsText(categories, "Best catches"));
        ViewPager slider = (ViewPager) fragment(HomeFragment.class).getView().findViewById(R.id.pager);
        TestApp.waitFor(() -> slider.getAdapter().getCount() == 3);
        assertTrue(TestApp.showsText(slider, "Last over thriller"));
        assertEquals(View.GONE, progress().getVisibility());
        assertNotNull(((AdView) fragment(HomeFragment.class).getView().findViewById(R.id.adView)).getAdListener());
    }

    private static long sliderTimers() {
        // Counts threads carrying the default java.util.Timer name prefix, compared with a
        // baseline taken before the dashboard opens.
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread.getName().startsWith("Timer-")).count();
    }

    @Test
    public void sliderTimerStopsWhenTheDashboardCloses() {
        long before = sliderTimers();
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class, DashboardActivity.newIntent(RuntimeEnvironment.getApplication(), Bundle.EMPTY)).setup();
        dashboard = controller.get();
        ViewPager slider = (ViewPager) loaded(HomeFragment.class).getRootView().findViewById(R.id.pager);
        TestApp.waitFor(() -> slider.getAdapter().getCount() == 3);
        // Exactly one new timer appears once the slider holds its pages.
        assertEquals(before + 1, sliderTimers());
        controller.pause().stop().destroy();
        // Destroying the dashboard must bring the count back to the baseline.
        TestApp.waitFor(() -> sliderTimers() == before);
    }

    @Test
    public void tappingASliderPagePlaysItsVideo() {
        open();
        ViewPager slider = (ViewPager) loaded(HomeFragment.class).getRootView().findViewById(R.id.pager);
        TestApp.waitFor(() -> slider.getAdapter().getCount() == 3 && slider.getChildCount() > 0);
        // Pages are added at index 0, so the first page is the last child.
        ((ViewGroup) slider.getChildAt(slider.getChildCount() - 1)).findViewById(R.id.video_thumbnail_image_view).performClick();
        // The slider tap must start the full-screen player with that page's link as video_id.
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(VideoFullScreenActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("slider-vid-1", started.getStringExtra("video_id"));
    }

    @Test
    public void categoryOpensItsVideosOverTheTabsAndBackReturns() {
        open();
        // Row 0 of the categories opens its videos over the tabs.
        tap(loaded(HomeFragment.class), 0);
        RecyclerView videos = loaded(VideoByCategoryFragment.class);
        // The category title is shown inside the dashboard frame.
        assertTrue(TestApp.showsText(dashboard.findViewById(R.id.box_dashboard_frame), "Highlights"));
        assertTrue(TestApp.showsText(videos, "Match 2 highlights"));
        // Row 1 maps to the second video, so its link is the expected id.
        tap(videos, 1);
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(VideoFullScreenActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("hl-vid-102", started.getStringExtra("video_id"));
        // Back pops the entry openFragment added; the wait covers the scheduled transaction.
        dashboard.onBackPressed();
        TestApp.waitFor(() -> fragment(VideoByCategoryFragment.class) == null);
    }

    @Test
    public void categoryWithoutVideosShowsTheServerMessage() {
        open();
        // Row 2 holds the category without videos; its failed status surfaces as the server's
        // message in a snackbar.
        tap(loaded(HomeFragment.class), 2);
        TestApp.waitFor(() -> TestApp.showsText(dashboard.getWindow().getDecorView(), "No videos in this category yet"));
        // Progress must be hidden after the error path as well.
        assertEquals(View.GONE, progress().getVisibility());
    }

    @Test
    public void classicTabListsClassicsAndOpensOne() {
        open();
        // No tab switch is needed because the ViewPager builds the page next to the current one.
        RecyclerView classics = loaded(ClassicFragment.class);
        assertTrue(TestApp.showsText(classics, "World Cup 1983 final"));
        tap(classics, 0);
        assertTrue(TestApp.showsText(loaded(VideoByCategoryFragment.class), "The final over, 1983"));
    }

    @Test
    public void t20LeaguesTabListsLeaguesAndOpensOne() {
        open();
        ((ViewPager) dashboard.findViewById(R.id.viewpager)).setCurrentItem(2);
        RecyclerView leagues = loaded(T20LeaguesFragment.class);
        assertTrue(TestApp.showsText(leagues, "Big Hitters League"));
        tap(leagues, 0);
        assertTrue(TestApp.showsText(loaded(VideoByCategoryFragment.class), "Opening night sixes"));
    }

    @Test
    public void withoutNetworkNothingLoadsAndProgressHides() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network every loader hides progress at once and requests nothing.
        shadowOf(manager).setActiveNetworkInfo(null);
        open();
        // Only the fragment is awaited, since its list never gains rows.
        TestApp.waitFor(() -> fragment(HomeFragment.class) != null);
        assertEquals(0, list(fragment(HomeFragment.class)).getAdapter().getItemCount());
        assertEquals(View.GONE, progress().getVisibility());
    }

    @Test
    public void failedCallIsLoggedAndProgressHides() {
        open();
        loaded(HomeFragment.class);
        // Progress is raised first so the check below proves the exception path hides it.
        dashboard.showProgress();
        // Feeds a failing Observable through ApiExecutor with HomeFragment as the callback,
        // standing in for a dropped connection.
        ApiExecutor.execute(Observable.error(new IOException("server down")), new CompositeDisposable(), WebserviceBuilder.ApiEndpoint.category, fragment(HomeFragment.class));
        TestApp.waitFor(() -> progress().getVisibility() == View.GONE);
        // The log entry must start with HomeFragment and carry the IOException itself.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("HomeFragment") && log.throwable instanceof IOException));
    }
}
