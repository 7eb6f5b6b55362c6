/*
 * Handles a tap on the subscription button of the single-subscription marketing screen. A
 * signed-in user gets a checkout analytics event and then a purchase of the monthly premium
 * product. A signed-out user is sent to the authentication screen instead.
 */
package com.telritec.mobile.news.factory.impl.subscription;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.news.activity.AuthenticationActivity;
import com.telritec.mobile.news.activity.MarketingSingleSubscriptionActivity;
import com.telritec.mobile.news.entity.inapp.SubscriptionPremiumMonth;
import com.telritec.mobile.news.factory.interfaces.ISubscriptionManagerFactory;
import com.telritec.mobile.news.manager.OSManager;
import com.telritec.mobile.news.manager.PurchasesManager;
import com.telritec.mobile.news.manager.SSOManager;

/**
 * Default Subscription Manager Factory, this is where you should add your custom Subscription scenario.
 */
public class DefaultSubscriptionFactoryImpl implements ISubscriptionManagerFactory {

    @Override
    public void onSubscriptionClick(View v, MarketingSingleSubscriptionActivity activity, Bundle bundle) {
        // Authentication is checked against the clicked view's context, and no purchase starts
        // without it.
        if (SSOManager.isAuthenticated(v.getContext())) {
            // The checkout event is logged before the purchase starts and carries the caller's
            // analytics bundle.
            activity.trackFirebaseEvent(OSManager.getInstance().getEventCheckout(), bundle); // Firebase
            PurchasesManager.getInstance().startPurchase(activity, new SubscriptionPremiumMonth());
        } else {
            // Phones push the authentication screen, while other devices present it, as chosen by
            // isSmartphone.
            activity.startActivity(new Intent(activity, AuthenticationActivity.class),
                    activity.isSmartphone() ? NavigationActivityType.PUSH : NavigationActivityType.PRESENT);
        }
    }
}
