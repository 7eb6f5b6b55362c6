/*
 * Image loading listener that shows an image view once its bitmap arrives, optionally fading it in
 * from transparent, and optionally hides it when loading fails. It always acts on the view given
 * at construction, not on the view the loader passes to each callback.
 */
package com.telritec.mobile.news.listener;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class PictureLoadingListener extends SimpleImageLoadingListener {

    private final ImageView mImageView;
    private final boolean mFadeIn;
    private final boolean mHideOnFailure;

    public PictureLoadingListener(ImageView imageView, boolean fadeIn, boolean hideOnFailure) {
        mImageView = imageView;
        mFadeIn = fadeIn;
        mHideOnFailure = hideOnFailure;
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Without hideOnFailure the view keeps whatever it showed before.
        if (mHideOnFailure) {
            mImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        mImageView.setVisibility(View.VISIBLE);
        if (mFadeIn) {
            // Alpha is reset to 0 first, so every completed load fades in, even when the view was
            // already fully visible.
            mImageView.setAlpha(0f);
            mImageView.animate().alpha(1f);
        }
    }
}
