package com.telritec.mobile.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telritec.mobile.common.helper.ImageLoaderHelper;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPIPicture;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.factory.builder.LookAndFeelFactory;
import com.telritec.mobile.news.helper.ui.LayoutHelper;
import com.telritec.mobile.news.listener.PictureLoadingListener;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Article detail: title, meta line (look and feel), picture and chapo.
 */
public class DefaultArticleDetailTemplateNewsFragment extends AbstractArticleDetailFragment {

    // region Constants
    public static final String ARG_SECTION = "section";
    public static final String ARG_ARTICLE = "article";
    // endregion

    // region CStors

    public static DefaultArticleDetailTemplateNewsFragment newInstance(final DPISection section, final DPIArticle article, final boolean isPlaylist) {
        return withArguments(new DefaultArticleDetailTemplateNewsFragment(), section, article);
    }

    protected static <T extends DefaultArticleDetailTemplateNewsFragment> T withArguments(final T fragment, final DPISection section, final DPIArticle article) {
        final Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_SECTION, section);
        arguments.putSerializable(ARG_ARTICLE, article);
        fragment.setArguments(arguments);
        return fragment;
    }

    // endregion

    // region Inherited Methods

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_article_detail, container, false);
        final DPIArticle article = (DPIArticle) requireArguments().getSerializable(ARG_ARTICLE);
        ((TextView) view.findViewById(R.id.textView_title)).setText(article.getTitle());
        LookAndFeelFactory.getInstance().setArticleDetailMeta(requireContext(), view.findViewById(R.id.textView_meta), article, false);
        LayoutHelper.displayChapo(article, view.findViewById(R.id.textView_chapo), true, false);
        final ImageView picture = view.findViewById(R.id.imageView_picture);
        if (CollectionUtils.isNotEmpty(article.getPictures())) {
            ImageLoader.getInstance().displayImage(article.getPictures().get(0).getPreset(DPIPicture.PicturePreset.MEDIUM),
                    picture, ImageLoaderHelper.getBaseDisplayImageOptions(), new PictureLoadingListener(picture, true, true));
        } else {
            picture.setVisibility(View.GONE);
        }
        return view;
    }

    // endregion
}
