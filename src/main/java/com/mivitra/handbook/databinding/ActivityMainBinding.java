/*
 * Binds the views of the activity_main layout: inflate builds the view tree from
 * R.layout.activity_main and hands its root to bind, which looks up twenty-two required child
 * views by ID, in a fixed order, and stores each in a public final field. If any lookup returns
 * null, bind stops at that ID and throws a NullPointerException naming it, so a binding object
 * exists only when every field is set. The root must be a RelativeLayout, because bind casts it to
 * one and getRoot returns it with that type. Callers use either inflate, or bind on a view tree
 * they already have.
 */
package com.mivitra.handbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

import com.google.android.gms.ads.AdView;
import com.mivitra.handbook.R;
import com.mivitra.handbook.utils.CircularImageView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same object passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView mainTotalEarnings;

  @NonNull
  public final TextView mainTotalInvestment;

  @NonNull
  public final TextView mainTotalProfit;

  @NonNull
  public final ImageView newPartyBtn;

  @NonNull
  public final Button partyAddPartyBtn;

  @NonNull
  public final LinearLayout partyCollectionBtn;

  @NonNull
  public final LinearLayout partyDashboardShowBtn;

  @NonNull
  public final LinearLayout partyEmptyListLayout;

  /**
   * Declared with the app's own CircularImageView type, so the layout must use that class for
   * party_profile_btn or bind fails when it assigns the view.
   */
  @NonNull
  public final CircularImageView partyProfileBtn;

  @NonNull
  public final TextView partyProfileNotCompletedActionBtn;

  @NonNull
  public final LinearLayout partyProfileNotCompletedLayout;

  @NonNull
  public final RecyclerView partyRecyclerView;

  @NonNull
  public final LinearLayout partyReportBtn;

  @NonNull
  public final LinearLayout partySearchBar;

  @NonNull
  public final EditText partySearchBox;

  @NonNull
  public final ImageView partySearchBoxEndIcon;

  @NonNull
  public final ImageView partySearchBoxStartIcon;

  @NonNull
  public final ImageView partyShowSearchBarBtn;

  @NonNull
  public final LinearLayout partyToolBar;

  @NonNull
  public final LinearLayout partyToolBarBottomLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so bind is the only way to build the binding; it receives every view already checked
   * non-null and only stores the references.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull TextView mainTotalEarnings, @NonNull TextView mainTotalInvestment,
      @NonNull TextView mainTotalProfit, @NonNull ImageView newPartyBtn,
      @NonNull Button partyAddPartyBtn, @NonNull LinearLayout partyCollectionBtn,
      @NonNull LinearLayout partyDashboardShowBtn, @NonNull LinearLayout partyEmptyListLayout,
      @NonNull CircularImageView partyProfileBtn,
      @NonNull TextView partyProfileNotCompletedActionBtn,
      @NonNull LinearLayout partyProfileNotCompletedLayout, @NonNull RecyclerView partyRecyclerView,
      @NonNull LinearLayout partyReportBtn, @NonNull LinearLayout partySearchBar,
      @NonNull EditText partySearchBox, @NonNull ImageView partySearchBoxEndIcon,
      @NonNull ImageView partySearchBoxStartIcon, @NonNull ImageView partyShowSearchBarBtn,
      @NonNull LinearLayout partyToolBar, @NonNull LinearLayout partyToolBarBottomLayout,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.adView = adView;
    this.mainTotalEarnings = mainTotalEarnings;
    this.mainTotalInvestment = mainTotalInvestment;
    this.mainTotalProfit = mainTotalProfit;
    this.newPartyBtn = newPartyBtn;
    this.partyAddPartyBtn = partyAddPartyBtn;
    this.partyCollectionBtn = partyCollectionBtn;
    this.partyDashboardShowBtn = partyDashboardShowBtn;
    this.partyEmptyListLayout = partyEmptyListLayout;
    this.partyProfileBtn = partyProfileBtn;
    this.partyProfileNotCompletedActionBtn = partyProfileNotCompletedActionBtn;
    this.partyProfileNotCompletedLayout = partyProfileNotCompletedLayout;
    this.partyRecyclerView = partyRecyclerView;
    this.partyReportBtn = partyReportBtn;
    this.partySearchBar = partySearchBar;
    this.partySearchBox = partySearchBox;
    this.partySearchBoxEndIcon = partySearchBoxEndIcon;
    this.partySearchBoxStartIcon = partySearchBoxStartIcon;
    this.partyShowSearchBarBtn = partyShowSearchBarBtn;
    this.partyToolBar = partyToolBar;
    this.partyToolBarBottomLayout = partyToolBarBottomLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given to bind, typed as RelativeLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching: the tree is built detached, and with a null parent
    // the inflater has no ViewGroup to create the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than parent, which is what bind needs; parent still supplies the root's layout
    // params, and the add is done by hand below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent here throws a
      // NullPointerException before any view is bound.
      parent.addView(root);
    }
    // When attachToParent is true the root is already inside parent at this point, so a bind
    // failure leaves it attached.
    return bind(root);
  }

  /**
   * Accepts any view, but it must be a RelativeLayout holding all twenty-two IDs; the order of the
   * checks decides which ID is reported, e.g. with both adView and progressBar absent only adView
   * is named.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, once the block is left by a break, it still holds
      // the ID whose lookup failed.
      id = R.id.adView;
      // findChildViewById is generic, so the cast to AdView happens at this assignment; a view of
      // another class with this ID throws ClassCastException here instead of reaching the
      // missing-ID message.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.main_total_earnings;
      TextView mainTotalEarnings = ViewBindings.findChildViewById(rootView, id);
      if (mainTotalEarnings == null) {
        break missingId;
      }

      id = R.id.main_total_investment;
      TextView mainTotalInvestment = ViewBindings.findChildViewById(rootView, id);
      if (mainTotalInvestment == null) {
        break missingId;
      }

      id = R.id.main_total_profit;
      TextView mainTotalProfit = ViewBindings.findChildViewById(rootView, id);
      if (mainTotalProfit == null) {
        break missingId;
      }

      id = R.id.new_party_btn;
      ImageView newPartyBtn = ViewBindings.findChildViewById(rootView, id);
      if (newPartyBtn == null) {
        break missingId;
      }

      id = R.id.party_add_party_btn;
      Button partyAddPartyBtn = ViewBindings.findChildViewById(rootView, id);
      if (partyAddPartyBtn == null) {
        break missingId;
      }

      id = R.id.party_collection_btn;
      LinearLayout partyCollectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (partyCollectionBtn == null) {
        break missingId;
      }

      id = R.id.party_dashboard_show_btn;
      LinearLayout partyDashboardShowBtn = ViewBindings.findChildViewById(rootView, id);
      if (partyDashboardShowBtn == null) {
        break missingId;
      }

      id = R.id.party_empty_list_layout;
      LinearLayout partyEmptyListLayout = ViewBindings.findChildViewById(rootView, id);
      if (partyEmptyListLayout == null) {
        break missingId;
      }

      id = R.id.party_profile_btn;
      CircularImageView partyProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (partyProfileBtn == null) {
        break missingId;
      }

      id = R.id.party_profile_not_completed_action_btn;
      TextView partyProfileNotCompletedActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (partyProfileNotCompletedActionBtn == null) {
        break missingId;
      }

      id = R.id.party_profile_not_completed_layout;
      LinearLayout partyProfileNotCompletedLayout = ViewBindings.findChildViewById(rootView, id);
      if (partyProfileNotCompletedLayout == null) {
        break missingId;
      }

      id = R.id.party_recycler_view;
      RecyclerView partyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (partyRecyclerView == null) {
        break missingId;
      }

      id = R.id.party_report_btn;
      LinearLayout partyReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (partyReportBtn == null) {
        break missingId;
      }

      id = R.id.party_search_bar;
      LinearLayout partySearchBar = ViewBindings.findChildViewById(rootView, id);
      if (partySearchBar == null) {
        break missingId;
      }

      id = R.id.party_search_box;
      EditText partySearchBox = ViewBindings.findChildViewById(rootView, id);
      if (partySearchBox == null) {
        break missingId;
      }

      id = R.id.party_search_box_end_icon;
      ImageView partySearchBoxEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (partySearchBoxEndIcon == null) {
        break missingId;
      }

      id = R.id.party_search_box_start_icon;
      ImageView partySearchBoxStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (partySearchBoxStartIcon == null) {
        break missingId;
      }

      id = R.id.party_show_search_bar_btn;
      ImageView partyShowSearchBarBtn = ViewBindings.findChildViewById(rootView, id);
      if (partyShowSearchBarBtn == null) {
        break missingId;
      }

      id = R.id.party_tool_bar;
      LinearLayout partyToolBar = ViewBindings.findChildViewById(rootView, id);
      if (partyToolBar == null) {
        break missingId;
      }

      id = R.id.party_tool_bar_bottom_layout;
      LinearLayout partyToolBarBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (partyToolBarBottomLayout == null) {
        break missingId;
      }

      // Last check; reaching the return below means all twenty-two views were found.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all lookups succeed, so a root of another type
      // throws ClassCastException here even though every ID was present.
      return new ActivityMainBinding((RelativeLayout) rootView, adView, mainTotalEarnings,
          mainTotalInvestment, mainTotalProfit, newPartyBtn, partyAddPartyBtn, partyCollectionBtn,
          partyDashboardShowBtn, partyEmptyListLayout, partyProfileBtn, partyProfileNotCompletedActionBtn,
          partyProfileNotCompletedLayout, partyRecyclerView, partyReportBtn, partySearchBar,
          partySearchBox, partySearchBoxEndIcon, partySearchBoxStartIcon, partyShowSearchBarBtn,
          partyToolBar, partyToolBarBottomLayout, progressBar);
    }
    // getResourceName gives "package:type/entry". The message then reads, for example, "Missing
    // required view with ID: com.mivitra.handbook:id/progressBar".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; the message embeds the resolved resource name rather than the
    // numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
