package com.telritec.mobile.news.fragment;

import androidx.fragment.app.Fragment;

/**
 * A section shown as a fragment (none in the current look and feels).
 */
public abstract class AbstractSectionFragment extends Fragment {
}
