/*
 * Gives typed access to the views of the activity_update_father_name layout: a back image, a
 * button and an EditText. inflate builds the layout and passes the root to bind. bind finds the
 * three children in order and throws on the first one missing. getRoot returns the top
 * LinearLayout.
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

public final class ActivityUpdateFatherNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView updateFatherNameBackBtn;

  @NonNull
  public final Button updateFatherNameBtn;

  @NonNull
  public final EditText updateFatherNameInputBox;

  /**
   * Private, so the only way to build an instance is through bind after every lookup has
   * succeeded. The views are stored as given.
   */
  private ActivityUpdateFatherNameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView updateFatherNameBackBtn, @NonNull Button updateFatherNameBtn,
      @NonNull EditText updateFatherNameInputBox) {
    this.rootView = rootView;
    this.updateFatherNameBackBtn = updateFatherNameBackBtn;
    this.updateFatherNameBtn = updateFatherNameBtn;
    this.updateFatherNameInputBox = updateFatherNameInputBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateFatherNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateFatherNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root. The parent, when given, only supplies
    // layout parameters, and the root is added to it below when requested.
    View root = inflater.inflate(R.layout.activity_update_father_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateFatherNameBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block, and id still holds that lookup's id. For
    // example, if update_father_name_btn is missing, the back image is found first and the error
    // names update_father_name_btn.
    missingId: {
      id = R.id.update_father_name_back_btn;
      ImageView updateFatherNameBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateFatherNameBackBtn == null) {
        break missingId;
      }

      id = R.id.update_father_name_btn;
      Button updateFatherNameBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateFatherNameBtn == null) {
        break missingId;
      }

      id = R.id.update_father_name_input_box;
      EditText updateFatherNameInputBox = ViewBindings.findChildViewById(rootView, id);
      if (updateFatherNameInputBox == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Another type throws ClassCastException.
      return new ActivityUpdateFatherNameBinding((LinearLayout) rootView, updateFatherNameBackBtn,
          updateFatherNameBtn, updateFatherNameInputBox);
    }
    // This line is reached only after a break, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
