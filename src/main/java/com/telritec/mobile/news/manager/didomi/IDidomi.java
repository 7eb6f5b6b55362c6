/*
 * Base for a vendor wrapper that names its Vendor, says whether it is required, and builds itself
 * in make.
 */
package com.telritec.mobile.news.manager.didomi;

import android.content.Context;

public abstract class IDidomi {

    protected boolean instantiated;

    public abstract DidomiManager.Vendor getVendor();

    public abstract boolean isRequired();

    public abstract void make(Context context);
}
