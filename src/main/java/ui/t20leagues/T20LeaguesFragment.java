/*
 * Builds the T20 leagues screen: a single-column list of leagues, a slider pager with an
 * indicator, a banner ad, and interstitial and rewarded ads tied to list taps. initViews binds
 * views, preloads the interstitial and requests the league list through ApiExecutor with this
 * fragment as the ResponseCallback. onSuccess routes replies by ApiEndpoint: t20leagues lists are
 * appended to categoryAdapter and video lists go to setupSlider, which fills the pager and starts
 * a Timer that posts page changes to a Handler. setActive(true) installs the tap handler that
 * opens VideoByCategoryFragment for the tapped row, so initViews must have run first.
 */
package ui.t20leagues;

import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import app.data.model.ApiResponse;
import app.data.model.ClassicVideo;
import app.data.model.Slider;
import ui.home.VideoSliderAdapter;
import app.ui.video.ClassicVideoAdapter;
import app.ui.video.VideoByCategoryFragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.banner.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedAd;
import com.google.android.gms.ads.reward.RewardedAdListener;
import com.support.base.BaseFragment;
import com.support.retrofit.network.ApiExecutor;
import com.support.retrofit.network.ResponseCallback;
import com.support.retrofit.network.RetrofitProvider;
import com.support.retrofit.network.WebserviceBuilder;
import com.support.utils.ClickUtils;
import com.support.utils.Logger;
import com.support.utils.MessageUtils;
import com.support.utils.NavigationHelper;
import com.support.utils.NetworkUtils;
import com.support.utils.ThemeUtils;
import com.aldenex.cricket.R;
import com.aldenex.cricket.modules.dashboard.DashboardActivity;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import mehdi.sakout.fancybuttons.FancyButton;

import io.reactivex.Observable;

public class T20LeaguesFragment extends BaseFragment  implements ResponseCallback, ClickUtils.OnItemClickListener {

    /**
     * Per instance, so the pager, navigator and page position go with this fragment and are
     * released with it.
     */
    private ViewPager viewPager;
    private NavigationHelper navigator;
    /**
     * Next page for the auto-swipe runnable; post-incremented on each tick and reset to 0 once it
     * equals the slider count.
     */
    private int currentPage = 0;
    private RecyclerView categoryList;
    /**
     * Holds the league rows; created empty in setupLeagueList and appended to by onSuccess.
     * setActive dereferences it, so it is null until initViews has run.
     */
    ClassicVideoAdapter categoryAdapter;
    private DashboardActivity dashboardActivity;
    /**
     * Slider list from the last video-endpoint reply; stays null until one arrives.
     */
    private ArrayList<Slider> videos;
    private CircleIndicator indicator;

    /**
     * Returns this fragment, used as the ResponseCallback for ApiExecutor and as the source
     * fragment for openFragment.
     */
    @Override
    protected T20LeaguesFragment getBinding() {
        return this;
    }

    @Override
    protected String getTitleText() {
        return ThemeUtils.getString(R.string.app_name);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_t20leagues;
    }

    @Override
    protected int getMenuId() {
        return 0;
    }

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    protected void setupMenu(Menu menu) {

    }

