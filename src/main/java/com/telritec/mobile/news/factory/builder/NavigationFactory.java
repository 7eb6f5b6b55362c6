/*
 * Builds the navigation implementation by reflection from the class name given to create and keeps
 * it in a static field; getInstance returns that object, or null before any successful create.
 */
package com.telritec.mobile.news.factory.builder;

import com.telritec.mobile.news.factory.interfaces.INavigationFactory;
import com.telritec.mobile.news.helper.util.ExceptionHelper;

public class NavigationFactory {

    private static final String TAG = NavigationFactory.class.getSimpleName();
    private static INavigationFactory sInstance = null;

    public static INavigationFactory create(String implName) {

        try {
            Class<?> implementationClass = Class.forName(implName);
            sInstance = (INavigationFactory) implementationClass.newInstance();
        } catch (Exception e) {
            // Failures are only logged, so the earlier instance stays in place and is the one
            // returned below.
            ExceptionHelper.handleException(TAG, e, true);
        }

        return sInstance;
    }

    private NavigationFactory() {
    }

    public static INavigationFactory getInstance() {
        return sInstance;
    }

}
