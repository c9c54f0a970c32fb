/*
 * Binds the include_progress_bar layout, whose LinearLayoutCompat root also serves as
 * llProgressView, together with the ProgressBar pbLoginNew inside it. inflate and bind share one
 * path, and pbLoginNew is the only child that can be reported missing.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.neighbours.R;

public final class IncludeProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView, so changes made through llProgressView or through getRoot() act on
   * one view.
   */
  @NonNull
  public final LinearLayoutCompat llProgressView;

  @NonNull
  public final ProgressBar pbLoginNew;

  private IncludeProgressBarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llProgressView, @NonNull ProgressBar pbLoginNew) {
    this.rootView = rootView;
    this.llProgressView = llProgressView;
    this.pbLoginNew = pbLoginNew;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached separately, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProgressBarBinding bind(@NonNull View rootView) {
    // The root view itself is llProgressView; only pbLoginNew is looked up.
    int id;
    missingId: {
      // A root that is not a LinearLayoutCompat fails this cast with ClassCastException before the
      // pbLoginNew lookup runs.
      LinearLayoutCompat llProgressView = (LinearLayoutCompat) rootView;

      id = R.id.pbLoginNew;
      ProgressBar pbLoginNew = ViewBindings.findChildViewById(rootView, id);
      if (pbLoginNew == null) {
        break missingId;
      }

      return new IncludeProgressBarBinding((LinearLayoutCompat) rootView, llProgressView,
          pbLoginNew);
    }
    // Only the pbLoginNew check can break here, so the message always names package:id/pbLoginNew.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
