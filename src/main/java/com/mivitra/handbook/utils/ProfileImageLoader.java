/*
 * Loads a URL with Glide into a CircularImageView, centre-cropped and disk-cached, with an
 * hourglass while loading and a cancel drawable on failure, so the result is drawn round.
 */
package com.mivitra.handbook.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mivitra.handbook.R;

public class ProfileImageLoader {

    public static void loadImage(Context context, String imageUrl, CircularImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.cancel)
                .placeholder(R.drawable.hourglass);

        // Unlike CoverImageLoader, the URL is passed to Glide without a null or empty check.
        Glide.with(context)
                .load(imageUrl)
                .apply(requestOptions)
                .into(imageView);
    }
}
