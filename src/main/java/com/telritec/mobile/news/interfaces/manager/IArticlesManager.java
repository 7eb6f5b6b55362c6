/*
 * Callback receiving a loaded list of articles for a section, with its list position, a version
 * number, whether paging is used and the total page count.
 */
package com.telritec.mobile.news.interfaces.manager;

import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;

import java.util.ArrayList;

public interface IArticlesManager {

    void onGetArticles(int position, DPISection section, int version, boolean usePaging, ArrayList<DPIArticle> articles, int totalPages);
}
