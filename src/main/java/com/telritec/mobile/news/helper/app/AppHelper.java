package com.telritec.mobile.news.helper.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.common.manager.AppConfigurator;
import com.telritec.mobile.news.activity.AbstractBaseActivity;
import com.telritec.mobile.news.activity.MarketingMultipleSubscriptionsActivity;
import com.telritec.mobile.news.activity.MarketingSingleSubscriptionActivity;
import com.telritec.mobile.news.entity.enums.MenuContext;
import com.telritec.mobile.news.entity.inapp.IInAppProduct;
import com.telritec.mobile.news.entity.menu.NewsEdition;
import com.telritec.mobile.news.factory.builder.NavigationFactory;
import com.telritec.mobile.news.factory.builder.PushManagerFactory;
import com.telritec.mobile.news.manager.PreferencesManager;
import com.telritec.mobile.news.manager.menu.MenuManager;
import com.telritec.mobile.news.manager.replica.ReplicaManager;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Application helper
 */
public class AppHelper {

    // region Menu Methods

    /**
     * Display the main news activity
     * (Useful method to call the main news activity from notifications/splashscreen without having to send Intents in all directions)
     *
     * @param activity the activity from which the new intent is started.
     */
    public static void displayMainNewsActivity(@NonNull Activity activity) {
        // The target activity class comes from NavigationFactory, so flavours can supply their own
        // main screen.
        Intent intent = new Intent(activity, NavigationFactory.getInstance().getMainNewsActivity());
        // CLEAR_TOP finishes the activities above an existing main activity instead of stacking a
        // second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ((AbstractBaseActivity) activity).startActivity(intent, NavigationActivityType.MENU);
    }

    public static boolean hasNews(@NonNull Context context) {
        return MenuManager.getInstance().hasMenuContext(context, MenuContext.NEWS);
    }

    /**
     * Tell if the menu context KIOSK is present
     *
     * @param context context
     * @return true if the menu context KIOSK is present
     */
    public static boolean hasKiosk(@NonNull Context context) {
        return MenuManager.getInstance().hasMenuContext(context, MenuContext.KIOSK);
    }

    // endregion

    // region Stage Methods

    public static boolean isStageDPI(@NonNull Context context) {
        // Stage applies if the bundled config says STAGE or the developer-mode preference forces
        // it. The preference can switch stage on but never off.
        return AppConfigurator.Environment.STAGE == com.telritec.mobile.news.app.AppConfigurator.getFileConfEnvironmentDPI(context) ||
                PreferencesManager.isPrefDeveloperModeStageDPIEnabled(context);
    }

    public static boolean isStageReplica(@NonNull Context context) {
        return AppConfigurator.Environment.STAGE == com.telritec.mobile.news.app.AppConfigurator.getFileConfEnvironmentReplica(context) ||
                PreferencesManager.isPrefDeveloperModeStageReplicaEnabled(context);
    }

    public static boolean isStageSSO(@NonNull Context context) {
        return AppConfigurator.Environment.STAGE == com.telritec.mobile.news.app.AppConfigurator.getFileConfEnvironmentSSO(context) ||
                PreferencesManager.isPrefDeveloperModeStageSSOEnabled(context);
    }

    public static boolean isStageWallytags(@NonNull Context context) {
        return AppConfigurator.Environment.STAGE == com.telritec.mobile.news.app.AppConfigurator.getFileConfEnvironmentWallyTags(context) ||
                PreferencesManager.isPrefDeveloperModeStageWallyTagsEnabled(context);
    }

    public static boolean isStageDFP(@NonNull Context context) {
        return AppConfigurator.Environment.STAGE == com.telritec.mobile.news.app.AppConfigurator.getFileConfEnvironmentDFP(context) ||
                PreferencesManager.isPrefDeveloperModeStageDFPEnabled(context);
    }

    public static boolean isGoogleAdsTestingEnabled(@NonNull Context context) {
        return PreferencesManager.isPrefDeveloperModeGoogleAdsTestingEnabled(context);
    }

    public static boolean isViewPayTestingEnabled(@NonNull Context context) {
        return PreferencesManager.isPrefDeveloperModeViewPayTestingEnabled(context);
    }

    // endregion

    public static boolean isNewsUrlValid(@NonNull Context context) {
        // Only a missing stored production base URL counts as invalid.
        return null != PreferencesManager.getPrefConfigBaseUrlProd(context);
    }

    // region Helper Methods

