/*
 * Checks how DigitekaManager.addConsentCookie rewrites a video URL. The zone number becomes the
 * configured article zone, and the consent string from the origin's euconsent-v2 cookie plus the
 * advertising id are inserted after it. A URL without a zone comes back unchanged.
 */
package com.telritec.mobile.news;

import static org.junit.Assert.*;
import android.app.Activity;
import android.content.res.Resources;
import android.webkit.CookieManager;
import com.telritec.mobile.news.manager.DigitekaManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class DigitekaTest {
	@Test
	public void digiteka() {
		DigitekaManager d = DigitekaManager.getInstance();
		Activity a = Robolectric.buildActivity(Activity.class).get();
		DigitekaManager.ADVERTISING_ID = "A";
		String o = "http://o/";
		// With no euconsent-v2 cookie yet, only aaid/A follows the zone, and zone 7 becomes the
		// configured 13.
		assertEquals("http://v/zone/13/aaid/A/x", d.addConsentCookie(a, o, "http://v/zone/7/x"));
		CookieManager.getInstance().setCookie(o, "euconsent-v2=C");
		// Once the cookie is set, its value C is inserted as gdprconsentstring before aaid.
		assertEquals("http://v/zone/13/gdprconsentstring/C/aaid/A/x", d.addConsentCookie(a, o, "http://v/zone/7/x"));
		assertEquals("http://v/x", d.addConsentCookie(a, o, "http://v/x"));
		// An Activity whose article-zone text is empty, so the URL keeps its own zone 7.
		Activity noZone = new Activity() {
			@Override
			public Resources getResources() {
				return new Resources(a.getAssets(), null, null) {
					@Override
					public CharSequence getText(int id) {
						return id == R.string.conf__news__articleZoneDigiteka ? "" : a.getResources().getText(id);
					}
				};
			}
		};
		assertEquals("http://v/zone/7/gdprconsentstring/C/aaid/A/x", d.addConsentCookie(noZone, o, "http://v/zone/7/x"));
	}
}
