/*
 * Gives typed access to the views of the activity_report layout. inflate builds the view tree from
 * that layout, and bind looks up each required child by id and stores it in a final public field.
 * The constructor is private, so an instance exists only after every lookup in bind has succeeded.
 * Callers read the progress, toolbar, list and total text views from these fields, and getRoot
 * returns the top view to show or attach. If any id is missing, bind stops at the first gap and
 * throws a NullPointerException that names that id.
 */
package com.mivitra.handbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivitra.handbook.R;

public final class ActivityReportBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It stays private and is handed out only through getRoot, with
   * its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView reportBackBtn;

  @NonNull
  public final LinearLayout reportEmptyChatLayout;

  @NonNull
  public final ImageView reportFiltterBtn;

  /**
   * Filled from R.id.report_recycler_view in bind. The binding sets no adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView reportRecyclerView;

  @NonNull
  public final ImageView reportSearchBtn;

  @NonNull
  public final LinearLayout reportToolBar;

  @NonNull
  public final TextView reportTotalAmount;

  @NonNull
  public final TextView reportTotalEarnings;

  @NonNull
  public final TextView reportTotalInvestment;

  @NonNull
  public final TextView reportTotalItem;

  @NonNull
  public final TextView reportTotalProfit;

  /**
   * Stores the root and all twelve child views exactly as bind found them, with no further checks.
   * Because the constructor is private, no field can be left unset.
   */
  private ActivityReportBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ImageView reportBackBtn,
      @NonNull LinearLayout reportEmptyChatLayout, @NonNull ImageView reportFiltterBtn,
      @NonNull RecyclerView reportRecyclerView, @NonNull ImageView reportSearchBtn,
      @NonNull LinearLayout reportToolBar, @NonNull TextView reportTotalAmount,
      @NonNull TextView reportTotalEarnings, @NonNull TextView reportTotalInvestment,
      @NonNull TextView reportTotalItem, @NonNull TextView reportTotalProfit) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.reportBackBtn = reportBackBtn;
    this.reportEmptyChatLayout = reportEmptyChatLayout;
    this.reportFiltterBtn = reportFiltterBtn;
    this.reportRecyclerView = reportRecyclerView;
    this.reportSearchBtn = reportSearchBtn;
    this.reportToolBar = reportToolBar;
    this.reportTotalAmount = reportTotalAmount;
    this.reportTotalEarnings = reportTotalEarnings;
    this.reportTotalInvestment = reportTotalInvestment;
    this.reportTotalItem = reportTotalItem;
    this.reportTotalProfit = reportTotalProfit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here in every case so that inflate returns the layout's own root rather than
    // the parent. A given parent only supplies layout parameters, and attachment happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been attached, so a missing view throws even though the root is
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still holds the id of the view that was
    // not found.
    int id;
    // The success path returns from inside this labeled block, and any break skips to the error
    // code after it. Because lookups run in this fixed order, only the first missing view is
    // reported. For example, if only report_search_btn is absent, the first five lookups succeed,
    // id becomes R.id.report_search_btn, the break fires, and the message names that id.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.report_back_btn;
      ImageView reportBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportBackBtn == null) {
        break missingId;
      }

      id = R.id.report_empty_chat_layout;
      LinearLayout reportEmptyChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportEmptyChatLayout == null) {
        break missingId;
      }

      id = R.id.report_filtter_btn;
      ImageView reportFiltterBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportFiltterBtn == null) {
        break missingId;
      }

      id = R.id.report_recycler_view;
      RecyclerView reportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reportRecyclerView == null) {
        break missingId;
      }

      id = R.id.report_search_btn;
      ImageView reportSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportSearchBtn == null) {
        break missingId;
      }

      id = R.id.report_tool_bar;
      LinearLayout reportToolBar = ViewBindings.findChildViewById(rootView, id);
      if (reportToolBar == null) {
        break missingId;
      }

      id = R.id.report_total_amount;
      TextView reportTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (reportTotalAmount == null) {
        break missingId;
      }

      id = R.id.report_total_earnings;
      TextView reportTotalEarnings = ViewBindings.findChildViewById(rootView, id);
      if (reportTotalEarnings == null) {
        break missingId;
      }

      id = R.id.report_total_investment;
      TextView reportTotalInvestment = ViewBindings.findChildViewById(rootView, id);
      if (reportTotalInvestment == null) {
        break missingId;
      }

      id = R.id.report_total_item;
      TextView reportTotalItem = ViewBindings.findChildViewById(rootView, id);
      if (reportTotalItem == null) {
        break missingId;
      }

      id = R.id.report_total_profit;
      TextView reportTotalProfit = ViewBindings.findChildViewById(rootView, id);
      if (reportTotalProfit == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout. Any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityReportBinding((RelativeLayout) rootView, progressBar, reportBackBtn,
          reportEmptyChatLayout, reportFiltterBtn, reportRecyclerView, reportSearchBtn,
          reportToolBar, reportTotalAmount, reportTotalEarnings, reportTotalInvestment,
          reportTotalItem, reportTotalProfit);
    }
    // Gives the full resource name, for example
    // "com.mivitra.handbook:id/report_total_profit".
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only through a break, so id always names a view that was looked up and
    // not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
