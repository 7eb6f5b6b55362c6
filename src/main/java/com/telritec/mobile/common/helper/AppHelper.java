/*
 * Stateless device checks read from a Context or the platform: screen size class, orientation,
 * active network and external storage state. Each call reads current values, so a result can
 * change between calls, for example after a rotation.
 */
package com.telritec.mobile.common.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

public class AppHelper {

    public static boolean isTablet(Context context) {
        // A smallest width of 600dp or more counts as a tablet in either orientation, so 411dp
        // gives false.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isNetworkConnection(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network the info is null, and that counts as not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isExternalStorageWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
