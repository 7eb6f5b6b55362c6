/*
 * Hosts the preference screen as a platform fragment filling the content area. The fragment loads
 * the preferences from XML and drops the edition entry when the navigation factory does not handle
 * it. It also opens the developer info fragment on top, and Back returns to the list.
 */
package com.telritec.mobile.news.activity;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.telritec.mobile.news.R;
import com.telritec.mobile.news.factory.builder.NavigationFactory;
import com.telritec.mobile.news.fragment.SettingsDevModeInfoFragment;

public class SettingsActivity extends AbstractBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null state means the fragment manager has already restored SettingsFragment, and
        // replacing it again would throw that restored instance away.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
        }
    }

    public static class SettingsFragment extends PreferenceFragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.settings);

            // The entry stays only when the navigation factory handles it
            Preference edition = findPreference(getString(R.string.pref__preference__edition));
            if (!NavigationFactory.getInstance().onSettingsEditionSelected(getActivity(), edition)) {
                getPreferenceScreen().removePreference(edition);
            }

            // Returning true marks the click as handled. The tag lets the info fragment be found
            // later by SettingsDevModeInfoFragment.TAG.
            findPreference(getString(R.string.pref__preference__devModeInfo)).setOnPreferenceClickListener(preference -> {
                getFragmentManager().beginTransaction()
                        .replace(android.R.id.content, SettingsDevModeInfoFragment.newInstance(), SettingsDevModeInfoFragment.TAG)
                        .addToBackStack(null)
                        .commit();
                return true;
            });
        }
    }
}
