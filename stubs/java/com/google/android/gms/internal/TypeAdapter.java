package com.google.android.gms.internal;

/**
 * Stand-in for the ad SDK's adapter of a payload type (AdPayloadAdapter).
 */
interface TypeAdapter<T> {
}
