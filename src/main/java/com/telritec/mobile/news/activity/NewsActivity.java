/*
 * Wiring for the main news screen. onCreate sets up the toolbar, the drawer toggle and the section
 * list. loadMenu then asks the look-and-feel factory for the drawer and tab bar adapter and asks
 * NewsMenuManager for the sections. The section shown is the one named by the sectionId extra, or
 * else the first, which is also remembered as the home section. showSection clears any open
 * article and installs the adapter for the section's template, showArticleDetail stacks an article
 * fragment, and a MenuNewsUpdatedMessageEvent runs loadMenu again.
 */
package com.telritec.mobile.news.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.dpi.DPIArticle;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.eventbus.MenuNewsUpdatedMessageEvent;
import com.telritec.mobile.news.factory.builder.LookAndFeelFactory;
import com.telritec.mobile.news.factory.interfaces.ILookAndFeelFactory;
import com.telritec.mobile.news.helper.ui.ToolbarHelper;
import com.telritec.mobile.news.helper.util.ExceptionHelper;
import com.telritec.mobile.news.manager.menu.NewsMenuManager;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main news screen: the menu in a drawer and the tab bar, the chosen section in a list, the
 * article detail above it.
 */
public class NewsActivity extends AbstractBaseActivity {

    // region Constants

    private static final String TAG = NewsActivity.class.getSimpleName();

    /**
     * Returned by getNavigationActivityType, so finishing this screen plays no exit animation.
     */
    public static final NavigationActivityType NAVIGATION_TYPE = NavigationActivityType.MENU;

    public static final String EXTRA_SECTION_ID = "sectionId";

    /**
     * Menu.FIRST is the first id available for app items; the settings entry uses it.
     */
    private static final int MENU_SETTINGS = Menu.FIRST;

    // endregion

    // region Variables

    private DrawerLayout mDrawerLayout;

    private RecyclerView mRecyclerViewSection;

    private String mHomeSectionId;

    // endregion

    // region Inherited Methods

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ToolbarHelper.setUniversalToolbarTheme(this, findViewById(R.id.appBarLayout), getSupportActionBar(),
                toolbar, true, false, null, "news");

        mDrawerLayout = findViewById(R.id.drawerLayout);
        // syncState sets the toolbar's drawer icon to match whether the drawer is currently open
        // or closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar,
                R.string.menu__drawer__open, R.string.menu__drawer__close);
        mDrawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        mRecyclerViewSection = findViewById(R.id.recyclerView_section);
        mRecyclerViewSection.setLayoutManager(new LinearLayoutManager(this));

        // The article container is visible only while at least one article fragment is on the back
        // stack: pushing one shows it and popping the last one hides it.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> findViewById(R.id.container_article)
                .setVisibility(getSupportFragmentManager().getBackStackEntryCount() > 0 ? View.VISIBLE : View.GONE));

        loadMenu();
        // Registered until destroyed: an edition changed from the settings is posted while stopped
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate, so a destroyed screen stops receiving menu
        // updates.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected NavigationActivityType getNavigationActivityType() {
        return NAVIGATION_TYPE;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_SETTINGS, Menu.NONE, R.string.menu_settings);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SETTINGS) {
            startActivity(new Intent(this, SettingsActivity.class), NavigationActivityType.PUSH);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // endregion

    // region Public methods

    public void showSection(DPISection section) {
        // Closing the drawer first lets a section tapped in the menu show at once.
        mDrawerLayout.closeDrawers();
        // A reload can arrive while this screen is stopped, when popping would throw
        if (!getSupportFragmentManager().isStateSaved()) {
            // A null name with INCLUSIVE pops every entry, closing all open articles so the new
            // section shows alone.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        ILookAndFeelFactory lookAndFeel = LookAndFeelFactory.getInstance();
        // Any template not listed, including a null one turned into "null", takes the default
        // branch.
        switch (String.valueOf(section.getTemplate())) {
            case "folders":
                // The first four factory calls install their adapter on the list themselves, while
                // the two detail cases return an adapter that is set here.
                lookAndFeel.getSectionTemplateFoldersAdapter(this, mRecyclerViewSection, section);
                break;
            case "live":
                lookAndFeel.getSectionTemplateLiveAdapter(this, mRecyclerViewSection, false, section);
                break;
            case "playlist":
                lookAndFeel.getSectionTemplatePlaylistAdapter(this, mRecyclerViewSection, false, section);
                break;
            case "playlist_sport":
                lookAndFeel.getSectionTemplatePlaylistSportAdapter(this, mRecyclerViewSection, section);
                break;
            case "folder_detail":
                mRecyclerViewSection.setAdapter(lookAndFeel.getSectionTemplateFolderDetailAdapter(this, section));
                break;
            case "commune_detail":
                mRecyclerViewSection.setAdapter(lookAndFeel.getSectionTemplateCommuneDetailAdapter(this, section));
                break;
            default:
                // "base": the look and feel names the adapter class
                try {
                    // The named class needs a public constructor taking (Activity, Boolean,
                    // RecyclerView, DPISection, Boolean), because getConstructor does no unboxing,
                    // so the boxed types must match exactly. The last argument is true only for
                    // the home section.
                    Class.forName(lookAndFeel.getSectionTemplateBaseAdapter(this))
                            .getConstructor(Activity.class, Boolean.class, RecyclerView.class, DPISection.class, Boolean.class)
                            .newInstance(this, true, mRecyclerViewSection, section, TextUtils.equals(mHomeSectionId, section.getId()));
                } catch (Exception e) {
                    // Any failure, from a missing class to a constructor that throws, goes to
                    // ExceptionHelper.
                    ExceptionHelper.handleException(TAG, e, true);
                }
        }
    }

    public void showArticleDetail(DPISection section, DPIArticle article) {
        // replace swaps out any article already in the container, and addToBackStack lets Back
        // return to the previous article or to the section list.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_article, LookAndFeelFactory.getInstance().getArticleDetailTemplateNewsFragment(section, null, article, false))
                .addToBackStack(null)
                .commit();
    }

    /**
     * MAIN delivery puts the reload on the UI thread, which loadMenu needs because it touches
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMenuNewsUpdated(MenuNewsUpdatedMessageEvent event) {
        loadMenu();
    }

    // endregion

    // region Private methods

    private void loadMenu() {
        // On every load, the drawer list and the tab bar are handed to the look-and-feel factory
        // for their adapter before the sections arrive.
        LookAndFeelFactory.getInstance().getMenuNewsAdapter(this, findViewById(R.id.expandableListView_menu), findViewById(R.id.tabBar));
        NewsMenuManager.getInstance().getSections(this, sections -> {
            // With no sections nothing is shown, and the home id keeps its previous value.
            if (CollectionUtils.isEmpty(sections)) {
                return;
            }
            DPISection section = sections.get(0);
            mHomeSectionId = section.getId();
            String sectionId = getIntent().getStringExtra(EXTRA_SECTION_ID);
            // Without a matching id the first section stays chosen. For example, extra "b" with
            // sections a, b, c shows b, while extra "z" shows a.
            for (DPISection candidate : sections) {
                if (sectionId != null && sectionId.equals(candidate.getId())) {
                    section = candidate;
                }
            }
            showSection(section);
        });
    }

    // endregion
}
