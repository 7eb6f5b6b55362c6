/*
 * Robolectric tests for the edition picker. They check which flipper page it opens on and which
 * button is highlighted. They also check what tapping the second edition, liege, does to
 * preferences, the Airship channel tags, MenuNewsUpdatedMessageEvent posts and the next started
 * activity. Each test registers the test object on the default EventBus so it can count those
 * events.
 */
package com.telritec.mobile.news;

import static com.telritec.mobile.news.manager.PreferencesManager.*;
import static java.util.Arrays.asList;
import static java.util.Collections.singleton;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.*;
import android.widget.ViewFlipper;

import com.telritec.mobile.news.activity.NewsActivity;
import com.telritec.mobile.news.entity.menu.NewsEdition;
import com.telritec.mobile.news.eventbus.MenuNewsUpdatedMessageEvent;
import com.telritec.mobile.sudpresse.ena.activity.EditionsActivity;
import com.urbanairship.UAirship;

import org.greenrobot.eventbus.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class EditionsActivityTest {
    private final Context c = TestSupport.app();
    private EditionsActivity a;
    /**
     * Counts MenuNewsUpdatedMessageEvent deliveries within one test; JUnit creates a fresh
     * instance per test, so it starts at 0.
     */
    private int mEvents;

    @Subscribe
    public void on(MenuNewsUpdatedMessageEvent e) {
        mEvents++;
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default EventBus is process-wide, so without unregistering it would keep delivering
        // events to earlier test instances.
        EventBus.getDefault().unregister(this);
    }

    private void open(int child) {
        a = Robolectric.buildActivity(EditionsActivity.class).setup().get();
        // The two tests expect child 0 when no edition is stored yet and child 1 once one has been
        // chosen.
        assertEquals(child, ((ViewFlipper) a.findViewById(R.id.viewFlipper)).getDisplayedChild());
    }

    private View button(int i) {
        return ((ViewGroup) a.findViewById(R.id.container_buttons)).getChildAt(i).findViewById(R.id.button);
    }

    private boolean red(int i) {
        // Highlighting is judged by a solid ColorDrawable of exactly 0xFFE2001A; any other kind of
        // background makes the cast throw.
        return ((ColorDrawable) button(i).getBackground()).getColor() == 0xFFE2001A;
    }

    private void tapLiege() {
        button(1).performClick();
        // After the tap the channel has exactly one tag, edition_liege, replacing any earlier
        // edition tag.
        assertEquals(singleton("edition_liege"), UAirship.shared().getChannel().getTags());
        assertEquals(1, mEvents);
        // -1 is Activity.RESULT_OK.
        assertEquals(-1, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void editionChoice() {
        open(0);
        assertFalse(red(0) || red(1));
        tapLiege();
        NewsEdition e = TestSupport.edition(1);
        // On a first choice, all seven stored values follow the edition, the SSO edition id
        // included.
        assertEquals(asList(e.getEditionName(), "liege", e.getBaseUrlProd(), e.getBaseUrlStage(),
                        e.getPrimaryMenuFeedProd(), e.getPrimaryMenuFeedStage(), "liege"),
                asList(getPrefConfigEditionNameNews(c), getPrefConfigEditionIdNews(c), getPrefConfigBaseUrlProd(c),
                        getPrefConfigBaseUrlStage(c), getPrefConfigMenuPrimaryFeedProd(c),
                        getPrefConfigMenuPrimaryFeedStage(c), getPrefSSOEditionId(c)));
        assertEquals(NewsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterChoiceKeepsSsoEditionAndSwitchesPushTag() {
        TestSupport.chooseEdition(0);
        assertEquals(singleton("edition_charleroi"), UAirship.shared().getChannel().getTags());
        // With charleroi already chosen, the picker opens on page 1 with the first button
        // highlighted.
        open(1);
        assertTrue(red(0) && !red(1));
        tapLiege();
        assertEquals("liege", getPrefConfigEditionIdNews(c));
        // A later choice updates the news edition but keeps the SSO edition from the first choice.
        assertEquals("charleroi", getPrefSSOEditionId(c));
        // After a later choice no activity is started; only the first choice opens NewsActivity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
