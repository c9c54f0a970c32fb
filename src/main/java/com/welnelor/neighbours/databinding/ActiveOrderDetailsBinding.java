/*
 * Holds typed references to the views of the active_order_details layout so code can fill them
 * without repeated lookups. inflate builds the layout and passes its root to bind. bind looks up
 * each required child by id in a fixed order and either returns a binding with all of them set or
 * throws on the first one that is absent. The root view is expected to be a RelativeLayout, and
 * parentRow is that same root rather than a separate child.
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

public final class ActiveOrderDetailsBinding implements ViewBinding {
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

  @NonNull
  public final View selectedView;

  @NonNull
  public final AppCompatTextView tvDob;

  @NonNull
  public final AppCompatTextView tvIdCheck;

  @NonNull
  public final AppCompatTextView tvOrderNumber;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvPickUpTime;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvVehicle;

  private ActiveOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout alertLayout, @NonNull LinearLayoutCompat llMain,
      @NonNull AppCompatTextView name, @NonNull RelativeLayout parentRow,
      @NonNull View selectedView, @NonNull AppCompatTextView tvDob,
      @NonNull AppCompatTextView tvIdCheck, @NonNull AppCompatTextView tvOrderNumber,
      @NonNull AppCompatTextView tvPhone, @NonNull AppCompatTextView tvPickUpTime,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvVehicle) {
    this.rootView = rootView;
    this.alertLayout = alertLayout;
    this.llMain = llMain;
    this.name = name;
    this.parentRow = parentRow;
    this.selectedView = selectedView;
    this.tvDob = tvDob;
    this.tvIdCheck = tvIdCheck;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPhone = tvPhone;
    this.tvPickUpTime = tvPickUpTime;
    this.tvStatus = tvStatus;
    this.tvVehicle = tvVehicle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params, since
    // the inflater has no container to create them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so inflate returns the layout root itself; attaching
    // is done by addView below, which means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.active_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveOrderDetailsBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Each null check breaks out of this labelled block; the return inside is reached only when
    // every required view exists.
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

      // No lookup is done for parentRow because it is the root itself, so it can never be the
      // missing view; a root that is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout parentRow = (RelativeLayout) rootView;

      id = R.id.selectedView;
      View selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      id = R.id.tv_dob;
      AppCompatTextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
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

      id = R.id.tv_pick_up_time;
      AppCompatTextView tvPickUpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_vehicle;
      AppCompatTextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      return new ActiveOrderDetailsBinding((RelativeLayout) rootView, alertLayout, llMain, name,
          parentRow, selectedView, tvDob, tvIdCheck, tvOrderNumber, tvPhone, tvPickUpTime,
          tvStatus, tvVehicle);
    }
    // For example, if only tv_phone is absent, the lookups up to tv_order_number succeed and id is
    // R.id.tv_phone at the break. The message then ends with that view's full resource name, in
    // package:id/tv_phone form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
