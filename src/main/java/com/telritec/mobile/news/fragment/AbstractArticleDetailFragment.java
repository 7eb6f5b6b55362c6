package com.telritec.mobile.news.fragment;

import androidx.fragment.app.Fragment;

/**
 * An article's detail screen, as given by the look and feel.
 */
public abstract class AbstractArticleDetailFragment extends Fragment {
}
