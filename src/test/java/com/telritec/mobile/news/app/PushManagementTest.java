/*
 * Robolectric tests of the app's push setup. Each test starts from the shared Airship instance
 * with notifications turned off, runs one app call, and checks what that call leaves in Airship.
 * The notification flag stored in the default shared preferences steers the outcome. The checked
 * items are the push switch, the privacy feature mask, the channel tags and the channel
 * attributes.
 */
package com.telritec.mobile.news.app;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.*;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.telritec.mobile.news.TestSupport;
import com.telritec.mobile.news.entity.replica.REPNewspaper;
import com.telritec.mobile.news.factory.builder.PushManagerFactory;
import com.telritec.mobile.news.manager.didomi.sdk.AirshipDidomiImpl;
import com.telritec.mobile.news.manager.replica.NewspaperDownloadManager;
import com.urbanairship.UAirship;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class PushManagementTest {
    /**
     * Preference key that the calls under test are expected to read; writes use commit so the
     * value is stored before the next call runs.
     */
    private static final String ENABLED = "settings_preference.notificationsEnabled";
    private Context app;
    private SharedPreferences prefs;
    private UAirship ua;

    @Before
    public void setUp() {
        app = TestSupport.app();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        ua = UAirship.shared();
        // Starts every test with notifications off, so a true read later can only come from the
        // call under test; shared() throws until takeOff has run.
        ua.getPushManager().setUserNotificationsEnabled(false);
    }

    private boolean enabled() {
        return ua.getPushManager().getUserNotificationsEnabled();
    }

    private void tags(String... t) {
        // Compares as sets, so argument order does not matter and the channel must hold exactly
        // these tags, no more.
        assertEquals(new HashSet<>(Arrays.asList(t)), ua.getChannel().getTags());
    }

    @Test
    public void pushManagement() {
        new AirshipDidomiImpl().make(app);
        assertTrue(enabled());
        // With the flag stored as false, a fresh instance is expected to leave notifications off.
        prefs.edit().putBoolean(ENABLED, false).commit();
        AirshipDidomiImpl vendor = new AirshipDidomiImpl();
        vendor.make(app);
        assertFalse(enabled());
        Object factory = PushManagerFactory.getInstance();
        // With features cleared to 0 and the flag set true, make is expected to restore the
        // feature mask, keep the same factory singleton, and still leave notifications off.
        ua.getPrivacyManager().setEnabledFeatures(0);
        prefs.edit().putBoolean(ENABLED, true).commit();
        vendor.make(app);
        assertEquals(255, ua.getPrivacyManager().getEnabledFeatures());
        assertSame(factory, PushManagerFactory.getInstance());
        assertFalse(enabled());
    }

    @Test
    public void oneTimePushReset() {
        Activity a = Robolectric.buildActivity(Activity.class).get();
        ua.getChannel().editTags().addTag("old").apply();
        AppUpgrade.resetThematicsPushs(a);
        tags("edition_charleroi");
        assertTrue(enabled());
        prefs.edit().putBoolean(ENABLED, false).commit();
        // The reset must not act a second time: notifications stay on although the flag is now
        // false.
        AppUpgrade.resetThematicsPushs(a);
        assertTrue(enabled());
        // Removing this marker lets the reset run once more, and this time it follows the stored
        // false flag.
        prefs.edit().remove("resetPushs_updateDone").commit();
        AppUpgrade.resetThematicsPushs(a);
        assertFalse(enabled());
    }

    @Test
    public void editionTagSwitched() {
        ua.getChannel().editTags().addTag("edition_charleroi").addTag("x").apply();
        TestSupport.chooseEdition(1);
        // Only the edition tag changes; the unrelated tag x is kept.
        tags("edition_liege", "x");
        TestSupport.chooseEdition(0);
        tags("edition_charleroi", "x");
    }

    @Test
    public void lastDownloadDate() {
        // A newspaper parsed from JSON holding only an id is enough for the download to set the
        // attribute.
        NewspaperDownloadManager.downloadComplete(app, null, new Gson().fromJson("{\"id\":\"n1\"}", REPNewspaper.class));
        assertNotNull(ua.getChannel().getAttribute("last_download_paper"));
    }
}
