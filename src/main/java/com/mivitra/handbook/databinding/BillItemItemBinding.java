/*
 * Binds the bill_item_item layout, a LinearLayout with three TextViews, to typed final fields.
 * inflate creates the tree and passes its root to bind. bind resolves each TextView by id and
 * either returns a complete binding or throws NullPointerException naming the first id it could
 * not find.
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

@SuppressWarnings("all")
public final class BillItemItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billItemItemAmount;

  @NonNull
  public final TextView billItemItemQty;

  @NonNull
  public final TextView billItemItemTitle;

  /**
   * Private, so the only way to get an instance is bind, which guarantees that all three TextViews
   * exist.
   */
  private BillItemItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView billItemItemAmount, @NonNull TextView billItemItemQty,
      @NonNull TextView billItemItemTitle) {
    this.rootView = rootView;
    this.billItemItemAmount = billItemItemAmount;
    this.billItemItemQty = billItemItemQty;
    this.billItemItemTitle = billItemItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment; the root therefore has no layout params from a
   * container.
   */
  @NonNull
  public static BillItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root, which is what bind expects;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.bill_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of bill_item_item, since the final constructor call
   * casts it.
   */
  @NonNull
  public static BillItemItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.bill_item_item_amount;
      TextView billItemItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (billItemItemAmount == null) {
        break missingId;
      }

      id = R.id.bill_item_item_qty;
      TextView billItemItemQty = ViewBindings.findChildViewById(rootView, id);
      if (billItemItemQty == null) {
        break missingId;
      }

      id = R.id.bill_item_item_title;
      TextView billItemItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (billItemItemTitle == null) {
        break missingId;
      }

      // All three TextViews were found, so none of the arguments is null.
      return new BillItemItemBinding((LinearLayout) rootView, billItemItemAmount, billItemItemQty,
          billItemItemTitle);
    }
    // Example: if only bill_item_item_title is missing, the amount and quantity checks pass, id is
    // left at R.id.bill_item_item_title, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
