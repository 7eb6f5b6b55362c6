package com.telritec.mobile.sudpresse.ena.fragment;

import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.fragment.DefaultArticleDetailTemplateNewsFragment;

/**
 * The edition's article detail (its meta line comes from the edition's look and feel).
 */
public class ENAArticleDetailTemplateNewsFragment extends DefaultArticleDetailTemplateNewsFragment {

    public static ENAArticleDetailTemplateNewsFragment newInstance(final DPISection section, final DPIArticle article, final boolean isPlaylist) {
        return withArguments(new ENAArticleDetailTemplateNewsFragment(), section, article);
    }
}
