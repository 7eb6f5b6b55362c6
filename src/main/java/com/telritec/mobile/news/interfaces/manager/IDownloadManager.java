/*
 * Listener told when a replica newspaper's download starts and when it is pending.
 */
package com.telritec.mobile.news.interfaces.manager;

import com.telritec.mobile.news.entity.replica.REPNewspaper;

public interface IDownloadManager {

    void onDownloadStarted(REPNewspaper newspaper);

    void onDownloadPending(REPNewspaper newspaper);
}
