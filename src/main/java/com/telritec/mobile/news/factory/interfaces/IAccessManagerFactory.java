/*
 * Contract deciding whether a given replica newspaper may be downloaded, given the current
 * Activity for any redirection.
 */
package com.telritec.mobile.news.factory.interfaces;

import android.app.Activity;

import com.telritec.mobile.news.entity.replica.REPNewspaper;

public interface IAccessManagerFactory {

    boolean canDownloadNewspaper(Activity activity, REPNewspaper newspaper);
}
