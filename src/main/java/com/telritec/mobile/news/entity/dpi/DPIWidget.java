/*
 * Serializable widget record with a type, a title and its own nested section. getWidgetType reads
 * the field named type, and unset fields are null.
 */
package com.telritec.mobile.news.entity.dpi;

import java.io.Serializable;

public class DPIWidget implements Serializable {

    public enum WidgetType {
        PLAYLIST_SMALL, PLAYLIST_BIG
    }

    private WidgetType type;
    private String title;
    private DPISection section;

    public WidgetType getWidgetType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public DPISection getSection() {
        return section;
    }
}
