/*
 * Starts an activity with a slide-from-right transition; overridePendingTransition must follow
 * startActivity to apply to that launch.
 */
package com.telritec.mobile.common.helper.ui;

import android.app.Activity;
import android.content.Intent;

import com.telritec.mobile.news.R;

public class ActivityHelper {

    public static void startActivityFromRight(Activity activity, Intent intent) {
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
