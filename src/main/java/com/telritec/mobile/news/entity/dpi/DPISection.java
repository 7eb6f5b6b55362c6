/*
 * Read-only serializable section record: id, name, template, URL and its widgets. With no equals
 * override, sections compare by identity. Unset fields, the widget list included, are null.
 */
package com.telritec.mobile.news.entity.dpi;

import java.io.Serializable;
import java.util.List;

public class DPISection implements Serializable {

    private String id;
    private String name;
    private String template;
    private String url;
    private List<DPIWidget> widgets;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTemplate() {
        return template;
    }

    public String getUrl() {
        return url;
    }

    public List<DPIWidget> getWidgets() {
        return widgets;
    }
}
