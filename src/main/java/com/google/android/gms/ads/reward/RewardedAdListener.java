package com.google.android.gms.ads.reward;

/**
 * Rewarded ad lifecycle callbacks. Load failure reports an integer error code, and an earned
 * reward carries its RewardItem.
 */
public interface RewardedAdListener
{
    void onRewardedAdClosed();
    
    void onRewardedAdCompleted();
    
    void onRewardedAdFailedToLoad(final int errorCode);
    
    void onRewardedAdLoaded();
    
    void onRewardedAdOpened();
    
    void onRewardedAdStarted();
    
    void onUserEarnedReward(final RewardItem reward);
}
