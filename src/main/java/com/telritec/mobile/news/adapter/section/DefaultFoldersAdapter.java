/*
 * Shows a section's articles as folder rows. Every article gets the same folder view type and is
 * drawn with a title, a chapo and a MEDIUM picture. Widgets are always on for this adapter.
 */
package com.telritec.mobile.news.adapter.section;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPIPicture;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.viewholder.ViewHolderArticle;
import com.telritec.mobile.news.helper.ui.LayoutHelper;

public class DefaultFoldersAdapter extends AbstractSectionAdapter {

    public DefaultFoldersAdapter(Activity activity, RecyclerView recyclerView, DPISection section) {
        super(activity, true, recyclerView, section);
    }

    @Override
    protected int getArticleViewType(DPIArticle article) {
        return VIEW_TYPE_FOLDER;
    }

    @Override
    protected void displayArticle(ViewHolderArticle holder, DPIArticle article, int position) {
        // The cast needs every holder handed here to be a ViewHolderFolder; any other holder
        // throws ClassCastException.
        displayFolder((ViewHolderFolder) holder, article);
    }

    protected void displayFolder(ViewHolderFolder holder, DPIArticle article) {
        LayoutHelper.displayTitle(mActivity, article, holder.textViewTitle, R.color.text_dark);
        LayoutHelper.displayChapo(article, holder.textViewChapo, true, false);
        displayArticlePicture(holder, article, DPIPicture.PicturePreset.MEDIUM, true);
    }
}
