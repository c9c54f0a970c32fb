/*
 * Wraps the inflated header_general layout, whose root must be a LinearLayoutCompat, and exposes
 * no child views. inflate leads into bind, which only checks and casts the root before building
 * the instance.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.welnelor.neighbours.R;

public final class HeaderGeneralBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private HeaderGeneralBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_general, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderGeneralBinding bind(@NonNull View rootView) {
    // With no child lookups to run, this is the only place a null root is rejected; the NonNull
    // annotation alone does not stop a null argument at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeaderGeneralBinding((LinearLayoutCompat) rootView);
  }
}
