/*
 * Gives typed access to the activity_bill_view layout under a RelativeLayout root. It holds back,
 * call and menu icons, a circular photo, many texts with two containing layouts, a RecyclerView
 * and three bill_item_item texts. Both inflate overloads funnel into bind, which resolves all
 * nineteen children one by one. It either returns a binding with every field set or throws naming
 * the first id it could not find. No listeners, adapters or values are set here; callers fill the
 * views after binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivitra.handbook.R;
import com.mivitra.handbook.utils.CircularImageView;

public final class ActivityBillViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type must match the layout's top element, because bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * These three bill_item_item views are looked up under this root like the rest, so the
   * activity_bill_view tree must contain them or bind throws.
   */
  @NonNull
  public final TextView billItemItemAmount;

  @NonNull
  public final TextView billItemItemQty;

  @NonNull
  public final TextView billItemItemTitle;

  @NonNull
  public final ImageView billViewBackBtn;

  @NonNull
  public final TextView billViewBilAdt;

  @NonNull
  public final TextView billViewBillNo;

  /**
   * billViewBillNoLayout and billViewTitleLayout expose the containers as well as the texts inside
   * them, so visibility can be set on a whole container rather than on the text alone.
   */
  @NonNull
  public final LinearLayout billViewBillNoLayout;

  @NonNull
  public final ImageView billViewCallBtn;

  @NonNull
  public final TextView billViewDate;

  @NonNull
  public final TextView billViewFullName;

  @NonNull
  public final ImageView billViewMenuBtn;

  @NonNull
  public final TextView billViewNumber;

  @NonNull
  public final TextView billViewPaidAmount;

  /**
   * Typed with the project's CircularImageView. If the view with this id is a plain ImageView, the
   * generic lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final CircularImageView billViewPhoto;

  /**
   * The binding only holds the list and sets no adapter or layout manager, so nothing is shown
   * until a caller supplies them.
   */
  @NonNull
  public final RecyclerView billViewRecyclerView;

  @NonNull
  public final TextView billViewTitle;

  @NonNull
  public final LinearLayout billViewTitleLayout;

  @NonNull
  public final TextView billViewTotalAmount;

  @NonNull
  public final TextView billViewType;

  /**
   * Private, so the only way to obtain a binding is through inflate or bind, which pass non-null
   * views in the order of the declared fields.
   */
  private ActivityBillViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView billItemItemAmount, @NonNull TextView billItemItemQty,
      @NonNull TextView billItemItemTitle, @NonNull ImageView billViewBackBtn,
      @NonNull TextView billViewBilAdt, @NonNull TextView billViewBillNo,
      @NonNull LinearLayout billViewBillNoLayout, @NonNull ImageView billViewCallBtn,
      @NonNull TextView billViewDate, @NonNull TextView billViewFullName,
      @NonNull ImageView billViewMenuBtn, @NonNull TextView billViewNumber,
      @NonNull TextView billViewPaidAmount, @NonNull CircularImageView billViewPhoto,
      @NonNull RecyclerView billViewRecyclerView, @NonNull TextView billViewTitle,
      @NonNull LinearLayout billViewTitleLayout, @NonNull TextView billViewTotalAmount,
      @NonNull TextView billViewType) {
    this.rootView = rootView;
    this.billItemItemAmount = billItemItemAmount;
    this.billItemItemQty = billItemItemQty;
    this.billItemItemTitle = billItemItemTitle;
    this.billViewBackBtn = billViewBackBtn;
    this.billViewBilAdt = billViewBilAdt;
    this.billViewBillNo = billViewBillNo;
    this.billViewBillNoLayout = billViewBillNoLayout;
    this.billViewCallBtn = billViewCallBtn;
    this.billViewDate = billViewDate;
    this.billViewFullName = billViewFullName;
    this.billViewMenuBtn = billViewMenuBtn;
    this.billViewNumber = billViewNumber;
    this.billViewPaidAmount = billViewPaidAmount;
    this.billViewPhoto = billViewPhoto;
    this.billViewRecyclerView = billViewRecyclerView;
    this.billViewTitle = billViewTitle;
    this.billViewTitleLayout = billViewTitleLayout;
    this.billViewTotalAmount = billViewTotalAmount;
    this.billViewType = billViewType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller attaches it, for instance with
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still gives the root layout params from parent, and
    // attaching is done below only when asked. In that case parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_bill_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nineteen lookups run in field order, each first writing its id, and a break skips the
    // return, leaving id at the first failure. For example, with the first three views found and
    // bill_view_back_btn absent, the message is the prefix plus getResourceName's full name ending
    // in id/bill_view_back_btn.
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

      id = R.id.bill_view_back_btn;
      ImageView billViewBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (billViewBackBtn == null) {
        break missingId;
      }

      id = R.id.bill_view_bil_adt;
      TextView billViewBilAdt = ViewBindings.findChildViewById(rootView, id);
      if (billViewBilAdt == null) {
        break missingId;
      }

      id = R.id.bill_view_bill_no;
      TextView billViewBillNo = ViewBindings.findChildViewById(rootView, id);
      if (billViewBillNo == null) {
        break missingId;
      }

      id = R.id.bill_view_bill_no_layout;
      LinearLayout billViewBillNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (billViewBillNoLayout == null) {
        break missingId;
      }

      id = R.id.bill_view_call_btn;
      ImageView billViewCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (billViewCallBtn == null) {
        break missingId;
      }

      id = R.id.bill_view_date;
      TextView billViewDate = ViewBindings.findChildViewById(rootView, id);
      if (billViewDate == null) {
        break missingId;
      }

      id = R.id.bill_view_full_name;
      TextView billViewFullName = ViewBindings.findChildViewById(rootView, id);
      if (billViewFullName == null) {
        break missingId;
      }

      id = R.id.bill_view_menu_btn;
      ImageView billViewMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (billViewMenuBtn == null) {
        break missingId;
      }

      id = R.id.bill_view_number;
      TextView billViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (billViewNumber == null) {
        break missingId;
      }

      id = R.id.bill_view_paid_amount;
      TextView billViewPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (billViewPaidAmount == null) {
        break missingId;
      }

      id = R.id.bill_view_photo;
      CircularImageView billViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (billViewPhoto == null) {
        break missingId;
      }

      id = R.id.bill_view_recycler_view;
      RecyclerView billViewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (billViewRecyclerView == null) {
        break missingId;
      }

      id = R.id.bill_view_title;
      TextView billViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (billViewTitle == null) {
        break missingId;
      }

      id = R.id.bill_view_title_layout;
      LinearLayout billViewTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (billViewTitleLayout == null) {
        break missingId;
      }

      id = R.id.bill_view_total_amount;
      TextView billViewTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (billViewTotalAmount == null) {
        break missingId;
      }

      id = R.id.bill_view_type;
      TextView billViewType = ViewBindings.findChildViewById(rootView, id);
      if (billViewType == null) {
        break missingId;
      }

      // Reached only when all nineteen views are non-null; the RelativeLayout cast is the last
      // check and fails if the layout's root is a different ViewGroup.
      return new ActivityBillViewBinding((RelativeLayout) rootView, billItemItemAmount,
          billItemItemQty, billItemItemTitle, billViewBackBtn, billViewBilAdt, billViewBillNo,
          billViewBillNoLayout, billViewCallBtn, billViewDate, billViewFullName, billViewMenuBtn,
          billViewNumber, billViewPaidAmount, billViewPhoto, billViewRecyclerView, billViewTitle,
          billViewTitleLayout, billViewTotalAmount, billViewType);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, so the message
    // identifies the view without a lookup of the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
