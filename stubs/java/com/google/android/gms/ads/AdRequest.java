package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's AdRequest: a request for one ad, built by its Builder.
 */
public final class AdRequest {
    /**
     * The error code of a request that the ad service answered with no ad.
     */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        /**
         * The device id is ignored here, unlike the ad SDK, whose builder records it as a test
         * device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
