/*
 * Loads the URL from the url extra into a web view, with the tab bar hidden unless hasTabBar
 * returns true. Subclasses can override getUrl, hasTabBar and getMenuContext; when the bar is
 * shown, it lists the menu items with the getMenuContext item selected.
 */
package com.telritec.mobile.news.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telritec.mobile.common.widget.TabBar;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.enums.MenuContext;
import com.telritec.mobile.news.manager.menu.MenuManager;

public class WebViewActivity extends AbstractBaseActivity {

    public static final String EXTRA_URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        WebView webView = findViewById(R.id.webView);
        // Links open in the web view, not in a browser
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getUrl());

        TabBar tabBar = findViewById(R.id.tabBar);
        if (hasTabBar()) {
            tabBar.setMenuItems(MenuManager.getInstance().getMenuItems(this), getMenuContext());
        } else {
            tabBar.setVisibility(View.GONE);
        }
    }

    protected MenuContext getMenuContext() {
        return MenuContext.NEWS;
    }

    protected boolean hasTabBar() {
        // The base screen has no tab bar, so getMenuContext only matters in subclasses that turn
        // the bar on.
        return false;
    }

    protected String getUrl() {
        // Null when the launch intent has no url extra.
        return getIntent().getStringExtra(EXTRA_URL);
    }
}
