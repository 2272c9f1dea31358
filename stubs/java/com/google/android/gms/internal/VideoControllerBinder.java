package com.google.android.gms.internal;

/**
 * Stand-in for the ad SDK's binder of an ad's video controller (VideoControllerProvider).
 */
public interface VideoControllerBinder {
}
