/*
 * Binds the item_view_menu layout: a LinearLayout root holding a back button and four pairs of an
 * ImageView and a LinearLayout. inflate creates the views from the layout and hands the root to
 * bind. bind resolves all nine children by ID in a fixed order and builds the instance only after
 * the last lookup succeeds. The fields are final, so their references never change after
 * construction, and getRoot gives access to the outer view.
 */
package com.mivitra.handbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivitra.handbook.R;

public final class ItemViewMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemViewMenuBackBtn;

  @NonNull
  public final ImageView itemViewMenuDeleteBtn;

  @NonNull
  public final LinearLayout itemViewMenuDeleteLayout;

  @NonNull
  public final ImageView itemViewMenuDownloadBtn;

  @NonNull
  public final LinearLayout itemViewMenuDownloadLayout;

  @NonNull
  public final ImageView itemViewMenuShareBtn;

  @NonNull
  public final LinearLayout itemViewMenuShareLayout;

  @NonNull
  public final ImageView itemViewMenuWhatsappBtn;

  @NonNull
  public final LinearLayout itemViewMenuWhatsappLayout;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which is what makes the
   * NonNull annotations on the fields hold.
   */
  private ItemViewMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemViewMenuBackBtn, @NonNull ImageView itemViewMenuDeleteBtn,
      @NonNull LinearLayout itemViewMenuDeleteLayout, @NonNull ImageView itemViewMenuDownloadBtn,
      @NonNull LinearLayout itemViewMenuDownloadLayout, @NonNull ImageView itemViewMenuShareBtn,
      @NonNull LinearLayout itemViewMenuShareLayout, @NonNull ImageView itemViewMenuWhatsappBtn,
      @NonNull LinearLayout itemViewMenuWhatsappLayout) {
    this.rootView = rootView;
    this.itemViewMenuBackBtn = itemViewMenuBackBtn;
    this.itemViewMenuDeleteBtn = itemViewMenuDeleteBtn;
    this.itemViewMenuDeleteLayout = itemViewMenuDeleteLayout;
    this.itemViewMenuDownloadBtn = itemViewMenuDownloadBtn;
    this.itemViewMenuDownloadLayout = itemViewMenuDownloadLayout;
    this.itemViewMenuShareBtn = itemViewMenuShareBtn;
    this.itemViewMenuShareLayout = itemViewMenuShareLayout;
    this.itemViewMenuWhatsappBtn = itemViewMenuWhatsappBtn;
    this.itemViewMenuWhatsappLayout = itemViewMenuWhatsappLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the inflater then builds no layout parameters for the root from its
    // XML, and attaching it anywhere is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, while false keeps the
    // root detached until the explicit addView below; with attachToParent true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.item_view_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMenuBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block, leaving its ID in "id" for the error.
    int id;
    missingId: {
      id = R.id.item_view_menu_back_btn;
      // Lookups run in this order and stop at the first failure, so if both the back and delete
      // buttons were missing, only the back button's ID would be named in the exception.
      ImageView itemViewMenuBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemViewMenuBackBtn == null) {
        break missingId;
      }

      id = R.id.item_view_menu_delete_btn;
      ImageView itemViewMenuDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemViewMenuDeleteBtn == null) {
        break missingId;
      }

      id = R.id.item_view_menu_delete_layout;
      LinearLayout itemViewMenuDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemViewMenuDeleteLayout == null) {
        break missingId;
      }

      id = R.id.item_view_menu_download_btn;
      ImageView itemViewMenuDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemViewMenuDownloadBtn == null) {
        break missingId;
      }

      id = R.id.item_view_menu_download_layout;
      LinearLayout itemViewMenuDownloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemViewMenuDownloadLayout == null) {
        break missingId;
      }

      id = R.id.item_view_menu_share_btn;
      ImageView itemViewMenuShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemViewMenuShareBtn == null) {
        break missingId;
      }

      id = R.id.item_view_menu_share_layout;
      LinearLayout itemViewMenuShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemViewMenuShareLayout == null) {
        break missingId;
      }

      id = R.id.item_view_menu_whatsapp_btn;
      ImageView itemViewMenuWhatsappBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemViewMenuWhatsappBtn == null) {
        break missingId;
      }

      id = R.id.item_view_menu_whatsapp_layout;
      LinearLayout itemViewMenuWhatsappLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemViewMenuWhatsappLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a View of another type passed to
      // bind fails here with ClassCastException, even though every child was found.
      return new ItemViewMenuBinding((LinearLayout) rootView, itemViewMenuBackBtn,
          itemViewMenuDeleteBtn, itemViewMenuDeleteLayout, itemViewMenuDownloadBtn,
          itemViewMenuDownloadLayout, itemViewMenuShareBtn, itemViewMenuShareLayout,
          itemViewMenuWhatsappBtn, itemViewMenuWhatsappLayout);
    }
    // getResourceName gives the full package:type/entry name, so a missing share layout yields a
    // message ending in id/item_view_menu_share_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
