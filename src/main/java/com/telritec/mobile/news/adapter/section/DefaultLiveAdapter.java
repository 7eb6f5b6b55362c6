package com.telritec.mobile.news.adapter.section;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPIPicture;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.viewholder.ViewHolderArticle;
import com.telritec.mobile.news.helper.ui.LayoutHelper;

/**
 * Live section: one row per post, a picture on every 4th post.
 */
public class DefaultLiveAdapter extends AbstractSectionAdapter {

    public DefaultLiveAdapter(final Activity activity, final Boolean displayWidgets, final RecyclerView recyclerView, final DPISection section) {
        super(activity, displayWidgets, recyclerView, section);
    }

    /**
     * Hands the post's index among the articles (widgets not counted) as the position.
     */
    @Override
    protected void displayArticle(final ViewHolderArticle holder, final DPIArticle article, final int position) {
        displayArticleLive(holder, mArticles.indexOf(article), article, mDisplayWidgets);
    }

    protected void displayArticleLive(final ViewHolderArticle holder, final int position, final DPIArticle article, final boolean displayWidgets) {
        commonDisplay(holder, article, displayWidgets);
        if (position % 4 == 0) {
            displayArticlePicture(holder, article, DPIPicture.PicturePreset.SMALL, false);
        }
    }

    /** Title and meta; the picture is hidden until a caller shows it. */
    protected void commonDisplay(final ViewHolderArticle holder, final DPIArticle article, final boolean displayWidgets) {
        LayoutHelper.displayTitle(mActivity, article, holder.textViewTitle, R.color.text_dark);
        LayoutHelper.displayMeta(article, holder, false);
        holder.imageViewPicture.setVisibility(View.GONE);
    }
}
