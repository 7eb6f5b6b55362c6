package com.telritec.mobile.news.manager.didomi;

import android.app.Activity;
import android.content.Context;

import com.telritec.mobile.news.manager.didomi.sdk.AirshipDidomiImpl;

import java.util.Collections;
import java.util.List;

/**
 * Makes the consent vendors that are required or consented.
 */
public class DidomiManager {

    public enum Vendor {
        AIRSHIP
    }

    private static final DidomiManager sInstance = new DidomiManager();

    private final List<IDidomi> mVendors = Collections.singletonList(new AirshipDidomiImpl());

    public static DidomiManager getInstance() {
        return sInstance;
    }

    /** At application start. */
    public void init(Context context) {
        makeVendors(context);
    }

    /** At the launch startup. */
    public void activate(Activity activity) {
        makeVendors(activity);
    }

    private void makeVendors(Context context) {
        for (IDidomi vendor : mVendors) {
            if (vendor.isRequired() || isConsentGiven(vendor.getVendor())) {
                vendor.make(context);
            }
        }
    }

    /**
     * Stand-in for the Didomi consent SDK (not available here): no consent is ever given, so only the
     * required vendors are made.
     */
    private boolean isConsentGiven(Vendor vendor) {
        return false;
    }
}
