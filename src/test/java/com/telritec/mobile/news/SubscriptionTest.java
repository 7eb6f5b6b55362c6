/*
 * Tests what the subscribe buttons start. click builds a fresh single-subscription marketing
 * activity, presses subscribe and returns the intent it started. clickWith first installs a
 * package with the given version code, because that version decides the target. subscriptionClick
 * uses the factory that the application registers. defaultClick switches FactoryManager to the
 * default subscription factory and also covers the tablet animation and an open session.
 */
package com.telritec.mobile.news;

import static com.telritec.mobile.news.NewspaperDownloadTest.snack;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.*;
import android.net.Uri;
import android.view.ViewGroup;
import com.telritec.mobile.news.activity.*;
import com.telritec.mobile.news.manager.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
	static final String APP = "com.telritec.mobile.sudpresse";
	PackageManager pm = TestSupport.app().getPackageManager();
	Activity a;

	Intent click() {
		a = Robolectric.buildActivity(MarketingSingleSubscriptionActivity.class).setup().get();
		a.findViewById(R.id.button_subscribe).performClick();
		return shadowOf(a).getNextStartedActivity();
	}

	Intent clickWith(int v) {
		PackageInfo p = new PackageInfo();
		p.packageName = APP;
		p.versionCode = v;
		shadowOf(pm).installPackage(p);
		return click();
	}

	@Test
	public void subscriptionClick() {
		// With no package installed, the button opens the store details link.
		assertEquals("market://details?id=" + APP, click().getDataString());
		// Version 5999999 still gets the store link. Version 6000000 opens the app's subscription
		// link in a new task.
		assertEquals("market://details?id=" + APP, clickWith(5999999).getDataString());
		Intent i = clickWith(6000000);
		assertEquals("sudinfo://view/subscription", i.getDataString());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, i.getFlags());
		// Once activity checking is on, starting an intent that nothing resolves fails. The store
		// link below then gives way to the web store page that is registered as resolvable.
		shadowOf(TestSupport.app()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + APP));
		shadowOf(pm).addResolveInfoForIntent(web, new ResolveInfo());
		// filterEquals compares action, data, type, component and categories, but not flags or
		// extras.
		assertTrue(web.filterEquals(clickWith(1)));
	}

	@Test
	public void defaultClick() {
		FactoryManager.setSubscriptionManagerFactory(com.telritec.mobile.news.factory.impl.subscription.DefaultSubscriptionFactoryImpl.class);
		// Without a session, the default factory opens authentication sliding in from the right.
		// The sw600dp qualifier switches it to sliding in from the bottom.
		assertTrue(click().getComponent().getClassName().endsWith("AuthenticationActivity"));
		assertEquals(R.anim.slide_in_right, shadowOf(a).getPendingTransitionEnterAnimationResourceId());
		RuntimeEnvironment.setQualifiers("sw600dp");
		click();
		assertEquals(R.anim.slide_in_bottom, shadowOf(a).getPendingTransitionEnterAnimationResourceId());
		// With a session open, the click starts nothing, logs begin_checkout and shows the
		// purchase-unavailable snackbar.
		SSOManager.openSession(a, "id", "token");
		assertNull(click());
		assertTrue(org.robolectric.shadows.ShadowLog.getLogs().toString().contains("begin_checkout"));
		snack(a, R.string.message__store__purchase_unavailable);
	}

	@Test
	public void multipleSubscriptionsScreen() {
		a = Robolectric.buildActivity(MarketingMultipleSubscriptionsActivity.class).setup().get();
		ViewGroup b = a.findViewById(R.id.container_products);
		// One product is listed, and tapping it shows the purchase-unavailable snackbar.
		assertEquals(1, b.getChildCount());
		b.getChildAt(0).performClick();
		snack(a, R.string.message__store__purchase_unavailable);
	}
}
