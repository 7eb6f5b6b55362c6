/*
 * Deletes what external storage holds for one replica newspaper: its zip, its temporary zip and
 * its folder, with all three paths taken from DownloadBroadcastReceiver.
 */
package com.telritec.mobile.news.helper.replica;

import android.content.Context;

import com.telritec.mobile.common.exception.ExternalStorageUnmountedException;
import com.telritec.mobile.common.helper.AppHelper;
import com.telritec.mobile.news.entity.replica.REPNewspaper;
import com.telritec.mobile.news.receiver.DownloadBroadcastReceiver;

import java.io.File;

public class ReplicaFilesHelper {

    public static void deleteAllFiles(Context context, REPNewspaper newspaper) throws ExternalStorageUnmountedException {
        // Checked first so nothing is touched when storage is not writable; the caller gets
        // ExternalStorageUnmountedException instead.
        if (!AppHelper.isExternalStorageWritable()) {
            throw new ExternalStorageUnmountedException();
        }
        // The receiver is initialised with the context before any of its path getters is called.
        DownloadBroadcastReceiver.init(context);
        // Results of delete are ignored, so a file that is already gone is not an error.
        new File(DownloadBroadcastReceiver.getNewspaperZipPath(newspaper)).delete();
        new File(DownloadBroadcastReceiver.getNewspaperTempZipPath(newspaper)).delete();
        delete(new File(DownloadBroadcastReceiver.getNewspaperFolderPath(newspaper)));
    }

    private static void delete(File file) {
        // Depth-first: children go before their folder, because a non-empty directory cannot be
        // deleted. listFiles returns null for a plain file or a missing path, which ends the
        // recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
