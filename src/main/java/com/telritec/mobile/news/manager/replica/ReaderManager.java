/*
 * Handles a finished newspaper download by recording the newspaper in the local database through
 * DBNewspapersManager.
 */
package com.telritec.mobile.news.manager.replica;

import android.content.Context;

import com.telritec.mobile.news.entity.replica.REPNewspaper;

public class ReaderManager {

    public static void onDownloadFinished(Context context, REPNewspaper newspaper) {
        DBNewspapersManager.addNewspaper(newspaper);
    }
}
