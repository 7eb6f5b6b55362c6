/*
 * Keeps per-device user data in the default shared preferences: a random anonymous UUID and a set
 * of granted service names. The UUID is created and stored on first read and can be replaced on
 * demand. Login id and token are passed straight through from SSOManager. Service access is
 * granted all at once by storing every SSOService name.
 */
package com.telritec.mobile.news.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.telritec.mobile.news.entity.enums.SSOService;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class UserManager {

    // region Keys

    private static final String PREF_ANONYMOUS_ID = "user.anonymousId";
    /**
     * Holds a string set of SSOService enum names, so renaming an enum constant makes its stored
     * grant no longer match.
     */
    private static final String PREF_SERVICES_GRANTED = "user.servicesGranted";

    // endregion

    // region Ids

    public static String getAnonymousId(Context context) {
        String anonymousId = getPrefs(context).getString(PREF_ANONYMOUS_ID, null);
        // A missing id is generated and stored on first read, so later reads return the same value
        // until resetAnonymousId replaces it.
        return anonymousId != null ? anonymousId : resetAnonymousId(context);
    }

    public static String resetAnonymousId(Context context) {
        String anonymousId = UUID.randomUUID().toString();
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // an immediate getAnonymousId already sees the new id.
        getPrefs(context).edit().putString(PREF_ANONYMOUS_ID, anonymousId).apply();
        return anonymousId;
    }

    public static String getLoginId(Context context) {
        return SSOManager.getLoginId(context);
    }

    public static String getLoginToken(Context context) {
        return SSOManager.getLoginToken(context);
    }

    // endregion

    // region Services

    public static boolean hasAccessToService(Context context, SSOService service) {
        // With nothing stored, the empty default set answers false for every service.
        return getPrefs(context).getStringSet(PREF_SERVICES_GRANTED, Collections.emptySet()).contains(service.name());
    }

    public static void allowAccessToAllServices(Context context) {
        Set<String> services = new HashSet<>();
        for (SSOService service : SSOService.values()) {
            services.add(service.name());
        }
        // Overwrites any earlier set with the names of all current enum constants.
        getPrefs(context).edit().putStringSet(PREF_SERVICES_GRANTED, services).apply();
    }

    // endregion

    private static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
