/*
 * Hosts a three-tab screen with a side drawer. onCreate passes the saved state to setExtras and
 * hands the layout to the base class's setupWithTheme. initViews builds a NavigationHelper from
 * the content and extras, hooks an ActionBarDrawerToggle to the drawer and fills a ViewPager
 * through the inner adapter, whose page titles become the TabLayout's tabs. drawerToggle is
 * assigned only in initViews and is read again in onConfigurationChanged, so initViews must have
 * run before a configuration change is delivered.
 */
package com.aldenex.cricket.modules.dashboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;
import android.widget.LinearLayout;

import app.feature.screens.tabs.classic.ClassicFragment;
import ui.t20leagues.T20LeaguesFragment;
import ui.home.HomeFragment;
import com.support.base.BaseActivity;
import com.support.utils.AnimatorFrameLayout;
import com.support.utils.NavigationHelper;
import com.aldenex.cricket.R;

import java.util.ArrayList;
import java.util.List;

public class DashboardActivity extends BaseActivity<DashboardActivity> implements View.OnClickListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;


    /**
     * Builds the launch intent with every entry of the given bundle copied in as extras;
     * SplashActivity passes Bundle.EMPTY, so the dashboard starts with no extras.
     */
    public static Intent newIntent(Context context, Bundle bundle) {
        return new Intent(context, DashboardActivity.class).putExtras(bundle);
    }

    public NavigationHelper navigationHelper;

    /**
     * Assigned in initViews and used by onConfigurationChanged to keep the drawer indicator in
     * step with the activity.
     */
    public ActionBarDrawerToggle drawerToggle;

    @Override
    public LinearLayout getProgressLayout() {
        return (LinearLayout) findViewById(R.id.box_progress_bar);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards the new configuration so the toggle can resize and redraw its indicator, for
        // example after rotation.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    @SuppressLint("ResourceType")
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a first launch savedInstanceState is null, so setExtras receives null here.
        setExtras(savedInstanceState);
        setupWithTheme(this, R.layout.activity_dashboard, R.string.app_name, false, false);
    }



    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void setUpNavigation(final boolean finishCurrent) {
    }

    @Override
    public void initViews() {
        navigationHelper = NavigationHelper.create(getContent(), getExtras());
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        AnimatorFrameLayout frameLayout = (AnimatorFrameLayout) findViewById(R.id.box_dashboard_frame);
        getContent();
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // This has to run after setupViewPager, because the tabs are created from the adapter's
        // getCount and getPageTitle at this point.
        tabLayout.setupWithViewPager(viewPager);
        invalidateOptionsMenu();
    }

    /**
     * Fixes the page order: position 0 is HomeFragment titled "VIDEO", 1 is ClassicFragment titled
     * "CLASSIC", 2 is T20LeaguesFragment titled "t20 LEAGUES". All three are added before
     * setAdapter, so the pager first sees a count of 3.
     */
    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new HomeFragment(), "VIDEO");
        adapter.addFragment(new ClassicFragment(), "CLASSIC");
        adapter.addFragment(new T20LeaguesFragment(), "t20 LEAGUES");
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Keeps fragments and titles in two parallel lists. addFragment is the only method that writes
     * to them, and it appends to both, so index i in one list always matches index i in the other.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // A position outside 0..getCount()-1 throws IndexOutOfBoundsException; the pager only
            // asks for positions inside that range.
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns the title stored with the fragment at the same index, for example "CLASSIC"
            // for position 1.
            return titles.get(position);
        }
    }
}
