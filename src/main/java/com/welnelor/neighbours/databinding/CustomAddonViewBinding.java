/*
 * Binds the custom_addon_view layout, a LinearLayoutCompat root holding a single text view,
 * itemTxtName. Either inflate overload hands the new view to bind. bind returns a binding with
 * that text view, or throws a NullPointerException naming the itemTxtName resource if the ID is
 * absent.
 */
package com.welnelor.neighbours.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.neighbours.R;

public final class CustomAddonViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView itemTxtName;

  private CustomAddonViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView itemTxtName) {
    this.rootView = rootView;
    this.itemTxtName = itemTxtName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAddonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated on its own and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAddonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false. When attachToParent is true, the view is added below
    // instead, and a null parent then throws.
    View root = inflater.inflate(R.layout.custom_addon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAddonViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.itemTxtName;
      AppCompatTextView itemTxtName = ViewBindings.findChildViewById(rootView, id);
      if (itemTxtName == null) {
        break missingId;
      }

      // With only one lookup, reaching this line means itemTxtName was found. The root cast can
      // still throw a ClassCastException if the layout root is not a LinearLayoutCompat.
      return new CustomAddonViewBinding((LinearLayoutCompat) rootView, itemTxtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
