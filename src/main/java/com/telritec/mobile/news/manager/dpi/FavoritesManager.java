package com.telritec.mobile.news.manager.dpi;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The user's favourite articles, by id.
 */
public class FavoritesManager {

    private static final Set<String> sFavoriteIds = new HashSet<>();

    /**
     * Loads the stored favourite article ids into memory.
     */
    public static void init(Context context) {
        sFavoriteIds.clear();
        sFavoriteIds.addAll(context.getSharedPreferences("prefs_favorites", Context.MODE_PRIVATE).getStringSet("favoriteIds", Collections.emptySet()));
    }
}
