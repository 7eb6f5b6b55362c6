/*
 * Robolectric tests for AppHelper's news-edition and developer-stage helpers, run against the app
 * set up by TestSupport. They check the default and the chosen edition and that an unknown stored
 * base URL makes the current edition fall back to charleroi. They also check that each
 * developer-mode stage key turns on only its own stage check.
 */
package com.telritec.mobile.news;

import static com.telritec.mobile.news.helper.app.AppHelper.*;
import static org.junit.Assert.*;

import android.content.*;
import android.preference.PreferenceManager;

import com.telritec.mobile.news.activity.MarketingSingleSubscriptionActivity;
import com.telritec.mobile.news.manager.PreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {
    private final Context c = TestSupport.app();

    private String current() {
        return getCurrentNewsEdition(c).getEditionId();
    }

    @Test
    public void editionHelpers() {
        assertTrue(hasMultipleNewsEditions(c));
        // Before any edition is chosen, the news URL counts as invalid and the current edition is
        // charleroi.
        assertFalse(isNewsUrlValid(c));
        assertEquals("charleroi", current());
        TestSupport.chooseEdition(1);
        assertTrue(isNewsUrlValid(c));
        assertEquals("liege", current());
        PreferencesManager.setPrefConfigBaseUrlProd(c, "http://localhost:8181/other/");
        // Once the stored prod base URL matches no edition, the current edition reads as charleroi
        // again, even though liege was chosen.
        assertEquals("charleroi", current());
        TestSupport.chooseEdition(1);
        // loadDefaultNewsEdition replaces the chosen liege with charleroi in preferences.
        loadDefaultNewsEdition(c);
        assertEquals("charleroi", PreferencesManager.getPrefConfigEditionIdNews(c));
        assertEquals(MarketingSingleSubscriptionActivity.class.getName(),
                getMarketingActivity(c, false).getComponent().getClassName());
    }

    @Test
    public void eachDeveloperPrefForcesItsOwnStage() {
        String[] keys = {"DPI", "Replica", "SSO", "WallyTags", "DFP"};
        // Runs keys.length + 1 rounds; the last one writes the bare key developerMode.stage, which
        // must turn on none of the five checks.
        for (int i = 0; i <= keys.length; i++) {
            // clear() empties all preferences before each round, so only the one key written below
            // is set.
            SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(c).edit().clear();
            e.putBoolean("developerMode.stage" + (i < keys.length ? keys[i] : ""), true).commit();
            boolean[] s = {isStageDPI(c), isStageReplica(c), isStageSSO(c), isStageWallytags(c), isStageDFP(c)};
            for (int j = 0; j < s.length; j++) {
                assertEquals(keys[j], i == j, s[j]);
            }
        }
    }
}
