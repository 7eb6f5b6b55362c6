/*
 * Routes a push-notification broadcast to a screen, using the string values in the intent's
 * extras. It first records whether normal startup navigation should be bypassed, then picks the
 * target: a "newsUrl" value opens a news screen; otherwise the "view" value selects the marketing
 * screen, the login screen, or a generic screen built from "view", "sectionId" and "editionCode".
 * An intent without extras is ignored. Any exception thrown while routing is passed to
 * ExceptionHelper.
 */
package com.telritec.mobile.news.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.telritec.mobile.news.R;
import com.telritec.mobile.news.activity.AuthenticationActivity;
import com.telritec.mobile.news.factory.builder.PushManagerFactory;
import com.telritec.mobile.news.helper.app.AppHelper;
import com.telritec.mobile.news.helper.util.ExceptionHelper;
import com.telritec.mobile.news.strategy.ScreenStrategy;

/**
 * This Broadcast receiver is used to receive Push notifications
 */
public class PushsReceiver extends BroadcastReceiver {

    /** Tag for logging */
    private static final String TAG = PushsReceiver.class.getSimpleName();

    /**
     * {@inheritDoc}
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Getting data bundle to use in intent 
        final Bundle extras = intent.getExtras();
        if (extras != null) {
            try {
                // The bypass flag is the negation of isApplicationOpened(). It is set for every
                // intent with extras, before any branch below runs, even when no screen ends up
                // being started.
                PushManagerFactory.getInstance().setByPassNormalNavigationAtStartup(!PushManagerFactory.getInstance().isApplicationOpened());

                // A non-empty "newsUrl" takes precedence, so "view" is only read when "newsUrl" is
                // missing or empty.
                if (extras.containsKey("newsUrl") && !TextUtils.isEmpty(extras.getString("newsUrl"))) {
                    ScreenStrategy.openNewsScreen(context, extras.getString("newsUrl"));
                } else {
                    if (extras.containsKey("view") && !TextUtils.isEmpty(extras.getString("view"))) {
                        if(extras.getString("view").equals(context.getString(R.string.push__screen__marketing)) || extras.get("view").equals(context.getString(R.string.push__screen__marketing_abo_start))) {
                            // Either of the two marketing resource strings opens the marketing
                            // activity. FLAG_ACTIVITY_NEW_TASK is required because a receiver's
                            // context is not an Activity.
                            context.startActivity(AppHelper.getMarketingActivity(context, false).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        } else if (extras.getString("view").equals(context.getString(R.string.push__screen__login))) {
                            context.startActivity(new Intent(context, AuthenticationActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                        else if ((extras.containsKey("view") && !TextUtils.isEmpty(extras.getString("view")) ) || (extras.containsKey("sectionId") && !TextUtils.isEmpty(extras.getString("sectionId")) ) || (extras.containsKey("editionCode") && !TextUtils.isEmpty((extras.getString("editionCode")) ))) {
                            // "sectionId" and "editionCode" are passed as null when they are
                            // absent from the extras.
                            ScreenStrategy.startScreen(context, extras.getString("view"), extras.getString("sectionId"), extras.getString("editionCode"));
                        }
                    }
                }
            } catch (Exception e) {
                // Dispatch the error 
                ExceptionHelper.handleException(TAG, e, true);
            }
        }
    }

}
