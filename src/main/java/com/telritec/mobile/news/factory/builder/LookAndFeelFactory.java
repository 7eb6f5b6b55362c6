/*
 * Keeps one look-and-feel implementation for the whole app. create builds it by reflection from a
 * fully qualified class name, and getInstance shares it. getInstance returns null until create has
 * succeeded.
 */
package com.telritec.mobile.news.factory.builder;

import com.telritec.mobile.news.factory.interfaces.ILookAndFeelFactory;
import com.telritec.mobile.news.helper.util.ExceptionHelper;

public class LookAndFeelFactory {

    private static final String TAG = LookAndFeelFactory.class.getSimpleName();
    private static ILookAndFeelFactory sInstance = null;

    public static ILookAndFeelFactory create(String implName) {

        try {
            Class<?> implementationClass = Class.forName(implName);
            sInstance = (ILookAndFeelFactory) implementationClass.newInstance();
        } catch (Exception e) {
            ExceptionHelper.handleException(TAG, e, true);
        }

        // If the class cannot be loaded, instantiated or cast, the error is logged and the
        // previously stored instance, possibly null, is returned.
        return sInstance;
    }

    private LookAndFeelFactory() {
    }

    public static ILookAndFeelFactory getInstance() {
        return sInstance;
    }

}
