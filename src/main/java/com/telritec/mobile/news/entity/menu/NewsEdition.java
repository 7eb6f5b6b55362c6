/*
 * Serializable edition entry that the configurator reads from the raw menu JSON with Gson. Gson
 * fills fields by name, so the JSON keys must match these names. The base URL and primary menu
 * feed come in prod and stage forms, while the secondary feed has one form.
 */
package com.telritec.mobile.news.entity.menu;

import java.io.Serializable;

public class NewsEdition implements Serializable {

    private String editionName;
    private String editionId;
    private String baseUrlProd;
    private String baseUrlStage;
    private String primaryMenuFeedProd;
    private String primaryMenuFeedStage;
    private String secondaryMenuFeed;

    public String getEditionName() {
        return editionName;
    }

    public String getEditionId() {
        return editionId;
    }

    public String getBaseUrlProd() {
        return baseUrlProd;
    }

    public String getBaseUrlStage() {
        return baseUrlStage;
    }

    public String getPrimaryMenuFeedProd() {
        return primaryMenuFeedProd;
    }

    public String getPrimaryMenuFeedStage() {
        return primaryMenuFeedStage;
    }

    public String getSecondaryMenuFeed() {
        return secondaryMenuFeed;
    }
}
