/*
 * Holds typed references to the views of the activity_update_phone layout: a LinearLayout root
 * with a back image, a submit button, a CountryCodePicker and an EditText. Callers either call
 * inflate, which builds the tree and hands its root to bind, or pass an existing tree straight to
 * bind. bind finds each required child by id and builds the object only when all four are present;
 * otherwise it throws. The fields are final and set once, so an instance stays tied to the single
 * tree it was bound from.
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

import com.hbb20.CountryCodePicker;
import com.mivitra.handbook.R;

@SuppressWarnings("all")
public final class ActivityUpdatePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView updatePhoneNumberBackBtn;

  @NonNull
  public final Button updatePhoneNumberBtn;

  @NonNull
  public final CountryCodePicker updatePhoneNumberCountryCode;

  @NonNull
  public final EditText updatePhoneNumberInputBox;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private ActivityUpdatePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView updatePhoneNumberBackBtn, @NonNull Button updatePhoneNumberBtn,
      @NonNull CountryCodePicker updatePhoneNumberCountryCode,
      @NonNull EditText updatePhoneNumberInputBox) {
    this.rootView = rootView;
    this.updatePhoneNumberBackBtn = updatePhoneNumberBackBtn;
    this.updatePhoneNumberBtn = updatePhoneNumberBtn;
    this.updatePhoneNumberCountryCode = updatePhoneNumberCountryCode;
    this.updatePhoneNumberInputBox = updatePhoneNumberInputBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached; the
   * caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false stops it from
    // attaching; with true the inflater would return parent rather than the layout root, and bind
    // would search the wrong view.
    View root = inflater.inflate(R.layout.activity_update_phone, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root, because it is cast to that type once all
   * lookups succeed.
   */
  @NonNull
  public static ActivityUpdatePhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was
      // missing.
      id = R.id.update_phone_number_back_btn;
      ImageView updatePhoneNumberBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (updatePhoneNumberBackBtn == null) {
        break missingId;
      }

      id = R.id.update_phone_number_btn;
      Button updatePhoneNumberBtn = ViewBindings.findChildViewById(rootView, id);
      if (updatePhoneNumberBtn == null) {
        break missingId;
      }

      id = R.id.update_phone_number_country_code;
      CountryCodePicker updatePhoneNumberCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (updatePhoneNumberCountryCode == null) {
        break missingId;
      }

      id = R.id.update_phone_number_input_box;
      EditText updatePhoneNumberInputBox = ViewBindings.findChildViewById(rootView, id);
      if (updatePhoneNumberInputBox == null) {
        break missingId;
      }

      return new ActivityUpdatePhoneBinding((LinearLayout) rootView, updatePhoneNumberBackBtn,
          updatePhoneNumberBtn, updatePhoneNumberCountryCode, updatePhoneNumberInputBox);
    }
    // Example: if the back image and the button are found but update_phone_number_country_code is
    // not, id holds that id here, the input box is never searched, and the message carries the
    // name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
