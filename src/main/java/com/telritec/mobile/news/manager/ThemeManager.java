/*
 * Resolves the colours for the toolbar, the status bar and the toolbar title. A theme name is
 * looked up at runtime as a colour resource of the app's own package. When the name is empty or
 * names no colour, a fixed default colour resource is used.
 */
package com.telritec.mobile.news.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.telritec.mobile.news.R;

public class ThemeManager {

    public static int getToolbarBackgroundColor(Activity activity, String themeName) {
        return getThemeColor(activity, themeName, R.color.toolbar_bg);
    }

    public static int getStatusBackgroundColor(Activity activity, String themeName) {
        return getThemeColor(activity, themeName, R.color.status_bar_bg);
    }

    public static int getToolbarTitleFontColor(Context context) {
        return ContextCompat.getColor(context, R.color.text_dark);
    }

    // The colour resource named themeName when one exists, else the default colour.
    private static int getThemeColor(Context context, String themeName, int defaultColorResId) {
        // getIdentifier returns 0 when nothing matches, so 0 stands for "no theme colour" either
        // way; an empty name skips the lookup entirely and lands on the default resource.
        int colorResId = TextUtils.isEmpty(themeName) ? 0
                : context.getResources().getIdentifier(themeName, "color", context.getPackageName());
        return ContextCompat.getColor(context, colorResId != 0 ? colorResId : defaultColorResId);
    }
}
