package com.google.android.gms.internal;

/**
 * Stand-in for the ad SDK's ad payload (AdPayloadAdapter).
 */
final class AdPayload {
}
