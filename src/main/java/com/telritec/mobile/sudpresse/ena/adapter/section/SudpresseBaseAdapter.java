/*
 * Customises the base section list: which articles get the large layout, and what title, meta
 * line, subscriber badge and section header each standard, large or top-targeted item shows. Each
 * display method calls the parent first and then overwrites or adds to the views the parent
 * filled.
 */
package com.telritec.mobile.sudpresse.ena.adapter.section;

import android.app.Activity;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.news.be.adapter.BEBaseAdapter;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.viewholder.ViewHolderArticle;
import com.telritec.mobile.news.helper.ui.LayoutHelper;
import com.telritec.mobile.news.manager.PreferencesManager;
import com.telritec.mobile.news.sudpresse.ena.R;

public class SudpresseBaseAdapter extends BEBaseAdapter {
    public SudpresseBaseAdapter(final Activity activity, final Boolean displayWidgets,
                                 final RecyclerView recyclerView, final DPISection section,
                                 Boolean isHomePage) {
        super(activity, displayWidgets, recyclerView, section, isHomePage);
    }

    public SudpresseBaseAdapter(final Activity activity,
                                final Boolean displayWidgets,
                                final RecyclerView recyclerView,
                                final DPISection section,
                                final Boolean isStickyEnabled,
                                final Boolean isHomePage) {
        super(activity, displayWidgets, recyclerView, section, isStickyEnabled, isHomePage);
    }

    @Override
    public boolean isLarge(final DPIArticle article) {
        // Size is decided by the article's index in mArticles, not by the adapter position.
        // indexOf gives the first match, so a duplicate article shares the answer of its first
        // copy. An absent article gives -1, which is never large here because -1 % 4 is -1 in
        // Java.
        if (isTablet()) {
            return mArticles.indexOf(article) == 0;
        } else {
            // On phones every fourth article is large: indexes 0, 4 and 8 are, indexes 1 to 3 are
            // not.
            return mArticles.indexOf(article) % 4 == 0;
        }
    }

    @Override
    protected void displayArticleStandard(ViewHolderArticle holder, DPIArticle article, int position) {
        super.displayArticleStandard(holder, article, position);
        LayoutHelper.displayMeta(article, holder, false);
    }

    @Override
    protected void displayArticleLarge(final ViewHolderArticle holder, final DPIArticle article, final int position) {
        super.displayArticleLarge(holder, article, position);


        LayoutHelper.displayTitle(mActivity, article, holder.textViewTitle, false, R.color.article_item__bgColor__title, Color.BLACK);
        LayoutHelper.displayMeta(article, holder, false);
        LayoutHelper.displaySubscriberOnly(mActivity, article, holder);
        // The header lives on the root view of the item's hierarchy, not on the item itself. Each
        // large item bound either shows it (position 2 only) or hides it, so the last one bound
        // sets its state.
        if (position == 2) {
        LayoutHelper.displayLiseretSection(mActivity, holder.itemView.getRootView(), String.format("LA UNE DE %s", PreferencesManager.getPrefConfigEditionNameNews(mActivity)));
        } else {
            LayoutHelper.hideLiseretSection(mActivity, holder.itemView.getRootView());
        }
    }

    @Override
    protected void displayArticleCibleTop(final ViewHolderArticle holder, final DPIArticle article) {
        super.displayArticleCibleTop(holder, article);
        LayoutHelper.displayTitle(mActivity, article, holder.textViewTitle, R.color.app_color);
    }

}
