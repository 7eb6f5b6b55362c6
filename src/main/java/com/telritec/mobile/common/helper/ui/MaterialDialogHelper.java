/*
 * Shows a modal alert with a title, a message and a single OK button. onOk receives the click, and
 * the button still dismisses the dialog when onOk is null.
 */
package com.telritec.mobile.common.helper.ui;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class MaterialDialogHelper {

    public static void showAlertDialog(Activity activity, String title, String message, DialogInterface.OnClickListener onOk) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, onOk)
                .show();
    }
}
