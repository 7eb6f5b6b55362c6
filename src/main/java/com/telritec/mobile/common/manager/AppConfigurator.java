/*
 * Holds the environment and theme enums, plus a check that a string value is neither null nor
 * empty.
 */
package com.telritec.mobile.common.manager;

import android.text.TextUtils;

public class AppConfigurator {

    public enum Environment {
        PROD, STAGE
    }

    public enum AppTheme {
        LIGHT, DARK
    }

    public static boolean hasValidValue(String value) {
        return !TextUtils.isEmpty(value);
    }
}
