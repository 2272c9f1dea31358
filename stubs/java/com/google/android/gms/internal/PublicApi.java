package com.google.android.gms.internal;

/**
 * Stand-in for the ad SDK's marker of its public classes.
 */
public @interface PublicApi {
}
