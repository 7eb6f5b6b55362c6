/*
 * Counts started activities through application lifecycle callbacks to tell whether any screen of
 * the app is visible. One shared instance exists. init must be called with the Application before
 * isApplicationOpened is meaningful; it then returns true while the count is above zero.
 */
package com.telritec.mobile.news.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class LifeCycleManager implements Application.ActivityLifecycleCallbacks {

    private static final LifeCycleManager sInstance = new LifeCycleManager();

    private int mStartedActivities;

    public static LifeCycleManager getInstance() {
        return sInstance;
    }

    public void init(Application application) {
        // The count is reset before registering; each init call registers the callbacks once more,
        // so it should run only once per process.
        mStartedActivities = 0;
        application.registerActivityLifecycleCallbacks(this);
    }

    public boolean isApplicationOpened() {
        return mStartedActivities > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The next activity starts before the previous one stops, so moving between two screens
        // goes 1, 2, 1 and never reports the app closed.
        mStartedActivities++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pairs with onActivityStarted, so the count returns to 0 once every started activity has
        // stopped.
        mStartedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
