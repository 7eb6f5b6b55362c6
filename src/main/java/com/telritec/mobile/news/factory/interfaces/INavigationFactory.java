package com.telritec.mobile.news.factory.interfaces;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;

import com.telritec.mobile.news.entity.menu.MenuItem;

public interface INavigationFactory {

    Class<? extends Activity> getMainNewsActivity();

    /**
     * The menu item of a configured menu tag, or null when the tag is unknown.
     */
    MenuItem getMenuItem(Context context, String itemTag);

    void onSplashDisappear(Activity activity);

    /**
     * @return true when the factory handles the settings edition entry (false: the entry is removed)
     */
    boolean onSettingsEditionSelected(Activity activity, Preference preference);
}
