/*
 * Contract for push handling: setup, an app-level on/off switch and its query, and reset and
 * edition-based subscription with optional callbacks. It also covers dated custom attributes, a
 * startup navigation bypass flag, and whether the app is currently open.
 */
package com.telritec.mobile.news.factory.interfaces;

import android.app.Activity;
import android.content.Context;

import com.telritec.mobile.news.entity.menu.NewsEdition;
import com.telritec.mobile.news.interfaces.manager.ICallback;

import java.util.Date;

public interface IPushManagerFactory {

    void init(Context context);

    void enablePushs(Context context, boolean enabled);

    boolean isPushsApplicationEnabled(Context context);

    void resetPushs(Context context, ICallback callback);

    void initThematicsPushs(Activity activity, ICallback callback);

    void subscribeToFavoritePushListEdition(Context context, NewsEdition oldNewsEdition);

    void updateCustomAttributesWithDate(Context context, String key, Date date);

    void setByPassNormalNavigationAtStartup(boolean byPass);

    boolean isApplicationOpened();
}
