package com.telritec.mobile.common.helper;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ImageLoaderHelper {

    /**
     * Options caching the images in memory and on disk.
     */
    public static DisplayImageOptions getBaseDisplayImageOptions() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    }
}
