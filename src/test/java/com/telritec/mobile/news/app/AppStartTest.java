/*
 * Checks application start-up: which factory implementations the application registers, and where
 * the splash activity sends the reader. It also checks how AppManager.startup treats the
 * remembered session and the network flag, and how doUpgrades moves old preference files into the
 * newspaper database. The last test covers FactoryManager's default registry, where unknown class
 * names keep the current instance. setUp clears AppManager's private sIsInitialized field, so each
 * test, and the second half of startupOncePerProcessWhenConnected, starts up as if the process
 * were new.
 */
package com.telritec.mobile.news.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.telritec.mobile.news.TestSupport;
import com.telritec.mobile.news.activity.NewsActivity;
import com.telritec.mobile.news.activity.SplashActivity;
import com.telritec.mobile.news.be.factoryimpl.BEAnalyticsFactoryImpl;
import com.telritec.mobile.news.be.factoryimpl.BEStoreFactoryImpl;
import com.telritec.mobile.news.factory.builder.*;
import com.telritec.mobile.news.factory.impl.analytics.DefaultAnalyticsFactoryImpl;
import com.telritec.mobile.news.factory.impl.lookandfeel.DefaultLookAndFeelImpl;
import com.telritec.mobile.news.factory.impl.navigation.DefaultNavigationFactoryImpl;
import com.telritec.mobile.news.factory.impl.pushs.PushManagerImpl;
import com.telritec.mobile.news.factory.impl.store.DefaultStoreFactoryImpl;
import com.telritec.mobile.news.factory.impl.subscription.DefaultSubscriptionFactoryImpl;
import com.telritec.mobile.news.manager.*;
import com.telritec.mobile.news.manager.replica.DBNewspapersManager;
import com.telritec.mobile.sudpresse.ena.activity.EditionsActivity;
import com.telritec.mobile.sudpresse.ena.app.Application;
import com.telritec.mobile.sudpresse.ena.factoryimpl.*;
import com.urbanairship.UAirship;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * REMEMBER is the remember-me setting. FLAG is the preference the tests expect startup to set
     * to true when its third argument is true.
     */
    private static final String REMEMBER = "settings_preference.rememberMe", FLAG = "startup.canDisplayNetworkNotAvailable";
    private Context app;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        app = TestSupport.app();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // The field is private and static, so it is reached by reflection and set on null.
        Field f = AppManager.class.getDeclaredField("sIsInitialized");
        f.setAccessible(true);
        f.set(null, false);
    }

    private static void is(Class<?> c, Object o) {
        assertEquals(c, o.getClass());
    }

    private static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void appStart() {
        is(Application.class, app);
        is(SudpresseNavigationFactoryImpl.class, NavigationFactory.getInstance());
        is(SudpresseLookAndFeelImpl.class, LookAndFeelFactory.getInstance());
        is(BEStoreFactoryImpl.class, StoreFactory.getInstance());
        is(BEAnalyticsFactoryImpl.class, AnalyticsFactory.getInstance());
        is(SudpresseSubscriptionFactoryImpl.class, SubscriptionManagerFactory.getInstance());
        is(PushManagerImpl.class, PushManagerFactory.getInstance());
        // No production base URL is stored right after start.
        assertNull(PreferencesManager.getPrefConfigBaseUrlProd(app));
    }

    @Test
    public void launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With no edition stored, the splash finishes and opens the editions screen. It also sets
        // FLAG and tags the push channel with the first edition.
        assertTrue(splash.isFinishing());
        assertEquals(EditionsActivity.class.getName(), next(splash));
        assertTrue(prefs.getBoolean(FLAG, false));
        assertTrue(UAirship.shared().getChannel().getTags().contains("edition_charleroi"));
        // Once an edition is stored, the splash goes straight to the news screen.
        TestSupport.chooseEdition(1);
        assertEquals(NewsActivity.class.getName(), next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
    }

    @Test
    public void startupOncePerProcessWhenConnected() throws Exception {
        // The activity is only built, not set up; it serves as a context for the session calls.
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).get();
        SSOManager.openSession(a, "id", "t");
        prefs.edit().putBoolean(REMEMBER, false).commit();
        // With the third argument false, the session survives and FLAG is not written.
        AppManager.startup(a, false, false);
        assertTrue(SSOManager.isAuthenticated(a));
        assertFalse(prefs.contains(FLAG));
        // With the third argument true and remember-me off, the session is closed and FLAG becomes
        // true.
        AppManager.startup(a, false, true);
        assertFalse(SSOManager.isAuthenticated(a));
        assertTrue(prefs.getBoolean(FLAG, false));
        SSOManager.openSession(a, "id", "t");
        // AppManager is already initialized, so a second startup in the same process keeps the new
        // session.
        AppManager.startup(a, false, true);
        assertTrue(SSOManager.isAuthenticated(a));
        // Calling setUp resets initialization. With REMEMBER removed, the default setting keeps
        // the session.
        setUp();
        prefs.edit().remove(REMEMBER).commit();
        AppManager.startup(a, false, true);
        assertTrue(SSOManager.isAuthenticated(a));
    }

    @Test
    public void upgrades() {
        // Three old preference files are seeded. doUpgrades must empty each one and import the
        // stored newspaper into the database.
        app.getSharedPreferences("prefs_article", 0).edit().putString("a", "1").commit();
        app.getSharedPreferences("prefs_volley", 0).edit().putString("v", "1").commit();
        app.getSharedPreferences("prefs_newspapers", 0).edit().putString("n", "{\"id\":\"n1\",\"title\":\"T\"}").commit();
        AppManager.doUpgrades((android.app.Application) app);
        for (String p : new String[]{"prefs_article", "prefs_volley", "prefs_newspapers"}) {
            assertTrue(p, app.getSharedPreferences(p, 0).getAll().isEmpty());
        }
        assertEquals(1, DBNewspapersManager.getNewspapers().size());
        assertEquals("T", DBNewspapersManager.getNewspapers().get(0).getTitle());
    }

    @Test
    public void factoryRegistry() {
        // init followed by initFortConsent leaves the default implementations registered.
        FactoryManager.init();
        FactoryManager.initFortConsent();
        is(DefaultNavigationFactoryImpl.class, NavigationFactory.getInstance());
        is(DefaultLookAndFeelImpl.class, LookAndFeelFactory.getInstance());
        is(DefaultStoreFactoryImpl.class, StoreFactory.getInstance());
        is(DefaultAnalyticsFactoryImpl.class, AnalyticsFactory.getInstance());
        Object sub = SubscriptionManagerFactory.getInstance();
        is(DefaultSubscriptionFactoryImpl.class, sub);
        // An unknown class name returns the current instance unchanged.
        assertSame(sub, SubscriptionManagerFactory.create("no.Such"));
        assertSame(sub, SubscriptionManagerFactory.getInstance());
        Object nav = NavigationFactory.getInstance();
        // Passing a class that is not a factory also returns the current navigation instance.
        assertSame(nav, NavigationFactory.create(String.class.getName()));
    }
}
