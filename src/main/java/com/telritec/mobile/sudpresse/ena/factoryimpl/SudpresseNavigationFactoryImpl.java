package com.telritec.mobile.sudpresse.ena.factoryimpl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.Preference;

import com.telritec.mobile.common.helper.ui.ActivityHelper;
import com.telritec.mobile.news.activity.AbstractBaseActivity;
import com.telritec.mobile.news.entity.enums.MenuContext;
import com.telritec.mobile.news.entity.menu.MenuItem;
import com.telritec.mobile.news.factory.impl.navigation.DefaultNavigationFactoryImpl;
import com.telritec.mobile.news.manager.PreferencesManager;
import com.telritec.mobile.news.sudpresse.ena.R;
import com.telritec.mobile.sudpresse.activity.AlertActivity;
import com.telritec.mobile.sudpresse.ena.activity.EditionsActivity;

public class SudpresseNavigationFactoryImpl extends DefaultNavigationFactoryImpl {


    /**
     * {@inheritDoc} *
     */
    @Override
    public MenuItem getMenuItem(final Context context, final String itemTag) {
        // Check that we are not looking for the specific alert button.
        if (context.getString(R.string.conf__menu__ALERT).equals(itemTag)) {
            // The ALERT menu tag maps to a menu item opening AlertActivity. Every other tag goes
            // to the default factory.
            return new MenuItem(
                    context,
                    MenuContext.ALERT,
                    AlertActivity.class,
                    R.string.menu_alert,
                    R.string.push__screen__alert,
                    R.drawable.ic_menu_eye,
                    true,
                    null);
        } else {
            return super.getMenuItem(context, itemTag);
        }
    }


    /**
     * Override to handle multiple editions
     */
    @Override
    public void onSplashDisappear(Activity activity) {

        // No production base URL stored means no edition has been chosen yet. An empty string
        // counts as stored.
        final String defaultEditionUrl = PreferencesManager.getPrefConfigBaseUrlProd(activity);
        // NOTE : immediately out of the Splash screen, Sudpresse must go to
        // the EditionsActivity screen if it's the first run. The user has to
        // choose its editions version. The following code checks if this is the
        // first run.
        if (defaultEditionUrl == null) {

            // Starts EditionsActivity screen.
            ActivityHelper.startActivityFromRight(activity, new Intent(activity, EditionsActivity.class));
        } else {
            // Reached only once an edition is set. On first run the default post-splash navigation
            // is skipped entirely.
            super.onSplashDisappear(activity);
        }
    }

    /**
     * Describes what to do when the edition preference entry is selected.
     * <p>The returned value informs if the preference entry has been handled by the navigation factory.</p>
     *
     * @param activity   The activity currently active.
     * @param preference The Preference instance considered.
     * @return True if the preference selection has been consumed by the factory.
     */
    @Override
    public boolean onSettingsEditionSelected(final Activity activity, final Preference preference){
        // The click opens the editions screen, and the summary shows the current edition name.
        preference.setOnPreferenceClickListener(new OnMultipleEditionsPreferenceClickListener(activity));
        preference.setSummary(PreferencesManager.getPrefConfigEditionNameNews(activity));
        // Always reports the entry as handled.
        return true;
    }

    /**
     * Handles the click on the "Multiple editions" entry when in Settings. The handler will display the multiple editions screen.
     */
    private class OnMultipleEditionsPreferenceClickListener implements Preference.OnPreferenceClickListener {
        private Activity mActivity;

        OnMultipleEditionsPreferenceClickListener(final Activity activity) {
            mActivity = activity;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean onPreferenceClick(final Preference preference) {
            final Intent intent = new Intent(mActivity, EditionsActivity.class);
            ((AbstractBaseActivity) mActivity).startActivity(intent, EditionsActivity.NAVIGATION_TYPE);
            // The click is always consumed.
            return true;
        }
    }
}
