/*
 * Serializable newspaper record whose equality and hash use only id. Two copies with the same id
 * are equal even with different titles or download references, and two with null ids are equal
 * too.
 */
package com.telritec.mobile.news.entity.replica;

import java.io.Serializable;
import java.util.Objects;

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

    public long getDownloadReference() {
        return downloadReference;
    }

    /**
     * This is the only mutable field. Because it is outside equals and hashCode, changing it keeps
     * the object's place in hash-based collections.
     */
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
