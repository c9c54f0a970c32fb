/*
 * Inflates the custom_active86_popup layout and keeps typed references to its views, so callers
 * use fields instead of repeated lookups. Both inflate overloads end in bind, and bind can also be
 * called directly on a view that was inflated elsewhere. bind looks up the eight required children
 * by ID in a fixed order and builds the object only when all of them are found. The first absent
 * ID stops the search with a NullPointerException that names that resource. The root view is
 * returned by getRoot.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.neighbours.R;

public final class CustomActive86PopupBinding implements ViewBinding {
  /**
   * The layout root. bind casts the passed view to ConstraintLayout, so a layout whose top element
   * is another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancelDeactivation;

  @NonNull
  public final Button btnDeactivate;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RadioButton rbDeactiveIndefinitely;

  @NonNull
  public final RadioButton rbDeactiveRestDay;

  @NonNull
  public final RadioButton rbDeactiveSelectedDate;

  @NonNull
  public final RadioGroup rgOptions;

  @NonNull
  public final TextView tvSelectedDate;

  /**
   * Private, so instances come only from bind, which has checked that every field is non-null
   * before calling it.
   */
  private CustomActive86PopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelDeactivation, @NonNull Button btnDeactivate,
      @NonNull Guideline guideline, @NonNull RadioButton rbDeactiveIndefinitely,
      @NonNull RadioButton rbDeactiveRestDay, @NonNull RadioButton rbDeactiveSelectedDate,
      @NonNull RadioGroup rgOptions, @NonNull TextView tvSelectedDate) {
    this.rootView = rootView;
    this.btnCancelDeactivation = btnCancelDeactivation;
    this.btnDeactivate = btnDeactivate;
    this.guideline = guideline;
    this.rbDeactiveIndefinitely = rbDeactiveIndefinitely;
    this.rbDeactiveRestDay = rbDeactiveRestDay;
    this.rbDeactiveSelectedDate = rbDeactiveSelectedDate;
    this.rgOptions = rgOptions;
    this.tvSelectedDate = tvSelectedDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActive86PopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActive86PopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching layout params. attachToRoot stays false so that
    // attaching is decided by the flag below, after inflation.
    View root = inflater.inflate(R.layout.custom_active86_popup, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view that already holds this layout. Each lookup goes through
   * ViewBindings.findChildViewById, which searches below the root rather than the root itself.
   */
  @NonNull
  public static CustomActive86PopupBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel_deactivation;
      Button btnCancelDeactivation = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDeactivation == null) {
        break missingId;
      }

      id = R.id.btn_deactivate;
      Button btnDeactivate = ViewBindings.findChildViewById(rootView, id);
      if (btnDeactivate == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rb_deactive_indefinitely;
      RadioButton rbDeactiveIndefinitely = ViewBindings.findChildViewById(rootView, id);
      if (rbDeactiveIndefinitely == null) {
        break missingId;
      }

      id = R.id.rb_deactive_rest_day;
      RadioButton rbDeactiveRestDay = ViewBindings.findChildViewById(rootView, id);
      if (rbDeactiveRestDay == null) {
        break missingId;
      }

      id = R.id.rb_deactive_selected_date;
      RadioButton rbDeactiveSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (rbDeactiveSelectedDate == null) {
        break missingId;
      }

      id = R.id.rg_options;
      RadioGroup rgOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgOptions == null) {
        break missingId;
      }

      id = R.id.tv_selected_date;
      TextView tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view. The root cast happens here, after the
      // children have been checked.
      return new CustomActive86PopupBinding((ConstraintLayout) rootView, btnCancelDeactivation,
          btnDeactivate, guideline, rbDeactiveIndefinitely, rbDeactiveRestDay,
          rbDeactiveSelectedDate, rgOptions, tvSelectedDate);
    }
    // id still holds the last ID tried, which is the missing one. For example, if only
    // btn_deactivate is absent, getResourceName gives its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
