/*
 * Binds the splash layout, whose one required child is the versionName text view, and exposes its
 * RelativeLayout root through getRoot. With a single child there is no labelled block: bind checks
 * it directly and throws before constructing anything.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.neighbours.R;

public final class ActivitySplashActivtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView versionName;

  private ActivitySplashActivtyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView versionName) {
    this.rootView = rootView;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashActivtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashActivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach=false so the new root is returned, then adds it to parent only on
    // request. parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_splash_activty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashActivtyBinding bind(@NonNull View rootView) {
    int id = R.id.versionName;
    TextView versionName = ViewBindings.findChildViewById(rootView, id);
    if (versionName == null) {
      // The message carries the readable resource name, ending in :id/versionName, rather than the
      // raw integer id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new ActivitySplashActivtyBinding((RelativeLayout) rootView, versionName);
  }
}
