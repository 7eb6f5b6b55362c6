/*
 * Lets a replica newspaper be downloaded only when the user has access to the REPLICA service;
 * otherwise it opens the marketing screen and refuses. The newspaper itself plays no part in the
 * decision.
 */
package com.telritec.mobile.news.factory.impl.accessmanager;

import android.app.Activity;

import com.telritec.mobile.news.entity.enums.SSOService;
import com.telritec.mobile.news.entity.replica.REPNewspaper;
import com.telritec.mobile.news.factory.interfaces.IAccessManagerFactory;
import com.telritec.mobile.news.helper.app.AppHelper;
import com.telritec.mobile.news.manager.UserManager;

public class DefaultAccessManagerImpl implements IAccessManagerFactory {

    @Override
    public boolean canDownloadNewspaper(Activity activity, REPNewspaper newspaper) {
        if (UserManager.hasAccessToService(activity, SSOService.REPLICA)) {
            return true;
        }
        activity.startActivity(AppHelper.getMarketingActivity(activity, false));
        return false;
    }
}
