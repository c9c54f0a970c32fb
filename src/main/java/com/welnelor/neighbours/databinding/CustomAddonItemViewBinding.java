/*
 * Wraps the custom_addon_item_view layout, whose root is a LinearLayoutCompat, with typed
 * references to two text views. Both inflate overloads end in bind, which looks up addOnName and
 * then addOnPrice. If either is not found, it throws a NullPointerException that names the first
 * missing one. The root is stored twice: as rootView for getRoot and as the public LinearLayout1
 * field.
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

public final class CustomAddonItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The same object as rootView. bind fills it with the cast root rather than a lookup, so no ID
   * check applies to it.
   */
  @NonNull
  public final LinearLayoutCompat LinearLayout1;

  @NonNull
  public final AppCompatTextView addOnName;

  @NonNull
  public final AppCompatTextView addOnPrice;

  private CustomAddonItemViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat LinearLayout1, @NonNull AppCompatTextView addOnName,
      @NonNull AppCompatTextView addOnPrice) {
    this.rootView = rootView;
    this.LinearLayout1 = LinearLayout1;
    this.addOnName = addOnName;
    this.addOnPrice = addOnPrice;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAddonItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAddonItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is attached below when attachToParent is
    // true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_addon_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAddonItemViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with a
      // ClassCastException even if both children exist.
      LinearLayoutCompat rootView2 = (LinearLayoutCompat) rootView;

      id = R.id.addOnName;
      AppCompatTextView addOnName = ViewBindings.findChildViewById(rootView, id);
      if (addOnName == null) {
        break missingId;
      }

      id = R.id.addOnPrice;
      AppCompatTextView addOnPrice = ViewBindings.findChildViewById(rootView, id);
      if (addOnPrice == null) {
        break missingId;
      }

      return new CustomAddonItemViewBinding((LinearLayoutCompat) rootView, rootView2, addOnName,
          addOnPrice);
    }
    // id holds whichever lookup failed, so the message names exactly that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
