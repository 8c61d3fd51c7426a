/*
 * Binds the activity_update_type layout, a LinearLayout holding a back image, a button and a
 * Spinner, to typed final fields. inflate builds the tree and passes its root to bind. bind looks
 * the three views up by id, one after another, and constructs the binding only when none is
 * missing; otherwise it throws with the name of the first absent id.
 */
package com.mivitra.handbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivitra.handbook.R;

@SuppressWarnings("all")
public final class ActivityUpdateTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView updateTypeBackBtn;

  @NonNull
  public final Button updateTypeBtn;

  @NonNull
  public final Spinner updateTypeInputBox;

  /**
   * Only bind calls this, after each view has been found, so the fields are never null.
   */
  private ActivityUpdateTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView updateTypeBackBtn, @NonNull Button updateTypeBtn,
      @NonNull Spinner updateTypeInputBox) {
    this.rootView = rootView;
    this.updateTypeBackBtn = updateTypeBackBtn;
    this.updateTypeBtn = updateTypeBtn;
    this.updateTypeInputBox = updateTypeInputBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root, not
    // parent; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_update_type, parent, false);
    // A true flag with a null parent fails here at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that contains all three ids; otherwise the cast throws
   * ClassCastException, or the lookup throws NullPointerException.
   */
  @NonNull
  public static ActivityUpdateTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.update_type_back_btn;
      ImageView updateTypeBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateTypeBackBtn == null) {
        break missingId;
      }

      id = R.id.update_type_btn;
      Button updateTypeBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateTypeBtn == null) {
        break missingId;
      }

      id = R.id.update_type_input_box;
      Spinner updateTypeInputBox = ViewBindings.findChildViewById(rootView, id);
      if (updateTypeInputBox == null) {
        break missingId;
      }

      return new ActivityUpdateTypeBinding((LinearLayout) rootView, updateTypeBackBtn,
          updateTypeBtn, updateTypeInputBox);
    }
    // Example: if update_type_btn is absent, the second check breaks out with id still equal to
    // R.id.update_type_btn, and the Spinner lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
