package com.telritec.mobile.news.factory.interfaces;

import android.app.Activity;
import android.content.Context;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.common.widget.TabBar;
import com.telritec.mobile.news.adapter.menu.AbstractMenuNewsAdapter;
import com.telritec.mobile.news.adapter.section.AbstractSectionAdapter;
import com.telritec.mobile.news.entity.advertising.AdEntry;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.dpi.DPIWidget;
import com.telritec.mobile.news.fragment.AbstractArticleDetailFragment;
import com.telritec.mobile.news.fragment.AbstractSectionFragment;

import java.text.DateFormat;
import java.util.List;

/**
 * Look and Feel Factory manages all graphical caracteristics and behaviour of the application.
 */
@SuppressWarnings("EmptyMethodInAbstractClass")
public interface ILookAndFeelFactory {

    /**
     * Returns the Advertising home page placement cycle.
     *
     * @return advertising home page placement cycle.
     */
    @Nullable
    List<AdEntry> getAdvertisingHomePagePlacementCycle();

    /**
     * Get default section adapter
     *
     * @param context the context of the current instance
     */
    @NonNull
    String getSectionTemplateBaseAdapter(@NonNull Context context);

    /**
     * Get commune detail section adapter
     *
     * @param activity the current activity instance
     * @param dpiSection the section
     */
    @NonNull
    AbstractSectionAdapter getSectionTemplateCommuneDetailAdapter(@NonNull Activity activity, @NonNull DPISection dpiSection);

    /**
     * Get playlist section adapter
     *
     * @param activity   the current activity instance
     * @param recyclerView the current recyclerview instance
     * @param useContext boolean flag to use context
     * @param dpiSection the section
     */
    @NonNull
    AbstractSectionAdapter getSectionTemplatePlaylistAdapter(@NonNull Activity activity,
                                                             @NonNull RecyclerView recyclerView,
                                                             boolean useContext,
                                                             @NonNull DPISection dpiSection);

    /**
     * Get playlist sport section adapter
     *
     * @param activity the current activity instance
     * @param recyclerView the current recyclerview instance
     * @param dpiSection the section
     */
    @NonNull
    AbstractSectionAdapter getSectionTemplatePlaylistSportAdapter(@NonNull Activity activity,
                                                                  @NonNull RecyclerView recyclerView,
                                                                  @NonNull DPISection dpiSection);

    /**
     * Get live blog adapter section template
     *
     * @param activity    the current activity instance
     * @param recyclerView the current recyclerview instance
     * @param pollingEnabled if polling is allowed
     * @param dpiSection  the section
     */
    @NonNull
    AbstractSectionAdapter getSectionTemplateLiveAdapter(@NonNull Activity activity,
                                                         @NonNull RecyclerView recyclerView,
                                                         boolean pollingEnabled,
                                                         @NonNull DPISection dpiSection);

    /**
     * Get folders overview section adapter
     *
     * @param activity the current activity instance
     * @param recyclerView the current recyclerview instance
     * @param dpiSection the section
     */
    @NonNull
    AbstractSectionAdapter getSectionTemplateFoldersAdapter(@NonNull Activity activity,
                                                            @NonNull RecyclerView recyclerView,
                                                            @NonNull DPISection dpiSection);

    /**
     * Get folder detail section adapter
     *
     * @param activity the current activity instance
     * @param dpiSection the section
     */
    @NonNull
    AbstractSectionAdapter getSectionTemplateFolderDetailAdapter(@NonNull Activity activity, @NonNull DPISection dpiSection);

    /**
     * Get sports news section fragment
     *
     * @param dpiSection the section
     */
    @NonNull
    AbstractSectionFragment getSectionTemplateSportsFragment(@NonNull DPISection dpiSection);

    /**
     * Get date formatter for the newspaper widget
     *
     * @param context the context of the current instance
     * @return newspaper widget date formatter
     */
    @NonNull
    DateFormat getWidgetNewspaperDateFormat(@NonNull Context context);

    /**
     * Get meta label for news section
     *
     * @param dpiArticle article to get the meta information from
     * @return meta information
     */
    @NonNull
    String getSectionMetaLabel(@NonNull DPIArticle dpiArticle);

    /**
     * Get menu news adapter
     *
     * @param context          the context of the current instance
     * @param listView        the current listview
     * @param bottomTabBar bottom tab bar
     * @return menu news adapter
     */
    @NonNull
    AbstractMenuNewsAdapter getMenuNewsAdapter(@NonNull Context context, @NonNull final ExpandableListView listView, @NonNull TabBar bottomTabBar);

    /**
     * Set background toolbar
     *
     */
    void setBackgroundToolbar(@NonNull Activity activity, @NonNull Toolbar toolbar, @NonNull String themeName);

    /**
     * Set article detail meta page label
     *
     * @param tvArticleInformationDate article information date textview
     * @param dpiArticle               the news article
     * @param isFullArticleOnScreen    indicates if full article should be visible on screen
     */
    void setArticleDetailMeta(@NonNull Context context, @NonNull TextView tvArticleInformationDate, @NonNull DPIArticle dpiArticle, boolean isFullArticleOnScreen);


    /**
     * Get article detail Abstract Article detail news fragment instance
     *
     * @param dpiSection       the section
     * @param dpiWidget        the widget
     * @param articleToDisplay the article to display
     * @param isPlaylist       indicates if the article is from a playlist
     * @return the ArticleDetailTemplateNewsFragment instance
     */
    @Nullable
    AbstractArticleDetailFragment getArticleDetailTemplateNewsFragment(
            @NonNull DPISection dpiSection,
            @Nullable DPIWidget dpiWidget,
            @NonNull DPIArticle articleToDisplay,
            boolean isPlaylist);
}
