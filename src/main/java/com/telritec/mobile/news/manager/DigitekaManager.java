/*
 * Looks up the device advertising ID and rewrites video URLs so they carry a consent string and
 * that ID. getAvertisingId starts a background lookup that writes the shared static
 * ADVERTISING_ID. addConsentCookie later reads that field, so a URL built before the lookup
 * finishes contains "/aaid/null". A single instance is created when the class loads.
 */
package com.telritec.mobile.news.manager;

import android.app.Activity;
import android.os.AsyncTask;

import com.telritec.mobile.common.manager.ImprovedCookieManager;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.helper.dpi.DPIHelper;
import com.telritec.mobile.news.interfaces.manager.IAdvertisingCallback;
import com.facebook.FacebookSdk;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class DigitekaManager {

    public static String ADVERTISING_ID;
    public static final String TAG = DigitekaManager.class.getSimpleName();

    private static DigitekaManager sInstance = new DigitekaManager();

    public static DigitekaManager getInstance() {
        return sInstance;
    }

    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * The callback runs on the background thread, and the field is written there with no
     * synchronization.
     */
    public void getAvertisingId() {
        getAAId(advertisingId -> {
            ADVERTISING_ID = advertisingId;
        });
    }

    /**
     * Example: extraction returns segment S and the euconsent-v2 cookie holds C. S then becomes
     * "zone/Z/gdprconsentstring/C/aaid/ID" when a valid zone Z is configured, and
     * "S/gdprconsentstring/C/aaid/ID" otherwise. With no cookie the consent part is empty, and
     * with no extracted segment the URL is returned unchanged.
     */
    public String addConsentCookie(final Activity activity, final String originUrl, final String currentUrl) {
        String consentSegment = "";
        final String extractUrlDigiteka = DPIHelper.extractUrlDigiteka(activity, currentUrl);
        if (ImprovedCookieManager.getCookie(originUrl, "euconsent-v2") != null) {
            consentSegment = "/gdprconsentstring/" + ImprovedCookieManager.getCookie(originUrl, "euconsent-v2");
        }
        if (extractUrlDigiteka != null && AppConfigurator.hasValidValue(AppConfigurator.getNewsArticleZoneDigiteka(activity))) {
            // replaceAll reads the extracted segment as a regular expression and replaces every
            // match in the URL.
            return currentUrl.replaceAll(extractUrlDigiteka, "zone/" + AppConfigurator.getNewsArticleZoneDigiteka(activity) + consentSegment + "/aaid/" + ADVERTISING_ID);
        } else if (extractUrlDigiteka != null) {
            return currentUrl.replaceAll(extractUrlDigiteka, extractUrlDigiteka + consentSegment + "/aaid/" + ADVERTISING_ID);
        }
        return currentUrl;
    }

    /********************* Private methods **********************/

    private static void getAAId(IAdvertisingCallback advertisingCallback) {
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                AdvertisingIdClient.Info adIdInfo = null;
                try {
                    adIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(FacebookSdk.getApplicationContext());
                    // The callback fires only when the lookup succeeds. On the caught exceptions
                    // nothing is reported, and ADVERTISING_ID keeps its previous value.
                    advertisingCallback.getAdvertisingId(adIdInfo.getId());
                } catch (GooglePlayServicesNotAvailableException | IOException | GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                }
                return adIdInfo != null ? adIdInfo.getId() : null;
            }
        };
        // Runs on the shared thread pool instead of the serial executor, so it does not queue
        // behind other AsyncTasks.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

}
