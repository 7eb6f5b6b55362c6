/*
 * Supplies the app's look and feel to the shared framework. Each template getter returns the local
 * adapter or fragment for a section template, built fresh on every call with the arguments passed
 * straight through. The remaining overrides format the article detail meta line, define the home
 * page ad cycle and set the toolbar background.
 */
package com.telritec.mobile.sudpresse.ena.factoryimpl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.common.widget.TabBar;
import com.telritec.mobile.news.adapter.menu.AbstractMenuNewsAdapter;
import com.telritec.mobile.news.adapter.menu.DefaultMenuNewsAdapter;
import com.telritec.mobile.news.adapter.section.AbstractSectionAdapter;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.advertising.AdEntry;
import com.telritec.mobile.news.entity.advertising.AdPlacement;
import com.telritec.mobile.news.entity.advertising.AdType;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.dpi.DPIWidget;
import com.telritec.mobile.news.factory.impl.lookandfeel.DefaultLookAndFeelImpl;
import com.telritec.mobile.news.fragment.AbstractArticleDetailFragment;
import com.telritec.mobile.news.fragment.AbstractSectionFragment;
import com.telritec.mobile.news.sudpresse.ena.R;
import com.telritec.mobile.sudpresse.ena.adapter.section.SudpresseBaseAdapter;
import com.telritec.mobile.sudpresse.ena.adapter.section.SudpresseFoldersAdapter;
import com.telritec.mobile.sudpresse.ena.adapter.section.SudpresseLiveAdapter;
import com.telritec.mobile.sudpresse.ena.adapter.section.SudpressePlaylistAdapter;
import com.telritec.mobile.sudpresse.ena.adapter.section.SudpressePlaylistSportAdapter;
import com.telritec.mobile.sudpresse.ena.fragment.ENAArticleDetailTemplateNewsFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class SudpresseLookAndFeelImpl extends DefaultLookAndFeelImpl {

    @Override
    public AbstractMenuNewsAdapter getMenuNewsAdapter(final Context context, final ExpandableListView listView, final TabBar tabBar) {
        return new DefaultMenuNewsAdapter(context, listView, tabBar);
    }


    @Override
    public String getSectionTemplateBaseAdapter(Context context) {
        // Unlike the other template getters, this returns the class name as a string, not an
        // adapter instance.
        return SudpresseBaseAdapter.class.getName();
    }

    @Override
    public AbstractSectionAdapter getSectionTemplateFoldersAdapter(final Activity activity, final RecyclerView recyclerView, final DPISection section) {
        return new SudpresseFoldersAdapter(activity, recyclerView, section);
    }

    @Override
    public AbstractSectionAdapter getSectionTemplatePlaylistAdapter(final Activity activity, final RecyclerView recyclerView, final boolean displayWidgets, final DPISection section) {
        // Note the argument order: this method receives recyclerView before displayWidgets, while
        // the adapter constructor takes them the other way round.
        return new SudpressePlaylistAdapter(activity, displayWidgets, recyclerView, section);
    }

    @Override
    public AbstractSectionAdapter getSectionTemplatePlaylistSportAdapter(final Activity activity, final RecyclerView recyclerView, final DPISection section) {
        return new SudpressePlaylistSportAdapter(activity, recyclerView, section);
    }

    @Override
    public AbstractSectionAdapter getSectionTemplateLiveAdapter(final Activity activity, final RecyclerView recyclerView, final boolean displayWidgets, final DPISection section) {
        return new SudpresseLiveAdapter(activity, displayWidgets, recyclerView, section);
    }

    @Override
    public AbstractArticleDetailFragment getArticleDetailTemplateNewsFragment(final DPISection section, final DPIWidget widget, final DPIArticle article, final boolean displayWidgets) {
        // The widget argument is not passed on; the fragment gets only the section, the article
        // and the flag.
        return ENAArticleDetailTemplateNewsFragment.newInstance(section, article, displayWidgets);
    }

    @Override
    public AbstractSectionFragment getSectionTemplateSportsFragment(final DPISection section) {
        return null;
    }

    @Override
    public void setArticleDetailMeta(final Context context, final TextView textViewDetail, final DPIArticle article, final boolean isSponsored) {
        // Builds a line like PAR authors | destination | date, leaving out any empty part.
        // Example: authors ab, destination Sport, published today at 14:05 gives PAR ab | Sport |
        // 14:05 |, which is then trimmed and upper-cased to PAR AB | SPORT | 14:05.
        final StringBuilder builder = new StringBuilder();

        if (!TextUtils.isEmpty(article.getAuthors())) {
            builder.append(String.format("PAR %s | ", article.getAuthors()));
        }

        if (!TextUtils.isEmpty(article.getMainDestinationName())) {
            builder.append(String.format("%s | ", article.getMainDestinationName()));
        }

        // Publication date: time only if published today, full date otherwise.
        if ((article.getPublicationDate() != null) && !isSponsored) {
            // Both calendars use the device's default time zone. Comparing year and day of year
            // together stops a date from matching the same day of another year, and sponsored
            // articles never get a date even when one is set.
            final Calendar now = new GregorianCalendar();
            final Calendar publication = new GregorianCalendar();
            now.setTime(new Date());
            publication.setTime(article.getPublicationDate());
            final String dateFormat;
            if (now.get(Calendar.YEAR) == publication.get(Calendar.YEAR)
                    && now.get(Calendar.DAY_OF_YEAR) == publication.get(Calendar.DAY_OF_YEAR)) {
                dateFormat = "HH:mm";
            } else {
                dateFormat = "dd/MM/yyyy";
            }

            final String publicationDate = new SimpleDateFormat(dateFormat, AppConfigurator.getLocale()).format(article.getPublicationDate());
            builder.append(String.format("%s |", publicationDate));
        }

        final String displayDate = builder.toString();
        // Removing the last two characters drops the final separator: " |" after a date, or "| "
        // when the date was left out. If nothing was appended, the text view is left as it was.
        if (!TextUtils.isEmpty(displayDate)) {
            textViewDetail.setText(displayDate.substring(0,displayDate.length() - 2).toUpperCase());
        }
    }


    @Override
    public List<AdEntry> getAdvertisingHomePagePlacementCycle() {
        // A new list is built on each call, always holding the three IMU section placements in the
        // order 1, 2, 3.
        List<AdEntry> placementsCycle = new ArrayList<>();
        placementsCycle.add(new AdEntry(AdType.IMU, AdPlacement.IMU_SECTION_1));
        placementsCycle.add(new AdEntry(AdType.IMU, AdPlacement.IMU_SECTION_2));
        placementsCycle.add(new AdEntry(AdType.IMU, AdPlacement.IMU_SECTION_3));
        return placementsCycle;
    }


    @Override
    public void setBackgroundToolbar(Activity activity, Toolbar toolbar, String sectionName) {
        // The section name is ignored; every section gets the same bg_toolbar drawable.
        toolbar.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_toolbar));
    }


}
