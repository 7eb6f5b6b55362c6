/*
 * Base adapter for a section's list. The constructor builds the item list, attaches the adapter to
 * the given RecyclerView and requests the section's first articles. mItems is always rebuilt as
 * the section's widgets (when displayed) followed by mArticles, so widgets take positions 0 to
 * n-1. Binding a widget row stores its holder by position and requests that widget's own section;
 * the answer comes back to onGetArticles with that position and is drawn into the stored holder,
 * while -1 marks the section's own request. Subclasses change the view types and row display
 * through the protected hooks.
 */
package com.telritec.mobile.news.adapter.section;

import android.app.Activity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.common.helper.AppHelper;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.activity.NewsActivity;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPIPicture;
import com.telritec.mobile.news.entity.dpi.DPIPlaylistStyle;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.dpi.DPIWidget;
import com.telritec.mobile.news.entity.viewholder.ViewHolderArticle;
import com.telritec.mobile.news.helper.ui.LayoutHelper;
import com.telritec.mobile.news.interfaces.manager.IArticlesManager;
import com.telritec.mobile.news.manager.dpi.ArticlesManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A section's list: its widgets first (when displayed), then its articles. Widget rows load their
 * own section's articles when bound.
 */
public abstract class AbstractSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IArticlesManager {

    // region Constants
    protected static final int VIEW_TYPE_WIDGET_PLAYLIST = 0;
    protected static final int VIEW_TYPE_ARTICLE_STANDARD = 1;
    /**
     * LARGE and FOLDER come only from subclass overrides of getArticleViewType, since the base
     * always returns STANDARD.
     */
    protected static final int VIEW_TYPE_ARTICLE_LARGE = 2;
    protected static final int VIEW_TYPE_FOLDER = 3;
    // endregion

    // region Variables
    protected final Activity mActivity;
    protected final DPISection mSection;
    /** DPIWidget then DPIArticle items, in adapter order. */
    protected final List<Object> mItems = new ArrayList<>();
    /**
     * Articles received so far, accumulated across pages when paging; mItems is rebuilt from this
     * list.
     */
    protected final List<DPIArticle> mArticles = new ArrayList<>();
    /** Bound widget holders by adapter position. */
    protected final SparseArray<RecyclerView.ViewHolder> mWidgets = new SparseArray<>();
    /**
     * Read only by updateItems, so a change takes effect at the next rebuild.
     */
    protected boolean mDisplayWidgets;
    // endregion

