/*
 * Wraps the item layout: inflate builds its views, and bind finds the image view and the two text
 * views by ID under the root. The instance keeps final references, so callers reach these views
 * without repeated lookups. Both inflate overloads end in bind, so an instance exists only when
 * all three children are found and the root is a LinearLayout. A missing child throws an exception
 * naming its ID.
 */
package com.mivitra.handbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivitra.handbook.R;
import com.mivitra.handbook.utils.CircularImageView;

public final class ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView itemImg;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemValue;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup has succeeded.
   */
  private ItemBinding(@NonNull LinearLayout rootView, @NonNull CircularImageView itemImg,
      @NonNull TextView itemName, @NonNull TextView itemValue) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemName = itemName;
    this.itemValue = itemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built against it; attaching is
    // done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block, leaving its ID in "id" for the error.
    int id;
    missingId: {
      id = R.id.item_img;
      CircularImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_value;
      TextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      return new ItemBinding((LinearLayout) rootView, itemImg, itemName, itemValue);
    }
    // For example, if item_img is missing, id still holds R.id.item_img here and the message ends
    // in id/item_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
