/*
 * Lets the reader pick a news edition from a list of buttons, one per edition in the configured
 * news menu, with the current edition highlighted in red. A tap stores the chosen edition,
 * restyles the buttons, clears the menu and article caches, and may open a fresh NewsActivity. It
 * then posts MenuNewsUpdatedMessageEvent and finishes with RESULT_OK. When an edition is already
 * stored, the flipper opens on its preferences child. On smartphones the toolbar shows a red title
 * bar in place of the logo.
 */
package com.telritec.mobile.sudpresse.ena.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.telritec.mobile.common.entity.NavigationActivityType;
import com.telritec.mobile.common.helper.android.APIUpgradeHelper;
import com.telritec.mobile.news.activity.AbstractAdaptivePopupActivity;
import com.telritec.mobile.news.activity.NewsActivity;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.menu.NewsEdition;
import com.telritec.mobile.news.eventbus.MenuNewsUpdatedMessageEvent;
import com.telritec.mobile.news.helper.app.AppHelper;
import com.telritec.mobile.news.manager.PreferencesManager;
import com.telritec.mobile.news.manager.dpi.ArticlesManager;
import com.telritec.mobile.news.manager.menu.NewsMenuManager;
import com.telritec.mobile.news.sudpresse.ena.R;

import org.greenrobot.eventbus.EventBus;

public class EditionsActivity extends AbstractAdaptivePopupActivity {

    /** Layout control indexes */
    private static final int VIEW_FLIPPER__PREFERENCES = 1;

    /** Type of navigation for this activity */
    public static final NavigationActivityType NAVIGATION_TYPE = NavigationActivityType.PRESENT;


    /**
     * The button drawn as the current edition, or null when no edition matched in onCreate. In
     * that case the first click adopts the clicked button.
     */
    private Button mButtonMainEdition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewGroup container = getMainView().findViewById(R.id.container_buttons);
        ViewFlipper viewFlipperBody = getMainView().findViewById(R.id.viewFlipper);

        // Skipping to the preferences view if an edition is set
        if (PreferencesManager.getPrefConfigEditionIdNews(this) != null) {
            // Index 1 of the ViewFlipper. When no edition id is stored, the flipper keeps its
            // default first child.
            viewFlipperBody.setDisplayedChild(VIEW_FLIPPER__PREFERENCES);
        }

        // One inflated item per edition, added to the container in the order getNewsMenu returns
        // them.
        for (final NewsEdition lEdition :AppConfigurator.getNewsMenu(getActivity())) {
            ViewGroup buttonLayout = (ViewGroup) APIUpgradeHelper.inflate(getLayoutInflater(), R.layout.item_edition_button);
            Button button = buttonLayout.findViewById(R.id.button);
            button.setText(lEdition.getEditionName());
            // The listener keeps both the edition and its button so a click can store the one and
            // restyle the other.
            button.setOnClickListener(new OnButtonCLickListener(lEdition, button));
            // The current edition's button gets a red background and white text and is remembered
            // as the main button.
            if(AppHelper.isCurrentNewsEdition(this, lEdition)) {
                button.setBackgroundColor(getResources().getColor(R.color.sudpresse_red));
                button.setTextColor(getResources().getColor(R.color.white));
                mButtonMainEdition = button;
            }

            container.addView(buttonLayout);
        }

        // Only the non-tablet layout restyles the toolbar; the tablet popup keeps its toolbar
        // unchanged.
        if (!isTablet()) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.sudpresse_red));

            TextView toolbarTextView = findViewById(R.id.textView_toolbar);
            toolbarTextView.setText("Choix de l'édition");
            toolbarTextView.setTextColor(getResources().getColor(R.color.white));
            toolbarTextView.setVisibility(View.VISIBLE);
            findViewById(R.id.imageView_logo).setVisibility(View.GONE);
        }

    }



    @Override
    protected NavigationActivityType getNavigationActivityType() {
        return NAVIGATION_TYPE;
    }

    @Override
    public ActivityTheme getActivityTheme() {
        return ActivityTheme.DEFAULT;
    }

    @Override
    public int getSmartphoneLayoutResId() {
        return R.layout.activity_editions;
    }

    @Override
    public int getPopupLayoutResId() {
        return R.layout.include_editions;
    }

    @Override
    public int getBackgroundColorResId() {
        return R.color.screen__bgColor;
    }

    @Override
    protected boolean canHideToolbar() {
        return true;
    }

    @Override
    public int getActivityTitleResId() {
        return 0;
    }

    @Override
    public boolean hasPopupContentScrollView() {
        return true;
    }

    @Override
    public boolean hasPopupDefaultPadding() {
        return false;
    }

    private class OnButtonCLickListener implements View.OnClickListener {
        private Button mButton;
        private NewsEdition mNewsEdition;

        OnButtonCLickListener(NewsEdition pNewsEdition, Button pButton) {
            mButton = pButton;
            mNewsEdition = pNewsEdition;
        }
        @Override
        public void onClick(View v) {
            // Read before updateNewsEdition runs, so it reflects whether a custom production base
            // URL preference was absent at the moment of the click.
            boolean lProd = PreferencesManager.getPrefConfigBaseUrlProd(v.getContext()) == null;
            AppHelper.updateNewsEdition(v.getContext(), mNewsEdition);
            // switch buttons
            mButton.setBackgroundColor(getResources().getColor(R.color.sudpresse_red));
            mButton.setTextColor(getResources().getColor(R.color.white));
            // When no button was highlighted yet, the clicked button becomes the main button and
            // keeps the selected colors.
            if(mButtonMainEdition == null) {
                mButtonMainEdition = mButton;
                mButtonMainEdition.setBackgroundColor(getResources().getColor(R.color.sudpresse_red));
                mButtonMainEdition.setTextColor(getResources().getColor(R.color.white));
            } else {
              // Otherwise the previously highlighted button is reset to the unselected drawable
              // with red text.
              mButtonMainEdition.setBackground(getResources().getDrawable(R.drawable.button_edition_bg_unselected));
              mButtonMainEdition.setTextColor(getResources().getColor(R.color.sudpresse_red));
            }

            // Both caches hold data for the old edition, so they are cleared before any screen
            // reloads.
            NewsMenuManager.getInstance().clearCache(); // memory cache of menu will now be invalid.
            ArticlesManager.getInstance().clearCache(); // need to reload new data
            // A new NewsActivity is started only when no custom base URL preference was set,
            // forcing a full redraw.
            if (lProd) {
                startActivity(new Intent(v.getContext(), NewsActivity.class), NewsActivity.NAVIGATION_TYPE); //!\ Force redrawing in a fresh activity
            }

            // Subscribers are told the news menu changed. RESULT_OK then reports the selection to
            // the caller before the screen closes.
            EventBus.getDefault().post(new MenuNewsUpdatedMessageEvent());
            setResult(RESULT_OK);
            finish();
        }
    }
}
