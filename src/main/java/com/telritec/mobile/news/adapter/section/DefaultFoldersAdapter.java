package com.telritec.mobile.news.adapter.section;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPIPicture;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.viewholder.ViewHolderArticle;
import com.telritec.mobile.news.helper.ui.LayoutHelper;

/**
 * Folders section: one folder row (title, chapo, picture) per article.
 */
public class DefaultFoldersAdapter extends AbstractSectionAdapter {

    public DefaultFoldersAdapter(final Activity activity, final RecyclerView recyclerView, final DPISection section) {
        super(activity, true, recyclerView, section);
    }

    @Override
    protected int getArticleViewType(final DPIArticle article) {
        return VIEW_TYPE_FOLDER;
    }

    @Override
    protected void displayArticle(final ViewHolderArticle holder, final DPIArticle article, final int position) {
        displayFolder((ViewHolderFolder) holder, article);
    }

    protected void displayFolder(final ViewHolderFolder holder, final DPIArticle article) {
        LayoutHelper.displayTitle(mActivity, article, holder.textViewTitle, R.color.text_dark);
        LayoutHelper.displayChapo(article, holder.textViewChapo, true, false);
        displayArticlePicture(holder, article, DPIPicture.PicturePreset.MEDIUM, true);
    }
}
