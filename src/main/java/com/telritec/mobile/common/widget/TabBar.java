/*
 * A horizontal bar built from the menu items flagged for the tab bar, with every tab given equal
 * width; setMenuItems rebuilds it from scratch on each call. The tab matching the selected context
 * is highlighted and gets no click listener. The other tabs navigate through openMenuItem, which
 * the drawer menu adapter also calls for its non-news entries.
 */
package com.telritec.mobile.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.activity.AbstractBaseActivity;
import com.telritec.mobile.news.entity.enums.MenuContext;
import com.telritec.mobile.news.entity.menu.MenuItem;

import java.util.List;

/**
 * The tab-bar menu items, icon above title; a tap opens the item's screen.
 */
public class TabBar extends LinearLayout {

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuItems(List<MenuItem> items, MenuContext selected) {
        // Clearing first makes a repeated call replace the tabs instead of adding a second set.
        removeAllViews();
        for (MenuItem item : items) {
            if (!item.isInTabBar()) {
                continue;
            }
            boolean isSelected = item.getMenuContext() == selected;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(item.getTitle());
            tab.setCompoundDrawablesWithIntrinsicBounds(0, item.getIconResId(), 0, 0);
            tab.setSelected(isSelected);
            tab.setTextColor(ContextCompat.getColor(getContext(), isSelected ? R.color.app_color : R.color.text_dark));
            // The tab for the current screen has no listener, so tapping it does not relaunch that
            // screen.
            if (!isSelected) {
                tab.setOnClickListener(v -> openMenuItem(getContext(), item));
            }
            // Width 0 with weight 1 splits the bar evenly, so three tabs each get a third.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public static void openMenuItem(Context context, MenuItem item) {
        // A context that is not an AbstractBaseActivity is ignored. Otherwise the item's intent
        // starts with the MENU style, which plays no animation.
        if (context instanceof AbstractBaseActivity) {
            ((AbstractBaseActivity) context).startActivity(item.newIntent(context), NavigationActivityType.MENU);
        }
    }
}
