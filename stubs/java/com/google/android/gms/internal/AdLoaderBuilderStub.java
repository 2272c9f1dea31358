package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.ads.options.AdViewOptions;

/**
 * Stand-in for the ad SDK's remote ad loader builder that AdCallbackStub implements, with the
 * listener, option and loader types that its methods take and give.
 */
public abstract class AdLoaderBuilderStub {
    public abstract void setAdViewOptions(AdViewOptions options) throws RemoteException;

    public abstract void setAppInstallAdLoadedListener(AppInstallAdLoadedListener listener) throws RemoteException;

    public abstract void setContentAdLoadedListener(ContentAdLoadedListener listener) throws RemoteException;

    public abstract void setNativeAdOptions(NativeAdOptions options) throws RemoteException;

    public abstract void setPublisherAdViewLoadedListener(PublisherAdViewLoadedListener listener, AdSizeInfo adSize) throws RemoteException;

    public abstract void setCorrelationIdProvider(CorrelationIdProvider provider) throws RemoteException;

    public abstract void setNativeAdLoadedListener(NativeAdLoadedListener listener) throws RemoteException;

    public abstract void addCustomTemplateAd(String templateId, CustomTemplateAdLoadedListener loadedListener, CustomClickListener clickListener) throws RemoteException;

    public abstract void setCallback(AdCallback callback) throws RemoteException;

    public abstract AdLoaderBinder build() throws RemoteException;

    public interface AppInstallAdLoadedListener {
    }

    public interface ContentAdLoadedListener {
    }

    public interface PublisherAdViewLoadedListener {
    }

    public interface NativeAdLoadedListener {
    }

    public interface CustomTemplateAdLoadedListener {
    }

    public interface CustomClickListener {
    }

    public interface CorrelationIdProvider {
    }

    public interface AdCallback {
    }

    public interface AdLoaderBinder {
    }

    public static final class NativeAdOptions {
    }

    public static final class AdSizeInfo {
    }

    /**
     * A loader over the builder that built it.
     */
    public static final class StubAdLoader implements AdLoaderBinder {
        private final AdLoaderBuilderStub builder;

        public StubAdLoader(AdLoaderBuilderStub builder) {
            this.builder = builder;
        }
    }
}
