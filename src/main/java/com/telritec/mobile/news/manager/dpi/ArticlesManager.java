/*
 * Fetches one page of a section's articles with Volley, parses it with Gson and passes it to an
 * IArticlesManager listener. The URL is the edition base URL, stage or prod by developer setting,
 * followed by the section's relative URL. Each parsed page is kept in memory, keyed by that full
 * URL, until clearCache or init empties the map; ScreenStrategy does this when it switches
 * edition.
 */
package com.telritec.mobile.news.manager.dpi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telritec.mobile.common.manager.VolleyManager;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.helper.app.AppHelper;
import com.telritec.mobile.news.helper.util.ExceptionHelper;
import com.telritec.mobile.news.interfaces.manager.IArticlesManager;
import com.telritec.mobile.news.manager.PreferencesManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads the articles of a section from the current edition's content server, cached per URL.
 */
public class ArticlesManager {

    private static final String TAG = ArticlesManager.class.getSimpleName();

    private static final ArticlesManager sInstance = new ArticlesManager();

    /**
     * The XXX part of the date pattern accepts either a Z or a +hh:mm offset at the end of each
     * date.
     */
    private final Gson mGson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").create();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by the full request URL, so the same section on stage and on prod is cached
     * separately.
     */
    private final Map<String, ArticlesPage> mCache = new HashMap<>();

    /** The JSON answer: {"articles":[...]}, one page. */
    private static class ArticlesPage {
        ArrayList<DPIArticle> articles;
    }

    public static ArticlesManager getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        clearCache();
    }

    public void clearCache() {
        mCache.clear();
    }

    /** Answers on the main thread, from the cache or once loaded; a failed request answers nothing. */
    public void getArticles(Context context, DPISection section, int position, IArticlesManager listener) {
        String baseUrl = AppHelper.isStageDPI(context) ? PreferencesManager.getPrefConfigBaseUrlStage(context) : PreferencesManager.getPrefConfigBaseUrlProd(context);
        String url = baseUrl + section.getUrl();
        ArticlesPage cached = mCache.get(url);
        if (cached != null) {
            // Posting to the main looper means a cached answer arrives through the message queue
            // rather than inside this call.
            mHandler.post(() -> answer(cached, section, position, listener));
            return;
        }
        VolleyManager.getInstance().getRequestQueue().add(new StringRequest(url, response -> {
            ArticlesPage page = mGson.fromJson(response, ArticlesPage.class);
            // Only a successful parse is cached; after an error nothing is stored, so the next
            // call requests the page again.
            mCache.put(url, page);
            answer(page, section, position, listener);
        }, error -> ExceptionHelper.handleException(TAG, error, true)));
    }

    private void answer(ArticlesPage page, DPISection section, int position, IArticlesManager listener) {
        // The listener receives a new ArrayList copied from the cached page, so changing that list
        // leaves the cached page intact.
        listener.onGetArticles(position, section, 1, false, new ArrayList<>(page.articles), 1);
    }
}
