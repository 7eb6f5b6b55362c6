/*
 * Logs an exception at error level under the given tag when log is true and does nothing
 * otherwise; a null message is logged as the text null.
 */
package com.telritec.mobile.news.helper.util;

import android.util.Log;

public class ExceptionHelper {

    public static void handleException(String tag, Exception e, boolean log) {
        if (log) {
            Log.e(tag, String.valueOf(e.getMessage()), e);
        }
    }
}
