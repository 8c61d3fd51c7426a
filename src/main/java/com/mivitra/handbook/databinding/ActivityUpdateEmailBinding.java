/*
 * Gives typed access to the views of the activity_update_email layout: an EditText, a back image
 * and a button. inflate creates the layout and passes it to bind. bind looks up the three children
 * in order and returns a binding only when all of them exist. getRoot returns the top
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

public final class ActivityUpdateEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.update_email_input_box. The other two fields come from the update_secondary
   * ids.
   */
  @NonNull
  public final EditText updateEmailInputBox;

  @NonNull
  public final ImageView updateSecondaryBackBtn;

  @NonNull
  public final Button updateSecondaryBtn;

  private ActivityUpdateEmailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText updateEmailInputBox, @NonNull ImageView updateSecondaryBackBtn,
      @NonNull Button updateSecondaryBtn) {
    this.rootView = rootView;
    this.updateEmailInputBox = updateEmailInputBox;
    this.updateSecondaryBackBtn = updateSecondaryBackBtn;
    this.updateSecondaryBtn = updateSecondaryBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout root. A given parent only
    // supplies layout parameters, and the root is added to it afterwards when requested.
    View root = inflater.inflate(R.layout.activity_update_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateEmailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view.
    // Because lookups run in this order, a missing input box is reported before a missing back
    // image.
    missingId: {
      id = R.id.update_email_input_box;
      EditText updateEmailInputBox = ViewBindings.findChildViewById(rootView, id);
      if (updateEmailInputBox == null) {
        break missingId;
      }

      id = R.id.update_secondary_back_btn;
      ImageView updateSecondaryBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateSecondaryBackBtn == null) {
        break missingId;
      }

      id = R.id.update_secondary_btn;
      Button updateSecondaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateSecondaryBtn == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException.
      return new ActivityUpdateEmailBinding((LinearLayout) rootView, updateEmailInputBox,
          updateSecondaryBackBtn, updateSecondaryBtn);
    }
    // This line runs only after a break, with id set to the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
