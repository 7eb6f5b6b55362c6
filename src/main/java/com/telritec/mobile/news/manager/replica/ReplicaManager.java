/*
 * Holds the current edition's daily newspaper info in a static field. The info is fetched from
 * replica/daily.json under the edition base URL, stage or prod by developer setting, and parsed
 * with Gson. Callers get null while a load is pending or after it failed.
 */
package com.telritec.mobile.news.manager.replica;

import android.app.Activity;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.telritec.mobile.common.manager.VolleyManager;
import com.telritec.mobile.news.entity.replica.REPNewspaper;
import com.telritec.mobile.news.helper.app.AppHelper;
import com.telritec.mobile.news.helper.util.ExceptionHelper;
import com.telritec.mobile.news.manager.PreferencesManager;

/**
 * Keeps the current edition's daily newspaper info, loaded from its replica feed.
 */
public class ReplicaManager {

    private static final String TAG = ReplicaManager.class.getSimpleName();

    private static REPNewspaper sDailyNewspaper;

    public static void init(Activity activity) {
        updateDailyNewspaperInfoCache(activity);
    }

    /** Reloads the cache; a request still running for a previous edition is cancelled. */
    public static void updateDailyNewspaperInfoCache(Context context) {
        // Cleared first, so during the reload getDailyNewspaper returns null rather than the
        // previous edition's info.
        sDailyNewspaper = null;
        String url = (AppHelper.isStageReplica(context) ? PreferencesManager.getPrefConfigBaseUrlStage(context) : PreferencesManager.getPrefConfigBaseUrlProd(context)) + "replica/daily.json";
        RequestQueue queue = VolleyManager.getInstance().getRequestQueue();
        // Cancelling by tag before adding the new request keeps a late response for the old
        // edition from overwriting the new edition's info.
        queue.cancelAll(TAG);
        queue.add(new StringRequest(url, response -> sDailyNewspaper = new Gson().fromJson(response, REPNewspaper.class),
                error -> ExceptionHelper.handleException(TAG, error, true)).setTag(TAG));
    }

    public static REPNewspaper getDailyNewspaper() {
        return sDailyNewspaper;
    }
}
