/*
 * A base-adapter variant for playlists that answers false for every isLarge check and forces the
 * widget flag off.
 */
package com.telritec.mobile.sudpresse.ena.adapter.section;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;

public class SudpressePlaylistAdapter extends SudpresseBaseAdapter {

    public SudpressePlaylistAdapter(final Activity activity, final Boolean displayWidgets, final RecyclerView recyclerView, final DPISection section) {
        super(activity, displayWidgets, recyclerView, section, false);
        // Set after super, so this overrides whatever displayWidgets the caller passed; isHomePage
        // is also fixed to false.
        mDisplayWidgets = false;
    }

    @Override
    public boolean isLarge(final DPIArticle articleDAO) {
        return false;
    }
}
