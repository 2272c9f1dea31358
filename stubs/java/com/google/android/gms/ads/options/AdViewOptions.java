package com.google.android.gms.ads.options;

/**
 * Stand-in for the ad SDK's options of an ad loader's views (AdCallbackStub); it has none.
 */
public final class AdViewOptions {
}
