/*
 * Navigation hooks supplied per app: the main news activity class, menu items looked up by tag,
 * the step after the splash screen, and handling of edition choice in settings.
 */
package com.telritec.mobile.news.factory.interfaces;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;

import com.telritec.mobile.news.entity.menu.MenuItem;

public interface INavigationFactory {

    Class<? extends Activity> getMainNewsActivity();

    MenuItem getMenuItem(Context context, String itemTag);

    void onSplashDisappear(Activity activity);

    boolean onSettingsEditionSelected(Activity activity, Preference preference);
}
