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

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telritec.mobile.common.helper.AppHelper;
import com.telritec.mobile.common.helper.ImageLoaderHelper;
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
import com.telritec.mobile.news.listener.PictureLoadingListener;
import com.telritec.mobile.news.manager.dpi.ArticlesManager;

import org.apache.commons.collections4.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A section's list: its widgets first (when displayed), then its articles. Widget rows load their
 * own section's articles when bound; an article tap shows its detail.
 */
public abstract class AbstractSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IArticlesManager {

    // region Constants
    protected static final int VIEW_TYPE_WIDGET_PLAYLIST = 0;
    protected static final int VIEW_TYPE_ARTICLE_STANDARD = 1;
    protected static final int VIEW_TYPE_ARTICLE_LARGE = 2;
    protected static final int VIEW_TYPE_FOLDER = 3;
    // endregion

    // region Variables
    protected final Activity mActivity;
    protected final DPISection mSection;
    /** DPIWidget then DPIArticle items, in adapter order. */
    protected final List<Object> mItems = new ArrayList<>();
    protected final List<DPIArticle> mArticles = new ArrayList<>();
    /** Bound widget holders by adapter position. */
    protected final SparseArray<RecyclerView.ViewHolder> mWidgets = new SparseArray<>();
    protected boolean mDisplayWidgets;
    // endregion

    // region CStors

    /**
     * Without a RecyclerView the caller sets the adapter itself.
     */
    protected AbstractSectionAdapter(final Activity activity, final boolean displayWidgets,
                                     final RecyclerView recyclerView, final DPISection section) {
        mActivity = activity;
        mSection = section;
        mDisplayWidgets = displayWidgets;
        updateItems();
        if (recyclerView != null) {
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            }
            recyclerView.setAdapter(this);
        }
        loadArticles();
    }

    // endregion

    // region Inherited Methods

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(final int position) {
        final Object item = mItems.get(position);
        return item instanceof DPIWidget ? VIEW_TYPE_WIDGET_PLAYLIST : getArticleViewType((DPIArticle) item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_TYPE_WIDGET_PLAYLIST:
                return new ViewHolderWidgetPlaylist(inflater.inflate(R.layout.item_widget_playlist, parent, false));
            case VIEW_TYPE_ARTICLE_LARGE:
                return new ViewHolderArticle(inflater.inflate(R.layout.item_article_large, parent, false));
            case VIEW_TYPE_FOLDER:
                return new ViewHolderFolder(inflater.inflate(R.layout.item_folder, parent, false));
            default:
                return new ViewHolderArticle(inflater.inflate(R.layout.item_article_standard, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final Object item = mItems.get(position);
        if (item instanceof DPIWidget) {
            final DPIWidget widget = (DPIWidget) item;
            mWidgets.put(position, holder);
            displayWidgetPlaylist((ViewHolderWidgetPlaylist) holder, widget, position);
            ArticlesManager.getInstance().getArticles(mActivity, widget.getSection(), position, this);
        } else {
            final DPIArticle article = (DPIArticle) item;
            holder.itemView.setOnClickListener(v -> {
                if (mActivity instanceof NewsActivity) {
                    ((NewsActivity) mActivity).showArticleDetail(mSection, article);
                }
            });
            displayArticle((ViewHolderArticle) holder, article, position);
        }
    }

    /**
     * position -1: the section's own page (replaces the articles, or appends them when usePaging).
     * position >= 0: the articles of the widget bound at that adapter position.
     */
    @Override
    public void onGetArticles(final int position, final DPISection section, final int version, final boolean usePaging,
                              final ArrayList<DPIArticle> articles, final int totalPages) {
        if (position < 0) {
            if (!usePaging) {
                mArticles.clear();
            }
            mArticles.addAll(articles);
            updateItems();
            notifyDataSetChanged();
        } else {
            final DPIWidget widget = (DPIWidget) mItems.get(position);
            LayoutHelper.displayWidgetPlaylist(mActivity, section, widget, getPlaylistStyle(widget), articles,
                    (ViewHolderWidgetPlaylist) mWidgets.get(position), 0, 0);
        }
    }

    // endregion

    // region Protected methods

    /** Asks for the section's own page (position -1). */
    protected void loadArticles() {
        ArticlesManager.getInstance().getArticles(mActivity, mSection, -1, this);
    }

    protected int getArticleViewType(final DPIArticle article) {
        return VIEW_TYPE_ARTICLE_STANDARD;
    }

    /** Binds an article row (default: title and meta); position is the adapter position. */
    protected void displayArticle(final ViewHolderArticle holder, final DPIArticle article, final int position) {
        LayoutHelper.displayTitle(mActivity, article, holder.textViewTitle, R.color.text_dark);
        LayoutHelper.displayMeta(article, holder, false);
    }

    protected void displayWidgetPlaylist(final ViewHolderWidgetPlaylist holder, final DPIWidget widget, final int position) {
        holder.textViewPlaylistTitle.setText(widget.getTitle());
    }

    protected static DPIPlaylistStyle.PlaylistStyle getPlaylistStyle(final DPIWidget widget) {
        return widget.getWidgetType() == DPIWidget.WidgetType.PLAYLIST_BIG
                ? DPIPlaylistStyle.PlaylistStyle.BIG : DPIPlaylistStyle.PlaylistStyle.SMALL;
    }

    protected boolean isTablet() {
        return AppHelper.isTablet(mActivity);
    }

    /**
     * First picture of the article in the preset; the view is hidden when there is none (or it fails).
     */
    protected void displayArticlePicture(final ViewHolderArticle holder, final DPIArticle article,
                                         final DPIPicture.PicturePreset preset, final boolean fadeIn) {
        if (CollectionUtils.isEmpty(article.getPictures())) {
            holder.imageViewPicture.setVisibility(View.GONE);
            return;
        }
        holder.imageViewPicture.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage(article.getPictures().get(0).getPreset(preset), holder.imageViewPicture,
                ImageLoaderHelper.getBaseDisplayImageOptions(), new PictureLoadingListener(holder.imageViewPicture, fadeIn, true));
    }

    // endregion

    // region Private methods

    private void updateItems() {
        mItems.clear();
        if (mDisplayWidgets && mSection.getWidgets() != null) {
            mItems.addAll(mSection.getWidgets());
        }
        mItems.addAll(mArticles);
    }

    // endregion

    // region View holders

    public static class ViewHolderFolder extends ViewHolderArticle {

        public final TextView textViewChapo;

        public ViewHolderFolder(final View itemView) {
            super(itemView);
            textViewChapo = itemView.findViewById(R.id.textView_chapo);
        }
    }

    public static class ViewHolderWidgetPlaylist extends RecyclerView.ViewHolder {

        public final TextView textViewPlaylistTitle;
        /** One row per playlist article. */
        public final LinearLayout linearLayoutArticles;

        public ViewHolderWidgetPlaylist(final View itemView) {
            super(itemView);
            textViewPlaylistTitle = itemView.findViewById(R.id.textView_playlistTitle);
            linearLayoutArticles = itemView.findViewById(R.id.linearLayout_playlistArticles);
        }
    }

    // endregion
}
