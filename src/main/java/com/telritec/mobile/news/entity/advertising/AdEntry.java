/*
 * Immutable, serializable pairing of an ad's type with its placement. Both are fixed at
 * construction and are not checked for null.
 */
package com.telritec.mobile.news.entity.advertising;

import java.io.Serializable;

public class AdEntry implements Serializable {

    private final AdType mType;
    private final AdPlacement mPlacement;

    public AdEntry(AdType type, AdPlacement placement) {
        mType = type;
        mPlacement = placement;
    }

    public AdType getType() {
        return mType;
    }

    public AdPlacement getPlacement() {
        return mPlacement;
    }
}
