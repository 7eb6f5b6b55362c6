/*
 * Push notification settings on top of UAirship. An on/off flag kept in the default shared
 * preferences is mirrored into the SDK's user notification switch, and channel tags of the form
 * edition_<id> tie the device to the current news edition. resetPushs re-enables pushes and
 * replaces all tags, initThematicsPushs adds the current edition's tag, and
 * subscribeToFavoritePushListEdition swaps the old edition's tag for the current one.
 */
package com.telritec.mobile.news.factory.impl.pushs;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

import com.telritec.mobile.news.entity.menu.NewsEdition;
import com.telritec.mobile.news.factory.interfaces.IPushManagerFactory;
import com.telritec.mobile.news.helper.app.AppHelper;
import com.telritec.mobile.news.interfaces.manager.ICallback;
import com.telritec.mobile.news.manager.LifeCycleManager;
import com.urbanairship.UAirship;

import java.util.Date;

public class PushManagerImpl implements IPushManagerFactory {

    public static final String DEVICE_INFO_KEY_LAST_DOWNLOAD_PAPER = "last_download_paper";

    // Also read by AppUpgrade.
    private static final String PREF_NOTIFICATIONS_ENABLED = "settings_preference.notificationsEnabled";

    /**
     * Set by setByPassNormalNavigationAtStartup; false until then.
     */
    private boolean mByPassNormalNavigationAtStartup;

    @Override
    public void init(Context context) {
        // Airship took off with the application.
    }

    @Override
    public void enablePushs(Context context, boolean enabled) {
        // The choice is kept in preferences as well as in the SDK, and isPushsApplicationEnabled
        // reads only the preference.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PREF_NOTIFICATIONS_ENABLED, enabled).apply();
        UAirship.shared().getPushManager().setUserNotificationsEnabled(enabled);
    }

    @Override
    public boolean isPushsApplicationEnabled(Context context) {
        // Defaults to true, so pushes count as enabled until enablePushs has stored a value.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_NOTIFICATIONS_ENABLED, true);
    }

    @Override
    public void resetPushs(Context context, ICallback callback) {
        // Re-enabling comes first, so a reset always leaves notifications on.
        enablePushs(context, true);
        // clear() drops every tag before the current edition's is added; for example tags
        // edition_3 and news become just edition_5 when edition 5 is current.
        UAirship.shared().getChannel().editTags().clear().addTag(getEditionTag(AppHelper.getCurrentNewsEdition(context))).apply();
        if (callback != null) {
            // The callback receives the context as an Activity only when it is one, otherwise
            // null, and null params.
            callback.onCallback(context instanceof Activity ? (Activity) context : null, null);
        }
    }

    @Override
    public void initThematicsPushs(Activity activity, ICallback callback) {
        // Unlike resetPushs, existing tags are kept and only the current edition's tag is added.
        UAirship.shared().getChannel().editTags().addTag(getEditionTag(AppHelper.getCurrentNewsEdition(activity))).apply();
        if (callback != null) {
            callback.onCallback(activity, null);
        }
    }

    // Called once the new edition is stored.
    @Override
    public void subscribeToFavoritePushListEdition(Context context, NewsEdition oldEdition) {
        // Both changes go into one editor and one apply: the old edition's tag is removed and the
        // current one added. oldEdition must be non-null, since its tag is built from it.
        UAirship.shared().getChannel().editTags()
                .removeTag(getEditionTag(oldEdition))
                .addTag(getEditionTag(AppHelper.getCurrentNewsEdition(context)))
                .apply();
    }

    @Override
    public void updateCustomAttributesWithDate(Context context, String key, Date date) {
        // The date is stored as a channel attribute under the caller's key; the context is not
        // used.
        UAirship.shared().getChannel().editAttributes().setAttribute(key, date).apply();
    }

    @Override
    public void setByPassNormalNavigationAtStartup(boolean byPass) {
        mByPassNormalNavigationAtStartup = byPass;
    }

    @Override
    public boolean isApplicationOpened() {
        // True only while LifeCycleManager counts at least one started activity, which requires
        // its init to have been called.
        return LifeCycleManager.getInstance().isApplicationOpened();
    }

    private static String getEditionTag(NewsEdition edition) {
        // For example an edition whose id is 12 gives edition_12; a null edition throws
        // NullPointerException.
        return "edition_" + edition.getEditionId();
    }
}
