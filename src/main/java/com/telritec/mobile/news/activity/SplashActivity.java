/*
 * Runs app startup, passing whether a network is connected, lets the navigation factory open the
 * next screen, and then finishes so the splash leaves the back stack.
 */
package com.telritec.mobile.news.activity;

import android.os.Bundle;

import com.telritec.mobile.common.helper.AppHelper;
import com.telritec.mobile.news.app.AppManager;
import com.telritec.mobile.news.factory.builder.NavigationFactory;

public class SplashActivity extends AbstractBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.startup(this, true, AppHelper.isNetworkConnection(this));
        NavigationFactory.getInstance().onSplashDisappear(this);
        finish();
    }
}
