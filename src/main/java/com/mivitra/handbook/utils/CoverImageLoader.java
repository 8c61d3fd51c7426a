/*
 * Loads an image URL into an ImageView with Glide, centre-cropped and cached on disk, showing an
 * hourglass drawable while loading and a cancel drawable on failure.
 */
package com.mivitra.handbook.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mivitra.handbook.R;

public class CoverImageLoader {

    public static void loadImage(Context context, String imageUrl, ImageView imageView) {
        // A null or empty URL starts no request, so the view is left as it is.
        if(!(imageUrl==null || imageUrl.isEmpty())){
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.cancel)
                    .placeholder(R.drawable.hourglass);

            Glide.with(context)
                    .load(imageUrl)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }
}
