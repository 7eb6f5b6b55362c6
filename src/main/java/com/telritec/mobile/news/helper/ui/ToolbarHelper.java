/*
 * Sets up the app's shared toolbar in one call. It sets the up button, chooses between a logo
 * image and a text title, applies the background colour and picks a dark or light style for the
 * app bar. It then tints the status bar from the same colour name. The logo is shown when
 * displayToolbarLogo is true or when no title is given, so a title appears only when the flag is
 * false and the title is non-null. Both private helpers switch the same two child views,
 * textView_toolbar and imageView_logo, so the toolbar layout must contain both.
 */
package com.telritec.mobile.news.helper.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.telritec.mobile.common.helper.ui.WindowHelper;
import com.telritec.mobile.common.manager.AppConfigurator;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.factory.builder.LookAndFeelFactory;
import com.telritec.mobile.news.manager.ThemeManager;
import com.google.android.material.appbar.AppBarLayout;

public class ToolbarHelper {

    /**
     * Method to set differents attribute into our universal toolbar
     *
     * @param activity                   activity
     * @param appBarLayout               appBarLayout
     * @param supportActionBar           supportActionBar
     * @param toolbar                    toolbar
     * @param displayToolbarLogo         displayToolbarLogo
     * @param displayImageToolbarBack    displayImageToolbarBack
     * @param toolbarTitle               toolbarTitle
     * @param toolbarBackgroundColorName toolbarBackgroundColorName
     */
    public static void setUniversalToolbarTheme(final Activity activity,
                                                final AppBarLayout appBarLayout,
                                                final ActionBar supportActionBar,
                                                final Toolbar toolbar,
                                                final boolean displayToolbarLogo,
                                                final boolean displayImageToolbarBack,
                                                final String toolbarTitle,
                                                final String toolbarBackgroundColorName) {
        // Back button
        supportActionBar.setDisplayHomeAsUpEnabled(displayImageToolbarBack);
        // Logo
        if (displayToolbarLogo) {
            displayToolbarLogo(toolbar, supportActionBar);
        } else if (toolbarTitle != null) {
            displayToolbarTitle(activity, toolbar, toolbarTitle);
        } else {
            // No title was supplied, so this falls back to the logo, the same as when
            // displayToolbarLogo is true.
            displayToolbarLogo(toolbar, supportActionBar);
        }
        // Background color
        LookAndFeelFactory.getInstance().setBackgroundToolbar(activity, toolbar, toolbarBackgroundColorName);
        // Dark- Light theme
        if (appBarLayout != null) {
            // The enum constant comes from the common AppConfigurator, while the configured theme
            // is read through the news AppConfigurator for this activity. The style is set on the
            // app bar's own context and is skipped when appBarLayout is null.
            if (AppConfigurator.AppTheme.DARK
                    == com.telritec.mobile.news.app.AppConfigurator.getGeneralDesignTheme(activity)) {
                appBarLayout.getContext().setTheme(R.style.AppTheme_ToolbarDark);
            } else {
                appBarLayout.getContext().setTheme(R.style.AppTheme_ToolbarLight);
            }
        }
        // Status bar
        WindowHelper.setStatusBarColor(activity, ThemeManager.getStatusBackgroundColor(activity, toolbarBackgroundColorName));
    }

    /********************* Private methods **********************/

    private static void displayToolbarLogo(final Toolbar toolbar, final ActionBar supportActionBar) {
        // Both the toolbar's title and the action bar's title display are cleared, so no default
        // title text shows next to the logo image.
        toolbar.setTitle("");
        supportActionBar.setDisplayShowTitleEnabled(false);
        toolbar.findViewById(R.id.textView_toolbar).setVisibility(View.GONE);
        toolbar.findViewById(R.id.imageView_logo).setVisibility(View.VISIBLE);
    }

    /**
     * This is the reverse of displayToolbarLogo: it hides the logo, shows the text view and sets
     * its text and its font colour from ThemeManager for this context.
     */
    private static void displayToolbarTitle(final Context context, final Toolbar toolbar, final String toolbarTitle) {
        final TextView textViewLogo = toolbar.findViewById(R.id.textView_toolbar);
        toolbar.findViewById(R.id.imageView_logo).setVisibility(View.GONE);
        toolbar.findViewById(R.id.textView_toolbar).setVisibility(View.VISIBLE);
        textViewLogo.setText(toolbarTitle);
        textViewLogo.setTextColor(ThemeManager.getToolbarTitleFontColor(context));
    }
}
