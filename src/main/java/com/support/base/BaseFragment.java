/*
 * A base fragment that inflates its layout, finds its host BaseActivity, and routes title, back
 * button, toolbar and progress calls to it. Subclasses supply layout, menu, title and view setup
 * through abstract methods. setActive brackets the view's lifetime: true on creation and false on
 * destruction. A CompositeDisposable collects subscriptions, and stopProgress disposes it.
 */
package com.support.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseFragment<T extends BaseFragment> extends Fragment
{
    private CompositeDisposable compositeDisposable;
    /**
     * Null when the host is not a BaseActivity; the methods that delegate to it would then throw
     * NullPointerException.
     */
    private BaseActivity activity;
    
    /**
     * Takes the host from getBinding's activity, not from this fragment's own getActivity.
     */
    private void bindActivity() {
        final FragmentActivity activity = this.getBinding().getActivity();
        if (activity instanceof BaseActivity) {
            this.activity = (BaseActivity)activity;
        }
    }
    
    public void setScreenTitle(final String title) {
        this.activity.showTitle(title);
    }
    
    public CompositeDisposable getCompositeDisposable() {
        // A missing or disposed one is replaced, so a disposed one is never handed out again.
        if (this.compositeDisposable == null) {
            this.compositeDisposable = new CompositeDisposable();
        }
        if (this.compositeDisposable.isDisposed()) {
            this.compositeDisposable = new CompositeDisposable();
        }
        return this.compositeDisposable;
    }
    
    public BaseActivity getBaseActivity() {
        return this.activity;
    }
    
    protected abstract T getBinding();
    
    protected abstract int getLayoutId();
    
    protected abstract int getMenuId();
    
    protected abstract String getTitleText();
    
    public void hideProgress() {
        this.activity.hideProgress();
    }
    
    protected abstract boolean hasBackButton();
    
    /**
     * Reapplies hasBackButton to the host's up button; onCreateView calls it once.
     */
    public void updateBackButton() {
        this.activity.setBackButton(this.hasBackButton());
    }
    
    protected abstract void initViews(final View view);
    
    protected abstract boolean isToolbarEnabled();
    
    public void showProgress() {
        this.activity.showProgress();
    }
    
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        // A menu id of 0 means there is nothing to inflate, but setupMenu still runs with the menu
        // as it is.
        final int menuId = this.getMenuId();
        if (menuId != 0) {
            menuInflater.inflate(menuId, menu);
        }
        this.setupMenu(menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // bindActivity must come before the calls below, since each of them delegates to the host
        // activity.
        final View view = layoutInflater.inflate(this.getLayoutId(), viewGroup, false);
        this.bindActivity();
        this.updateBackButton();
        this.setScreenTitle(this.getTitleText());
        this.setHasOptionsMenu(true);
        this.initViews(view);
        this.setToolbarEnabled(this.isToolbarEnabled());
        // Marked active only after the views and toolbar are set.
        this.setActive(true);
        return view;
    }
    
    @Override
    public void onDestroyView() {
        // Marked inactive before the base class tears the view down.
        this.setActive(false);
        super.onDestroyView();
    }
    
    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        // The subclass handles every item first; the result still comes from the base Fragment.
        this.handleMenuItem(menuItem);
        return super.onOptionsItemSelected(menuItem);
    }
    
    protected abstract void setActive(final boolean active);
    
    public void setToolbarEnabled(final boolean toolbarEnabled) {
        this.activity.setToolbarEnabled(toolbarEnabled);
    }
    
    protected abstract void setupMenu(final Menu menu);
    
    public void stopProgress() {
        // Hides the host's progress, then disposes the requests only if one was ever made.
        this.hideProgress();
        if (this.compositeDisposable != null) {
            this.compositeDisposable.dispose();
        }
    }
    
    protected abstract void handleMenuItem(final MenuItem menuItem);
}
