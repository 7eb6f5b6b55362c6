/*
 * Binds a section's articles to list rows, showing the first article as a large row and every
 * other article as a standard one. The base adapter asks getArticleViewType and displayArticle for
 * each item, and both go through isLarge, so the view type and the layout chosen always agree. Top
 * articles get their title redrawn in the app colour after the normal display.
 */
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

public class DefaultBaseAdapter extends AbstractSectionAdapter {

    public DefaultBaseAdapter(Activity activity, Boolean displayWidgets, RecyclerView recyclerView, DPISection section, Boolean isHomePage) {
        this(activity, displayWidgets, recyclerView, section, false, isHomePage);
    }

    /** Sticky headers and the home page flag change nothing in this list. */
    public DefaultBaseAdapter(Activity activity, Boolean displayWidgets, RecyclerView recyclerView, DPISection section,
                              Boolean isStickyEnabled, Boolean isHomePage) {
        super(activity, displayWidgets, recyclerView, section);
    }

    /**
     * Only the article at index 0 of mArticles is large. indexOf compares with equals, which
     * DPIArticle does not override, so it matches by identity. An article not in the list gives -1
     * and is standard. Subclasses override this to change which rows are large.
     */
    public boolean isLarge(DPIArticle article) {
        return mArticles.indexOf(article) == 0;
    }

    @Override
    protected int getArticleViewType(DPIArticle article) {
        return isLarge(article) ? VIEW_TYPE_ARTICLE_LARGE : VIEW_TYPE_ARTICLE_STANDARD;
    }

    @Override
    protected void displayArticle(ViewHolderArticle holder, DPIArticle article, int position) {
        if (isLarge(article)) {
            displayArticleLarge(holder, article, position);
        } else {
            displayArticleStandard(holder, article, position);
        }
        // Runs after the large or standard display, so the title colour set here replaces the one
        // set there.
        if (article.isTop()) {
            displayArticleCibleTop(holder, article);
        }
    }

    protected void displayArticleStandard(ViewHolderArticle holder, DPIArticle article, int position) {
        LayoutHelper.displayTitle(mActivity, article, holder.textViewTitle, R.color.text_dark);
        LayoutHelper.displayMeta(article, holder, false);
        LayoutHelper.displaySubscriberOnly(mActivity, article, holder);
        displayArticlePicture(holder, article, DPIPicture.PicturePreset.SMALL, false);
    }

    protected void displayArticleLarge(ViewHolderArticle holder, DPIArticle article, int position) {
        // Large rows use the title background colour resource and white instead of text_dark, and
        // a MEDIUM picture where the standard row uses SMALL.
        LayoutHelper.displayTitle(mActivity, article, holder.textViewTitle, false, R.color.article_item__bgColor__title, Color.WHITE);
        LayoutHelper.displayMeta(article, holder, false);
        LayoutHelper.displaySubscriberOnly(mActivity, article, holder);
        displayArticlePicture(holder, article, DPIPicture.PicturePreset.MEDIUM, true);
    }

    protected void displayArticleCibleTop(ViewHolderArticle holder, DPIArticle article) {
        LayoutHelper.displayTitle(mActivity, article, holder.textViewTitle, R.color.app_color);
    }
}
