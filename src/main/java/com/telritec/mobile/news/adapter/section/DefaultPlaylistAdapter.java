package com.telritec.mobile.news.adapter.section;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;

/**
 * Playlist section: standard rows only.
 */
public class DefaultPlaylistAdapter extends DefaultBaseAdapter {

    public DefaultPlaylistAdapter(final Activity activity, final boolean displayWidgets, final RecyclerView recyclerView, final DPISection section) {
        super(activity, displayWidgets, recyclerView, section, false);
    }

    @Override
    public boolean isLarge(final DPIArticle article) {
        return false;
    }
}
