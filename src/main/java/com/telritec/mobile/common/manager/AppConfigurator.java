package com.telritec.mobile.common.manager;

import android.text.TextUtils;

/**
 * Base of the app configurators: the configuration value types.
 */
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
