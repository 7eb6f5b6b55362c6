/*
 * The constructor reads the menu items once, fills the tab bar with NEWS selected, attaches itself
 * to the list, installs click handling and then asks NewsMenuManager for the sections. Each group
 * row is a menu item, and only the NEWS group has children. Those children are the current
 * sections, which are empty until the callback arrives and then refreshed by notifyDataSetChanged.
 * Tapping a section asks NewsActivity to show it, and tapping any other group opens its screen the
 * way a tab does.
 */
package com.telritec.mobile.news.adapter.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.telritec.mobile.common.widget.TabBar;
import com.telritec.mobile.news.activity.NewsActivity;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.enums.MenuContext;
import com.telritec.mobile.news.entity.menu.MenuItem;
import com.telritec.mobile.news.manager.menu.MenuManager;
import com.telritec.mobile.news.manager.menu.NewsMenuManager;

import org.apache.commons.collections4.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets itself on the list: the menu items as groups, the edition's sections under NEWS. Also fills
 * the tab bar.
 */
public class DefaultMenuNewsAdapter extends AbstractMenuNewsAdapter {

    /**
     * Fixed for the adapter's lifetime, so a changed menu needs a new adapter.
     */
    private final List<MenuItem> mItems;

    /**
     * Starts empty, so every group reports 0 children until sections arrive; the list is replaced
     * rather than changed in place.
     */
    private List<DPISection> mSections = new ArrayList<>();

    public DefaultMenuNewsAdapter(Context context, ExpandableListView listView, TabBar tabBar) {
        mItems = MenuManager.getInstance().getMenuItems(context);
        tabBar.setMenuItems(mItems, MenuContext.NEWS);
        listView.setAdapter(this);

        // The NEWS item opens its sections; the others open their screen
        listView.setOnGroupClickListener((parent, view, groupPosition, id) -> {
            // Returning false lets the list expand or collapse the NEWS group. Returning true
            // consumes the tap, so other groups open their screen instead.
            if (getGroup(groupPosition).getMenuContext() == MenuContext.NEWS) {
                return false;
            }
            TabBar.openMenuItem(context, getGroup(groupPosition));
            return true;
        });
        listView.setOnChildClickListener((parent, view, groupPosition, childPosition, id) -> {
            // Outside NewsActivity the tap is consumed with no effect.
            if (context instanceof NewsActivity) {
                ((NewsActivity) context).showSection(getChild(groupPosition, childPosition));
            }
            return true;
        });

        NewsMenuManager.getInstance().getSections(context, sections -> {
            // Copying into a new list keeps later changes to the received list out of this
            // adapter, and a null result becomes empty.
            mSections = new ArrayList<>(CollectionUtils.emptyIfNull(sections));
            notifyDataSetChanged();
        });
    }

    @Override
    public int getGroupCount() {
        return mItems.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // For example, with 5 sections the NEWS group reports 5 children and every other group
        // reports 0.
        return getGroup(groupPosition).getMenuContext() == MenuContext.NEWS ? mSections.size() : 0;
    }

    @Override
    public MenuItem getGroup(int groupPosition) {
        return mItems.get(groupPosition);
    }

    @Override
    public DPISection getChild(int groupPosition, int childPosition) {
        // The group position is ignored because children exist only under NEWS and always index
        // the section list.
        return mSections.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, which shift when the sections reload, so they are reported as
        // unstable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given. The cast relies on the root of the platform
        // layout being a TextView.
        TextView textView = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_expandable_list_item_1, parent, false));
        MenuItem item = getGroup(groupPosition);
        textView.setText(item.getTitle());
        // The icon is drawn to the left of the title at its intrinsic size.
        textView.setCompoundDrawablesWithIntrinsicBounds(item.getIconResId(), 0, 0, 0);
        return textView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView textView = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
        textView.setText(getChild(groupPosition, childPosition).getName());
        return textView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Must be true for child clicks to reach the child click listener set in the constructor.
        return true;
    }
}
