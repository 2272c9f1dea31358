/*
 * An ad loader builder whose option and listener setters accept their arguments and keep none of
 * them. Only setCallback stores anything. build wraps this builder in a new StubAdLoader, so the
 * callback field stays reachable through the builder the loader was given.
 */
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.ads.options.AdViewOptions;

public final class AdCallbackStub extends AdLoaderBuilderStub
{
    /**
     * Package-visible and null until setCallback runs; a later setCallback replaces it.
     */
    AdCallback callback;
    
    @Override
    public final void setAdViewOptions(final AdViewOptions options) throws RemoteException {
    }
    
    @Override
    public final void setAppInstallAdLoadedListener(final AppInstallAdLoadedListener listener) throws RemoteException {
    }
    
    @Override
    public final void setContentAdLoadedListener(final ContentAdLoadedListener listener) throws RemoteException {
    }
    
    @Override
    public final void setNativeAdOptions(final NativeAdOptions options) throws RemoteException {
    }
    
    @Override
    public final void setPublisherAdViewLoadedListener(final PublisherAdViewLoadedListener listener, final AdSizeInfo adSize) throws RemoteException {
    }
    
    @Override
    public final void setCorrelationIdProvider(final CorrelationIdProvider provider) throws RemoteException {
    }
    
    @Override
    public final void setNativeAdLoadedListener(final NativeAdLoadedListener listener) throws RemoteException {
    }
    
    @Override
    public final void addCustomTemplateAd(final String templateId, final CustomTemplateAdLoadedListener loadedListener, final CustomClickListener clickListener) throws RemoteException {
    }
    
    @Override
    public final void setCallback(final AdCallback callback) throws RemoteException {
        this.callback = callback;
    }
    
    /**
     * Each build returns a fresh StubAdLoader sharing this one builder, and therefore the same
     * callback field.
     */
    @Override
    public final AdLoaderBinder build() throws RemoteException {
        return new StubAdLoader(this);
    }
}
