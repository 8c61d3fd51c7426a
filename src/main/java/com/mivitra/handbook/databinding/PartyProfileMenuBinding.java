/*
 * Binds the party_profile_menu layout: a LinearLayout root with a back button and two pairs of an
 * ImageView and a LinearLayout, one pair for delete and one for edit. inflate builds the views and
 * hands the root to bind, which resolves the five children by ID in a fixed order. It builds the
 * instance only when all five are found. Callers therefore get either a binding with every field
 * set, or a NullPointerException naming the first absent ID.
 */
package com.mivitra.handbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivitra.handbook.R;

public final class PartyProfileMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView partyProfileMenuBackBtn;

  @NonNull
  public final ImageView partyProfileMenuDeleteBtn;

  @NonNull
  public final LinearLayout partyProfileMenuDeleteLayout;

  @NonNull
  public final ImageView partyProfileMenuEditBtn;

  @NonNull
  public final LinearLayout partyProfileMenuEditLayout;

  /**
   * Private; bind supplies every argument, each one checked for null first.
   */
  private PartyProfileMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView partyProfileMenuBackBtn, @NonNull ImageView partyProfileMenuDeleteBtn,
      @NonNull LinearLayout partyProfileMenuDeleteLayout,
      @NonNull ImageView partyProfileMenuEditBtn,
      @NonNull LinearLayout partyProfileMenuEditLayout) {
    this.rootView = rootView;
    this.partyProfileMenuBackBtn = partyProfileMenuBackBtn;
    this.partyProfileMenuDeleteBtn = partyProfileMenuDeleteBtn;
    this.partyProfileMenuDeleteLayout = partyProfileMenuDeleteLayout;
    this.partyProfileMenuEditBtn = partyProfileMenuEditBtn;
    this.partyProfileMenuEditLayout = partyProfileMenuEditLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call, narrowed to LinearLayout from ViewBinding's View.
    return rootView;
  }

  @NonNull
  public static PartyProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters and is not attached; the caller adds the
    // view wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView, since the inflater itself is
    // always told not to attach.
    View root = inflater.inflate(R.layout.party_profile_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyProfileMenuBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block, leaving its ID in "id" for the error.
    int id;
    missingId: {
      id = R.id.party_profile_menu_back_btn;
      // Lookups stop at the first miss: with the back button present and the delete button absent,
      // id is left as R.id.party_profile_menu_delete_btn and the remaining lookups never run.
      ImageView partyProfileMenuBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (partyProfileMenuBackBtn == null) {
        break missingId;
      }

      id = R.id.party_profile_menu_delete_btn;
      ImageView partyProfileMenuDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (partyProfileMenuDeleteBtn == null) {
        break missingId;
      }

      id = R.id.party_profile_menu_delete_layout;
      LinearLayout partyProfileMenuDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (partyProfileMenuDeleteLayout == null) {
        break missingId;
      }

      id = R.id.party_profile_menu_edit_btn;
      ImageView partyProfileMenuEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (partyProfileMenuEditBtn == null) {
        break missingId;
      }

      id = R.id.party_profile_menu_edit_layout;
      LinearLayout partyProfileMenuEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (partyProfileMenuEditLayout == null) {
        break missingId;
      }

      return new PartyProfileMenuBinding((LinearLayout) rootView, partyProfileMenuBackBtn,
          partyProfileMenuDeleteBtn, partyProfileMenuDeleteLayout, partyProfileMenuEditBtn,
          partyProfileMenuEditLayout);
    }
    // getResourceName turns the int ID into its package:id/name form, so the message names the
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
