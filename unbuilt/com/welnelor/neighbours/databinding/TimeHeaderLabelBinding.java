/*
 * Gives typed access to the time_header_label layout: a RelativeLayout root with five
 * AccessibleTextView children held in ampmHitspace, ampmLabel, hours, minutes and separator.
 * inflate builds the tree and passes its root to bind. bind looks each child up by ID in that
 * order and either returns them together or throws, naming the first absent ID.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.neighbours.R;
import com.welnelor.neighbours.dateTimePicker.time.widget.AccessibleTextView;

public final class TimeHeaderLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccessibleTextView ampmHitspace;

  @NonNull
  public final AccessibleTextView ampmLabel;

  @NonNull
  public final AccessibleTextView hours;

  @NonNull
  public final AccessibleTextView minutes;

  @NonNull
  public final AccessibleTextView separator;

  /**
   * Private; instances come only from bind after every lookup has succeeded.
   */
  private TimeHeaderLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull AccessibleTextView ampmHitspace, @NonNull AccessibleTextView ampmLabel,
      @NonNull AccessibleTextView hours, @NonNull AccessibleTextView minutes,
      @NonNull AccessibleTextView separator) {
    this.rootView = rootView;
    this.ampmHitspace = ampmHitspace;
    this.ampmLabel = ampmLabel;
    this.hours = hours;
    this.minutes = minutes;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeHeaderLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeHeaderLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the RelativeLayout root, not parent; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.time_header_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeHeaderLabelBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup to return null breaks out with id still set to that view's ID. E.g. with
    // hours and separator both absent, hours is reached first and is the one named.
    missingId: {
      id = R.id.ampm_hitspace;
      // The generic lookup result is cast on assignment, so a view with this ID that is not an
      // AccessibleTextView throws ClassCastException here.
      AccessibleTextView ampmHitspace = ViewBindings.findChildViewById(rootView, id);
      if (ampmHitspace == null) {
        break missingId;
      }

      id = R.id.ampm_label;
      AccessibleTextView ampmLabel = ViewBindings.findChildViewById(rootView, id);
      if (ampmLabel == null) {
        break missingId;
      }

      id = R.id.hours;
      AccessibleTextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.minutes;
      AccessibleTextView minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.separator;
      AccessibleTextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root cast happens only after all five children are found, so a wrong root type
      // surfaces after the ID checks.
      return new TimeHeaderLabelBinding((RelativeLayout) rootView, ampmHitspace, ampmLabel, hours,
          minutes, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
