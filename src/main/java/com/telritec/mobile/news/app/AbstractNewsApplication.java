/*
 * Starts the app: third-party SDKs first, then the app's libraries, managers, factories,
 * configuration, upgrades and resets, in that fixed order.
 */
package com.telritec.mobile.news.app;

import android.app.Application;

import com.telritec.mobile.news.manager.didomi.DidomiManager;
import com.facebook.FacebookSdk;
import com.urbanairship.UAirship;

public abstract class AbstractNewsApplication extends Application {

    /**
     * Subclasses bind their factory implementations here. It runs after managers load and before
     * custom factories and configuration load.
     */
    protected abstract void bindFactories();

    @Override
    public void onCreate() {
        super.onCreate();
        FacebookSdk.sdkInitialize(this);
        UAirship.takeOff(this);
        // Makes the required consent vendors, so the push factory exists before loadManagers ends.
        DidomiManager.getInstance().init(this);
        AppManager.loadLibraries(this);
        AppManager.loadManagers(this);
        bindFactories();
        AppManager.loadCustomFactories(this);
        AppManager.loadConfiguration(this);
        AppManager.doUpgrades(this);
        AppManager.doResets(this);
    }
}
