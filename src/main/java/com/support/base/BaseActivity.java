/*
 * A base activity that gains its content view, an optional toolbar and a progress overlay once
 * setupFull runs, either directly or through setupContent or setupWithTheme. T is the concrete
 * activity. setupFull stores it as content, and it installs the toolbar as content's support
 * action bar. Showing progress makes the overlay visible and stops the window from taking touches
 * until it is hidden again. Subclasses supply the progress layout, view setup and navigation
 * through the abstract methods.
 */
package com.support.base;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.support.utils.ClickUtils;
import com.support.utils.Logger;
import com.support.utils.ThemeUtils;
import com.support.utils.ViewUtils;

import support.core.R;

public abstract class BaseActivity<T extends BaseActivity> extends AppCompatActivity implements View.OnClickListener, ClickUtils.OnItemClickListener
{
    /**
     * The style name of R.style.AppTheme, looked up once when the class loads.
     */
    private static final String themeName;
    private LinearLayout progressLayout;
    private T content;
    /**
     * Set only when setup requests a toolbar; setBackButton does nothing while it is null.
     */
    public ActionBar actionBar;
    private Toolbar toolbar;
    private Bundle extras;
    
    static {
        themeName = ThemeUtils.getStyleName(R.style.AppTheme);
    }
    
    public BaseActivity() {
        this.toolbar = null;
    }
    
    /**
     * Looks up the progress wheel inside the subclass's progress layout; a null layout is skipped.
     */
    private void initProgressWheel() {
        final LinearLayout progressLayout = this.getProgressLayout();
        if (progressLayout != null) {
            final ProgressWheel progressWheel = (ProgressWheel)progressLayout.findViewById(R.id.progress_bar);
        }
    }
    
    @Override
    public void onItemClick(final int position, final View view) {
    }
    
    public abstract void initViews();
    
    public abstract LinearLayout getProgressLayout();
    
    protected abstract void setUpNavigation(final boolean enabled);
    
    public void setToolbarEnabled(final boolean enabled) {
    }
    
    @Override
    public void onClick(final View view) {
    }
    
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        return true;
    }
    
    public void setExtras(final Bundle extras) {
        this.extras = extras;
    }
    
    public T getContent() {
        return this.content;
    }
    
    /**
     * Does nothing without an action bar. A NullPointerException thrown inside is logged instead
     * of propagated.
     */
    public void setBackButton(final boolean homeAsUpEnabled) {
        try {
            if (this.actionBar != null) {
                this.actionBar.setDisplayHomeAsUpEnabled(homeAsUpEnabled);
            }
        }
        catch (NullPointerException ex) {
            Logger.log(false, "BaseActivity: setBackButton: ", ex);
        }
    }
    
    public Bundle getExtras() {
        return this.extras;
    }
    
    public Toolbar getToolbar() {
        return this.toolbar;
    }
    
    public void hideProgress() {
        this.setProgressVisible(false);
    }
    
    public void showProgress() {
        this.setProgressVisible(true);
    }
    
    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        // The home (up) button maps to content.onBackPressed, so setupFull must have run first or
        // content is null. Other items get the default handling.
        switch (menuItem.getItemId()) {
            default: {
                return super.onOptionsItemSelected(menuItem);
            }
            case android.R.id.home: {
                this.content.onBackPressed();
                return true;
            }
        }
    }
    
    /**
     * A toolbar-backed setup with a string resource title, resolved through ThemeUtils.
     * toolbarEnabled is fixed to false.
     */
    public void setupWithTheme(final T content, final int layoutId, final int titleId, final boolean backButton, final boolean hasToolbar) {
        this.setupFull(content, layoutId, false, ThemeUtils.getString(titleId), backButton, hasToolbar);
    }
    
    public void setFullscreen(final boolean enabled) {
        if (enabled) {
            ViewUtils.hideKeyboard(this.progressLayout);
            // The window ignores touches while progress shows. The keyboard is hidden first.
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        else {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
    
    /**
     * The layout is fetched from the subclass on first use and cached; if it is still null, only
     * the touch blocking is applied. Example: setProgressVisible(true) shows the layout and sets
     * FLAG_NOT_TOUCHABLE. false hides it with GONE, so it takes no layout space, and clears the
     * flag.
     */
    public void setProgressVisible(final boolean visible) {
        if (this.progressLayout == null) {
            this.progressLayout = this.getProgressLayout();
        }
        if (this.progressLayout != null) {
            int visibility;
            if (visible) {
                visibility = View.VISIBLE;
            }
            else {
                visibility = View.GONE;
            }
            this.progressLayout.setVisibility(visibility);
        }
        this.setFullscreen(visible);
    }
    
    /**
     * A content-only setup with no toolbar, title or back button.
     */
    public void setupContent(final T content, final int layoutId) {
        this.setupFull(content, layoutId, false, null, false, false);
    }
    
    /**
     * Order matters. The content view must be set before initToolbar finds the toolbar by id. The
     * toolbar and progress wheel are ready before the subclass's initViews and setUpNavigation
     * run.
     */
    public void setupFull(final T content, final int contentView, final boolean toolbarEnabled, final String title, final boolean backButton, final boolean hasToolbar) {
        this.content = content;
        this.content.setContentView(contentView);
        final boolean usesAppTheme = ThemeUtils.getThemeName(this.content, this.getTheme()).equals(BaseActivity.themeName);
        this.initToolbar(hasToolbar, backButton, toolbarEnabled, title);
        this.initProgressWheel();
        this.initViews();
        this.setUpNavigation(true);
    }
    
    private void initToolbar(final boolean hasToolbar, final boolean backButton, final boolean toolbarEnabled, final String title) {
        if (hasToolbar) {
            this.toolbar = (Toolbar)this.content.findViewById(R.id.tool_bar);
            this.content.setSupportActionBar(this.toolbar);
            this.actionBar = this.content.getSupportActionBar();
            this.setBackButton(backButton);
            this.initTitle(title, this.actionBar);
            this.setToolbarEnabled(toolbarEnabled);
        }
    }
    
    /**
     * A non-null title turns off the action bar's own title display and shows the title on the
     * toolbar instead. A null title leaves the default.
     */
    private void initTitle(final String title, final ActionBar actionBar) {
        if (title != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            this.showTitle(title);
        }
    }
    
    public void showTitle(final String title) {
        if (this.toolbar != null && title != null) {
            this.toolbar.setTitle(title);
        }
    }
}
