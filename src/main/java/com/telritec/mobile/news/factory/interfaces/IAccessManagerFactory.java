package com.telritec.mobile.news.factory.interfaces;

import android.app.Activity;

import com.telritec.mobile.news.entity.replica.REPNewspaper;

public interface IAccessManagerFactory {

    /**
     * @return true when the user may download the newspaper
     */
    boolean canDownloadNewspaper(Activity activity, REPNewspaper newspaper);
}
