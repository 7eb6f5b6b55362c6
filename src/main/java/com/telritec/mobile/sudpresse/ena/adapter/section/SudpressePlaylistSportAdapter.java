/*
 * Binds playlist widgets in sport sections. When articles arrive for a widget, small and big
 * playlists are drawn through LayoutHelper with sport font and text-size resources, and other
 * widget types go to the parent handler. Each playlist title also gets the sport font after the
 * parent has bound it.
 */
package com.telritec.mobile.sudpresse.ena.adapter.section;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.common.manager.FontManager;
import com.telritec.mobile.news.adapter.section.AbstractSectionAdapter;
import com.telritec.mobile.news.adapter.section.DefaultPlaylistSportAdapter;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPIPlaylistStyle;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.dpi.DPIWidget;
import com.telritec.mobile.news.helper.ui.LayoutHelper;
import com.telritec.mobile.news.sudpresse.ena.R;

import java.util.ArrayList;

import org.apache.commons.collections4.CollectionUtils;

public class SudpressePlaylistSportAdapter extends DefaultPlaylistSportAdapter {

    public SudpressePlaylistSportAdapter(final Activity activity, final RecyclerView recyclerView, final DPISection section) {
        super(activity, recyclerView, section);
    }

    @Override
    public void onGetArticles(final int position,
                              final DPISection section,
                              final int version,
                              final boolean usePaging,
                              final ArrayList<DPIArticle> articles,
                              final int totalPages) {
        // An empty or null list does nothing, not even the parent's handling, so the widget keeps
        // what it showed before.
        if (CollectionUtils.isNotEmpty(articles)) {
            // mItems and mWidgets are both indexed by the same position. The item there must be a
            // DPIWidget and its holder a playlist holder, or the casts throw ClassCastException.
            final DPIWidget widget = (DPIWidget) mItems.get(position);
            switch (widget.getWidgetType()) {
                case PLAYLIST_SMALL:
                    LayoutHelper.displayWidgetPlaylist(mActivity, section, widget, DPIPlaylistStyle.PlaylistStyle.SMALL, articles, (AbstractSectionAdapter.ViewHolderWidgetPlaylist) mWidgets.get(position), R.string.section_widget_playlist_small_sport__font__article_title, R.dimen.section_widget_playlist_small_sport__textSize__article_title);
                    break;
                case PLAYLIST_BIG:
                    // The big style passes 0 instead of a text-size resource, unlike the small
                    // style.
                    LayoutHelper.displayWidgetPlaylist(mActivity, section, widget, DPIPlaylistStyle.PlaylistStyle.BIG, articles, (AbstractSectionAdapter.ViewHolderWidgetPlaylist) mWidgets.get(position), R.string.section_widget_playlist_big_sport__font__article_title, 0);
                    break;
                default:
                    super.onGetArticles(position, section, version, usePaging, articles, totalPages);
                    break;
            }
        }
    }

    @Override
    protected void displayWidgetPlaylist(AbstractSectionAdapter.ViewHolderWidgetPlaylist holder, DPIWidget widget, int position) {
        super.displayWidgetPlaylist(holder, widget, position);
        // Applied after super, so this font wins over any typeface the parent set on the title.
        // The small-sport font resource is used for every playlist style.
        FontManager.setTypeFace(mActivity, holder.textViewPlaylistTitle, R.string.section_widget_playlist_small_sport__font__playlist_title);
    }
}
