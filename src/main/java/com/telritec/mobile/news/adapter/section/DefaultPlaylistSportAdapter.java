/*
 * Receives article results through onGetArticles and routes them by position. A negative position
 * goes to the base adapter. Any other position is the index of a widget row, whose playlist view
 * holder is filled in place with the articles received.
 */
package com.telritec.mobile.news.adapter.section;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.dpi.DPIWidget;
import com.telritec.mobile.news.helper.ui.LayoutHelper;

import java.util.ArrayList;

/**
 * Sport playlists section: only its playlist widgets, each filled with its own section's articles.
 */
public class DefaultPlaylistSportAdapter extends AbstractSectionAdapter {

    public DefaultPlaylistSportAdapter(Activity activity, RecyclerView recyclerView, DPISection section) {
        super(activity, true, recyclerView, section);
    }

    /** The page is made of its widgets only: no request for the section's own articles. */
    @Override
    protected void loadArticles() {
    }

    @Override
    public void onGetArticles(int position, DPISection section, int version, boolean usePaging,
                              ArrayList<DPIArticle> articles, int totalPages) {
        // Results with a negative position go through the base handling unchanged.
        if (position < 0) {
            super.onGetArticles(position, section, version, usePaging, articles, totalPages);
            return;
        }
        // The position must index a DPIWidget in mItems and a ViewHolderWidgetPlaylist in
        // mWidgets, or the casts throw ClassCastException. The row is drawn directly here; no
        // rebind is requested.
        DPIWidget widget = (DPIWidget) mItems.get(position);
        LayoutHelper.displayWidgetPlaylist(mActivity, section, widget, getPlaylistStyle(widget), articles,
                (ViewHolderWidgetPlaylist) mWidgets.get(position),
                R.string.section_widget_playlist__font__article_title, R.dimen.section_widget_playlist__textSize__article_title);
    }
}
