/*
 * Holds one ISubscriptionManagerFactory built by reflection: create loads the named class,
 * instantiates it and stores it in sInstance, which getInstance then returns; before any
 * successful create, getInstance returns null.
 */
package com.telritec.mobile.news.factory.builder;

import com.telritec.mobile.news.factory.interfaces.ISubscriptionManagerFactory;
import com.telritec.mobile.news.helper.util.ExceptionHelper;

public class SubscriptionManagerFactory {

	private static final String TAG = SubscriptionManagerFactory.class.getSimpleName();
    private static ISubscriptionManagerFactory sInstance = null;

	public static ISubscriptionManagerFactory create(String subscriptionManagerImplName) {

		try {
			Class<?> implementationClass = Class.forName(subscriptionManagerImplName);
			sInstance = (ISubscriptionManagerFactory) implementationClass.newInstance();
		} catch (Exception e) {
			ExceptionHelper.handleException(TAG, e, true);
		}

        // On failure the exception goes to ExceptionHelper and the previous instance, possibly
        // null, is returned.
        return sInstance;
	}
	
	private SubscriptionManagerFactory() {
	}

    public static ISubscriptionManagerFactory getInstance() {
        return sInstance;
    }

}
