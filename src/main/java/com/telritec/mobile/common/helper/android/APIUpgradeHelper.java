/*
 * Inflates a layout without a parent, so the layout parameters on the XML root are not applied.
 */
package com.telritec.mobile.common.helper.android;

import android.view.LayoutInflater;
import android.view.View;

public class APIUpgradeHelper {

    public static View inflate(LayoutInflater inflater, int layoutResId) {
        return inflater.inflate(layoutResId, null);
    }
}
