/*
 * Base for the app's screens. It starts other activities with a transition chosen by
 * NavigationActivityType and exposes tablet and smartphone checks. PUSH slides the new screen in
 * from the right, PRESENT slides it up from the bottom over a screen that stays in place, and MENU
 * swaps screens with no animation. A subclass that returns MENU from getNavigationActivityType
 * also finishes with no animation.
 */
package com.telritec.mobile.news.activity;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.common.helper.AppHelper;
import com.telritec.mobile.news.R;

public abstract class AbstractBaseActivity extends AppCompatActivity {

    // region Navigation

    protected NavigationActivityType getNavigationActivityType() {
        return NavigationActivityType.PUSH;
    }

    public void startActivity(Intent intent, NavigationActivityType navigationActivityType) {
        startActivity(intent);
        switch (navigationActivityType) {
            case PUSH:
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case PRESENT:
                overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
                break;
            // MENU falls here, and the pair (0, 0) disables both the enter and exit animation.
            default:
                overridePendingTransition(0, 0);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The override comes after super.finish so that it applies to this exit.
        if (getNavigationActivityType() == NavigationActivityType.MENU) {
            overridePendingTransition(0, 0);
        }
    }

    // endregion

    // region Device

    public boolean isTablet() {
        return AppHelper.isTablet(this);
    }

    public boolean isSmartphone() {
        return !isTablet();
    }

    // endregion
}
