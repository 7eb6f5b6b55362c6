/*
 * Static binding helpers that fill article rows, detail views, the section band and playlist
 * widgets from DPI entities. Uppercasing and the meta time use AppConfigurator's locale. Pictures
 * load through the universal image loader with a PictureLoadingListener that hides the view when a
 * load fails. displayMeta reads labels from the current LookAndFeelFactory instance, so that
 * factory must be created first. The section band is sought under the given root, then in the
 * whole activity.
 */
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

public class LayoutHelper {

    // region Articles

    /** The look and feel's section label, then the publication time unless hideTime. */
    public static void displayMeta(DPIArticle article, ViewHolderArticle holder, boolean hideTime) {
        List<String> parts = new ArrayList<>();
        String label = LookAndFeelFactory.getInstance().getSectionMetaLabel(article);
        // Null or empty labels are skipped, so no separator is left dangling at the start.
        if (!TextUtils.isEmpty(label)) {
            parts.add(label);
        }
        if (!hideTime && article.getPublicationDate() != null) {
            // 24-hour clock in the configured locale, e.g. 21:05; a missing publication date adds
            // nothing.
            parts.add(new SimpleDateFormat("HH:mm", AppConfigurator.getLocale()).format(article.getPublicationDate()));
        }
        // With both parts, a label Sport and 09:05 show as "Sport  |  09:05"; with neither, the
        // text is set to empty.
        holder.textViewMeta.setText(TextUtils.join("  |  ", parts));
    }

    public static void displayTitle(Activity activity, DPIArticle article, TextView textView, boolean uppercase, int bgColorResId, int color) {
        // Uppercasing uses AppConfigurator's locale rather than the device default. The background
        // is a colour resource, while color is already a resolved colour value.
        textView.setText(uppercase ? article.getTitle().toUpperCase(AppConfigurator.getLocale()) : article.getTitle());
        textView.setBackgroundColor(ContextCompat.getColor(activity, bgColorResId));
        textView.setTextColor(color);
    }

    /**
     * This overload takes a colour resource for the text and leaves the background as it is.
     */
    public static void displayTitle(Activity activity, DPIArticle article, TextView textView, int colorResId) {
        textView.setText(article.getTitle());
        textView.setTextColor(ContextCompat.getColor(activity, colorResId));
    }

    public static void displaySubscriberOnly(Activity activity, DPIArticle article, ViewHolderArticle holder) {
        // GONE rather than INVISIBLE, so rows without the badge give back its space; the activity
        // argument is not read.
        holder.imageViewSubscriber.setVisibility(article.isSubscriberOnly() ? View.VISIBLE : View.GONE);
    }

    public static void displayChapo(DPIArticle article, TextView textView, boolean hideWhenEmpty, boolean uppercase) {
        String chapo = article.getChapo();
        // A null chapo stays null instead of being uppercased, which avoids a
        // NullPointerException.
        textView.setText(uppercase && chapo != null ? chapo.toUpperCase(AppConfigurator.getLocale()) : chapo);
        // Hidden only when hideWhenEmpty is set and the chapo is null or empty; otherwise visible
        // even with no text.
        textView.setVisibility(hideWhenEmpty && TextUtils.isEmpty(chapo) ? View.GONE : View.VISIBLE);
    }

    /** Shows the article's first picture, or hides the view when there is none (or it fails). */
    public static void displayPicture(ImageView imageView, DPIArticle article, DPIPicture.PicturePreset preset, boolean fadeIn) {
        // CollectionUtils.isEmpty treats a null list like an empty one, so both hide the view.
        if (CollectionUtils.isEmpty(article.getPictures())) {
            imageView.setVisibility(View.GONE);
            return;
        }
        // Made visible again before loading, because this view may have been hidden by an earlier
        // call or a failed load.
        imageView.setVisibility(View.VISIBLE);
        // Only the first picture's URL for the preset is requested; the listener hides the view on
        // failure and fades it in when fadeIn is set.
        ImageLoader.getInstance().displayImage(article.getPictures().get(0).getPreset(preset), imageView,
                ImageLoaderHelper.getBaseDisplayImageOptions(), new PictureLoadingListener(imageView, fadeIn, true));
    }

    // endregion

    // region Section band

    public static void displayLiseretSection(Activity activity, View root, String text) {
        // Does nothing when no band is found under the root or in the activity.
        TextView liseret = findLiseret(activity, root);
        if (liseret != null) {
            liseret.setText(text);
            liseret.setVisibility(View.VISIBLE);
        }
    }

    public static void hideLiseretSection(Activity activity, View root) {
        TextView liseret = findLiseret(activity, root);
        if (liseret != null) {
            liseret.setVisibility(View.GONE);
        }
    }

    /** A row being bound is not attached yet (its root is itself): then the band is looked up in the activity. */
    private static TextView findLiseret(Activity activity, View root) {
        TextView liseret = root.findViewById(R.id.textView_liseret);
        // Null when neither the root nor the activity has the band.
        return liseret != null ? liseret : activity.findViewById(R.id.textView_liseret);
    }

    // endregion

    // region Widgets

    /**
     * One row per article (SMALL: title; BIG: picture and title). A 0 font or size resource keeps
     * the layout's one.
     */
    public static void displayWidgetPlaylist(Activity activity, DPISection section, DPIWidget widget,
                                             DPIPlaylistStyle.PlaylistStyle style, ArrayList<DPIArticle> articles,
                                             AbstractSectionAdapter.ViewHolderWidgetPlaylist holder, int fontResId, int textSizeResId) {
        // Cleared first so that rebinding a reused holder replaces the rows instead of adding to
        // them.
        holder.linearLayoutArticles.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (DPIArticle article : articles) {
            // Inflated without attaching so the row gets the container's layout params, then added
            // at the end of each pass.
            View row = inflater.inflate(R.layout.item_playlist_article, holder.linearLayoutArticles, false);
            TextView title = row.findViewById(R.id.textView_title);
            title.setText(article.getTitle());
            if (fontResId != 0) {
                FontManager.setTypeFace(activity, title, fontResId);
            }
            if (textSizeResId != 0) {
                // getDimension returns pixels, so the size is applied in COMPLEX_UNIT_PX to avoid
                // scaling it again as sp.
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(textSizeResId));
            }
            // Only BIG rows load a picture; for any other style the row's image view keeps its
            // inflated state.
            if (style == DPIPlaylistStyle.PlaylistStyle.BIG) {
                displayPicture(row.findViewById(R.id.imageView_picture), article, DPIPicture.PicturePreset.MEDIUM, true);
            }
            // Each row captures its own article; the click opens the detail only when the host is
            // a NewsActivity and does nothing elsewhere.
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
