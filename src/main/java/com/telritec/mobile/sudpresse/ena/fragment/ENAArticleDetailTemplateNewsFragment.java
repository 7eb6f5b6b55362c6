/*
 * Creates the ENA article detail fragment by passing a new instance and the article to the
 * inherited withArguments helper; its layout and behaviour come from
 * DefaultArticleDetailTemplateNewsFragment.
 */
package com.telritec.mobile.sudpresse.ena.fragment;

import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.fragment.DefaultArticleDetailTemplateNewsFragment;

public class ENAArticleDetailTemplateNewsFragment extends DefaultArticleDetailTemplateNewsFragment {

    public static ENAArticleDetailTemplateNewsFragment newInstance(DPISection section, DPIArticle article, boolean isPlaylist) {
        return withArguments(new ENAArticleDetailTemplateNewsFragment(), article);
    }
}
