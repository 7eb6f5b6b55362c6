/*
 * Caches typefaces loaded from assets, keyed by the asset path that a string resource names, so
 * each font file is read once until init empties the cache.
 */
package com.telritec.mobile.common.manager;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class FontManager {

    private static final Map<String, Typeface> sTypefaces = new HashMap<>();

    public static void init(Context context) {
        // After clearing, the next setTypeFace call for each path loads that font from assets
        // again.
        sTypefaces.clear();
    }

    public static void setTypeFace(Context context, TextView textView, int fontNameResId) {
        String path = context.getString(fontNameResId);
        Typeface typeface = sTypefaces.get(path);
        // The first use of a path loads the typeface and stores it, and later calls with the same
        // path reuse that instance.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), path);
            sTypefaces.put(path, typeface);
        }
        textView.setTypeface(typeface);
    }
}
