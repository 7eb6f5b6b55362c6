/*
 * Consent-vendor hook for Airship. It reports itself as the required AIRSHIP vendor, and make
 * turns on the privacy features and sets up push notifications.
 */
package com.telritec.mobile.news.manager.didomi.sdk;

import android.content.Context;

import com.telritec.mobile.news.factory.builder.PushManagerFactory;
import com.telritec.mobile.news.factory.impl.pushs.PushManagerImpl;
import com.telritec.mobile.news.manager.FactoryManager;
import com.telritec.mobile.news.manager.didomi.DidomiManager;
import com.telritec.mobile.news.manager.didomi.IDidomi;
import com.urbanairship.UAirship;

public class AirshipDidomiImpl extends IDidomi {
    @Override
    public DidomiManager.Vendor getVendor() {
        return DidomiManager.Vendor.AIRSHIP;
    }
    @Override
    public boolean isRequired() {
        return true;
    }

    @Override
    public void make(Context context) {
        // Enable every Airship privacy feature
        UAirship.shared().getPrivacyManager().setEnabledFeatures(255);
        // Privacy features are set on every make call, but the inherited instantiated flag limits
        // push setup to one run per object. Push is then enabled or disabled to match
        // isPushsApplicationEnabled.
        if (!instantiated) {
            FactoryManager.setPushManagerFactory(PushManagerImpl.class);
            PushManagerFactory.getInstance().init(context);
            PushManagerFactory.getInstance().enablePushs(context, PushManagerFactory.getInstance().isPushsApplicationEnabled(context));
            instantiated = true;
        }
    }
}
