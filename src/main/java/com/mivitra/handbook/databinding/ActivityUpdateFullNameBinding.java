/*
 * Gives typed access to the views of the activity_update_full_name layout: a back image, a button
 * and an EditText. inflate creates the layout, and bind looks up each child by id in order. bind
 * builds the binding only when all three are present and otherwise throws, naming the first
 * missing id. getRoot returns the top LinearLayout.
 */
package com.mivitra.handbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivitra.handbook.R;

public final class ActivityUpdateFullNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.update_name_back_btn, whose name does not match the layout's name.
   */
  @NonNull
  public final ImageView updateNameBackBtn;

  @NonNull
  public final Button updateNameBtn;

  @NonNull
  public final EditText updateNameInputBox;

  private ActivityUpdateFullNameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView updateNameBackBtn, @NonNull Button updateNameBtn,
      @NonNull EditText updateNameInputBox) {
    this.rootView = rootView;
    this.updateNameBackBtn = updateNameBackBtn;
    this.updateNameBtn = updateNameBtn;
    this.updateNameInputBox = updateNameInputBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateFullNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateFullNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the result is the layout root. A given parent only supplies
    // layout parameters, and the root is attached afterwards when asked.
    View root = inflater.inflate(R.layout.activity_update_full_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateFullNameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it naming the view that was not found. If both
    // update_name_btn and update_name_input_box are missing, the error names update_name_btn.
    missingId: {
      id = R.id.update_name_back_btn;
      ImageView updateNameBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateNameBackBtn == null) {
        break missingId;
      }

      id = R.id.update_name_btn;
      Button updateNameBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateNameBtn == null) {
        break missingId;
      }

      id = R.id.update_name_input_box;
      EditText updateNameInputBox = ViewBindings.findChildViewById(rootView, id);
      if (updateNameInputBox == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other type throws ClassCastException.
      return new ActivityUpdateFullNameBinding((LinearLayout) rootView, updateNameBackBtn,
          updateNameBtn, updateNameInputBox);
    }
    // This line runs only after a break, with id holding the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
