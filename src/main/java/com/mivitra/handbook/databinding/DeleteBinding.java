/*
 * Binds the delete layout, a LinearLayout with a cancel Button and a delete Button, to two typed
 * final fields. inflate builds the tree and passes it to bind. bind finds both buttons by id and
 * either returns the binding or throws NullPointerException naming the first id it could not find.
 */
package com.mivitra.handbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivitra.handbook.R;

@SuppressWarnings("all")
public final class DeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deleteItemCancelBtn;

  @NonNull
  public final Button deleteItemDeleteBtn;

  /**
   * Private; bind passes the two buttons only after both have been found.
   */
  private DeleteBinding(@NonNull LinearLayout rootView, @NonNull Button deleteItemCancelBtn,
      @NonNull Button deleteItemDeleteBtn) {
    this.rootView = rootView;
    this.deleteItemCancelBtn = deleteItemCancelBtn;
    this.deleteItemDeleteBtn = deleteItemDeleteBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached, with no parent, so the caller decides where getRoot() is placed.
   */
  @NonNull
  public static DeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the result as the delete layout root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding both button ids, or this throws.
   */
  @NonNull
  public static DeleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.delete_item_cancel_btn;
      Button deleteItemCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteItemCancelBtn == null) {
        break missingId;
      }

      // Checked only after the cancel button is found, so when both are missing the error names
      // the cancel id.
      id = R.id.delete_item_delete_btn;
      Button deleteItemDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteItemDeleteBtn == null) {
        break missingId;
      }

      return new DeleteBinding((LinearLayout) rootView, deleteItemCancelBtn, deleteItemDeleteBtn);
    }
    // Example: with the cancel button present and delete_item_delete_btn absent, id equals
    // R.id.delete_item_delete_btn here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
