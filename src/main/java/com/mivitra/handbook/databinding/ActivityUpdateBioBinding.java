/*
 * Gives typed access to the views of the activity_update_bio layout: a name text, a back image, a
 * count text, a start icon, a button and an EditText. inflate creates the tree and calls bind.
 * bind resolves the six children by id in a fixed order and builds the binding only when all of
 * them are found. getRoot returns the top LinearLayout.
 */
package com.mivitra.handbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivitra.handbook.R;

public final class ActivityUpdateBioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerFullName;

  @NonNull
  public final ImageView updateBioBackBtn;

  @NonNull
  public final TextView updateBioBoxEndCount;

  @NonNull
  public final ImageView updateBioBoxStartIcon;

  @NonNull
  public final Button updateBioBtn;

  @NonNull
  public final EditText updateBioInputBox;

  /**
   * Private, so an instance is made only by bind after all six views are found. The values are
   * stored unchanged.
   */
  private ActivityUpdateBioBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customerFullName, @NonNull ImageView updateBioBackBtn,
      @NonNull TextView updateBioBoxEndCount, @NonNull ImageView updateBioBoxStartIcon,
      @NonNull Button updateBioBtn, @NonNull EditText updateBioInputBox) {
    this.rootView = rootView;
    this.customerFullName = customerFullName;
    this.updateBioBackBtn = updateBioBackBtn;
    this.updateBioBoxEndCount = updateBioBoxEndCount;
    this.updateBioBoxStartIcon = updateBioBoxStartIcon;
    this.updateBioBtn = updateBioBtn;
    this.updateBioInputBox = updateBioInputBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBioBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root. The optional
    // parent only supplies layout parameters, and the root is added to it afterwards when
    // requested.
    View root = inflater.inflate(R.layout.activity_update_bio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBioBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it identifies the missing view.
    int id;
    // The first null lookup breaks out of this block and skips the return. For example, if
    // update_bio_box_end_count is missing, the first two lookups succeed and the error names that
    // id.
    missingId: {
      id = R.id.customer_full_name;
      TextView customerFullName = ViewBindings.findChildViewById(rootView, id);
      if (customerFullName == null) {
        break missingId;
      }

      id = R.id.update_bio_back_btn;
      ImageView updateBioBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBioBackBtn == null) {
        break missingId;
      }

      id = R.id.update_bio_box_end_count;
      TextView updateBioBoxEndCount = ViewBindings.findChildViewById(rootView, id);
      if (updateBioBoxEndCount == null) {
        break missingId;
      }

      id = R.id.update_bio_box_start_icon;
      ImageView updateBioBoxStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (updateBioBoxStartIcon == null) {
        break missingId;
      }

      id = R.id.update_bio_btn;
      Button updateBioBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBioBtn == null) {
        break missingId;
      }

      id = R.id.update_bio_input_box;
      EditText updateBioInputBox = ViewBindings.findChildViewById(rootView, id);
      if (updateBioInputBox == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException.
      return new ActivityUpdateBioBinding((LinearLayout) rootView, customerFullName,
          updateBioBackBtn, updateBioBoxEndCount, updateBioBoxStartIcon, updateBioBtn,
          updateBioInputBox);
    }
    // Reached only by a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
