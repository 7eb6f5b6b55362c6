package com.telritec.mobile.news.helper.util;

import android.util.Log;

public class ExceptionHelper {

    /**
     * Logs the exception when log is true.
     */
    public static void handleException(String tag, Exception e, boolean log) {
        if (log) {
            Log.e(tag, String.valueOf(e.getMessage()), e);
        }
    }
}
