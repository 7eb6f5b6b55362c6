package com.telritec.mobile.news.factory.interfaces;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.telritec.mobile.news.activity.MarketingSingleSubscriptionActivity;

/**
 * Subscription Manager Factory interface
 */
@SuppressWarnings("EmptyMethodInAbstractClass")
public interface ISubscriptionManagerFactory {

    // region Public Method

    /**
     * Action to do onSubscriptionClick
     *
     * @param v        the view on which the user clicks  the subscription button
     * @param activity the activity of the current clickNewNavigation
     * @param bundle   the analytics bundle
     */
    void onSubscriptionClick(@NonNull View v, @NonNull MarketingSingleSubscriptionActivity activity, @NonNull Bundle bundle);

    // endregion
}
