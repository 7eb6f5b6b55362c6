/*
 * Creates the paywall advertising implementation by reflection and stores it for getInstance. The
 * named class needs an accessible no-argument constructor, as Class.newInstance requires.
 */
package com.telritec.mobile.news.factory.builder;

import com.telritec.mobile.news.factory.interfaces.IPaywallAdFactory;
import com.telritec.mobile.news.helper.util.ExceptionHelper;

public class PaywallAdFactory {

    private static final String TAG = PaywallAdFactory.class.getSimpleName();
    private static IPaywallAdFactory sInstance = null;

    public static IPaywallAdFactory create(String implName) {

        try {
            Class<?> implementationClass = Class.forName(implName);
            sInstance = (IPaywallAdFactory) implementationClass.newInstance();
        } catch (Exception e) {
            // Any loading, construction or cast error is logged and swallowed, so create then
            // returns the prior value, null at first.
            ExceptionHelper.handleException(TAG, e, true);
        }

        return sInstance;
    }

    private PaywallAdFactory() {
    }

    public static IPaywallAdFactory getInstance() {
        return sInstance;
    }

}
