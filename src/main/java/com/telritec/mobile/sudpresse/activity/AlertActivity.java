/*
 * Web view screen opened from the menu in the alert context. It loads the alert URL from the
 * configurator and shows the tab bar only when TabBarManager enables it for this activity.
 */
package com.telritec.mobile.sudpresse.activity;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.news.activity.WebViewActivity;
import com.telritec.mobile.news.entity.enums.MenuContext;
import com.telritec.mobile.news.manager.menu.TabBarManager;
import com.telritec.mobile.sudpresse.app.AppConfigurator;

public class AlertActivity extends WebViewActivity {

    @Override
    protected NavigationActivityType getNavigationActivityType() {
        return NavigationActivityType.MENU;
    }

    @Override
    protected MenuContext getMenuContext() {
        return MenuContext.ALERT;
    }
    @Override
    protected boolean hasTabBar() {
        return TabBarManager.getInstance().isTabBarEnabled(this);
    }
    @Override
    protected String getUrl(){
        return AppConfigurator.getGeneralMenuAlertUrl(this);
    }
}
