package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardedAd;
import com.google.android.gms.ads.reward.RewardedAdListener;

/**
 * Stand-in for the ad SDK's MobileAds and its ad service, which can't be had here. The service
 * serves no ad: every load stays unloaded and its listener hears, on the main thread, that it
 * failed with ERROR_CODE_NO_FILL.
 */
public final class MobileAds {
    private MobileAds() {
    }

    public static RewardedAd getRewardedAdInstance(Context context) {
        return new RewardedAd() {
            private RewardedAdListener listener;

            @Override
            public boolean isLoaded() {
                return false;
            }

            @Override
            public void loadAd(String adUnitId, AdRequest request) {
                // Every load fails with ERROR_CODE_NO_FILL, posted to the main looper, so a
                // listener set before the looper runs still hears it; the ad SDK fetches an ad
                // instead.
                answerNoFill(() -> {
                    if (listener != null) {
                        listener.onRewardedAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                    }
                });
            }

            @Override
            public void setRewardedAdListener(RewardedAdListener listener) {
                this.listener = listener;
            }

            @Override
            public void show() {
            }
        };
    }

    /**
     * Answers an ad request: there is no ad, and report tells whoever listens by then.
     */
    public static void answerNoFill(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }
}
