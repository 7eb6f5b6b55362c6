/*
 * Shows a developer-mode preference screen with the anonymous id, login id, login token and screen
 * resolution for support use. onCreate inflates the preference XML, looks up the four preferences
 * by key, and then gives each a summary and a click listener, so the lookups must come before the
 * configure calls. Tapping the anonymous id regenerates it, and tapping the resolution copies it
 * to the clipboard. Tapping the login id or token opens a dialog with the user's news and replica
 * access rights.
 */
package com.telritec.mobile.news.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.text.TextUtils;

import com.telritec.mobile.common.helper.ui.MaterialDialogHelper;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.enums.SSOService;
import com.telritec.mobile.news.helper.ui.UserMessageHelper;
import com.telritec.mobile.news.manager.UserManager;

/**
 * Fragment devmode info settings. Display information useful for the support and analytics.
 */
public class SettingsDevModeInfoFragment extends PreferenceFragment {

    // region Constants

    public static final String TAG = SettingsDevModeInfoFragment.class.getSimpleName();

    // endregion

    // region Variables

    private Preference mPreferenceAnonymousId;

    private Preference mPreferenceLoginId;

    /**
     * Login token row. It shares the access-rights click listener with the login id row rather
     * than copying the token.
     */
    private Preference mPreferenceLoginToken;

    private Preference mPreferenceScreenResolution;

    // endregion

    // region CStors

    public static SettingsDevModeInfoFragment newInstance() {
        // Returns a new fragment with no arguments, since all content is resolved in onCreate.
        return new SettingsDevModeInfoFragment();
    }

    // endregion

    // region Inherited Methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the fragment's preference manager exists before
        // addPreferencesFromResource inflates the XML.
        super.onCreate(savedInstanceState);

        // Load preference
        addPreferencesFromResource(R.xml.fragment_settings_devmode_info);

        // Init
        mPreferenceAnonymousId = findPreference(getString(R.string.pref__preference__anonymousId));
        mPreferenceLoginId = findPreference(getString(R.string.pref__preference__loginId));
        mPreferenceLoginToken = findPreference(getString(R.string.pref__preference__loginToken));
        mPreferenceScreenResolution = findPreference(getString(R.string.pref__preference__screenResolution));

        // Configure
        configurePreferenceAnonymousId();
        // Each configure method relies on its preference being found above, and findPreference
        // returns null for a key absent from the XML.
        configurePreferenceLoginId();
        configurePreferenceLoginToken();
        configurePreferenceScreenResolution();
    }

    // endregion

    // region Private methods

    private void configurePreferenceLoginId() {
        // Resolve login id
        String loginId = UserManager.getLoginId(getActivity());
        // TextUtils.isEmpty covers both null and an empty string, so either case shows the no-id
        // text instead of a blank summary.
        if (TextUtils.isEmpty(loginId)) {
            loginId = getString(R.string.settings__text__noId);
        }
        mPreferenceLoginId.setSummary(loginId);

        mPreferenceLoginId.setOnPreferenceClickListener(new OnLoginIdClickListener());
    }

    private void configurePreferenceLoginToken() {
        // Resolve login token
        String loginToken = UserManager.getLoginToken(getActivity());
        // The token row uses the same no-id placeholder as the login id row.
        if (TextUtils.isEmpty(loginToken)) {
            loginToken = getString(R.string.settings__text__noId);
        }
        mPreferenceLoginToken.setSummary(loginToken);

        mPreferenceLoginToken.setOnPreferenceClickListener(new OnLoginIdClickListener());
    }

    /**
     * The anonymous id is shown exactly as returned, with no empty-value fallback, unlike the
     * login rows.
     */
    private void configurePreferenceAnonymousId() {
        // Resolve Anonymous id
        mPreferenceAnonymousId.setSummary(UserManager.getAnonymousId(getActivity()));

        mPreferenceAnonymousId.setOnPreferenceClickListener(new OnAnonymousIdClickListener());
    }

    private void configurePreferenceScreenResolution() {
        // Resolve resolution
        mPreferenceScreenResolution.setSummary(getString(R.string.screen_size));
        // Tapping this row copies its title and its resolution summary to the clipboard.
        mPreferenceScreenResolution.setOnPreferenceClickListener(new OnCopyValueClickListener());
    }

    // endregion

    // region Private classes

    private class OnAnonymousIdClickListener implements Preference.OnPreferenceClickListener {

        /**
         * Resets the id, then reads it again so the summary shows the replacement value. Returning
         * true marks the click as handled.
         */
        @Override
        public boolean onPreferenceClick(Preference preference) {
            // Reset anonymous id
            UserManager.resetAnonymousId(getActivity());

            // Display new anonymous id
            mPreferenceAnonymousId.setSummary(UserManager.getAnonymousId(getActivity()));

            return true;
        }
    }

    private class OnCopyValueClickListener implements Preference.OnPreferenceClickListener {

        @Override
        public boolean onPreferenceClick(Preference preference) {
            // Copy value to the clipboard
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // The preference title becomes the clip label and the summary text becomes the clip
            // content.
            ClipData clip = ClipData.newPlainText(preference.getTitle(), preference.getSummary());
            clipboard.setPrimaryClip(clip);

            // Display an info message
            UserMessageHelper.showSnackBarInfo(getActivity(), R.string.message__devMode__valueCopyToClipboard);

            return true;
        }
    }

    private class OnLoginIdClickListener implements Preference.OnPreferenceClickListener {

        @Override
        public boolean onPreferenceClick(Preference preference) {
            // Display a dialog with the access rights information
            boolean hasNews = UserManager.hasAccessToService(getActivity(), SSOService.NEWS);
            boolean hasReplica = UserManager.hasAccessToService(getActivity(), SSOService.REPLICA);
            // The two booleans fill the placeholders of the access-rights message in order: news
            // first, then replica.
            String message = getString(R.string.dialog__accessRights__message, hasNews, hasReplica);

            MaterialDialogHelper.showAlertDialog(getActivity(),
                    getString(R.string.dialog__accessRights__title),
                    message,
                    null);

            return true;
        }
    }

    // endregion
}
