/*
 * Binds the party_chat_item layout: a LinearLayout root with six TextViews, one CircularImageView
 * and a nested LinearLayout, all reached through final public fields. Both inflate overloads
 * create the views and end in bind. bind finds the eight children by ID under the root, one after
 * another, and builds the instance only when every lookup succeeds; the first miss ends in a
 * NullPointerException naming that ID. The binding holds references only and sets no text or
 * images itself.
 */
package com.mivitra.handbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivitra.handbook.R;
import com.mivitra.handbook.utils.CircularImageView;

public final class PartyChatItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView partyBillNoItem;

  @NonNull
  public final TextView partyChatItem;

  @NonNull
  public final CircularImageView partyChatItemBill;

  @NonNull
  public final TextView partyChatItemDate;

  @NonNull
  public final TextView partyChatItemFilterDate;

  /**
   * Looked up below the root, so this is a different view from the outer LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout partyChatItemLayout;

  @NonNull
  public final TextView partyChatItemTime;

  @NonNull
  public final TextView partyTitleItem;

  private PartyChatItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView partyBillNoItem, @NonNull TextView partyChatItem,
      @NonNull CircularImageView partyChatItemBill, @NonNull TextView partyChatItemDate,
      @NonNull TextView partyChatItemFilterDate, @NonNull LinearLayout partyChatItemLayout,
      @NonNull TextView partyChatItemTime, @NonNull TextView partyTitleItem) {
    this.rootView = rootView;
    this.partyBillNoItem = partyBillNoItem;
    this.partyChatItem = partyChatItem;
    this.partyChatItemBill = partyChatItemBill;
    this.partyChatItemDate = partyChatItemDate;
    this.partyChatItemFilterDate = partyChatItemFilterDate;
    this.partyChatItemLayout = partyChatItemLayout;
    this.partyChatItemTime = partyChatItemTime;
    this.partyTitleItem = partyTitleItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so no layout parameters are built for the root from
    // its XML until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only to build layout parameters; attaching happens through
    // addView, so a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.party_chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyChatItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block, leaving its ID in "id" for the error.
    int id;
    missingId: {
      id = R.id.party_bill_no_item;
      TextView partyBillNoItem = ViewBindings.findChildViewById(rootView, id);
      if (partyBillNoItem == null) {
        break missingId;
      }

      id = R.id.party_chat_item;
      TextView partyChatItem = ViewBindings.findChildViewById(rootView, id);
      if (partyChatItem == null) {
        break missingId;
      }

      id = R.id.party_chat_item_bill;
      // The lookup is generic, so the view with this ID must be a CircularImageView or a subclass
      // of it, or the assignment fails with ClassCastException before the null check runs.
      CircularImageView partyChatItemBill = ViewBindings.findChildViewById(rootView, id);
      if (partyChatItemBill == null) {
        break missingId;
      }

      id = R.id.party_chat_item_date;
      TextView partyChatItemDate = ViewBindings.findChildViewById(rootView, id);
      if (partyChatItemDate == null) {
        break missingId;
      }

      id = R.id.party_chat_item_filter_date;
      TextView partyChatItemFilterDate = ViewBindings.findChildViewById(rootView, id);
      if (partyChatItemFilterDate == null) {
        break missingId;
      }

      id = R.id.party_chat_item_layout;
      LinearLayout partyChatItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (partyChatItemLayout == null) {
        break missingId;
      }

      id = R.id.party_chat_item_time;
      TextView partyChatItemTime = ViewBindings.findChildViewById(rootView, id);
      if (partyChatItemTime == null) {
        break missingId;
      }

      id = R.id.party_title_item;
      TextView partyTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (partyTitleItem == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast still requires bind's argument
      // to be a LinearLayout.
      return new PartyChatItemBinding((LinearLayout) rootView, partyBillNoItem, partyChatItem,
          partyChatItemBill, partyChatItemDate, partyChatItemFilterDate, partyChatItemLayout,
          partyChatItemTime, partyTitleItem);
    }
    // For example, with every child present except party_chat_item_time, id still holds
    // R.id.party_chat_item_time here and the message ends in id/party_chat_item_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
