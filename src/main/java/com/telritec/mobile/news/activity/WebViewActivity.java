package com.telritec.mobile.news.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telritec.mobile.common.widget.TabBar;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.enums.MenuContext;
import com.telritec.mobile.news.manager.menu.MenuManager;

/**
 * A web page in a WebView, with the tab bar when the screen asks for it.
 */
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

    /** The menu context selected in the tab bar. */
    protected MenuContext getMenuContext() {
        return MenuContext.NEWS;
    }

    protected boolean hasTabBar() {
        return false;
    }

    /** The page to load; by default the "url" extra. */
    protected String getUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }
}
