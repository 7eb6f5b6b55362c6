package com.telritec.mobile.news.helper.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telritec.mobile.common.helper.ImageLoaderHelper;
import com.telritec.mobile.common.manager.FontManager;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.activity.NewsActivity;
import com.telritec.mobile.news.adapter.section.AbstractSectionAdapter;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPIPicture;
import com.telritec.mobile.news.entity.dpi.DPIPlaylistStyle;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.dpi.DPIWidget;
import com.telritec.mobile.news.entity.viewholder.ViewHolderArticle;
import com.telritec.mobile.news.factory.builder.LookAndFeelFactory;
import com.telritec.mobile.news.listener.PictureLoadingListener;

import org.apache.commons.collections4.CollectionUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds the parts of article rows, playlist widgets and the section band.
 */
public class LayoutHelper {

    private static final String META_SEPARATOR = "  |  ";

    // region Articles

    /**
     * Meta line: the look and feel's section label, then the publication time unless hideTime.
     */
    public static void displayMeta(final DPIArticle article, final ViewHolderArticle holder, final boolean hideTime) {
        final List<String> parts = new ArrayList<>();
        final String label = LookAndFeelFactory.getInstance().getSectionMetaLabel(article);
        if (!TextUtils.isEmpty(label)) {
            parts.add(label);
        }
        if (!hideTime && article.getPublicationDate() != null) {
            parts.add(new SimpleDateFormat("HH:mm", AppConfigurator.getLocale()).format(article.getPublicationDate()));
        }
        holder.textViewMeta.setText(TextUtils.join(META_SEPARATOR, parts));
    }

    public static void displayTitle(final Activity activity, final DPIArticle article, final TextView textView,
                                    final boolean uppercase, final int bgColorResId, final int color) {
        textView.setText(uppercase ? article.getTitle().toUpperCase(AppConfigurator.getLocale()) : article.getTitle());
        textView.setBackgroundColor(ContextCompat.getColor(activity, bgColorResId));
        textView.setTextColor(color);
    }

    public static void displayTitle(final Activity activity, final DPIArticle article, final TextView textView, final int colorResId) {
        textView.setText(article.getTitle());
        textView.setTextColor(ContextCompat.getColor(activity, colorResId));
    }

    public static void displaySubscriberOnly(final Activity activity, final DPIArticle article, final ViewHolderArticle holder) {
        holder.imageViewSubscriber.setVisibility(article.isSubscriberOnly() ? View.VISIBLE : View.GONE);
    }

    public static void displayChapo(final DPIArticle article, final TextView textView, final boolean hideWhenEmpty, final boolean uppercase) {
        final String chapo = article.getChapo();
        textView.setText(uppercase && chapo != null ? chapo.toUpperCase(AppConfigurator.getLocale()) : chapo);
        textView.setVisibility(hideWhenEmpty && TextUtils.isEmpty(chapo) ? View.GONE : View.VISIBLE);
    }

    // endregion

    // region Section band

    public static void displayLiseretSection(final Activity activity, final View root, final String text) {
        final TextView liseret = findLiseret(activity, root);
        if (liseret != null) {
            liseret.setText(text);
            liseret.setVisibility(View.VISIBLE);
        }
    }

    public static void hideLiseretSection(final Activity activity, final View root) {
        final TextView liseret = findLiseret(activity, root);
        if (liseret != null) {
            liseret.setVisibility(View.GONE);
        }
    }

    /**
     * A row being bound is not attached yet (its root is itself): then the band is looked up in the
     * activity. Null when the screen has no band.
     */
    private static TextView findLiseret(final Activity activity, final View root) {
        final TextView liseret = root.findViewById(R.id.textView_liseret);
        return liseret != null ? liseret : activity.findViewById(R.id.textView_liseret);
    }

    // endregion

    // region Widgets

    /**
     * Fills the widget's container with one row per article (SMALL: title; BIG: picture and title).
     * A 0 font or size resource keeps the layout's one. A tap shows the article.
     */
    public static void displayWidgetPlaylist(final Activity activity, final DPISection section, final DPIWidget widget,
                                             final DPIPlaylistStyle.PlaylistStyle style, final ArrayList<DPIArticle> articles,
                                             final AbstractSectionAdapter.ViewHolderWidgetPlaylist holder,
                                             final int fontResId, final int textSizeResId) {
        holder.linearLayoutArticles.removeAllViews();
        final LayoutInflater inflater = LayoutInflater.from(activity);
        for (final DPIArticle article : articles) {
            final View row = inflater.inflate(R.layout.item_playlist_article, holder.linearLayoutArticles, false);
            final TextView title = row.findViewById(R.id.textView_title);
            title.setText(article.getTitle());
            if (fontResId != 0) {
                FontManager.setTypeFace(activity, title, fontResId);
            }
            if (textSizeResId != 0) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(textSizeResId));
            }
            if (style == DPIPlaylistStyle.PlaylistStyle.BIG && CollectionUtils.isNotEmpty(article.getPictures())) {
                final ImageView picture = row.findViewById(R.id.imageView_picture);
                picture.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(article.getPictures().get(0).getPreset(DPIPicture.PicturePreset.MEDIUM),
                        picture, ImageLoaderHelper.getBaseDisplayImageOptions(), new PictureLoadingListener(picture, true, true));
            }
            row.setOnClickListener(v -> {
                if (activity instanceof NewsActivity) {
                    ((NewsActivity) activity).showArticleDetail(section, article);
                }
            });
            holder.linearLayoutArticles.addView(row);
        }
    }

    // endregion
}
