package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's AdListener (the ad service can't be had here): the events of one ad.
 */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
