/*
 * Fetches the chosen edition's section list from its primary menu feed with Volley, parses it with
 * Gson and returns it through OnSectionsListener. The feed URL is read from preferences, stage or
 * prod by developer setting. Parsed lists are kept in memory per URL until clearCache, which
 * ScreenStrategy calls when it switches edition.
 */
package com.telritec.mobile.news.manager.menu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.telritec.mobile.common.manager.VolleyManager;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.helper.app.AppHelper;
import com.telritec.mobile.news.helper.util.ExceptionHelper;
import com.telritec.mobile.news.manager.PreferencesManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the sections of the stored edition from its primary menu feed, cached per feed URL.
 */
public class NewsMenuManager {

    public interface OnSectionsListener {
        void onSections(List<DPISection> sections);
    }

    // region Members

    private static final String TAG = NewsMenuManager.class.getSimpleName();

    /**
     * Created lazily under the class lock in getInstance.
     */
    private static NewsMenuManager sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by feed URL, so the stage and prod lists of one edition are kept apart.
     */
    private final Map<String, List<DPISection>> mCache = new HashMap<>();

    /** The JSON answer: {"sections":[...]} */
    private static class Menu {
        List<DPISection> sections;
    }

    // endregion

    public static synchronized NewsMenuManager getInstance() {
        if (sInstance == null) {
            sInstance = new NewsMenuManager();
        }
        return sInstance;
    }

    public void clearCache() {
        mCache.clear();
    }

    /**
     * Answers the listener on the main thread, from the cache or once loaded; a failed request
     * answers nothing.
     */
    public void getSections(Context context, OnSectionsListener listener) {
        String url = AppHelper.isStageDPI(context) ? PreferencesManager.getPrefConfigMenuPrimaryFeedStage(context) : PreferencesManager.getPrefConfigMenuPrimaryFeedProd(context);
        List<DPISection> cached = mCache.get(url);
        if (cached != null) {
            // The cached list itself is handed over, not a copy, so a listener that modifies it
            // also changes every later answer.
            mHandler.post(() -> listener.onSections(cached));
            return;
        }
        VolleyManager.getInstance().getRequestQueue().add(new StringRequest(url, response -> {
            // A body without a sections field yields null; that null is stored and passed to the
            // listener, and because a null entry reads as a cache miss, the next call requests the
            // feed again.
            List<DPISection> sections = new Gson().fromJson(response, Menu.class).sections;
            mCache.put(url, sections);
            listener.onSections(sections);
        }, error -> ExceptionHelper.handleException(TAG, error, true)));
    }
}
