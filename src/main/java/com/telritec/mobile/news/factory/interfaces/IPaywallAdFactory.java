/*
 * Contract for the paywall advertising component, whose only step is initialisation with a
 * Context.
 */
package com.telritec.mobile.news.factory.interfaces;

import android.content.Context;

public interface IPaywallAdFactory {

    void init(Context context);
}
