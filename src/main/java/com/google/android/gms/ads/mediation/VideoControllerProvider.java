package com.google.android.gms.ads.mediation;

import com.google.android.gms.internal.VideoControllerBinder;

/**
 * Supplies the video controller binder for an ad.
 */
public interface VideoControllerProvider
{
    VideoControllerBinder getVideoController();
}
