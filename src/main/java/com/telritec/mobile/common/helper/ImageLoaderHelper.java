/*
 * Builds display options for Universal Image Loader that cache each loaded image in memory and on
 * disk.
 */
package com.telritec.mobile.common.helper;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ImageLoaderHelper {

    public static DisplayImageOptions getBaseDisplayImageOptions() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    }
}
