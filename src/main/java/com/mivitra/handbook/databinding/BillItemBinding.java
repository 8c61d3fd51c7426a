/*
 * Binds the bill_item layout to nine typed child views under a LinearLayout root: six text fields,
 * a photo ImageView and an inner LinearLayout. inflate creates the tree and delegates to bind.
 * bind looks up each child by id in a fixed order and creates the binding only after all nine
 * lookups succeed. On the first missing id it throws, naming that id. An instance is immutable and
 * can be created only through bind.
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

@SuppressWarnings("all")
public final class BillItemBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billItemDate;

  @NonNull
  public final TextView billItemFilterDate;

  /**
   * Found by id under the root like the text views; it is separate from rootView, which is the
   * view passed to bind itself.
   */
  @NonNull
  public final LinearLayout billItemLayout;

  @NonNull
  public final TextView billItemPaidAmount;

  @NonNull
  public final ImageView billItemPhoto;

  @NonNull
  public final TextView billItemTime;

  @NonNull
  public final TextView billItemTitle;

  @NonNull
  public final TextView billItemTotalAmount;

  @NonNull
  public final TextView billItemTotalItem;

  /**
   * Receives views that bind has already null-checked; the argument order must match the field
   * assignments below.
   */
  private BillItemBinding(@NonNull LinearLayout rootView, @NonNull TextView billItemDate,
      @NonNull TextView billItemFilterDate, @NonNull LinearLayout billItemLayout,
      @NonNull TextView billItemPaidAmount, @NonNull ImageView billItemPhoto,
      @NonNull TextView billItemTime, @NonNull TextView billItemTitle,
      @NonNull TextView billItemTotalAmount, @NonNull TextView billItemTotalItem) {
    this.rootView = rootView;
    this.billItemDate = billItemDate;
    this.billItemFilterDate = billItemFilterDate;
    this.billItemLayout = billItemLayout;
    this.billItemPaidAmount = billItemPaidAmount;
    this.billItemPhoto = billItemPhoto;
    this.billItemTime = billItemTime;
    this.billItemTitle = billItemTitle;
    this.billItemTotalAmount = billItemTotalAmount;
    this.billItemTotalItem = billItemTotalItem;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the value handed to bind is the bill_item root; parent
    // is used only for layout params unless attachToParent is set.
    View root = inflater.inflate(R.layout.bill_item, parent, false);
    // attachToParent true assumes a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in the order below and stop at the first null, so later views are not searched
    // once one is missing.
    missingId: {
      id = R.id.bill_item_date;
      TextView billItemDate = ViewBindings.findChildViewById(rootView, id);
      if (billItemDate == null) {
        break missingId;
      }

      id = R.id.bill_item_filter_date;
      TextView billItemFilterDate = ViewBindings.findChildViewById(rootView, id);
      if (billItemFilterDate == null) {
        break missingId;
      }

      id = R.id.bill_item_layout;
      LinearLayout billItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (billItemLayout == null) {
        break missingId;
      }

      id = R.id.bill_item_paid_amount;
      TextView billItemPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (billItemPaidAmount == null) {
        break missingId;
      }

      id = R.id.bill_item_photo;
      ImageView billItemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (billItemPhoto == null) {
        break missingId;
      }

      id = R.id.bill_item_time;
      TextView billItemTime = ViewBindings.findChildViewById(rootView, id);
      if (billItemTime == null) {
        break missingId;
      }

      id = R.id.bill_item_title;
      TextView billItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (billItemTitle == null) {
        break missingId;
      }

      id = R.id.bill_item_total_amount;
      TextView billItemTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (billItemTotalAmount == null) {
        break missingId;
      }

      id = R.id.bill_item_total_item;
      TextView billItemTotalItem = ViewBindings.findChildViewById(rootView, id);
      if (billItemTotalItem == null) {
        break missingId;
      }

      // Reached only when all nine lookups are non-null; the cast requires the root to be a
      // LinearLayout.
      return new BillItemBinding((LinearLayout) rootView, billItemDate, billItemFilterDate,
          billItemLayout, billItemPaidAmount, billItemPhoto, billItemTime, billItemTitle,
          billItemTotalAmount, billItemTotalItem);
    }
    // Example: if bill_item_photo is missing, the first four lookups pass, the fifth breaks with
    // id equal to R.id.bill_item_photo, and the time, title and total views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
