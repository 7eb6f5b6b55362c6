/*
 * General callback taking an Activity, which may be null, and an untyped parameter object.
 */
package com.telritec.mobile.news.interfaces.manager;

import android.app.Activity;

public interface ICallback {

    void onCallback(Activity activity, Object params);
}
