/*
 * Wraps the image-view layout, a LinearLayout holding three ImageViews, in typed references.
 * inflate builds the tree from R.layout.activity_image_view and optionally attaches it to a
 * parent. bind then fetches each view by ID in order and either returns a binding or throws,
 * naming the first ID not found.
 */
package com.mivitra.handbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivitra.handbook.R;

/**
 * Built only through bind, because the constructor is private, so all three view fields are
 * non-null in any instance.
 */
public final class ActivityImageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewBackBtn;

  @NonNull
  public final ImageView imageViewImg;

  @NonNull
  public final ImageView imageViewNoImage;

  private ActivityImageViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewBackBtn, @NonNull ImageView imageViewImg,
      @NonNull ImageView imageViewNoImage) {
    this.rootView = rootView;
    this.imageViewBackBtn = imageViewBackBtn;
    this.imageViewImg = imageViewImg;
    this.imageViewNoImage = imageViewNoImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching happens below, so bind gets the layout's
    // root. Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Checked in the order back button, image, no-image. With both the image and the no-image
      // view absent, only image_view_img is reported.
      id = R.id.image_view_back_btn;
      ImageView imageViewBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackBtn == null) {
        break missingId;
      }

      id = R.id.image_view_img;
      ImageView imageViewImg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewImg == null) {
        break missingId;
      }

      id = R.id.image_view_no_image;
      ImageView imageViewNoImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityImageViewBinding((LinearLayout) rootView, imageViewBackBtn, imageViewImg,
          imageViewNoImage);
    }
    // The message ends with the ID's full name, for example
    // "com.mivitra.handbook:id/image_view_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
