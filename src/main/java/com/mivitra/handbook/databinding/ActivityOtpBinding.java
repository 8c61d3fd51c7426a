/*
 * Binds the views of the activity_otp layout: inflate builds the tree from R.layout.activity_otp
 * and passes its root to bind, which finds five required child views by ID in a fixed order and
 * stores them in public final fields. The first missing ID stops bind with a NullPointerException
 * naming it, and the root must be a NestedScrollView because bind casts it to one.
 */
package com.mivitra.handbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivitra.handbook.R;

public final class ActivityOtpBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText phoneAuthOtpBox;

  @NonNull
  public final TextView phoneAuthOtpSubTitle;

  @NonNull
  public final Button phoneAuthOtpVerifyBtn;

  @NonNull
  public final TextView phoneAuthResendOtpVerifyBtn;

  @NonNull
  public final TextView phoneAuthResendOtpVerifyHint;

  /**
   * Private; only bind calls it, after all five lookups have returned non-null views.
   */
  private ActivityOtpBinding(@NonNull NestedScrollView rootView, @NonNull EditText phoneAuthOtpBox,
      @NonNull TextView phoneAuthOtpSubTitle, @NonNull Button phoneAuthOtpVerifyBtn,
      @NonNull TextView phoneAuthResendOtpVerifyBtn,
      @NonNull TextView phoneAuthResendOtpVerifyHint) {
    this.rootView = rootView;
    this.phoneAuthOtpBox = phoneAuthOtpBox;
    this.phoneAuthOtpSubTitle = phoneAuthOtpSubTitle;
    this.phoneAuthOtpVerifyBtn = phoneAuthOtpVerifyBtn;
    this.phoneAuthResendOtpVerifyBtn = phoneAuthResendOtpVerifyBtn;
    this.phoneAuthResendOtpVerifyHint = phoneAuthResendOtpVerifyHint;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is built detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout's own root is returned; a given parent only supplies
    // layout params here, and adding to it happens next, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.phone_auth_otp_box;
      // The EditText type is fixed by this assignment, so a different view class with this ID
      // throws ClassCastException rather than the missing-ID error.
      EditText phoneAuthOtpBox = ViewBindings.findChildViewById(rootView, id);
      if (phoneAuthOtpBox == null) {
        break missingId;
      }

      id = R.id.phone_auth_otp_sub_title;
      TextView phoneAuthOtpSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneAuthOtpSubTitle == null) {
        break missingId;
      }

      id = R.id.phone_auth_otp_verify_btn;
      Button phoneAuthOtpVerifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (phoneAuthOtpVerifyBtn == null) {
        break missingId;
      }

      id = R.id.phone_auth_resend_otp_verify_btn;
      TextView phoneAuthResendOtpVerifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (phoneAuthResendOtpVerifyBtn == null) {
        break missingId;
      }

      id = R.id.phone_auth_resend_otp_verify_hint;
      TextView phoneAuthResendOtpVerifyHint = ViewBindings.findChildViewById(rootView, id);
      if (phoneAuthResendOtpVerifyHint == null) {
        break missingId;
      }

      // The root is cast only after the lookups, so a root that is not a NestedScrollView fails
      // here with ClassCastException.
      return new ActivityOtpBinding((NestedScrollView) rootView, phoneAuthOtpBox,
          phoneAuthOtpSubTitle, phoneAuthOtpVerifyBtn, phoneAuthResendOtpVerifyBtn,
          phoneAuthResendOtpVerifyHint);
    }
    // The message names the ID in "package:type/entry" form, for example
    // "com.mivitra.handbook:id/phone_auth_otp_box".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
