/*
 * Reports whether the tab bar is on by reading a boolean resource of the build; the singleton
 * holds no state, so every call reads the resource afresh.
 */
package com.telritec.mobile.news.manager.menu;

import android.app.Activity;

import com.telritec.mobile.news.R;

public class TabBarManager {

    private static final TabBarManager sInstance = new TabBarManager();

    public static TabBarManager getInstance() {
        return sInstance;
    }

    private TabBarManager() {
    }

    public boolean isTabBarEnabled(Activity activity) {
        return activity.getResources().getBoolean(R.bool.conf__tabbar__enabled);
    }
}
