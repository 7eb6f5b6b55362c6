/*
 * Reads build-time app settings from Android resources through static methods, each taking a
 * Context. Enum settings are parsed with valueOf. The news menu is parsed from a raw JSON resource
 * with Gson. In-app products are built from class names by reflection. The locale lives in a
 * static field set by init.
 */
package com.telritec.mobile.news.app;

import android.content.Context;

import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.inapp.IInAppProduct;
import com.telritec.mobile.news.entity.menu.NewsEdition;
import com.telritec.mobile.news.helper.util.ExceptionHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AppConfigurator extends com.telritec.mobile.common.manager.AppConfigurator {

    private static final String TAG = AppConfigurator.class.getSimpleName();

    private static Locale sLocale;

    public static void init(Context context) {
        // Always France, whatever the context. getLocale returns null until init has run.
        sLocale = Locale.FRANCE;
    }

    public static Locale getLocale() {
        return sLocale;
    }

    // region General

    public static boolean isGeneralAccountSSOEnabled(Context context) {
        return context.getResources().getBoolean(R.bool.conf__general__accountSSOEnabled);
    }

    public static AppTheme getGeneralDesignTheme(Context context) {
        // valueOf needs the string to match a constant name exactly, case included; any other
        // value throws IllegalArgumentException. The environment getters below follow the same
        // rule.
        return AppTheme.valueOf(context.getString(R.string.conf__general__designTheme));
    }

    // endregion

    // region Environments

    public static Environment getFileConfEnvironmentDPI(Context context) {
        return Environment.valueOf(context.getString(R.string.conf__environment__dpi));
    }

    public static Environment getFileConfEnvironmentReplica(Context context) {
        return Environment.valueOf(context.getString(R.string.conf__environment__replica));
    }

    public static Environment getFileConfEnvironmentSSO(Context context) {
        return Environment.valueOf(context.getString(R.string.conf__environment__sso));
    }

    public static Environment getFileConfEnvironmentWallyTags(Context context) {
        return Environment.valueOf(context.getString(R.string.conf__environment__wallyTags));
    }

    public static Environment getFileConfEnvironmentDFP(Context context) {
        return Environment.valueOf(context.getString(R.string.conf__environment__dfp));
    }

    // endregion

    // region News

    public static List<NewsEdition> getNewsMenu(Context context) {
        // try-with-resources closes the reader, and with it the raw stream, on both success and
        // failure. The TypeToken keeps the list's element type for Gson.
        try (Reader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.conf__news__menu), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<List<NewsEdition>>() { }.getType());
        } catch (IOException e) {
            ExceptionHelper.handleException(TAG, e, true);
            // On a read failure the error is reported and an empty list is returned. Only
            // IOException is caught here.
            return new ArrayList<>();
        }
    }

    public static String getNewsArticleZoneDigiteka(Context context) {
        return context.getString(R.string.conf__news__articleZoneDigiteka);
    }

    // endregion

    // region In-app

    public static List<IInAppProduct> getInAppSubscriptionList(Context context) {
        List<IInAppProduct> products = new ArrayList<>();
        // Each name must be a class with an accessible no-argument constructor that implements
        // IInAppProduct. A name that fails to load, build or cast is reported and skipped, so the
        // list keeps array order but can be shorter: one bad name out of three gives two products.
        for (String className : context.getResources().getStringArray(R.array.conf__inapp__products)) {
            try {
                products.add((IInAppProduct) Class.forName(className).newInstance());
            } catch (Exception e) {
                ExceptionHelper.handleException(TAG, e, true);
            }
        }
        return products;
    }

    // endregion
}
