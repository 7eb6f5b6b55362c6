/*
 * Keeps one analytics factory in a static field. create loads the named class, builds it with its
 * no-argument constructor and stores it for getInstance.
 */
package com.telritec.mobile.news.factory.builder;

import com.telritec.mobile.news.factory.interfaces.IAnalyticsFactory;
import com.telritec.mobile.news.helper.util.ExceptionHelper;

public class AnalyticsFactory {

    private static final String TAG = AnalyticsFactory.class.getSimpleName();
    private static IAnalyticsFactory sInstance = null;

    public static IAnalyticsFactory create(String implName) {

        try {
            Class<?> implementationClass = Class.forName(implName);
            // The class must implement IAnalyticsFactory. A bad name or a failed cast is reported
            // and leaves sInstance as it was.
            sInstance = (IAnalyticsFactory) implementationClass.newInstance();
        } catch (Exception e) {
            ExceptionHelper.handleException(TAG, e, true);
        }

        return sInstance;
    }

    private AnalyticsFactory() {
    }

    public static IAnalyticsFactory getInstance() {
        return sInstance;
    }

}
