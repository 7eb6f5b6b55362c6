/*
 * Shows long snackbars on the activity's content view. Information messages use the default style.
 * Errors, the network-unavailable message among them, are tinted with the error red colour.
 */
package com.telritec.mobile.news.helper.ui;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.telritec.mobile.news.R;
import com.google.android.material.snackbar.Snackbar;

public class UserMessageHelper {

    public static void showSnackBarInfo(Activity activity, int messageResId) {
        makeSnackBar(activity, messageResId).show();
    }

    public static void showSnackBarError(Activity activity, int messageResId) {
        makeSnackBar(activity, messageResId).setBackgroundTint(ContextCompat.getColor(activity, R.color.error_red)).show();
    }

    public static void showSnackBarNetworkError(Activity activity) {
        showSnackBarError(activity, R.string.message__network__unavailable);
    }

    private static Snackbar makeSnackBar(Activity activity, int messageResId) {
        // Anchored on android.R.id.content, the frame holding the activity's layout, so the
        // activity needs its content view set before a message is shown.
        return Snackbar.make(activity.findViewById(android.R.id.content), messageResId, Snackbar.LENGTH_LONG);
    }
}
