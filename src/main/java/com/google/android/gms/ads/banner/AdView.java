/*
 * A banner ad container view. It forwards load, listener, size and ad unit id calls to an
 * AdViewManager, and it lays out only its first child. Measuring uses that child's size when the
 * child exists and is not GONE. Otherwise it uses the manager's ad size, converted to pixels with
 * the view's context. Layout then centers that same child within the view's bounds.
 */
package com.google.android.gms.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.internal.AdLogger;
import com.google.android.gms.internal.AdViewManager;
import com.google.android.gms.internal.PublicApi;

@PublicApi
public final class AdView extends ViewGroup
{
    /**
     * Receives every delegated call; only the two-argument constructor sets it.
     */
    private AdViewManager adManager;
    
    protected AdView() {
        super(null);
    }
    
    /**
     * The constructor the layout inflater uses; it creates the manager.
     */
    public AdView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.adManager = new AdViewManager();
    }
    
    public final void loadAd(final AdRequest adRequest) {
        this.adManager.loadAd(adRequest);
    }
    
    public final AdListener getAdListener() {
        return this.adManager.getAdListener();
    }
    
    public final AdSize getAdSize() {
        return this.adManager.getAdSize();
    }
    
    public final String getAdUnitId() {
        return this.adManager.getAdUnitId();
    }
    
    @Override
    protected final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        final View child = this.getChildAt(0);
        // A missing or gone first child is not laid out.
        if (child != null && child.getVisibility() != View.GONE) {
            final int measuredWidth = child.getMeasuredWidth();
            final int measuredHeight = child.getMeasuredHeight();
            // Centering offset example: for a 400-pixel-wide view and a 320-pixel child, childLeft
            // is (400 - 320) / 2 = 40, so the child spans 40 to 360. An odd leftover rounds down
            // by integer division.
            final int childLeft = (right - left - measuredWidth) / 2;
            final int childTop = (bottom - top - measuredHeight) / 2;
            child.layout(childLeft, childTop, measuredWidth + childLeft, measuredHeight + childTop);
        }
    }
    
    @Override
    protected final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final View child = this.getChildAt(0);
        int width = 0;
        int height;
        if (child != null && child.getVisibility() != View.GONE) {
            this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = child.getMeasuredWidth();
            height = child.getMeasuredHeight();
        }
        else {
            // With no visible child the ad size decides. A NullPointerException while reading it
            // is logged and treated as no size, giving a 0 by 0 request.
            AdSize adSize = null;
            try {
                adSize = this.getAdSize();
            }
            catch (NullPointerException ex) {
                AdLogger.logError("Unable to retrieve ad size.", ex);
            }
            if (adSize != null) {
                final Context context = this.getContext();
                width = adSize.getWidthInPixels(context);
                height = adSize.getHeightInPixels(context);
            }
            else {
                height = 0;
            }
        }
        // Each dimension is first raised to the suggested minimum. resolveSize then fits it to the
        // parent's spec: an EXACTLY spec wins outright, AT_MOST caps it, and UNSPECIFIED keeps it.
        this.setMeasuredDimension(View.resolveSize(Math.max(width, this.getSuggestedMinimumWidth()), widthMeasureSpec), View.resolveSize(Math.max(height, this.getSuggestedMinimumHeight()), heightMeasureSpec));
    }
    
    public final void setAdListener(final AdListener adListener) {
        this.adManager.setAdListener(adListener);
    }
    
    public final void setAdSize(final AdSize adSize) {
        // The manager takes an array of sizes, so the single size is wrapped in a one-element
        // array.
        this.adManager.setAdSizes(new AdSize[] { adSize });
    }
    
    public final void setAdUnitId(final String adUnitId) {
        this.adManager.setAdUnitId(adUnitId);
    }
}
