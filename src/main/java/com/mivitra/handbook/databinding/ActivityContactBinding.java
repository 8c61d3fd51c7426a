/*
 * Inflates or wraps the activity_contact layout and holds typed references to twelve views inside
 * it, among them a RecyclerView, a ProgressBar and an EditText, together with the RelativeLayout
 * root. Control runs from an inflate overload, or straight from bind, through ordered lookups to
 * the private constructor. A lookup that returns null stops the sequence, and bind throws with the
 * name of that id. A binding therefore exists only when all twelve views are present.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivitra.handbook.R;

public final class ActivityContactBinding implements ViewBinding {
  /**
   * The view getRoot hands back; bind casts it to RelativeLayout before passing it to the
   * constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public fields are final and assigned once. Each holds the view bind found for its id, typed as
   * declared here, so contactNewPartyBtn is reached as a LinearLayout while contactAddPartyBtn is
   * a Button.
   */
  @NonNull
  public final Button contactAddPartyBtn;

  @NonNull
  public final ImageView contactBackBtn;

  @NonNull
  public final LinearLayout contactEmptyChatLayout;

  @NonNull
  public final LinearLayout contactNewPartyBtn;

  @NonNull
  public final RecyclerView contactRecyclerView;

  @NonNull
  public final LinearLayout contactSearchBar;

  @NonNull
  public final EditText contactSearchBox;

  @NonNull
  public final ImageView contactSearchBoxEndIcon;

  @NonNull
  public final ImageView contactSearchBoxStartIcon;

  @NonNull
  public final ImageView contactSearchBtn;

  @NonNull
  public final LinearLayout contactToolBar;

  /**
   * Looked up by R.id.progressBar, the one id in this layout without the contact_ prefix.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only bind calls this constructor, after every argument has been checked for null.
   */
  private ActivityContactBinding(@NonNull RelativeLayout rootView,
      @NonNull Button contactAddPartyBtn, @NonNull ImageView contactBackBtn,
      @NonNull LinearLayout contactEmptyChatLayout, @NonNull LinearLayout contactNewPartyBtn,
      @NonNull RecyclerView contactRecyclerView, @NonNull LinearLayout contactSearchBar,
      @NonNull EditText contactSearchBox, @NonNull ImageView contactSearchBoxEndIcon,
      @NonNull ImageView contactSearchBoxStartIcon, @NonNull ImageView contactSearchBtn,
      @NonNull LinearLayout contactToolBar, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.contactAddPartyBtn = contactAddPartyBtn;
    this.contactBackBtn = contactBackBtn;
    this.contactEmptyChatLayout = contactEmptyChatLayout;
    this.contactNewPartyBtn = contactNewPartyBtn;
    this.contactRecyclerView = contactRecyclerView;
    this.contactSearchBar = contactSearchBar;
    this.contactSearchBox = contactSearchBox;
    this.contactSearchBoxEndIcon = contactSearchBoxEndIcon;
    this.contactSearchBoxStartIcon = contactSearchBoxStartIcon;
    this.contactSearchBtn = contactSearchBtn;
    this.contactToolBar = contactToolBar;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root itself rather than the parent, and
    // that root is the view bind expects; the parent, if any, only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    // Attaching is done by hand after inflating; parent must not be null on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view bound here is the inflated layout root, not the parent, whether or not it was
    // attached.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its root is a RelativeLayout holding all
   * twelve ids.
   */
  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Ids are checked in the order written, so the first missing one in that order is the one
    // reported. Example: if both contact_back_btn and progressBar are absent, the block exits at
    // the second check and the message names contact_back_btn; progressBar is never looked up.
    missingId: {
      id = R.id.contact_add_party_btn;
      Button contactAddPartyBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactAddPartyBtn == null) {
        break missingId;
      }

      id = R.id.contact_back_btn;
      ImageView contactBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactBackBtn == null) {
        break missingId;
      }

      id = R.id.contact_empty_chat_layout;
      LinearLayout contactEmptyChatLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactEmptyChatLayout == null) {
        break missingId;
      }

      id = R.id.contact_new_party_btn;
      LinearLayout contactNewPartyBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactNewPartyBtn == null) {
        break missingId;
      }

      id = R.id.contact_recycler_view;
      RecyclerView contactRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contactRecyclerView == null) {
        break missingId;
      }

      id = R.id.contact_search_bar;
      LinearLayout contactSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (contactSearchBar == null) {
        break missingId;
      }

      id = R.id.contact_search_box;
      EditText contactSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (contactSearchBox == null) {
        break missingId;
      }

      id = R.id.contact_search_box_end_icon;
      ImageView contactSearchBoxEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactSearchBoxEndIcon == null) {
        break missingId;
      }

      id = R.id.contact_search_box_start_icon;
      ImageView contactSearchBoxStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactSearchBoxStartIcon == null) {
        break missingId;
      }

      id = R.id.contact_search_btn;
      ImageView contactSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactSearchBtn == null) {
        break missingId;
      }

      id = R.id.contact_tool_bar;
      LinearLayout contactToolBar = ViewBindings.findChildViewById(rootView, id);
      if (contactToolBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // All twelve views were found; only now is rootView cast and the object built.
      return new ActivityContactBinding((RelativeLayout) rootView, contactAddPartyBtn,
          contactBackBtn, contactEmptyChatLayout, contactNewPartyBtn, contactRecyclerView,
          contactSearchBar, contactSearchBox, contactSearchBoxEndIcon, contactSearchBoxStartIcon,
          contactSearchBtn, contactToolBar, progressBar);
    }
    // id still holds the value from the failed step, and getResourceName gives its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
