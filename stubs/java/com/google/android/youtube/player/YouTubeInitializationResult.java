package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube player API's reasons an initialization ended.
 */
public enum YouTubeInitializationResult {
    /**
     * Only SUCCESS exists here; the YouTube player API also lists failure reasons such as
     * NETWORK_ERROR and SERVICE_MISSING.
     */
    SUCCESS
}
