/*
 * Binds the fragment_contact layout, a LinearLayout root holding an inner LinearLayout, a TextView
 * and a RecyclerView, to typed final fields. inflate builds the tree and hands its root to bind.
 * bind finds the three views by id, in field order, and constructs the binding only when none of
 * them is missing. Otherwise it throws, naming the first id that was not found.
 */
package com.mivitra.handbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivitra.handbook.R;

@SuppressWarnings("all")
public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout savedEmptyLayout;

  @NonNull
  public final TextView savedEmptyMsg;

  @NonNull
  public final RecyclerView savedRecyclerView;

  /**
   * Private, so only bind creates instances, after checking that all three views exist.
   */
  private FragmentContactBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout savedEmptyLayout, @NonNull TextView savedEmptyMsg,
      @NonNull RecyclerView savedRecyclerView) {
    this.rootView = rootView;
    this.savedEmptyLayout = savedEmptyLayout;
    this.savedEmptyMsg = savedEmptyMsg;
    this.savedRecyclerView = savedRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike a fragment's usual inflate call with a container, this never lets the inflater
    // attach, so bind always receives the fragment_contact root.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing saved_empty_layout, saved_empty_msg and
   * saved_recycler_view.
   */
  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.saved_empty_layout;
      LinearLayout savedEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (savedEmptyLayout == null) {
        break missingId;
      }

      id = R.id.saved_empty_msg;
      TextView savedEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (savedEmptyMsg == null) {
        break missingId;
      }

      // The RecyclerView is looked up last, so a missing list is reported only when both
      // empty-state views were found.
      id = R.id.saved_recycler_view;
      RecyclerView savedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (savedRecyclerView == null) {
        break missingId;
      }

      return new FragmentContactBinding((LinearLayout) rootView, savedEmptyLayout, savedEmptyMsg,
          savedRecyclerView);
    }
    // Example: if saved_empty_msg is absent, the layout check passes, id stays at
    // R.id.saved_empty_msg, and the RecyclerView is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
