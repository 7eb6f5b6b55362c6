package com.telritec.mobile.news.entity.replica;

import java.io.Serializable;
import java.util.Objects;

/**
 * A replica newspaper; two instances with the same id are the same newspaper.
 */
public class REPNewspaper implements Serializable {

    private String id;
    private String title;
    private String downloadUrl;
    private long downloadReference;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * The Android DownloadManager id of its download, 0 when none.
     */
    public long getDownloadReference() {
        return downloadReference;
    }

    public void setDownloadReference(long downloadReference) {
        this.downloadReference = downloadReference;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof REPNewspaper && Objects.equals(id, ((REPNewspaper) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
