/*
 * BE list adapter that passes every argument straight to DefaultBaseAdapter and overrides nothing,
 * so the first article still shows large and the rest standard.
 */
package com.telritec.mobile.news.be.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.news.adapter.section.DefaultBaseAdapter;
import com.telritec.mobile.news.entity.dpi.DPISection;

public class BEBaseAdapter extends DefaultBaseAdapter {

    public BEBaseAdapter(Activity activity, Boolean displayWidgets, RecyclerView recyclerView, DPISection section, Boolean isHomePage) {
        super(activity, displayWidgets, recyclerView, section, isHomePage);
    }

    public BEBaseAdapter(Activity activity, Boolean displayWidgets, RecyclerView recyclerView, DPISection section,
                         Boolean isStickyEnabled, Boolean isHomePage) {
        // The sticky and home page flags are handed on unchanged.
        super(activity, displayWidgets, recyclerView, section, isStickyEnabled, isHomePage);
    }
}
