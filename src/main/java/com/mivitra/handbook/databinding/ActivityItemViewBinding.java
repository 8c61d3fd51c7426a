/*
 * Gives typed access to the fifteen views of the item-view layout, whose root is a RelativeLayout.
 * The three-argument inflate builds the tree from R.layout.activity_item_view, adds it to a parent
 * only when asked, and passes the root to bind. The one-argument inflate forwards there with no
 * parent. bind resolves each ID in a fixed order and either returns an instance holding every view
 * or throws with the name of the first ID that was not found.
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

/**
 * Every field is final and set by the private constructor. Only bind calls it, after all lookups
 * succeed, so no field is ever null.
 */
public final class ActivityItemViewBinding implements ViewBinding {
  /**
   * Typed RelativeLayout to match the layout root. bind's cast throws ClassCastException if the
   * root is any other class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemViewAdt;

  @NonNull
  public final TextView itemViewAmount;

  @NonNull
  public final TextView itemViewAmountTitle;

  @NonNull
  public final ImageView itemViewBackBtn;

  @NonNull
  public final TextView itemViewBillNo;

  @NonNull
  public final LinearLayout itemViewBillNoLayout;

  @NonNull
  public final ImageView itemViewCallBtn;

  @NonNull
  public final TextView itemViewDate;

  @NonNull
  public final TextView itemViewFullName;

  @NonNull
  public final ImageView itemViewMenuBtn;

  @NonNull
  public final TextView itemViewNumber;

  /**
   * Declared as CircularImageView, so the view with ID item_view_photo must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final CircularImageView itemViewPhoto;

  @NonNull
  public final TextView itemViewTitle;

  @NonNull
  public final LinearLayout itemViewTitleLayout;

  @NonNull
  public final TextView itemViewType;

  /**
   * Stores the arguments as given. It runs only after bind has checked each one, so it needs no
   * checks of its own.
   */
  private ActivityItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemViewAdt, @NonNull TextView itemViewAmount,
      @NonNull TextView itemViewAmountTitle, @NonNull ImageView itemViewBackBtn,
      @NonNull TextView itemViewBillNo, @NonNull LinearLayout itemViewBillNoLayout,
      @NonNull ImageView itemViewCallBtn, @NonNull TextView itemViewDate,
      @NonNull TextView itemViewFullName, @NonNull ImageView itemViewMenuBtn,
      @NonNull TextView itemViewNumber, @NonNull CircularImageView itemViewPhoto,
      @NonNull TextView itemViewTitle, @NonNull LinearLayout itemViewTitleLayout,
      @NonNull TextView itemViewType) {
    this.rootView = rootView;
    this.itemViewAdt = itemViewAdt;
    this.itemViewAmount = itemViewAmount;
    this.itemViewAmountTitle = itemViewAmountTitle;
    this.itemViewBackBtn = itemViewBackBtn;
    this.itemViewBillNo = itemViewBillNo;
    this.itemViewBillNoLayout = itemViewBillNoLayout;
    this.itemViewCallBtn = itemViewCallBtn;
    this.itemViewDate = itemViewDate;
    this.itemViewFullName = itemViewFullName;
    this.itemViewMenuBtn = itemViewMenuBtn;
    this.itemViewNumber = itemViewNumber;
    this.itemViewPhoto = itemViewPhoto;
    this.itemViewTitle = itemViewTitle;
    this.itemViewTitleLayout = itemViewTitleLayout;
    this.itemViewType = itemViewType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent only supplies layout
    // params, and LayoutInflater then returns the layout's own root, which bind needs, instead of
    // the parent.
    View root = inflater.inflate(R.layout.activity_item_view, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // id is set before every lookup so that after a break it names the failing view. Lookups run
      // in field-name order, so if item_view_amount and item_view_type were both absent,
      // item_view_amount is the one reported.
      id = R.id.item_view_adt;
      // The generic result is narrowed to TextView at this assignment. A view with this ID of
      // another class throws ClassCastException here rather than reaching the null check.
      TextView itemViewAdt = ViewBindings.findChildViewById(rootView, id);
      if (itemViewAdt == null) {
        break missingId;
      }

      id = R.id.item_view_amount;
      TextView itemViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemViewAmount == null) {
        break missingId;
      }

      id = R.id.item_view_amount_title;
      TextView itemViewAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemViewAmountTitle == null) {
        break missingId;
      }

      id = R.id.item_view_back_btn;
      ImageView itemViewBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemViewBackBtn == null) {
        break missingId;
      }

      id = R.id.item_view_bill_no;
      TextView itemViewBillNo = ViewBindings.findChildViewById(rootView, id);
      if (itemViewBillNo == null) {
        break missingId;
      }

      id = R.id.item_view_bill_no_layout;
      LinearLayout itemViewBillNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemViewBillNoLayout == null) {
        break missingId;
      }

      id = R.id.item_view_call_btn;
      ImageView itemViewCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemViewCallBtn == null) {
        break missingId;
      }

      id = R.id.item_view_date;
      TextView itemViewDate = ViewBindings.findChildViewById(rootView, id);
      if (itemViewDate == null) {
        break missingId;
      }

      id = R.id.item_view_full_name;
      TextView itemViewFullName = ViewBindings.findChildViewById(rootView, id);
      if (itemViewFullName == null) {
        break missingId;
      }

      id = R.id.item_view_menu_btn;
      ImageView itemViewMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemViewMenuBtn == null) {
        break missingId;
      }

      id = R.id.item_view_number;
      TextView itemViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemViewNumber == null) {
        break missingId;
      }

      id = R.id.item_view_photo;
      CircularImageView itemViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemViewPhoto == null) {
        break missingId;
      }

      id = R.id.item_view_title;
      TextView itemViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemViewTitle == null) {
        break missingId;
      }

      id = R.id.item_view_title_layout;
      LinearLayout itemViewTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemViewTitleLayout == null) {
        break missingId;
      }

      id = R.id.item_view_type;
      TextView itemViewType = ViewBindings.findChildViewById(rootView, id);
      if (itemViewType == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned a view.
      return new ActivityItemViewBinding((RelativeLayout) rootView, itemViewAdt, itemViewAmount,
          itemViewAmountTitle, itemViewBackBtn, itemViewBillNo, itemViewBillNoLayout,
          itemViewCallBtn, itemViewDate, itemViewFullName, itemViewMenuBtn, itemViewNumber,
          itemViewPhoto, itemViewTitle, itemViewTitleLayout, itemViewType);
    }
    // The message ends with the ID's full name, for example
    // "com.mivitra.handbook:id/item_view_date".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so the @NonNull return holds. The caller learns only the
    // first missing ID, even if later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
