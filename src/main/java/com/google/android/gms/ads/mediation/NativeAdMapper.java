/*
 * Holds the state a mediation adapter exposes for a native ad: overlay and media views, an extras
 * bundle, an AdMapperListener, and two flags for whether image and click handling are overridden.
 * The view hooks trackView, untrackView, onViewClicked and destroy do nothing here. They are not
 * final, so subclasses can override them.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdMapperListener;
import com.google.android.gms.internal.PublicApi;

@PublicApi
public class NativeAdMapper
{
    private View overlayView;
    protected View mediaView;
    private boolean overlayEnabled = false;
    /**
     * getExtras returns this same field, so a caller who changes the Bundle changes the mapper's
     * extras.
     */
    protected Bundle extras = new Bundle();
    /**
     * Both override flags start false. They change through their setters, or through subclasses,
     * which can write these protected fields.
     */
    protected boolean overrideImageHandling = false;
    protected boolean overrideClickHandling = false;
    private AdMapperListener listener;
    
    public boolean isOverlayEnabled() {
        return this.overlayEnabled;
    }
    
    public final View getOverlayView() {
        return this.overlayView;
    }
    
    public final boolean isOverrideImageHandling() {
        return this.overrideImageHandling;
    }
    
    public final boolean isOverrideClickHandling() {
        return this.overrideClickHandling;
    }
    
    public final AdMapperListener getListener() {
        return this.listener;
    }
    
    public final void setListener(final AdMapperListener listener) {
        this.listener = listener;
    }
    
    public final Bundle getExtras() {
        return this.extras;
    }
    
    public final void setOverrideImageHandling(final boolean overrideImageHandling) {
        this.overrideImageHandling = overrideImageHandling;
    }
    
    public final void setOverrideClickHandling(final boolean overrideClickHandling) {
        this.overrideClickHandling = overrideClickHandling;
    }
    
    public void trackView(final View view) {
    }
    
    public void untrackView(final View view) {
    }
    
    public void destroy() {
    }
    
    public View getMediaView() {
        return this.mediaView;
    }
    
    public void onViewClicked(final View view) {
    }
}
