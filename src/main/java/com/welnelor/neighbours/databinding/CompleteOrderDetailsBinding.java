/*
 * Binds the complete-order-details layout: text views for name, order number, status, date and
 * time, estimated arrival, ID check, date of birth and phone, plus an alert area, an inner
 * container and a selection marker view. Its RelativeLayout root is exposed both by getRoot and as
 * parentRow. Inflation always funnels into bind, which resolves eleven children in a fixed order.
 * bind fails on the first missing one with a NullPointerException naming it. The object holds only
 * these final references.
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

public final class CompleteOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout alertLayout;

  @NonNull
  public final LinearLayoutCompat llMain;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final RelativeLayout parentRow;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View selectedView;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvDob;

  @NonNull
  public final AppCompatTextView tvEstArrival;

  @NonNull
  public final AppCompatTextView tvIdCheck;

  @NonNull
  public final AppCompatTextView tvOrderNumber;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvStatus;

  private CompleteOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout alertLayout, @NonNull LinearLayoutCompat llMain,
      @NonNull AppCompatTextView name, @NonNull RelativeLayout parentRow, @NonNull View selectedView,
      @NonNull AppCompatTextView tvDateTime, @NonNull AppCompatTextView tvDob,
      @NonNull AppCompatTextView tvEstArrival, @NonNull AppCompatTextView tvIdCheck,
      @NonNull AppCompatTextView tvOrderNumber, @NonNull AppCompatTextView tvPhone,
      @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.alertLayout = alertLayout;
    this.llMain = llMain;
    this.name = name;
    this.parentRow = parentRow;
    this.selectedView = selectedView;
    this.tvDateTime = tvDateTime;
    this.tvDob = tvDob;
    this.tvEstArrival = tvEstArrival;
    this.tvIdCheck = tvIdCheck;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent, because attach is false. When attachToParent is true,
    // parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.complete_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order alertLayout, ll_main, name, selectedView, then the tv_ views, and
    // the first absent one decides the message. A layout missing both tv_dob and tv_phone reports
    // only tv_dob.
    missingId: {
      id = R.id.alertLayout;
      RelativeLayout alertLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayoutCompat llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the child lookup never returns the root
      // itself. This step leaves id unchanged, and a root of another type throws
      // ClassCastException, not the missing-view error.
      RelativeLayout parentRow = (RelativeLayout) rootView;

      id = R.id.selectedView;
      View selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_dob;
      AppCompatTextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tv_est_arrival;
      AppCompatTextView tvEstArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvEstArrival == null) {
        break missingId;
      }

      id = R.id.tv_id_check;
      AppCompatTextView tvIdCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCheck == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      AppCompatTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // rootView fills both the root and parentRow, so they are one view.
      return new CompleteOrderDetailsBinding((RelativeLayout) rootView, alertLayout, llMain, name,
          parentRow, selectedView, tvDateTime, tvDob, tvEstArrival, tvIdCheck, tvOrderNumber,
          tvPhone, tvStatus);
    }
    // Converts the id left by the break into package:type/name form, for example ending in
    // :id/tv_status when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
