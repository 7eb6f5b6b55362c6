package com.telritec.mobile.news.adapter.section;

import android.app.Activity;

import com.telritec.mobile.news.entity.dpi.DPISection;

/**
 * Articles of a commune; the caller sets the adapter on its list.
 */
public class DefaultCommuneDetailAdapter extends DefaultBaseAdapter {

    public DefaultCommuneDetailAdapter(Activity activity, DPISection section) {
        super(activity, false, null, section, false);
    }
}
