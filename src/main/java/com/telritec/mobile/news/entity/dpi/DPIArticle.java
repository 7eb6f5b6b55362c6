/*
 * Read-only serializable article record with getters only and no setters. It does not override
 * equals, so list lookups such as indexOf in the section adapters match by identity, not content.
 * isTop selects the app-coloured title in DefaultBaseAdapter. Unset fields, the picture list
 * included, are null.
 */
package com.telritec.mobile.news.entity.dpi;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class DPIArticle implements Serializable {

    private String title;
    private String chapo;
    private String authors;
    private String mainDestinationName;
    private Date publicationDate;
    private List<DPIPicture> pictures;
    private boolean top;
    private boolean subscriberOnly;

    public String getTitle() {
        return title;
    }

    public String getChapo() {
        return chapo;
    }

    public String getAuthors() {
        return authors;
    }

    public String getMainDestinationName() {
        return mainDestinationName;
    }

    public Date getPublicationDate() {
        return publicationDate;
    }

    public List<DPIPicture> getPictures() {
        return pictures;
    }

    public boolean isTop() {
        return top;
    }

    public boolean isSubscriberOnly() {
        return subscriberOnly;
    }
}
