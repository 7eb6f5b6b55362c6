package com.telritec.mobile.news.manager.replica;

import android.app.Activity;
import android.content.Context;

import com.telritec.mobile.common.exception.ExternalStorageUnmountedException;
import com.telritec.mobile.common.helper.AppHelper;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.replica.REPNewspaper;
import com.telritec.mobile.news.factory.builder.AccessManagerFactory;
import com.telritec.mobile.news.factory.builder.PushManagerFactory;
import com.telritec.mobile.news.factory.impl.pushs.PushManagerImpl;
import com.telritec.mobile.news.helper.replica.ReplicaFilesHelper;
import com.telritec.mobile.news.helper.ui.UserMessageHelper;
import com.telritec.mobile.news.helper.util.ExceptionHelper;
import com.telritec.mobile.news.interfaces.manager.IDownloadManager;
import com.telritec.mobile.news.manager.PreferencesManager;
import com.telritec.mobile.news.manager.SSOManager;
import com.telritec.mobile.news.receiver.DownloadBroadcastReceiver;
import com.google.gson.Gson;

import java.io.File;
import java.util.Date;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * This class manage replica newspapers downloads (dowload, pending downloads)
 */
public class NewspaperDownloadManager {

    /** Tag for logging */
    private static final String TAG = NewspaperDownloadManager.class.getSimpleName();

    /** The queue of newspaper editions that are in download pending mode */
    private static ArrayBlockingQueue<REPNewspaper> mQueuePendingDownloads;
    /** The last newspaper edition that the reader tried to cancel the download */
    private static REPNewspaper mLastNewspaperCancelled;

    /**
     * Max number of newspaper downloading at a time
     */
    private static final int MAX_DOWNLOADING_NEWSPAPERS = 1;
    /** The max number of newspapers that we can set in pending download state */
    private static final int MAX_PENDING_NEWSPAPERS = 5;

    /**
     * Init the manager
     */
    public static void init() {
        // init() must run before any other method, since isPending, cancel and the queue logic all
        // use this queue. Its capacity equals MAX_PENDING_NEWSPAPERS, and checksAndStartsDownload
        // checks the size before add() so the add never exceeds it.
        mQueuePendingDownloads = new ArrayBlockingQueue<>(MAX_PENDING_NEWSPAPERS);
    }

    /**
     * Starts the download
     * @param pContext the context for persist informations
     * @param pDownloadBroadcastReceiver The broadcast receiver that process the download
     * @param pNewspaper The newspaper to download
     */
    private static synchronized void start(final Context pContext, final DownloadBroadcastReceiver pDownloadBroadcastReceiver, final REPNewspaper pNewspaper) {
        // The receiver's reference is stored on the newspaper before it is serialized, so the
        // persisted JSON carries it and getDownloadReference can read it back when cancelling.
        pNewspaper.setDownloadReference(pDownloadBroadcastReceiver.startDownload(pNewspaper));
        // This preference entry is what marks the newspaper as downloading. isDownloading and the
        // MAX_DOWNLOADING_NEWSPAPERS count both read it.
        PreferencesManager.addPrefReaderDownloadingNewspaper(pContext, pNewspaper.getId(), new Gson().toJson(pNewspaper));
    }

    /**
     * Starts to download the newspaper
     * @param pActivity The activity for display snackbar
     * @param pDownloadManager The download manager listener
     * @param pDownloadBroadcastReceiver The broadcast receiver that process the download
     * @param pNewspaper The newspaper to download
     * @param pAskUserConfirmation not used
     */
    public static synchronized void download(final Activity pActivity, final IDownloadManager pDownloadManager, final DownloadBroadcastReceiver pDownloadBroadcastReceiver, final REPNewspaper pNewspaper, final boolean pAskUserConfirmation) {
        // Each check returns early with its own message. The access check shows nothing from this
        // method when it refuses.
        if (isDownloading(pActivity, pNewspaper)) {
            UserMessageHelper.showSnackBarError(pActivity, R.string.message__store__newspaper_downloading);
            return;
        }
        if (isPending(pNewspaper)) {
            UserMessageHelper.showSnackBarError(pActivity, R.string.message__store__newspaper_pending);
            return;
        }
        if (!AccessManagerFactory.getInstance().canDownloadNewspaper(pActivity, pNewspaper)) {
            return;
        }
        if (!AppHelper.isNetworkConnection(pActivity)) {
            UserMessageHelper.showSnackBarNetworkError(pActivity);
            return;
        }
        if (!AppHelper.isExternalStorageWritable()) {
            UserMessageHelper.showSnackBarError(pActivity, R.string.message__store__error_storage);
            return;
        }

        // With SSO enabled and the user signed in, the download starts only inside the token
        // callback. If that callback never runs, nothing is started or queued.
        if (AppConfigurator.isGeneralAccountSSOEnabled(pActivity) && SSOManager.isAuthenticated(pActivity)) {
            SSOManager.ensureValidToken(pActivity, (pActivity1, pParams) -> {
                checksAndStartsDownload(pActivity, pDownloadManager, pDownloadBroadcastReceiver, pNewspaper);
            }, null);
        } else {
            checksAndStartsDownload(pActivity, pDownloadManager, pDownloadBroadcastReceiver, pNewspaper);
        }
    }

