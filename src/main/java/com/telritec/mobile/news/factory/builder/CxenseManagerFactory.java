/*
 * Static holder for one ICxenseManagerFactory, built by reflection from the class name passed to
 * create. A later create call replaces it, and getInstance returns it, or null if none was built.
 */
package com.telritec.mobile.news.factory.builder;

import com.telritec.mobile.news.factory.interfaces.ICxenseManagerFactory;
import com.telritec.mobile.news.helper.util.ExceptionHelper;

public class CxenseManagerFactory {

    private static final String TAG = CxenseManagerFactory.class.getSimpleName();
    private static ICxenseManagerFactory sInstance = null;

    public static ICxenseManagerFactory create(String implName) {

        try {
            Class<?> implementationClass = Class.forName(implName);
            // newInstance needs an accessible no-argument constructor. Any failure is reported,
            // and the return value is then whatever sInstance already held.
            sInstance = (ICxenseManagerFactory) implementationClass.newInstance();
        } catch (Exception e) {
            ExceptionHelper.handleException(TAG, e, true);
        }

        return sInstance;
    }

    private CxenseManagerFactory() {
    }

    public static ICxenseManagerFactory getInstance() {
        return sInstance;
    }

}
