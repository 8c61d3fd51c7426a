/*
 * Binds the party_item layout: a LinearLayout root with three TextViews and a CircularImageView,
 * exposed as final public fields. inflate creates the views and always passes the root to bind.
 * bind looks up the four children by ID in order and either builds the instance or throws, naming
 * the first missing ID. bind can also be called directly on a view that was inflated elsewhere.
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

public final class PartyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerItemCategory;

  @NonNull
  public final TextView customerItemDues;

  @NonNull
  public final TextView customerItemFullName;

  @NonNull
  public final CircularImageView customerItemPhoto;

  /**
   * Private and reached only from bind, so each field is set once, to a view that was found.
   */
  private PartyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customerItemCategory, @NonNull TextView customerItemDues,
      @NonNull TextView customerItemFullName, @NonNull CircularImageView customerItemPhoto) {
    this.rootView = rootView;
    this.customerItemCategory = customerItemCategory;
    this.customerItemDues = customerItemDues;
    this.customerItemFullName = customerItemFullName;
    this.customerItemPhoto = customerItemPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout parameters from that parent;
    // the addView below then attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.party_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block, leaving its ID in "id" for the error.
    int id;
    missingId: {
      id = R.id.customer_item_category;
      TextView customerItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (customerItemCategory == null) {
        break missingId;
      }

      id = R.id.customer_item_dues;
      TextView customerItemDues = ViewBindings.findChildViewById(rootView, id);
      if (customerItemDues == null) {
        break missingId;
      }

      id = R.id.customer_item_full_name;
      TextView customerItemFullName = ViewBindings.findChildViewById(rootView, id);
      if (customerItemFullName == null) {
        break missingId;
      }

      id = R.id.customer_item_photo;
      // The lookup is generic, so if the view with this ID is not a CircularImageView, the
      // assignment throws ClassCastException instead of reaching the missing-ID exception.
      CircularImageView customerItemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (customerItemPhoto == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found, so a wrong root
      // type still fails here.
      return new PartyItemBinding((LinearLayout) rootView, customerItemCategory, customerItemDues,
          customerItemFullName, customerItemPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
