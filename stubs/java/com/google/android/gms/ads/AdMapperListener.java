package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's listener of a native ad mapper (NativeAdMapper); nothing calls it.
 */
public interface AdMapperListener {
}
