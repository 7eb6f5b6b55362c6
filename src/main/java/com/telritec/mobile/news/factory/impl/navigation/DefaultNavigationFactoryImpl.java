/*
 * Default navigation. NewsActivity is the main screen, and the news entry is the only menu item
 * built here. The splash screen hands over to the main news activity, and choosing an edition in
 * settings is not handled.
 */
package com.telritec.mobile.news.factory.impl.navigation;

import android.app.Activity;
import android.content.Context;
import android.preference.Preference;

import com.telritec.mobile.news.R;
import com.telritec.mobile.news.activity.NewsActivity;
import com.telritec.mobile.news.entity.enums.MenuContext;
import com.telritec.mobile.news.entity.menu.MenuItem;
import com.telritec.mobile.news.factory.interfaces.INavigationFactory;
import com.telritec.mobile.news.helper.app.AppHelper;

public class DefaultNavigationFactoryImpl implements INavigationFactory {

    @Override
    public Class<? extends Activity> getMainNewsActivity() {
        return NewsActivity.class;
    }

    @Override
    public MenuItem getMenuItem(Context context, String itemTag) {
        // The tag is compared with a configured string resource; any other tag yields null, so
        // callers must cope with entries this implementation does not know.
        if (context.getString(R.string.conf__menu__NEWS).equals(itemTag)) {
            return new MenuItem(context, MenuContext.NEWS, NewsActivity.class, R.string.menu_news,
                    R.string.push__screen__news, R.drawable.ic_menu_news, true, null);
        }
        return null;
    }

    @Override
    public void onSplashDisappear(Activity activity) {
        AppHelper.displayMainNewsActivity(activity);
    }

    // One edition by default: nothing to choose.
    @Override
    public boolean onSettingsEditionSelected(Activity activity, Preference preference) {
        return false;
    }
}
