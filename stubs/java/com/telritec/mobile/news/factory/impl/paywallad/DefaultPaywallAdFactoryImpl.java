// Stand-in for the paywall ad factory (its ad provider is not available here): nothing to start.
package com.telritec.mobile.news.factory.impl.paywallad;

import android.content.Context;

import com.telritec.mobile.news.factory.interfaces.IPaywallAdFactory;

public class DefaultPaywallAdFactoryImpl implements IPaywallAdFactory {

    @Override
    public void init(Context context) {
    }
}
