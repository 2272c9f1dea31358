package com.google.android.gms.internal;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;

/**
 * Stand-in for the ad SDK's manager of a banner AdView: holds its unit id, sizes and listener,
 * and loads from the stand-in service, which serves no ad (see MobileAds).
 */
public final class AdViewManager {
    private AdListener adListener;
    private AdSize[] adSizes;
    private String adUnitId;

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdSize getAdSize() {
        return adSizes == null ? null : adSizes[0];
    }

    public void setAdSizes(AdSize[] adSizes) {
        this.adSizes = adSizes;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Every load ends in onAdFailedToLoad with ERROR_CODE_NO_FILL, posted to the main looper; the
     * ad SDK's banner requests an ad from its service.
     */
    public void loadAd(AdRequest request) {
        MobileAds.answerNoFill(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }
}
