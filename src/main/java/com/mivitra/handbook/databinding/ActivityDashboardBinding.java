/*
 * Inflates or wraps the activity_dashboard layout and holds typed references to eleven of its
 * views, two ImageViews and nine TextViews, next to the LinearLayout root. Every path to an
 * instance goes through bind, which searches the ids in a fixed order and passes the found views
 * to the private constructor. If a view is absent, bind stops at it and throws with its resource
 * name. No binding is ever returned with a missing view.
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

public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final and non-null once the constructor has run, since bind checks each
   * lookup before calling it.
   */
  @NonNull
  public final ImageView dashboardBackBtn;

  @NonNull
  public final ImageView dashboardFilterBtn;

  @NonNull
  public final TextView dashboardProfit;

  @NonNull
  public final TextView dashboardTotalEarnings;

  @NonNull
  public final TextView dashboardTotalInvestment;

  @NonNull
  public final TextView dashboardTotalParty;

  @NonNull
  public final TextView totalCustomers;

  @NonNull
  public final TextView totalDistributor;

  @NonNull
  public final TextView totalRetailer;

  @NonNull
  public final TextView totalShopper;

  @NonNull
  public final TextView totalSupplier;

  /**
   * Stores the views as given; the null checks are done beforehand in bind.
   */
  private ActivityDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dashboardBackBtn, @NonNull ImageView dashboardFilterBtn,
      @NonNull TextView dashboardProfit, @NonNull TextView dashboardTotalEarnings,
      @NonNull TextView dashboardTotalInvestment, @NonNull TextView dashboardTotalParty,
      @NonNull TextView totalCustomers, @NonNull TextView totalDistributor,
      @NonNull TextView totalRetailer, @NonNull TextView totalShopper,
      @NonNull TextView totalSupplier) {
    this.rootView = rootView;
    this.dashboardBackBtn = dashboardBackBtn;
    this.dashboardFilterBtn = dashboardFilterBtn;
    this.dashboardProfit = dashboardProfit;
    this.dashboardTotalEarnings = dashboardTotalEarnings;
    this.dashboardTotalInvestment = dashboardTotalInvestment;
    this.dashboardTotalParty = dashboardTotalParty;
    this.totalCustomers = totalCustomers;
    this.totalDistributor = totalDistributor;
    this.totalRetailer = totalRetailer;
    this.totalShopper = totalShopper;
    this.totalSupplier = totalSupplier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the dashboard layout root rather than the parent,
    // which bind relies on.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    // Reaching addView requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can wrap a tree inflated elsewhere if its root is a LinearLayout with all eleven ids below it.
   */
  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The order of the steps decides which id is reported. Example: if only total_supplier is
    // missing, the ten earlier lookups succeed and the block exits at the eleventh check with id =
    // R.id.total_supplier.
    missingId: {
      id = R.id.dashboard_back_btn;
      ImageView dashboardBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBackBtn == null) {
        break missingId;
      }

      id = R.id.dashboard_filter_btn;
      ImageView dashboardFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (dashboardFilterBtn == null) {
        break missingId;
      }

      id = R.id.dashboard_profit;
      TextView dashboardProfit = ViewBindings.findChildViewById(rootView, id);
      if (dashboardProfit == null) {
        break missingId;
      }

      id = R.id.dashboard_total_earnings;
      TextView dashboardTotalEarnings = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTotalEarnings == null) {
        break missingId;
      }

      id = R.id.dashboard_total_investment;
      TextView dashboardTotalInvestment = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTotalInvestment == null) {
        break missingId;
      }

      id = R.id.dashboard_total_party;
      TextView dashboardTotalParty = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTotalParty == null) {
        break missingId;
      }

      id = R.id.total_customers;
      TextView totalCustomers = ViewBindings.findChildViewById(rootView, id);
      if (totalCustomers == null) {
        break missingId;
      }

      id = R.id.total_distributor;
      TextView totalDistributor = ViewBindings.findChildViewById(rootView, id);
      if (totalDistributor == null) {
        break missingId;
      }

      id = R.id.total_retailer;
      TextView totalRetailer = ViewBindings.findChildViewById(rootView, id);
      if (totalRetailer == null) {
        break missingId;
      }

      id = R.id.total_shopper;
      TextView totalShopper = ViewBindings.findChildViewById(rootView, id);
      if (totalShopper == null) {
        break missingId;
      }

      id = R.id.total_supplier;
      TextView totalSupplier = ViewBindings.findChildViewById(rootView, id);
      if (totalSupplier == null) {
        break missingId;
      }

      // Only reached when every lookup found its view; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityDashboardBinding((LinearLayout) rootView, dashboardBackBtn,
          dashboardFilterBtn, dashboardProfit, dashboardTotalEarnings, dashboardTotalInvestment,
          dashboardTotalParty, totalCustomers, totalDistributor, totalRetailer, totalShopper,
          totalSupplier);
    }
    // Looks up the full resource name of the id that failed, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so callers never see a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