    /**
     * A news app can have multiple editions and have one or more Base Url for API, SSO, etc...
     * And a Base Url is unique as a newsEdition Id.
     */
    public static boolean hasMultipleNewsEditions(@NonNull Context context) {
        // This needs more than one configured edition; one or zero means there is no edition
        // choice.
        return com.telritec.mobile.news.app.AppConfigurator.getNewsMenu(context).size() > 1;
    }

    @Nullable
    public static NewsEdition getCurrentNewsEdition(@NonNull Context context) {
        List<NewsEdition> newsEditionMenu = com.telritec.mobile.news.app.AppConfigurator.getNewsMenu(context);

        // The first edition whose production base URL matches the stored one wins.
        for (NewsEdition newsEdition : newsEditionMenu) {
            // Matching current Base Url !?
            if (isCurrentNewsEdition(context, newsEdition)) {
                return newsEdition;
            }
        }

        // If the matching fails or BaseUrl is null, returns the first entry
        if (CollectionUtils.isNotEmpty(newsEditionMenu)) {
            // If nothing matches, or no base URL is stored, the first configured edition is used.
            return newsEditionMenu.get(0);
        }

        // Reached only when the configured edition menu is empty.
        return null;
    }

    /**
     * An empty or missing stored base URL never matches, even against an edition with an empty
     * URL. Calling equals on the stored value tolerates a null edition URL.
     */
    public static boolean isCurrentNewsEdition(@NonNull Context context, @NonNull NewsEdition newsEdition) {
        // Get the current Base Url
        String baseUrl = PreferencesManager.getPrefConfigBaseUrlProd(context);

        // Matching current Base Url !?
        return !TextUtils.isEmpty(baseUrl) && baseUrl.equals(newsEdition.getBaseUrlProd());
    }

    /**
     * This requires at least one configured edition; with an empty list, get(0) throws.
     */
    public static void loadDefaultNewsEdition(@NonNull Context context) {
        List<NewsEdition> newsEditionMenu = com.telritec.mobile.news.app.AppConfigurator.getNewsMenu(context);

        // Select the first one by default
        updateNewsEdition(context, newsEditionMenu.get(0));
    }

    public static void updateNewsEdition(@NonNull Context context, @NonNull NewsEdition newNewsEdition) {
        // The old edition must be read before the preferences below are overwritten. It is
        // resolved from the stored base URL, and the push re-subscription needs it.
        NewsEdition oldNewsEdition = AppHelper.getCurrentNewsEdition(context);

        // Here different feeds for menu primary are available!!!
        PreferencesManager.setPrefConfigEditionNameNews(context, newNewsEdition.getEditionName());
        PreferencesManager.setPrefConfigEditionIdNews(context, newNewsEdition.getEditionId());
        PreferencesManager.setPrefConfigBaseUrlProd(context, newNewsEdition.getBaseUrlProd());
        PreferencesManager.setPrefConfigBaseUrlStage(context, newNewsEdition.getBaseUrlStage());
        PreferencesManager.setPrefConfigMenuPrimaryFeedProd(context, newNewsEdition.getPrimaryMenuFeedProd());
        PreferencesManager.setPrefConfigMenuPrimaryFeedStage(context, newNewsEdition.getPrimaryMenuFeedStage());
        PreferencesManager.setPrefConfigMenuSecondaryFeed(context, newNewsEdition.getSecondaryMenuFeed());

        // Only if the SSO is not configured
        if (null == PreferencesManager.getPrefSSOEditionId(context)) {
            // The SSO edition is set only the first time; later edition changes leave an existing
            // SSO edition id untouched.
            PreferencesManager.setPrefSSOEditionId(context, newNewsEdition.getEditionId());
        }

        // Refresh cache
        ReplicaManager.updateDailyNewspaperInfoCache(context);

        // Update the push edition subscription
        PushManagerFactory.getInstance().subscribeToFavoritePushListEdition(context, oldNewsEdition);
    }

    public static Intent getMarketingActivity(@NonNull Context context, boolean fromSSO) {
        List<IInAppProduct> inAppProductList = com.telritec.mobile.news.app.AppConfigurator.getInAppSubscriptionList(context);
        // Exactly one in-app product opens the single-subscription screen. A null list, an empty
        // list or several products all open the multiple-subscriptions screen.
        if (CollectionUtils.isNotEmpty(inAppProductList) && inAppProductList.size() == 1) {
            return MarketingSingleSubscriptionActivity.newIntent(context, fromSSO);
        }
        return MarketingMultipleSubscriptionsActivity.newIntent(context, fromSSO);
    }

    // endregion
}
