/*
 * Shows one article's detail: title, meta line, chapo and first picture, taken from a DPIArticle
 * passed as a serialized fragment argument. newInstance goes through withArguments, which
 * subclasses can reuse with their own type. onCreateView reads the article back, asking the
 * current look and feel for the meta line and LayoutHelper for the chapo and picture.
 */
package com.telritec.mobile.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPIPicture;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.factory.builder.LookAndFeelFactory;
import com.telritec.mobile.news.helper.ui.LayoutHelper;

public class DefaultArticleDetailTemplateNewsFragment extends AbstractArticleDetailFragment {

    private static final String ARG_ARTICLE = "article";

    public static DefaultArticleDetailTemplateNewsFragment newInstance(DPISection section, DPIArticle article, boolean isPlaylist) {
        return withArguments(new DefaultArticleDetailTemplateNewsFragment(), article);
    }

    /**
     * Generic so a subclass instance comes back with its own type; the article goes into a fresh
     * Bundle, replacing any arguments set before.
     */
    protected static <T extends DefaultArticleDetailTemplateNewsFragment> T withArguments(T fragment, DPIArticle article) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_ARTICLE, article);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article_detail, container, false);
        // requireArguments throws IllegalStateException when no arguments were set, so the
        // fragment must be built through newInstance or withArguments.
        DPIArticle article = (DPIArticle) requireArguments().getSerializable(ARG_ARTICLE);
        ((TextView) view.findViewById(R.id.textView_title)).setText(article.getTitle());
        // Needs LookAndFeelFactory.create to have run, since getInstance is null before that.
        LookAndFeelFactory.getInstance().setArticleDetailMeta(requireContext(), view.findViewById(R.id.textView_meta), article, false);
        LayoutHelper.displayChapo(article, view.findViewById(R.id.textView_chapo), true, false);
        // With no picture the view is hidden; otherwise the MEDIUM preset is loaded and fades in.
        LayoutHelper.displayPicture(view.findViewById(R.id.imageView_picture), article, DPIPicture.PicturePreset.MEDIUM, true);
        return view;
    }
}
