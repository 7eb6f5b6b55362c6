/*
 * Lists a playlist section like the base adapter but never uses large rows: every article gets the
 * standard view type, standard layout and SMALL picture. The home page flag passed on is false.
 */
package com.telritec.mobile.news.adapter.section;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;

public class DefaultPlaylistAdapter extends DefaultBaseAdapter {

    public DefaultPlaylistAdapter(Activity activity, boolean displayWidgets, RecyclerView recyclerView, DPISection section) {
        super(activity, displayWidgets, recyclerView, section, false);
    }

    @Override
    public boolean isLarge(DPIArticle article) {
        return false;
    }
}
