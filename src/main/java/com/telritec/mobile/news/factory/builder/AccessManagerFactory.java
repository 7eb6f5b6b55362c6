/*
 * Holds one access manager factory in a static field. It is built by reflection from the class
 * name given to create and returned by getInstance, which gives null until a create succeeds.
 */
package com.telritec.mobile.news.factory.builder;

import com.telritec.mobile.news.factory.interfaces.IAccessManagerFactory;
import com.telritec.mobile.news.helper.util.ExceptionHelper;

public class AccessManagerFactory {

    private static final String TAG = AccessManagerFactory.class.getSimpleName();
    private static IAccessManagerFactory sInstance = null;

    public static IAccessManagerFactory create(String implName) {

        try {
            Class<?> implementationClass = Class.forName(implName);
            // On failure the error is reported, and the earlier instance, possibly null, is kept
            // and returned.
            sInstance = (IAccessManagerFactory) implementationClass.newInstance();
        } catch (Exception e) {
            ExceptionHelper.handleException(TAG, e, true);
        }

        return sInstance;
    }

    private AccessManagerFactory() {
    }

    public static IAccessManagerFactory getInstance() {
        return sInstance;
    }

}
