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

/**
 * Pushes through Airship: thematic and edition subscriptions are channel tags, dates are channel
 * attributes.
 */
public class PushManagerImpl implements IPushManagerFactory {

    // region Constants

    public static final String DEVICE_INFO_KEY_LAST_DOWNLOAD_PAPER = "last_download_paper";

    /** The on/off setting, also read by AppUpgrade. */
    public static final String PREF_NOTIFICATIONS_ENABLED = "settings_preference.notificationsEnabled";

    private static final String TAG_EDITION_PREFIX = "edition_";

    // endregion

    /** Set when a push opens the app while it was closed. */
    private boolean mByPassNormalNavigationAtStartup;

    // region IPushManagerFactory

    @Override
    public void init(Context context) {
        // Nothing more: Airship took off with the application.
    }

    @Override
    public void enablePushs(Context context, boolean enabled) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PREF_NOTIFICATIONS_ENABLED, enabled).apply();
        UAirship.shared().getPushManager().setUserNotificationsEnabled(enabled);
    }

    @Override
    public boolean isPushsApplicationEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_NOTIFICATIONS_ENABLED, true);
    }

    /**
     * Notifications back on, thematic tags cleared, only the current edition's tag kept.
     */
    @Override
    public void resetPushs(Context context, ICallback callback) {
        enablePushs(context, true);
        UAirship.shared().getChannel().editTags().clear().addTag(getEditionTag(AppHelper.getCurrentNewsEdition(context))).apply();
        if (callback != null) {
            callback.onCallback(context instanceof Activity ? (Activity) context : null, null);
        }
    }

    @Override
    public void initThematicsPushs(Activity activity, ICallback callback) {
        UAirship.shared().getChannel().editTags().addTag(getEditionTag(AppHelper.getCurrentNewsEdition(activity))).apply();
        if (callback != null) {
            callback.onCallback(activity, null);
        }
    }

    /**
     * Called once the new edition is stored: the old edition's tag is replaced by the current one's.
     */
    @Override
    public void subscribeToFavoritePushListEdition(Context context, NewsEdition oldEdition) {
        UAirship.shared().getChannel().editTags()
                .removeTag(getEditionTag(oldEdition))
                .addTag(getEditionTag(AppHelper.getCurrentNewsEdition(context)))
                .apply();
    }

    @Override
    public void updateCustomAttributesWithDate(Context context, String key, Date date) {
        UAirship.shared().getChannel().editAttributes().setAttribute(key, date).apply();
    }

    @Override
    public void setByPassNormalNavigationAtStartup(boolean byPass) {
        mByPassNormalNavigationAtStartup = byPass;
    }

    @Override
    public boolean isApplicationOpened() {
        return LifeCycleManager.getInstance().isApplicationOpened();
    }

    // endregion

    private static String getEditionTag(NewsEdition edition) {
        return TAG_EDITION_PREFIX + edition.getEditionId();
    }
}
