/*
 * Extends the shared configurator with the alert page URL, read from a string resource.
 */
package com.telritec.mobile.sudpresse.app;

import android.content.Context;

import com.telritec.mobile.news.sudpresse.R;

public class AppConfigurator extends com.telritec.mobile.news.be.app.AppConfigurator

{
    public static String getGeneralMenuAlertUrl(final Context pContext) {
        return pContext.getString(R.string.conf__general__alertUrl);
    }
}
