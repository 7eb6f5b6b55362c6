package com.telritec.mobile.news.adapter.section;

import android.app.Activity;

import com.telritec.mobile.news.entity.dpi.DPISection;

/**
 * Articles of a folder; the caller sets the adapter on its list.
 */
public class DefaultFolderDetailAdapter extends DefaultBaseAdapter {

    public DefaultFolderDetailAdapter(Activity activity, DPISection section) {
        super(activity, false, null, section, false);
    }
}
