/*
 * Expandable list adapter type that DefaultMenuNewsAdapter extends; it declares no members of its
 * own.
 */
package com.telritec.mobile.news.adapter.menu;

import android.widget.BaseExpandableListAdapter;

public abstract class AbstractMenuNewsAdapter extends BaseExpandableListAdapter {
}
