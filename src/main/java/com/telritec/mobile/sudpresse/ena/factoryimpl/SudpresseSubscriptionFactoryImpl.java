/*
 * Handles the subscribe action by handing off to a separate app identified by APP_PACKAGE_NAME. If
 * that app is installed with a version code of 6000000 or more, a sudinfo view intent opens its
 * subscription screen; otherwise the store page for the package is opened.
 */
package com.telritec.mobile.sudpresse.ena.factoryimpl;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.telritec.mobile.news.activity.MarketingSingleSubscriptionActivity;
import com.telritec.mobile.news.factory.impl.subscription.DefaultSubscriptionFactoryImpl;

public class SudpresseSubscriptionFactoryImpl extends DefaultSubscriptionFactoryImpl {

    private static final String APP_PACKAGE_NAME = "com.telritec.mobile.sudpresse";

    @Override
    public void onSubscriptionClick(View v, MarketingSingleSubscriptionActivity activity, Bundle screenInfo) {
        PackageManager packageManager = activity.getPackageManager();
        // The package is looked up twice, once here and once for its version. A version code of
        // exactly 6000000 already counts as recent enough.
        if (isAppInstalled(packageManager)) {
            if (getAppVersionCode(packageManager) < 6000000) {
                openPlayStore(activity);
            } else {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sudinfo://view/subscription"));
                // NEW_TASK starts the other app's screen in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        } else {
            openPlayStore(activity);
        }
    }

    private boolean isAppInstalled(final PackageManager packageManager) {
        try {
            // Flags 0 requests no extra package info. A NameNotFoundException is the only signal
            // here that the package is absent.
            packageManager.getPackageInfo(APP_PACKAGE_NAME, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private int getAppVersionCode(final PackageManager packageManager) {
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(APP_PACKAGE_NAME, 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    private void openPlayStore(final Activity activity) {
        try {
            // The market: scheme is tried first. If no installed app handles it, the https store
            // page is opened instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PACKAGE_NAME)));
        } catch (final ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + APP_PACKAGE_NAME)));
        }
    }
}