    /** Without a RecyclerView the caller sets the adapter itself. */
    protected AbstractSectionAdapter(Activity activity, boolean displayWidgets, RecyclerView recyclerView, DPISection section) {
        mActivity = activity;
        mSection = section;
        mDisplayWidgets = displayWidgets;
        // Filled before the adapter is attached, so the first layout already shows the widgets.
        updateItems();
        if (recyclerView != null) {
            // An existing layout manager is kept, and a vertical one is added only when none is
            // set.
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            }
            recyclerView.setAdapter(this);
        }
        // Called from the constructor, so a subclass override of loadArticles runs before the
        // subclass's own fields are initialized.
        loadArticles();
    }

    // region Inherited Methods

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = mItems.get(position);
        // Any item that is not a widget is cast to DPIArticle, so mItems must hold only these two
        // types.
        return item instanceof DPIWidget ? VIEW_TYPE_WIDGET_PLAYLIST : getArticleViewType((DPIArticle) item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_TYPE_WIDGET_PLAYLIST:
                return new ViewHolderWidgetPlaylist(inflater.inflate(R.layout.item_widget_playlist, parent, false));
            case VIEW_TYPE_ARTICLE_LARGE:
                return new ViewHolderArticle(inflater.inflate(R.layout.item_article_large, parent, false));
            case VIEW_TYPE_FOLDER:
                return new ViewHolderFolder(inflater.inflate(R.layout.item_folder, parent, false));
            // STANDARD and any unknown type use the standard article layout.
            default:
                return new ViewHolderArticle(inflater.inflate(R.layout.item_article_standard, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = mItems.get(position);
        if (item instanceof DPIWidget) {
            DPIWidget widget = (DPIWidget) item;
            // Stored so the widget's later article answer can be drawn into the holder bound at
            // this position; a later bind at the same position overwrites it.
            mWidgets.put(position, holder);
            displayWidgetPlaylist((ViewHolderWidgetPlaylist) holder, widget, position);
            // Every bind sends a new request, so scrolling a widget back into view reloads its
            // articles.
            ArticlesManager.getInstance().getArticles(mActivity, widget.getSection(), position, this);
        } else {
            DPIArticle article = (DPIArticle) item;
            // Outside NewsActivity, tapping an article does nothing.
            holder.itemView.setOnClickListener(v -> {
                if (mActivity instanceof NewsActivity) {
                    ((NewsActivity) mActivity).showArticleDetail(mSection, article);
                }
            });
            // The cast requires every article view type to use a ViewHolderArticle, and
            // ViewHolderFolder counts as one.
            displayArticle((ViewHolderArticle) holder, article, position);
        }
    }

    /**
     * position -1: the section's own page (replaces the articles, or appends them when usePaging).
     * position >= 0: the articles of the widget bound at that adapter position.
     */
    @Override
    public void onGetArticles(int position, DPISection section, int version, boolean usePaging,
                              ArrayList<DPIArticle> articles, int totalPages) {
        if (position < 0) {
            // A non-paged answer replaces the articles, while a paged one appends: 20 held plus a
            // 20-item page gives 40.
            if (!usePaging) {
                mArticles.clear();
            }
            mArticles.addAll(articles);
            // Rebuilding keeps the widgets ahead of the articles, and then the whole list is
            // redrawn.
            updateItems();
            notifyDataSetChanged();
        } else {
            // The position is the one recorded when the widget row was bound, so the item there is
            // this widget and the stored holder is its row.
            DPIWidget widget = (DPIWidget) mItems.get(position);
            LayoutHelper.displayWidgetPlaylist(mActivity, section, widget, getPlaylistStyle(widget), articles,
                    (ViewHolderWidgetPlaylist) mWidgets.get(position), 0, 0);
        }
    }

    // endregion

    // region Protected methods

    protected void loadArticles() {
        ArticlesManager.getInstance().getArticles(mActivity, mSection, -1, this);
    }

    /**
     * Hook for subclasses; the base shows every article in the standard row.
     */
    protected int getArticleViewType(DPIArticle article) {
        return VIEW_TYPE_ARTICLE_STANDARD;
    }

    protected void displayArticle(ViewHolderArticle holder, DPIArticle article, int position) {
        LayoutHelper.displayTitle(mActivity, article, holder.textViewTitle, R.color.text_dark);
        LayoutHelper.displayMeta(article, holder, false);
    }

    protected void displayWidgetPlaylist(ViewHolderWidgetPlaylist holder, DPIWidget widget, int position) {
        holder.textViewPlaylistTitle.setText(widget.getTitle());
    }

    /**
     * PLAYLIST_BIG maps to the big style, and every other widget type gets the small one.
     */
    protected static DPIPlaylistStyle.PlaylistStyle getPlaylistStyle(DPIWidget widget) {
        return widget.getWidgetType() == DPIWidget.WidgetType.PLAYLIST_BIG
                ? DPIPlaylistStyle.PlaylistStyle.BIG : DPIPlaylistStyle.PlaylistStyle.SMALL;
    }

    protected boolean isTablet() {
        return AppHelper.isTablet(mActivity);
    }

    protected void displayArticlePicture(ViewHolderArticle holder, DPIArticle article, DPIPicture.PicturePreset preset, boolean fadeIn) {
        LayoutHelper.displayPicture(holder.imageViewPicture, article, preset, fadeIn);
    }

    // endregion

    private void updateItems() {
        mItems.clear();
        // Widgets are added only when displaying is enabled and the section has a widget list; a
        // null list adds none.
        if (mDisplayWidgets && mSection.getWidgets() != null) {
            mItems.addAll(mSection.getWidgets());
        }
        mItems.addAll(mArticles);
    }

    // region View holders

    public static class ViewHolderFolder extends ViewHolderArticle {

        /**
         * Folder rows add a chapo text view to the views of the article holder.
         */
        public final TextView textViewChapo;

        public ViewHolderFolder(View itemView) {
            super(itemView);
            textViewChapo = itemView.findViewById(R.id.textView_chapo);
        }
    }

    /**
     * Holds a widget row's playlist title and the layout container it exposes for the playlist's
     * articles.
     */
    public static class ViewHolderWidgetPlaylist extends RecyclerView.ViewHolder {

        public final TextView textViewPlaylistTitle;
        public final LinearLayout linearLayoutArticles;

        public ViewHolderWidgetPlaylist(View itemView) {
            super(itemView);
            textViewPlaylistTitle = itemView.findViewById(R.id.textView_playlistTitle);
            linearLayoutArticles = itemView.findViewById(R.id.linearLayout_playlistArticles);
        }
    }

    // endregion
}
