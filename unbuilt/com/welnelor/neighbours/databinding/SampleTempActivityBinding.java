/*
 * Wraps the root LinearLayoutCompat of the sample_temp_activity layout and exposes no child views.
 * Both inflate overloads end in bind. bind rejects a null view with a NullPointerException
 * carrying the message "rootView" and otherwise casts it.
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

public final class SampleTempActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private SampleTempActivityBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleTempActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleTempActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root rather than parent. addView below
    // attaches it only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.sample_temp_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleTempActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new SampleTempActivityBinding((LinearLayoutCompat) rootView);
  }
}
