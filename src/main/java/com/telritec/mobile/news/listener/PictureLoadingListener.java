package com.telritec.mobile.news.listener;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Shows the picture once loaded (faded in when asked) and hides its view on failure when asked.
 */
public class PictureLoadingListener implements ImageLoadingListener {

    private final ImageView mImageView;
    private final boolean mFadeIn;
    private final boolean mHideOnFailure;

    public PictureLoadingListener(final ImageView imageView, final boolean fadeIn, final boolean hideOnFailure) {
        mImageView = imageView;
        mFadeIn = fadeIn;
        mHideOnFailure = hideOnFailure;
    }

    @Override
    public void onLoadingStarted(final String imageUri, final View view) {
    }

    @Override
    public void onLoadingFailed(final String imageUri, final View view, final FailReason failReason) {
        if (mHideOnFailure) {
            mImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage) {
        mImageView.setVisibility(View.VISIBLE);
        if (mFadeIn) {
            mImageView.setAlpha(0f);
            mImageView.animate().alpha(1f);
        }
    }

    @Override
    public void onLoadingCancelled(final String imageUri, final View view) {
    }
}
