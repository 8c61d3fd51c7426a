/*
 * Gives typed access to the views of the activity_update_category layout: a back image, a button
 * and a Spinner. inflate builds the layout and passes the root to bind. bind looks up the three
 * children in order and throws on the first one missing. getRoot returns the LinearLayout at the
 * top of the tree.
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

public final class ActivityUpdateCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView updateCategoryBackBtn;

  @NonNull
  public final Button updateCategoryBtn;

  /**
   * A Spinner, although its name ends in InputBox. Code that uses it works with selections, not
   * typed text.
   */
  @NonNull
  public final Spinner updateCategoryInputBox;

  private ActivityUpdateCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView updateCategoryBackBtn, @NonNull Button updateCategoryBtn,
      @NonNull Spinner updateCategoryInputBox) {
    this.rootView = rootView;
    this.updateCategoryBackBtn = updateCategoryBackBtn;
    this.updateCategoryBtn = updateCategoryBtn;
    this.updateCategoryInputBox = updateCategoryInputBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself. The parent, if any, only supplies
    // layout parameters, and the root is attached just below only when asked.
    View root = inflater.inflate(R.layout.activity_update_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id. The first null lookup breaks out of this block, and the
    // code after the block reports that id. For example, if update_category_btn is missing, the
    // back-image lookup succeeds and the error names update_category_btn.
    missingId: {
      id = R.id.update_category_back_btn;
      ImageView updateCategoryBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateCategoryBackBtn == null) {
        break missingId;
      }

      id = R.id.update_category_btn;
      Button updateCategoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateCategoryBtn == null) {
        break missingId;
      }

      id = R.id.update_category_input_box;
      Spinner updateCategoryInputBox = ViewBindings.findChildViewById(rootView, id);
      if (updateCategoryInputBox == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other type throws ClassCastException.
      return new ActivityUpdateCategoryBinding((LinearLayout) rootView, updateCategoryBackBtn,
          updateCategoryBtn, updateCategoryInputBox);
    }
    // This line runs only after a break, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