    private static synchronized void checksAndStartsDownload(Activity pActivity, IDownloadManager pDownloadManager, DownloadBroadcastReceiver pDownloadBroadcastReceiver, REPNewspaper pNewspaper) {
        // With a limit of 1, any newspaper requested while another has a persisted downloading
        // entry goes to the pending queue.
        if (PreferencesManager.countPrefsReaderDownloadingNewspaper(pActivity) < MAX_DOWNLOADING_NEWSPAPERS) {
            start(pActivity, pDownloadBroadcastReceiver, pNewspaper);
            // The listener is notified on the UI thread, whichever thread reached this method.
            pActivity.runOnUiThread(() -> pDownloadManager.onDownloadStarted(pNewspaper));
        } else {
            // Checking if the queue has room for a new pending newspaper
            if(mQueuePendingDownloads.size() < MAX_PENDING_NEWSPAPERS) {
                // Adding the newspaper to the queue
                mQueuePendingDownloads.add(pNewspaper);
                // The pending listener is notified on the UI thread, just like the started case.
                pActivity.runOnUiThread(() -> pDownloadManager.onDownloadPending(pNewspaper));
            } else {
                // When 5 newspapers are already pending, the request is dropped: it is neither
                // started nor queued.
                UserMessageHelper.showSnackBarError(pActivity, R.string.message__store__newspaper_pending_max);
            }
        }
    }

    /**
     * Cancels the download
     * @param pContext The context for handle actions
     * @param pDownloadBroadcastReceiver The broadcast receiver that process the download
     * @param pNewspaper The newspaper to cancel
     */
    public static synchronized void cancel(final Context pContext, final DownloadBroadcastReceiver pDownloadBroadcastReceiver, final REPNewspaper pNewspaper) {
        // This is recorded even when the newspaper turns out to be neither downloading nor
        // pending.
        mLastNewspaperCancelled = pNewspaper;
        // Cancel download
        try {
            if (isDownloading(pContext, pNewspaper)) {
                long downloadReference = getDownloadReference(pContext, pNewspaper);
                // 0 is the value getDownloadReference returns when no stored entry exists; in that
                // case no cancel is sent to the receiver.
                if (downloadReference != 0) {
                    pDownloadBroadcastReceiver.cancelDownload(downloadReference);
                }
                // Passing the receiver removes the downloading entry and starts the head of the
                // pending queue, so cancelling the active download promotes the next pending one.
                downloadComplete(pContext, pDownloadBroadcastReceiver, pNewspaper);
                // Files are deleted only after the next download has been started. If this throws
                // ExternalStorageUnmountedException, the entry is already removed.
                ReplicaFilesHelper.deleteAllFiles(pContext, pNewspaper);
            } else if (isPending(pNewspaper)) {
                // If download is in pending state remove from the queue
                mQueuePendingDownloads.remove(pNewspaper);
            }
        } catch (ExternalStorageUnmountedException e) {
            ExceptionHelper.handleException(TAG, e, true);
        }
    }

    /**
     * Notify that the download is complete
     * @param pContext the context to persist informations
     * @param pDownloadBroadcastReceiver The broadcast receiver that process the download, or null if we have just to mark the download as complete
     * @param pNewspaper The newspaper downloaded
     */
    public static void downloadComplete(final Context pContext, final DownloadBroadcastReceiver pDownloadBroadcastReceiver, final REPNewspaper pNewspaper) {
        // The last-download date is updated on every call, including cancellations and the
        // completions detected in handleDownloadsEnded.
        PushManagerFactory.getInstance().updateCustomAttributesWithDate(pContext, PushManagerImpl.DEVICE_INFO_KEY_LAST_DOWNLOAD_PAPER, new Date());

        // Removing the entry frees the single downloading slot before a queued newspaper is
        // started.
        PreferencesManager.removePrefReaderDownloadingNewspaper(pContext, pNewspaper.getId());

        // Without a receiver the download is only marked as complete, no pending download is started
        if (pDownloadBroadcastReceiver != null && !mQueuePendingDownloads.isEmpty()) {
            // Downloading a newspaper from the queue
            REPNewspaper lNewspaper = mQueuePendingDownloads.element();
            // element() followed by remove() takes the oldest pending newspaper, so queued
            // downloads start in FIFO order.
            mQueuePendingDownloads.remove(lNewspaper);

            // start() does not recheck MAX_DOWNLOADING_NEWSPAPERS, and no listener is told that
            // this queued download started.
            start(pContext, pDownloadBroadcastReceiver, lNewspaper);
        }
    }