    @Override
    protected void handleMenuItem(MenuItem menu) {

    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    /**
     * Only true does anything: it sets a tap handler that passes the tapped row's id and title to
     * VideoByCategoryFragment in the dashboard frame, starts a rewarded ad load and shows the
     * interstitial if one is ready. False leaves any earlier handler in place.
     */
    @Override
    public void setActive(boolean active) {
        if (active) {
            categoryAdapter.setOnItemClickListener((position, v) -> {
                navigator.openFragment(getBinding(), VideoByCategoryFragment.newInstance(categoryAdapter.getItem(position).id,categoryAdapter.getItem(position).title), R.id.box_dashboard_frame);
                 initRewardedAd();
                showInterstitial();
            });
        }
    }

    @Override
    protected void initViews(View view) {

        // The cast requires the host to be a DashboardActivity, otherwise it throws
        // ClassCastException; its navigationHelper handles the league navigation.
        dashboardActivity =  (DashboardActivity)getBaseActivity();
        navigator = dashboardActivity.navigationHelper;

        FancyButton mButtonKalakar = (FancyButton) view.findViewById(R.id.btn_kalakar);
        FancyButton mButtonVideo = (FancyButton) view.findViewById(R.id.btn_video);
        categoryList = (RecyclerView) view.findViewById(R.id.category_list);

        // Locate the ViewPager
        viewPager = (ViewPager) view.findViewById(R.id.pager);

        // Binds the Adapter to the ViewPager
        viewPager.setAdapter(new VideoSliderAdapter(getBaseActivity(),new ArrayList<>()));

         indicator = (CircleIndicator)view.findViewById(R.id.indicator);


        adView = (AdView) view.findViewById(R.id.adView);

        // Created and loaded here so the first tap can show it; onAdClosed starts the next load.
        interstitialAd = new InterstitialAd(getBaseActivity());
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_full_screen));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build()); // reload the interstitial
            }
        });
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build()); // reload the interstitial
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
            }
        });


        // setupLeagueList runs before loadLeagues so categoryAdapter exists when the league reply
        // reaches onSuccess.
        setupLeagueList();

        loadLeagues();

        loadBannerAd();
    }

    /**
     * Shows the progress indicator and, when a network is available, requests the league list
     * tagged ApiEndpoint.t20leagues; each of the three callbacks hides the indicator. Offline, it
     * hides the indicator at once and the list stays empty. The rows are ClassicVideo items, the
     * model the adapter displays.
     */
    private void loadLeagues() {
        showProgress();
        if (NetworkUtils.isNetworkAvailable(categoryList)) {

            Observable<ApiResponse<ArrayList<ClassicVideo>>> call = RetrofitProvider.getRetrofit().create(WebserviceBuilder.class).
                    getT20leaguesList();
            ApiExecutor.execute(call, getCompositeDisposable(), WebserviceBuilder.ApiEndpoint.t20leagues, getBinding());
        } else {
            hideProgress();
        }
    }

    /**
     * Swaps in an adapter holding the sliders and binds the indicator to it. The Timer thread only
     * posts the runnable to a Handler created on the calling thread, so page changes run there,
     * first after 1000 ms and then every 30000 ms. With 2 sliders the ticks show pages 0 and 1,
     * then currentPage equals 2, is reset, and page 0 shows again.
     */
    private void setupSlider(ArrayList<Slider> videos) {
        viewPager.setAdapter(new VideoSliderAdapter(getBaseActivity(),videos));
        indicator.setViewPager(viewPager);
        final Handler handler = new Handler();
        // Advances the slider by one page, wrapping back to the first one
        final Runnable runnable = new Runnable() {
            public void run() {
                // An empty list gives a size of 0, so each tick resets currentPage to 0 and
                // requests item 0.
                if (currentPage == videos.size()) {
                    currentPage = 0;
                }
                viewPager.setCurrentItem(currentPage++, true);
            }
        };

        Timer swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(runnable);
            }
        }, 1000, 30000);

    }

    /**
     * Span count 1 with vertical orientation gives one column of rows; the adapter starts empty
     * and onSuccess appends to it.
     */
    private void setupLeagueList() {
        categoryList.setLayoutManager(new GridLayoutManager(getBinding().getContext(), 1, LinearLayoutManager.VERTICAL, false));
        ArrayList<ClassicVideo> list = new ArrayList<>();
        categoryAdapter = new ClassicVideoAdapter(list, getBaseActivity());
        categoryList.setAdapter(categoryAdapter);
    }

    private RewardedAd rewardedAd;
    private InterstitialAd interstitialAd;


    /**
     * When no ad has loaded yet, the tap only logs and does not start a new load.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");

        }
    }

    private AdView adView;

    /**
     * Loads the banner with a default request; its listener callbacks have no effect beyond the
     * superclass call in onAdLoaded.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });

        adView.loadAd(adRequest);
    }

    /**
     * Starts the rewarded load, then shows the ad at once only if it is already loaded; otherwise
     * onRewardedAdLoaded shows it when the load completes.
     */
    private void loadRewardedVideo() {
        rewardedAd.loadAd(getString(R.string.rewarded_video),
                new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
        showRewardedAd();
    }

    /**
     * Runs on each tap: obtains the activity's rewarded ad instance, sets a listener that shows
     * the ad once loaded, and starts loading.
     */
    private void initRewardedAd() {
        rewardedAd =  MobileAds.getRewardedAdInstance(getActivity());
        rewardedAd.setRewardedAdListener(new RewardedAdListener() {
            @Override
            public void onRewardedAdClosed() {
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onRewardedAdOpened() {

            }

            @Override
            public void onRewardedAdStarted() {

            }

            @Override
            public void onRewardedAdCompleted() {

            }

            @Override
            public void onRewardedAdLoaded() {

                rewardedAd.show();
            }

            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {

            }
        });


        loadRewardedVideo();
    }


    /**
     * Does nothing while the ad is still loading.
     */
    private void showRewardedAd() {
        if (rewardedAd.isLoaded()) {
            rewardedAd.show();

        }
    }

    /**
     * Hides progress, then casts the untyped result by endpoint: league lists are appended, so
     * repeated replies accumulate rows; a video list is stored and rebuilds the pager. Null
     * results are ignored and other endpoints fall through to default.
     */
    @Override
    public void onSuccess(Object object, WebserviceBuilder.ApiEndpoint type) {
        hideProgress();
        switch (type) {
            case t20leagues:
                ArrayList<ClassicVideo> list = (ArrayList<ClassicVideo>) object;
                if (list != null) {
                    categoryAdapter.addItems(list);
                }
                break;
            case video:
                videos = (ArrayList<Slider>) object;
                if (videos != null) {
                    setupSlider(videos);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Logs only; the screen keeps the rows it already shows.
     */
    @Override
    public void onException(Throwable throwable, WebserviceBuilder.ApiEndpoint type) {
        hideProgress();
        Logger.log(false, "T20LeaguesFragment: onException: ", throwable);
    }

    /**
     * Shows the server's message, attached to categoryList.
     */
    @Override
    public void onError(int code, String msg, WebserviceBuilder.ApiEndpoint type) {
        hideProgress();
        MessageUtils.showMessage(categoryList, msg);
    }

    /**
     * Row taps go through the listener set in setActive instead.
     */
    @Override
    public void onItemClick(int position, View v) {

    }
}
