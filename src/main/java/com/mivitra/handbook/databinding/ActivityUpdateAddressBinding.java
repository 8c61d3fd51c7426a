/*
 * Gives typed access to the views of the activity_update_address layout: a back image, seven
 * EditText boxes, a button and a second image. inflate builds that layout and passes the root to
 * bind. bind finds every child by id, stops at the first one missing, and otherwise builds the
 * binding through the private constructor. getRoot returns the LinearLayout at the top of the
 * tree, so it can be shown as the screen or placed in a container.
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

public final class ActivityUpdateAddressBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView updateLocationBackBtn;

  @NonNull
  public final EditText updateLocationBoxFive;

  @NonNull
  public final EditText updateLocationBoxFour;

  @NonNull
  public final EditText updateLocationBoxOne;

  @NonNull
  public final EditText updateLocationBoxSeven;

  @NonNull
  public final EditText updateLocationBoxSix;

  @NonNull
  public final EditText updateLocationBoxThree;

  @NonNull
  public final EditText updateLocationBoxTwo;

  @NonNull
  public final Button updateLocationBtn;

  @NonNull
  public final ImageView updateLocationGetBtn;

  /**
   * Parameters are ordered by field name, so the boxes arrive as five, four, one, seven, six,
   * three, two. Callers should rely on the field names, not on that sequence.
   */
  private ActivityUpdateAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView updateLocationBackBtn, @NonNull EditText updateLocationBoxFive,
      @NonNull EditText updateLocationBoxFour, @NonNull EditText updateLocationBoxOne,
      @NonNull EditText updateLocationBoxSeven, @NonNull EditText updateLocationBoxSix,
      @NonNull EditText updateLocationBoxThree, @NonNull EditText updateLocationBoxTwo,
      @NonNull Button updateLocationBtn, @NonNull ImageView updateLocationGetBtn) {
    this.rootView = rootView;
    this.updateLocationBackBtn = updateLocationBackBtn;
    this.updateLocationBoxFive = updateLocationBoxFive;
    this.updateLocationBoxFour = updateLocationBoxFour;
    this.updateLocationBoxOne = updateLocationBoxOne;
    this.updateLocationBoxSeven = updateLocationBoxSeven;
    this.updateLocationBoxSix = updateLocationBoxSix;
    this.updateLocationBoxThree = updateLocationBoxThree;
    this.updateLocationBoxTwo = updateLocationBoxTwo;
    this.updateLocationBtn = updateLocationBtn;
    this.updateLocationGetBtn = updateLocationGetBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so that inflate returns the layout root itself. A given parent only
    // supplies layout parameters, and the view is added to it separately just below.
    View root = inflater.inflate(R.layout.activity_update_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing view throws after the root has already
    // joined the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateAddressBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, when a break leaves the block, it names the view that
    // failed.
    int id;
    missingId: {
      id = R.id.update_location_back_btn;
      ImageView updateLocationBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateLocationBackBtn == null) {
        break missingId;
      }

      // The boxes are checked in field-name order, not from one to seven. If both box_four and
      // box_two are missing, the error names box_four, because it is checked first.
      id = R.id.update_location_box_five;
      EditText updateLocationBoxFive = ViewBindings.findChildViewById(rootView, id);
      if (updateLocationBoxFive == null) {
        break missingId;
      }

      id = R.id.update_location_box_four;
      EditText updateLocationBoxFour = ViewBindings.findChildViewById(rootView, id);
      if (updateLocationBoxFour == null) {
        break missingId;
      }

      id = R.id.update_location_box_one;
      EditText updateLocationBoxOne = ViewBindings.findChildViewById(rootView, id);
      if (updateLocationBoxOne == null) {
        break missingId;
      }

      id = R.id.update_location_box_seven;
      EditText updateLocationBoxSeven = ViewBindings.findChildViewById(rootView, id);
      if (updateLocationBoxSeven == null) {
        break missingId;
      }

      id = R.id.update_location_box_six;
      EditText updateLocationBoxSix = ViewBindings.findChildViewById(rootView, id);
      if (updateLocationBoxSix == null) {
        break missingId;
      }

      id = R.id.update_location_box_three;
      EditText updateLocationBoxThree = ViewBindings.findChildViewById(rootView, id);
      if (updateLocationBoxThree == null) {
        break missingId;
      }

      id = R.id.update_location_box_two;
      EditText updateLocationBoxTwo = ViewBindings.findChildViewById(rootView, id);
      if (updateLocationBoxTwo == null) {
        break missingId;
      }

      id = R.id.update_location_btn;
      Button updateLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateLocationBtn == null) {
        break missingId;
      }

      id = R.id.update_location_get_btn;
      ImageView updateLocationGetBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateLocationGetBtn == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Another root type throws
      // ClassCastException before any binding is returned.
      return new ActivityUpdateAddressBinding((LinearLayout) rootView, updateLocationBackBtn,
          updateLocationBoxFive, updateLocationBoxFour, updateLocationBoxOne, updateLocationBoxSeven,
          updateLocationBoxSix, updateLocationBoxThree, updateLocationBoxTwo, updateLocationBtn,
          updateLocationGetBtn);
    }
    // This line runs only after a break, so id holds the first required view that was not found.
    // getResourceName turns it into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
