/*
 * Static startup helpers for the news app: the package-private methods each run one group of setup
 * against the Application (configuration, managers, third-party libraries, custom factories,
 * preference upgrades), and startup runs the network-dependent steps against an activity. The
 * static sIsInitialized flag is the only shared state; startup checks and sets it so that its work
 * is done by one connected call.
 */
package com.telritec.mobile.news.app;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.telritec.mobile.common.manager.FontManager;
import com.telritec.mobile.common.manager.VolleyManager;
import com.telritec.mobile.news.factory.builder.PaywallAdFactory;
import com.telritec.mobile.news.factory.builder.PushManagerFactory;
import com.telritec.mobile.news.helper.app.AppHelper;
import com.telritec.mobile.news.manager.DFPManager;
import com.telritec.mobile.news.manager.FactoryManager;
import com.telritec.mobile.news.manager.LifeCycleManager;
import com.telritec.mobile.news.manager.PreferencesManager;
import com.telritec.mobile.news.manager.SSOManager;
import com.telritec.mobile.news.manager.UserManager;
import com.telritec.mobile.news.manager.didomi.DidomiManager;
import com.telritec.mobile.news.manager.dpi.ArticlesManager;
import com.telritec.mobile.news.manager.dpi.FavoritesManager;
import com.telritec.mobile.news.manager.replica.DBNewspapersManager;
import com.telritec.mobile.news.manager.replica.NewspaperDownloadManager;
import com.telritec.mobile.news.manager.replica.ReplicaManager;
import com.facebook.stetho.Stetho;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.net.CookieHandler;
import java.net.CookieManager;

/**
 * Cette classe sert à initialiser les managers utilisés dans l'application.
 */
public class AppManager {

    //region Members

    public static final boolean TESTING_MODE = false;

    public static String TAG = AppManager.class.getSimpleName();

    /**
     * Held only in static memory, so it is false again after a process restart; it turns true only
     * at the end of a connected startup run.
     */
    private static boolean sIsInitialized = false;
    //endregion

    //region init methods

    static void loadConfiguration(Application application) {
        // The default edition is loaded only when the app has a single news edition.
        if (!AppHelper.hasMultipleNewsEditions(application)) {
            AppHelper.loadDefaultNewsEdition(application);
        }

        // With general-account SSO disabled, access to every service is granted to the user here.
        if (!AppConfigurator.isGeneralAccountSSOEnabled(application)) {
            UserManager.allowAccessToAllServices(application);
        }
    }

    static void loadManagers(Application application) {

        // AppConfigurator is initialised before the other managers, and the download manager is
        // initialised before handleDownloadsEnded runs on it.
        AppConfigurator.init(application);
        FactoryManager.init();
        FactoryManager.initFortConsent();
        LifeCycleManager.getInstance().init(application);
        VolleyManager.getInstance().init(application);
        FontManager.init(application);
        ArticlesManager.getInstance().init(application);
        FavoritesManager.init(application);
        DBNewspapersManager.init(application);
        DFPManager.init(application);
        NewspaperDownloadManager.init();
        NewspaperDownloadManager.handleDownloadsEnded(application);
    }

    static void loadLibraries(Application application) {
        Stetho.initializeWithDefaults(application);

        // One java.net.CookieManager becomes the process-wide default handler, so
        // HttpURLConnection requests share its in-memory cookies.
        CookieHandler cookieHandler = new CookieManager();
        CookieHandler.setDefault(cookieHandler);

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(application).build();
        ImageLoader.getInstance().init(config);
    }

    static void loadCustomFactories(Application application) {
        PaywallAdFactory.getInstance().init(application);
    }
    //endregion

    static void doUpgrades(Application application) {
        // Legacy article and Volley preferences are cleared and stored newspapers are moved into
        // the database manager; a repeat run finds the files empty and changes nothing.
        AppUpgrade.removeArticlesPreference(application);
        AppUpgrade.removeVolleyPreference(application);
        AppUpgrade.migrateNewspapersPreference(application);
    }

    static void doResets(Application application) {
    }
    /**
     * Cette méthode est chargé de démarrer les différents manager qui se charge de preparer les
     * données(thèmatiques, SSO, replica,... ) utiles à l'application.
     */
    public static void startup(final AppCompatActivity activity, boolean activateDidomi, boolean isConnected) {

        // An offline call leaves the flag false, so the whole sequence is retried on the next
        // connected call.
        if (!sIsInitialized && isConnected) {

            if (activateDidomi)
                DidomiManager.getInstance().activate(activity);

            AppUpgrade.resetThematicsPushs(activity);
            PushManagerFactory.getInstance().initThematicsPushs(activity, null);

            SSOManager.updateServerTime(activity);
            // The profile is fetched only for an authenticated user, after the server time has
            // been refreshed.
            if (SSOManager.isAuthenticated(activity)) {
                SSOManager.getProfile(activity, null);
            }

            // Logout happens only when a remember-me value is stored and is false; a user who
            // never stored one is not logged out here.
            if (PreferencesManager.hasPrefUserRememberMe(activity) && !PreferencesManager.getPrefUserRememberMe(activity)) {
                SSOManager.logout(activity, null);
            }

            ReplicaManager.init(activity);

            PreferencesManager.setPrefStartupCanDisplayNetworkNotAvailable(activity, true);
            sIsInitialized = true;
        }
    }
}
