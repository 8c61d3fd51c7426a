/*
 * Inflates or wraps the activity_collection layout and keeps typed references to thirteen of its
 * child views alongside the RelativeLayout root. Both inflate overloads end in bind, which looks
 * the ids up one by one in a fixed order. It calls the private constructor only after every lookup
 * has returned a view. If any lookup fails, bind throws with the resource name of the first
 * missing id instead of returning an object. The references are final, so each binding stays tied
 * to the view tree it was built from, and a new tree needs a new inflate or bind call.
 */
package com.mivitra.handbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityCollectionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to RelativeLayout, so the layout's outermost
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, this is set once by the constructor and is never null, because
   * bind reaches the constructor only after all thirteen lookups succeed.
   */
  @NonNull
  public final TextView collctionTotalCollection;

  @NonNull
  public final ImageView collectionBackBtn;

  @NonNull
  public final ImageView collectionFiltterBtn;

  @NonNull
  public final RecyclerView collectionRecyclerView;

  @NonNull
  public final LinearLayout collectionSearchBar;

  @NonNull
  public final EditText collectionSearchBox;

  @NonNull
  public final ImageView collectionSearchBoxEndIcon;

  @NonNull
  public final ImageView collectionSearchBoxStartIcon;

  @NonNull
  public final ImageView collectionSearchBtn;

  @NonNull
  public final LinearLayout collectionToolBar;

  @NonNull
  public final TextView collectionTotalBalance;

  @NonNull
  public final TextView collectionTotalDues;

  @NonNull
  public final LinearLayout collectionsLayout;

  /**
   * Private so that bind is the only way to build an instance; it stores the references without
   * checking them.
   */
  private ActivityCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView collctionTotalCollection, @NonNull ImageView collectionBackBtn,
      @NonNull ImageView collectionFiltterBtn, @NonNull RecyclerView collectionRecyclerView,
      @NonNull LinearLayout collectionSearchBar, @NonNull EditText collectionSearchBox,
      @NonNull ImageView collectionSearchBoxEndIcon, @NonNull ImageView collectionSearchBoxStartIcon,
      @NonNull ImageView collectionSearchBtn, @NonNull LinearLayout collectionToolBar,
      @NonNull TextView collectionTotalBalance, @NonNull TextView collectionTotalDues,
      @NonNull LinearLayout collectionsLayout) {
    this.rootView = rootView;
    this.collctionTotalCollection = collctionTotalCollection;
    this.collectionBackBtn = collectionBackBtn;
    this.collectionFiltterBtn = collectionFiltterBtn;
    this.collectionRecyclerView = collectionRecyclerView;
    this.collectionSearchBar = collectionSearchBar;
    this.collectionSearchBox = collectionSearchBox;
    this.collectionSearchBoxEndIcon = collectionSearchBoxEndIcon;
    this.collectionSearchBoxStartIcon = collectionSearchBoxStartIcon;
    this.collectionSearchBtn = collectionSearchBtn;
    this.collectionToolBar = collectionToolBar;
    this.collectionTotalBalance = collectionTotalBalance;
    this.collectionTotalDues = collectionTotalDues;
    this.collectionsLayout = collectionsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the addView call in the three-argument overload is never reached
   * and the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the layout's own root, which is the view
    // bind searches under; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so if an id is missing the exception is thrown with the root already
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before its lookup, so after a break id names exactly the view that failed.
    // Example: if collction_total_collection is found but collection_back_btn is not, the block
    // exits at the second check with id = R.id.collection_back_btn. The eleven ids after it are
    // never looked up, so only the first missing one is reported.
    missingId: {
      id = R.id.collction_total_collection;
      TextView collctionTotalCollection = ViewBindings.findChildViewById(rootView, id);
      if (collctionTotalCollection == null) {
        break missingId;
      }

      id = R.id.collection_back_btn;
      ImageView collectionBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectionBackBtn == null) {
        break missingId;
      }

      id = R.id.collection_filtter_btn;
      ImageView collectionFiltterBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectionFiltterBtn == null) {
        break missingId;
      }

      id = R.id.collection_recycler_view;
      RecyclerView collectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (collectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.collection_search_bar;
      LinearLayout collectionSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (collectionSearchBar == null) {
        break missingId;
      }

      id = R.id.collection_search_box;
      EditText collectionSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (collectionSearchBox == null) {
        break missingId;
      }

      id = R.id.collection_search_box_end_icon;
      ImageView collectionSearchBoxEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectionSearchBoxEndIcon == null) {
        break missingId;
      }

      id = R.id.collection_search_box_start_icon;
      ImageView collectionSearchBoxStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectionSearchBoxStartIcon == null) {
        break missingId;
      }

      id = R.id.collection_search_btn;
      ImageView collectionSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectionSearchBtn == null) {
        break missingId;
      }

      id = R.id.collection_tool_bar;
      LinearLayout collectionToolBar = ViewBindings.findChildViewById(rootView, id);
      if (collectionToolBar == null) {
        break missingId;
      }

      id = R.id.collection_total_balance;
      TextView collectionTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (collectionTotalBalance == null) {
        break missingId;
      }

      id = R.id.collection_total_dues;
      TextView collectionTotalDues = ViewBindings.findChildViewById(rootView, id);
      if (collectionTotalDues == null) {
        break missingId;
      }

      id = R.id.collections_layout;
      LinearLayout collectionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionsLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityCollectionBinding((RelativeLayout) rootView, collctionTotalCollection,
          collectionBackBtn, collectionFiltterBtn, collectionRecyclerView, collectionSearchBar,
          collectionSearchBox, collectionSearchBoxEndIcon, collectionSearchBoxStartIcon,
          collectionSearchBtn, collectionToolBar, collectionTotalBalance, collectionTotalDues,
          collectionsLayout);
    }
    // Turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
