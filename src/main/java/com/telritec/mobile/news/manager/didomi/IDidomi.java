package com.telritec.mobile.news.manager.didomi;

import android.content.Context;

/**
 * A vendor behind the consent (Didomi): made when required or consented.
 */
public abstract class IDidomi {

    /** Set by make once the vendor's one-time setup has run. */
    protected boolean instantiated;

    public abstract DidomiManager.Vendor getVendor();

    public abstract boolean isRequired();

    public abstract void make(Context context);
}
