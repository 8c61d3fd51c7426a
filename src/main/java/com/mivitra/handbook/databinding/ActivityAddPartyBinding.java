/*
 * Gives typed access to the activity_add_party layout: a back image, a spinner, two text fields, a
 * country-code picker and a submit button, all under a LinearLayout root. Callers inflate, show
 * getRoot() and read the public fields. bind is the one place where the six children are resolved,
 * and it either returns a complete binding or throws.
 */
package com.mivitra.handbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.mivitra.handbook.R;

public final class ActivityAddPartyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addNewPartyBackBtn;

  @NonNull
  public final Spinner createPartyCategory;

  @NonNull
  public final EditText createPartyFullName;

  @NonNull
  public final EditText createPartyNumberInputBox;

  @NonNull
  public final CountryCodePicker createPartyPhoneCountryCode;

  @NonNull
  public final Button createPartySubmitBtn;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityAddPartyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addNewPartyBackBtn, @NonNull Spinner createPartyCategory,
      @NonNull EditText createPartyFullName, @NonNull EditText createPartyNumberInputBox,
      @NonNull CountryCodePicker createPartyPhoneCountryCode,
      @NonNull Button createPartySubmitBtn) {
    this.rootView = rootView;
    this.addNewPartyBackBtn = addNewPartyBackBtn;
    this.createPartyCategory = createPartyCategory;
    this.createPartyFullName = createPartyFullName;
    this.createPartyNumberInputBox = createPartyNumberInputBox;
    this.createPartyPhoneCountryCode = createPartyPhoneCountryCode;
    this.createPartySubmitBtn = createPartySubmitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPartyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller must add getRoot() to a window or parent itself, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute the root's layout params, and attaching happens below. A
    // null parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPartyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and a break skips the return, leaving id at the first view not
    // found. If the number box is missing, id is R.id.create_party_number_input_box, and
    // getResourceName turns it into the full name shown in the exception.
    missingId: {
      id = R.id.add_new_party_back_btn;
      ImageView addNewPartyBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (addNewPartyBackBtn == null) {
        break missingId;
      }

      id = R.id.create_party_category;
      Spinner createPartyCategory = ViewBindings.findChildViewById(rootView, id);
      if (createPartyCategory == null) {
        break missingId;
      }

      id = R.id.create_party_full_name;
      EditText createPartyFullName = ViewBindings.findChildViewById(rootView, id);
      if (createPartyFullName == null) {
        break missingId;
      }

      id = R.id.create_party_number_input_box;
      EditText createPartyNumberInputBox = ViewBindings.findChildViewById(rootView, id);
      if (createPartyNumberInputBox == null) {
        break missingId;
      }

      id = R.id.create_party_phone_country_code;
      // The lookup is generic over the view type, so if the view with this id is not a
      // CountryCodePicker, the assignment throws ClassCastException instead of yielding null.
      CountryCodePicker createPartyPhoneCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (createPartyPhoneCountryCode == null) {
        break missingId;
      }

      id = R.id.create_party_submit_btn;
      Button createPartySubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (createPartySubmitBtn == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout.
      return new ActivityAddPartyBinding((LinearLayout) rootView, addNewPartyBackBtn,
          createPartyCategory, createPartyFullName, createPartyNumberInputBox,
          createPartyPhoneCountryCode, createPartySubmitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
