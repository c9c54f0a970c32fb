/*
 * Binds the item_refund layout: a LinearLayoutCompat root and ten children. These are two
 * AppCompatButtons, a CheckBoxTriStates, three AppCompatTextViews, an AppCompatImageView and three
 * LinearLayoutCompat containers. inflate creates the tree and optionally attaches it, then bind
 * resolves the ten ids in field order. A binding is returned only when all ten resolve; otherwise
 * the first unresolved id is reported in a NullPointerException.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.neighbours.R;
import com.welnelor.neighbours.utility.CheckBoxTriStates;

/**
 * All eleven view fields are final and set once in the private constructor, so callers get
 * instances only through inflate or bind.
 */
public final class ItemRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat addOnsLayout;

  @NonNull
  public final AppCompatButton btnItemQtyMinus;

  @NonNull
  public final AppCompatButton btnItemQtyPlus;

  @NonNull
  public final CheckBoxTriStates cbItemCheck;

  @NonNull
  public final AppCompatTextView itemPrice;

  @NonNull
  public final AppCompatTextView itemQuantity;

  @NonNull
  public final AppCompatImageView ivItemRefundArrow;

  @NonNull
  public final LinearLayoutCompat llQtyChanger;

  /**
   * parentRow is looked up by id below the root, so it is a view distinct from rootView even
   * though both are LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat parentRow;

  @NonNull
  public final AppCompatTextView tvItemQty;

  private ItemRefundBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat addOnsLayout, @NonNull AppCompatButton btnItemQtyMinus,
      @NonNull AppCompatButton btnItemQtyPlus, @NonNull CheckBoxTriStates cbItemCheck,
      @NonNull AppCompatTextView itemPrice, @NonNull AppCompatTextView itemQuantity,
      @NonNull AppCompatImageView ivItemRefundArrow, @NonNull LinearLayoutCompat llQtyChanger,
      @NonNull LinearLayoutCompat parentRow, @NonNull AppCompatTextView tvItemQty) {
    this.rootView = rootView;
    this.addOnsLayout = addOnsLayout;
    this.btnItemQtyMinus = btnItemQtyMinus;
    this.btnItemQtyPlus = btnItemQtyPlus;
    this.cbItemCheck = cbItemCheck;
    this.itemPrice = itemPrice;
    this.itemQuantity = itemQuantity;
    this.ivItemRefundArrow = ivItemRefundArrow;
    this.llQtyChanger = llQtyChanger;
    this.parentRow = parentRow;
    this.tvItemQty = tvItemQty;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent gives the root suitable layout params, while false stops the inflater from
    // attaching it and leaves that to the single addView below.
    View root = inflater.inflate(R.layout.item_refund, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.addOnsLayout;
      LinearLayoutCompat addOnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (addOnsLayout == null) {
        break missingId;
      }

      id = R.id.btn_item_qty_minus;
      AppCompatButton btnItemQtyMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnItemQtyMinus == null) {
        break missingId;
      }

      id = R.id.btn_item_qty_plus;
      AppCompatButton btnItemQtyPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnItemQtyPlus == null) {
        break missingId;
      }

      id = R.id.cb_item_check;
      // The found view is cast to CheckBoxTriStates, so a view of any other class under
      // cb_item_check throws ClassCastException here.
      CheckBoxTriStates cbItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbItemCheck == null) {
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

      id = R.id.iv_item_refund_arrow;
      AppCompatImageView ivItemRefundArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRefundArrow == null) {
        break missingId;
      }

      id = R.id.ll_qty_changer;
      LinearLayoutCompat llQtyChanger = ViewBindings.findChildViewById(rootView, id);
      if (llQtyChanger == null) {
        break missingId;
      }

      id = R.id.parentRow;
      LinearLayoutCompat parentRow = ViewBindings.findChildViewById(rootView, id);
      if (parentRow == null) {
        break missingId;
      }

      // tv_item_qty is the last lookup, so it is reported only when all nine earlier ids resolved.
      id = R.id.tv_item_qty;
      AppCompatTextView tvItemQty = ViewBindings.findChildViewById(rootView, id);
      if (tvItemQty == null) {
        break missingId;
      }

      // Arguments follow constructor order, which matches the lookup order. rootView is cast, so a
      // root that is not a LinearLayoutCompat throws ClassCastException.
      return new ItemRefundBinding((LinearLayoutCompat) rootView, addOnsLayout, btnItemQtyMinus,
          btnItemQtyPlus, cbItemCheck, itemPrice, itemQuantity, ivItemRefundArrow, llQtyChanger,
          parentRow, tvItemQty);
    }
    // Example: if btn_item_qty_minus is absent, the second break leaves id as
    // R.id.btn_item_qty_minus, and the message names package:id/btn_item_qty_minus even if later
    // ids are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
