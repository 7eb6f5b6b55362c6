package com.telritec.mobile.news.manager.dpi;

import android.content.Context;

/**
 * The user's favourite articles: none are kept or shown yet.
 */
public class FavoritesManager {

    public static void init(Context context) {
    }
}
