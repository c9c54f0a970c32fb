/*
 * Gives typed access to a dialog layout with a cancel button and an OK button under a LinearLayout
 * root. bind finds both buttons by id, cancel first, and builds the binding only if each is
 * present. Otherwise it throws an exception naming the first button that is missing.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.neighbours.R;

public final class ForgroundPerimissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both button fields are AppCompatButton; a view with the matching id but another class fails at
   * the typed lookup in bind.
   */
  @NonNull
  public final AppCompatButton customCancelBtn;

  @NonNull
  public final AppCompatButton customOkBtn;

  private ForgroundPerimissionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton customCancelBtn, @NonNull AppCompatButton customOkBtn) {
    this.rootView = rootView;
    this.customCancelBtn = customCancelBtn;
    this.customOkBtn = customOkBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgroundPerimissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgroundPerimissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the manual addView below does the attaching; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.forground_perimission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgroundPerimissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.custom_cancel_btn;
      AppCompatButton customCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (customCancelBtn == null) {
        break missingId;
      }

      id = R.id.custom_ok_btn;
      AppCompatButton customOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (customOkBtn == null) {
        break missingId;
      }

      // The root is cast rather than checked, so the layout's root must be a LinearLayout or this
      // line throws.
      return new ForgroundPerimissionBinding((LinearLayout) rootView, customCancelBtn,
          customOkBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
