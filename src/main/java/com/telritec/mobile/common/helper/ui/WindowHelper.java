/*
 * Colors the status bar. The flag to draw system bar backgrounds is added first, because without
 * it the window ignores the color.
 */
package com.telritec.mobile.common.helper.ui;

import android.app.Activity;
import android.view.WindowManager;

public class WindowHelper {

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
