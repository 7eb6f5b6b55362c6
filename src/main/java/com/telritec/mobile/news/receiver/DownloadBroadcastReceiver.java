/*
 * Starts newspaper downloads with the system DownloadManager, tells whether one is still in
 * progress, and reacts to the download-complete broadcast. A download writes to a temporary path.
 * When the broadcast's download id matches the reference of a newspaper stored in preferences as
 * downloading, the file is renamed to its final zip name and NewspaperDownloadManager and
 * ReaderManager are notified. The replica directory is a static set by init, which the Context
 * constructor, onReceive and isNewspaperDownloading call before building paths.
 */
package com.telritec.mobile.news.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.telritec.mobile.news.entity.replica.REPNewspaper;
import com.telritec.mobile.news.manager.PreferencesManager;
import com.telritec.mobile.news.manager.replica.NewspaperDownloadManager;
import com.telritec.mobile.news.manager.replica.ReaderManager;

import java.io.File;

/**
 * Starts and cancels newspaper downloads through Android's DownloadManager and handles their end.
 * A newspaper is kept as replica/ID.zip (replica/ID.zip.tmp while downloading) under the app's
 * external files dir.
 */
public class DownloadBroadcastReceiver extends BroadcastReceiver {

    // region Members

    private static final String TEMP_SUFFIX = ".tmp";

    /**
     * Set by init; the static path helpers below read it, so init must have run in this process
     * first.
     */
    private static File sReplicaDir;

    /**
     * Application context, set by the Context constructor or by onReceive; startDownload and
     * cancelDownload need it, so an instance made with the no-argument constructor can use them
     * only after onReceive.
     */
    private Context mContext;

    // endregion

    /** For the manifest. */
    public DownloadBroadcastReceiver() {
    }

    public DownloadBroadcastReceiver(Context context) {
        mContext = context.getApplicationContext();
        init(context);
    }

    public static void init(Context context) {
        sReplicaDir = new File(context.getExternalFilesDir(null), "replica");
        // mkdirs creates replica and any missing parents and does nothing if it already exists, so
        // calling init again is harmless.
        sReplicaDir.mkdirs();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context.getApplicationContext();
        init(context);
        // -1 is the fallback when the intent carries no id; the loop then matches only a newspaper
        // whose stored reference is -1.
        long reference = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        for (REPNewspaper newspaper : PreferencesManager.getAllPrefsReaderDownloadingNewspaper(context)) {
            if (newspaper.getDownloadReference() == reference) {
                // The file is renamed before the managers are told, so it already has its final
                // .zip path when they run.
                renameZipOnDownloadFinished(getNewspaperTempZipPath(newspaper));
                NewspaperDownloadManager.downloadComplete(context, this, newspaper);
                ReaderManager.onDownloadFinished(context, newspaper);
                // Stops at the first match; a broadcast for a download that belongs to no stored
                // newspaper does nothing.
                return;
            }
        }
    }

    // region Downloads

    public long startDownload(REPNewspaper newspaper) {
        // Returns the DownloadManager id; onReceive and isNewspaperDownloading compare it with the
        // newspaper's stored download reference.
        return getDownloadManager(mContext).enqueue(new DownloadManager.Request(Uri.parse(newspaper.getDownloadUrl()))
                .setTitle(newspaper.getTitle())
                .setDestinationUri(Uri.fromFile(new File(getNewspaperTempZipPath(newspaper)))));
    }

    public void cancelDownload(long reference) {
        // DownloadManager.remove stops the download if it is running and deletes its file, partial
        // or complete.
        getDownloadManager(mContext).remove(reference);
    }

    public static boolean isNewspaperDownloading(Context context, REPNewspaper newspaper) {
        init(context);
        REPNewspaper stored = PreferencesManager.getPrefReaderDownloadingNewspaper(context, newspaper.getId());
        if (stored == null) {
            return false;
        }
        try (Cursor cursor = getDownloadManager(context).query(new DownloadManager.Query().setFilterById(stored.getDownloadReference()))) {
            // An id the system no longer knows gives no row, so the newspaper counts as not
            // downloading even while preferences still list it.
            if (cursor == null || !cursor.moveToFirst()) {
                return false;
            }
            int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            // Pending, running and paused count as downloading; successful and failed downloads do
            // not.
            return status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_RUNNING || status == DownloadManager.STATUS_PAUSED;
        }
    }

    private static DownloadManager getDownloadManager(Context context) {
        return (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    // endregion

    // region Files

    public static void renameZipOnDownloadFinished(String tempZipPath) {
        // Cuts the suffix's length off the end of the path, e.g. replica/ab.zip.tmp becomes
        // replica/ab.zip; the path must end in .tmp for the result to be the zip name.
        new File(tempZipPath).renameTo(new File(tempZipPath.substring(0, tempZipPath.length() - TEMP_SUFFIX.length())));
    }

    /**
     * For id 42 under directory D the three helpers give D/42, D/42.zip and D/42.zip.tmp.
     */
    public static String getNewspaperFolderPath(REPNewspaper newspaper) {
        return new File(sReplicaDir, newspaper.getId()).getAbsolutePath();
    }

    public static String getNewspaperZipPath(REPNewspaper newspaper) {
        return getNewspaperFolderPath(newspaper) + ".zip";
    }

    public static String getNewspaperTempZipPath(REPNewspaper newspaper) {
        return getNewspaperZipPath(newspaper) + TEMP_SUFFIX;
    }

    // endregion
}
