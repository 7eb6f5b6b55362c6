package com.telritec.mobile.news.be.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.news.adapter.section.DefaultBaseAdapter;
import com.telritec.mobile.news.entity.dpi.DPISection;

public class BEBaseAdapter extends DefaultBaseAdapter {

    public BEBaseAdapter(final Activity activity, final Boolean displayWidgets, final RecyclerView recyclerView,
                         final DPISection section, final Boolean isHomePage) {
        super(activity, displayWidgets, recyclerView, section, isHomePage);
    }

    public BEBaseAdapter(final Activity activity, final Boolean displayWidgets, final RecyclerView recyclerView,
                         final DPISection section, final Boolean isStickyEnabled, final Boolean isHomePage) {
        super(activity, displayWidgets, recyclerView, section, isStickyEnabled, isHomePage);
    }
}
