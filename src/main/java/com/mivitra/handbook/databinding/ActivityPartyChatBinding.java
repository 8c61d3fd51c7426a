/*
 * Wraps the view tree of R.layout.activity_party_chat, whose root is a RelativeLayout, and exposes
 * twenty of its descendants as typed, non-null public fields. A caller gets an instance from
 * either inflate overload, which inflates the layout and hands the root to bind, or calls bind on
 * a tree it already has. bind looks up each id in a fixed order and builds the object only after
 * every lookup has succeeded, so a built instance never holds a null field. If a view is absent,
 * bind throws a NullPointerException naming the first missing id in that order.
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

public final class ActivityPartyChatBinding implements ViewBinding {
  /**
   * Root of the inflated or bound tree, kept private and reachable only through getRoot; its
   * RelativeLayout type comes from the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView partyChatAddItemBtn;

  @NonNull
  public final ImageView partyChatBackBtn;

  @NonNull
  public final LinearLayout partyChatBillList;

  @NonNull
  public final LinearLayout partyChatBottomLayout;

  @NonNull
  public final ImageView partyChatCallBtn;

  @NonNull
  public final TextView partyChatCategory;

  @NonNull
  public final LinearLayout partyChatChatTotalActivity;

  @NonNull
  public final TextView partyChatChatTotalGave;

  @NonNull
  public final TextView partyChatChatTotalGot;

  @NonNull
  public final TextView partyChatChatTotalList;

  @NonNull
  public final TextView partyChatChatTotalMsg;

  @NonNull
  public final TextView partyChatFullName;

  @NonNull
  public final LinearLayout partyChatMenuBarBottomLine;

  @NonNull
  public final LinearLayout partyChatMsgBtn;

  @NonNull
  public final ImageView partyChatPhoto;

  /**
   * Found under R.id.party_chat_recycler_view; nothing in this class sets an adapter or layout
   * manager on it, so the caller must.
   */
  @NonNull
  public final RecyclerView partyChatRecyclerView;

  @NonNull
  public final LinearLayout partyChatToolBar;

  @NonNull
  public final LinearLayout partyChatToolBarBottomLine;

  @NonNull
  public final LinearLayout partyEmptyChatLayout;

  /**
   * Looked up under R.id.progressBar, the only id in this class without the party_ prefix; the
   * field name follows that id.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so bind is the only caller, and it passes only views it has already found; the
   * constructor just stores each reference and does no lookups of its own.
   */
  private ActivityPartyChatBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView partyChatAddItemBtn, @NonNull ImageView partyChatBackBtn,
      @NonNull LinearLayout partyChatBillList, @NonNull LinearLayout partyChatBottomLayout,
      @NonNull ImageView partyChatCallBtn, @NonNull TextView partyChatCategory,
      @NonNull LinearLayout partyChatChatTotalActivity, @NonNull TextView partyChatChatTotalGave,
      @NonNull TextView partyChatChatTotalGot, @NonNull TextView partyChatChatTotalList,
      @NonNull TextView partyChatChatTotalMsg, @NonNull TextView partyChatFullName,
      @NonNull LinearLayout partyChatMenuBarBottomLine, @NonNull LinearLayout partyChatMsgBtn,
      @NonNull ImageView partyChatPhoto, @NonNull RecyclerView partyChatRecyclerView,
      @NonNull LinearLayout partyChatToolBar, @NonNull LinearLayout partyChatToolBarBottomLine,
      @NonNull LinearLayout partyEmptyChatLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.partyChatAddItemBtn = partyChatAddItemBtn;
    this.partyChatBackBtn = partyChatBackBtn;
    this.partyChatBillList = partyChatBillList;
    this.partyChatBottomLayout = partyChatBottomLayout;
    this.partyChatCallBtn = partyChatCallBtn;
    this.partyChatCategory = partyChatCategory;
    this.partyChatChatTotalActivity = partyChatChatTotalActivity;
    this.partyChatChatTotalGave = partyChatChatTotalGave;
    this.partyChatChatTotalGot = partyChatChatTotalGot;
    this.partyChatChatTotalList = partyChatChatTotalList;
    this.partyChatChatTotalMsg = partyChatChatTotalMsg;
    this.partyChatFullName = partyChatFullName;
    this.partyChatMenuBarBottomLine = partyChatMenuBarBottomLine;
    this.partyChatMsgBtn = partyChatMsgBtn;
    this.partyChatPhoto = partyChatPhoto;
    this.partyChatRecyclerView = partyChatRecyclerView;
    this.partyChatToolBar = partyChatToolBar;
    this.partyChatToolBarBottomLine = partyChatToolBarBottomLine;
    this.partyEmptyChatLayout = partyEmptyChatLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout itself, narrowing ViewBinding's View return type so callers can
    // use RelativeLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityPartyChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflated root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartyChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while always passing false lets the inflater build layout params from parent
    // without adding the view, so attaching happens in one place below.
    View root = inflater.inflate(R.layout.activity_party_chat, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails the view has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityPartyChatBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each step sets id before its lookup and leaves the labeled block on the first null, skipping
    // the rest; only when all twenty lookups succeed does control reach the return at the block's
    // end. Example: with party_chat_category absent, the first five lookups pass, id stays at
    // R.id.party_chat_category, and the code after the block reports that name.
    missingId: {
      id = R.id.party_chat_add_item_btn;
      // The result type of findChildViewById is inferred from the variable, so a view with this id
      // but of another class fails with a ClassCastException rather than a null.
      TextView partyChatAddItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (partyChatAddItemBtn == null) {
        break missingId;
      }

      id = R.id.party_chat_back_btn;
      ImageView partyChatBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (partyChatBackBtn == null) {
        break missingId;
      }

      id = R.id.party_chat_bill_list;
      LinearLayout partyChatBillList = ViewBindings.findChildViewById(rootView, id);
      if (partyChatBillList == null) {
        break missingId;
      }

      id = R.id.party_chat_bottom_layout;
      LinearLayout partyChatBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (partyChatBottomLayout == null) {
        break missingId;
      }

      id = R.id.party_chat_call_btn;
      ImageView partyChatCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (partyChatCallBtn == null) {
        break missingId;
      }

      id = R.id.party_chat_category;
      TextView partyChatCategory = ViewBindings.findChildViewById(rootView, id);
      if (partyChatCategory == null) {
        break missingId;
      }

      id = R.id.party_chat_chat_total_activity;
      LinearLayout partyChatChatTotalActivity = ViewBindings.findChildViewById(rootView, id);
      if (partyChatChatTotalActivity == null) {
        break missingId;
      }

      id = R.id.party_chat_chat_total_gave;
      TextView partyChatChatTotalGave = ViewBindings.findChildViewById(rootView, id);
      if (partyChatChatTotalGave == null) {
        break missingId;
      }

      id = R.id.party_chat_chat_total_got;
      TextView partyChatChatTotalGot = ViewBindings.findChildViewById(rootView, id);
      if (partyChatChatTotalGot == null) {
        break missingId;
      }

      id = R.id.party_chat_chat_total_list;
      TextView partyChatChatTotalList = ViewBindings.findChildViewById(rootView, id);
      if (partyChatChatTotalList == null) {
        break missingId;
      }

      id = R.id.party_chat_chat_total_msg;
      TextView partyChatChatTotalMsg = ViewBindings.findChildViewById(rootView, id);
      if (partyChatChatTotalMsg == null) {
        break missingId;
      }

      id = R.id.party_chat_full_name;
      TextView partyChatFullName = ViewBindings.findChildViewById(rootView, id);
      if (partyChatFullName == null) {
        break missingId;
      }

      id = R.id.party_chat_menu_bar_bottom_line;
      LinearLayout partyChatMenuBarBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (partyChatMenuBarBottomLine == null) {
        break missingId;
      }

      id = R.id.party_chat_msg_btn;
      LinearLayout partyChatMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (partyChatMsgBtn == null) {
        break missingId;
      }

      id = R.id.party_chat_photo;
      ImageView partyChatPhoto = ViewBindings.findChildViewById(rootView, id);
      if (partyChatPhoto == null) {
        break missingId;
      }

      id = R.id.party_chat_recycler_view;
      RecyclerView partyChatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (partyChatRecyclerView == null) {
        break missingId;
      }

      id = R.id.party_chat_tool_bar;
      LinearLayout partyChatToolBar = ViewBindings.findChildViewById(rootView, id);
      if (partyChatToolBar == null) {
        break missingId;
      }

      id = R.id.party_chat_tool_bar_bottom_line;
      LinearLayout partyChatToolBarBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (partyChatToolBarBottomLine == null) {
        break missingId;
      }

      id = R.id.party_empty_chat_layout;
      LinearLayout partyEmptyChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (partyEmptyChatLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast means a layout whose root is not a RelativeLayout fails here with a
      // ClassCastException, after every lookup has already passed.
      return new ActivityPartyChatBinding((RelativeLayout) rootView, partyChatAddItemBtn,
          partyChatBackBtn, partyChatBillList, partyChatBottomLayout, partyChatCallBtn,
          partyChatCategory, partyChatChatTotalActivity, partyChatChatTotalGave, partyChatChatTotalGot,
          partyChatChatTotalList, partyChatChatTotalMsg, partyChatFullName,
          partyChatMenuBarBottomLine, partyChatMsgBtn, partyChatPhoto, partyChatRecyclerView,
          partyChatToolBar, partyChatToolBarBottomLine, partyEmptyChatLayout, progressBar);
    }
    // Reached only by a break, so id is the first missing view in lookup order; getResourceName
    // turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result, so a missing view surfaces
    // at bind time rather than on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
