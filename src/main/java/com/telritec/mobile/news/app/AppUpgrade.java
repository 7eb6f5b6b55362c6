/*
 * One-off preference upgrades: resetThematicsPushs guards its push reset with a marker flag in the
 * default shared preferences, while the other methods empty legacy named preference files, the
 * newspapers one first copying each stored entry into DBNewspapersManager.
 */
package com.telritec.mobile.news.app;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.telritec.mobile.news.entity.replica.REPNewspaper;
import com.telritec.mobile.news.factory.builder.PushManagerFactory;
import com.telritec.mobile.news.manager.replica.DBNewspapersManager;

class AppUpgrade {
    static void resetThematicsPushs(Activity activity) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        final String preferenceUpdateDone = "resetPushs_updateDone";
        boolean updateDone = sharedPreferences.getBoolean(preferenceUpdateDone, false);

        if (!updateDone) {

            // The marker is written before the push call, so the reset is attempted only once even
            // if that call fails.
            sharedPreferences.edit().putBoolean(preferenceUpdateDone, true).apply();

            // A missing setting counts as enabled, so pushes are disabled only when false was
            // stored.
            final boolean hasNotificationEnabled = sharedPreferences.getBoolean("settings_preference.notificationsEnabled", true);
            if (hasNotificationEnabled) {
                PushManagerFactory.getInstance().resetPushs(activity, null);
            } else {
                PushManagerFactory.getInstance().enablePushs(activity, false);
            }
        }
    }

    static void removeArticlesPreference(Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("prefs_article", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            sharedPreferences.edit().clear().apply();
        }
    }

    static void removeVolleyPreference(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("prefs_volley", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            sharedPreferences.edit().clear().apply();
        }
    }

    static void migrateNewspapersPreference(Context context) {
        // Each value is the Gson JSON of a REPNewspaper.
        SharedPreferences sharedPreferences = context.getSharedPreferences("prefs_newspapers", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            // Every stored value must be a String for this cast; each one is parsed and added
            // separately.
            for (Object json : sharedPreferences.getAll().values()) {
                DBNewspapersManager.addNewspaper(new Gson().fromJson((String) json, REPNewspaper.class));
            }
            // Clearing after the copy means a later call finds no entries and adds nothing twice.
            sharedPreferences.edit().clear().apply();
        }
    }
}