    /**
     * Tells the download manager that the downloads are ended
     * @param pContext the Context
     */
    public static void handleDownloadsEnded(Context pContext) {
        // Each persisted entry whose download the receiver no longer reports as running gets its
        // zip renamed, is marked complete, and is handed to ReaderManager.
        for (REPNewspaper lPendingReaderDownload : PreferencesManager.getAllPrefsReaderDownloadingNewspaper(pContext)) {
            if (!DownloadBroadcastReceiver.isNewspaperDownloading(pContext, lPendingReaderDownload)) {
                DownloadBroadcastReceiver.renameZipOnDownloadFinished(new File(DownloadBroadcastReceiver.getNewspaperTempZipPath(lPendingReaderDownload)).getAbsolutePath());
                // The null receiver means pending newspapers are not started from here.
                downloadComplete(pContext, null, lPendingReaderDownload);
                ReaderManager.onDownloadFinished(pContext, lPendingReaderDownload);
            }
        }
    }

    /**
     * @param pContext the context to access the newspaper stored
     * @param pNewspaper the newspaper
     * @return true if the newspaper is being downloaded, false otherwise
     */
    public static boolean isDownloading(final Context pContext, final REPNewspaper pNewspaper) {
        // Based on persisted preferences, so this survives a process restart. The pending queue is
        // a static in-memory field and does not.
        return PreferencesManager.containsPrefReaderDownloadingNewspaper(pContext, pNewspaper.getId());
    }

    /**
     * @param pNewspaper the newspaper
     * @return true if the newspaper is in the Download Manager's queue
     */
    public static boolean isPending(final REPNewspaper pNewspaper) {
        // Matching relies on REPNewspaper.equals.
        return mQueuePendingDownloads.contains(pNewspaper);
    }

    /**
     * @return Return the last cancelled newspaper, or null if none was cancelled
     */
    public static REPNewspaper getLastNewspaperCancelled() {
        return mLastNewspaperCancelled;
    }

    /**
     * @param pContext the context to get the download reference
     * @param pNewspaper the newspaper
     * @return the download reference from the specified newspaper
     */
    private static long getDownloadReference(final Context pContext, final REPNewspaper pNewspaper) {
        REPNewspaper lStoredNewspaper = PreferencesManager.getPrefReaderDownloadingNewspaper(pContext, pNewspaper.getId());
        if (lStoredNewspaper != null) {
            return lStoredNewspaper.getDownloadReference();
        }

        // 0 stands for "no download reference"; cancel() skips the receiver cancel for it.
        return 0;
    }

    /**
     * Restart the download, applying the same restrictions as a new download (ie, the max number of downloads)
     * @param pActivity The activity to display info
     * @param pDownloadManager The download manager listener
     * @param pDownloadBroadcastReceiver The broadcast receiver that process the download
     * @param pNewspaper The newspaper to restart
     */
    public static void restartDownload(final Activity pActivity, final IDownloadManager pDownloadManager, final DownloadBroadcastReceiver pDownloadBroadcastReceiver, final REPNewspaper pNewspaper) {
        // Unlike download(), this skips the downloading, pending, access, network, storage and SSO
        // token checks; only the concurrency and queue limits apply.
        checksAndStartsDownload(pActivity, pDownloadManager, pDownloadBroadcastReceiver, pNewspaper);
    }



    /**
     * @return Return the next item in the queue.
     */
    public static REPNewspaper checkForNextNewspaperInQueue(){
        // This removes and returns the oldest pending newspaper without starting it, and returns
        // null when the queue is empty.
        if(mQueuePendingDownloads.size() > 0){
            // Taking the head of the queue
            REPNewspaper newspaper = mQueuePendingDownloads.element();
            mQueuePendingDownloads.remove(newspaper);
            return newspaper;
        }else{
            // If the queue is empty
            return null;
        }
    }

}
