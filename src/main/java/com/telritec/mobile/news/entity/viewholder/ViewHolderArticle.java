/*
 * Row holder for an article that finds its title, meta, picture and subscriber views once, at
 * creation. findViewById gives null for an id the row layout lacks, and adapters such as the live
 * one call methods on imageViewPicture, so their layouts need that view.
 */
package com.telritec.mobile.news.entity.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telritec.mobile.news.R;

public class ViewHolderArticle extends RecyclerView.ViewHolder {

    public final TextView textViewTitle;
    public final TextView textViewMeta;
    public final ImageView imageViewPicture;
    public final ImageView imageViewSubscriber;

    public ViewHolderArticle(View itemView) {
        super(itemView);
        textViewTitle = itemView.findViewById(R.id.textView_title);
        textViewMeta = itemView.findViewById(R.id.textView_meta);
        imageViewPicture = itemView.findViewById(R.id.imageView_picture);
        imageViewSubscriber = itemView.findViewById(R.id.imageView_subscriber);
    }
}
