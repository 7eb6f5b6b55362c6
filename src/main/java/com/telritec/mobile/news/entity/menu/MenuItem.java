/*
 * Immutable menu entry that resolves its title and push screen strings once, at construction, and
 * later builds an explicit Intent for its activity class. The constructor's context is used only
 * for those lookups and is not kept.
 */
package com.telritec.mobile.news.entity.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telritec.mobile.news.entity.enums.MenuContext;

public class MenuItem {

    private final MenuContext mMenuContext;
    private final Class<? extends Activity> mActivityClass;
    private final String mTitle;
    private final String mPushScreen;
    private final int mIconResId;
    private final boolean mInTabBar;
    private final Bundle mExtras;

    public MenuItem(Context context, MenuContext menuContext, Class<? extends Activity> activityClass, int titleResId,
                    int pushScreenResId, int iconResId, boolean inTabBar, Bundle extras) {
        mMenuContext = menuContext;
        mActivityClass = activityClass;
        mTitle = context.getString(titleResId);
        // A resource id of 0 means no push screen and gives null instead of a lookup. The title
        // has no such case, so titleResId must be a real string resource.
        mPushScreen = pushScreenResId == 0 ? null : context.getString(pushScreenResId);
        mIconResId = iconResId;
        mInTabBar = inTabBar;
        mExtras = extras;
    }

    public MenuContext getMenuContext() {
        return mMenuContext;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getPushScreen() {
        return mPushScreen;
    }

    public int getIconResId() {
        return mIconResId;
    }

    public boolean isInTabBar() {
        return mInTabBar;
    }

    public Intent newIntent(Context context) {
        Intent intent = new Intent(context, mActivityClass);
        // Extras are optional; without them the Intent carries only the target class.
        if (mExtras != null) {
            intent.putExtras(mExtras);
        }
        return intent;
    }
}
