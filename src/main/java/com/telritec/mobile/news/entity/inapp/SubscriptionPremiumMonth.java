/*
 * Fixed product id and title resource. The implicit no-argument constructor lets the configurator
 * build it from its class name.
 */
package com.telritec.mobile.news.entity.inapp;

import com.telritec.mobile.news.R;

public class SubscriptionPremiumMonth implements IInAppProduct {

    @Override
    public String getProductId() {
        return "premium_month";
    }

    @Override
    public int getTitleResId() {
        return R.string.inapp__subscriptionPremiumMonth__title;
    }
}
