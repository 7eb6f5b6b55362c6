package com.telritec.mobile.news.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.telritec.mobile.news.entity.replica.REPNewspaper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Stored settings: the default SharedPreferences, plus the newspapers being downloaded in their own
 * file (id -> Gson JSON of the REPNewspaper).
 */
public class PreferencesManager {

    // region Keys

    public static final String PREF_CONFIG_EDITION_NAME_NEWS = "config.editionNameNews";
    public static final String PREF_CONFIG_EDITION_ID_NEWS = "config.editionIdNews";
    public static final String PREF_CONFIG_BASE_URL_PROD = "config.baseUrlProd";
    public static final String PREF_CONFIG_BASE_URL_STAGE = "config.baseUrlStage";
    public static final String PREF_CONFIG_MENU_PRIMARY_FEED_PROD = "config.menuPrimaryFeedProd";
    public static final String PREF_CONFIG_MENU_PRIMARY_FEED_STAGE = "config.menuPrimaryFeedStage";
    public static final String PREF_CONFIG_MENU_SECONDARY_FEED = "config.menuSecondaryFeed";
    public static final String PREF_SSO_EDITION_ID = "sso.editionId";
    public static final String PREF_USER_REMEMBER_ME = "settings_preference.rememberMe";
    public static final String PREF_STARTUP_CAN_DISPLAY_NETWORK_NOT_AVAILABLE = "startup.canDisplayNetworkNotAvailable";
    public static final String PREF_DEVELOPER_MODE_STAGE_DPI = "developerMode.stageDPI";
    public static final String PREF_DEVELOPER_MODE_STAGE_REPLICA = "developerMode.stageReplica";
    public static final String PREF_DEVELOPER_MODE_STAGE_SSO = "developerMode.stageSSO";
    public static final String PREF_DEVELOPER_MODE_STAGE_WALLY_TAGS = "developerMode.stageWallyTags";
    public static final String PREF_DEVELOPER_MODE_STAGE_DFP = "developerMode.stageDFP";
    public static final String PREF_DEVELOPER_MODE_GOOGLE_ADS_TESTING = "developerMode.googleAdsTesting";
    public static final String PREF_DEVELOPER_MODE_VIEW_PAY_TESTING = "developerMode.viewPayTesting";
    public static final String PREFS_READER_DOWNLOADING = "prefs_reader_downloading";

    // endregion

    // region Edition config

    public static String getPrefConfigEditionNameNews(Context context) {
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
        return getDefault(context).contains(PREF_USER_REMEMBER_ME);
    }

    public static boolean getPrefUserRememberMe(Context context) {
        return getDefault(context).getBoolean(PREF_USER_REMEMBER_ME, false);
    }

    public static void setPrefStartupCanDisplayNetworkNotAvailable(Context context, boolean value) {
        getDefault(context).edit().putBoolean(PREF_STARTUP_CAN_DISPLAY_NETWORK_NOT_AVAILABLE, value).apply();
    }

    // endregion

    // region Developer mode

    public static boolean isPrefDeveloperModeStageDPIEnabled(Context context) {
        return getDefault(context).getBoolean(PREF_DEVELOPER_MODE_STAGE_DPI, false);
    }

    public static boolean isPrefDeveloperModeStageReplicaEnabled(Context context) {
        return getDefault(context).getBoolean(PREF_DEVELOPER_MODE_STAGE_REPLICA, false);
    }

    public static boolean isPrefDeveloperModeStageSSOEnabled(Context context) {
        return getDefault(context).getBoolean(PREF_DEVELOPER_MODE_STAGE_SSO, false);
    }

    public static boolean isPrefDeveloperModeStageWallyTagsEnabled(Context context) {
        return getDefault(context).getBoolean(PREF_DEVELOPER_MODE_STAGE_WALLY_TAGS, false);
    }

    public static boolean isPrefDeveloperModeStageDFPEnabled(Context context) {
        return getDefault(context).getBoolean(PREF_DEVELOPER_MODE_STAGE_DFP, false);
    }

    public static boolean isPrefDeveloperModeGoogleAdsTestingEnabled(Context context) {
        return getDefault(context).getBoolean(PREF_DEVELOPER_MODE_GOOGLE_ADS_TESTING, false);
    }

    public static boolean isPrefDeveloperModeViewPayTestingEnabled(Context context) {
        return getDefault(context).getBoolean(PREF_DEVELOPER_MODE_VIEW_PAY_TESTING, false);
    }

    // endregion

    // region Reader downloading newspapers

    public static int countPrefsReaderDownloadingNewspaper(Context context) {
        return getReaderDownloading(context).getAll().size();
    }

    public static void addPrefReaderDownloadingNewspaper(Context context, String id, String json) {
        getReaderDownloading(context).edit().putString(id, json).apply();
    }

    public static void removePrefReaderDownloadingNewspaper(Context context, String id) {
        getReaderDownloading(context).edit().remove(id).apply();
    }

    public static boolean containsPrefReaderDownloadingNewspaper(Context context, String id) {
        return getReaderDownloading(context).contains(id);
    }

    public static REPNewspaper getPrefReaderDownloadingNewspaper(Context context, String id) {
        return new Gson().fromJson(getReaderDownloading(context).getString(id, null), REPNewspaper.class);
    }

    public static List<REPNewspaper> getAllPrefsReaderDownloadingNewspaper(Context context) {
        List<REPNewspaper> newspapers = new ArrayList<>();
        for (Object json : getReaderDownloading(context).getAll().values()) {
            newspapers.add(new Gson().fromJson((String) json, REPNewspaper.class));
        }
        return newspapers;
    }

    // endregion

    // region Private methods

    private static SharedPreferences getDefault(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static SharedPreferences getReaderDownloading(Context context) {
        return context.getSharedPreferences(PREFS_READER_DOWNLOADING, Context.MODE_PRIVATE);
    }

    private static String getString(Context context, String key) {
        return getDefault(context).getString(key, null);
    }

    private static void setString(Context context, String key, String value) {
        getDefault(context).edit().putString(key, value).apply();
    }

    // endregion
}
