package com.telritec.mobile.news.adapter.section;

import android.app.Activity;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPIPicture;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.viewholder.ViewHolderArticle;
import com.telritec.mobile.news.helper.ui.LayoutHelper;

/**
 * Section list of standard and large articles; the first article is large.
 */
public class DefaultBaseAdapter extends AbstractSectionAdapter {

    public DefaultBaseAdapter(final Activity activity, final Boolean displayWidgets, final RecyclerView recyclerView,
                              final DPISection section, final Boolean isHomePage) {
        this(activity, displayWidgets, recyclerView, section, false, isHomePage);
    }

    /**
     * Sticky headers and the home page flag change nothing in this list.
     */
    public DefaultBaseAdapter(final Activity activity, final Boolean displayWidgets, final RecyclerView recyclerView,
                              final DPISection section, final Boolean isStickyEnabled, final Boolean isHomePage) {
        super(activity, displayWidgets, recyclerView, section);
    }

    public boolean isLarge(final DPIArticle article) {
        return mArticles.indexOf(article) == 0;
    }

    @Override
    protected int getArticleViewType(final DPIArticle article) {
        return isLarge(article) ? VIEW_TYPE_ARTICLE_LARGE : VIEW_TYPE_ARTICLE_STANDARD;
    }

    @Override
    protected void displayArticle(final ViewHolderArticle holder, final DPIArticle article, final int position) {
        if (isLarge(article)) {
            displayArticleLarge(holder, article, position);
        } else {
            displayArticleStandard(holder, article, position);
        }
        if (article.isTop()) {
            displayArticleCibleTop(holder, article);
        }
    }

    protected void displayArticleStandard(final ViewHolderArticle holder, final DPIArticle article, final int position) {
        LayoutHelper.displayTitle(mActivity, article, holder.textViewTitle, R.color.text_dark);
        LayoutHelper.displayMeta(article, holder, false);
        LayoutHelper.displaySubscriberOnly(mActivity, article, holder);
        displayArticlePicture(holder, article, DPIPicture.PicturePreset.SMALL, false);
    }

    protected void displayArticleLarge(final ViewHolderArticle holder, final DPIArticle article, final int position) {
        LayoutHelper.displayTitle(mActivity, article, holder.textViewTitle, false, R.color.article_item__bgColor__title, Color.WHITE);
        LayoutHelper.displayMeta(article, holder, false);
        LayoutHelper.displaySubscriberOnly(mActivity, article, holder);
        displayArticlePicture(holder, article, DPIPicture.PicturePreset.MEDIUM, true);
    }

    /** Articles flagged top: title in the app colour. */
    protected void displayArticleCibleTop(final ViewHolderArticle holder, final DPIArticle article) {
        LayoutHelper.displayTitle(mActivity, article, holder.textViewTitle, R.color.app_color);
    }
}
