/*
 * Binds the custom_item_view layout, whose root is a RelativeLayout, to two LinearLayoutCompat
 * containers and three text views. Both inflate paths end in bind. bind resolves addOnsLayout,
 * itemPrice, itemQuantity, parentRow and tv_item_id_check in that order. It stops at the first
 * absent view with a NullPointerException naming its resource. Unlike the addon item bindings,
 * parentRow is found by ID below the root rather than being the root itself.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.neighbours.R;

public final class CustomItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Exposed as a container rather than a text view, so callers can add or remove child views
   * inside it.
   */
  @NonNull
  public final LinearLayoutCompat addOnsLayout;

  @NonNull
  public final AppCompatTextView itemPrice;

  @NonNull
  public final AppCompatTextView itemQuantity;

  /**
   * Looked up by ID, so it is a descendant of the RelativeLayout root and a different view from
   * getRoot().
   */
  @NonNull
  public final LinearLayoutCompat parentRow;

  @NonNull
  public final AppCompatTextView tvItemIdCheck;

  private CustomItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat addOnsLayout, @NonNull AppCompatTextView itemPrice,
      @NonNull AppCompatTextView itemQuantity, @NonNull LinearLayoutCompat parentRow,
      @NonNull AppCompatTextView tvItemIdCheck) {
    this.rootView = rootView;
    this.addOnsLayout = addOnsLayout;
    this.itemPrice = itemPrice;
    this.itemQuantity = itemQuantity;
    this.parentRow = parentRow;
    this.tvItemIdCheck = tvItemIdCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout params, because attachToRoot is false. Attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomItemViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.addOnsLayout;
      LinearLayoutCompat addOnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (addOnsLayout == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      AppCompatTextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.itemQuantity;
      AppCompatTextView itemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantity == null) {
        break missingId;
      }

      id = R.id.parentRow;
      LinearLayoutCompat parentRow = ViewBindings.findChildViewById(rootView, id);
      if (parentRow == null) {
        break missingId;
      }

      id = R.id.tv_item_id_check;
      AppCompatTextView tvItemIdCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvItemIdCheck == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all five lookups. A root of another type throws a
      // ClassCastException here.
      return new CustomItemViewBinding((RelativeLayout) rootView, addOnsLayout, itemPrice,
          itemQuantity, parentRow, tvItemIdCheck);
    }
    // For example, if only tv_item_id_check is missing, the four earlier lookups succeed and id
    // still holds R.id.tv_item_id_check when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
