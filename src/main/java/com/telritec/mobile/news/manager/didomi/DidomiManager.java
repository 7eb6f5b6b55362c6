/*
 * Holds the consent-dependent vendor SDK wrappers, here only the Airship one, and builds those
 * that report themselves required. init and activate run the same pass, so activate(activity)
 * behaves like init with the activity as context.
 */
package com.telritec.mobile.news.manager.didomi;

import android.app.Activity;
import android.content.Context;

import com.telritec.mobile.news.manager.didomi.sdk.AirshipDidomiImpl;

import java.util.Collections;
import java.util.List;

public class DidomiManager {

    public enum Vendor {
        AIRSHIP
    }

    private static final DidomiManager sInstance = new DidomiManager();

    private final List<IDidomi> mVendors = Collections.singletonList(new AirshipDidomiImpl());

    public static DidomiManager getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        for (IDidomi vendor : mVendors) {
            // No consent SDK (Didomi) here, so no consent is ever given: only required vendors are made.
            if (vendor.isRequired()) {
                vendor.make(context);
            }
        }
    }

    public void activate(Activity activity) {
        init(activity);
    }
}
