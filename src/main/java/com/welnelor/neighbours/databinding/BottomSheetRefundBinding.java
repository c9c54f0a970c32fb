/*
 * Binds the refund bottom sheet layout: cancel, full-refund and partial-refund buttons, a back
 * icon, header and button rows, the order items list and the refund amount text. The
 * LinearLayoutCompat root is exposed twice, through getRoot and as the bottomSheet field. Either
 * inflate overload ends in bind, which checks the eight children in turn. bind throws naming the
 * first absent child, so an instance that is returned has every field set.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.neighbours.R;

public final class BottomSheetRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The same object as rootView, under a second name.
   */
  @NonNull
  public final LinearLayoutCompat bottomSheet;

  @NonNull
  public final AppCompatButton btnCancelRefund;

  @NonNull
  public final AppCompatButton btnFullRefund;

  @NonNull
  public final AppCompatButton btnPartialRefund;

  @NonNull
  public final AppCompatImageView ivRefundBack;

  @NonNull
  public final LinearLayoutCompat rlBottomButtons;

  @NonNull
  public final RelativeLayout rlTopHeader;

  @NonNull
  public final RecyclerView rvOrderItems;

  @NonNull
  public final AppCompatTextView tvRefundAmount;

  private BottomSheetRefundBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat bottomSheet, @NonNull AppCompatButton btnCancelRefund,
      @NonNull AppCompatButton btnFullRefund, @NonNull AppCompatButton btnPartialRefund,
      @NonNull AppCompatImageView ivRefundBack, @NonNull LinearLayoutCompat rlBottomButtons,
      @NonNull RelativeLayout rlTopHeader, @NonNull RecyclerView rvOrderItems,
      @NonNull AppCompatTextView tvRefundAmount) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnCancelRefund = btnCancelRefund;
    this.btnFullRefund = btnFullRefund;
    this.btnPartialRefund = btnPartialRefund;
    this.ivRefundBack = ivRefundBack;
    this.rlBottomButtons = rlBottomButtons;
    this.rlTopHeader = rlTopHeader;
    this.rvOrderItems = rvOrderItems;
    this.tvRefundAmount = tvRefundAmount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false keeps the return value as the sheet's own root instead of the parent. The sheet
    // is added to parent below only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRefundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by casting rather than by lookup, because findChildViewById searches only the root's
      // descendants and never returns the root. A root that is not a LinearLayoutCompat throws
      // ClassCastException here, before any child is checked.
      LinearLayoutCompat bottomSheet = (LinearLayoutCompat) rootView;

      id = R.id.btn_cancel_refund;
      AppCompatButton btnCancelRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRefund == null) {
        break missingId;
      }

      id = R.id.btn_full_refund;
      AppCompatButton btnFullRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnFullRefund == null) {
        break missingId;
      }

      id = R.id.btn_partial_refund;
      AppCompatButton btnPartialRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnPartialRefund == null) {
        break missingId;
      }

      id = R.id.iv_refund_back;
      AppCompatImageView ivRefundBack = ViewBindings.findChildViewById(rootView, id);
      if (ivRefundBack == null) {
        break missingId;
      }

      id = R.id.rl_bottom_buttons;
      // The generic lookup result is assigned to the declared type. So a view with this id of an
      // unrelated class throws ClassCastException here rather than reaching the missing-view
      // message.
      LinearLayoutCompat rlBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomButtons == null) {
        break missingId;
      }

      id = R.id.rl_top_header;
      RelativeLayout rlTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlTopHeader == null) {
        break missingId;
      }

      id = R.id.rv_order_items;
      RecyclerView rvOrderItems = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderItems == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount;
      AppCompatTextView tvRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as bottomSheet, so both names refer to
      // one view.
      return new BottomSheetRefundBinding((LinearLayoutCompat) rootView, bottomSheet,
          btnCancelRefund, btnFullRefund, btnPartialRefund, ivRefundBack, rlBottomButtons,
          rlTopHeader, rvOrderItems, tvRefundAmount);
    }
    // Reached only through a break. For example, if all three buttons exist but iv_refund_back is
    // absent, id is still R.id.iv_refund_back, and the message ends in :id/iv_refund_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
