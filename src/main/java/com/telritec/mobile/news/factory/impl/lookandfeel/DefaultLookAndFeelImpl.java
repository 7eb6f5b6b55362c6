/*
 * Most methods construct and return the app's Default menu and section adapters, article fragment,
 * date format or advertising cycle; setArticleDetailMeta and setBackgroundToolbar instead write
 * into views they are given. The article meta line joins authors, destination and publication time
 * with pipe separators, and every date format uses the locale from AppConfigurator.
 */
package com.telritec.mobile.news.factory.impl.lookandfeel;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.common.helper.AppHelper;
import com.telritec.mobile.common.widget.TabBar;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.adapter.menu.AbstractMenuNewsAdapter;
import com.telritec.mobile.news.adapter.menu.DefaultMenuNewsAdapter;
import com.telritec.mobile.news.adapter.section.AbstractSectionAdapter;
import com.telritec.mobile.news.adapter.section.DefaultBaseAdapter;
import com.telritec.mobile.news.adapter.section.DefaultCommuneDetailAdapter;
import com.telritec.mobile.news.adapter.section.DefaultFolderDetailAdapter;
import com.telritec.mobile.news.adapter.section.DefaultFoldersAdapter;
import com.telritec.mobile.news.adapter.section.DefaultLiveAdapter;
import com.telritec.mobile.news.adapter.section.DefaultPlaylistAdapter;
import com.telritec.mobile.news.adapter.section.DefaultPlaylistSportAdapter;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.advertising.AdEntry;
import com.telritec.mobile.news.entity.advertising.AdPlacement;
import com.telritec.mobile.news.entity.advertising.AdType;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.dpi.DPIWidget;
import com.telritec.mobile.news.factory.interfaces.ILookAndFeelFactory;
import com.telritec.mobile.news.fragment.AbstractArticleDetailFragment;
import com.telritec.mobile.news.fragment.AbstractSectionFragment;
import com.telritec.mobile.news.fragment.DefaultArticleDetailTemplateNewsFragment;
import com.telritec.mobile.news.manager.ThemeManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class DefaultLookAndFeelImpl implements ILookAndFeelFactory {

    @Override
    public AbstractMenuNewsAdapter getMenuNewsAdapter(Context context, ExpandableListView expandableListView, TabBar menuTabBar) {
        return new DefaultMenuNewsAdapter(context, expandableListView, menuTabBar);
    }

    @Override
    public String getSectionTemplateBaseAdapter(Context context) {
        // Returns the adapter's fully qualified class name, not an instance.
        return DefaultBaseAdapter.class.getName();
    }

    @Override
    public AbstractSectionAdapter getSectionTemplateFoldersAdapter(Activity activity, RecyclerView recyclerView, DPISection dpiSection) {
        return new DefaultFoldersAdapter(activity, recyclerView, dpiSection);
    }

    @Override
    public AbstractSectionAdapter getSectionTemplateFolderDetailAdapter(Activity activity, DPISection dpiSection) {
        return new DefaultFolderDetailAdapter(activity, dpiSection);
    }

    @Override
    public AbstractSectionAdapter getSectionTemplatePlaylistAdapter(Activity activity, RecyclerView recyclerView, boolean isOddLine, DPISection dpiSection) {
        // The Default playlist and live constructors take isOddLine before the RecyclerView, the
        // reverse of this method's parameter order.
        return new DefaultPlaylistAdapter(activity, isOddLine, recyclerView, dpiSection);
    }

    @Override
    public AbstractSectionAdapter getSectionTemplatePlaylistSportAdapter(Activity activity, RecyclerView recyclerView, DPISection dpiSection) {
        return new DefaultPlaylistSportAdapter(activity, recyclerView, dpiSection);
    }

    @Override
    public AbstractSectionAdapter getSectionTemplateLiveAdapter(Activity activity, RecyclerView recyclerView, boolean isOddLine, DPISection dpiSection) {
        return new DefaultLiveAdapter(activity, isOddLine, recyclerView, dpiSection);
    }

    @Override
    public AbstractSectionAdapter getSectionTemplateCommuneDetailAdapter(Activity activity, DPISection dpiSection) {
        return new DefaultCommuneDetailAdapter(activity, dpiSection);
    }

    @Override
    public AbstractSectionFragment getSectionTemplateSportsFragment(DPISection dpiSection) {
        // This look and feel has no sports fragment, so callers get null.
        return null;
    }

    @Override
    public String getSectionMetaLabel(DPIArticle dpiArticle) {
        return dpiArticle.getMainDestinationName();
    }

    @Override
    public DateFormat getWidgetNewspaperDateFormat(Context context) {

        DateFormat sdf;
        // Tablets in portrait get weekday, day and month on one line; phones and landscape tablets
        // get a line break after the weekday, from the quoted newline in the pattern.
        if (AppHelper.isTablet(context) && !AppHelper.isLandscape(context)) {
            sdf = new SimpleDateFormat("EEEE dd MMMM", AppConfigurator.getLocale());
        } else {
            sdf = new SimpleDateFormat("EEEE'\n'dd MMMM", AppConfigurator.getLocale());
        }
        return sdf;
    }

    @Override
    public AbstractArticleDetailFragment getArticleDetailTemplateNewsFragment(DPISection section, DPIWidget widget, DPIArticle article, boolean isLandscape) {
        // The widget argument is ignored; only section, article and the landscape flag reach the
        // fragment.
        return DefaultArticleDetailTemplateNewsFragment.newInstance(section, article, isLandscape);
    }

    @Override
    public void setArticleDetailMeta(Context context, TextView textView, DPIArticle article, boolean showHours) {
        StringBuilder meta = new StringBuilder();
        if (!TextUtils.isEmpty(article.getAuthors())) {
            // Each part ends with a two-space pipe separator; article must be non-null since its
            // getters are called unconditionally.
            meta.append(String.format("%s  |  ", article.getAuthors()));
            // The pen icon is looked up among the text view's siblings, so the parent must be a
            // ViewGroup containing imageView_pen; this method only ever shows it.
            View authorImageView = ((ViewGroup) textView.getParent()).findViewById(R.id.imageView_pen);
            authorImageView.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(article.getMainDestinationName())) {
            meta.append(String.format("%s  |  ", article.getMainDestinationName()));
        }

        if (article.getPublicationDate() != null && !showHours) {
            Calendar calendarNow = new GregorianCalendar();
            Calendar calendarArticle = new GregorianCalendar();
            calendarNow.setTime(new Date());
            calendarArticle.setTime(article.getPublicationDate());

            // Same day: show the time only, otherwise the full date
            final String dateFormat;
            // Matching year and day of year in the default time zone means the same calendar day:
            // an article published today shows only its time, such as 14:30, while an older one
            // shows its full date.
            if (calendarNow.get(Calendar.YEAR) == calendarArticle.get(Calendar.YEAR)
                    && calendarNow.get(Calendar.DAY_OF_YEAR) == calendarArticle.get(Calendar.DAY_OF_YEAR)) {
                dateFormat = "HH:mm";
            } else {
                dateFormat = "dd/MM/yyyy";
            }
            SimpleDateFormat dateFormater = new SimpleDateFormat(dateFormat, AppConfigurator.getLocale());
            // The date part ends with a single-space pipe, unlike the two-space separators above.
            meta.append(String.format("%s |", dateFormater.format(article.getPublicationDate())));
        }

        String metaText = meta.toString();
        // When no part was added, the text view keeps whatever text it already had.
        if (!TextUtils.isEmpty(metaText)) {
            // Drop the trailing separator
            textView.setText(metaText.substring(0, metaText.length() - 2).toUpperCase());
        }
    }

    @Override
    public List<AdEntry> getAdvertisingHomePagePlacementCycle() {
        // A new list is built on each call: IMU then native ad for section 1, then the same pair
        // for section 2, four entries in all.
        List<AdEntry> adEntries = new ArrayList<>();

        adEntries.add(new AdEntry(AdType.IMU, AdPlacement.IMU_SECTION_1));
        adEntries.add(new AdEntry(AdType.NATIVE_AD, AdPlacement.NATIVE_AD__SECTION_1));

        adEntries.add(new AdEntry(AdType.IMU, AdPlacement.IMU_SECTION_2));
        adEntries.add(new AdEntry(AdType.NATIVE_AD, AdPlacement.NATIVE_AD__SECTION_2));

        return adEntries;
    }

    @Override
    public void setBackgroundToolbar(Activity activity, Toolbar toolbar, String themeName) {
        // The colour comes from ThemeManager for the given theme name.
        toolbar.setBackgroundColor(ThemeManager.getToolbarBackgroundColor(activity, themeName));
    }
}
