/*
 * Builds the menu anew on every call from a string-array resource of tags, asking
 * NavigationFactory for one MenuItem per tag and keeping the array's order. hasMenuContext uses
 * that same list, so each check rebuilds every item.
 */
package com.telritec.mobile.news.manager.menu;

import android.content.Context;

import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.enums.MenuContext;
import com.telritec.mobile.news.entity.menu.MenuItem;
import com.telritec.mobile.news.factory.builder.NavigationFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The configured menu: the tags of conf__menu__items, made MenuItems by the navigation factory.
 */
public class MenuManager {

    private static final MenuManager sInstance = new MenuManager();

    public static MenuManager getInstance() {
        return sInstance;
    }

    private MenuManager() {
    }

    public List<MenuItem> getMenuItems(Context context) {
        List<MenuItem> items = new ArrayList<>();
        for (String tag : context.getResources().getStringArray(R.array.conf__menu__items)) {
            MenuItem item = NavigationFactory.getInstance().getMenuItem(context, tag);
            // Tags for which the factory returns null are dropped, so the list can be shorter than
            // the array.
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    public boolean hasMenuContext(Context context, MenuContext menuContext) {
        for (MenuItem item : getMenuItems(context)) {
            if (item.getMenuContext() == menuContext) {
                // Stops at the first item with the wanted context; an empty menu gives false.
                return true;
            }
        }
        return false;
    }
}
