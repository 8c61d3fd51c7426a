/*
 * Wraps R.layout.activity_party_profile, a tree rooted at a RelativeLayout, and exposes
 * twenty-four of its descendants as typed, non-null fields, one of them a CircularImageView from
 * the app's utils package. Both inflate overloads inflate the layout and pass its root to bind,
 * which can also be called on a tree the caller already holds. bind resolves each id in a fixed
 * order and constructs the instance only after all twenty-four are found, so every field is set
 * once and is never null. A missing view stops the lookups at once and produces a
 * NullPointerException naming that id.
 */
package com.mivitra.handbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivitra.handbook.R;
import com.mivitra.handbook.utils.CircularImageView;

public final class ActivityPartyProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * TextView for R.id.party_profile_address; the LinearLayout around it is held separately in
   * partyProfileAddressLayout, so the text and its row can be reached independently.
   */
  @NonNull
  public final TextView partyProfileAddress;

  @NonNull
  public final LinearLayout partyProfileAddressLayout;

  @NonNull
  public final ImageView partyProfileBackBtn;

  @NonNull
  public final ImageView partyProfileCallBtn;

  @NonNull
  public final TextView partyProfileEmail;

  @NonNull
  public final LinearLayout partyProfileEmailLayout;

  @NonNull
  public final TextView partyProfileFathersName;

  @NonNull
  public final LinearLayout partyProfileFathersNameLayout;

  @NonNull
  public final ImageView partyProfileMenuBtn;

  @NonNull
  public final TextView partyProfileName;

  @NonNull
  public final TextView partyProfileNomineesAddress;

  @NonNull
  public final LinearLayout partyProfileNomineesAddressLayout;

  @NonNull
  public final TextView partyProfileNomineesEmail;

  @NonNull
  public final LinearLayout partyProfileNomineesEmailLayout;

  @NonNull
  public final TextView partyProfileNomineesFatherName;

  @NonNull
  public final LinearLayout partyProfileNomineesFatherNameLayout;

  /**
   * No text field shares this layout's FullName naming; the text field named for the nominee's
   * name is partyProfileNomineesName, looked up under R.id.party_profile_nominees_name.
   */
  @NonNull
  public final LinearLayout partyProfileNomineesFullNameLayout;

  @NonNull
  public final TextView partyProfileNomineesName;

  @NonNull
  public final TextView partyProfileNomineesPhone;

  @NonNull
  public final LinearLayout partyProfileNomineesPhoneLayout;

  /**
   * Unlike partyProfilePhone, this TextView has no companion layout field.
   */
  @NonNull
  public final TextView partyProfileNumber;

  @NonNull
  public final TextView partyProfilePhone;

  @NonNull
  public final LinearLayout partyProfilePhoneLayout;

  /**
   * The only field whose type is an app class rather than a platform or androidx widget; the view
   * under R.id.party_profile_photo must be a CircularImageView or a subclass of it.
   */
  @NonNull
  public final CircularImageView partyProfilePhoto;

  /**
   * Private and called only from bind, which passes the cast root and twenty-four views it has
   * already found; the constructor stores them without further checks.
   */
  private ActivityPartyProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView partyProfileAddress, @NonNull LinearLayout partyProfileAddressLayout,
      @NonNull ImageView partyProfileBackBtn, @NonNull ImageView partyProfileCallBtn,
      @NonNull TextView partyProfileEmail, @NonNull LinearLayout partyProfileEmailLayout,
      @NonNull TextView partyProfileFathersName,
      @NonNull LinearLayout partyProfileFathersNameLayout, @NonNull ImageView partyProfileMenuBtn,
      @NonNull TextView partyProfileName, @NonNull TextView partyProfileNomineesAddress,
      @NonNull LinearLayout partyProfileNomineesAddressLayout,
      @NonNull TextView partyProfileNomineesEmail,
      @NonNull LinearLayout partyProfileNomineesEmailLayout,
      @NonNull TextView partyProfileNomineesFatherName,
      @NonNull LinearLayout partyProfileNomineesFatherNameLayout,
      @NonNull LinearLayout partyProfileNomineesFullNameLayout,
      @NonNull TextView partyProfileNomineesName, @NonNull TextView partyProfileNomineesPhone,
      @NonNull LinearLayout partyProfileNomineesPhoneLayout, @NonNull TextView partyProfileNumber,
      @NonNull TextView partyProfilePhone, @NonNull LinearLayout partyProfilePhoneLayout,
      @NonNull CircularImageView partyProfilePhoto) {
    this.rootView = rootView;
    this.partyProfileAddress = partyProfileAddress;
    this.partyProfileAddressLayout = partyProfileAddressLayout;
    this.partyProfileBackBtn = partyProfileBackBtn;
    this.partyProfileCallBtn = partyProfileCallBtn;
    this.partyProfileEmail = partyProfileEmail;
    this.partyProfileEmailLayout = partyProfileEmailLayout;
    this.partyProfileFathersName = partyProfileFathersName;
    this.partyProfileFathersNameLayout = partyProfileFathersNameLayout;
    this.partyProfileMenuBtn = partyProfileMenuBtn;
    this.partyProfileName = partyProfileName;
    this.partyProfileNomineesAddress = partyProfileNomineesAddress;
    this.partyProfileNomineesAddressLayout = partyProfileNomineesAddressLayout;
    this.partyProfileNomineesEmail = partyProfileNomineesEmail;
    this.partyProfileNomineesEmailLayout = partyProfileNomineesEmailLayout;
    this.partyProfileNomineesFatherName = partyProfileNomineesFatherName;
    this.partyProfileNomineesFatherNameLayout = partyProfileNomineesFatherNameLayout;
    this.partyProfileNomineesFullNameLayout = partyProfileNomineesFullNameLayout;
    this.partyProfileNomineesName = partyProfileNomineesName;
    this.partyProfileNomineesPhone = partyProfileNomineesPhone;
    this.partyProfileNomineesPhoneLayout = partyProfileNomineesPhoneLayout;
    this.partyProfileNumber = partyProfileNumber;
    this.partyProfilePhone = partyProfilePhone;
    this.partyProfilePhoneLayout = partyProfilePhoneLayout;
    this.partyProfilePhoto = partyProfilePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout itself, narrowing ViewBinding's View return type so callers need
    // no cast to use RelativeLayout methods.
    return rootView;
  }

  @NonNull
  public static ActivityPartyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot always false lets the inflater derive layout params from
    // parent without adding the view; adding happens only in the branch below.
    View root = inflater.inflate(R.layout.activity_party_profile, parent, false);
    // attachToParent true requires a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed lookup leaves the view already inside parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityPartyProfileBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Every step sets id before looking it up and breaks out of the labeled block on the first
    // null, so later lookups never run. Example: if party_profile_nominees_email is missing, the
    // first twelve lookups pass, the thirteenth sets id to R.id.party_profile_nominees_email and
    // breaks, and the remaining eleven are skipped; the code after the block then names that id.
    missingId: {
      id = R.id.party_profile_address;
      // The generic result of findChildViewById takes its type from this variable, so a view with
      // the right id but the wrong class throws a ClassCastException here instead of yielding
      // null.
      TextView partyProfileAddress = ViewBindings.findChildViewById(rootView, id);
      if (partyProfileAddress == null) {
        break missingId;
      }

      id = R.id.party_profile_address_layout;
      LinearLayout partyProfileAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (partyProfileAddressLayout == null) {
        break missingId;
      }

      id = R.id.party_profile_back_btn;
      ImageView partyProfileBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (partyProfileBackBtn == null) {
        break missingId;
      }

      id = R.id.party_profile_call_btn;
      ImageView partyProfileCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (partyProfileCallBtn == null) {
        break missingId;
      }

      id = R.id.party_profile_email;
      TextView partyProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (partyProfileEmail == null) {
        break missingId;
      }

      id = R.id.party_profile_email_layout;
      LinearLayout partyProfileEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (partyProfileEmailLayout == null) {
        break missingId;
      }

      id = R.id.party_profile_fathers_name;
      TextView partyProfileFathersName = ViewBindings.findChildViewById(rootView, id);
      if (partyProfileFathersName == null) {
        break missingId;
      }

      id = R.id.party_profile_fathers_name_layout;
      LinearLayout partyProfileFathersNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (partyProfileFathersNameLayout == null) {
        break missingId;
      }

      id = R.id.party_profile_menu_btn;
      ImageView partyProfileMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (partyProfileMenuBtn == null) {
        break missingId;
      }

      id = R.id.party_profile_name;
      TextView partyProfileName = ViewBindings.findChildViewById(rootView, id);
      if (partyProfileName == null) {
        break missingId;
      }

      id = R.id.party_profile_nominees_address;
      TextView partyProfileNomineesAddress = ViewBindings.findChildViewById(rootView, id);
      if (partyProfileNomineesAddress == null) {
        break missingId;
      }

      id = R.id.party_profile_nominees_address_layout;
      LinearLayout partyProfileNomineesAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (partyProfileNomineesAddressLayout == null) {
        break missingId;
      }

      id = R.id.party_profile_nominees_email;
      TextView partyProfileNomineesEmail = ViewBindings.findChildViewById(rootView, id);
      if (partyProfileNomineesEmail == null) {
        break missingId;
      }

      id = R.id.party_profile_nominees_email_layout;
      LinearLayout partyProfileNomineesEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (partyProfileNomineesEmailLayout == null) {
        break missingId;
      }

      id = R.id.party_profile_nominees_father_name;
      TextView partyProfileNomineesFatherName = ViewBindings.findChildViewById(rootView, id);
      if (partyProfileNomineesFatherName == null) {
        break missingId;
      }

      id = R.id.party_profile_nominees_father_name_layout;
      LinearLayout partyProfileNomineesFatherNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (partyProfileNomineesFatherNameLayout == null) {
        break missingId;
      }

      id = R.id.party_profile_nominees_full_name_layout;
      LinearLayout partyProfileNomineesFullNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (partyProfileNomineesFullNameLayout == null) {
        break missingId;
      }

      id = R.id.party_profile_nominees_name;
      TextView partyProfileNomineesName = ViewBindings.findChildViewById(rootView, id);
      if (partyProfileNomineesName == null) {
        break missingId;
      }

      id = R.id.party_profile_nominees_phone;
      TextView partyProfileNomineesPhone = ViewBindings.findChildViewById(rootView, id);
      if (partyProfileNomineesPhone == null) {
        break missingId;
      }

      id = R.id.party_profile_nominees_phone_layout;
      LinearLayout partyProfileNomineesPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (partyProfileNomineesPhoneLayout == null) {
        break missingId;
      }

      id = R.id.party_profile_number;
      TextView partyProfileNumber = ViewBindings.findChildViewById(rootView, id);
      if (partyProfileNumber == null) {
        break missingId;
      }

      id = R.id.party_profile_phone;
      TextView partyProfilePhone = ViewBindings.findChildViewById(rootView, id);
      if (partyProfilePhone == null) {
        break missingId;
      }

      id = R.id.party_profile_phone_layout;
      LinearLayout partyProfilePhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (partyProfilePhoneLayout == null) {
        break missingId;
      }

      id = R.id.party_profile_photo;
      // The assignment casts to CircularImageView, so a plain ImageView under this id fails with a
      // ClassCastException rather than counting as missing.
      CircularImageView partyProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (partyProfilePhoto == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed; the RelativeLayout cast fails with a
      // ClassCastException if the layout's root is some other type.
      return new ActivityPartyProfileBinding((RelativeLayout) rootView, partyProfileAddress,
          partyProfileAddressLayout, partyProfileBackBtn, partyProfileCallBtn, partyProfileEmail,
          partyProfileEmailLayout, partyProfileFathersName, partyProfileFathersNameLayout,
          partyProfileMenuBtn, partyProfileName, partyProfileNomineesAddress,
          partyProfileNomineesAddressLayout, partyProfileNomineesEmail,
          partyProfileNomineesEmailLayout, partyProfileNomineesFatherName,
          partyProfileNomineesFatherNameLayout, partyProfileNomineesFullNameLayout,
          partyProfileNomineesName, partyProfileNomineesPhone, partyProfileNomineesPhoneLayout,
          partyProfileNumber, partyProfilePhone, partyProfilePhoneLayout, partyProfilePhoto);
    }
    // Control arrives here only through a break, so id holds the first view that was not found;
    // getResourceName expands it to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, keeping bind's @NonNull promise
    // and reporting the missing view at bind time instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
