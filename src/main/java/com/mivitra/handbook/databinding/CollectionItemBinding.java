/*
 * Binds the collection_item layout, whose root is a RelativeLayout, to four TextViews and a
 * CircularImageView from the app's utils package. inflate creates the tree and passes it to bind.
 * bind finds every view by id and constructs the binding only when all five are present; otherwise
 * it throws, naming the first id that is missing. Unlike the LinearLayout-rooted bindings, the
 * root here is typed and cast as RelativeLayout.
 */
package com.mivitra.handbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivitra.handbook.R;
import com.mivitra.handbook.utils.CircularImageView;

@SuppressWarnings("all")
public final class CollectionItemBinding implements ViewBinding {
  /**
   * RelativeLayout rather than LinearLayout, matching the cast in bind and the return type of
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView collectionItemFilterDate;

  @NonNull
  public final TextView customerItemCategory;

  @NonNull
  public final TextView customerItemDues;

  @NonNull
  public final TextView customerItemFullName;

  /**
   * Looked up with the CircularImageView type, so the layout must declare that class for this id.
   */
  @NonNull
  public final CircularImageView customerItemPhoto;

  private CollectionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView collectionItemFilterDate, @NonNull TextView customerItemCategory,
      @NonNull TextView customerItemDues, @NonNull TextView customerItemFullName,
      @NonNull CircularImageView customerItemPhoto) {
    this.rootView = rootView;
    this.collectionItemFilterDate = collectionItemFilterDate;
    this.customerItemCategory = customerItemCategory;
    this.customerItemDues = customerItemDues;
    this.customerItemFullName = customerItemFullName;
    this.customerItemPhoto = customerItemPhoto;
  }

  /**
   * Returns the RelativeLayout root so callers do not need to cast the View from ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the collection_item root that bind
    // needs; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.collection_item, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing the five ids, or bind throws ClassCastException
   * or NullPointerException.
   */
  @NonNull
  public static CollectionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.collection_item_filter_date;
      TextView collectionItemFilterDate = ViewBindings.findChildViewById(rootView, id);
      if (collectionItemFilterDate == null) {
        break missingId;
      }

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

      // The photo is checked last, so a missing photo is reported only after the four TextViews
      // have been found.
      id = R.id.customer_item_photo;
      CircularImageView customerItemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (customerItemPhoto == null) {
        break missingId;
      }

      return new CollectionItemBinding((RelativeLayout) rootView, collectionItemFilterDate,
          customerItemCategory, customerItemDues, customerItemFullName, customerItemPhoto);
    }
    // Example: if customer_item_dues is absent, the third check breaks with id equal to
    // R.id.customer_item_dues, and the full name and photo are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
