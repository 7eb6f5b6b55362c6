package com.telritec.mobile.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.menu.NewsEdition;
import com.telritec.mobile.news.helper.app.AppHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import dpi.DpiServer;

/**
 * What the tests share: the content server stand-in, the main looper that Volley answers on, the editions, and the
 * activities that the app starts.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the content server stand-in (once per JVM) on the port that conf__news__menu.json names. */
    public static void serve() {
        try {
            DpiServer.start(8181);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds or five seconds have passed. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static NewsEdition edition(int index) {
        return AppConfigurator.getNewsMenu(app()).get(index);
    }

    /** Stores the edition as the app does when the reader picks it. */
    public static void chooseEdition(int index) {
        AppHelper.updateNewsEdition(app(), edition(index));
    }

    /** Builds and shows the activity that {@code from} started last. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> next = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(next, intent).setup().get();
    }
}
