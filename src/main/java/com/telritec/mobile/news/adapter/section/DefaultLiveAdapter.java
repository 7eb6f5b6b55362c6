/*
 * Lists a live section's posts with title and meta. The picture is hidden on every row and shown
 * again with SMALL size on every fourth post. The post's index in mArticles, not its adapter
 * position, picks those rows.
 */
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

public class DefaultLiveAdapter extends AbstractSectionAdapter {

    public DefaultLiveAdapter(Activity activity, Boolean displayWidgets, RecyclerView recyclerView, DPISection section) {
        super(activity, displayWidgets, recyclerView, section);
    }

    /** The position handed on is the post's index among the articles (widgets not counted). */
    @Override
    protected void displayArticle(ViewHolderArticle holder, DPIArticle article, int position) {
        displayArticleLive(holder, mArticles.indexOf(article), article, mDisplayWidgets);
    }

    protected void displayArticleLive(ViewHolderArticle holder, int position, DPIArticle article, boolean displayWidgets) {
        commonDisplay(holder, article, displayWidgets);
        // Indexes 0, 4 and 8 get a picture, while 1 to 3 keep it hidden. An article missing from
        // mArticles gives -1, and -1 % 4 is -1 in Java, so it gets none.
        if (position % 4 == 0) {
            displayArticlePicture(holder, article, DPIPicture.PicturePreset.SMALL, false);
        }
    }

    /** Title and meta; the picture is hidden until a caller shows it. */
    protected void commonDisplay(ViewHolderArticle holder, DPIArticle article, boolean displayWidgets) {
        LayoutHelper.displayTitle(mActivity, article, holder.textViewTitle, R.color.text_dark);
        LayoutHelper.displayMeta(article, holder, false);
        // Hiding first stops a recycled row that showed a picture from keeping it when its new
        // post is not a picture row.
        holder.imageViewPicture.setVisibility(View.GONE);
    }
}
