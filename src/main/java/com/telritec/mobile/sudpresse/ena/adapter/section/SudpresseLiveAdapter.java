/*
 * Binds live-section items: after the shared commonDisplay step, it shows the first picture of an
 * article at every fourth position and hides the picture view elsewhere.
 */
package com.telritec.mobile.sudpresse.ena.adapter.section;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.common.helper.ImageLoaderHelper;
import com.telritec.mobile.news.adapter.section.DefaultLiveAdapter;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPIPicture;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.viewholder.ViewHolderArticle;
import com.telritec.mobile.news.listener.PictureLoadingListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.apache.commons.collections4.CollectionUtils;

public class SudpresseLiveAdapter extends DefaultLiveAdapter {

    public SudpresseLiveAdapter(final Activity activity, final Boolean displayWidgets, final RecyclerView recyclerView, final DPISection section) {
        super(activity, displayWidgets, recyclerView, section);
    }

    @Override
    protected void displayArticleLive(final ViewHolderArticle holder, final int position, final DPIArticle article, final boolean displayWidgets) {
        // A null article leaves the holder untouched, including any picture from the item it last
        // showed.
        if (article != null) {
            // Process common code.
            commonDisplay(holder, article, displayWidgets);

            // Article picture : picture.
            if (CollectionUtils.isNotEmpty(article.getPictures())) {

                // Positions 0, 4 and 8 load the SMALL preset of the first picture through the
                // shared image loader. Positions 1 to 3 collapse the view with GONE so it takes no
                // space.
                if ((position % 4) == 0) {
                    final PictureLoadingListener listener = new PictureLoadingListener(holder.imageViewPicture, false, false);
                    ImageLoader.getInstance().displayImage(article.getPictures().get(0).getPreset(DPIPicture.PicturePreset.SMALL), holder.imageViewPicture, ImageLoaderHelper.getBaseDisplayImageOptions(), listener);
                    holder.imageViewPicture.setVisibility(View.VISIBLE);
                } else {
                    holder.imageViewPicture.setVisibility(View.GONE);
                }
            }
        }
    }
}
