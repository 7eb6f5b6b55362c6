/*
 * Typed accessors over two SharedPreferences stores. Edition, base URL, feed, SSO, remember-me,
 * startup and developer-mode values live in the app's default preferences. Newspapers being
 * downloaded live in a private store, one JSON string per newspaper id, written as given by the
 * caller and parsed back with Gson into REPNewspaper. Every write uses apply, so readers in the
 * same process see it at once while the disk write happens in the background.
 */
package com.telritec.mobile.news.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.telritec.mobile.news.entity.replica.REPNewspaper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PreferencesManager {

    // region Keys

    private static final String PREF_CONFIG_EDITION_NAME_NEWS = "config.editionNameNews";
    private static final String PREF_CONFIG_EDITION_ID_NEWS = "config.editionIdNews";
    /**
     * Prod and Stage URLs and feeds are separate keys; which one is read is up to the caller.
     */
    private static final String PREF_CONFIG_BASE_URL_PROD = "config.baseUrlProd";
    private static final String PREF_CONFIG_BASE_URL_STAGE = "config.baseUrlStage";
    private static final String PREF_CONFIG_MENU_PRIMARY_FEED_PROD = "config.menuPrimaryFeedProd";
    private static final String PREF_CONFIG_MENU_PRIMARY_FEED_STAGE = "config.menuPrimaryFeedStage";
    private static final String PREF_CONFIG_MENU_SECONDARY_FEED = "config.menuSecondaryFeed";
    private static final String PREF_SSO_EDITION_ID = "sso.editionId";
    /**
     * This class only reads remember-me; it has no setter for it.
     */
    private static final String PREF_USER_REMEMBER_ME = "settings_preference.rememberMe";

    // endregion

    // region Edition config

    public static String getPrefConfigEditionNameNews(Context context) {
        // Null when never set, because getString passes null as the default; the same holds for
        // every string getter here.
        return getString(context, PREF_CONFIG_EDITION_NAME_NEWS);
    }

    public static void setPrefConfigEditionNameNews(Context context, String value) {
        setString(context, PREF_CONFIG_EDITION_NAME_NEWS, value);
    }

    public static String getPrefConfigEditionIdNews(Context context) {
        return getString(context, PREF_CONFIG_EDITION_ID_NEWS);
    }

    public static void setPrefConfigEditionIdNews(Context context, String value) {
        setString(context, PREF_CONFIG_EDITION_ID_NEWS, value);
    }

    public static String getPrefConfigBaseUrlProd(Context context) {
        return getString(context, PREF_CONFIG_BASE_URL_PROD);
    }

    public static void setPrefConfigBaseUrlProd(Context context, String value) {
        setString(context, PREF_CONFIG_BASE_URL_PROD, value);
    }

    public static String getPrefConfigBaseUrlStage(Context context) {
        return getString(context, PREF_CONFIG_BASE_URL_STAGE);
    }

    public static void setPrefConfigBaseUrlStage(Context context, String value) {
        setString(context, PREF_CONFIG_BASE_URL_STAGE, value);
    }

    public static String getPrefConfigMenuPrimaryFeedProd(Context context) {
        return getString(context, PREF_CONFIG_MENU_PRIMARY_FEED_PROD);
    }

    public static void setPrefConfigMenuPrimaryFeedProd(Context context, String value) {
        setString(context, PREF_CONFIG_MENU_PRIMARY_FEED_PROD, value);
    }

    public static String getPrefConfigMenuPrimaryFeedStage(Context context) {
        return getString(context, PREF_CONFIG_MENU_PRIMARY_FEED_STAGE);
    }

    public static void setPrefConfigMenuPrimaryFeedStage(Context context, String value) {
        setString(context, PREF_CONFIG_MENU_PRIMARY_FEED_STAGE, value);
    }

    public static String getPrefConfigMenuSecondaryFeed(Context context) {
        return getString(context, PREF_CONFIG_MENU_SECONDARY_FEED);
    }

    public static void setPrefConfigMenuSecondaryFeed(Context context, String value) {
        setString(context, PREF_CONFIG_MENU_SECONDARY_FEED, value);
    }

    public static String getPrefSSOEditionId(Context context) {
        return getString(context, PREF_SSO_EDITION_ID);
    }

    public static void setPrefSSOEditionId(Context context, String value) {
        setString(context, PREF_SSO_EDITION_ID, value);
    }

    // endregion

    // region User and startup

    public static boolean hasPrefUserRememberMe(Context context) {
        // contains tells an explicit false apart from a value never stored; getPrefUserRememberMe
        // reports both as false.
        return getDefault(context).contains(PREF_USER_REMEMBER_ME);
    }

    public static boolean getPrefUserRememberMe(Context context) {
        return getDefault(context).getBoolean(PREF_USER_REMEMBER_ME, false);
    }

    public static void setPrefStartupCanDisplayNetworkNotAvailable(Context context, boolean value) {
        // Stored in the default preferences with the key written inline; this class offers no
        // getter for it.
        getDefault(context).edit().putBoolean("startup.canDisplayNetworkNotAvailable", value).apply();
    }

    // endregion

    // region Developer mode

    public static boolean isPrefDeveloperModeStageDPIEnabled(Context context) {
        // Every developer-mode flag defaults to false, so each stage or testing mode stays off
        // until true is stored under its developerMode key.
        return getDefault(context).getBoolean("developerMode.stageDPI", false);
    }

    public static boolean isPrefDeveloperModeStageReplicaEnabled(Context context) {
        return getDefault(context).getBoolean("developerMode.stageReplica", false);
    }

    public static boolean isPrefDeveloperModeStageSSOEnabled(Context context) {
        return getDefault(context).getBoolean("developerMode.stageSSO", false);
    }

    public static boolean isPrefDeveloperModeStageWallyTagsEnabled(Context context) {
        return getDefault(context).getBoolean("developerMode.stageWallyTags", false);
    }

    public static boolean isPrefDeveloperModeStageDFPEnabled(Context context) {
        return getDefault(context).getBoolean("developerMode.stageDFP", false);
    }

    public static boolean isPrefDeveloperModeGoogleAdsTestingEnabled(Context context) {
        return getDefault(context).getBoolean("developerMode.googleAdsTesting", false);
    }

    public static boolean isPrefDeveloperModeViewPayTestingEnabled(Context context) {
        return getDefault(context).getBoolean("developerMode.viewPayTesting", false);
    }

    // endregion

    // region Reader downloading newspapers

    public static int countPrefsReaderDownloadingNewspaper(Context context) {
        // Ids are the keys of this store, so the same id added twice counts once.
        return getReaderDownloading(context).getAll().size();
    }

    public static void addPrefReaderDownloadingNewspaper(Context context, String id, String json) {
        // putString replaces any JSON already stored for the id, so adding a newspaper again
        // updates its entry instead of duplicating it.
        getReaderDownloading(context).edit().putString(id, json).apply();
    }

    public static void removePrefReaderDownloadingNewspaper(Context context, String id) {
        getReaderDownloading(context).edit().remove(id).apply();
    }

    public static boolean containsPrefReaderDownloadingNewspaper(Context context, String id) {
        return getReaderDownloading(context).contains(id);
    }

    public static REPNewspaper getPrefReaderDownloadingNewspaper(Context context, String id) {
        // For an unknown id getString gives null and Gson returns null for null input, so the
        // result is null rather than an exception.
        return new Gson().fromJson(getReaderDownloading(context).getString(id, null), REPNewspaper.class);
    }

    public static List<REPNewspaper> getAllPrefsReaderDownloadingNewspaper(Context context) {
        List<REPNewspaper> newspapers = new ArrayList<>();
        // The cast holds because addPrefReaderDownloadingNewspaper, the only writer here, stores
        // strings. The list follows the map's order, not the order of addition.
        for (Object json : getReaderDownloading(context).getAll().values()) {
            newspapers.add(new Gson().fromJson((String) json, REPNewspaper.class));
        }
        return newspapers;
    }

    // endregion

    // region Private methods

    private static SharedPreferences getDefault(Context context) {
        // Shared with PushManagerImpl, which keeps its notifications flag in the same default
        // preferences.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static SharedPreferences getReaderDownloading(Context context) {
        // A separate private file keeps download entries apart, so getAll and the count see only
        // newspapers.
        return context.getSharedPreferences("prefs_reader_downloading", Context.MODE_PRIVATE);
    }

    private static String getString(Context context, String key) {
        return getDefault(context).getString(key, null);
    }

    private static void setString(Context context, String key, String value) {
        // A null value removes the key, as SharedPreferences.Editor.putString specifies, so
        // setting null makes the matching getter return null again.
        getDefault(context).edit().putString(key, value).apply();
    }

    // endregion
}
