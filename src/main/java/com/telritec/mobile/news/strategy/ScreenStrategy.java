/*
 * Turns a push target into a started activity, always with FLAG_ACTIVITY_NEW_TASK. openNewsScreen
 * shows a URL in the web view. startScreen may first switch the stored news edition, clear the
 * section and article caches and post MenuNewsUpdatedMessageEvent so subscribers reload. It then
 * opens the menu item configured for the push's view.
 */
package com.telritec.mobile.news.strategy;

import android.content.Context;
import android.content.Intent;

import com.telritec.mobile.news.activity.NewsActivity;
import com.telritec.mobile.news.activity.WebViewActivity;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.menu.MenuItem;
import com.telritec.mobile.news.entity.menu.NewsEdition;
import com.telritec.mobile.news.eventbus.MenuNewsUpdatedMessageEvent;
import com.telritec.mobile.news.helper.app.AppHelper;
import com.telritec.mobile.news.manager.dpi.ArticlesManager;
import com.telritec.mobile.news.manager.menu.MenuManager;
import com.telritec.mobile.news.manager.menu.NewsMenuManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Opens the screen a push names, in a new task (started from a receiver).
 */
public class ScreenStrategy {

    public static void openNewsScreen(Context context, String url) {
        context.startActivity(new Intent(context, WebViewActivity.class)
                .putExtra(WebViewActivity.EXTRA_URL, url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Switches to the edition of the code, then opens the menu item whose push screen is the view,
     * else the news screen.
     */
    public static void startScreen(Context context, String view, String sectionId, String editionCode) {
        // Every edition is checked, but only one whose id equals the code and that is not already
        // current triggers a switch; a null or unknown code leaves the edition unchanged.
        for (NewsEdition edition : AppConfigurator.getNewsMenu(context)) {
            if (editionCode != null && editionCode.equals(edition.getEditionId())
                    && !AppHelper.isCurrentNewsEdition(context, edition)) {
                AppHelper.updateNewsEdition(context, edition);
                // Both in-memory caches are emptied before the event is posted, so loads started
                // by subscribers fetch from the network.
                NewsMenuManager.getInstance().clearCache();
                ArticlesManager.getInstance().clearCache();
                EventBus.getDefault().post(new MenuNewsUpdatedMessageEvent());
            }
        }

        Intent intent = new Intent(context, NewsActivity.class);
        // The first item whose push screen equals view wins; with a null view or no match, the
        // default NewsActivity intent is kept.
        for (MenuItem item : MenuManager.getInstance().getMenuItems(context)) {
            if (view != null && view.equals(item.getPushScreen())) {
                intent = item.newIntent(context);
                break;
            }
        }
        // The section id is added to whichever intent was chosen, a menu item's own included, and
        // it may be null.
        context.startActivity(intent.putExtra(NewsActivity.EXTRA_SECTION_ID, sectionId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
