/*
 * Binds the date_picker layout, a LinearLayout with a set Button, a DatePicker and a back
 * ImageView, to typed fields. inflate creates the tree and delegates to bind. bind resolves the
 * three views by id and returns the binding only if all are found. Two of the ids, btnSet and
 * datePicker, are camelCase, so their field names are the same as the ids.
 */
package com.mivitra.handbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivitra.handbook.R;

@SuppressWarnings("all")
public final class DatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSet;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final ImageView datePickerBackBtn;

  /**
   * Private, so only bind creates instances, and it does so after all three lookups have
   * succeeded.
   */
  private DatePickerBinding(@NonNull LinearLayout rootView, @NonNull Button btnSet,
      @NonNull DatePicker datePicker, @NonNull ImageView datePickerBackBtn) {
    this.rootView = rootView;
    this.btnSet = btnSet;
    this.datePicker = datePicker;
    this.datePickerBackBtn = datePickerBackBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the root is left without container layout params.
   */
  @NonNull
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent, because attachToRoot is false; attaching happens
    // in the next step when asked.
    View root = inflater.inflate(R.layout.date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing btnSet, datePicker and date_picker_back_btn.
   */
  @NonNull
  public static DatePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is updated before each lookup so that the error below names the view that failed.
      id = R.id.btnSet;
      Button btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.date_picker_back_btn;
      ImageView datePickerBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (datePickerBackBtn == null) {
        break missingId;
      }

      return new DatePickerBinding((LinearLayout) rootView, btnSet, datePicker, datePickerBackBtn);
    }
    // Example: if date_picker_back_btn is missing, both earlier checks pass and the message names
    // that third id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
