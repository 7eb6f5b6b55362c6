/*
 * Holds the store implementation: create instantiates the named class by reflection and remembers
 * it, and getInstance hands back that object, null until a create succeeds.
 */
package com.telritec.mobile.news.factory.builder;

import com.telritec.mobile.news.factory.interfaces.IStoreFactory;
import com.telritec.mobile.news.helper.util.ExceptionHelper;

public class StoreFactory {

    private static final String TAG = StoreFactory.class.getSimpleName();
    private static IStoreFactory sInstance = null;

    public static IStoreFactory create(String implName) {

        try {
            Class<?> implementationClass = Class.forName(implName);
            sInstance = (IStoreFactory) implementationClass.newInstance();
        } catch (Exception e) {
            // Logged under this class's tag and not rethrown, so a failure reaches callers only as
            // the unchanged return value.
            ExceptionHelper.handleException(TAG, e, true);
        }

        return sInstance;
    }

    private StoreFactory() {
    }

    public static IStoreFactory getInstance() {
        return sInstance;
    }

}
