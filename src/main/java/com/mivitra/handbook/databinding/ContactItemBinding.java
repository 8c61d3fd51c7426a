/*
 * Binds the contact_item layout, a LinearLayout with a name TextView, a number TextView and a
 * CircularImageView, to typed final fields. inflate builds the tree and hands its root to bind.
 * bind looks up the three views by id and returns a complete binding, or throws
 * NullPointerException with the name of the first missing id.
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

@SuppressWarnings("all")
public final class ContactItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactItemName;

  @NonNull
  public final TextView contactItemNumber;

  @NonNull
  public final CircularImageView contactItemPhoto;

  /**
   * Private, so every instance comes from bind, and its three fields are already known to be
   * non-null.
   */
  private ContactItemBinding(@NonNull LinearLayout rootView, @NonNull TextView contactItemName,
      @NonNull TextView contactItemNumber, @NonNull CircularImageView contactItemPhoto) {
    this.rootView = rootView;
    this.contactItemName = contactItemName;
    this.contactItemNumber = contactItemNumber;
    this.contactItemPhoto = contactItemPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root rather than parent, so bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.contact_item, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root, because it is cast when the binding is
   * built.
   */
  @NonNull
  public static ContactItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.contact_item_name;
      TextView contactItemName = ViewBindings.findChildViewById(rootView, id);
      if (contactItemName == null) {
        break missingId;
      }

      id = R.id.contact_item_number;
      TextView contactItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactItemNumber == null) {
        break missingId;
      }

      // The photo must be a CircularImageView in the layout, because the lookup result is typed as
      // one.
      id = R.id.contact_item_photo;
      CircularImageView contactItemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (contactItemPhoto == null) {
        break missingId;
      }

      return new ContactItemBinding((LinearLayout) rootView, contactItemName, contactItemNumber,
          contactItemPhoto);
    }
    // Example: if contact_item_number is missing, the name is found, the second check breaks with
    // id equal to R.id.contact_item_number, and the photo is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
