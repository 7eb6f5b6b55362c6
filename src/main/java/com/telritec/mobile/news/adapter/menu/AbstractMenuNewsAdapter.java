package com.telritec.mobile.news.adapter.menu;

import android.widget.BaseExpandableListAdapter;

/**
 * Base of the news menu adapters that the look and feel provides.
 */
public abstract class AbstractMenuNewsAdapter extends BaseExpandableListAdapter {
}
