package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

/**
 * Loads, registers a listener for and shows a rewarded ad; isLoaded reports the load state.
 */
public interface RewardedAd
{
    boolean isLoaded();
    
    void loadAd(final String adUnitId, final AdRequest request);
    
    void setRewardedAdListener(final RewardedAdListener listener);
    
    void show();
}
