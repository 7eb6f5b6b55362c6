// Stand-in for the publisher's single sign-on (SSO) manager, whose servers cannot be reached here.
// The session lives in its own preferences and only openSession (for tests) opens one.
package com.telritec.mobile.news.manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.telritec.mobile.news.interfaces.manager.ICallback;

public class SSOManager {

    private static final String PREF_LOGIN_ID = "loginId";
    private static final String PREF_LOGIN_TOKEN = "loginToken";

    public static void updateServerTime(Context context) {
    }

    public static boolean isAuthenticated(Context context) {
        return getLoginToken(context) != null;
    }

    // The callback is called only when a session exists.
    public static void getProfile(Context context, ICallback callback) {
        if (isAuthenticated(context)) {
            call(callback, context);
        }
    }

    public static void logout(Context context, ICallback callback) {
        getPrefs(context).edit().clear().apply();
        call(callback, context);
    }

    public static void ensureValidToken(Activity activity, ICallback onValid, ICallback onInvalid) {
        call(isAuthenticated(activity) ? onValid : onInvalid, activity);
    }

    public static void openSession(Context context, String loginId, String token) {
        getPrefs(context).edit().putString(PREF_LOGIN_ID, loginId).putString(PREF_LOGIN_TOKEN, token).apply();
    }

    public static String getLoginId(Context context) {
        return getPrefs(context).getString(PREF_LOGIN_ID, null);
    }

    public static String getLoginToken(Context context) {
        return getPrefs(context).getString(PREF_LOGIN_TOKEN, null);
    }

    private static void call(ICallback callback, Context context) {
        if (callback != null) {
            callback.onCallback(context instanceof Activity ? (Activity) context : null, null);
        }
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("prefs_sso", Context.MODE_PRIVATE);
    }
}
