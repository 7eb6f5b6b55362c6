/*
 * Replaces the parent's folder rendering with three parts: a title in white text on the title
 * background colour, the folder chapo, and a medium-preset picture, all drawn through LayoutHelper
 * and the inherited picture loader.
 */
package com.telritec.mobile.sudpresse.ena.adapter.section;

import android.app.Activity;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.news.R;
import com.telritec.mobile.news.adapter.section.AbstractSectionAdapter;
import com.telritec.mobile.news.adapter.section.DefaultFoldersAdapter;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPIPicture;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.helper.ui.LayoutHelper;

public class SudpresseFoldersAdapter extends DefaultFoldersAdapter {

    public SudpresseFoldersAdapter(final Activity activity, final RecyclerView recyclerView, final DPISection section) {
        super(activity, recyclerView, section);
    }

    @Override
    protected void displayFolder(AbstractSectionAdapter.ViewHolderFolder holder, DPIArticle article) {
        // The parent's displayFolder is not called, so only these three views are bound here.
        LayoutHelper.displayTitle(mActivity, article, holder.textViewTitle, false, R.color.article_item__bgColor__title, Color.WHITE);
        // Display folder chapo.
        LayoutHelper.displayChapo(article, holder.textViewChapo, true, false);
        // Display folder picture.
        displayArticlePicture(holder, article, DPIPicture.PicturePreset.MEDIUM, true);
    }
}
