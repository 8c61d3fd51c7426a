/*
 * Binds the views of the activity_party_add_chat layout. inflate builds the tree from
 * R.layout.activity_party_add_chat and passes its root to bind, which looks up fifteen required
 * child views by ID, in a fixed order, and stores each in a public final field through the private
 * constructor. A missing ID makes bind throw a NullPointerException naming the first one not
 * found, so no binding is ever returned partly filled. The root must be a LinearLayout, since bind
 * casts it and getRoot returns it with that type.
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

public final class ActivityPartyAddChatBinding implements ViewBinding {
  /**
   * Private; getRoot is the only way out, returning the same view passed to bind, typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView partCreateChatAttach;

  @NonNull
  public final LinearLayout partCreateChatAttachLayout;

  @NonNull
  public final ImageView partCreateChatBackBtn;

  @NonNull
  public final EditText partCreateChatBillNoBox;

  /**
   * Bound as a Spinner; if the view with part_create_chat_category_spinner is another class, bind
   * throws ClassCastException when it assigns it.
   */
  @NonNull
  public final Spinner partCreateChatCategorySpinner;

  @NonNull
  public final TextView partCreateChatDate;

  @NonNull
  public final LinearLayout partCreateChatDateLayout;

  @NonNull
  public final TextView partCreateChatFullName;

  @NonNull
  public final Button partCreateChatSubmitBtn;

  @NonNull
  public final LinearLayout partCreateChatToolBar;

  @NonNull
  public final TextView partyChatCreateListBtn;

  @NonNull
  public final EditText partyCreateChatBox;

  @NonNull
  public final LinearLayout partyCreateChatCreateBillBtn;

  @NonNull
  public final ImageView partyCreateChatHintImg;

  @NonNull
  public final EditText partyCreateChatItemBox;

  /**
   * Private, so every instance comes from bind with all fifteen views already checked non-null; it
   * only stores the references.
   */
  private ActivityPartyAddChatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView partCreateChatAttach, @NonNull LinearLayout partCreateChatAttachLayout,
      @NonNull ImageView partCreateChatBackBtn, @NonNull EditText partCreateChatBillNoBox,
      @NonNull Spinner partCreateChatCategorySpinner, @NonNull TextView partCreateChatDate,
      @NonNull LinearLayout partCreateChatDateLayout, @NonNull TextView partCreateChatFullName,
      @NonNull Button partCreateChatSubmitBtn, @NonNull LinearLayout partCreateChatToolBar,
      @NonNull TextView partyChatCreateListBtn, @NonNull EditText partyCreateChatBox,
      @NonNull LinearLayout partyCreateChatCreateBillBtn,
      @NonNull ImageView partyCreateChatHintImg, @NonNull EditText partyCreateChatItemBox) {
    this.rootView = rootView;
    this.partCreateChatAttach = partCreateChatAttach;
    this.partCreateChatAttachLayout = partCreateChatAttachLayout;
    this.partCreateChatBackBtn = partCreateChatBackBtn;
    this.partCreateChatBillNoBox = partCreateChatBillNoBox;
    this.partCreateChatCategorySpinner = partCreateChatCategorySpinner;
    this.partCreateChatDate = partCreateChatDate;
    this.partCreateChatDateLayout = partCreateChatDateLayout;
    this.partCreateChatFullName = partCreateChatFullName;
    this.partCreateChatSubmitBtn = partCreateChatSubmitBtn;
    this.partCreateChatToolBar = partCreateChatToolBar;
    this.partyChatCreateListBtn = partyChatCreateListBtn;
    this.partyCreateChatBox = partyCreateChatBox;
    this.partyCreateChatCreateBillBtn = partyCreateChatCreateBillBtn;
    this.partyCreateChatHintImg = partyCreateChatHintImg;
    this.partyCreateChatItemBox = partyCreateChatItemBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartyAddChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the root then gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartyAddChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root even when parent is given,
    // which bind needs; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_party_add_chat, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    // When attached, the root is already in parent, so a bind failure below leaves it added.
    return bind(root);
  }

  /**
   * The check order below sets which ID is named when several are missing: with both
   * part_create_chat_attach and party_create_chat_item_box absent, only part_create_chat_attach is
   * reported.
   */
  @NonNull
  public static ActivityPartyAddChatBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the failing ID for
      // the message.
      id = R.id.part_create_chat_attach;
      ImageView partCreateChatAttach = ViewBindings.findChildViewById(rootView, id);
      if (partCreateChatAttach == null) {
        break missingId;
      }

      id = R.id.part_create_chat_attach_layout;
      LinearLayout partCreateChatAttachLayout = ViewBindings.findChildViewById(rootView, id);
      if (partCreateChatAttachLayout == null) {
        break missingId;
      }

      id = R.id.part_create_chat_back_btn;
      ImageView partCreateChatBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (partCreateChatBackBtn == null) {
        break missingId;
      }

      id = R.id.part_create_chat_bill_no_box;
      EditText partCreateChatBillNoBox = ViewBindings.findChildViewById(rootView, id);
      if (partCreateChatBillNoBox == null) {
        break missingId;
      }

      id = R.id.part_create_chat_category_spinner;
      Spinner partCreateChatCategorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (partCreateChatCategorySpinner == null) {
        break missingId;
      }

      id = R.id.part_create_chat_date;
      TextView partCreateChatDate = ViewBindings.findChildViewById(rootView, id);
      if (partCreateChatDate == null) {
        break missingId;
      }

      id = R.id.part_create_chat_date_layout;
      LinearLayout partCreateChatDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (partCreateChatDateLayout == null) {
        break missingId;
      }

      id = R.id.part_create_chat_full_name;
      TextView partCreateChatFullName = ViewBindings.findChildViewById(rootView, id);
      if (partCreateChatFullName == null) {
        break missingId;
      }

      id = R.id.part_create_chat_submit_btn;
      Button partCreateChatSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (partCreateChatSubmitBtn == null) {
        break missingId;
      }

      id = R.id.part_create_chat_tool_bar;
      LinearLayout partCreateChatToolBar = ViewBindings.findChildViewById(rootView, id);
      if (partCreateChatToolBar == null) {
        break missingId;
      }

      id = R.id.party_chat_create_list_btn;
      TextView partyChatCreateListBtn = ViewBindings.findChildViewById(rootView, id);
      if (partyChatCreateListBtn == null) {
        break missingId;
      }

      id = R.id.party_create_chat_box;
      EditText partyCreateChatBox = ViewBindings.findChildViewById(rootView, id);
      if (partyCreateChatBox == null) {
        break missingId;
      }

      id = R.id.party_create_chat_create_bill_btn;
      LinearLayout partyCreateChatCreateBillBtn = ViewBindings.findChildViewById(rootView, id);
      if (partyCreateChatCreateBillBtn == null) {
        break missingId;
      }

      id = R.id.party_create_chat_hint_img;
      ImageView partyCreateChatHintImg = ViewBindings.findChildViewById(rootView, id);
      if (partyCreateChatHintImg == null) {
        break missingId;
      }

      id = R.id.party_create_chat_item_box;
      EditText partyCreateChatItemBox = ViewBindings.findChildViewById(rootView, id);
      if (partyCreateChatItemBox == null) {
        break missingId;
      }

      // The LinearLayout cast is applied only after all fifteen lookups pass, so a root of another
      // type throws ClassCastException here.
      return new ActivityPartyAddChatBinding((LinearLayout) rootView, partCreateChatAttach,
          partCreateChatAttachLayout, partCreateChatBackBtn, partCreateChatBillNoBox,
          partCreateChatCategorySpinner, partCreateChatDate, partCreateChatDateLayout,
          partCreateChatFullName, partCreateChatSubmitBtn, partCreateChatToolBar,
          partyChatCreateListBtn, partyCreateChatBox, partyCreateChatCreateBillBtn,
          partyCreateChatHintImg, partyCreateChatItemBox);
    }
    // getResourceName gives "package:type/entry". The message reads, for example, "Missing
    // required view with ID: com.mivitra.handbook:id/part_create_chat_attach".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; the message carries the resolved resource name, not the
    // numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
