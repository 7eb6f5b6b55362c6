/*
 * Common base type for article detail fragments, adding nothing to the AndroidX Fragment.
 */
package com.telritec.mobile.news.fragment;

import androidx.fragment.app.Fragment;

public abstract class AbstractArticleDetailFragment extends Fragment {
}
