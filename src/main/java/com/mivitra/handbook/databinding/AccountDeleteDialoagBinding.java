/*
 * Gives typed access to the views of the account_delete_dialoag layout: a LinearLayout holding two
 * buttons and two check boxes. Both inflate overloads build the tree and pass its root to bind.
 * bind resolves every child by id and throws if any is absent, so a returned binding never holds a
 * null field.
 */
package com.mivitra.handbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivitra.handbook.R;

public final class AccountDeleteDialoagBinding implements ViewBinding {
  /**
   * Typed as LinearLayout rather than View, so getRoot can return it without a cast at call sites.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deleteAccountCancelBtn;

  @NonNull
  public final Button deleteAccountDeleteBtn;

  @NonNull
  public final CheckBox deleteAccountPartyAndItem;

  @NonNull
  public final CheckBox deleteAccountProfileData;

  private AccountDeleteDialoagBinding(@NonNull LinearLayout rootView,
      @NonNull Button deleteAccountCancelBtn, @NonNull Button deleteAccountDeleteBtn,
      @NonNull CheckBox deleteAccountPartyAndItem, @NonNull CheckBox deleteAccountProfileData) {
    this.rootView = rootView;
    this.deleteAccountCancelBtn = deleteAccountCancelBtn;
    this.deleteAccountDeleteBtn = deleteAccountDeleteBtn;
    this.deleteAccountPartyAndItem = deleteAccountPartyAndItem;
    this.deleteAccountProfileData = deleteAccountProfileData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDeleteDialoagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDeleteDialoagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without attaching it; the addView below does the attaching. When attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.account_delete_dialoag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDeleteDialoagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before the lookup, so a break lands after the block with id naming
    // the first missing view in this order. For example, if the cancel button is found but the
    // delete button is not, the message ends with the full resource name of
    // delete_account_delete_btn.
    missingId: {
      id = R.id.delete_account_cancel_btn;
      Button deleteAccountCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountCancelBtn == null) {
        break missingId;
      }

      id = R.id.delete_account_delete_btn;
      Button deleteAccountDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountDeleteBtn == null) {
        break missingId;
      }

      id = R.id.delete_account_party_and_item;
      CheckBox deleteAccountPartyAndItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountPartyAndItem == null) {
        break missingId;
      }

      id = R.id.delete_account_profile_data;
      CheckBox deleteAccountProfileData = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountProfileData == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new AccountDeleteDialoagBinding((LinearLayout) rootView, deleteAccountCancelBtn,
          deleteAccountDeleteBtn, deleteAccountPartyAndItem, deleteAccountProfileData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
