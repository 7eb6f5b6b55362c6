/*
 * Builds a subclass's screen in onCreate from the abstract hooks. On smartphones the smartphone
 * layout becomes the whole content. On tablets the popup layout goes inside a shared popup frame,
 * optionally padded and wrapped in a scroll view. It then either hides the app bar (tablets that
 * allow it) or installs the toolbar as the action bar, with or without a title. The hooks run
 * inside super.onCreate, so any value a subclass sets only after that call is not yet available to
 * them.
 */
package com.telritec.mobile.news.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import com.telritec.mobile.news.R;

/**
 * Full screen with a toolbar on smartphones, a framed popup on tablets.
 */
public abstract class AbstractAdaptivePopupActivity extends AbstractBaseActivity {

    public enum ActivityTheme { DEFAULT }

    // region Variables

    protected Toolbar mToolbar;

    /**
     * The subclass content inflated from either layout; a ScrollView wrapper, when one is added,
     * is not included.
     */
    private View mMainView;

    // endregion

    // region Abstract methods

    public abstract ActivityTheme getActivityTheme();

    public abstract int getSmartphoneLayoutResId();

    public abstract int getPopupLayoutResId();

    public abstract int getBackgroundColorResId();

    protected abstract boolean canHideToolbar();

    public abstract int getActivityTitleResId();

    public abstract boolean hasPopupContentScrollView();

    public abstract boolean hasPopupDefaultPadding();

    // endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate, so the window and the views inflated below are
        // created with it.
        if (getActivityTheme() == ActivityTheme.DEFAULT) {
            setTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);

        if (isSmartphone()) {
            mMainView = getLayoutInflater().inflate(getSmartphoneLayoutResId(), null);
            setContentView(mMainView);
        } else {
            // The lookups below search the whole content view, so the app bar and toolbar ids must
            // exist in one of the inflated layouts.
            setContentView(R.layout.activity_popup);
            ViewGroup container = findViewById(R.id.container_popup);
            container.setBackgroundResource(getBackgroundColorResId());
            if (hasPopupDefaultPadding()) {
                int padding = getResources().getDimensionPixelSize(R.dimen.popup__padding);
                container.setPadding(padding, padding, padding, padding);
            }
            // Inflating against the container with attachToRoot false keeps the XML layout
            // parameters. The view is then attached by hand, either directly or inside a scroll
            // view.
            mMainView = getLayoutInflater().inflate(getPopupLayoutResId(), container, false);
            if (hasPopupContentScrollView()) {
                ScrollView scrollView = new ScrollView(this);
                scrollView.addView(mMainView);
                container.addView(scrollView);
            } else {
                container.addView(mMainView);
            }
        }

        // Only a tablet may hide the app bar, and in that case mToolbar stays null. A smartphone
        // always gets the toolbar as its action bar.
        if (isTablet() && canHideToolbar()) {
            findViewById(R.id.appBarLayout).setVisibility(View.GONE);
        } else {
            mToolbar = findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            // A title resource of 0 means the toolbar shows no title text.
            if (getActivityTitleResId() != 0) {
                getSupportActionBar().setTitle(getActivityTitleResId());
            } else {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
    }

    public View getMainView() {
        return mMainView;
    }

    public Activity getActivity() {
        return this;
    }
}
