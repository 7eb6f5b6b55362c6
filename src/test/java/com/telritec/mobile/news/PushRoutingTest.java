/*
 * Checks which activity PushsReceiver starts for each push payload, and whether the push manager's
 * bypass flag is set; the flag is read by reflection. push builds an intent from key/value pairs
 * and delivers it to the application. It returns the next activity started on the application, or
 * null when nothing was started.
 */
package com.telritec.mobile.news;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.*;
import com.telritec.mobile.news.factory.builder.PushManagerFactory;
import com.telritec.mobile.news.manager.PreferencesManager;
import com.telritec.mobile.news.receiver.PushsReceiver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PushRoutingTest {
	android.app.Application app = TestSupport.app();

	Intent push(String... e) {
		Intent i = new Intent();
		// The extras are read in pairs, so an odd count throws on the last key.
		for (int k = 0; k < e.length; k += 2) {
			i.putExtra(e[k], e[k + 1]);
		}
		new PushsReceiver().onReceive(app, i);
		return shadowOf(app).getNextStartedActivity();
	}

	void opens(String view, String screen) {
		assertTrue(push("view", view).getComponent().getClassName().endsWith(screen));
	}

	boolean bypass() {
		return ReflectionHelpers.getField(PushManagerFactory.getInstance(), "mByPassNormalNavigationAtStartup");
	}

	@Test
	public void pushRouting() {
		// An empty push starts nothing and leaves the bypass flag off.
		assertNull(push());
		assertFalse(bypass());
		// newsUrl is passed on as the url extra, and this push turns the bypass flag on.
		assertEquals("u", push("newsUrl", "u", "view", "login").getStringExtra("url"));
		assertTrue(bypass());
		opens("marketing", "SingleSubscriptionActivity");
		opens("marketing_abo_start", "SingleSubscriptionActivity");
		opens("login", "AuthenticationActivity");
		opens("alert", "AlertActivity");
	}

	@Test
	public void screenStrategyOpenedAndErrors() {
		Intent i = push("view", "x", "sectionId", "s", "editionCode", "liege");
		assertTrue(i.getComponent().getClassName().endsWith("NewsActivity"));
		assertEquals("s", i.getStringExtra("sectionId"));
		assertEquals("liege", PreferencesManager.getPrefConfigEditionIdNews(app));
		// Once an activity has been created, a push with an unknown view leaves the bypass flag
		// off.
		Robolectric.buildActivity(android.app.Activity.class).setup();
		push("view", "x");
		assertFalse(bypass());
		// A null context must not make the receiver throw.
		new PushsReceiver().onReceive(null, new Intent().putExtra("view", "news"));
	}
}
