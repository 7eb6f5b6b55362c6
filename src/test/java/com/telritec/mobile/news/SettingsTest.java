/*
 * Exercises the settings screen for the second stored edition, reading preferences from the
 * framework PreferenceFragment placed in android.R.id.content. click calls a preference's click
 * listener directly and requires it to report the click as handled. It then flushes pending
 * fragment transactions and the main looper and returns the summary. This way, assertions see the
 * state after any dialog, snackbar or started activity.
 */
package com.telritec.mobile.news;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.os.Looper;
import android.preference.*;
import android.widget.TextView;

import com.telritec.mobile.news.activity.SettingsActivity;
import com.telritec.mobile.news.manager.*;
import com.telritec.mobile.sudpresse.ena.activity.EditionsActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private SettingsActivity a;

    @Before
    public void setUp() {
        TestSupport.chooseEdition(1);
        a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private Preference pref(String key) {
        // Each key is prefixed with "settings_preference." before the lookup.
        return ((PreferenceFragment) a.getFragmentManager().findFragmentById(android.R.id.content))
                .findPreference("settings_preference." + key);
    }

    private CharSequence click(String key) {
        Preference p = pref(key);
        assertTrue(p.getOnPreferenceClickListener().onPreferenceClick(p));
        a.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return p.getSummary();
    }

    @Test
    public void settingsEditionEntry() {
        // The summary names the stored edition. The click opens the editions screen sliding in
        // from the bottom.
        assertEquals("Liège", click("edition"));
        assertEquals(EditionsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.slide_in_bottom, shadowOf(a).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void developerInfoSettings() {
        // The developer-info tests click devModeInfo before reading the other developer entries.
        click("devModeInfo");
        CharSequence id = pref("anonymousId").getSummary();
        // Clicking anonymousId replaces the summary with a new id, which then matches the one
        // UserManager holds.
        assertNotEquals(id, click("anonymousId"));
        assertEquals(UserManager.getAnonymousId(a), pref("anonymousId").getSummary());
        // Only the NEWS service is granted, so the dialog reports news access as true and
        // newspaper access as false.
        PreferenceManager.getDefaultSharedPreferences(a).edit()
                .putStringSet("user.servicesGranted", Collections.singleton("NEWS")).commit();
        for (String key : new String[] {"loginId", "loginToken"}) {
            // Resetting makes getLatestDialog return the dialog opened by this key rather than the
            // previous one.
            ShadowDialog.reset();
            assertEquals("Aucun identifiant", click(key));
            assertEquals("Accès aux news : true\nAccès au journal : false",
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText());
        }
        // With the default qualifiers the size is normal. The click copies the value to the
        // clipboard and confirms it with a snackbar.
        assertEquals("normal", click("screenResolution"));
        assertEquals("normal", a.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        assertEquals("Valeur copiée dans le presse-papier",
                ((TextView) a.findViewById(com.google.android.material.R.id.snackbar_text)).getText());
    }

    @Test
    @Config(qualifiers = "xlarge")
    public void screenResolutionFollowsTheScreenSize() {
        click("devModeInfo");
        // The xlarge qualifier on this test is what changes the reported size.
        assertEquals("xlarge", click("screenResolution"));
    }

    @Test
    public void developerInfoShowsTheOpenSession() {
        // The session is opened before devModeInfo is clicked, so the login entries show its id
        // and token.
        SSOManager.openSession(a, "u1", "t1");
        click("devModeInfo");
        assertEquals("u1", pref("loginId").getSummary());
        assertEquals("t1", pref("loginToken").getSummary());
    }
}
