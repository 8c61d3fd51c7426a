/*
 * Gives typed access to the twenty-one views of the edit-profile layout. The three-argument
 * inflate builds the view tree from R.layout.activity_edit_profile and adds it to a parent only
 * when asked. It then hands the root to bind, and the one-argument inflate forwards there with no
 * parent. bind looks up each required ID in a fixed order and either returns a binding holding
 * every view or throws, naming the first ID it could not find. The fields refer to the views in
 * that tree, so nothing is looked up again after bind.
 */
package com.mivitra.handbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivitra.handbook.R;
import com.mivitra.handbook.utils.CircularImageView;

/**
 * Holds one final reference per required view, plus the root. The constructor is private, so
 * instances come only from bind, and a binding never exists with a view missing.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts it to LinearLayout, so a root of any other class fails
   * there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once in the constructor and points at the view inside the inflated
   * tree, so text or listeners set through it change what that tree shows.
   */
  @NonNull
  public final ImageView editProfileBackBtn;

  @NonNull
  public final TextView editProfileBio;

  @NonNull
  public final LinearLayout editProfileBioLayout;

  @NonNull
  public final ImageView editProfileCoverPhoto;

  @NonNull
  public final ImageView editProfileCoverPhotoEditBtn;

  @NonNull
  public final TextView editProfileDelete;

  @NonNull
  public final LinearLayout editProfileDeleteProfileLayout;

  @NonNull
  public final TextView editProfileEmail;

  @NonNull
  public final LinearLayout editProfileEmailLayout;

  @NonNull
  public final TextView editProfileFullName;

  @NonNull
  public final LinearLayout editProfileFullNameLayout;

  @NonNull
  public final TextView editProfileJoinigDate;

  @NonNull
  public final LinearLayout editProfileJoiningLayout;

  @NonNull
  public final ImageView editProfileLogoutBtn;

  @NonNull
  public final LinearLayout editProfileNotCompletedLayout;

  @NonNull
  public final TextView editProfilePhone;

  @NonNull
  public final LinearLayout editProfilePhoneLayout;

  /**
   * Declared as CircularImageView, so the view with ID edit_profile_photo must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final CircularImageView editProfilePhoto;

  @NonNull
  public final ImageView editProfilePhotoEditBtn;

  @NonNull
  public final TextView editProfileUsername;

  @NonNull
  public final LinearLayout editProfileUsernameLayout;

  /**
   * Only stores its arguments. bind has already checked each one for null before calling this, so
   * no checks are needed here.
   */
  private ActivityEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView editProfileBackBtn, @NonNull TextView editProfileBio,
      @NonNull LinearLayout editProfileBioLayout, @NonNull ImageView editProfileCoverPhoto,
      @NonNull ImageView editProfileCoverPhotoEditBtn, @NonNull TextView editProfileDelete,
      @NonNull LinearLayout editProfileDeleteProfileLayout, @NonNull TextView editProfileEmail,
      @NonNull LinearLayout editProfileEmailLayout, @NonNull TextView editProfileFullName,
      @NonNull LinearLayout editProfileFullNameLayout, @NonNull TextView editProfileJoinigDate,
      @NonNull LinearLayout editProfileJoiningLayout, @NonNull ImageView editProfileLogoutBtn,
      @NonNull LinearLayout editProfileNotCompletedLayout, @NonNull TextView editProfilePhone,
      @NonNull LinearLayout editProfilePhoneLayout, @NonNull CircularImageView editProfilePhoto,
      @NonNull ImageView editProfilePhotoEditBtn, @NonNull TextView editProfileUsername,
      @NonNull LinearLayout editProfileUsernameLayout) {
    this.rootView = rootView;
    this.editProfileBackBtn = editProfileBackBtn;
    this.editProfileBio = editProfileBio;
    this.editProfileBioLayout = editProfileBioLayout;
    this.editProfileCoverPhoto = editProfileCoverPhoto;
    this.editProfileCoverPhotoEditBtn = editProfileCoverPhotoEditBtn;
    this.editProfileDelete = editProfileDelete;
    this.editProfileDeleteProfileLayout = editProfileDeleteProfileLayout;
    this.editProfileEmail = editProfileEmail;
    this.editProfileEmailLayout = editProfileEmailLayout;
    this.editProfileFullName = editProfileFullName;
    this.editProfileFullNameLayout = editProfileFullNameLayout;
    this.editProfileJoinigDate = editProfileJoinigDate;
    this.editProfileJoiningLayout = editProfileJoiningLayout;
    this.editProfileLogoutBtn = editProfileLogoutBtn;
    this.editProfileNotCompletedLayout = editProfileNotCompletedLayout;
    this.editProfilePhone = editProfilePhone;
    this.editProfilePhoneLayout = editProfilePhoneLayout;
    this.editProfilePhoto = editProfilePhoto;
    this.editProfilePhotoEditBtn = editProfilePhotoEditBtn;
    this.editProfileUsername = editProfileUsername;
    this.editProfileUsernameLayout = editProfileUsernameLayout;
  }

  /**
   * Returns the same view that was passed to bind, already typed as LinearLayout so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
   * attached, so the caller places the root itself, for example through getRoot.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent then only supplies layout
    // params, and LayoutInflater returns the layout's own root instead of the parent, which is the
    // view bind needs. Attaching, if asked for, happens just below.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, binding works on the same root view.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere. Every required ID must resolve through
   * ViewBindings.findChildViewById under rootView, or the method throws.
   */
  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups run in field-name order and stop at the first failure. If edit_profile_email and
      // edit_profile_phone were both absent, the block would break at edit_profile_email, since it
      // comes first, and only that name would appear in the message.
      id = R.id.edit_profile_back_btn;
      // The generic result is narrowed to ImageView at this assignment. A view with this ID of
      // another class throws ClassCastException here instead of reaching the null check.
      ImageView editProfileBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (editProfileBackBtn == null) {
        break missingId;
      }

      id = R.id.edit_profile_bio;
      TextView editProfileBio = ViewBindings.findChildViewById(rootView, id);
      if (editProfileBio == null) {
        break missingId;
      }

      id = R.id.edit_profile_bio_layout;
      LinearLayout editProfileBioLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileBioLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile_cover_photo;
      ImageView editProfileCoverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (editProfileCoverPhoto == null) {
        break missingId;
      }

      id = R.id.edit_profile_cover_photo_edit_btn;
      ImageView editProfileCoverPhotoEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (editProfileCoverPhotoEditBtn == null) {
        break missingId;
      }

      id = R.id.edit_profile_delete;
      TextView editProfileDelete = ViewBindings.findChildViewById(rootView, id);
      if (editProfileDelete == null) {
        break missingId;
      }

      id = R.id.edit_profile_delete_profile_layout;
      LinearLayout editProfileDeleteProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileDeleteProfileLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile_email;
      TextView editProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (editProfileEmail == null) {
        break missingId;
      }

      id = R.id.edit_profile_email_layout;
      LinearLayout editProfileEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileEmailLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile_full_name;
      TextView editProfileFullName = ViewBindings.findChildViewById(rootView, id);
      if (editProfileFullName == null) {
        break missingId;
      }

      id = R.id.edit_profile_full_name_layout;
      LinearLayout editProfileFullNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileFullNameLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile_joinig_date;
      TextView editProfileJoinigDate = ViewBindings.findChildViewById(rootView, id);
      if (editProfileJoinigDate == null) {
        break missingId;
      }

      id = R.id.edit_profile_joining_layout;
      LinearLayout editProfileJoiningLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileJoiningLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile_logout_btn;
      ImageView editProfileLogoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (editProfileLogoutBtn == null) {
        break missingId;
      }

      id = R.id.edit_profile_not_completed_layout;
      LinearLayout editProfileNotCompletedLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileNotCompletedLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile_phone;
      TextView editProfilePhone = ViewBindings.findChildViewById(rootView, id);
      if (editProfilePhone == null) {
        break missingId;
      }

      id = R.id.edit_profile_phone_layout;
      LinearLayout editProfilePhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfilePhoneLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile_photo;
      CircularImageView editProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (editProfilePhoto == null) {
        break missingId;
      }

      id = R.id.edit_profile_photo_edit_btn;
      ImageView editProfilePhotoEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (editProfilePhotoEditBtn == null) {
        break missingId;
      }

      id = R.id.edit_profile_username;
      TextView editProfileUsername = ViewBindings.findChildViewById(rootView, id);
      if (editProfileUsername == null) {
        break missingId;
      }

      id = R.id.edit_profile_username_layout;
      LinearLayout editProfileUsernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileUsernameLayout == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned a view, so every constructor argument
      // is non-null.
      return new ActivityEditProfileBinding((LinearLayout) rootView, editProfileBackBtn,
          editProfileBio, editProfileBioLayout, editProfileCoverPhoto, editProfileCoverPhotoEditBtn,
          editProfileDelete, editProfileDeleteProfileLayout, editProfileEmail,
          editProfileEmailLayout, editProfileFullName, editProfileFullNameLayout,
          editProfileJoinigDate, editProfileJoiningLayout, editProfileLogoutBtn,
          editProfileNotCompletedLayout, editProfilePhone, editProfilePhoneLayout,
          editProfilePhoto, editProfilePhotoEditBtn, editProfileUsername,
          editProfileUsernameLayout);
    }
    // getResourceName gives "package:type/entry". The message then ends with, for example,
    // "com.mivitra.handbook:id/edit_profile_bio".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull promise on bind. Only the first
    // missing ID is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
