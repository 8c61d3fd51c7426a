/*
 * Inflates or wraps the activity_create_bill layout and exposes eleven of its views, including
 * four EditTexts, a Spinner and a Button, along with the LinearLayout root. The inflate overloads
 * pass the inflated root to bind, which finds each id in turn. It builds the object through the
 * private constructor only when none is missing. A missing id ends the lookups and raises an
 * exception naming it, so every field of a returned binding refers to a view in that tree.
 */
package com.mivitra.handbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivitra.handbook.R;

public final class ActivityCreateBillBinding implements ViewBinding {
  /**
   * The outermost view of the layout; bind casts it to LinearLayout, so a root of another type
   * fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView billBackBtn;

  @NonNull
  public final EditText billBillNoBox;

  @NonNull
  public final ImageView billDownloadBtn;

  @NonNull
  public final EditText billPaidAmountBox;

  /**
   * A TextView, unlike the four EditText fields, so the caller gets no editable text from it.
   */
  @NonNull
  public final TextView billSelectDate;

  @NonNull
  public final EditText billTitleBox;

  @NonNull
  public final LinearLayout billToolBar;

  @NonNull
  public final EditText billTotalAmountBox;

  @NonNull
  public final Spinner billTypeSpinner;

  @NonNull
  public final Button createBillSubmitBtn;

  @NonNull
  public final LinearLayout llNewView;

  /**
   * Private; bind is its only caller and passes it views already checked for null.
   */
  private ActivityCreateBillBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView billBackBtn, @NonNull EditText billBillNoBox,
      @NonNull ImageView billDownloadBtn, @NonNull EditText billPaidAmountBox,
      @NonNull TextView billSelectDate, @NonNull EditText billTitleBox,
      @NonNull LinearLayout billToolBar, @NonNull EditText billTotalAmountBox,
      @NonNull Spinner billTypeSpinner, @NonNull Button createBillSubmitBtn,
      @NonNull LinearLayout llNewView) {
    this.rootView = rootView;
    this.billBackBtn = billBackBtn;
    this.billBillNoBox = billBillNoBox;
    this.billDownloadBtn = billDownloadBtn;
    this.billPaidAmountBox = billPaidAmountBox;
    this.billSelectDate = billSelectDate;
    this.billTitleBox = billTitleBox;
    this.billToolBar = billToolBar;
    this.billTotalAmountBox = billTotalAmountBox;
    this.billTypeSpinner = billTypeSpinner;
    this.createBillSubmitBtn = createBillSubmitBtn;
    this.llNewView = llNewView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind needs, not the parent.
    View root = inflater.inflate(R.layout.activity_create_bill, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout containing all eleven ids.
   */
  @NonNull
  public static ActivityCreateBillBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if bill_back_btn and bill_bill_no_box are found but bill_download_btn is missing,
    // the block ends at the third check with id = R.id.bill_download_btn, and the remaining eight
    // ids are never searched.
    missingId: {
      id = R.id.bill_back_btn;
      ImageView billBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (billBackBtn == null) {
        break missingId;
      }

      id = R.id.bill_bill_no_box;
      EditText billBillNoBox = ViewBindings.findChildViewById(rootView, id);
      if (billBillNoBox == null) {
        break missingId;
      }

      id = R.id.bill_download_btn;
      ImageView billDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (billDownloadBtn == null) {
        break missingId;
      }

      id = R.id.bill_paid_amount_box;
      EditText billPaidAmountBox = ViewBindings.findChildViewById(rootView, id);
      if (billPaidAmountBox == null) {
        break missingId;
      }

      id = R.id.bill_select_date;
      TextView billSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (billSelectDate == null) {
        break missingId;
      }

      id = R.id.bill_title_box;
      EditText billTitleBox = ViewBindings.findChildViewById(rootView, id);
      if (billTitleBox == null) {
        break missingId;
      }

      id = R.id.bill_tool_bar;
      LinearLayout billToolBar = ViewBindings.findChildViewById(rootView, id);
      if (billToolBar == null) {
        break missingId;
      }

      id = R.id.bill_total_amount_box;
      EditText billTotalAmountBox = ViewBindings.findChildViewById(rootView, id);
      if (billTotalAmountBox == null) {
        break missingId;
      }

      id = R.id.bill_type_spinner;
      Spinner billTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (billTypeSpinner == null) {
        break missingId;
      }

      id = R.id.create_bill_submit_btn;
      Button createBillSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBillSubmitBtn == null) {
        break missingId;
      }

      id = R.id.ll_newView;
      LinearLayout llNewView = ViewBindings.findChildViewById(rootView, id);
      if (llNewView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast to LinearLayout happens here,
      // after the searches.
      return new ActivityCreateBillBinding((LinearLayout) rootView, billBackBtn, billBillNoBox,
          billDownloadBtn, billPaidAmountBox, billSelectDate, billTitleBox, billToolBar,
          billTotalAmountBox, billTypeSpinner, createBillSubmitBtn, llNewView);
    }
    // Converts the id left by the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
