/*
 * Binds the item_multiple_stores layout: a LinearLayout root, an inner LinearLayout llMain and
 * three AppCompatTextViews. bind resolves the four children in field order and throws on the first
 * absent one. inflate only creates the tree and, if asked, attaches it before calling bind.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.neighbours.R;

public final class ItemMultipleStoresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final AppCompatTextView tvItemBrandName;

  @NonNull
  public final AppCompatTextView tvItemGroupName;

  @NonNull
  public final AppCompatTextView tvItemStoreName;

  /**
   * Stores the references exactly as bind found them. rootView and llMain are separate views,
   * since llMain is found by id below the root.
   */
  private ItemMultipleStoresBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMain,
      @NonNull AppCompatTextView tvItemBrandName, @NonNull AppCompatTextView tvItemGroupName,
      @NonNull AppCompatTextView tvItemStoreName) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvItemBrandName = tvItemBrandName;
    this.tvItemGroupName = tvItemGroupName;
    this.tvItemStoreName = tvItemStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching waits for the check below, so a root is never
    // added twice.
    View root = inflater.inflate(R.layout.item_multiple_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleStoresBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // llMain is checked first, so an absent ll_main is reported even when the text views are
      // missing too.
      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tv_item_brand_name;
      AppCompatTextView tvItemBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBrandName == null) {
        break missingId;
      }

      id = R.id.tv_item_group_name;
      AppCompatTextView tvItemGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGroupName == null) {
        break missingId;
      }

      id = R.id.tv_item_store_name;
      AppCompatTextView tvItemStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStoreName == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout throws ClassCastException for any other root class,
      // even after all four lookups have succeeded.
      return new ItemMultipleStoresBinding((LinearLayout) rootView, llMain, tvItemBrandName,
          tvItemGroupName, tvItemStoreName);
    }
    // Example: with ll_main and tv_item_brand_name present but tv_item_group_name absent, the
    // third break leaves id at R.id.tv_item_group_name and the message names
    // package:id/tv_item_group_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
