/*
 * Loads the push manager implementation named in create and keeps it as the app-wide instance
 * returned by getInstance, which is null until a create succeeds.
 */
package com.telritec.mobile.news.factory.builder;

import com.telritec.mobile.news.factory.interfaces.IPushManagerFactory;
import com.telritec.mobile.news.helper.util.ExceptionHelper;

public class PushManagerFactory {

    private static final String TAG = PushManagerFactory.class.getSimpleName();
    private static IPushManagerFactory sInstance = null;

    public static IPushManagerFactory create(String implName) {

        try {
            Class<?> implementationClass = Class.forName(implName);
            // A class that does not implement IPushManagerFactory fails this cast; the
            // ClassCastException is caught like loading errors, logged, and the prior instance
            // returned.
            sInstance = (IPushManagerFactory) implementationClass.newInstance();
        } catch (Exception e) {
            ExceptionHelper.handleException(TAG, e, true);
        }

        return sInstance;
    }

    private PushManagerFactory() {
    }

    public static IPushManagerFactory getInstance() {
        return sInstance;
    }

}
