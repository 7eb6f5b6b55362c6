/*
 * Singleton that supplies a fixed event name, begin_checkout, for the start of a checkout.
 */
package com.telritec.mobile.news.manager;

public class OSManager {

    private static final OSManager sInstance = new OSManager();

    public static OSManager getInstance() {
        return sInstance;
    }

    public String getEventCheckout() {
        return "begin_checkout";
    }
}
